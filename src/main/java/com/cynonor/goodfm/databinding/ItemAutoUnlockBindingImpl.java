/*
 * Concrete binding for the auto-unlock item. mapBindings walks the given roots and fills a
 * five-slot array, slot 0 holding the root LinearLayout and slots 1 to 4 the ids listed in the
 * table, and the private constructor passes those slots to the parent's four fields. No variables
 * are bound, so the dirty flag only marks a scheduled pass that executeBindings clears.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class ItemAutoUnlockBindingImpl extends ItemAutoUnlockBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot, e.g. R.id.switch_auto_lock to bindings[4].
        sViewsWithIds.put(R.id.bookImage, 1);
        sViewsWithIds.put(R.id.bookName, 2);
        sViewsWithIds.put(R.id.author, 3);
        sViewsWithIds.put(R.id.switch_auto_lock, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemAutoUnlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 5 covers the root in slot 0 plus the four mapped ids.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ItemAutoUnlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes the parent's root view; slot 3 goes first because the parent takes
        // author before bookImage.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[3]
            , (com.cynonor.goodfm.view.common.BookImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Switch) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on every root so a later lookup from any of those views finds this
        // instance.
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
            // Clears the flags only; hasPendingBindings stays false until invalidateAll sets bit 0
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
