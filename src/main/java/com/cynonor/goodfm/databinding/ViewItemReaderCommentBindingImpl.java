/*
 * Concrete binding for view_item_reader_comment, built from an array of top-level views. The
 * constructor fills eleven slots: nine come by id, the FrameLayout cover sits at slot 0 and a
 * RelativeLayout at slot 1. It clears the tags of the views in slots 0 and 1, then invalidates.
 * With no layout variables, setVariable stores nothing and executeBindings only clears the dirty
 * mask.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class ViewItemReaderCommentBindingImpl extends ViewItemReaderCommentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are absent from this table. mapBindings places the cover FrameLayout and
        // the RelativeLayout there from their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.comment_cover, 2);
        sViewsWithIds.put(R.id.avatar_christmas, 3);
        sViewsWithIds.put(R.id.comment_title, 4);
        sViewsWithIds.put(R.id.commment_time, 5);
        sViewsWithIds.put(R.id.comment_content, 6);
        sViewsWithIds.put(R.id.comment_like, 7);
        sViewsWithIds.put(R.id.comment_like_num, 8);
        sViewsWithIds.put(R.id.comment_icon, 9);
        sViewsWithIds.put(R.id.comment_icon_num, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ViewItemReaderCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 11 is the slot count, covering indices 0 to 10.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }
    private ViewItemReaderCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first top-level view becomes the binding's root. Slot 0, the cover FrameLayout, goes
        // to the base class as cover.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.cynonor.goodfm.view.common.AdapterImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.cover.setTag(null);
        // The RelativeLayout in slot 1 has no base-class field, so it is held privately here.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Setting it just marks a pass as pending.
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
        // Reports every variable id as set without storing anything, since the layout declares no
        // variables.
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
            // There is nothing to write into the views. Clearing the mask makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
