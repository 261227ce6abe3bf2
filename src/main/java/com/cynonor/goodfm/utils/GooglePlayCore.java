/*
 * Starts the Play in-app review flow and reports to an optional listener. A ReviewInfo is
 * requested first, and the review flow is launched only if that request succeeds. A failed request
 * calls onReviewFailed, and a null listener just runs the flow.
 */
package com.cynonor.goodfm.utils;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.gms.tasks.Task;

public class GooglePlayCore {

    public interface GooglePlayFlowListener {
        void onReviewFailed();

        void onReviewCompleted();
    }


    public static void launchGooglePlay(@NonNull Activity activity, GooglePlayFlowListener listener) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Task<Void> launchTask = manager.launchReviewFlow(activity, task.getResult());
                // onReviewCompleted fires whenever the launch task finishes, whether or not that
                // task succeeded.
                launchTask.addOnCompleteListener(launchTaskResult -> {

                    if (listener != null) {
                        listener.onReviewCompleted();
                    }
                });
            } else {
                if (listener != null) {
                    listener.onReviewFailed();
                }
            }
        });

    }

}
