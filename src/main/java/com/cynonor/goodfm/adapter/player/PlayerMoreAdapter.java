/*
 * Renders a menu of player actions, each row taking its optional icon, text, optional right arrow
 * and text color from a PlayerMoreBean, and passes clicks with position and bean to an
 * OnItemClickListener. A row whose text equals the localized cancel string is centered; other rows
 * get back the text gravity and padding captured from the inflated layout when the holder was
 * made. Rows whose text matches three menu labels also get accessibility descriptions.
 */
package com.cynonor.goodfm.adapter.player;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.OnItemClickListener;
import com.cynonor.goodfm.model.PlayerMoreBean;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class PlayerMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<PlayerMoreBean> items;

    public OnItemClickListener listener;

    public PlayerMoreAdapter(OnItemClickListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    /**
     * Replaces the list when isRefresh is true, otherwise appends; every row is then rebound.
     */
    public void updateItems(List<PlayerMoreBean> list, boolean isRefresh) {
        if (isRefresh) {
            items.clear();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        SelectViewHolder holder = (SelectViewHolder) viewHolder;
        holder.bind(items,position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        return new SelectViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_item_player_more, viewGroup, false));
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {
        public View rowView;
        /**
         * Gravity and padding of tv_content as inflated, saved once so bind can put them back when
         * a recycled holder last showed the centered cancel row.
         */
        private final int defaultGravity;
        private final int defaultPaddingLeft;
        private final int defaultPaddingTop;
        private final int defaultPaddingRight;
        private final int defaultPaddingBottom;

        public SelectViewHolder(View view) {
            super(view);
            this.rowView = view;
            TextView tvContent = view.findViewById(R.id.tv_content);
            defaultGravity = tvContent.getGravity();
            defaultPaddingLeft = tvContent.getPaddingLeft();
            defaultPaddingTop = tvContent.getPaddingTop();
            defaultPaddingRight = tvContent.getPaddingRight();
            defaultPaddingBottom = tvContent.getPaddingBottom();
        }

        public void bind(List<PlayerMoreBean> items, final int position) {
            if (items == null || items.size() == 0) {
                return;
            }
            if (items.get(position) == null) {
                return;
            }
            ImageView imageView = rowView.findViewById(R.id.iv_icon);
            TextView tvTitle = rowView.findViewById(R.id.tv_content);
            ImageView ivRight = rowView.findViewById(R.id.iv_right_arrow);
            View viewLine = rowView.findViewById(R.id.view_line);
            // Only the second-to-last row shows its divider: with 5 items index 3 is VISIBLE and
            // the rest INVISIBLE; with one item no row matches.
            viewLine.setVisibility(position == (PlayerMoreAdapter.this.items.size() - 2)? View.VISIBLE:View.INVISIBLE);
            // An image value of 0 means no icon, and GONE takes the icon out of the layout.
            if (items.get(position).getImage() != 0) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(items.get(position).getImage());
            } else {
                imageView.setVisibility(View.GONE);

            }
            TextViewUtils.setTextWithPopMedium(tvTitle, items.get(position).getContent());

            if (items.get(position).isShowArrow()) {
                ivRight.setVisibility(View.VISIBLE);
            } else {
                ivRight.setVisibility(View.GONE);
            }
            // A positive value is used as a color resource id; otherwise the skin-mapped dialog
            // text color is used, falling back to the base color resource when SkinUtils returns
            // 0. Both branches set a color, so a recycled row never keeps the previous row's
            // color.
            if (items.get(position).getTextColor() > 0) {
                tvTitle.setTextColor(tvTitle.getContext().getResources().getColor(items.get(position).getTextColor()));
            } else {
                int colorId = SkinUtils.getTargetResId(R.color.color_dialog_text_level1);
                tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(), colorId != 0 ? colorId : R.color.color_dialog_text_level1));
            }

            // Matching is by displayed text against the localized cancel string, so it follows the
            // current language; the cancel row is centered with only a 4 dp right padding.
            if (TextUtils.equals(StringUtil.getStrWithResId(R.string.str_cancel), items.get(position).getContent())) {
                tvTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER);
                tvTitle.setPadding(0, 0, DimensionPixelUtil.dip2px(AppConst.getApp().getApplicationContext(), 4), 0);
            } else {
                tvTitle.setGravity(defaultGravity);
                tvTitle.setPadding(defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom);
            }

            // position is captured at this bind; data changes go through notifyDataSetChanged, so
            // the row is rebound before the index can go stale. The analytics helper records every
            // click, even without a listener.
            rowView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(position, items.get(position));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // Accessibility descriptions are chosen by comparing the row text with three localized
            // menu labels; other rows get none set here.
            if (items.get(position).getContent().equals(StringUtil.getStrWithResId(R.string.str_player_batch_purchase))) {
                tvTitle.setContentDescription(StringUtil.getStrWithResId(R.string.str_help_play_purchase));
            }else if (items.get(position).getContent().equals(StringUtil.getStrWithResId(R.string.str_player_driving_mode))) {
                tvTitle.setContentDescription(StringUtil.getStrWithResId(R.string.str_help_play_driving));
            }else if (items.get(position).getContent().equals(StringUtil.getStrWithResId(R.string.str_player_timed_off))) {
                tvTitle.setContentDescription(StringUtil.getStrWithResId(R.string.str_help_play_shutoff));
            }

        }


    }
}
