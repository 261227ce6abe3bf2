/*
 * Concrete binding for view_item_book_child_rank. sViewsWithIds is null, so mapBindings fills all
 * four slots from view tags rather than ids. The private constructor casts the slots into the
 * superclass fields, clears every tag it used, marks the root and schedules a first pass with
 * invalidateAll. The pass in executeBindings only clears the dirty flag.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewItemBookChildRankBindingImpl extends ViewItemBookChildRankBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id mapping, so every bound view must carry a binding tag in the layout.
        sViewsWithIds = null;
    }

    public ViewItemBookChildRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        this(bindingComponent, views, mapBindings(bindingComponent, views, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemBookChildRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Slot 0, which mapBindings fills with the root view, is cast to TextView and stored as
        // bookRankLevel; slots 1, 2 and 3 become bookImage, bookName and playCount.
        super(bindingComponent, views[0], 0
            , (com.cynonor.goodfm.view.common.BookImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // All four views were found by tag, so each tag is reset to null once the view is held.
        this.bookImage.setTag(null);
        this.bookName.setTag(null);
        this.bookRankLevel.setTag(null);
        this.playCount.setTag(null);
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks for a pass; executeBindings then clears the bit set above.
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
        // Returns true for any id without storing the value.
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
