/*
 * Renders one shelf row from a Book, a Chapter or a BookMark into a single inflated layout. Each
 * bind method records the position, rewrites the texts, the checkbox state and the cover. Chapter
 * and bookmark binds go through bindPlainCover so that badges, margins and tags left by an earlier
 * bindBook on the same instance are undone. Manage mode shows the checkbox and hides the download,
 * delete and menu controls. The click setters pass listeners on to inner views, and checkbox
 * changes reach a CheckedListener and the Sensors analytics helper.
 */
package com.cynonor.goodfm.view.shelf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.ViewListShelfBinding;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.BookMark;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.goodfm.view.common.TextViewShape;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ShelfListView extends ConstraintLayout {
    public ViewListShelfBinding binding;
    /**
     * Holds the Book from the last bindBook; setChapterInfo and setBookmarkInfo set it to null, so
     * readers must expect null.
     */
    public Book book;
    /**
     * Row index from the last bind; logRecommendExposure sends it as the exposure position.
     */
    public int position;

    //是否展示标签
    public boolean showTags;

    /**
     * Converted to pixels once per instance from the application context: 2dp for the recommended
     * cover's left margin and 3dp for the free-label cover's top and right margins.
     */
    public int leftMarginPx = DimensionPixelUtil.dip2px(Global.getApplication(), 2);
    public int edgeMarginPx = DimensionPixelUtil.dip2px(Global.getApplication(), 3);

    public ShelfListView(Context context) {
        this(context, null);
    }

    public ShelfListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShelfListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Does nothing for a null book; otherwise logs an exposure with the row position (sent twice),
     * the book id and name, today's formatted date and the book's module, source, session and
     * experiment ids.
     */
    private void logRecommendExposure(Book book, String newFlag) {
        if (book == null) return;
        NRLog.getInstance().logItemExposure("sj", newFlag,
                "sj", "sj",
                "0", "tjsj", "ShelfRecommend",
                String.valueOf(position), book.bookId, book.bookName, String.valueOf(position),
                "BOOK", "", TimeUtils.getFormatDate(), "", book.bookId,
                book.getModuleId(), book.getRecommendSource(), book.getSessionId(), book.getExperimentId(), "");
    }


    private void init(AttributeSet attrs) {
        // Full width and content height, so the row grows with the tags and title it is given.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // With attachToRoot true, the layout's children become direct children of this
        // ConstraintLayout, which is why bindBook can cast their params to
        // ConstraintLayout.LayoutParams.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_list_shelf, this, true);
        setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_HOVER_ENTER: // 鼠标移动到控件上
                        // A positive id is required before loading the drawable; with no id,
                        // entering leaves the background unchanged, while exiting still makes it
                        // transparent.
                        if (AppConst.getItemBgId(getContext()) > 0) {
                            Drawable drawable = ResourcesCompat.getDrawable(getResources(), AppConst.getItemBgId(getContext()), null);
                            setBackground(drawable);
                        }
                        break;

                    case MotionEvent.ACTION_HOVER_EXIT: // 鼠标移出控件
                        setBackgroundResource(R.color.transparent);
                        break;
                }
                // Returning false leaves the hover event unconsumed, so other hover handling still
                // runs.
                return false;
            }
        });

    }

    public void showManageMode() {
        binding.checkbox.setVisibility(VISIBLE);
        binding.imgDownload.setVisibility(GONE);
        binding.tvDownloadState.setVisibility(GONE);
        binding.imgMenu.setVisibility(GONE);
        binding.imgDel.setVisibility(GONE);
    }

    public void hideCheckbox() {
        binding.checkbox.setVisibility(GONE);
    }

    public boolean isChecked() {
        return binding.checkbox.isChecked();
    }

    public boolean isCheckboxVisible() {
        return binding.checkbox.getVisibility() == VISIBLE;
    }

    /**
     * Redirects selection to the checkbox without calling super, so the view's own selected state
     * never changes through this method.
     */
    @Override
    public void setSelected(boolean isChecked) {
        binding.checkbox.setChecked(isChecked);
    }

    public void bindBook(Book book, int progress, int position, boolean isShelfManagerMode) {
        this.position = position;
        this.book = book;
        TextViewUtils.setText(binding.tvTitle, book.bookName);
        binding.checkbox.setButtonDrawable(R.drawable.selector_checkbox);

        //updated
        boolean isUpdate = false;
        boolean isPromotionDiscount = false;

        // The cover margins are reset to 0/0/12dp on every bind before the branches below adjust
        // them; without this a margin set for a recommended or free book would stay on the next
        // book bound to this view.
        LayoutParams params = (ConstraintLayout.LayoutParams) binding.bookCover.getLayoutParams();
        params.leftMargin = DimensionPixelUtil.dip2px(getContext(), 0);
        params.rightMargin = 0;
        params.topMargin = DimensionPixelUtil.dip2px(getContext(), 12);
        binding.markRecommend.setVisibility(GONE);
        binding.markFree.setVisibility(GONE);
        setContentDescription(StringUtil.getStrWithResId(R.string.str_help_book_name) + book.bookName);
        //展示到最后一章即可
        if (book.chapterIndex > book.chapterCount) {
            TextViewUtils.setText(binding.tvH2Title, String.format(StringUtil.getStrWithResId(getContext(), R.string.str_total_chapters), book.chapterCount + "/" + book.chapterCount));
        } else {
            TextViewUtils.setText(binding.tvH2Title, String.format(StringUtil.getStrWithResId(getContext(), R.string.str_total_chapters), book.chapterIndex + "/" + book.chapterCount));
        }
        setSelected(book.shelfIsChecked);
        binding.progress.setVisibility(VISIBLE);

        binding.tvStatus.setText(book.writeStatus);

        binding.progress.setProgress(progress);

        ImageLoaderUtils.with(getContext()).loadCover(book.cover, binding.bookCover);

        if (isShelfManagerMode) {
            showManageMode();
        } else {
            hideCheckbox();
        }

        // The updated mark needs both a new chapter and hasRead equal to 1; any other hasRead
        // value clears the mark.
        if (book.hasNewChapter && book.hasRead == 1) {
            binding.bookCover.setTopMark(StringUtil.getStrWithResId(R.string.str_updated));
            isUpdate = true;
        } else {
            binding.bookCover.setTopMark("");
        }

        // A valid free-limited promotion takes precedence: it shows the free promotion badge,
        // hides the member mark, and skips the free-label, discount and recommend branches
        // entirely.
        if (book.promotionInfo != null && book.promotionInfo.isValidFreeLimitedState()) {
            binding.bookCover.setMemberMark(false, false);
            binding.bookCover.setPromotion(false, book.promotionInfo.getPromotionType(), StringUtil.getStrWithResId(R.string.str_promotion_free));
        } else {
            boolean isFreeLabel = false;
            // The free label needs the label feature enabled and an unlock date that is positive
            // and equal to today's date value; a date of 0 never qualifies.
            if (SpData.isEnableFreeLabel() && book.getUnlockTomorrowDate() > 0 && book.getUnlockTomorrowDate() == TimeUtils.getCurDateLong()) {
                isFreeLabel = true;
            }

            if (book.promotionInfo != null && book.promotionInfo.isValidDiscountState())
                isPromotionDiscount = true;

            // Only a valid discount with neither an update nor a free label shows a badge; for
            // example, a reduction ratio of 30 formats "30%" into the short premium-off string.
            // Every other case clears the badge with the same call bindPlainCover uses.
            if (isFreeLabel || isUpdate || !isPromotionDiscount) {
                binding.bookCover.setPromotion(true, 0, "");
            } else if (isPromotionDiscount) {
                binding.bookCover.setPromotion(false, book.promotionInfo.getPromotionType(), String.format(StringUtil.getStrWithResId(R.string.str_premium_off_short2), book.promotionInfo.getReductionRatio() + "%"));
            }


            // A recommended book logs an exposure with flag "1" each time it is bound, so
            // rebinding the same row logs again.
            if (book.initStatus == 3) {//推荐
                binding.bookCover.setMemberMark(false, false);
                params.leftMargin = leftMarginPx;
                binding.markRecommend.setVisibility(VISIBLE);
                logRecommendExposure(book, "1");
            } else if (!isUpdate && isFreeLabel) {//免费
                binding.bookCover.setMemberMark(false, false);
                params.rightMargin = edgeMarginPx;
                params.topMargin = edgeMarginPx;
                binding.markFree.setVisibility(VISIBLE);
            } else {
                binding.markFree.setVisibility(GONE);
                // Whether the member mark shows is decided by MemberManager from the book's member
                // value.
                if (MemberManager.Companion.getKey().isPromptAllowed(book.getMember())) {
                    binding.bookCover.setMemberMark(true, false);
                } else {
                    binding.bookCover.setMemberMark(false, false);
                }

            }
        }


        // Old labels are removed first, because the same view may be bound many times and would
        // otherwise keep adding labels.
        binding.tipFlowLayout.removeAllViews();
        //根据Tag 的返回值 来展示
        if (!ListUtils.isEmpty(book.labels) && showTags) {
            binding.tipFlowLayout.setVisibility(VISIBLE);
            for (int i = 0; i < book.labels.size(); i++) {
                // Caps the labels at two, so a book with five labels shows only its first two.
                if (i >= 2) {
                    break;
                }
                TextViewShape textView = new TextViewShape(getContext(), DimensionPixelUtil.dip2px(getContext(), 6));
                textView.setText(book.labels.get(i));
                textView.applyTextStyle(false, DimensionPixelUtil.dip2px(getContext(), 9));
                // The second argument is a quarter of 16dp in pixels.
                textView.setGradientBackground(ContextCompat.getColor(getContext(), R.color.color_separate),
                        DimensionPixelUtil.dip2px(getContext(), 16) / 4, ContextCompat.getColor(getContext(), R.color.transparent));
                binding.tipFlowLayout.addView(textView);
            }
            ((ConstraintLayout.LayoutParams) binding.progress.getLayoutParams()).bottomMargin = 0;
            // With tags, the chapter line is anchored 6dp below the tag row and the progress bar
            // loses its bottom margin. Without tags, the chapter line sits 4dp below the title and
            // the progress bar gets 8dp.
            ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) binding.tvH2Title.getLayoutParams();
            titleParams.topMargin = DimensionPixelUtil.dip2px(getContext(), 6);
            titleParams.topToBottom = R.id.tipFlowLayout;
        } else {
            binding.tipFlowLayout.setVisibility(GONE);
            ((ConstraintLayout.LayoutParams) binding.progress.getLayoutParams()).bottomMargin = DimensionPixelUtil.dip2px(getContext(), 8);
            ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) binding.tvH2Title.getLayoutParams();
            titleParams.topMargin = DimensionPixelUtil.dip2px(getContext(), 4);
            titleParams.topToBottom = R.id.tvTitle;
        }
    }


    /**
     * Binds one chapter row of the shelf episodes and downloads tabs. The download controls follow
     * chapter.isDownload: "0" downloaded, "1" not downloaded, "2" queued, "3" downloading,
     * "4" failed, "5" paused. In manager mode only the checkbox is shown.
     */
    public void setChapterInfo(Chapter chapter, int progress, int position, boolean isShelfManagerMode) {
        this.position = position;
        // Clears the book so this row no longer refers to a Book from an earlier bindBook.
        this.book = null;
        TextViewUtils.setText(binding.tvTitle, chapter.chapterName);
        TextViewUtils.setText(binding.tvH2Title, chapter.bookName);
        TextViewUtils.setText(binding.tvStatus, "");
        setContentDescription(chapter.chapterName);
        binding.checkbox.setButtonDrawable(R.drawable.selector_checkbox);
        setSelected(chapter.shelfIsChecked);
        // Runs before the manage-mode return, so the cover and progress are set in both modes.
        bindPlainCover(chapter.cover, progress);
        if (isShelfManagerMode) {
            showManageMode();
            return;
        }
        hideCheckbox();
        binding.imgMenu.setVisibility(VISIBLE);
        if ("1".equals(chapter.isDownload)) {
            binding.imgDownload.setVisibility(VISIBLE);
            binding.tvDownloadState.setVisibility(GONE);
            binding.imgDel.setVisibility(GONE);
        } else if ("0".equals(chapter.isDownload)) {
            binding.imgDownload.setVisibility(GONE);
            binding.tvDownloadState.setVisibility(GONE);
            binding.imgDel.setVisibility(VISIBLE);
        } else {
            binding.imgDownload.setVisibility(GONE);
            binding.imgDel.setVisibility(GONE);
            binding.tvDownloadState.setVisibility(VISIBLE);
            if ("5".equals(chapter.isDownload)) {
                binding.tvDownloadState.setText(R.string.str_download_pause);
            } else if ("4".equals(chapter.isDownload)) {
                binding.tvDownloadState.setText(R.string.str_fail);
            } else {
                // Covers "2", "3" and any other unmatched value; the int cast drops the fraction,
                // so 42.7 shows "42%".
                binding.tvDownloadState.setText((int) chapter.downloadProgress + "%");
            }
        }
    }

    /**
     * Binds one bookmark row. The progress bar shows startPos as a percentage of totalPos; the
     * download controls are never shown.
     */
    public void setBookmarkInfo(BookMark bookMark, int position, boolean isShelfManagerMode) {
        this.position = position;
        this.book = null;
        TextViewUtils.setText(binding.tvTitle, bookMark.bookName);
        TextViewUtils.setText(binding.tvH2Title, bookMark.chapterName);
        TextViewUtils.setText(binding.tvStatus, bookMark.showText);
        setContentDescription(StringUtil.getStrWithResId(R.string.str_help_book_name) + bookMark.bookName);
        binding.checkbox.setButtonDrawable(R.drawable.selector_checkbox);
        setSelected(bookMark.shelfIsChecked);
        // Guards against division by zero and caps at 100: startPos 30 of totalPos 120 gives 25,
        // and totalPos 0 gives 0.
        int progress = bookMark.totalPos > 0 ? (int) Math.min(100, bookMark.startPos * 100 / bookMark.totalPos) : 0;
        bindPlainCover(bookMark.cover, progress);
        binding.imgDownload.setVisibility(GONE);
        binding.tvDownloadState.setVisibility(GONE);
        binding.imgDel.setVisibility(GONE);
        if (isShelfManagerMode) {
            showManageMode();
        } else {
            hideCheckbox();
            binding.imgMenu.setVisibility(VISIBLE);
        }
    }

    /**
     * Cover and progress without the book marks and tags that bindBook may have left on this row.
     */
    private void bindPlainCover(String cover, int progress) {
        // Restores the same cover defaults bindBook starts from (no side margins, 12dp top) and
        // removes the recommend and free markers, the top, promotion and member marks, and the
        // tags.
        ConstraintLayout.LayoutParams coverParams = (ConstraintLayout.LayoutParams) binding.bookCover.getLayoutParams();
        coverParams.leftMargin = 0;
        coverParams.rightMargin = 0;
        coverParams.topMargin = DimensionPixelUtil.dip2px(getContext(), 12);
        binding.markRecommend.setVisibility(GONE);
        binding.markFree.setVisibility(GONE);
        binding.bookCover.setTopMark("");
        binding.bookCover.setPromotion(true, 0, "");
        binding.bookCover.setMemberMark(false, false);
        binding.tipFlowLayout.removeAllViews();
        binding.tipFlowLayout.setVisibility(GONE);
        binding.progress.setVisibility(VISIBLE);
        binding.progress.setProgress(progress);
        ImageLoaderUtils.with(getContext()).loadCover(cover, binding.bookCover);
    }

    public void setDeleteClickListener(OnClickListener listener) {
        binding.imgDel.setOnClickListener(listener);
    }

    public void setDownLoadClickListener(OnClickListener listener) {
        binding.imgDownload.setOnClickListener(listener);
    }


    public void setDownloadStateClickListener(OnClickListener listener) {
        binding.tvDownloadState.setOnClickListener(listener);
    }

    public void setMenuClickListener(OnClickListener listener) {
        binding.imgMenu.setOnClickListener(listener);
    }

    /**
     * The wrapper tolerates a null listener and reports every check change to the Sensors helper,
     * including changes made through setSelected.
     */
    public void setOnCheckedChangeListener(CheckedListener listener) {
        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (null != listener) {
                    listener.onChecked(isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }


    public void setOnItemClickListener(View.OnClickListener listener) {
        this.setOnClickListener(listener);
    }

    public interface CheckedListener {
        void onChecked(boolean isChecked);
    }
}
