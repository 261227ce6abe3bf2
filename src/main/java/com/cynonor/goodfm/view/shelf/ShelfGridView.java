/*
 * Grid cell that shows one shelf book: cover, title, an edit checkbox and cover marks. bind is
 * called with a book and its position; it stores both, resets the marks, then picks marks by
 * priority. A valid limited-free promotion comes first; otherwise a discount mark is combined with
 * a recommend, free or member mark. The checkbox's checked state follows book.shelfIsChecked
 * through the overridden setSelected, and its changes reach the CheckedListener given to
 * setOnCheckedChangeListener. Recommended books are logged as exposed each time they are bound.
 */
package com.cynonor.goodfm.view.shelf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.ViewGridShelfBinding;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.model.PromotionInfo;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ShelfGridView extends ConstraintLayout {

    public ViewGridShelfBinding binding;

    /**
     * Book and position from the last bind; position goes into the exposure log.
     */
    public Book book;
    public int position;

    /**
     * Pixel sizes are worked out once per instance from 2dp and 3dp. paddingLeft pads the cover's
     * left side for recommended books, and edgePadding pads its top and right for free ones.
     */
    public int paddingLeft = DimensionPixelUtil.dip2px(Global.getApplication(), 2);
    public int edgePadding = DimensionPixelUtil.dip2px(Global.getApplication(), 3);

    public ShelfGridView(Context context) {
        this(context, null);
    }

    public ShelfGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShelfGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_grid_shelf, this, true);
        setOnHoverListener(new OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_HOVER_ENTER:
                        if (AppConst.getItemBgId(getContext()) > 0) {
                            Drawable drawable = ResourcesCompat.getDrawable(getResources(), AppConst.getItemBgId(getContext()),null);
                            setBackground(drawable);
                        }
                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                        setBackgroundResource(R.color.transparent);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * The book parameter, not the field, is checked and logged, and a null book logs nothing.
     * position and bookId are each sent twice, along with the current formatted date; the literal
     * codes are sent as is.
     */
    public final void trackRecommendExposure(Book book, String place) {
        if (book == null) {
            return;
        }
        NRLog.getInstance().logItemClick("sj",
                place,
                "sj",
                "sj",
                "0",
                "tjsj",
                "ShelfRecommend",
                String.valueOf(position),
                book.bookId,
                book.bookName,
                String.valueOf(position),
                "BOOK",
                TimeUtils.getFormatDate(),
                "",
                book.bookId,
                "");
    }

    public void showCheckbox() {
        binding.checkbox.setVisibility(View.VISIBLE);
    }

    public void hideCheckbox() {
        binding.checkbox.setVisibility(View.GONE);
    }

    public boolean isCheckboxChecked() {
        return binding.checkbox.isChecked();
    }

    public boolean isCheckboxVisible() {
        return binding.checkbox.getVisibility() == VISIBLE;
    }

    public void bind(Book book, int shelfType, int position, boolean isChecked) {
        this.position = position;
        this.book = book;
        TextViewUtils.setText(binding.tvTitle, book.bookName);
        binding.checkbox.setButtonDrawable(R.drawable.selector_checkbox);
        // Both marks are hidden first so marks from an earlier bind of this view do not stay
        // visible; only the branches below show them again.
        binding.markRecommend.setVisibility(GONE);
        binding.markFree.setVisibility(GONE);
        setContentDescription(StringUtil.getStrWithResId(R.string.str_help_book_name) + book.bookName);

        // Goes through the override below, so this sets the checkbox's checked state. An attached
        // checked listener fires if that state changes.
        setSelected(book.shelfIsChecked);
        ImageLoaderUtils.with(getContext()).displayImage(book.cover, binding.bookCover);

        // isChecked decides whether the checkbox is shown, not whether it is ticked.
        if (isChecked) {
            showCheckbox();
        } else {
            hideCheckbox();
        }

        // 脚标(内)
        boolean isUpdated = book.hasNewChapter && book.hasRead == 1;
        // Counts as updated only if a new chapter exists and hasRead is 1; otherwise the empty
        // string clears any earlier top mark.
        if (isUpdated) {
            String mark = StringUtil.getStrWithResId(R.string.str_updated);
            binding.bookCover.setTopMark(mark);
        } else {
            binding.bookCover.setTopMark("");
        }

        PromotionInfo promotionInfo = book.promotionInfo;
        // A valid limited-free promotion wins: it hides the member mark, clears the cover padding
        // and skips every branch below.
        if (promotionInfo != null && promotionInfo.isValidFreeLimitedState()) {
            binding.bookCover.setMemberMark(false, false);
            binding.bookCover.setPadding(0, 0, 0, 0);
            binding.bookCover.setPromotionMark(false, book.promotionInfo.getPromotionType(), StringUtil.getStrWithResId(R.string.str_promotion_free));
        } else {
            // Free only when the label is enabled and the unlock date is positive and equals
            // today's date value; a date of 0 is never free.
            boolean isFree = SpData.isEnableFreeLabel() && book.getUnlockTomorrowDate() > 0 &&
                    book.getUnlockTomorrowDate() == TimeUtils.getCurDateLong();
            boolean discountEnabled = book.promotionInfo != null && book.promotionInfo.isValidDiscountState();

            // The discount mark needs the book to be neither free nor updated. For a reduction
            // ratio of 30, the format receives "30%". Every other case sets the mark with type 0
            // and empty text.
            if (!isFree && !isUpdated && discountEnabled) {
                binding.bookCover.setPromotionMark(false, book.promotionInfo.getPromotionType(), String.format(StringUtil.getStrWithResId(R.string.str_premium_off_short2), book.promotionInfo.getReductionRatio() + "%"));
            } else {
                binding.bookCover.setPromotionMark(true, 0, "");
            }

            // Recommended books take this branch before the free check, so they never get the free
            // mark.
            if (book.initStatus == 3) {
                // recommend
                binding.bookCover.setMemberMark(false, false);
                binding.bookCover.setPadding(paddingLeft, 0, 0, 0);
                binding.markRecommend.setVisibility(VISIBLE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.markRecommend.getLayoutParams();
                // The mark is 54dp wide when the smallest screen width is below 320, otherwise
                // 74dp. Its height keeps a 22:74 ratio using integer division; for example, a
                // width of 222px gives 222 * 22 / 74 = 66px high.
                int markWidth = DeviceUtils.getSmallestScreenWidth(getContext()) < 320 ? DimensionPixelUtil.dip2px(getContext(), 54) : DimensionPixelUtil.dip2px(getContext(), 74);
                layoutParams.width = markWidth;
                layoutParams.height = markWidth * 22 / 74;
                // Logs with place "1" on every bind of a recommended book, rebinds included.
                trackRecommendExposure(book, "1");
            } else if (!isUpdated && isFree) {
                // free
                binding.bookCover.setMemberMark(false, false);
                binding.bookCover.setPadding(0, edgePadding, edgePadding, 0);
                binding.markFree.setVisibility(VISIBLE);
            } else {
                // others
                binding.bookCover.setPadding(0, 0, 0, 0);
                binding.markFree.setVisibility(GONE);
                // The member mark shows only when MemberManager allows a prompt for the book's
                // member value.
                if (MemberManager.Companion.getInstance().isPromptAllowed(book.getMember())) {
                    binding.bookCover.setMemberMark(true, false);
                } else {
                    binding.bookCover.setMemberMark(false, false);
                }
            }
        }
    }

    /**
     * Replaces any earlier listener. It also fires for setChecked calls made in bind, and every
     * change is reported to analytics even when the listener is null.
     */
    public void setOnCheckedChangeListener(ShelfGridView.CheckedListener checkedListener) {
        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkedListener != null) {
                    checkedListener.onCheckedChanged(isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    /**
     * Only ticks or clears the checkbox; super is not called, so the view's own selected state is
     * left unchanged.
     */
    @Override
    public void setSelected(boolean selected) {
        binding.checkbox.setChecked(selected);
    }

    public interface CheckedListener{
        public void onCheckedChanged(boolean isChecked);
    }
}
