/*
 * Supplies the views of the comment detail top layout to ViewItemCommentDetailTopBinding.
 * mapBindings fills a 15-slot array, taking slots 0 to 8 from tagged views and slots 9 to 14 from
 * the static id table. The private constructor casts each slot into the superclass in parameter
 * order and keeps slot 8 as a private ImageView. No variables are bound, so the only state is the
 * dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class ViewItemCommentDetailTopBindingImpl extends ViewItemCommentDetailTopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, comment_icon maps to slot 13, which the constructor passes as commentIcon.
        sViewsWithIds.put(R.id.comment_cover, 9);
        sViewsWithIds.put(R.id.avatar_christmas, 10);
        sViewsWithIds.put(R.id.comment_like, 11);
        sViewsWithIds.put(R.id.comment_like_num, 12);
        sViewsWithIds.put(R.id.comment_icon, 13);
        sViewsWithIds.put(R.id.comment_icon_num, 14);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView8;

    public ViewItemCommentDetailTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 15 is the slot count: the nine tagged views in slots 0 to 8 plus the six table entries.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 15, sIncludes, sViewsWithIds));
    }
    private ViewItemCommentDetailTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (com.cynonor.goodfm.view.common.AdapterImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[4]
            );
        // Only the tagged views from slots 0 to 8 have their tags cleared; views found by id are
        // left alone.
        this.authorImg.setTag(null);
        this.commentContent.setTag(null);
        this.commentLikeLayout.setTag(null);
        this.commentSendLayout.setTag(null);
        this.commentTitle.setTag(null);
        this.commmentTime.setTag(null);
        this.cover.setTag(null);
        // Slot 8 has no public field in the superclass, so the reference is held here.
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.ratingBar.setTag(null);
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
        // The layout declares no variables, so every id is accepted and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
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
