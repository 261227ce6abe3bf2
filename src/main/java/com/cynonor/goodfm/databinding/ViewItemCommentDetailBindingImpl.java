/*
 * Wires the views of the comment detail item layout into the fields of its binding superclass. A
 * static table gives each id-bearing view a slot in a 14-entry array, mapBindings fills that array
 * from the inflated hierarchy, and the private constructor casts each slot into the superclass
 * constructor in a fixed order. The layout binds no variables, so the dirty flag is the only
 * state: invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it
 * without touching any view.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class ViewItemCommentDetailBindingImpl extends ViewItemCommentDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 2 because slots 0 and 1 hold the two tagged views. For example,
        // comment_like is slot 11, so bindings[11] is cast to ImageView in the super call below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.comment_cover, 2);
        sViewsWithIds.put(R.id.avatar_christmas, 3);
        sViewsWithIds.put(R.id.comment_title, 4);
        sViewsWithIds.put(R.id.authorImg, 5);
        sViewsWithIds.put(R.id.comment_content, 6);
        sViewsWithIds.put(R.id.comment_op_layout, 7);
        sViewsWithIds.put(R.id.comment_time, 8);
        sViewsWithIds.put(R.id.comment_like_layout, 9);
        sViewsWithIds.put(R.id.comment_like_num, 10);
        sViewsWithIds.put(R.id.comment_like, 11);
        sViewsWithIds.put(R.id.comment_icon_num, 12);
        sViewsWithIds.put(R.id.comment_icon, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout relativeLayoutRoot;

    public ViewItemCommentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 14 covers slots 0 through 13: the two tagged views plus the twelve ids in the table.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 14, sIncludes, sViewsWithIds));
    }
    private ViewItemCommentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.cynonor.goodfm.view.common.AdapterImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.cover.setTag(null);
        // The RelativeLayout in slot 1 is not passed to the superclass, so this class keeps its
        // own reference to it.
        this.relativeLayoutRoot = (android.widget.RelativeLayout) bindings[1];
        this.relativeLayoutRoot.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and setting it replaces the all-ones initial value.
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
        // No variables exist here, so any id is accepted and the value is dropped.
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
