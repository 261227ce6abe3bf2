/*
 * Maps an inflated shelf app bar layout onto LayoutShelfAppbarBinding and tracks one dirty flag.
 * The three-slot array puts the CollapsingToolbarLayout root at 0, found by its binding tag, and
 * the banner and indicator at 1 and 2, found by id through sViewsWithIds. Only ctlTitle has its
 * tag cleared, because only it carried a binding tag. invalidateAll schedules a rebind, but
 * executeBindings only clears mDirtyFlags because nothing is bound.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class LayoutShelfAppbarBindingImpl extends LayoutShelfAppbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.indicatorView, 2);
    }

    public LayoutShelfAppbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private LayoutShelfAppbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments follow the superclass constructor's order (banner, ctlTitle, indicatorView),
        // not the slot order, so the slots are read as 1, 0, 2.
        super(bindingComponent, roots[0], 0
            , (com.to.aboomy.banner.Banner) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[0]
            , (com.to.aboomy.banner.IndicatorView) bindings[2]
            );
        this.ctlTitle.setTag(null);
        setRootTag(roots);
        // Leaves the flags at 0x1 and requests the first executeBindings pass.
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
        // Holds the lock so that the long flag is never read halfway through a concurrent
        // invalidateAll or executeBindings.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
