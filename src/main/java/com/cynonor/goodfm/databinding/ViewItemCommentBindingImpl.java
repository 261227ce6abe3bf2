/*
 * Binds a comment item to its views. mapBindings fills a nine-slot array from ids and binding
 * tags, and setModel stores a CommentItemBean and marks it dirty. executeBindings then copies the
 * comment's content and user nickname into two text views. A 64-bit dirty word, guarded by the
 * binding's monitor, links the setters to the pass. Bit 0x1 means the model changed and bit 0x2
 * means everything is invalid.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ViewItemCommentBindingImpl extends ViewItemCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 8 come from view ids. tvName (slot 1) and tvContent (slot 2) are not listed,
        // so mapBindings finds them through their binding tags; these are the two views that
        // receive data.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.ratingBar, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.ll_like, 6);
        sViewsWithIds.put(R.id.iv_like, 7);
        sViewsWithIds.put(R.id.tv_like, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewItemCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cynonor.goodfm.view.common.AdapterImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding tags on the root and on the two data-bound text views are cleared once
        // mapping has used them.
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit. Because the 0x3 mask covers both bits, this
                // alone makes the next pass rewrite both texts.
                mDirtyFlags = 0x2L;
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
        // BR.model is the generated id of the "model" variable
        if (BR.model == variableId) {
            setModel((com.cynonor.goodfm.model.CommentItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.cynonor.goodfm.model.CommentItemBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR keeps any bit already pending, so a change not yet handled by a pass is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        // Listeners observing this binding hear of the new model before the views are refreshed on
        // the next pass.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setModel arriving during the pass
            // therefore sets a fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynonor.goodfm.model.CommentItemBean model = mModel;
        java.lang.String modelUserNickname = null;
        java.lang.String modelContent = null;

        // Example: after setModel the snapshot is 0x1, and 0x1 & 0x3 is nonzero, so both strings
        // are read. A null model leaves both strings null, and the views are still given those
        // nulls below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.content
                    modelContent = model.getContent();
                    // read model.userNickname
                    modelUserNickname = model.getUserNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are written together whenever either bit is set, since one dirty bit
            // covers the whole model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, modelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelUserNickname);
        }
    }
    /**
     * All ones at start guarantees that the first pass passes the 0x3 test.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
