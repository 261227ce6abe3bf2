/*
 * Shows a single-choice list dialog whose frame, close control and width depend on gravity.
 * Callers set gravity, items, directSelect and selectListener before initData runs, because
 * initData reads them to style the frame, build the adapter and find the preselected row. initData
 * binds the views that initListener later wires, so it must run first. A tap either reports the
 * item and closes the dialog (direct mode) or moves the checked mark, tracked in selectedIndex,
 * from the old row to the new one. fitWindowToScreen places the window using the same gravity.
 */
package com.cynonor.goodfm.ui.dialog;

import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.OnItemClickListener;
import com.cynonor.goodfm.adapter.player.CommonSimpleSelectAdapter;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.model.CommonSimpleSelectBean;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.view.swipe.SwipeBackLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DialogCommonSimpleSelect extends BaseDialog {
    /**
     * One of Gravity.CENTER, BOTTOM or TOP. Any other value leaves the layout's background and
     * close controls unchanged, wires no close listener and gets full width.
     */
    public int gravity;

    public SwipeBackLayout swipeBackLayout;
    public ConstraintLayout dialogLayout;
    public TextView titleView;
    public ImageView closeButton;
    public ImageView closeIcon;
    public RecyclerView recyclerView;
    public TextView bottomButton;
    public CommonSimpleSelectAdapter adapter;

    public List<CommonSimpleSelectBean> items;
    /**
     * Row currently checked, or -1 when none. It is set from the items in initData and updated on
     * each tap in selection mode.
     */
    public int selectedIndex;
    /**
     * When true and a listener is set, a tap reports the item and closes the dialog instead of
     * moving the check.
     */
    public boolean directSelect;

    public DialogCommonSelectListener selectListener;

    @SensorsDataInstrumented
    private void onCloseButtonClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseIconClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        swipeBackLayout = findViewById(R.id.sbl);
        dialogLayout = findViewById(R.id.cl_dialog);
        titleView = findViewById(R.id.title);
        closeButton = findViewById(R.id.close);
        closeIcon = findViewById(R.id.ivClose);
        recyclerView = findViewById(R.id.rc_select);
        bottomButton = findViewById(R.id.tvBottom);
        // Each case asks the skin for a replacement drawable and falls back to the default when it
        // returns 0. Centered dialogs swap the close button for the close icon. The top variant
        // hides the close button and turns off the dim behind the window.
        switch (gravity) {
            case Gravity.CENTER:
                closeButton.setVisibility(View.GONE);
                closeIcon.setVisibility(View.VISIBLE);
                int centerResId = SkinUtils.getTargetResId(R.drawable.shape_dialog_radius);
                dialogLayout.setBackgroundResource(centerResId != 0 ? centerResId : R.drawable.shape_dialog_radius);
                break;
            case Gravity.BOTTOM:
                int bottomResId = SkinUtils.getTargetResId(R.drawable.shape_dialog_bg_level2_top);
                dialogLayout.setBackgroundResource(bottomResId != 0 ? bottomResId : R.drawable.shape_dialog_bg_level2_top);
                break;
            case Gravity.TOP:
                int topResId = SkinUtils.getTargetResId(R.drawable.shape_dialog_bottom_radius);
                dialogLayout.setBackgroundResource(topResId != 0 ? topResId : R.drawable.shape_dialog_bottom_radius);
                closeButton.setVisibility(View.INVISIBLE);
                Window window = getWindow();
                window.setDimAmount(0.0f);
                break;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommonSimpleSelectAdapter(context, new OnItemClickListener() {
            @Override
            public void onItemClick(int position, @NotNull Object data) {
                // With directSelect set but no listener, the tap falls through to the check-moving
                // branch.
                if (directSelect && selectListener != null) {
                    selectListener.onItemSelected(position, data);
                    dismiss();
                } else {
                    //之前选中的选项取消选中
                    if (selectedIndex != -1) {
                        items.get(selectedIndex).setChecked(false);
                        adapter.notifyItemChanged(selectedIndex);
                    }
                    //设置当前点击项的状态
                    selectedIndex = position;
                    // Example: with row 2 checked, tapping row 4 unchecks and refreshes row 2,
                    // then checks and refreshes row 4. Tapping the already checked row unchecks
                    // and rechecks it, so it stays checked.
                    items.get(selectedIndex).setChecked(true);
                    adapter.notifyItemChanged(selectedIndex);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Computed after the adapter exists and before the list is handed to it, so the first tap
        // knows which row to clear. items must not be null here.
        selectedIndex = findCheckedIndex(items);
        adapter.updateItems(items, false);
    }

    @Override
    public void initListener() {
        swipeBackLayout.setSwipeBackListener(new SwipeBackLayout.OnSwipeBackListener() {
            @Override
            public void onViewSwipeFinished(View view, boolean isEnd) {
                if (isEnd) {
                    dismiss();
                }
            }

            @Override
            public void onViewPositionChanged(View view, float fractionAnchor, float fractionScreen) {

            }
        });

        // Only bottom and center dialogs get a close listener, each on the control its layout
        // shows. Swiping to the end closes every variant.
        if (gravity == Gravity.BOTTOM) {
            closeButton.setOnClickListener(v -> onCloseButtonClick(v));
        } else if (gravity == Gravity.CENTER) {
            closeIcon.setOnClickListener(
                    v -> onCloseIconClick(v));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_simple_list);
    }

    /**
     * Returns the first checked index, so with several checked rows only the earliest is tracked.
     * An empty list, or one with nothing checked, gives -1.
     */
    public final int findCheckedIndex(List<CommonSimpleSelectBean> items) {
        for (int index = 0; index < items.size(); index++) {
            if (items.get(index).isChecked()) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (null == window) {
            return;
        }
        // Decor padding is cleared so the width counts the full display. Centered dialogs take
        // half the display width (1080 px gives 540); all others take the full width.
        window.setGravity(gravity);
        window.getDecorView().setPadding(0, 0, 0, 0);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        if (gravity == Gravity.CENTER) {
            p.width = display.getWidth() / 2;
        } else {
            p.width = display.getWidth();
        }
        window.setAttributes(p);
    }

    protected DialogCommonSimpleSelect() {
        super(null);
    }
}
