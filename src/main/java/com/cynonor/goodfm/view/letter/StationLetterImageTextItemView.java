/*
 * Shows a station letter with a title, body text, optional banner image, optional button and
 * optional expiration time, and lets a clamped body be expanded. `bind` fills the views and,
 * unless the info's expand flag is set, clamps the body to `maxLines`. It then posts
 * `updateExpandVisibility`, which decides after layout whether the expand icon shows.
 * `onExpandClick` lifts the clamp and stores the expanded state on the info object. `maxLines` is
 * shared state: `bind` writes it, and the posted check reads it.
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
import com.cynonor.goodfm.databinding.ViewItemStationLetterImageTextBinding;
import com.cynonor.goodfm.model.StationLetterItemInfo;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class StationLetterImageTextItemView extends ConstraintLayout {
    public ViewItemStationLetterImageTextBinding binding;


    public StationLetterImageTextItemView(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Line limit for the collapsed body. `bind` sets it to 3, or to 2 when the banner image is
     * shown, and `updateExpandVisibility` reads it later from a posted runnable.
     */
    public int maxLines = 3;

    public StationLetterImageTextItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_item_station_letter_image_text, this, true);


        TextViewUtils.setPopSemiBold(binding.tvTitle);
        TextViewUtils.setPopRegularStyle(binding.tvLetterContent);
        TextViewUtils.setPopRegularStyle(binding.tvLetterTime);
        TextViewUtils.setPopSemiBold(binding.tvButton);
        TextViewUtils.setEcaRegularStyle(binding.tvPublishTime);
    }

    public void bind(StationLetterItemInfo info, int position) {
        binding.setModel(info);

        binding.tvPublishTime.setText(TimeUtils.getWaitData(info.getPublishTimestamp()));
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
        // Reset to 3 before the image check, so a value of 2 from an earlier bind with a banner
        // does not carry over.
        maxLines = 3;

        if (null != info.getExtendObj()) {
            if (TextUtils.isEmpty(info.getExtendObj().getBtnText())) {
                binding.line.setVisibility(INVISIBLE);
                binding.tvButton.setVisibility(GONE);
            } else {
                binding.line.setVisibility(VISIBLE);
                binding.tvButton.setVisibility(VISIBLE);
                binding.tvButton.setText(info.getExtendObj().getBtnText());
            }
            if (TextUtils.isEmpty(info.getExtendObj().getImg())) {
                binding.ivBigCover.setVisibility(GONE);
            }else {
                maxLines = 2;
                binding.ivBigCover.setVisibility(VISIBLE);
                ImageLoaderUtils.with(getContext()).displayImageWithPlaceholder(info.getExtendObj().getImg(), binding.ivBigCover,
                        R.drawable.ic_default_banner_319_140);
            }
        } else {
            // Without an extend object, the button, divider and banner are all hidden.
            binding.line.setVisibility(INVISIBLE);
            binding.tvButton.setVisibility(GONE);
            binding.ivBigCover.setVisibility(GONE);
        }

        binding.tvLetterContent.setText(info.getContent());

        if(info.isExpand()){
            binding.tvLetterContent.setMaxLines(Integer.MAX_VALUE);
            binding.ivExpand.setVisibility(GONE);
        }else {
            binding.tvLetterContent.setMaxLines(maxLines);
            // Posted rather than called directly: `getLayout()` can be null until the TextView has
            // been laid out with its new text and line limit.
            binding.tvLetterContent.post(() -> updateExpandVisibility());
            // The listener is set only in the collapsed branch. In the expanded branch the icon is
            // GONE, so it cannot be tapped.
            binding.ivExpand.setOnClickListener(v -> onExpandClick(info,v));
        }

        // The expiration row shows only for a positive timestamp; 0 or a negative value hides it.
        if (info.getExpirationTimestamp() > 0) {
            binding.tvLetterTime.setText(String.format(StringUtil.getStrWithResId(R.string.str_expiration_time), TimeUtils.getFormatDate(info.getExpirationTimestamp(), "yyyy-MM-dd HH:mm:ss")));
            binding.tvLetterTime.setVisibility(View.VISIBLE);
        } else {
            binding.tvLetterTime.setVisibility(View.GONE);
        }
        StationLetterItemViewHelper.logExposure(info, position);
    }

    /**
     * Lifts the line limit and sets `expand` on the info, so any later bind of the same info takes
     * the expanded branch. It then hides the icon and reports the click to Sensors Data analytics.
     */
    @SensorsDataInstrumented
    public final void onExpandClick(StationLetterItemInfo info,View view) {
        binding.tvLetterContent.setMaxLines(Integer.MAX_VALUE);
        info.setExpand(true);
        binding.ivExpand.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Does nothing while the TextView has no layout. The first test catches an ellipsized last
     * line; the second catches a layout holding more lines than `maxLines`. For example, with
     * `maxLines` 2 and a body laid out as 5 lines, either test makes the icon visible.
     */
    public final void updateExpandVisibility() {
        if (binding.tvLetterContent.getLayout() != null){
            // 判断是否有文字被...
            boolean hasEllipsis = binding.tvLetterContent.getLayout()
                    .getEllipsisCount(binding.tvLetterContent.getLineCount() - 1) > 0 || binding.tvLetterContent.getLineCount() > maxLines;
            if (hasEllipsis) {
                // 文字超过maxLines，就可以折叠
                binding.ivExpand.setVisibility(View.VISIBLE);
            }else {
                // 不超过maxLines，就隐藏
                binding.ivExpand.setVisibility(View.GONE);
            }
        }
    }
}
