package com.cynonor.goodfm.utils.rxbus;

import android.os.Handler;
import android.os.Looper;

import com.cynonor.goodfm.utils.BusEvent;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus, in two parts:
 * - BusEvents: post(BusEvent) reaches every observer of toObservable(), which tells events apart by
 *   their type code.
 * - Tagged events: post(event, tag) reaches the callbacks subscribed under that tag whose type
 *   accepts the event. A sticky event is also kept (the latest one per tag) and handed to each
 *   callback that subscribes to its tag later.
 * Everything is delivered on the main thread: at once when posted there, otherwise posted to it.
 */
public class RxBus {

    private static volatile RxBus instance;

    private final Subject<BusEvent> subject = PublishSubject.<BusEvent>create().toSerialized();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // tag -> subscriptions, in subscription order
    private final Map<String, List<Subscription>> subscriptions = new HashMap<>();

    // tag -> latest sticky event
    private final Map<String, Object> stickyEvents = new HashMap<>();

    public static RxBus getDefault() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public Observable<BusEvent> toObservable() {
        return subject;
    }

    public void post(BusEvent event) {
        runOnMain(() -> subject.onNext(event));
    }

    public void post(Object event, String tag) {
        runOnMain(() -> deliver(event, tag));
    }

    public void postWithTag(Object event, String tag) {
        post(event, tag);
    }

    public void postSticky(Object event, String tag) {
        synchronized (stickyEvents) {
            stickyEvents.put(tag, event);
        }
        post(event, tag);
    }

    /**
     * Subscribes callback under tag for subscriber (the key unregister removes it by). A sticky
     * event already posted under tag is delivered to it straight away.
     */
    public <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        Subscription subscription = new Subscription(subscriber, callback, eventType(callback));
        synchronized (subscriptions) {
            List<Subscription> list = subscriptions.get(tag);
            if (list == null) {
                list = new ArrayList<>();
                subscriptions.put(tag, list);
            }
            list.add(subscription);
        }
        Object sticky;
        synchronized (stickyEvents) {
            sticky = stickyEvents.get(tag);
        }
        if (sticky != null) {
            runOnMain(() -> subscription.deliver(sticky));
        }
    }

    // Drops the sticky event of tag once it has been handled, so a later subscriber does not get it again.
    public void removeSticky(String tag) {
        synchronized (stickyEvents) {
            stickyEvents.remove(tag);
        }
    }

    // Removes every subscription the subscriber made.
    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            for (List<Subscription> list : subscriptions.values()) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).subscriber == subscriber) {
                        list.remove(i);
                    }
                }
            }
        }
    }

    private void deliver(Object event, String tag) {
        List<Subscription> targets;
        synchronized (subscriptions) {
            List<Subscription> list = subscriptions.get(tag);
            if (list == null) {
                return;
            }
            targets = new ArrayList<>(list);
        }
        for (Subscription subscription : targets) {
            subscription.deliver(event);
        }
    }

    private void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    // The T of the callback's class (Object when it cannot be read, which accepts any event).
    private static Class<?> eventType(Callback<?> callback) {
        Type type = callback.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof ParameterizedType) {
                arg = ((ParameterizedType) arg).getRawType();
            }
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
        }
        return Object.class;
    }

    private static class Subscription {
        final Object subscriber;
        final Callback<Object> callback;
        final Class<?> type;

        @SuppressWarnings("unchecked")
        Subscription(Object subscriber, Callback<?> callback, Class<?> type) {
            this.subscriber = subscriber;
            this.callback = (Callback<Object>) callback;
            this.type = type;
        }

        void deliver(Object event) {
            if (type.isInstance(event)) {
                callback.onEvent(event);
            }
        }
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }
}
