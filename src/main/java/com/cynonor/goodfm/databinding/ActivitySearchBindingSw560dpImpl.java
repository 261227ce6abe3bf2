/*
 * Binds a layout's views for ActivitySearchBinding by turning 21 view ids into numbered slots,
 * letting mapBindings collect them from the root into a 22-entry array, and casting each slot into
 * the parent's view fields. A dirty-flag long, read and written only under the instance lock, is
 * the only state that changes: invalidateAll sets it and schedules a rebind, hasPendingBindings
 * tests it, and executeBindings resets it. The search view model is held as a plain reference and
 * no view value or observable field depends on it.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ActivitySearchBindingSw560dpImpl extends ActivitySearchBinding  {

    /**
     * No included layouts exist, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view id with the bindings slot the constructor reads; for instance
        // R.id.status_view goes to slot 21 and is cast to StatusView. The root uses slot 0 and so
        // has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.search_layout, 2);
        sViewsWithIds.put(R.id.search_icon, 3);
        sViewsWithIds.put(R.id.search_edit, 4);
        sViewsWithIds.put(R.id.imageClear, 5);
        sViewsWithIds.put(R.id.tv_search, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.swipe_layout, 9);
        sViewsWithIds.put(R.id.search_result, 10);
        sViewsWithIds.put(R.id.title_layout, 11);
        sViewsWithIds.put(R.id.historyTrending_layout, 12);
        sViewsWithIds.put(R.id.historyView, 13);
        sViewsWithIds.put(R.id.trendingView, 14);
        sViewsWithIds.put(R.id.rankRecyclerview, 15);
        sViewsWithIds.put(R.id.bookRecommend, 16);
        sViewsWithIds.put(R.id.associative_recycler, 17);
        sViewsWithIds.put(R.id.no_result_layout, 18);
        sViewsWithIds.put(R.id.no_result_trendingView, 19);
        sViewsWithIds.put(R.id.no_result_recommend, 20);
        sViewsWithIds.put(R.id.status_view, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySearchBindingSw560dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots are needed: the root at 0 and ids at 1 through 21, so the highest slot fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingSw560dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. Slots are read in the parent constructor's
        // parameter order rather than slot order, and a view of the wrong type at any slot throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.cynonor.goodfm.view.bookstore.component.BookMediumCoverComponent) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.cynonor.goodfm.view.search.SearchHistoryView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (com.cynonor.goodfm.view.bookstore.component.BookMediumCoverComponent) bindings[20]
            , (com.cynonor.goodfm.view.search.SearchTrendingView) bindings[19]
            , (com.cynonor.goodfm.view.common.NRHorizontalRecyclerView) bindings[15]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[21]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (com.cynonor.goodfm.view.search.SearchTrendingView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 holds the root; clearing its tag and then calling setRootTag attaches this
        // binding to the root view for later lookup.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called only after all fields are set, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value set by the field initializer; any nonzero value
                // makes hasPendingBindings return true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit set, read under the instance lock shared with the other flag
            // methods.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 31 is the only variable this binding takes; other ids return false with nothing
        // stored, and an object of the wrong type for 31 fails the cast with ClassCastException.
        if (31 == variableId) {
            setSearchViewModel((com.cynonor.goodfm.viewmodels.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchViewModel(@Nullable com.cynonor.goodfm.viewmodels.SearchViewModel SearchViewModel) {
        // Keeps the reference as given, null included; nothing else happens on assignment.
        this.mSearchViewModel = SearchViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset; no view receives a value, and pending stays false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, consistent with the zero local field count.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
