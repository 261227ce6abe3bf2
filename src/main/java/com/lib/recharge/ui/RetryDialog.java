/*
 * Builds a small retry prompt in code, with no layout file, and reports the user's choice through
 * OnCheckListener. Retry dismisses the dialog and calls onConfirm. The Cancel button, the back key
 * and a touch outside all go through Dialog.cancel, which reaches the cancel listener and so
 * onCancel.
 */
package com.lib.recharge.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.recharge.R;

/**
 * Asks whether to retry a failed pay step: a title, a tip, and Cancel / Retry. Backing out counts
 * as Cancel, so the flow always gets an answer.
 */
public class RetryDialog extends Dialog {
    private final TextView titleView;
    private final TextView tipView;
    private OnCheckListener onCheckListener;

    public RetryDialog(Context context) {
        super(context);
        // Converts 16dp to pixels, e.g. 32 px at density 2.0; the cast drops any fraction.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        titleView = new TextView(context);
        // The one-argument setTextSize takes scaled pixels, so the title follows the user's font
        // size setting.
        titleView.setTextSize(17);
        root.addView(titleView);

        tipView = new TextView(context);
        tipView.setPadding(0, pad, 0, pad);
        root.addView(tipView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(R.string.str_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls cancel() rather than dismiss() so that the OnCancelListener set below
                // fires and the flow hears onCancel.
                cancel();
            }
        });
        buttons.addView(cancel);
        Button retry = new Button(context);
        retry.setText(R.string.str_retry);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not fire the cancel listener, so a retry never also reports
                // onCancel.
                dismiss();
                if (onCheckListener != null) {
                    onCheckListener.onConfirm();
                }
            }
        });
        buttons.addView(retry);
        root.addView(buttons);
        setContentView(root);

        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // With no listener set, the choice is dropped without any callback.
                if (onCheckListener != null) {
                    onCheckListener.onCancel();
                }
            }
        });
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    /**
     * May be called again on the same dialog to show it with new text.
     */
    public void showTips(String tip, String title) {
        tipView.setText(tip);
        titleView.setText(title);
        show();
    }

    public interface OnCheckListener {
        void onConfirm();

        void onCancel();
    }
}
