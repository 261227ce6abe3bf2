package retry;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * retryWhen function: resubscribes after delayMs, up to maxRetries times. Every error is passed
 * to the callback with its count (1 for the first error) and its toString(), including the last
 * one (count maxRetries + 1), which is then passed on to the observer.
 */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, ObservableSource<?>> {

    public interface Callback {
        void onRetry(int count, String message);
    }

    private final int maxRetries;
    private final int delayMs;
    private final Callback callback;
    private int retryCount = 0;

    public RetryWithDelay(int maxRetries, int delayMs, Callback callback) {
        this.maxRetries = maxRetries;
        this.delayMs = delayMs;
        this.callback = callback;
    }

    @Override
    public ObservableSource<?> apply(Observable<? extends Throwable> errors) {
        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) {
                retryCount++;
                if (callback != null) {
                    callback.onRetry(retryCount, String.valueOf(throwable));
                }
                if (retryCount <= maxRetries) {
                    return Observable.timer(delayMs, TimeUnit.MILLISECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }
}
