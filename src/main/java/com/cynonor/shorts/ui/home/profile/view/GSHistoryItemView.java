/*
 * Renders one watch-history row with a cover, a styled title and an optional multi-select
 * checkbox. Callers attach listeners, then bind a record per position. bindRecordDetails stores
 * the book id and name in public fields before delegating to bindRecord, while bindRecord alone
 * leaves those fields unchanged. Through the overridden setSelected, the checkbox is the row's
 * selected state. Checkbox changes go to a listener type declared by the history shelf list view.
 */
package com.cynonor.shorts.ui.home.profile.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewHistoryItemGsBinding;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.shorts.model.GSReadRecordsModel;
import com.cynonor.shorts.view.GSHistoryShelfListView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GSHistoryItemView extends ConstraintLayout {
    public ViewHistoryItemGsBinding binding;
    public int position;
    public String bookId;
    public String bookName;

    public GSHistoryItemView(Context context) {
        this(context, null);
    }

    public GSHistoryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // 设置布局参数
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // 初始化DataBinding
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.view_history_item_gs,
                this,
                true);

        // Returning false keeps the hover event unconsumed; the only effect is the background
        // change.
        setOnHoverListener(new OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_HOVER_ENTER:
                        // Only a positive configured id swaps in a hover drawable; otherwise
                        // entering has no visible effect.
                        if (AppConst.getItemBgId(getContext()) > 0){
                            //获取要设置的背景资源
                            Drawable drawable = ResourcesCompat.getDrawable(getResources(), AppConst.getItemBgId(getContext()), null);
                            //设置view的背景
                            GSHistoryItemView.this.setBackground(drawable);
                        }
                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                        // Exit resets to transparent whether or not enter changed anything.
                        GSHistoryItemView.this.setBackgroundResource(R.color.transparent);
                        break;
                }
                return false;
            }
        });
    }


    /**
     * 显示复选框
     */
    public void showCheckbox() {
        binding.checkbox.setVisibility(VISIBLE);
    }

    /**
     * 隐藏复选框
     */
    public void hideCheckbox() {
        binding.checkbox.setVisibility(GONE);
    }

    /**
     * 获取复选框选中状态
     */
    public boolean isCheckboxChecked() {
        return binding.checkbox.isChecked();
    }

    /**
     * 获取复选框显示状态
     */
    public boolean isCheckboxVisible() {
        return binding.checkbox.getVisibility() == VISIBLE;
    }

    /**
     * 绑定数据
     */
    public void bindRecord(GSReadRecordsModel.RecordsBean data, int position, boolean isShow) {
        // A null record returns before anything is touched, so the row keeps the previous
        // binding's content.
        if (data == null) return;

        this.position = position;

        // This goes through the overridden setSelected, so an attached checkbox listener fires if
        // the stored flag differs from the current checked state.
        setSelected(data.shelfIsChecked);

        // The title gets the medium pop style along with its text; this row binds no episode
        // labels.
        TextViewUtils.setPopMediumStyle(binding.tvTitle, data.bookName);

        ImageLoaderUtils.with(getContext())
                .loadCover(data.cover, binding.bookCover);

        if (isShow) {
            showCheckbox();
        } else {
            hideCheckbox();
        }
    }

    /**
     * Use this instead of bindRecord when bookId and bookName must be available on the view: it
     * stores them and then delegates the rest of the binding to bindRecord.
     */
    public void bindRecordDetails(GSReadRecordsModel.RecordsBean data, int position, boolean isShow, boolean isDetails) {
        if (data == null) return;

        this.position = position;

        this.bookId = data.bookId;
        this.bookName = data.bookName;

        bindRecord(data, position, isShow);
    }

    /**
     * 设置复选框点击事件
     */
    public void setOnCheckedChangeListener(GSHistoryShelfListView.CheckedListener listener) {
        // Replaces any earlier checkbox listener; the new state is passed on as onChecked, and
        // tracking runs afterwards even when the listener is null.
        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onChecked(isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    public void setOnItemClickListener(View.OnClickListener l) {
        setOnClickListener(l);
    }

    @Override
    public void setSelected(boolean selected) {
        // The checkbox holds the row's selection; the View's own selected flag is not set through
        // this override.
        binding.checkbox.setChecked(selected);
    }

    public interface CheckedListener {

    }
}
