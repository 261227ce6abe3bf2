/*
 * Binds a layout's views for ActivitySearchBinding. A static table gives each of 21 view ids a
 * slot, the public constructor has mapBindings fill a 22-entry array from the root view, and the
 * private constructor casts those slots into the view fields the parent holds. The only mutable
 * state is a long of dirty flags guarded by the instance lock: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. The one variable, the search view
 * model, is stored but writes nothing into views, and no observable fields are watched.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ActivitySearchBindingSw320dpW560dpImpl extends ActivitySearchBinding  {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; for example R.id.search_edit goes
        // to slot 4, which the private constructor casts to EditText. Slot 0 is not listed here
        // because it holds the root view itself.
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

    public ActivitySearchBindingSw320dpW560dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 is slot 0 for the root plus slots 1 to 21 from sViewsWithIds; a smaller
        // count would leave no room for the highest slot, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingSw320dpW560dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no local observable fields, which is why
        // onFieldChange has nothing to react to. Each cast must match the view type found at that
        // slot, or construction fails with a ClassCastException.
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
        // The root ConstraintLayout sits in slot 0; its tag is cleared, and setRootTag then
        // records this binding on the root so it can be found again from the view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the rebind it schedules starts from a
        // fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mDirtyFlags initializer, which sets every bit, has already run when the
                // constructor body calls this, so this nonzero value replaces it and keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the check runs under the same lock that invalidateAll
            // and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 31 is accepted and routed to setSearchViewModel; for any other id nothing is
        // stored and false is returned, so the caller learns the variable does not belong here. A
        // wrong object type for id 31 throws ClassCastException at the cast.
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
        // Stores the reference only, and a null clears it; the field itself is declared in
        // ActivitySearchBinding.
        this.mSearchViewModel = SearchViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole binding step: no view is written, and hasPendingBindings
            // then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false for every change matches the zero local field count passed to the base
        // class.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
