package com.cynonor.goodfm.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;

import com.cynonor.goodfm.AppContext;

public class DelayLoadUtils {


    /**
     * Callback run once when the calling thread's message queue next goes idle.
     */
    public interface OnIdleHandlerQueued {
        void onIdle();
    }

    /**
     * Runnable will not be run until after the first frame render. Useful for delaying more intensive work to improve screen transition
     * animation start time.
     * This is not guaranteed to run. If the activity enters a paused state before the next frame, then
     * the Runnable will never be run.
     */
    @UiThread
    public static void runAfterFirstFrame(final Activity activity, final Runnable runnable) {
        if (activity == null) return;
        if (runnable == null) return;
        // The decor view post runs once the window is attached. The second post onto the main
        // looper pushes the runnable past the following traversal.
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                Handler handler = new Handler(activity.getMainLooper()); // Ensure it runs after a traversal pass.
                handler.post(runnable);
            }
        });
    }

    /**
     * 宿主View添加后，派发渲染完成任务,不依赖于Activity
     *
     * @param view     runnable 取消宿主view时，请务必调用view.removeCallbacks(runnable);
     * @param runnable
     */
    @UiThread
    public static void runAfterView(final View view, final Runnable runnable) {
        if (view == null) return;
        if (runnable == null) return;

        // This is a two-stage post: view.post waits for the view to be attached, then the handler
        // defers the runnable to a later main-loop message.
        final Handler handler = new Handler(AppContext.getInstance().getMainLooper());
        view.post(new Runnable() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        });
    }

    @UiThread
    public static void runAfterViewWithDelay(final View view, long delayTime, final Runnable runnable) {
        if (view == null) return;
        if (runnable == null) return;

        final Handler handler = new Handler(AppContext.getInstance().getMainLooper());
        // delayTime counts before the first stage. The runnable still waits one more main-loop
        // message after that.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, delayTime);
    }

    @UiThread
    public static void runByIdleHandler(final OnIdleHandlerQueued listener) {
        // Registers on the calling thread's queue, so the caller must be on a looper thread.
        // Returning false removes the handler after its first call.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (listener != null) {
                    listener.onIdle();
                }
                return false;
            }
        });
    }

    /**
     * Runnable will not be run until after the first frame render. Useful for delaying more intensive work to improve screen transition
     * animation start time.
     * This is not guaranteed to run. If the activity enters a paused state before the next frame, then
     * the Runnable will never be run.
     */
    @UiThread
    public static void runAfterFirstFrame(final Fragment fragment, final Runnable runnable) {
        if (fragment == null) return;
        if (runnable == null) return;
        if (fragment.getActivity() == null) return;
        if (fragment.getActivity().getWindow() == null) return;
        fragment.getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                // The activity is checked again at each stage, because the fragment can detach
                // between posts. A detached fragment drops the runnable.
                if (fragment.getActivity() == null) return;
                Handler handler = new Handler(fragment.getActivity().getMainLooper()); // Ensure it runs after a traversal pass.
                //Fragment onDestroy()执行完后，可能再执行Handler内部的run
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (fragment.getActivity() == null) return;
                        runnable.run();
                    }
                });
            }
        });

    }
}
