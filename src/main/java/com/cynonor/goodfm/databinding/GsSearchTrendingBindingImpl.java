/*
 * Fills the title and trending flow fields from a two-slot mapBindings result and runs a rebind
 * cycle with no expressions. The title TextView is slot 0 and the FlowLayout slot 1, both found by
 * tag since there is no id table. After construction mDirtyFlags is 0x1 and a rebind has been
 * requested. executeBindings only resets the flag to zero, after which hasPendingBindings returns
 * false until invalidateAll runs again.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.view.common.FlowLayout;

public class GsSearchTrendingBindingImpl extends GsSearchTrendingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public GsSearchTrendingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private GsSearchTrendingBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // _localFieldCount is 0 because this binding observes no fields, which matches
        // onFieldChange returning false.
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[0]
            , (FlowLayout) bindings[1]
            );
        this.title.setTag(null);
        this.trendingFlow.setTag(null);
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
        // Reports success for any id without storing anything, since there are no variable fields
        // here.
        boolean variableSet = true;
        return variableSet;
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
