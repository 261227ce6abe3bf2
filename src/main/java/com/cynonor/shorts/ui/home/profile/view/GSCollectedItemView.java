/*
 * Renders one row of a collected list: a cover, a title, current and total episode labels, and an
 * optional multi-select checkbox. A caller attaches its listeners, then calls bindRecord for each
 * record. bindRecord copies the record's id, name and position into public fields so handlers can
 * read them back later. The checkbox doubles as the row's selected state, because setSelected is
 * overridden to drive it. Hovering swaps the background between a configured drawable and
 * transparent.
 */
package com.cynonor.shorts.ui.home.profile.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewCollectedItemGsBinding;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.shorts.model.GSReadRecordsModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class GSCollectedItemView extends ConstraintLayout {
    public ViewCollectedItemGsBinding binding;
    public int position;
    public String bookId;
    public String bookName;

    public GSCollectedItemView(Context context) {
        this(context, null);
    }

    public GSCollectedItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSCollectedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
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
                R.layout.view_collected_item_gs,
                this,
                true);

        // Hover handling only changes the background; returning false leaves the event unconsumed
        // so other hover handling still runs.
        setOnHoverListener(new OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_HOVER_ENTER:
                        // A non-positive id means no hover background is configured, so entering
                        // leaves the current background as it is.
                        if (AppConst.getItemBgId(getContext()) > 0){
                            //获取要设置的背景资源
                            Drawable drawable = ResourcesCompat.getDrawable(getResources(), AppConst.getItemBgId(getContext()), null);
                            //设置view的背景
                            GSCollectedItemView.this.setBackground(drawable);
                        }
                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                        // Exit always resets to transparent, even when enter changed nothing.
                        GSCollectedItemView.this.setBackgroundResource(R.color.transparent);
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
        // A null record returns before any field or view is touched, so the row keeps whatever the
        // previous binding set.
        if (data == null) return;

        this.position = position;
        this.bookId = data.bookId;
        this.bookName = data.bookName;

        // Because setSelected sets the checkbox, binding after setOnCheckedChangeListener fires
        // that listener whenever the stored flag differs from the box's current state.
        setSelected(data.shelfIsChecked);

        TextViewUtils.setText(binding.tvTitle, data.bookName);
        // The numbers are turned into text by concatenation before formatting; for example,
        // chapterIndex 5 and chapterCount 20 fill the two episode templates with "5" and "20".
        TextViewUtils.setText(binding.tvChapterCurr, String.format(getContext().getString(R.string.str_ep), data.chapterIndex + ""));
        TextViewUtils.setText(binding.tvChapterTotal, String.format(getContext().getString(R.string.str_ep2), data.chapterCount + ""));

        ImageLoaderUtils.with(getContext())
                .loadCover(data.cover, binding.bookCover);

        // Visibility is set on every bind so a recycled row does not keep the previous record's
        // checkbox mode.
        if (isShow) {
            showCheckbox();
        } else {
            hideCheckbox();
        }
    }

    /**
     * 设置复选框点击事件
     */
    public void setOnCheckedChangeListener(CheckedListener listener) {
        // Each call replaces the checkbox's previous listener; with a null listener the analytics
        // tracking still runs.
        binding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onCheckedChanged( isChecked);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
    }

    public void setOnItemClickListener(View.OnClickListener l) {
        setOnClickListener(l);
    }

    @Override
    public void setSelected(boolean selected) {
        // Overridden so that the row's selected state is the checkbox's checked state; the View's
        // own selected flag is not updated through this method.
        binding.checkbox.setChecked(selected);
    }

    public interface CheckedListener {
        void onCheckedChanged(boolean isChecked);
    }

}
