/*
 * Lists the pay-way options and keeps one selected pay type id, which every tile receives when
 * bound. addItems sets both the id and the rows. A tile tap replaces the id with that tile's id,
 * redraws all tiles so the highlight moves, and then informs the listener. changeTheme only forces
 * that redraw.
 */
package com.cynonor.goodfm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.PayTypeVo;
import com.cynonor.goodfm.view.recharge.PayTypeItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pay-way tiles on the recharge page. The tile whose id equals the selected pay type is
 * highlighted; a tap selects that tile and reports it to the cell listener.
 */
public class PayWayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<PayTypeVo> mList = new ArrayList<>();
    /**
     * Overwritten by every addItems call, even an append, and by every tap.
     */
    private String selectPayType;
    private ItemCellListListener mListener;

    public PayWayAdapter(Context context) {
        mContext = context;
    }

    public interface ItemCellListListener {
        void setClick(View itemView, PayTypeVo payTypeVo);
    }

    public void setItemCellListListener(ItemCellListListener listener) {
        this.mListener = listener;
    }

    public void addItems(List<PayTypeVo> list, boolean clear, String selectPayType) {
        // Set before the clear check, so an append with clear false still moves the highlight to
        // the given id.
        this.selectPayType = selectPayType;
        if (clear) {
            mList.clear();
        }
        // A null list still updates the selection and, with clear, empties the tiles.
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Only requests a full rebind; the rows and the selection stay as they are.
     */
    public void changeTheme() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PayTypeViewHolder(new PayTypeItemView(mContext));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PayTypeViewHolder) holder).payTypeItemView.bindData(mList.get(position), position, selectPayType);
    }

    public class PayTypeViewHolder extends RecyclerView.ViewHolder {
        public PayTypeItemView payTypeItemView;

        PayTypeViewHolder(@NonNull PayTypeItemView itemView) {
            super(itemView);
            payTypeItemView = itemView;
            // Set once per holder at creation, not per bind; it reads the adapter's fields at tap
            // time, so it sees the current selection and listener.
            payTypeItemView.setListener(new PayTypeItemView.ItemListener() {
                @Override
                public void onItemClick(View view, PayTypeVo payType) {
                    // The selection is updated and redrawn before the listener runs, so the
                    // listener is called with the list already highlighting the tapped tile.
                    selectPayType = payType.getId();
                    notifyDataSetChanged();
                    if (mListener != null) {
                        mListener.setClick(view, payType);
                    }
                }
            });
        }
    }
}
