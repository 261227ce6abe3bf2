/*
 * Implements the shelf list binding: it maps 13 views from the layout's root views entirely
 * through binding tags, hands them to the parent class, and then clears every one of those tags.
 * Dirty flags guarded by a lock on this object track a pending pass. No variables or expressions
 * exist here, so a pass only resets them.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewListShelfBindingSw200dpImpl extends ViewListShelfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is mapped by id, so mapBindings fills all 13 slots from binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewListShelfBindingSw200dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Searches every root view, and the 13 slots cover indices 0 to 12.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
    }
    private ViewListShelfBindingSw200dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The checkbox is slot 0, and roots[0] becomes the binding's root.
        super(bindingComponent, roots[0], 0
            , (com.cynonor.goodfm.view.common.BookImageView) bindings[5]
            , (android.widget.CheckBox) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.cynonor.goodfm.view.common.NRProgressBar) bindings[11]
            , (com.cynonor.goodfm.view.common.TipFlowLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        // All 13 mapped views had binding tags, and each one is cleared here after mapping.
        this.bookCover.setTag(null);
        this.checkbox.setTag(null);
        this.imgDel.setTag(null);
        this.imgDownload.setTag(null);
        this.imgMenu.setTag(null);
        this.markFree.setTag(null);
        this.markRecommend.setTag(null);
        this.progress.setTag(null);
        this.tipFlowLayout.setTag(null);
        this.tvDownloadState.setTag(null);
        this.tvH2Title.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x1, so hasPendingBindings is true until the next pass.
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
        // Accepts every variable id while storing nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so a pass only clears the pending flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
