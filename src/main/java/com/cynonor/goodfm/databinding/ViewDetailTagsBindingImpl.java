/*
 * Provides the concrete ViewDetailTagsBinding. mapBindings finds both views by tag in a two-slot
 * array, and the constructor hands them over, clears the tags, sets the root tag and requests a
 * rebind. With no variables or observable fields, executeBindings only clears the dirty flag set
 * by invalidateAll.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewDetailTagsBindingImpl extends ViewDetailTagsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views are located through binding tags, not ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ViewDetailTagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots, matching the two view fields.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewDetailTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0 is the layout root, so title refers to the root view and tipFlowLayout takes slot
        // 1.
        super(bindingComponent, roots[0], 0
            , (com.cynonor.goodfm.view.common.FlowLayout) bindings[1]
            , (com.cynonor.goodfm.view.detail.DetailTitleView) bindings[0]
            );
        // Clears both tags once mapBindings has used them to locate the views.
        this.tipFlowLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; this overwrites the all-ones starting
                // value.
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
        // Returns true for any variableId and keeps nothing.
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
