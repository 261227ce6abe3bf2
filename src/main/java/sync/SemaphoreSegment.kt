@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sync

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.Segment
import kotlinx.coroutines.sync.e
import kotlinx.coroutines.sync.f

internal class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : Segment<SemaphoreSegment>(id, prev, pointers) {
    /**
     * Holds f slots, matching the count reported by m().
     */
    val slots = AtomicReferenceArray<Any?>(f)

    override fun m(): Int = f

    /**
     * The cancelled slot is overwritten with e before o() runs.
     */
    override fun n(index: Int, cause: Throwable?, context: CoroutineContext) {
        slots[index] = e
        o()
    }

    override fun toString(): String = "SemaphoreSegment[id=$d, hashCode=${hashCode()}]"
}
