/*
 * Lists options as rows with a title, an optional description and a radio icon showing whether
 * each option is checked, and reports row clicks to an OnItemClickListener with the position and
 * the bean. updateItems replaces or extends the list and rebinds everything; each bind looks up
 * the row's views, fills them, and on screens that are not very tall tightens the vertical
 * margins.
 */
package com.cynonor.goodfm.adapter.player;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.OnItemClickListener;
import com.cynonor.goodfm.model.CommonSimpleSelectBean;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CommonSimpleSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<CommonSimpleSelectBean> items;

    public OnItemClickListener listener;

    public CommonSimpleSelectAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
    }

    /**
     * With isRefresh false the new items are appended after the current ones; list must not be
     * null.
     */
    public void updateItems(List<CommonSimpleSelectBean> list, boolean isRefresh) {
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


    /**
     * The second parameter is the view type despite its name; there is only one row layout, so it
     * is not read.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        return new SelectViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_item_simple_select, viewGroup, false));
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {
        public View rowView;

        public SelectViewHolder(View view) {
            super(view);
            this.rowView = view;
        }

        /**
         * items here is the list passed from onBindViewHolder, which is the adapter's own list, so
         * the divider test against the adapter's size agrees with it.
         */
        public void bind(List<CommonSimpleSelectBean> items, final int position) {
            if (items == null || items.size() == 0) {
                return;
            }
            if (items.get(position) == null) {
                return;
            }
            TextView tvTitle = rowView.findViewById(R.id.tv_content);
            TextView tvDesc = rowView.findViewById(R.id.tv_desc);
            View viewLine = rowView.findViewById(R.id.view_line);
            // The divider is hidden only under the last row: with 4 items, index 3 is INVISIBLE
            // and indices 0 to 2 show it. INVISIBLE keeps the line's space, so row heights stay
            // equal.
            viewLine.setVisibility(position == (CommonSimpleSelectAdapter.this.items.size() - 1)? View.INVISIBLE:View.VISIBLE);
            TextViewUtils.setTextWithPopMedium(tvTitle,items.get(position).getContent());
            if (items.get(position).isChecked()) {
                ImageView imageView = rowView.findViewById(R.id.iv_selected);
                imageView.setImageResource(R.drawable.ic_radio_select_yellow);
            } else {
                ImageView imageView = rowView.findViewById(R.id.iv_selected);
                imageView.setImageResource(R.drawable.ic_radio_def);
            }
            // An empty or null description is hidden with GONE, so the row keeps no gap for it.
            if(!TextUtils.isEmpty(items.get(position).getDesc())){
                tvDesc.setText(items.get(position).getDesc());
                tvDesc.setVisibility(View.VISIBLE);
            }else{
                tvDesc.setVisibility(View.GONE);
            }

            // Height over width is a float division: 1920/1080 gives about 1.78, under the
            // threshold, so margins shrink to 8, 8 and 4 dp; 2340/1080 gives about 2.17, so the
            // layout's own margins stay. The ratio is the same for every row, so a recycled holder
            // never needs them restored.
            float screenSize = 1.8888888F;
            float screenCur = (float) DeviceUtils.getHeightReturnInt() / DeviceUtils.getWidthReturnInt();
            if (screenSize >= screenCur) {// aspect ratio at most about 17:9
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvTitle.getLayoutParams();
                layoutParams.topMargin = DimensionPixelUtil.dip2px(context.getApplicationContext(), 8);
                tvTitle.setLayoutParams(layoutParams);
                layoutParams = (ConstraintLayout.LayoutParams) viewLine.getLayoutParams();
                layoutParams.topMargin = DimensionPixelUtil.dip2px(context.getApplicationContext(), 8);
                viewLine.setLayoutParams(layoutParams);
                layoutParams = (ConstraintLayout.LayoutParams) tvDesc.getLayoutParams();
                layoutParams.topMargin = DimensionPixelUtil.dip2px(context.getApplicationContext(), 4);
                tvDesc.setLayoutParams(layoutParams);
            }


            // position is captured at this bind; every data change calls notifyDataSetChanged, so
            // rows are rebound and the captured index matches the list. The click goes to the
            // analytics helper whether or not a listener is set.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, items.get(position));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }


    }
}
