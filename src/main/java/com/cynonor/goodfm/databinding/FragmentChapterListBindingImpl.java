/*
 * Looks up the chapter list views into a 5-slot array, casts each slot into the matching field of
 * the base binding, and implements the commentListModel variable. The model is only stored. No
 * expression reads it, onFieldChange observes nothing, and executeBindings just clears the dirty
 * flag, so setting the model never changes what the views show.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class FragmentChapterListBindingImpl extends FragmentChapterListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order follows this table, not the order of the constructor's arguments. For
        // example, rcChapter comes from slot 4 while statusView comes from slot 1.
        sViewsWithIds.put(R.id.statusView, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.stick_layout, 3);
        sViewsWithIds.put(R.id.rc_chapter, 4);
    }

    public FragmentChapterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChapterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds the root ConstraintLayout and becomes layoutRoot directly, so no separate
        // root field is kept.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.cynonor.goodfm.view.common.NRRecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[1]
            , (com.cynonor.goodfm.ui.rewardad.StickyHeaderLayout) bindings[3]
            );
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag value here is 0x2, but any nonzero value makes hasPendingBindings
                // return true until executeBindings runs.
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
        // BR.commentListModel is the generated variable id of commentListModel
        if (BR.commentListModel == variableId) {
            // The cast throws ClassCastException if the object is not a DetailViewModel. A null
            // variable is stored as null.
            setCommentListModel((com.cynonor.goodfm.viewmodels.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentListModel(@Nullable com.cynonor.goodfm.viewmodels.DetailViewModel CommentListModel) {
        // Only the field changes: no dirty bit is set and no rebind is requested, so nothing on
        // screen reacts.
        this.mCommentListModel = CommentListModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // no bound expressions; only clear the dirty flags
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
