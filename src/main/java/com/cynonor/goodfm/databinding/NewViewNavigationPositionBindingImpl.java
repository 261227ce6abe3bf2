/*
 * Binds the navigation-position layout's views to NewViewNavigationPositionBinding and tracks
 * whether a rebind is pending. Because sViewsWithIds is null, mapBindings finds both views by
 * binding tag. Slot 0 becomes recyclerView, and slot 1, a plain View, is kept privately in
 * mboundView1. The constructor clears both tags, stores the binding on the root views and calls
 * invalidateAll, and executeBindings only resets mDirtyFlags because nothing is bound.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NewViewNavigationPositionBindingImpl extends NewViewNavigationPositionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView1;

    public NewViewNavigationPositionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private NewViewNavigationPositionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the binding root even when roots holds more views.
        super(bindingComponent, roots[0], 0
            , (com.cynonor.goodfm.view.common.NRHorizontalRecyclerView) bindings[0]
            );
        this.mboundView1 = (android.view.View) bindings[1];
        // Tags are cleared on both slots so that the views no longer carry the binding markers
        // mapBindings used to find them.
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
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

    @Override
    public void executeBindings() {
        // Clearing under the lock pairs with hasPendingBindings, which then reports false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
