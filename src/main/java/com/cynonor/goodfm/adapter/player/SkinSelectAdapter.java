/*
 * Shows a list of selectable theme options, each row a card whose background and text colour
 * depend on which theme string the item's text matches, with a checked or unchecked icon and an
 * optional description. The caller fills the public items, context and itemClickListener fields;
 * there is no constructor or setter. onBindViewHolder hands the whole list and the position to
 * SelectViewHolder.bindData, which reads the item, styles the row and wires a click. The click
 * reports the position and item back through itemClickListener and then to the SensorsData click
 * tracker.
 */
package com.cynonor.goodfm.adapter.player;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.OnItemClickListener;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.model.CommonSimpleSelectBean;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.view.SuperRelativeLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SkinSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list read directly by getItemCount and bindData; it must be assigned before the
     * RecyclerView asks for a count, and the caller must notify the adapter after changing it.
     */
    public List<CommonSimpleSelectBean> items;
    /**
     * Used for the device checks that pick the row height and for loading the unchecked icon; when
     * null, the height step is skipped and the row keeps the height from the layout.
     */
    public Context context;

    public OnItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SelectViewHolder.
        SelectViewHolder selectViewHolder = (SelectViewHolder) holder;
        selectViewHolder.bindData(items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View childView = inflater.inflate(R.layout.view_item_skin_select, parent, false);
        return new SelectViewHolder(childView);
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {
        public View contentView;

        public SelectViewHolder(View itemView) {
            super(itemView);
            contentView = itemView;
        }

        public void bindData(List<CommonSimpleSelectBean> dataItems, int position) {
            // An empty list or a null entry at this position returns early, leaving whatever the
            // recycled row showed before.
            if (null == dataItems || dataItems.size() == 0) {
                return;
            }
            if (dataItems.get(position) == null) {
                return;
            }
            SuperRelativeLayout llContent = contentView.findViewById(R.id.llContent);
            if (context != null) {
                ViewGroup.MarginLayoutParams contentParams = (ViewGroup.MarginLayoutParams) llContent.getLayoutParams();
                // Short-circuiting means isLandScreen runs only when the device is not a phone,
                // and then context must be a BaseActivity for the cast. Example: a tablet in
                // landscape gets a 60dp row, while a phone in any orientation gets 72dp.
                if (!DeviceUtils.isPhone(context) && DeviceUtils.isLandScreen((BaseActivity) context)) {
                    contentParams.height = DimensionPixelUtil.dip2px(Global.getApplication(), 60);
                } else {
                    contentParams.height = DimensionPixelUtil.dip2px(Global.getApplication(), 72);
                }
            }

            TextView tvContent = contentView.findViewById(R.id.tv_content);
            TextView tvDesc = contentView.findViewById(R.id.tv_desc);
            TextViewUtils.setTextWithPopMedium(tvContent, dataItems.get(position).getContent());
            // The theme is recognised by comparing the shown text with localized string resources,
            // so the match follows the current locale's wording. White theme gets a white card
            // with dark text, dark theme a black card with light text, follow-system a white card
            // with coloured text, and any other text falls to the last branch.
            if (TextUtils.equals(dataItems.get(position).getContent(), StringUtil.getStrWithResId(R.string.str_setting_white_theme))) {
                llContent.setSolidColor(Color.WHITE);
                tvContent.setTextColor(Color.parseColor("#15151A"));
            } else if (TextUtils.equals(dataItems.get(position).getContent(), StringUtil.getStrWithResId(R.string.str_setting_dark_theme))) {
                llContent.setSolidColor(Color.BLACK);
                tvContent.setTextColor(Color.parseColor("#F1F1F1"));
            }else if (TextUtils.equals(dataItems.get(position).getContent(), StringUtil.getStrWithResId(R.string.str_setting_follow_system_theme))) {
                llContent.setSolidColor(Color.WHITE);
                tvContent.setTextColor(Color.parseColor("#EB1450"));
            }else {
                llContent.setSolidColor(Color.parseColor("#16053D"));
                tvContent.setTextColor(Color.parseColor("#F1F1F1"));
            }
            // Checked rows show the selected icon; others get the default icon, loaded through
            // ResourcesCompat with no theme.
            if (dataItems.get(position).isChecked()) {
                ((ImageView) contentView.findViewById(R.id.iv_selected)).setImageResource(R.drawable.ic_select);
            } else {
                ((ImageView) contentView.findViewById(R.id.iv_selected)).setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_select_def, null));
            }
            // A null or empty description hides the line with GONE, so it takes no space;
            // otherwise the text is set and shown.
            if (!TextUtils.isEmpty(dataItems.get(position).getDesc())){
                tvDesc.setText(dataItems.get(position).getDesc());
                tvDesc.setVisibility(View.VISIBLE);
            } else {
                tvDesc.setVisibility(View.GONE);
            }
            // The position captured here is the one from this bind, and is used to look up the
            // item again when the row is clicked.
            llContent.setOnClickListener(v -> {
                onItemClick(position, dataItems, v);
            });


        }

        @SensorsDataInstrumented
        private void onItemClick(int position, List<CommonSimpleSelectBean> dataItems, View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, dataItems.get(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

}
