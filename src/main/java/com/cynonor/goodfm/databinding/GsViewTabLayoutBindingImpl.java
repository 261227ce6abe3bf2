/*
 * Concrete binding for the tab layout: the constructor takes the mapped view for the tab strip,
 * clears its tag, tags the root and then calls invalidateAll to schedule the first binding pass. A
 * single dirty bit in mDirtyFlags marks a pending pass, and since the layout declares no variables
 * or observed fields, executeBindings only clears that bit.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GsViewTabLayoutBindingImpl extends GsViewTabLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no includes and no id lookups, mapBindings fills its one slot by tag, and the tab
        // strip is read from bindings[0].
        sViewsWithIds = null;
    }

    // Number of Views
    static final int NUM_VIEWS = 1;

    /**
     * Starts as -1, every bit set, so hasPendingBindings reports true even before invalidateAll
     * first runs.
     */
    private long mDirtyFlags = -1L;

    public GsViewTabLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        this(bindingComponent, views, mapBindings(bindingComponent, views, NUM_VIEWS, sIncludes, sViewsWithIds));
    }
    private GsViewTabLayoutBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], 0
            , (com.google.android.material.tabs.TabLayout) bindings[0]
            );
        this.customTabLayout.setTag(null);
        setRootTag(views);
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
