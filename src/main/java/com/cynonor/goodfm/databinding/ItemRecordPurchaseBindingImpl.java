/*
 * Concrete binding for item_record_purchase, built from an array of roots. With no id map,
 * mapBindings fills its three slots from marker tags on the views themselves. The constructor then
 * assigns the slots in order to the cover, the name and the time. It has no variables or observed
 * fields, so a rebind only sets and then clears a dirty flag.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRecordPurchaseBindingImpl extends ItemRecordPurchaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With a null map no view is found by id; every slot comes from a tag.
        sViewsWithIds = null;
    }

    public ItemRecordPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 3 slots, one for each view handed to the parent.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ItemRecordPurchaseBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.cynonor.goodfm.view.common.BookImageView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each of the three views carried a marker tag; clearing them leaves their tags free for
        // other use.
        this.bookCover.setTag(null);
        this.bookName.setTag(null);
        this.time.setTag(null);
        // Attaches this binding to every view in roots.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flags one pending pass before the rebind is requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a pass is pending, including the -1L start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is accepted and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never cause a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag; no view content is written.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set at start, so the binding reports pending work until its first pass.
     */
    private  long mDirtyFlags = -1L;
}
