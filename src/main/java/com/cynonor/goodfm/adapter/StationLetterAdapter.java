/*
 * Lists station letter items, choosing one of three item views from each item's letter type and
 * forwarding taps to a single OnItemClickListener. replaceItems appends to or replaces the
 * adapter-owned items list, then refreshes every row. Each holder installs a fresh click listener
 * on every bind, capturing that bind's item and position.
 */
package com.cynonor.goodfm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.StationLetterItemInfo;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.view.letter.StationLetterBookItemView;
import com.cynonor.goodfm.view.letter.StationLetterImageTextItemView;
import com.cynonor.goodfm.view.letter.StationLetterRecommendBookItemView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class StationLetterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Created empty in the constructor and only changed in place by replaceItems, so it is not
     * null afterwards.
     */
    public List<StationLetterItemInfo> items = null;

    public OnItemClickListener itemClickListener;

    public StationLetterAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * With refresh false the new items are appended; with true they replace the old ones. A null
     * or empty list still causes a full refresh, so replaceItems(null, true) empties the list on
     * screen.
     */
    public void replaceItems(List<StationLetterItemInfo> items, boolean refresh) {
        if (refresh) {
            this.items.clear();
        }
        if (ListUtils.isNotEmpty(items)) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(items)) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The letter type is used directly as the view type; onCreateViewHolder recognises 2, 9
        // and 10 and gives any other type the image-text view.
        return items.get(position).getLetterType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always returns one of these three holder classes, so every row is
        // bound.
        if(holder instanceof BookItemViewHolder) {
            ((BookItemViewHolder)holder).bind(items.get(position), position);
        } else if (holder instanceof RecommendBookItemViewHolder) {
            ((RecommendBookItemViewHolder)holder).bind(items.get(position), position);
        } else if(holder instanceof ImageTextItemViewHolder) {
            ((ImageTextItemViewHolder)holder).bind(items.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Views are built with the context passed to the constructor, not the parent's context.
        if (viewType == 2) {
            return new BookItemViewHolder(
                    new StationLetterBookItemView(context));
        } else if (viewType == 9) {
            return new RecommendBookItemViewHolder(
                    new StationLetterRecommendBookItemView(context));
        } else if (viewType == 10) {
            return new ImageTextItemViewHolder(
                    new StationLetterImageTextItemView(context));
        }

        // Unknown letter types fall back to the image-text view, so every item still gets a row.
        return new ImageTextItemViewHolder(
                new StationLetterImageTextItemView(context));
    }

    public class BookItemViewHolder extends RecyclerView.ViewHolder {
        public StationLetterBookItemView bookView;

        public BookItemViewHolder(@NonNull View itemView) {
            super(itemView);
            bookView = (StationLetterBookItemView)itemView;
        }

        public void bind(StationLetterItemInfo info, int position) {
            // The new listener replaces the one from any earlier bind, so a recycled view reports
            // only the item it currently shows.
            bookView.bind(info, position);
            bookView.setOnClickListener((v) -> {
                if(itemClickListener != null) {
                    // position is the position at bind time. replaceItems refreshes every row, so it is
                    // rebound after each change.
                    itemClickListener.onItemClick(info, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public class RecommendBookItemViewHolder extends RecyclerView.ViewHolder {
        public StationLetterRecommendBookItemView recommendBookView;

        public RecommendBookItemViewHolder(@NonNull View itemView) {
            super(itemView);
            recommendBookView = (StationLetterRecommendBookItemView)itemView;
        }

        public void bind(StationLetterItemInfo info, int position) {
            recommendBookView.bind(info, position);
            // Same rebinding rule as the book item holder: the listener captures this bind's info
            // and position.
            recommendBookView.setOnClickListener(v -> {
                if(itemClickListener != null) {
                    itemClickListener.onItemClick(info, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public class ImageTextItemViewHolder extends RecyclerView.ViewHolder {
        public StationLetterImageTextItemView imageTextView;

        public ImageTextItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imageTextView = (StationLetterImageTextItemView)itemView;
        }

        public void bind(StationLetterItemInfo info, int position) {
            imageTextView.bind(info, position);
            // Same rebinding rule as the book item holder: the listener captures this bind's info
            // and position.
            imageTextView.setOnClickListener(v -> {
                if(itemClickListener != null) {
                    itemClickListener.onItemClick(info, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * pos is the adapter position captured when the row was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(StationLetterItemInfo info, int pos);
    }
}
