/*
 * Lists unlock price options in two view types, ordinary rows and sub rows, and tracks one
 * selected index. setData appends or replaces rows and, while no selection exists, marks the
 * default row. A tap in either holder reaches the listener and then selectItem, which records the
 * new index so later pages keep it.
 */
package com.cynonor.shorts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.shorts.model.GSRechargeMoneyInfo;
import com.cynonor.shorts.view.recharge.GSNewRechargeUnlockItemViewStyle;
import com.cynonor.shorts.view.recharge.GSRechargeItemVipView;

import java.util.ArrayList;
import java.util.List;

public class GSRechargeUnlockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<GSRechargeMoneyInfo> items;
    public ItemCellListListener listener;
    /**
     * viewType is passed to each item view at bind time and is not the RecyclerView view type;
     * selectedIndex is -1 while nothing is selected.
     */
    public int viewType = 0,selectedIndex = -1;

    public void setData(boolean isMore, List<GSRechargeMoneyInfo> items) {
        // A null or empty list changes nothing, not even the clearing. When isMore is true, the
        // old rows are removed before the new ones are added.
        if (ListUtils.isEmpty(items)) {
            return;
        }
        if (isMore) {
            this.items.clear();
        }
        this.items.addAll(items);
        // Runs only while nothing is selected: every row is cleared except rows with
        // defaultSelected 1 that are not sub rows. The loop does not stop at a match, so
        // selectedIndex ends on the last match; if none matches it stays -1 and the scan repeats
        // on the next call.
        if(selectedIndex == -1){
            for (int i = 0; i < this.items.size(); i++) {
                if (this.items.get(i).getDefaultSelected() == 1 &&!this.items.get(i).isSubItem()) {
                    this.items.get(i).setSelect(true);
                    selectedIndex = i;
                }else {
                    this.items.get(i).setSelect(false);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Returns early on an empty list, a null info or an out-of-range position. Otherwise it marks
     * only that row and stores it in selectedIndex, which stops later setData calls from applying
     * defaults.
     */
    private void selectItem(GSRechargeMoneyInfo info, int position) {
        if (ListUtils.isEmpty(items)) {
            return;
        }

        if (info == null) {
            return;
        }

        if (position >= items.size()) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelect(i == position);
        }
        this.selectedIndex = position;
        notifyDataSetChanged();

    }


    public void setItemListener(ItemCellListListener listener) {
        this.listener = listener;
    }


    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public GSRechargeUnlockAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Sub rows get type 1 and the VIP item view, other rows type 0. onBindViewHolder casts by
        // the same test, so the two must stay in step.
        return items.get(position).isSubItem() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            ((SubStyleViewHolder) holder).bind(items.get(position), position);
        }else{
            ((NewStyleViewHolder) holder).bind(items.get(position), position);
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            GSRechargeItemVipView view = new GSRechargeItemVipView(context, 2);
            return new SubStyleViewHolder(view);
        }
        GSNewRechargeUnlockItemViewStyle view = new GSNewRechargeUnlockItemViewStyle(context, 2);
        return new NewStyleViewHolder(view);
    }


    public class NewStyleViewHolder extends RecyclerView.ViewHolder {

        public GSNewRechargeUnlockItemViewStyle view;

        public int position;

        public NewStyleViewHolder(View itemView) {
            super(itemView);
            view = (GSNewRechargeUnlockItemViewStyle) itemView;
            view.setListener(new GSNewRechargeUnlockItemViewStyle.ItemListener() {
                @Override
                public void onCountdownFinished() {

                }

                @Override
                public void onExposure(int position) {
                    // An exposure is passed on as onItemSelected.
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }
                }


                @Override
                public void onItemClick(View view, GSRechargeMoneyInfo info) {
                    // Fast repeat taps are dropped, and the row is selected only when a listener
                    // is set, after the listener hears of the click.
                    if (CheckDoubleClick.isFastDoubleClick()) {
                        return;
                    }
                    if (listener != null) {
                        listener.onItemClick(info);
                        selectItem(info, position);
                    }
                }
            });
        }

        public void bind(GSRechargeMoneyInfo info, int position) {
            // The stored position is the row the click handler, created once in the constructor,
            // selects.
            this.position = position;
            view.bindData(info, null, position, viewType);
        }
    }


    public class SubStyleViewHolder extends RecyclerView.ViewHolder {

        public GSRechargeItemVipView view;

        public int position;

        public SubStyleViewHolder(View itemView) {
            super(itemView);
            view = (GSRechargeItemVipView) itemView;
            view.setListener(new GSRechargeItemVipView.ItemListener() {
                @Override
                public void onItemClick(View view, GSRechargeMoneyInfo info) {
                    if (CheckDoubleClick.isFastDoubleClick()) {
                        return;
                    }
                    if (listener != null) {
                        listener.onItemClick(info);
                        selectItem(info, position);
                    }
                }

                @Override
                public void onExposure(int position) {
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }
                }
            });
        }

        public void bind(GSRechargeMoneyInfo info, int position) {
            // As in the ordinary holder, the stored position is what selectItem receives on a tap.
            this.position = position;
            view.bindData(info, position, viewType);
        }
    }


    public interface ItemCellListListener {

        void onItemClick(GSRechargeMoneyInfo info);

        void onItemSelected(int position);
    }
}
