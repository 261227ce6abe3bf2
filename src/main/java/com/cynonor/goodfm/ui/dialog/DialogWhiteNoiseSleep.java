/*
 * Bottom-sheet dialog for picking a sleep timer in minutes from a fixed list on a wheel, with
 * shortcut buttons for 15, 30 and 60. selectedIndex is the only selection state: the wheel
 * callback and the shortcut buttons write it, and the shortcuts also move the wheel to match.
 * Saving parses the option at that index and hands the minutes to the registered listener, after
 * which the dialog closes.
 */
package com.cynonor.goodfm.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.view.widget.wheel.WheelView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 白噪音睡眠时间选择对话框
 * 使用WheelView实现sleep-timer风格的滚轮选择器，时间范围5-60分钟
 */
public class DialogWhiteNoiseSleep extends BaseDialog {

    public WheelView wheelView;
    public WheelView.WheelAdapter adapter;
    public TextView default15Text;
    public TextView default30Text;
    public TextView default60Text;
    public TextView saveButton;

    public int selectedIndex;
    public WhiteNoiseTimeSelectListener timeSelectListener;

    // 时间选项数组：5-60分钟
    public static String[] timeOptions = {
            "5", "10", "15", "25", "30", "35", "40", "45", "50", "55", "60"
    };

    public interface WhiteNoiseTimeSelectListener {
        void onTimeSelected(int minutes);
    }

    public DialogWhiteNoiseSleep(Context context, String style) {
        super(context, style);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        wheelView = findViewById(R.id.wheelView);
        default15Text = findViewById(R.id.tvDefault15);
        default30Text = findViewById(R.id.tvDefault30);
        default60Text = findViewById(R.id.tvDefault60);
        saveButton = findViewById(R.id.tvSave);
        TextViewUtils.setPopMediumStyle(saveButton);

        // 初始化适配器
        adapter = new WheelView.WheelAdapter() {
            @Override
            public String getItemText(int position) {
                return timeOptions[position];
            }

            @Override
            public int getItemCount() {
                return timeOptions.length;
            }
        };
        wheelView.setAdapter(adapter);

        // 默认选中25分钟
        selectedIndex = 3;
        wheelView.setCurrentItem(selectedIndex);
    }

    @Override
    public void initListener() {
        // 滚轮选择监听
        wheelView.setOnItemSelectedListener((wheel, position) -> {
            onItemSelected(wheel, position);
        });

        // 默认时间按钮监听
        default15Text.setOnClickListener(v -> selectDefault15(v));

        default30Text.setOnClickListener(v -> selectDefault30(v));

        default60Text.setOnClickListener(v -> selectDefault60(v));

        // 保存按钮监听
        saveButton.setOnClickListener(v -> saveSelection(v));
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Zero decor padding and a width equal to the display width let the sheet span the
            // screen edge to edge at the bottom.
            window.getDecorView().setPadding(0, 0, 0, 0);
            // 设置宽度
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = display.getWidth();
            window.setAttributes(wl);
            applyImmersiveMode(window.getDecorView());
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here, and initData's findViewById lookups need these views.
        setContentView(R.layout.dialog_white_noise_sleep);
    }

    /**
     * 滚轮选择项变更
     */
    public final void onItemSelected(WheelView wheelView, int position) {
        // Only the wheel's reported position is recorded; nothing is confirmed until save.
        selectedIndex = position;
    }

    /**
     * 选择15分钟
     */
    @SensorsDataInstrumented
    private void selectDefault15(View v) {
        // Index 2 is "15"; moving the wheel keeps it in step with selectedIndex.
        selectedIndex = 2;
        wheelView.setCurrentItem(selectedIndex);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 选择30分钟
     */
    @SensorsDataInstrumented
    private void selectDefault30(View v) {
        // Index 4 is "30".
        selectedIndex = 4;
        wheelView.setCurrentItem(selectedIndex);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 选择60分钟
     */
    @SensorsDataInstrumented
    public final void selectDefault60(View v) {
        // Index 10, the last entry, is "60".
        selectedIndex = 10;
        wheelView.setCurrentItem(selectedIndex);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 保存并应用选择的时间
     */
    @SensorsDataInstrumented
    public final void saveSelection(View v) {
        // An index at or past the end skips the listener entirely; a valid index is parsed, and 30
        // minutes is used if parsing throws.
        if (selectedIndex < timeOptions.length) {
            try {
                int minutes = Integer.parseInt(timeOptions[selectedIndex]);
                confirmSelection(minutes);
            } catch (Exception e) {
                // 如果解析失败，使用30分钟作为默认值
                confirmSelection(30);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 确认返回选择的时间
     *
     * @param minutes 选择的时间（分钟）
     */
    public void confirmSelection(int minutes) {
        // With no listener set, saving neither reports nor closes the dialog.
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelected(minutes);
            dismiss();
        }
    }

    public void setTimeSelectListener(WhiteNoiseTimeSelectListener listener) {
        this.timeSelectListener = listener;
    }
}
