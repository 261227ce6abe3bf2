/*
 * Concrete binding for the comments list layout. A static table gives each of five views with ids
 * an array index. The constructor has the library walk the tree into a six-slot array, passes the
 * entries to the parent's fields in parameter order, and marks the binding dirty. No view is bound
 * to an expression, so a rebind pass only clears the flags, and setVariable accepts just the
 * comment list model id.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ActivityCommentsListBindingImpl extends ActivityCommentsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_title, 1);
        sViewsWithIds.put(R.id.statusView, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.rc_comment, 4);
        // The root holds index 0, so these five ids take 1 to 5 and mapBindings is given 6 slots.
        sViewsWithIds.put(R.id.commentFakeLayout, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCommentsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCommentsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order differs from index order. commentFakeLayout is first but comes
        // from bindings[5], because R.id.commentFakeLayout maps to 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[2]
            , (com.cynonor.goodfm.view.TitleCommonView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared. setRootTag then ties this binding to the root view so
        // lookups on it find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set, since it flags the binding dirty and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single nonzero bit. hasPendingBindings reports true until executeBindings
                // zeroes it, and the lock keeps both sides consistent across threads.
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
        // Only id BR.commentListModel reaches setCommentListModel. Other ids return false and leave
        // the model unchanged.
        if (BR.commentListModel == variableId) {
            setCommentListModel((com.cynonor.goodfm.viewmodels.CommentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentListModel(@Nullable com.cynonor.goodfm.viewmodels.CommentListViewModel CommentListModel) {
        // Stores the reference only. No flag is set and no rebind is requested, because
        // executeBindings reads nothing from the model.
        this.mCommentListModel = CommentListModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so no change is ever
        // handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
}
