/*
 * Concrete binding for the small book-cover item. The constructor collects the layout's two tagged
 * views into an array and passes the text at slot 1 and the cover image at slot 0 to the parent.
 * It then tags the root and requests a first binding pass. The layout has no variables or watched
 * fields, so executeBindings only clears the dirty flag.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GsViewItemBookSmallCoverBindingImpl extends GsViewItemBookSmallCoverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public GsViewItemBookSmallCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills an array of 2, and the indexes read in the private constructor must
        // stay below this count.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private GsViewItemBookSmallCoverBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
                super(bindingComponent, roots[0], 0, (android.widget.TextView) bindings[1]
                , (com.cynonor.goodfm.view.common.RoundRectImageView) bindings[0]
                );
        // Clears the tags that mapBindings used to find these views, so the tag slot is free for
        // other code.
        this.bookName.setTag(null);
        this.cover.setTag(null);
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
