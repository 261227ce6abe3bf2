/*
 * Concrete binding for view_item_book_end_recommend. sViewsWithIds is null, so mapBindings locates
 * all six views through their tags. The private constructor casts those slots into the superclass
 * fields, resets every tag, marks the root and calls invalidateAll for a first pass.
 * executeBindings has no expressions, so the pass only clears the dirty flag.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewItemBookEndRecommendBindingImpl extends ViewItemBookEndRecommendBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewItemBookEndRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        // 6 slots, indexes 0 to 5, one per field.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 6, sIncludes, sViewsWithIds));
    }
    private ViewItemBookEndRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Slot 0, the root, becomes bookViewCover. Intro and total time are read from slots 4 and
        // 3, reversed relative to the argument order.
        super(bindingComponent, views[0], 0
            , (com.cynonor.goodfm.view.common.BookImageView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Each view was found by tag, so each tag is reset to null after it is stored.
        this.bookViewCover.setTag(null);
        this.tvBookName.setTag(null);
        this.tvChapterCount.setTag(null);
        this.tvIntro.setTag(null);
        this.tvTotalTime.setTag(null);
        this.viewLine.setTag(null);
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit so hasPendingBindings reports true until the requested pass runs.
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
        // Reports success for every id and keeps nothing.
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
