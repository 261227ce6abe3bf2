/*
 * Fills a RecyclerView with one single-line TextView for each hot-search bean, showing the bean's
 * tags in grey. setData appends to the held list or replaces it. onCreateViewHolder builds a bare
 * TextView from the context stored in the constructor. The ViewHolder constructor applies all of
 * the fixed styling once, so bindData only has to set the text and the color.
 */
package com.cynonor.shorts.ui.home.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.shorts.model.GSHomeSearchHotBean;

import java.util.ArrayList;
import java.util.List;

/**
 * banner 适配器
 */
public class GSSearchBannerAdapter extends RecyclerView.Adapter<GSSearchBannerAdapter.ViewHolder> {
    public List<GSHomeSearchHotBean> hotItems;
    public Context context;

    public GSSearchBannerAdapter(Context context) {
        this.context = context;
        this.hotItems = new ArrayList<>();
    }

    /**
     * Null or empty input returns before anything is cleared, so even with isClear true the
     * current items stay on screen. Otherwise isClear chooses between replacing and appending:
     * with 4 items held, passing 2 with isClear false leaves 6.
     */
    public void setData(List<GSHomeSearchHotBean> items, boolean isClear) {
        if (items == null || items.size() == 0) {
            return;
        }

        if (isClear) {
            hotItems.clear();
        }

        hotItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        GSHomeSearchHotBean hotBean = hotItems.get(position);
        holder.bindData(hotBean, position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        return new ViewHolder(textView);
    }


    @Override
    public int getItemCount() {
        return hotItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView;

            // Match-parent in both directions, so each text fills the whole slot the list gives
            // it.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setMaxLines(1);
            // With one line allowed, a long tag is cut and ends in an ellipsis.
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // The size is in dip rather than sp, so it does not follow the user's font scale
            // setting.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            textView.setIncludeFontPadding(false);
            TextViewUtils.setPopRegularStyle(textView);
        }

        public void bindData(@NonNull GSHomeSearchHotBean hotBean, int position) {
            // Null or empty tags set the text to "" explicitly, so a recycled view does not keep
            // the previous bean's tags.
            if (!TextUtils.isEmpty(hotBean.getTags())) {
                textView.setText(hotBean.getTags());
            } else {
                textView.setText("");
            }
            // The color is set on every bind, alongside the text.
            textView.setTextColor(Color.parseColor("#ABABAB"));
        }
    }
}
