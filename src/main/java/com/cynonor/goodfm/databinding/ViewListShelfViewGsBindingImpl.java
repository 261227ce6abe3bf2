/*
 * Builds the five-view shelf binding from an array of top-level views, with every view located by
 * mapBindings and none by id. The constructor hands the slots to the parent, clears the tag on
 * every view, tags the roots and marks the binding dirty. A dirty mask records whether a rebind is
 * pending: invalidateAll sets it to 1, and executeBindings clears it without touching any view.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewListShelfViewGsBindingImpl extends ViewListShelfViewGsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ViewListShelfViewGsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // sViewsWithIds is null, so no view is looked up by id; mapBindings fills all five slots
        // from the tree.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ViewListShelfViewGsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the root. The slots map as follows: 0 checkbox, 1 cover, 2 tvTitle, 3
        // tvH2Title, 4 tvStatus.
        super(bindingComponent, roots[0], 0
            , (com.cynonor.goodfm.view.common.BookImageView) bindings[1]
            , (android.widget.CheckBox) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Each of the five views has its tag cleared here.
        this.bookCover.setTag(null);
        this.checkbox.setTag(null);
        this.tvH2Title.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTitle.setTag(null);
        // Every root in the array gets this binding as its tag, so the binding can be found from
        // any root.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
