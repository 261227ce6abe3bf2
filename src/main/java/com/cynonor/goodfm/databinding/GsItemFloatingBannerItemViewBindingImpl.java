/*
 * Holds direct references to the seven views of the floating banner item layout and runs a
 * dirty-flag cycle for a layout with no bound expressions. The public constructor has mapBindings
 * scan the root views into a seven-slot array. The private constructor then casts each slot to its
 * view type for the parent class, clears their tags and marks everything dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock: invalidation
 * sets it, the check reads it, and execution resets it to zero without touching any view.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.shorts.widget.GSBookImageView;

public class GsItemFloatingBannerItemViewBindingImpl extends GsItemFloatingBannerItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public GsItemFloatingBannerItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 7 is the number of slots in the array. Both the include table and the id table are
        // null, so only tagged views fill the slots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private GsItemFloatingBannerItemViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (GSBookImageView) bindings[0]
            , (Group) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[6]
            , (View) bindings[2]
            , (View) bindings[1]
            );
        // Each view's tag is cleared once the view has been captured in a field.
        this.bookImage.setTag(null);
        this.groupPlay.setTag(null);
        this.ivPlay.setTag(null);
        this.tvPlay.setTag(null);
        this.viewBgOutLine.setTag(null);
        this.viewPlay.setTag(null);
        this.viewPlayBg.setTag(null);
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
            // No view is updated here. Clearing the flags is the whole effect, so
            // hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
