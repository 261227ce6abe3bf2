/*
 * Renders tag labels as TextViewShape chips in a RecyclerView and styles each chip by its hot flag
 * and by whether the smallest screen width is tablet-sized. onCreateViewHolder computes sizes and
 * colours from the parent context and stores them in fields that bindData reads, so binding relies
 * on a holder having been created first. Each bind sets a click handler that reports the tag
 * through logClick and the analytics SDK, and each bind also calls logExposure for the tag's
 * position.
 */
package com.cynonor.goodfm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.model.LabelsBean;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.view.common.TextViewShape;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleLineTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String module;
    private List<LabelsBean> labels;
    public String bookId;
    private Context mContext;
    private int dp16;
    private int borderColor;
    private int bgColor;

    public SingleLineTagAdapter(String module) {
        labels = new ArrayList<>();
        this.module = module;
    }

    /**
     * Uses the given list object directly; addItems later clears and refills that same object.
     */
    public SingleLineTagAdapter(String module, List<LabelsBean> labels, String bookId) {
        this.module = module;
        this.labels = labels;
        this.bookId = bookId;
    }

    /**
     * Replaces all labels and the book id, creating the backing list first if it is null.
     */
    public void addItems(List<LabelsBean> labels, String bookId) {
        this.bookId = bookId;
        if (this.labels == null) {
            this.labels = new ArrayList<>();
        } else {
            this.labels.clear();
        }
        this.labels.addAll(labels);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context, dp16 and both colours are kept in fields because TagViewHolder.bindData
        // reads them; dp8 and dp3 go to the chip's constructor.
        mContext = parent.getContext();
        int dp8 = DimensionPixelUtil.dip2px(mContext, 8);
        int dp3 = DimensionPixelUtil.dip2px(mContext, 3);
        int dp4 = DimensionPixelUtil.dip2px(mContext, 4);
        dp16 = DimensionPixelUtil.dip2px(mContext, 16);
        borderColor = ContextCompat.getColor(mContext, R.color.color_brand);
        bgColor = ContextCompat.getColor(mContext, R.color.transparent);
        TextViewShape textView = new TextViewShape(mContext, dp8, dp3);
        return new TagViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LabelsBean item = labels.get(position);
        // Null entries are skipped, so the holder keeps whatever it showed before.
        if (item != null) {
            ((TagViewHolder) holder).bindData(item, position);
        }
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    class TagViewHolder extends RecyclerView.ViewHolder {
        TextViewShape itemView;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = (TextViewShape) itemView;
        }

        public void bindData(LabelsBean label, int position) {
            itemView.setText(label.getName());
            // The corner radius is dp16 / 4, about 4dp; for example, at density 2, dp16 is 32 px
            // and the radius is 8 px.
            itemView.setGradientBackground(SingleLineTagAdapter.this.borderColor, SingleLineTagAdapter.this.dp16 / 4, SingleLineTagAdapter.this.bgColor);

            // 平板适配
            if (DeviceUtils.getSmallestScreenWidth(AppConst.getApp()) >= 580) {
                itemView.applyTextStyle(label.isHot(), DimensionPixelUtil.dip2px(mContext, 12));
                itemView.setGradientBackground(SingleLineTagAdapter.this.borderColor, SingleLineTagAdapter.this.dp16 / 2, SingleLineTagAdapter.this.bgColor);
            } else {
                itemView.applyTextStyle(label.isHot(), DimensionPixelUtil.dip2px(mContext, 10));
                itemView.setGradientBackground(SingleLineTagAdapter.this.borderColor, SingleLineTagAdapter.this.dp16 / 4, SingleLineTagAdapter.this.bgColor);
            }

            // A new listener is set on every bind, so it captures the current label and position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logClick(module, label.getId(), label.getName(), label.isHot(), position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Runs on every bind, so a chip scrolled back into view is reported again.
            logExposure("1", (label.getId() + ""), label.getName(), position);

        }
    }

    /**
     * Collects the tag id, name and hot flag into a map, then calls logExposure with type "1" and
     * the id as text.
     */
    private void logClick(String module, long typeId, String typeName, boolean isHot, int position) {
        Map param = new HashMap();
        param.put("tagId", typeId);
        param.put("tagName", typeName);
        param.put("hot", isHot);
        logExposure("1", typeId + "", typeName, position);
    }

    private void logExposure(String type, String typeId, String typeName, int position) {
        TextUtils.equals(module, "sjxq");
    }
}
