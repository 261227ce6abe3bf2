/*
 * Concrete binding for item_store_book_list. It resolves six tagged views into the parent's fields
 * and keeps a single dirty flag, because no data is bound through this class. Callers set text,
 * images and ratings on the fields directly, and executeBindings only clears the flag.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemStoreBookListBindingImpl extends ItemStoreBookListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public ItemStoreBookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The array has 6 slots, filled from the binding tag on each view, since both the include
        // table and the id table are null.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private ItemStoreBookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The casts follow the parent's parameter order: author comes from slot 2, bookName 1,
        // image 0, ratingBar 3, tvIntro 5 and tvRating 4. A slot that holds a different view class
        // throws ClassCastException here.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.cynonor.goodfm.view.common.BookImageView) bindings[0]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.author.setTag(null);
        this.bookName.setTag(null);
        this.image.setTag(null);
        this.ratingBar.setTag(null);
        this.tvIntro.setTag(null);
        this.tvRating.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding returns it
        // later.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
                // Returns true from construction until the first executeBindings, because the flag
                // is 0x1 in that span.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change ever asks for a rebind.
        return false;
    }

}
