/*
 * Reusable centred dialog with a title, a description and two buttons laid out either side by side
 * or stacked. showContent fills in the texts, picks the button row from horizontalStyle and then
 * shows the dialog, so setHorizontalStyle must be called before it. Each of the four buttons calls
 * the optional OnCheckListener, confirm or cancel, and then dismisses. The description's layout
 * padding and colours are saved in initData so that a call with a title can restore them after a
 * call without one has changed them.
 */
package com.cynonor.goodfm.ui.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CenterCommonDialog extends BaseDialog {

    public TextView titleView;
    public TextView descView;
    public TextView confirmView;
    public TextView cancelView;
    public TextView cancelVerticalView;
    public TextView confirmVerticalView;
    public LinearLayout horizontalLayout;
    public LinearLayout verticalLayout;
    /**
     * Optional; every button checks it for null before calling, then dismisses either way.
     */
    public OnCheckListener listener;

    /**
     * True by default; when false, showContent hides the horizontal row and shows the vertical
     * one. showContent never reverses that switch on a later call.
     */
    public boolean horizontalStyle = true;

    /**
     * Layout padding in left, top, right, bottom order, captured in initData before showContent
     * can overwrite it.
     */
    private int[] descPadding;
    /**
     * The layout's text colours, put back whenever a title is shown.
     */
    private ColorStateList descTextColors;

    public CenterCommonDialog(@NonNull Context context, String module) {
        super(context, module);
        setContentView(R.layout.dialog_center);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        titleView = (TextView) findViewById(R.id.tvTitle);
        descView = (TextView) findViewById(R.id.tvDesc);
        descPadding = new int[]{descView.getPaddingLeft(), descView.getPaddingTop(),
                descView.getPaddingRight(), descView.getPaddingBottom()};
        descTextColors = descView.getTextColors();
        horizontalLayout = (LinearLayout) findViewById(R.id.llHorizontalStyle);
        confirmView = (TextView) findViewById(R.id.tvBtn);
        cancelView = (TextView) findViewById(R.id.tvCancel);
        verticalLayout = (LinearLayout) findViewById(R.id.llVerticalStyle);
        confirmVerticalView = (TextView) findViewById(R.id.tvBtnV);
        cancelVerticalView = (TextView) findViewById(R.id.tvCancelV);
    }

    @Override
    public void initListener() {
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        confirmVerticalView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cancelVerticalView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (null == window) {
            return;
        }

        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams layoutParams = window.getAttributes();

        Display display = window.getWindowManager().getDefaultDisplay();
        // Screens at least 600 dp wide get half the display width, for example 1600 px becomes 800
        // px; narrower screens use the full width.
        if (DeviceUtils.getScreenWidthDP(context) >= 600) {
            layoutParams.width = display.getWidth() / 2;
        } else {
            layoutParams.width = display.getWidth();
        }
        window.setAttributes(layoutParams);
    }

    public void setHorizontalStyle(boolean horizontalStyle) {
        this.horizontalStyle = horizontalStyle;
    }

    public void setOnCheckListener(OnCheckListener listener) {
        this.listener = listener;
    }

    public interface OnCheckListener {
        void onConfirm();

        void cancel();
    }

    /**
     * The first argument becomes the title and the description is empty and hidden; des labels the
     * confirm button and cancel labels the cancel button.
     */
    public void showDialog(String desc, String des, String cancel) {
        showContent(desc, "", des, cancel);
    }

    public void showContent(String title, String desc, String des, String cancel) {
        // Without a title the description moves up, with only 20 dp of top padding and the level-1
        // text colour; with a title the saved padding and colours return, so repeated calls on one
        // instance stay consistent.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            descView.setPadding(0, DimensionPixelUtil.dip2px(getContext(), 20), 0, 0);
            descView.setTextColor(getContext().getResources().getColor(R.color.color_text_level1));
        } else {
            titleView.setVisibility(View.VISIBLE);
            descView.setPadding(descPadding[0], descPadding[1], descPadding[2], descPadding[3]);
            descView.setTextColor(descTextColors);
        }
        // Set even when empty, though the title view is then gone.
        TextViewUtils.setTextWithPopMedium(titleView, title);
        // An empty description hides its view, so a call with neither title nor description shows
        // only the buttons.
        if (TextUtils.isEmpty(desc)) {
            descView.setVisibility(View.GONE);
        } else {
            descView.setVisibility(View.VISIBLE);
            TextViewUtils.setText(descView, desc);
        }
        // Only the visible row's labels are set: the horizontal row uses medium weight for both
        // buttons, the vertical row a semibold confirm and a plain cancel.
        if (horizontalStyle) {
            TextViewUtils.setTextWithPopMedium(confirmView, des);
            TextViewUtils.setTextWithPopMedium(cancelView, cancel);
        } else {
            horizontalLayout.setVisibility(View.GONE);
            verticalLayout.setVisibility(View.VISIBLE);
            TextViewUtils.setTextWithPopSemiBold(confirmVerticalView, des);
            TextViewUtils.setText(cancelVerticalView, cancel);
        }
        // show runs last, so the dialog appears with its content already filled in.
        show();
    }
}
