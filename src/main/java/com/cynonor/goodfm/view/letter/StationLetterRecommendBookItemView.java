/*
 * Shows a station letter recommending a book: a title clamped to two lines with an expand icon,
 * plus a book block, an unread dot and an optional button. `bind` sets the publish time and read
 * state, sets the title, and either shows it in full (when the info's expand flag is set) or
 * clamps it and posts `updateExpandVisibility` to run after layout. `onExpandClick` stores the
 * expanded state on the info object. `bind` then fills the cover, rating or tag, play count and
 * button from the extend object, and logs an exposure.
 */
package com.cynonor.goodfm.view.letter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewItemStationLetterRecommendBookBinding;
import com.cynonor.goodfm.model.StationLetterItemInfo;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class StationLetterRecommendBookItemView  extends ConstraintLayout {
    public ViewItemStationLetterRecommendBookBinding binding;
    /**
     * Cover width as inflated from the layout, kept so non-type-5 books get it back after a type-5
     * book set the cover to 42dp.
     */
    private int defaultCoverWidth;

    public StationLetterRecommendBookItemView(@NonNull Context context) {
        super(context);
        initView();
    }

    public StationLetterRecommendBookItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_item_station_letter_recommend_book, this, true);
        // Read right after inflation, before `bind` can change the cover's layout params.
        defaultCoverWidth = binding.ivCover.getLayoutParams().width;

        TextViewUtils.setPopMediumStyle(binding.tvBookName);
        TextViewUtils.setPopSemiBold(binding.tvTitle);
        TextViewUtils.setEcaRegularStyle(binding.tvPlayTimes);
        TextViewUtils.setPopSemiBold(binding.tvButton);
        TextViewUtils.setEcaRegularStyle(binding.tvPublishTime);

    }

    /**
     * Checks the title only after it has a layout. It shows `ivExpand` when the last visible line
     * is ellipsized or the title spans more than the fixed limit of 2 lines. The 2 here must match
     * the `setMaxLines(2)` call in `bind`.
     */
    private void updateExpandVisibility() {
        if (binding.tvTitle.getLayout() != null){
            // 判断是否有文字被...
            boolean hasEllipsis = binding.tvTitle.getLayout()
                    .getEllipsisCount(binding.tvTitle.getLineCount() - 1) > 0 || binding.tvTitle.getLineCount() > 2;
            if (hasEllipsis) {
                // 文字超过2行，就可以折叠
                binding.ivExpand.setVisibility(View.VISIBLE);
            }else {
                // 不超过2行，就隐藏
                binding.ivExpand.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the whole title and records `expand` on the info, so rebinding the same info keeps it
     * expanded. It then hides the icon and reports the click to Sensors Data analytics.
     */
    @SensorsDataInstrumented
    private void onExpandClick(StationLetterItemInfo info,View view) {
        binding.tvTitle.setMaxLines(Integer.MAX_VALUE);
        info.setExpand(true);
        binding.ivExpand.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void bind(StationLetterItemInfo info, int position) {
        binding.setModel(info);
        binding.tvPublishTime.setText(TimeUtils.getWaitData(info.getPublishTimestamp()));
        // A read letter or an action type of "NONE" hides the dot. An unread "NONE" letter is
        // marked read locally and reported once through `updateReadStatus`; other unread letters
        // keep the dot and are not reported.
        if (info.getReaded() == 1 || "NONE".equals(info.getActionType())) {
            binding.letterDot.setVisibility(GONE);
            if (info.getReaded() == 0) {
                info.setReaded(1);
                StationLetterItemViewHelper.updateReadStatus(info.getId());
            }
        } else {
            binding.letterDot.setVisibility(VISIBLE);
        }
        binding.tvTitle.setText(info.getTitle());

        // An expanded title has no line limit and no icon. A collapsed one gets 2 lines, a click
        // listener, and a posted check, because the title has no layout until the next layout
        // pass.
        if(info.isExpand()){
            binding.tvTitle.setMaxLines(Integer.MAX_VALUE);
            binding.ivExpand.setVisibility(GONE);
        }else {
            binding.tvTitle.setMaxLines(2);
            binding.tvTitle.post(() -> updateExpandVisibility());
            binding.ivExpand.setOnClickListener(v -> onExpandClick(info,v));
        }
        if (null != info.getExtendObj()) {
            binding.tvBookName.setText(info.getExtendObj().getBookName());
            int defaultImg;
            // Type 5 gets the gs placeholder, a 42dp cover, no rating bar, and the first
            // `typeTwoNames` entry as its tag when the list has entries. Other types restore
            // `defaultCoverWidth` and show the rating text and bar.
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
                lp.width = defaultCoverWidth;
                binding.ratingBar.setVisibility(VISIBLE);
                TextViewUtils.setEcaRegularStyle(binding.tvTagNameOrRateValue);
                binding.tvTagNameOrRateValue.setText(String.valueOf(info.getExtendObj().getRatings()));
                // The bar receives half the rating value: a rating of 7 sets 3.5.
                binding.ratingBar.setRating((float) info.getExtendObj().getRatings() / 2f);
            }
            ImageLoaderUtils.with(getContext()).displayImageWithPlaceholder(info.getExtendObj().getImg(), binding.ivCover, defaultImg);
            // The display view count is placed into the `str_plays` format string.
            String plays = String.format(StringUtil.getStrWithResId(R.string.str_plays), info.getExtendObj().getViewCountDisplay());
            binding.tvPlayTimes.setText(plays);


            // Without button text, the button is GONE and the divider turns INVISIBLE, keeping its
            // space.
            if (TextUtils.isEmpty(info.getExtendObj().getBtnText())) {
                binding.line.setVisibility(INVISIBLE);
                binding.tvButton.setVisibility(GONE);
            } else {
                binding.line.setVisibility(VISIBLE);
                binding.tvButton.setVisibility(VISIBLE);
                binding.tvButton.setText(info.getExtendObj().getBtnText());
            }
        }

        // Exposure is logged on every bind, whatever branch was taken above.
        StationLetterItemViewHelper.logExposure(info, position);
    }
}
