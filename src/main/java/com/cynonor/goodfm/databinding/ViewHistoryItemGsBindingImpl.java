/*
 * Resolves an inflated view_history_item_gs tree into the parent's three fields. The public
 * constructor has the base collect the views into three slots, and the private one casts each slot
 * by index. A single dirty flag reports pending rebinds, and executeBindings clears it without
 * touching any view.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.view.common.RoundRectImageView;

public class ViewHistoryItemGsBindingImpl extends ViewHistoryItemGsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table: all three views are found through their binding tags.
        sViewsWithIds = null;
    }

    public ViewHistoryItemGsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three slots, indices 0 to 2, matching the casts below.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ViewHistoryItemGsBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Here slot order equals parameter order, so bookCover is slot 0, the checkbox slot 1 and
        // the title slot 2.
        super(bindingComponent, roots[0], 0
            , (RoundRectImageView) bindings[0]
            , (CheckBox) bindings[1]
            , (TextView) bindings[2]
            );
        this.bookCover.setTag(null);
        this.checkbox.setTag(null);
        // Each view was tag-located, so every one has its lookup tag cleared.
        this.tvTitle.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the binding as needing a rebind.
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
