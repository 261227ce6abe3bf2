package com.cynonor.goodfm.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.listener.ReportListener;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Choices for one comment: report it, hide or show all comments of its writer, or cancel.
 * reportType 1 offers hiding (the writer's comments are shown), 2 offers showing them again.
 * The choices only notify the listener; the callers dismiss the dialog.
 */
public class ReportDialog extends BaseDialog {
    public TextView reportView, hideView, cancelView;

    private final int reportType;
    private final ReportListener listener;

    public ReportDialog(int reportType, Context context, ReportListener listener) {
        super(context);
        this.reportType = reportType;
        this.listener = listener;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(R.drawable.shape_dialog_radius);
        reportView = addItem(layout, context.getString(R.string.str_report));
        hideView = addItem(layout, context.getString(reportType == 2 ? R.string.str_show_comments : R.string.str_hide_comments));
        cancelView = addItem(layout, context.getString(R.string.str_cancel));
        setContentView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView addItem(LinearLayout layout, String text) {
        TextView view = new TextView(layout.getContext());
        int padding = DimensionPixelUtil.dip2px(layout.getContext(), 16);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        reportView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReport();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        hideView.setOnClickListener(v -> {
            if (listener != null) {
                // The callback names the state the comments are in now: its callers hide them
                // from onShowComments and show them again from onHideComments.
                if (reportType == 2) {
                    listener.onHideComments();
                } else {
                    listener.onShowComments();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        cancelView.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            } else {
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
