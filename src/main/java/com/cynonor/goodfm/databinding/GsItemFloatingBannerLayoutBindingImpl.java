/*
 * Binds the two views of the floating banner layout to the parent's fields and keeps a dirty flag
 * with no expressions behind it. mapBindings fills a two-slot array from the roots, with the
 * Banner in slot 0 and the indicator in slot 1. The private constructor hands them up, clears
 * their tags and invalidates, which requests a rebind. executeBindings later only zeroes
 * mDirtyFlags, under the same lock that hasPendingBindings reads it with.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.shorts.view.GSDashPointView;
import com.to.aboomy.pager2banner.Banner;

public class GsItemFloatingBannerLayoutBindingImpl extends GsItemFloatingBannerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * -1 marks all bits dirty until invalidateAll sets exactly 0x1.
     */
    private long mDirtyFlags = -1L;

    public GsItemFloatingBannerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private GsItemFloatingBannerLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (Banner) bindings[0]
            , (GSDashPointView) bindings[1]
            );
        this.bannerTop.setTag(null);
        this.indicatorView.setTag(null);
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
