/*
 * Builds a top bar that switches between a normal row (back, title, edit icon) and an edit row
 * (cancel, select-all icon and label), inflating its layout through data binding and forwarding
 * taps to one OnTopViewListener. The allSelected flag is shared state: the select-all icon and
 * label toggle it, setLeftSelectBtn sets it from outside, and setEditMode clears it, each time
 * swapping the select-all drawable to match. Click handlers notify the listener first, when one is
 * set, and then report the click to the Sensors analytics helper.
 */
package com.cynonor.goodfm.ui.home.shelf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewPlayBackTopLayoutBinding;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GFShelfTopView extends ConstraintLayout {
    /**
     * Mirrors which select-all drawable is showing; every method that changes the flag also sets
     * the matching drawable.
     */
    public boolean allSelected;

    public ViewPlayBackTopLayoutBinding binding;
    public OnTopViewListener listener;

    public GFShelfTopView(@NonNull Context context) {
        this(context, null);
    }

    public GFShelfTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setLayoutParams(new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT));
        // Attaching the inflated layout to this view makes it a child at once, so the binding
        // fields exist before click listeners and text styles are applied below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_play_back_top_layout, this, true);
        setClickListeners();
        TextViewUtils.setPopSemiBoldStyle(binding.tvTitle);
        TextViewUtils.setPopMediumStyle(binding.tvSelectTitle);
    }

    public final void setClickListeners() {
        binding.imgBack.setOnClickListener(this::onBackClick);
        binding.imgEdit.setOnClickListener(this::onEditClick);
        binding.tvSelectCancel.setOnClickListener(this::onSelectCancelClick);
        binding.imgAllSelect.setOnClickListener(this::onAllSelectClick);
        binding.tvSelectTitle.setOnClickListener(this::onSelectTitleClick);
    }

    @SensorsDataInstrumented
    public final void onBackClick(View view) {
        if (listener != null) {
            listener.onBack();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onEditClick(View view) {
        if (listener != null) {
            listener.onEdit();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onSelectCancelClick(View view) {
        if (listener != null) {
            listener.onSelectCancel();
            // The bar returns to the normal row only when a listener is set; with no listener the
            // edit row stays visible.
            setEditMode(1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onAllSelectClick(View view) {
        toggleAllSelect();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onSelectTitleClick(View view) {
        toggleAllSelect();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Flips the flag, swaps the drawable and then passes the new value on, e.g. false becomes
     * true, ic_new_view_selected is shown and onSelectChanged(true) is called.
     */
    private void toggleAllSelect() {
        allSelected = !allSelected;
        if (allSelected) {
            binding.imgAllSelect.setBackgroundResource(R.drawable.ic_new_view_selected);
        } else {
            binding.imgAllSelect.setBackgroundResource(R.drawable.ic_shelf_book_un_select);
        }
        if (listener != null) {
            listener.onSelectChanged(allSelected);
        }
    }

    /**
     * 设置编辑模式
     *
     * @param mode 0 编辑模式； 其他 非编辑模式
     */
    public void setEditMode(int mode) {
        // Both rows start as GONE and exactly one is made visible, so mode 0 shows the edit row
        // and any other value, such as 1, shows the normal row.
        int normalVis = View.GONE;
        int editVis = View.GONE;
        if (mode == 0) {
            editVis = View.VISIBLE;
        } else {
            normalVis = View.VISIBLE;
        }
        binding.notEditView.setVisibility(normalVis);
        binding.editView.setVisibility(editVis);
        // Switching mode in either direction resets a set select-all to unselected without telling
        // the listener.
        if (allSelected) {
            allSelected = false;
            binding.imgAllSelect.setBackgroundResource(R.drawable.ic_shelf_book_un_select);
        }
    }


    public void setCenterText(String title) {
        binding.tvTitle.setText(title);
    }

    public void setLeftSelectBtn(boolean selected) {
       if(selected){
           binding.imgAllSelect.setBackgroundResource(R.drawable.ic_new_view_selected);
       }else{
           binding.imgAllSelect.setBackgroundResource(R.drawable.ic_shelf_book_un_select);
       }
       // Sets the flag without calling the listener, so callers can mirror a selection change made
       // elsewhere without a callback loop.
       this.allSelected = selected;
    }


    public void setOnTopViewListener(OnTopViewListener listener) {
        this.listener = listener;
    }


    public void setRightEditIconVisibility(boolean visible) {
        if (visible) {
            binding.imgEdit.setVisibility(View.VISIBLE);
        } else {
            binding.imgEdit.setVisibility(View.GONE);
        }
    }


    /**
     * Callbacks the host implements; onSelectChanged receives the flag's value after a toggle.
     */
    public interface OnTopViewListener {
        void onBack();

        void onEdit();

        void onSelectCancel();

        void onSelectChanged(boolean allSelect);
    }
}
