/*
 * Binds a layout whose top level holds more than one view, so it works from an array of roots
 * instead of a single root. mapBindings fills two slots from the roots' binding tags: the banner
 * in slot 0 and the indicator in slot 1. With no variables or observed fields, the flag cycle only
 * marks and clears one bit.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewComponentSlideBannerNewBindingImpl extends ViewComponentSlideBannerNewBinding  {

    /**
     * Both tables are null. There are no included layouts and no id-only views, so every slot is
     * found by tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ViewComponentSlideBannerNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots, one for the banner and one for the indicator view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewComponentSlideBannerNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root even though slots are filled from the whole roots
        // array.
        super(bindingComponent, roots[0], 0
            , (com.to.aboomy.banner.Banner) bindings[0]
            , (com.to.aboomy.banner.IndicatorView) bindings[1]
            );
        // Clears the tags mapBindings read on both views.
        this.banner.setTag(null);
        this.indicatorView.setTag(null);
        // Records this binding on every root view, not just the first.
        setRootTag(roots);
        // Replaces the all-ones initial flags with 0x1 and queues a pass.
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
            // Nonzero until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing anything.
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
            // With nothing to evaluate, a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
