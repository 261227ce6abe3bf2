/*
 * Shows one book-related station letter in an inflated data-binding layout. Construction inflates
 * the layout, records the cover width the layout sets, and applies fonts to the text views. `bind`
 * then fills the views from a `StationLetterItemInfo`: the publish time, the unread dot, whether
 * the content row shows, the book block taken from the extend object, and the optional button. It
 * also reports an unread "NONE" letter as read, and logs an exposure for the given position.
 */
package com.cynonor.goodfm.view.letter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewItemStationLetterBookBinding;
import com.cynonor.goodfm.model.StationLetterItemInfo;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;

public class StationLetterBookItemView extends ConstraintLayout {
    public ViewItemStationLetterBookBinding binding;
    /**
     * Cover width from the layout XML, read once after inflation, so `bind` can put it back after
     * a type-5 book has narrowed the cover to 42dp.
     */
    private int coverWidth;

    public StationLetterBookItemView(@NonNull Context context) {
        super(context);
        initView();
    }

    public StationLetterBookItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_item_station_letter_book, this, true);
        // Has to run after `inflate`, because `ivCover` and its layout params only exist once the
        // binding has been created.
        coverWidth = binding.ivCover.getLayoutParams().width;

        TextViewUtils.setPopMediumStyle(binding.tvBookName);
        TextViewUtils.setPopRegularStyle(binding.tvLetterContent);
        TextViewUtils.setEcaRegularStyle(binding.tvPlayTimes);
        TextViewUtils.setPopSemiBold(binding.tvButton);
        TextViewUtils.setEcaRegularStyle(binding.tvPublishTime);
    }

    public void bind(StationLetterItemInfo info, int position) {
        binding.setModel(info);

        binding.tvPublishTime.setText(TimeUtils.getWaitData(info.getPublishTimestamp()));
        // The dot is hidden when the letter is already read or its action type is "NONE". For an
        // unread "NONE" letter (readed 0), readed is set to 1 locally before `updateReadStatus` is
        // called. A later bind of the same info therefore sees readed 1 and does not report it
        // again. An unread letter with any other action type keeps the dot and is not reported.
        if (info.getReaded() == 1 || "NONE".equals(info.getActionType())) {
            binding.letterDot.setVisibility(GONE);
            if (info.getReaded() == 0) {
                info.setReaded(1);
                StationLetterItemViewHelper.updateReadStatus(info.getId());
            }
        } else {
            binding.letterDot.setVisibility(VISIBLE);
        }

        if (TextUtils.isEmpty(info.getContent())) {
            binding.tvLetterContent.setVisibility(GONE);
        } else {
            binding.tvLetterContent.setVisibility(VISIBLE);
        }

        if (null != info.getExtendObj()) {
            binding.tvBookName.setText(info.getExtendObj().getBookName());
            int defaultImg;
            // Book type 5 uses the gs placeholder and a 42dp cover, hides the rating bar, and
            // shows the first `typeTwoNames` entry as a tag when that list has entries. Other
            // types restore the stored width and show the rating.
            if (info.getExtendObj().getBookType() == 5) {
                defaultImg = R.drawable.default_cover_gs;
                MarginLayoutParams lp = (MarginLayoutParams) binding.ivCover.getLayoutParams();
                lp.width = DimensionPixelUtil.dip2px(42);
                binding.ratingBar.setVisibility(GONE);
                if (ListUtils.isNotEmpty(info.getExtendObj().getTypeTwoNames())) {
                    TextViewUtils.setPopRegularStyle(binding.tvTagNameOrRateValue);
                    binding.tvTagNameOrRateValue.setText(info.getExtendObj().getTypeTwoNames().get(0));
                }
            } else {
                defaultImg = R.drawable.default_cover;
                MarginLayoutParams lp = (MarginLayoutParams) binding.ivCover.getLayoutParams();
                lp.width = coverWidth;
                binding.ratingBar.setVisibility(VISIBLE);
                TextViewUtils.setEcaRegularStyle(binding.tvTagNameOrRateValue);
                binding.tvTagNameOrRateValue.setText(String.valueOf(info.getExtendObj().getRatings()));
                // The rating is halved for the bar. A rating of 8 shows "8" as text and calls
                // `setRating(4.0)`.
                binding.ratingBar.setRating((float) info.getExtendObj().getRatings() / 2f);
            }
            ImageLoaderUtils.with(getContext()).displayImageWithPlaceholder(info.getExtendObj().getImg(), binding.ivCover, defaultImg);
            // `str_plays` is a format string, filled with the already-formatted view count from
            // the extend object.
            String plays = String.format(StringUtil.getStrWithResId(R.string.str_plays), info.getExtendObj().getViewCountDisplay());
            binding.tvPlayTimes.setText(plays);


            // Null or empty button text removes the button (GONE) and makes the divider INVISIBLE,
            // so the divider still takes its space.
            if (TextUtils.isEmpty(info.getExtendObj().getBtnText())) {
                binding.line.setVisibility(INVISIBLE);
                binding.tvButton.setVisibility(GONE);
            } else {
                binding.line.setVisibility(VISIBLE);
                binding.tvButton.setVisibility(VISIBLE);
                binding.tvButton.setText(info.getExtendObj().getBtnText());
            }
        }

        // Runs on every bind, including rebinds of the same letter.
        StationLetterItemViewHelper.logExposure(info, position);
    }
}
