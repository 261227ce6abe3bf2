/*
 * Shows a centred custom toast reading "+" followed by a bonus amount, for example "+50" for a
 * bonus of 50. showLong and showShort pick the toast duration and hand off to show. show posts all
 * view and toast work to the main thread 100 ms later. On Android 7.1 the toast view's context is
 * replaced through reflection with a SafeToastContext that wraps the original context and the
 * toast.
 */
package com.cynonor.goodfm.ui.rewardad;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.view.toast.SafeToastContext;

import java.lang.reflect.Field;

public final class RewardToast {


    /**
     * Bound to the main looper, so show can be called from any thread while inflation and Toast
     * calls still run on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Writes View's private mContext field directly. Any reflection failure is caught and printed,
     * so the toast is still shown with its original context.
     */
    private static void setContextCompat(@NonNull View toastView, @NonNull Context toastContext) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                // Swap the view's context for the given one (Android 7.1 only)
                Field contextField = View.class.getDeclaredField("mContext");
                contextField.setAccessible(true);
                contextField.set(toastView, toastContext);
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
        }
    }

    /**
     * Returns without posting anything when there is no application context. Otherwise the toast
     * is built only when the runnable runs, 100 ms after the call.
     */
    static private void show(int bonus,int duration) {
        final Context context = AppConst.getApp();
        if (context == null) {
            return;
        }
        mainHandler.postDelayed(() -> {
            final View toastView = LayoutInflater.from(context).inflate(R.layout.layout_toast_reward, null);
            TextView tvBonus = toastView.findViewById(R.id.tvRewardBonus);
            TextViewUtils.setEucMediumStyle(tvBonus);
            tvBonus.setText("+" + bonus);
            TextViewUtils.setPopRegularStyle(toastView.findViewById(R.id.tvBonus));

            final Toast toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(duration);
            toast.setView(toastView);

            // Wraps the inflated view's own context together with the toast. On API levels other
            // than 25 this call leaves the view untouched.
            setContextCompat(toastView, new SafeToastContext(toastView.getContext(), toast));

            toast.show();
        }, 100);
    }

    static public void showLong(int bonus) {
        show(bonus,Toast.LENGTH_LONG);
    }

    static public void showShort(int bonus) {
        show(bonus,Toast.LENGTH_SHORT);
    }
}
