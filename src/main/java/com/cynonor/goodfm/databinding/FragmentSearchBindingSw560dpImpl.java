/*
 * Connects the sw560dp variant of the search fragment layout to the view fields declared in
 * FragmentSearchBinding. The static id table gives each view a slot, and mapBindings fills a
 * 22-entry array from the inflated tree. The private constructor then casts those slots into the
 * parent's fields, tags the root and schedules a first rebind. One long, mDirtyFlags, guarded by
 * synchronized(this), records pending work: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it without updating any view.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class FragmentSearchBindingSw560dpImpl extends FragmentSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 of the mapped array holds the root
        // ConstraintLayout, which has no entry here; 21 ids plus the root give the 22 passed to
        // mapBindings.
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

    public FragmentSearchBindingSw560dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingSw560dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // the first argument is slot 17 (associative_recycler) cast to RecyclerView. A slot whose
        // view is not of the cast type throws ClassCastException here. The 0 means no observable
        // fields are tracked.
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
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the inflated root carried; setRootTag then stores this binding on the
        // root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit, so construction ends with the flags
        // at 0x2 and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released, so scheduling the rebind does not hold this binding's
        // monitor.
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
        // Only variable id BR.searchViewModel is accepted. Any other id leaves the binding
        // unchanged and returns false.
        if (BR.searchViewModel == variableId) {
            // A non-null argument of another type throws ClassCastException in this cast, while
            // null passes through.
            setSearchViewModel((com.cynonor.goodfm.viewmodels.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchViewModel(@Nullable com.cynonor.goodfm.viewmodels.SearchViewModel SearchViewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested by this call.
        this.mSearchViewModel = SearchViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, since none are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
