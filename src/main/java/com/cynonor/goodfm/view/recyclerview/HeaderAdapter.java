/*
 * Wraps another RecyclerView adapter and adds header views before its items and footer views after
 * them. Positions below the header count are headers, the next wrappedAdapter.getItemCount()
 * positions are wrapped items shifted by the header count, and the rest are footers. Every header
 * and footer carries a view type; onCreateViewHolder looks the type up in those lists, wraps a
 * match in the nested ViewHolder and otherwise delegates to the wrapped adapter. A registered
 * observer re-sends the wrapped adapter's change notices with positions shifted past the headers,
 * and lifecycle callbacks are routed by holder class.
 */
package com.cynonor.goodfm.view.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * List order is display order; headers are also searched first when looking up a view type.
     */
    public final List<HeaderItem> headers = new ArrayList<>();
    public final List<HeaderItem> footers = new ArrayList<>();
    /**
     * Translates the wrapped adapter's notifications into positions of this adapter by adding the
     * header count.
     */
    public RecyclerView.AdapterDataObserver dataObserver;

    public RecyclerView.Adapter wrappedAdapter;

    public HeaderAdapter(RecyclerView.Adapter adapter) {
        dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // With 2 headers, an insert of 3 wrapped items at 0 is reported as 3 items
                // starting at position 2.
                notifyItemRangeInserted(getHeaderCount() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(getHeaderCount() + fromPosition, getHeaderCount() + toPosition);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(getHeaderCount() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(getHeaderCount() + positionStart, itemCount, payload);
            }
        };

        // A null adapter counts as zero items, leaving only headers and footers.
        wrappedAdapter = adapter;
        if (wrappedAdapter != null) {
            wrappedAdapter.registerAdapterDataObserver(dataObserver);
        }
    }

    /**
     * Gives the footer a random view type not used by any current position, then appends it.
     */
    public void addFooter(View view) {
        int viewType = generateViewType();
        addFooterWithType(view, viewType);
    }

    /**
     * The caller's viewType must differ from the wrapped adapter's types and from other headers
     * and footers, because findViewByType returns the first match. Appending triggers a full
     * refresh.
     */
    public final void addFooterWithType(View view, int viewType) {
        HeaderItem header = new HeaderItem();
        header.view = view;
        header.viewType = viewType;
        footers.add(header);
        notifyDataSetChanged();
    }

    /**
     * Headers are searched before footers and the first match wins; null means the type belongs to
     * the wrapped adapter.
     */
    public final View findViewByType(int viewType) {
        for (HeaderItem item : headers) {
            if (item.viewType == viewType) {
                return item.view;
            }
        }

        for (HeaderItem item : footers) {
            if (item.viewType == viewType) {
                return item.view;
            }
        }

        return null;
    }

    /**
     * Draws a random type between 1 and Integer.MAX_VALUE and redraws while any current position,
     * wrapped items included, reports the same type. Only types returned by getItemViewType for
     * current positions are compared, and each draw scans every position.
     */
    public final int generateViewType() {
        int count = getItemCount();
        while (true) {
            // 保证生成的数字在int正数范围内
            // 如果生成的数字已经存在视为重复然后重新生成
            int viewType = (int) (Math.random() * Integer.MAX_VALUE) + 1;
            int index;
            for (index = 0; index < count; index++) {
                if (viewType == getItemViewType(index)) {
                    break;
                }
            }
            // index reaches count only when the scan found no position with this type.
            if (index == count) {
                return viewType;
            }
        }
    }

    public int getFooterCount() {
        return footers.size();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    @Override
    public int getItemCount() {
        int wrappedItemCount = wrappedAdapter == null ? 0 : wrappedAdapter.getItemCount();
        return headers.size() + footers.size() + wrappedItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return headers.get(position).viewType;
        }

        if (isFooterPosition(position)) {
            int wrappedItemCount = wrappedAdapter == null ? 0 : wrappedAdapter.getItemCount();
            // With 2 headers, 5 wrapped items and 1 footer, position 7 maps to footer index 7 - 2
            // - 5 = 0.
            int adjPosition = position - headers.size() - wrappedItemCount;
            return footers.get(adjPosition).viewType;
        }

        int adjPosition = position - getHeaderCount();
        // 如果当前不是Header或Footer就调用原Adapter的getItemViewType()方法时，如果当前的position小于wrappedAdapter.getItemCount()，可以正常获取到有效的Item类型。
        return wrappedAdapter.getItemViewType(adjPosition);
    }


    /**
     * Makes a header or footer span every column of a staggered grid; other positions keep their
     * span. The cast requires staggered layout params, which the caller checks first.
     */
    public final void setFullSpan(RecyclerView.ViewHolder holder, int position) {

        if (!isHeaderPosition(position) && !isFooterPosition(position)) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        lp.setFullSpan(true);
    }

    public boolean isFooterPosition(int position) {
        // True when the position lies in the last getFooterCount() slots: with 8 items and 1
        // footer, position 7 gives 1 ≤ 1, position 6 gives 2 > 1. With no footers it is false for
        // every valid position.
        return (getItemCount() - position) <= getFooterCount();
    }

    public boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    public final boolean isStaggeredHolder(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        return layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (wrappedAdapter != null) {
            wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are used as given and need no binding; wrapped items are bound
        // at their shifted position.
        if (isHeaderPosition(position) || isFooterPosition(position)) {

        } else {
            int adjPosition = position - getHeaderCount();
            wrappedAdapter.onBindViewHolder(holder, adjPosition);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A header or footer type gets a new holder around the same stored View each time it is
        // created.
        View v = findViewByType(viewType);
        if (v != null) {
            return new ViewHolder(v);
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (wrappedAdapter != null) {
            wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // Holders of the nested ViewHolder class are headers or footers and use the default
        // handling; any other holder came from the wrapped adapter and goes back to it.
        if (holder instanceof ViewHolder) {
            return super.onFailedToRecycleView(holder);
        } else {
            return wrappedAdapter.onFailedToRecycleView(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolder) {
            super.onViewAttachedToWindow(holder);
        } else {
            wrappedAdapter.onViewAttachedToWindow(holder);
        }

        // Applied on each attach, using the holder's layout position, so headers and footers span
        // the full row in a staggered grid.
        if (isStaggeredHolder(holder)) {
            int position = holder.getLayoutPosition();
            setFullSpan(holder, position);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolder) {
            super.onViewDetachedFromWindow(holder);
        } else {
            wrappedAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolder) {
            super.onViewRecycled(holder);
        } else {
            wrappedAdapter.onViewRecycled(holder);
        }
    }

    /**
     * Pairs a header or footer view with its view type; the private constructor lets only
     * HeaderAdapter create entries.
     */
    public class HeaderItem {
        public View view;
        public int viewType;

        private HeaderItem() {
        }
    }

    /**
     * Holder class that marks header and footer views, which the lifecycle callbacks use to tell
     * them apart from the wrapped adapter's holders.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
