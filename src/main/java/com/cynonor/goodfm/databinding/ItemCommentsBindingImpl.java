/*
 * Concrete binding for the comment item. mapBindings fills a 13-slot array in which slots 7 to 12
 * come from the id table and slots 0 to 6 are views it finds without that table; the private
 * constructor passes all of them to the parent fields. The layout binds no variables, so the
 * dirty-flag methods only record whether a pass is pending and executeBindings simply resets it.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class ItemCommentsBindingImpl extends ItemCommentsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 7 because slots 0 to 6 are already taken, e.g. the FrameLayout in
        // slot 0.
        sViewsWithIds.put(R.id.iv_head, 7);
        sViewsWithIds.put(R.id.avatar_christmas, 8);
        sViewsWithIds.put(R.id.likeImg, 9);
        sViewsWithIds.put(R.id.likesNum, 10);
        sViewsWithIds.put(R.id.commentImg, 11);
        sViewsWithIds.put(R.id.commentNum, 12);
    }

    public ItemCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 13 covers slots 0 through 12.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
    }
    private ItemCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots from both ranges interleave here because argument order follows the parent's
        // parameters, not slot numbers.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (com.cynonor.goodfm.view.common.AdapterImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the seven views from slots 0 to 6 once they are found and assigned;
        // the other six are identified by id instead.
        this.commentLayout.setTag(null);
        this.content.setTag(null);
        this.cover.setTag(null);
        this.likeLayout.setTag(null);
        this.ratingBar.setTag(null);
        this.tvHeadName.setTag(null);
        this.tvTime.setTag(null);
        // Records this binding on the roots so it can be looked up later from those views.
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
        // Clears the flags only; nothing is written to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
