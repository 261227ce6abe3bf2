/*
 * Builds the view_list_shelf binding from an array of root views rather than a single root, and
 * uses no id table, so mapBindings fills all thirteen slots from the views' binding tags alone.
 * Each slot is cast to the parent's field type in parameter order, and every tag is then cleared.
 * setRootTag records the binding on the roots before invalidateAll marks it pending.
 * executeBindings later only zeroes the dirty word under the instance lock; no variables are
 * defined, so nothing is copied into the views.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewListShelfBindingImpl extends ViewListShelfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id table means no view is found by id, so each of the thirteen views must carry a
        // binding tag in the layout.
        sViewsWithIds = null;
    }

    public ViewListShelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
    }
    private ViewListShelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root view. Slot numbers follow the layout tags rather
        // than field order: for example, the checkbox sits in slot 0 and bookCover in slot 5.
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
        // The tags held only the slot markers that mapBindings read, so each is cleared once its
        // view is captured.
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
        // The array overload tags each root, so a binding lookup works from any of them.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
