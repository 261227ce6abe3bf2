/*
 * Generic RecyclerView adapter that shows an observable list through data binding: rows are
 * inflated with DataBindingUtil from the layout the subclass names, and each bind passes the row's
 * binding and item to the subclass's bindItem. While the adapter is attached to a RecyclerView, an
 * inner callback listens to the item list and turns each list change into the matching notify
 * call, so callers change the list instead of notifying the adapter. Row clicks pass through an
 * optional double-click filter before reaching the item listener, and each click that reaches the
 * handler is reported to the Sensors analytics helper.
 */
package com.cynonor.goodfm.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * M is the row item type and B the generated binding class of the row layout; the raw
 * RecyclerView.Adapter base means holders are handled as plain RecyclerView.ViewHolder.
 */
public abstract class BaseBindingAdapter<M, B extends ViewDataBinding>
        extends RecyclerView.Adapter  {

    public Context context;
    /**
     * The list shown on screen; getItemCount and onBindViewHolder read it, and each callback
     * handler replaces it with the list that reported the change.
     */
    public ObservableArrayList<M> items;
    public OnAdapterClickListener adapterClickListener;
    public OnItemClickListener itemClickListener;
    /**
     * Created once in the constructor and reused, because removeOnListChangedCallback in
     * onDetachedFromRecyclerView must receive the same instance that was added.
     */
    public ListChangedCallback listChangedCallback;

    /*Filter obvious double-clicks, default is true */
    public boolean doubleClickFilter = true;


    /**
     * RecyclerView passes 0 as viewType unless a subclass overrides getItemViewType.
     */
    @LayoutRes
    public abstract int getLayoutId(int viewType);

    public BaseBindingAdapter(Context context) {
        this.context = context;
        items = new ObservableArrayList<>();
        listChangedCallback = new ListChangedCallback();
    }

    public ObservableArrayList<M> getItems() {
        return items;
    }

    /**
     * Called on every bind, including rebinds of recycled rows, so it must set every view state
     * the row can show.
     */
    public abstract void bindItem(B binding, M item, int position);

    public void onListChanged(ObservableArrayList<M> newItems) {
        setItems(newItems);
        notifyDataSetChanged();
    }

    public void onItemRangeChanged2(ObservableArrayList<M> newItems, int positionStart, int itemCount) {
        setItems(newItems);
        notifyItemRangeChanged(positionStart, itemCount);
    }

    public void onItemRangeInserted2(ObservableArrayList<M> newItems, int positionStart, int itemCount) {
        setItems(newItems);
        notifyItemRangeInserted(positionStart, itemCount);
    }

    /**
     * Moves are reported as a full refresh because the from and to positions are not passed on.
     */
    public void onItemRangeMoved2(ObservableArrayList<M> newItems) {
        setItems(newItems);
        notifyDataSetChanged();
    }

    public void onItemRangeRemoved2(ObservableArrayList<M> newItems, int positionStart, int itemCount) {
        setItems(newItems);
        notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registration lasts only while attached; list changes made between detach and the next
        // attach produce no notify calls.
        items.addOnListChangedCallback(listChangedCallback);
    }


    /**
     * Only swaps the reference: nothing is notified, and the callback registered on attach is not
     * moved to the new list.
     */
    public void setItems(ObservableArrayList<M> newItems) {
        items = newItems;
    }

    /**
     * setDoubleFilter
     * @param filter default is true, Filter obvious double-clicks
     */
    public void setDoubleClickFilter(boolean filter) {
        this.doubleClickFilter = filter;
    }

    public void setAdapterClickListener(OnAdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Each override forwards the sender to an adapter method, so a subclass can change how a kind
     * of list change is applied by overriding that method.
     */
    public class ListChangedCallback extends
            ObservableList.OnListChangedCallback<ObservableArrayList<M>> {

        @Override
        public void onChanged(ObservableArrayList<M> sender) {
            onListChanged(sender);
        }

        @Override
        public void onItemRangeChanged(ObservableArrayList<M> sender,
                                       int positionStart, int itemCount) {
            onItemRangeChanged2(sender, positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableArrayList<M> sender,
                                        int positionStart, int itemCount) {
            onItemRangeInserted2(sender, positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableArrayList<M> sender,
                                     int fromPosition, int toPosition, int itemCount) {
            onItemRangeMoved2(sender);
        }

        @Override
        public void onItemRangeRemoved(ObservableArrayList<M> sender,
                                       int positionStart, int itemCount) {
            onItemRangeRemoved2(sender, positionStart, itemCount);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getBinding finds a binding only because onCreateViewHolder inflated the row through
        // DataBindingUtil.
        B itemBinding = DataBindingUtil.getBinding(holder.itemView);
        bindItem(itemBinding, items.get(position), position);

        // A new listener is set on each bind, replacing the one left on a recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (doubleClickFilter) {
                    // A fast second tap is still tracked, but the item listener is skipped.
                    if (CheckDoubleClick.isFastDoubleClick()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                }

                if (itemClickListener != null) {
                    // The position is read at click time, not taken from onBindViewHolder, because
                    // inserts or removals after binding shift it; for example a row bound at 3
                    // reports 4 after an insert at 0. It is -1 when the holder is no longer bound,
                    // hence the range check.
                    int postion = holder.getBindingAdapterPosition();
                    if(postion >= 0 && postion < getItemCount()){
                        itemClickListener.onItemClick(v, postion, getItems().get(postion));
                    }
                }

                // Reached whether or not an item listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        B baseBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(context), getLayoutId(viewType), parent, false);
        // The holder keeps no binding reference; onBindViewHolder recovers it from itemView.
        RecyclerView.ViewHolder viewHolder = new BaseBindingViewHolder(baseBinding.getRoot());
        return viewHolder;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Pairs with the registration in onAttachedToRecyclerView.
        items.removeOnListChangedCallback(listChangedCallback);
    }
}
