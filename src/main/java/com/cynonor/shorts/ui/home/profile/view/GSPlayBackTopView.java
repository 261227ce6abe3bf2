/*
 * A top bar for a history screen with two modes: a normal mode with back and edit buttons, and an
 * edit mode with cancel and select-all controls. Clicks go to a single PlayBackTopViewLister set
 * by the owner. Edit and cancel also switch the mode, but only when a listener is set. isAllSelect
 * holds the select-all state: a tap toggles it and notifies the listener, setAllSelectStatus syncs
 * it from the owner without notifying, and any mode change resets it to false.
 */
package com.cynonor.shorts.ui.home.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewPlayBackTopLayoutGsBinding;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GSPlayBackTopView extends ConstraintLayout {

    public ViewPlayBackTopLayoutGsBinding binding;
    public PlayBackTopViewLister listener;
    public boolean isAllSelect;

    public GSPlayBackTopView(@NonNull Context context) {
        this(context, null);
    }

    public GSPlayBackTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {

        setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // DataBindingUtil加载布局
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.view_play_back_top_layout_gs,
                this,
                true
        );

        // 设置点击监听
        bindClickListeners();

        TextViewUtils.setPopMediumStyle(binding.tvSelectTitle);
    }

    private void bindClickListeners() {
        // 返回按钮点击
        binding.imgBack.setOnClickListener(this::onBackClick);

        // 编辑按钮点击
        binding.imgEdit.setOnClickListener(this::onEditClick);

        // 取消按钮点击
        binding.tvSelectCancel.setOnClickListener(this::onCancelClick);

        // 全选按钮点击
        binding.viewSelectAll.setOnClickListener(this::onSelectAllClick);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        if (listener != null) {
            listener.onBack();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onEditClick(View view) {
        if (listener != null) {
            listener.onEdit();
            // 0 enters edit mode; the switch happens after the listener is told, and not at all
            // when no listener is set.
            setEditMode(0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel();
            // 1 returns to normal mode; without a listener the tap is only tracked.
            setEditMode(1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSelectAllClick(View view) {
        // 切换全选状态
        isAllSelect = !isAllSelect;

        // The icon is switched before notifying, so the listener sees the bar already showing the
        // new state.
        if (isAllSelect) {
            binding.imgAllSelect.setBackgroundResource(R.drawable.ic_history_select_gs);
        } else {
            binding.imgAllSelect.setBackgroundResource(R.drawable.ic_history_un_select_gs);
        }


        if (listener != null) {
            // 调用监听器的全选回调
            listener.onAllSelectChanged(isAllSelect);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 0 shows editView and hides notEditView and the edit button; any other value, for example 1,
     * does the reverse. Either way the select-all flag and icon are cleared without notifying the
     * listener, so each mode starts with select-all off.
     */
    public void setEditMode(int isShow) {
        int viewShow;
        int viewGone;

        if(isShow == 0 ) {
            viewShow = View.VISIBLE;
            viewGone = View.GONE;
        }else {
            viewShow = View.GONE;
            viewGone = View.VISIBLE;
        }

        binding.notEditView.setVisibility(viewGone);
        binding.imgEdit.setVisibility(viewGone);
        binding.editView.setVisibility(viewShow);

        if(isAllSelect){
            isAllSelect = false;
            binding.imgAllSelect.setBackgroundResource(R.drawable.ic_history_un_select_gs);
        }
    }


    /**
     * Updates the flag and the icon without calling onAllSelectChanged, so the owner's selection
     * code can call it without triggering another callback.
     */
    public void setAllSelectStatus(boolean isAllSelect) {
        this.isAllSelect = isAllSelect;

        if (isAllSelect) {
            binding.imgAllSelect.setBackgroundResource(R.drawable.ic_history_select_gs);
        } else {
            binding.imgAllSelect.setBackgroundResource(R.drawable.ic_history_un_select_gs);
        }
    }


    public void setControlCanClick(boolean isControlShow) {
        if (binding.imgEdit != null) {
            // Turning clicks off leaves the edit button visible; setControlEditShow controls its
            // visibility instead.
            binding.imgEdit.setClickable(isControlShow);
        }
    }


    public void setControlEditShow(boolean isControlShow) {
        if (isControlShow) {
            binding.imgEdit.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so neighbouring
            // views do not shift.
            binding.imgEdit.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置监听器
     */
    public void setPlayBackTopViewLister(PlayBackTopViewLister listener) {
        // Only one listener is held. A later call replaces it, and null stops all callbacks while
        // click tracking continues.
        this.listener = listener;
    }


    /**
     * 设置标题
     */
    public void setViewTitleStr(String title) {
        TextViewUtils.setText(binding.tvTitle, title);
        TextViewUtils.setPopSemiBoldStyle(binding.tvTitle);
    }

    /**
     * 监听器接口
     */
    public interface PlayBackTopViewLister {
        void onAllSelectChanged(boolean select);

        void onEdit();

        void onCancel();

        void onBack();
    }
}
