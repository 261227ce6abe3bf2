/*
 * Shows a section's navigation entries in a grid whose column count equals the number of entries
 * shown. Construction inflates the layout and attaches a snap helper to the list once. Each
 * bindData call builds a new adapter sized by the item count, then gives it tracking extras, the
 * section index and the items.
 */
package com.cynonor.goodfm.view.bookstore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.storeAdapter.NavigationPositionAdapter;
import com.cynonor.goodfm.databinding.NewViewNavigationPositionBinding;
import com.cynonor.goodfm.model.SectionInfo;
import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.view.common.GridManagerSnapHelper;

import java.util.ArrayList;
import java.util.List;

// Navigation entries; at most the first five items are shown
public class NavigationPositionComponent extends RelativeLayout {

    public NewViewNavigationPositionBinding binding;

    public NavigationPositionAdapter adapter;

    public NavigationPositionComponent(Context context) {
        super(context);
        init(context);
    }

    /**
     * A null info or an empty item list leaves the view as it is. With 8 items the grid gets 5
     * columns and a new list holding items 0 to 4; with 3 items it gets 3 columns and the
     * section's own list.
     */
    public void bindData(SectionInfo info, String tabId, String tabName, String extra, int channelIndex, int sectionIndex) {
        if (info == null) return;

        if (ListUtils.isEmpty(info.items)) return;
        // A single item first sets setGridManager(1); initAdapter then applies its vertical grid
        // manager afterwards.
        if (info.getItems().size() == 1) {
            binding.recyclerView.setGridManager(1);
        }
        if (info.items.size() > 5) {
            initAdapter(5);
        } else {
            initAdapter(info.items.size());
        }
        // The column id is turned into a string by concatenation; for example, 7 becomes "7".
        adapter.setExtras(tabId, tabName, extra, channelIndex, info.getColumnId() + "", info.getName(), info.getLayerId());
        adapter.setPositionIndex(sectionIndex);
        if (info.items.size() > 5) {
            List<StoreItemInfo> list = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                list.add(info.items.get(i));
            }
            adapter.setItems(list);
        } else {
            adapter.setItems(info.items);
        }
    }

    public void init(Context context) {
        initBinding();
        attachSnapHelper();

    }

    /**
     * Runs on every bindData, so each bind installs a new grid manager and a new adapter. column
     * is at least 1, because bindData returns early on empty lists.
     */
    public final void initAdapter(int column) {
        binding.recyclerView.setVerticalGridManager(column);

        adapter = new NavigationPositionAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Attached once at construction, not on each bind.
     */
    public final void attachSnapHelper() {
        GridManagerSnapHelper gridManagerSnapHelper = new GridManagerSnapHelper(1, 1);
        gridManagerSnapHelper.attachToRecyclerView(binding.recyclerView);
    }

    public final void initBinding() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Because attachToRoot is true, the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.new_view_navigation_position, this, true);

    }

    public NavigationPositionComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NavigationPositionComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
