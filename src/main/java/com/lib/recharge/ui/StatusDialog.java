package com.lib.recharge.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lib.recharge.R;
import com.lib.recharge.utils.PayLog;

/**
 * Shown while a recharge runs: a spinner, and a tip that the order waits for confirmation while
 * the server settles it (showOrderTips / hideTips).
 */
public class StatusDialog extends Dialog {
    private final TextView tipsView;

    public StatusDialog(Context context) {
        super(context);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        tipsView = new TextView(context);
        tipsView.setText(R.string.str_recharge_need_confirm);
        tipsView.setVisibility(View.GONE);
        root.addView(tipsView);
        setContentView(root);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Every status the pay flow sends comes here; only the order tips change what is shown.
     */
    public void updateStatus(String status) {
        PayLog.d("StatusDialog status: " + status);
    }

    public void showOrderTips() {
        tipsView.setVisibility(View.VISIBLE);
    }

    public void hideTips() {
        tipsView.setVisibility(View.GONE);
    }
}
