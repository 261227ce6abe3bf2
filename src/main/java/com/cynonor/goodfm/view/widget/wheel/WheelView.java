/*
 * A picker widget that hosts a RecyclerView of blank rows and lets the decoration draw all text on
 * a 3D wheel. Construction reads XML attributes and then builds the list, layout manager, snap
 * helper, WheelViewAdapter, SimpleWheelDecoration and scroll listener once. A caller's
 * WheelAdapter is wrapped by WheelViewAdapter, which adds visibleItemCount blank rows at each end.
 * Its data changes reach the list through DataObserver. Selection and clicks both rely on
 * decoration.currentIndex, which the decoration refreshes on every draw.
 */
package com.cynonor.goodfm.view.widget.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import util.LayoutUtils;

import com.cynonor.goodfm.R;

/**
 * A wheel view could be used as date picker, time picker, select view, etc
 */
public class WheelView extends FrameLayout {

    /**
     * Content supplied by the caller. Indexes count content items only; WheelViewAdapter adds the
     * blank rows at the ends.
     */
    public abstract static class WheelAdapter {

        public DataSetObserver observer;

        /**
         * @return total size of content items
         */
        public abstract int getItemCount();

        /**
         * @param index range [0, getItemCount())
         */
        public abstract String getItemText(int index);

        public void setObserver(DataSetObserver observer) {
            synchronized (this) {
                this.observer = observer;
            }
        }
    }

    /**
     * Both change and invalidation trigger a full rebind of the list. The private constructor
     * means only WheelView creates it, in setAdapter.
     */
    public class DataObserver extends DataSetObserver {

        private DataObserver() {}

        @Override
        public void onChanged() {
            notifyDataChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataChanged();
        }
    }

    public interface OnItemClickListener {
        /**
         * @param index range [0, itemCount)
         */
        void onItemClick(WheelView view, int index);
    }

    public interface OnItemSelectedListener {
        /**
         * @param index range [0, itemCount)
         */
        void onItemSelected(WheelView view, int index);
    }

    public RecyclerView recyclerView;

    public WheelViewAdapter viewAdapter;

    public WheelAdapter adapter;
    public DataObserver dataObserver;

    public LinearLayoutManager layoutManager;
    public WheelDecoration decoration;

    public WheelItemClickListener clickListener;
    public OnItemClickListener itemClickListener;

    public OnItemSelectedListener itemSelectedListener;

    public int textColor = Color.BLACK;
    public int selectedTextColor = Color.RED;
    public int dividerColor = Color.BLACK;
    public float textSize = 36;
    public int visibleItemCount = 3;
    public int itemSize = 90;
    public int dividerLength = 90;
    public int orientation = RecyclerView.VERTICAL;
    public int gravity = 2;

    public int notifiedPosition = -1;
    public int selectedPosition = -1;

    public WheelView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * @param index range [0, totalSize)
     */
    public void setCurrentItem(int index) {
        // Puts adapter position index at the start edge. In a window of 2 * v + 1 rows, the center
        // row is then position index + v, which is content item index. Example with v 3: index 2
        // puts position 5 in the center, which shows content item 2.
        layoutManager.scrollToPositionWithOffset(index, 0);
    }

    /**
     * @return range [0, length)
     */
    public int getCurrentItem() {
        // Counts the blank rows too: content count plus 2 * visibleItemCount.
        int totalCount = layoutManager.getItemCount();
        int index = decoration.currentIndex;
        if (index >= totalCount) return 0;
        // Indexes past the last content item are clamped to the last item. Example with v 3 and 10
        // items: totalCount is 16, so an index of 12 returns 9. An index of -1 is returned as it
        // is.
        if (index >= totalCount - visibleItemCount * 2) return totalCount - visibleItemCount * 2 - 1;
        return index;
    }

