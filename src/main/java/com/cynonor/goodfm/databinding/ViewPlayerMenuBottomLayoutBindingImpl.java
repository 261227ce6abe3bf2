/*
 * Locates the seven views of view_player_menu_bottom_layout and tracks only whether a rebind is
 * pending, since the layout binds no data. With sViewsWithIds null, mapBindings finds every view
 * by its layout tag and places it in the slot matching that tag's number. The private constructor
 * casts each slot, clears every lookup tag, registers on the root and calls invalidateAll. After
 * that, invalidateAll sets mDirtyFlags, executeBindings clears it, and hasPendingBindings reads
 * it, all under the instance lock.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewPlayerMenuBottomLayoutBindingImpl extends ViewPlayerMenuBottomLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts at -1 so every bit reads as dirty until invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViewPlayerMenuBottomLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Seven slots, all filled from tags because no ids are listed.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private ViewPlayerMenuBottomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots map by tag number: slot 0 is ivBookBg, slot 1 is progressView and slot 6 is
        // bookCoverClick. Zero local fields are passed because nothing is observed.
        super(bindingComponent, roots[0], 0
            , (com.cynonor.goodfm.view.common.RoundRectImageView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            , (com.cynonor.goodfm.view.SuperButton) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (com.cynonor.goodfm.view.player.PlayProgressView) bindings[1]
            );
        // All seven views were tag-matched, so each tag is cleared and the views' tags are left
        // free for other code.
        this.bookCover.setTag(null);
        this.bookCoverClick.setTag(null);
        this.bookCoverMask.setTag(null);
        this.ivBookBg.setTag(null);
        this.play.setTag(null);
        this.progressBar.setTag(null);
        this.progressView.setTag(null);
        // Stores this binding on the root for later lookup through DataBindingUtil.getBinding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame.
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
            // With no expressions, execution only marks the binding clean until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
