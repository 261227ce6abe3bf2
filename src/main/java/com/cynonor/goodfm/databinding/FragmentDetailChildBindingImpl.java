/*
 * Maps the detail child layout's views into a 7-slot array, hands slots 1 to 6 to the base
 * binding's fields, and keeps the NestedScrollView root from slot 0. It accepts the
 * commentListModel variable but only stores it. onFieldChange observes nothing and executeBindings
 * merely clears the dirty flag, so the views are never updated from the model.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class FragmentDetailChildBindingImpl extends FragmentDetailChildBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers decide which cast the constructor applies: slot 1 must be a
        // ConstraintLayout and slot 2 a plain View. Moving an id to another slot without changing
        // the matching cast makes construction fail with a ClassCastException.
        sViewsWithIds.put(R.id.layout_root, 1);
        sViewsWithIds.put(R.id.viewLine, 2);
        sViewsWithIds.put(R.id.detailTagsView, 3);
        sViewsWithIds.put(R.id.detailCommentsView, 4);
        sViewsWithIds.put(R.id.detailRecommendView, 5);
        sViewsWithIds.put(R.id.statusView, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentDetailChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDetailChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (comments, recommend, tags, layoutRoot,
        // statusView, viewLine), so the slots are read out of order: 4, 5, 3, 1, 6, 2.
        super(bindingComponent, root, 0
            , (com.cynonor.goodfm.view.detail.DetailCommentsView) bindings[4]
            , (com.cynonor.goodfm.view.detail.DetailRecommendView) bindings[5]
            , (com.cynonor.goodfm.view.detail.DetailTagsView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[6]
            , (android.view.View) bindings[2]
            );
        // The NestedScrollView root is not exposed as a public field. It is kept only so its tag
        // can be cleared.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work. requestRebind then schedules
                // executeBindings, which resets the flag to 0.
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
            setCommentListModel((com.cynonor.goodfm.viewmodels.DetailViewModel) variable);
        }
        else {
            // Ids other than BR.commentListModel are refused, so a caller can see that the variable
            // does not belong here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentListModel(@Nullable com.cynonor.goodfm.viewmodels.DetailViewModel CommentListModel) {
        // Storing the reference alone neither refreshes any view nor requests a rebind.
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