    public void setAdapter(WheelAdapter adapter) {
        if (this.adapter != null) {
            // The previous adapter is detached first so its changes no longer rebind this list.
            // Passing null only detaches it, and viewAdapter keeps its previous content.
            this.adapter.setObserver(null);
        }

        this.adapter = adapter;

        if (adapter != null) {
            if (dataObserver == null) {
                dataObserver = new DataObserver();
            }
            this.adapter.setObserver(dataObserver);

            // Resetting both positions means the first selection after the content changes is
            // reported even if its index is unchanged.
            selectedPosition = -1;
            notifiedPosition = -1;
            viewAdapter.wheelAdapter = adapter;
            viewAdapter.notifyDataSetChanged();
        }
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        if (clickListener == null) {
            // The touch listener is created and registered once; later calls only replace the
            // callback it forwards to.
            clickListener = new WheelItemClickListener(getContext()) {
                @Override
                public void onItemClick(int position) {
                    // Converts the adapter position into a content index, and reports the click
                    // only when the tapped row is the centered one. Example with v 3: a tap on
                    // position 5 is item 2 and is reported only if getCurrentItem() is 2.
                    int index = position - visibleItemCount;
                    if (itemClickListener != null && index == getCurrentItem()) {
                        itemClickListener.onItemClick(WheelView.this, index);
                    }
                }
            };
            recyclerView.addOnItemTouchListener(clickListener);
        }
        itemClickListener = onItemClickListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        itemSelectedListener = onItemSelectedListener;
    }

    public final void notifyDataChanged() {
        viewAdapter.notifyDataSetChanged();
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WheelView);

            // The typed array is read by raw attribute index, with the field defaults above as
            // fallbacks.
            visibleItemCount = typedArray.getInt(4, visibleItemCount);
            textColor = typedArray.getColor(7, textColor);
            selectedTextColor = typedArray.getColor(8, selectedTextColor);
            dividerColor = typedArray.getColor(1, dividerColor);
            textSize = typedArray.getDimension(9, textSize);
            itemSize = typedArray.getDimensionPixelOffset(5, itemSize);
            dividerLength = typedArray.getDimensionPixelOffset(2, dividerLength);
            orientation = typedArray.getInt(6, orientation);
            gravity = typedArray.getInt(3, gravity);

            typedArray.recycle();
        }
        // Runs with or without XML attributes, so the views are built once from whatever field
        // values exist at this point. Later changes to these fields do not rebuild them.
        setupRecyclerView(context);
    }

    public final void setupRecyclerView(Context context) {
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        // The list length along the scroll axis is the full window: 2 * visibleItemCount + 1 rows,
        // for example 7 * 90 = 630 px with the defaults.
        int size = (visibleItemCount * 2 + 1) * itemSize;
        layoutManager = new LinearLayoutManager(context);
        // Any orientation value other than VERTICAL is treated as horizontal.
        int lmOrientation = orientation == RecyclerView.VERTICAL ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL;
        layoutManager.setOrientation(lmOrientation);
        recyclerView.setLayoutManager(layoutManager);

        // Snapping makes every scroll come to rest with a row centered, so the decoration can find
        // a centered row when the list goes idle.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        addView(recyclerView, LayoutUtils.createLayoutParams(orientation, size));

        viewAdapter = new WheelViewAdapter(orientation, itemSize, visibleItemCount);

        decoration = new SimpleWheelDecoration(viewAdapter, gravity, textColor, selectedTextColor,
                textSize, dividerColor, dividerLength);
        recyclerView.addItemDecoration(decoration);

        // 添加滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Selection is reported only after scrolling stops and the last draw found a
                // centered row.
                if (itemSelectedListener != null && decoration != null
                        && decoration.currentIndex != -1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    selectedPosition = decoration.currentIndex;
                    // notifiedPosition suppresses repeat reports when the wheel settles on the
                    // same item again.
                    if (selectedPosition != notifiedPosition) {
                        itemSelectedListener.onItemSelected(WheelView.this, selectedPosition);
                        notifiedPosition = selectedPosition;
                    }
                }
            }
        });
        recyclerView.setAdapter(viewAdapter);
    }
}
