/*
 * A grid shelf cell that shows one book's cover, title, reading progress, edit-mode checkbox and
 * cover marks. bind stores the book and position and then sets everything from them in order. Last
 * comes a chain of promotion and corner marks in which a valid limited-free promotion takes
 * priority. showCheckbox and hideCheckbox swap the checkbox with the progress row. The overridden
 * setSelected drives the checkbox, whose changes reach the CheckedListener set through
 * setOnCheckedChangeListener. Hovering swaps the background the same way the add-book tile does.
 */
package com.cynonor.shorts.ui.home.shelf;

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
import com.cynonor.goodfm.databinding.ViewGridShelfGsBinding;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GSShelfGridView extends ConstraintLayout {
    public interface CheckedListener {
        void onChecked(boolean isChecked);
    }

    public int smallMargin = DimensionPixelUtil.dip2px(Global.getApplication(), 2);

    public ViewGridShelfGsBinding binding;

    /**
     * Cover padding on the top and right, applied only when the free-tomorrow mark is shown.
     */
    public int markPadding = DimensionPixelUtil.dip2px(Global.getApplication(), 3);

    public Book book;
    /**
     * Set by bind and sent twice in the exposure log.
     */
    public int position;

    public GSShelfGridView(Context context) {
        this(context, null);
    }

    public GSShelfGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSShelfGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Logs an item-click event for the given book, passing fixed code strings, the stored
     * position, the book id and the book name. A null book logs nothing.
     */
    private void trackRecommendExposure(Book currentBook, String type) {
        if (currentBook == null) {
            return;
        }
        // 获取当前的格式化日期
        String currentDate = TimeUtils.getFormatDate();
        NRLog.getInstance().logItemClick("sj", type, "sj", "sj", "0",
                "tjsj", "ShelfRecommend",
                String.valueOf(position), currentBook.bookId,currentBook.bookName,String.valueOf(position),
                "BOOK",currentDate,"",currentBook.bookId, "");
    }

    private void init(AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_grid_shelf_gs, this, true);

        setOnHoverListener(new OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_HOVER_ENTER:
                        if (AppConst.getItemBgId(getContext()) > 0) {
                            Drawable drawable = ResourcesCompat.getDrawable(getResources(), AppConst.getItemBgId(getContext()), null);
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
     * Edit mode puts the checkbox in place of the progress row.
     */
    public void showCheckbox() {
        binding.checkbox.setVisibility(View.VISIBLE);
        binding.llProgressLayout.setVisibility(View.GONE);
    }

    /**
     * Always shows the progress row, so bind hides it again afterwards for books with no progress.
     */
    public void hideCheckbox() {
        binding.checkbox.setVisibility(View.GONE);
        binding.llProgressLayout.setVisibility(View.VISIBLE);
    }

    public boolean isItemChecked() {
        return binding.checkbox.isChecked();
    }

    public boolean isCheckboxVisible() {
        return binding.checkbox.getVisibility() == View.VISIBLE;
    }

    /**
     * Order matters: the checkbox state is set before the progress row, the progress row before
     * the edit-mode toggle, and the updated mark before the promotion marks that depend on it.
     */
    public void bind(Book book, int progress, int position, boolean showCheckbox) {
        this.position = position;
        this.book = book;
        TextViewUtils.setText(binding.tvTitle, book.bookName);
        binding.checkbox.setButtonDrawable(R.drawable.selector_checkbox);
        binding.markRecommend.setVisibility(GONE);
        // 设置内容描述，包含书籍名称
        setContentDescription(StringUtil.getStrWithResId(getContext(), R.string.str_help_book_name)+ book.bookName);
        // This calls the overridden setSelected, so it sets the checkbox. If the state changes, a
        // listener already attached by setOnCheckedChangeListener is called during binding.
        setSelected(book.shelfIsChecked);
        if (progress > 0) {
            // Example: progress 42 shows "42%"; progress 0 or below hides the row.
            TextViewUtils.setText(binding.tvProgress, "" + progress + "%");
            binding.llProgressLayout.setVisibility(View.VISIBLE);
        } else {
            binding.llProgressLayout.setVisibility(View.GONE);
        }

        ImageLoaderUtils.with(getContext()).loadImage(book.cover, binding.bookCover);
        // This runs after the progress block: showCheckbox hides the progress row, and out of edit
        // mode the row shows again only for a book with progress.
        if (showCheckbox) {
            showCheckbox();
        } else {
            hideCheckbox();
            binding.llProgressLayout.setVisibility(progress > 0 ? View.VISIBLE : View.GONE);
        }

        // The updated mark needs both a new chapter and hasRead equal to 1.
        boolean bookUpdatedMark = (book.hasNewChapter && book.hasRead == 1);
        if (bookUpdatedMark) {
            binding.bookCover.setTopMark(StringUtil.getStrWithResId(getContext(), R.string.str_updated));
        } else {
            binding.bookCover.setTopMark("");
        }
        //优先展示限免角标
        if (book.promotionInfo!=null&&book.promotionInfo.isValidFreeLimitedState()) {
            //设置限免角标
            binding.bookCover.setCornerMarks(false, false);
            binding.bookCover.setPadding(0, 0, 0, 0);
            binding.markFree.setVisibility(View.GONE);
            binding.bookCover.setPromotionMark(false,book.promotionInfo.getPromotionType(),
                    StringUtil.getStrWithResId(getContext(), R.string.str_promotion_free));
        } else{
            // 不是限免状态
            // 是否展示free明天解锁角标
            boolean isUnlockFreeTomorrow = SpData.isEnableFreeLabel() && book.getUnlockTomorrowDate() > 0 && book.getUnlockTomorrowDate() == TimeUtils.getCurDateLong();
            //折扣状态 ，优先级低于限免
            boolean isDiscountState = book.promotionInfo != null && book.promotionInfo.isValidDiscountState();

            // The discount mark is cleared when the book is free tomorrow, marked updated, or not
            // in a valid discount. Otherwise it shows the reduction, e.g. a ratio of 20 is
            // formatted with "20%".
            if(isUnlockFreeTomorrow||bookUpdatedMark||!isDiscountState){
                binding.bookCover.setPromotionMark(true,0,"");
            }else {
                binding.bookCover.setPromotionMark(false,book.promotionInfo.getPromotionType(),
                        String.format(StringUtil.getStrWithResId(getContext(),R.string.str_premium_off_short2),
                                book.promotionInfo.getReductionRatio()+"%"));
            }

            // Books with initStatus 3 get no corner or free mark. Each bind of such a book sends
            // an exposure log.
            if (book.initStatus == 3) {
                binding.bookCover.setCornerMarks(false, false);
                binding.bookCover.setPadding(0, 0, 0, 0);
                binding.markFree.setVisibility(View.GONE);
                trackRecommendExposure(book,"1");
            } else if (!bookUpdatedMark&&isUnlockFreeTomorrow) {
                binding.bookCover.setCornerMarks(false, false);
                binding.bookCover.setPadding(0, markPadding, markPadding, 0);

                binding.markFree.setVisibility(View.VISIBLE);
            } else {
                binding.bookCover.setPadding(0, 0, 0, 0);
                binding.markFree.setVisibility(View.GONE);

                // The member corner mark appears only when MemberManager allows a prompt for the
                // book's member value.
                if (MemberManager.Companion.getKey().isPromptAllowed(book.getMember())) {
                    binding.bookCover.setCornerMarks(true, false);
                } else {
                    binding.bookCover.setCornerMarks(false, false);
                }
            }

        }


    }


    /**
     * Replaces any earlier checkbox listener. The analytics click is tracked even when
     * checkedListener is null.
     */
    public void setOnCheckedChangeListener(CheckedListener checkedListener) {

        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkedListener != null) {
                    checkedListener.onChecked(isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.setOnClickListener(listener);
    }


    /**
     * Only sets the checkbox; super is not called, so the view's own selected state does not
     * change.
     */
    @Override
    public void setSelected(boolean selected) {
        binding.checkbox.setChecked(selected);
    }

}
