/*
 * Renders one shelf row for a book in a data-bound layout and switches it between a normal mode,
 * with a play label and icon, and an edit mode, with a checkbox. A caller passes a Book and its
 * position to bindData, which fills the title, episode counts and cover and picks the mode. The
 * checkbox is the only selection state: isChecked reads it and setSelected writes it. Checkbox
 * changes go to a CheckedListener and to Sensors Data tracking, and hovering swaps in a highlight
 * background.
 */
package com.cynonor.shorts.ui.home.shelf;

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
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.ViewCollectedItemGsBinding;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GSShelfListView extends ConstraintLayout {
    public ViewCollectedItemGsBinding binding;
    /**
     * Hold the last values passed to bindData and stay at 0 and null until the first bind.
     */
    public int position;
    public Book book;
    public int smallSpacing = DimensionPixelUtil.dip2px(Global.getApplication(), 2);
    public int largeSpacing = DimensionPixelUtil.dip2px(Global.getApplication(), 3);

    public interface CheckedListener {
        void onCheckedChanged(boolean isChecked);
    }

    public GSShelfListView(Context context) {
        this(context, null);
    }

    public GSShelfListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSShelfListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Passing true for attachToParent inflates the layout directly under this
        // ConstraintLayout, so the row's children become this view's children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_collected_item_gs, this, true);
        TextViewUtils.setPopMediumStyle(binding.tvTitle);
        TextViewUtils.setEcaRegularStyle(binding.tvChapterCurr);
        TextViewUtils.setEcaRegularStyle(binding.tvChapterTotal);
        TextViewUtils.setPopRegularStyle(binding.tvCollectedPlayNow);

        // Screens whose smallest width is at least 320, as DeviceUtils measures it, get the longer
        // play-now label, and narrower screens get the shorter one.
        if (DeviceUtils.getSmallestScreenWidth(getContext()) >= 320) {
            binding.tvCollectedPlayNow.setText(getContext().getString(R.string.str_play_now));
        } else {
            binding.tvCollectedPlayNow.setText(getContext().getString(R.string.str_play));
        }

        // 设置 hover 事件
        setOnHoverListener(new OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_HOVER_ENTER:
                        // Only a positive background id is applied, so entering hover can leave
                        // the background unchanged, while leaving hover always resets it to
                        // transparent.
                        if (AppConst.getItemBgId(GSShelfListView.this.getContext())  > 0) {
                            Drawable drawable = ResourcesCompat.getDrawable(getResources(),
                                    AppConst.getItemBgId(GSShelfListView.this.getContext()), null);
                            setBackground(drawable);
                        }

                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                        setBackgroundResource(R.color.transparent);
                        break;
                }
                // Returning false leaves the hover event unconsumed, so the view's default hover
                // handling still runs.
                return false;
            }
        });

    }

    public void showCheckbox() {
        binding.checkbox.setVisibility(VISIBLE);
        // INVISIBLE keeps the play label and icon in the layout, so the row keeps its size while
        // the checkbox shows.
        binding.tvCollectedPlayNow.setVisibility(INVISIBLE);
        binding.ivPlayIcon.setVisibility(INVISIBLE);
    }

    public void showPlayIcon() {
        // GONE takes the checkbox out of layout in normal mode, unlike showCheckbox, which only
        // hides the play views.
        binding.checkbox.setVisibility(GONE);
        binding.tvCollectedPlayNow.setVisibility(VISIBLE);
        binding.ivPlayIcon.setVisibility(VISIBLE);
    }

    public boolean isChecked() {
        return binding.checkbox.isChecked();
    }

    public boolean isCheckboxVisible() {
        return binding.checkbox.getVisibility() == VISIBLE;
    }

    public void bindData(Book book, int position, boolean isEditMode) {
        this.position = position;
        this.book = book;
        TextViewUtils.setText(binding.tvTitle, book.bookName);
        binding.checkbox.setButtonDrawable(R.drawable.selector_checkbox);
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) binding.bookCover.getLayoutParams();
        layoutParams.leftMargin = DimensionPixelUtil.dip2px(getContext(), 0);
        setContentDescription(StringUtil.getStrWithResId(getContext(), R.string.str_help_short_name) + book.bookName);
        // The int is concatenated into a String to fill the format placeholder; for example, a
        // chapterIndex of 5 becomes "5" before formatting.
        TextViewUtils.setText(binding.tvChapterCurr, String.format(getContext().getString(R.string.str_ep), "" + book.chapterIndex));
        TextViewUtils.setText(binding.tvChapterTotal, String.format(getContext().getString(R.string.str_ep2), "" + book.chapterCount));
        // This goes through the overridden setSelected, so it sets the checkbox. If a listener
        // from setOnCheckedChangeListener is already attached and the state changes, that listener
        // fires during binding.
        setSelected(book.shelfIsChecked);
        //设置封面
        ImageLoaderUtils.with(getContext()).loadCover(book.cover, binding.bookCover);

        // The mode is applied last, so visibility follows isEditMode whatever the previous bind
        // showed.
        if (isEditMode) {
            showCheckbox();
        } else {
            showPlayIcon();
        }
    }

    public void setOnCheckedChangeListener(CheckedListener checkedListener) {
        // Replaces any earlier checkbox listener; with a null CheckedListener the analytics
        // tracking still runs.
        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkedListener!=null) {
                    checkedListener.onCheckedChanged(isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    public void setOnItemClickListener(OnClickListener listener) {
        this.setOnClickListener(listener);
    }

    @Override
    public void setSelected(boolean selected) {
        // Only the checkbox state changes. super.setSelected is not called, so the view's own
        // selected state is left as it was.
        binding.checkbox.setChecked(selected);
    }
}
