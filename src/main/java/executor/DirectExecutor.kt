package executor

import java.util.concurrent.Executor

/**
 * Executor that runs each task immediately on the calling thread.
 */
object DirectExecutor : Executor {

    override fun execute(runnable: Runnable) {
        // Runs synchronously; exceptions thrown by the task propagate to the caller of execute.
        runnable.run()
    }
}
