/*
 * Concrete binding for the may-like item. The constructor maps the layout's two tagged views and
 * passes the cover at slot 0 and the name at slot 1 to the parent. It then clears their tags,
 * stores this binding on the root and requests a first binding. With no variables and no watched
 * fields, setVariable stores nothing and executeBindings only resets the dirty flag.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GsViewItemMayLikeBindingImpl extends GsViewItemMayLikeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll sets it to 1 and executeBindings
     * sets it to 0, so hasPendingBindings turns false only after a pass.
     */
    private long mDirtyFlags = -1L;

    public GsViewItemMayLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private GsViewItemMayLikeBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
                super(bindingComponent, roots[0], 0, (com.cynonor.goodfm.view.common.RoundRectImageView) bindings[0]
                , (android.widget.TextView) bindings[1]
                );
        this.cover.setTag(null);
        this.name.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
