/*
 * Binds the single TextView that forms the whole no-more-data layout and keeps a dirty flag with
 * nothing to evaluate. mapBindings fills one slot, which the private constructor stores as
 * mboundView0 before clearing its tag and invalidating. invalidateAll sets mDirtyFlags to 0x1 and
 * requests a rebind, executeBindings zeroes it, and hasPendingBindings reports whether it is
 * nonzero. All three hold the instance lock while touching the flag.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GsStoreNoMoreDataViewBindingImpl extends GsStoreNoMoreDataViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    /**
     * Kept privately because the parent class declares no field for the root TextView.
     */
    @NonNull
    private final TextView mboundView0;

    public GsStoreNoMoreDataViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private GsStoreNoMoreDataViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // No views go to the parent constructor, which matches its signature without view
        // parameters.
        super(bindingComponent, roots[0], 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
