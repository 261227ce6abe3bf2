/*
 * Builds the book list item binding from four views that the data binding library finds, clears
 * their tags, and keeps one dirty flag. It binds no expressions, so its only runtime state is
 * whether a rebind is still pending.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemStoreSecondaryBookListBindingImpl extends ItemStoreSecondaryBookListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is given, so the four slots are filled only from view tags.
        sViewsWithIds = null;
    }
    /**
     * Nonzero means pending; it is set to 1 by invalidateAll and to 0 by executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemStoreSecondaryBookListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Four slots, indexes 0 to 3, one per bound view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ItemStoreSecondaryBookListBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The slots are passed as 2, 1, 0, 3, which become author, bookName, image and tvIntro in
        // the parent's parameter order.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.cynonor.goodfm.view.common.BookImageView) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that were used to locate the views once mapping is done.
        this.author.setTag(null);
        this.bookName.setTag(null);
        this.image.setTag(null);
        this.tvIntro.setTag(null);
        setRootTag(roots);
        // Sets the dirty flag so the first pass is scheduled.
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
            // Reports pending work until executeBindings has run.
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
        // With no bound values, a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
