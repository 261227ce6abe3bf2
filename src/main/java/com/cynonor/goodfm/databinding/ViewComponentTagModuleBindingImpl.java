/*
 * Binds a layout with more than one top-level view to the tag-module fields, working from an array
 * of roots. mapBindings fills two slots from the views' binding tags: the title view in slot 0 and
 * the flow layout in slot 1. There are no variables or observed fields, so binding passes only
 * clear the single pending bit.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewComponentTagModuleBindingImpl extends ViewComponentTagModuleBinding  {

    /**
     * No included layouts and no id table, so both slots come from tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ViewComponentTagModuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots: title in slot 0 and flow layout in slot 1.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewComponentTagModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The arguments are in the parent's order, flow layout then title, which is the reverse of
        // their slots. roots[0] serves as the binding's root.
        super(bindingComponent, roots[0], 0
            , (com.cynonor.goodfm.view.common.FlowLayout) bindings[1]
            , (com.cynonor.goodfm.view.bookstore.StoreTitleView) bindings[0]
            );
        // Clears the tags on both views after mapping.
        this.tipFlowLayout.setTag(null);
        this.title.setTag(null);
        // Attaches this binding to each root view.
        setRootTag(roots);
        // Narrows the all-ones initial flags to 0x1 and queues the first pass.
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
            // Reports a pending pass until executeBindings sets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variable and returns true for any id.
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
            // A pass only clears the flag, since there are no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
