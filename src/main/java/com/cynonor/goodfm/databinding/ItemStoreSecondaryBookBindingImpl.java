/*
 * Builds the secondary item binding from five views found by the data binding library. It clears
 * the tag on each view and then tracks only whether a rebind is pending. No expressions are bound,
 * so a rebind just clears the pending flag.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemStoreSecondaryBookBindingImpl extends ItemStoreSecondaryBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, every slot must be filled from the tags the layout sets on its views.
        sViewsWithIds = null;
    }
    /**
     * Nonzero while bindings are pending; the constructor's invalidateAll sets it to 1 and
     * executeBindings sets it back to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemStoreSecondaryBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Five slots, indexes 0 to 4, one for each bound view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ItemStoreSecondaryBookBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The slots are passed as 2, 1, 0, 3, 4 so that author, bookName, image, tipFlowLayout and
        // tvRate reach the parent in its parameter order.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.cynonor.goodfm.view.common.BookImageView) bindings[0]
            , (com.cynonor.goodfm.view.common.TipFlowLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // After mapping, the tags are cleared so the views hold no binding marker.
        this.author.setTag(null);
        this.bookName.setTag(null);
        this.image.setTag(null);
        this.tipFlowLayout.setTag(null);
        this.tvRate.setTag(null);
        setRootTag(roots);
        // Starts the binding dirty and asks the library to schedule a pass.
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
            // Stays true until executeBindings resets the flags.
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
            // Clearing the flags is the whole pass, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
}
