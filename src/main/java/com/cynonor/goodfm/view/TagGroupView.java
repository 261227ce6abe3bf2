package com.cynonor.goodfm.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewTagGroupBinding;
import com.cynonor.goodfm.model.GroupsBean;
import com.cynonor.goodfm.model.LabelsBean;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.view.common.TextViewShape;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the tag page (layout view_tag_group): a divider, the group's name, and its tags as
 * chips that wrap into rows. A tap on a chip opens the book list of that tag, with the group's tags
 * as the switchable tag row.
 */
public class TagGroupView extends LinearLayout {

    public ViewTagGroupBinding binding;
    public final int dp4;

    public TagGroupView(Context context) {
        this(context, null);
    }

    public TagGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        dp4 = Math.round(4 * getResources().getDisplayMetrics().density);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_tag_group, this, true);
    }

    /**
     * @param bean the group: its name and tags
     * @param pos  the group's position in the list; the first group has no divider above it
     */
    public void bindData(GroupsBean bean, int pos) {
        binding.vDivideLine.setVisibility(pos == 0 ? GONE : VISIBLE);
        binding.titleName.setText(bean.getName());
        // Cleared first so a recycled row does not keep the chips of its previous group.
        binding.tipFlowLayout.clear();
        List<LabelsBean> labels = bean.getLabels();
        if (labels == null) {
            return;
        }
        final ArrayList<LabelsBean> labelList = new ArrayList<>(labels);
        for (final LabelsBean label : labelList) {
            TextViewShape chip = new TextViewShape(getContext(), dp4 * 4, dp4 * 2);
            chip.setText(label.getName());
            chip.applyTextStyle(false, dp4 * 3);
            chip.setRoundBackground(dp4 * 4, Color.parseColor("#1A999999"));
            chip.setOnClickListener(v -> {
                if (getContext() instanceof Activity) {
                    JumpPageUtils.launchTagSearch((Activity) getContext(), "", label.getId(), label.getName(), labelList);
                }
            });
            binding.tipFlowLayout.addView(chip);
        }
    }
}
