/*
 * Maps the views of the fragment_search_gs layout into the fields of FragmentSearchGsBinding.
 * mapBindings fills an 18-entry array using the static id table. The private constructor casts the
 * entries into the parent's fields, and the root LinearLayout at slot 0 becomes llContentView. No
 * variables or expressions are bound, so the dirty flag only marks whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class FragmentSearchGsBindingImpl extends FragmentSearchGsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 17; slot 0 is the root, which needs no entry, giving the 18 slots
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTitleBar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.search_icon, 3);
        sViewsWithIds.put(R.id.search_edit, 4);
        sViewsWithIds.put(R.id.search_clear, 5);
        sViewsWithIds.put(R.id.search, 6);
        sViewsWithIds.put(R.id.statusView, 7);
        sViewsWithIds.put(R.id.historyTrending_layout, 8);
        sViewsWithIds.put(R.id.history_layout, 9);
        sViewsWithIds.put(R.id.trendingView, 10);
        sViewsWithIds.put(R.id.bookRecommend, 11);
        sViewsWithIds.put(R.id.associative_recycler, 12);
        sViewsWithIds.put(R.id.no_result_layout, 13);
        sViewsWithIds.put(R.id.no_result_layout_child, 14);
        sViewsWithIds.put(R.id.no_result_trendingView, 15);
        sViewsWithIds.put(R.id.no_result_recommend, 16);
        sViewsWithIds.put(R.id.searched_recycler, 17);
    }

    public FragmentSearchGsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSearchGsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 fills llContentView and slot 1 fills llTitleBar. The remaining
        // arguments follow the parent's parameter order, starting with slot 12 as
        // associativeRecycler.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (com.cynonor.shorts.ui.home.search.view.GSSearchBookCoverComponent) bindings[11]
            , (com.cynonor.shorts.ui.home.search.view.GSSearchHistoryView) bindings[9]
            , (com.cynonor.shorts.ui.home.search.view.SearchNestedScrollView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.cynonor.shorts.ui.home.search.view.SearchNestedScrollView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.cynonor.shorts.ui.home.search.view.GSSearchBookCoverComponent) bindings[16]
            , (com.cynonor.shorts.ui.home.search.view.GSSearchTrendingView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.cynonor.shorts.widget.GSPullLoadMoreRecyclerView) bindings[17]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[7]
            , (com.cynonor.shorts.ui.home.search.view.GSSearchTrendingView) bindings[10]
            );
        // llContentView is the root view here, so this clears the root's tag before setRootTag
        // stores the binding on it.
        this.llContentView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
