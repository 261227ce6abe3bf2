/*
 * Concrete binding for the book category layout, constructed from an array of root views. The
 * constructor maps two tagged views, passes them to the parent, clears their tags, registers the
 * binding on the roots and schedules a rebind. After that the dirty flag is the only state that
 * changes.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.view.bookstore.StoreTitleView;
import com.cynonor.goodfm.view.common.NRHorizontalRecyclerView;

public class ViewComponentBookCategoryBindingImpl extends ViewComponentBookCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ViewComponentBookCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewComponentBookCategoryBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The title was mapped first, at index 0, and the recycler view second, at index 1. The
        // constructor takes them in the reverse order, so each cast must match its index.
        super(bindingComponent, roots[0], 0
            , (NRHorizontalRecyclerView) bindings[1]
            , (StoreTitleView) bindings[0]
            );
        this.recyclerView.setTag(null);
        this.title.setTag(null);
        setRootTag(roots);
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
        return false;
    }

    /**
     * Only clears the flag: with no variables stored and no fields observed, there is nothing to
     * write to the views.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
