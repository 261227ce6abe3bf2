/*
 * Concrete binding for activity_batch_recharge_dialog: it finds the tagged views once, hands them
 * to the parent constructor and tracks only whether a rebind is pending. The constructor maps the
 * view tree into a six-slot array using sViewsWithIds. It then calls invalidateAll, which sets
 * mDirtyFlags and requests a rebind. executeBindings later clears the flags without touching any
 * view. setVariable routes the one known variable id to the setter, which stores the model and
 * nothing else.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

/**
 * Binding with no binding expressions: it maps the views and keeps the BatchOrderViewModel reference.
 */
public class ActivityBatchRechargeDialogBindingImpl extends ActivityBatchRechargeDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the array mapBindings fills; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clContent, 1);
        sViewsWithIds.put(R.id.rc_recharge_info, 2);
        sViewsWithIds.put(R.id.tv_balance_desc, 3);
        sViewsWithIds.put(R.id.tv_label_get_coins, 4);
        sViewsWithIds.put(R.id.tv_label_more, 5);
    }

    /**
     * Starts at -1 so the binding already counts as dirty before the constructor reaches
     * invalidateAll; any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityBatchRechargeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: slot 0 for the root plus the five ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityBatchRechargeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so it is passed as clRoot rather than kept in a private
        // field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's plain tag after mapBindings has read it, before setRootTag attaches
        // this binding to the root.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value only has to be nonzero; it makes hasPendingBindings report true until
            // executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run, and true again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.batchOrderViewModel == variableId) {
            // A null model passes the cast; an object of another type under this id throws
            // ClassCastException.
            setBatchOrderViewModel((com.cynonor.goodfm.viewmodels.BatchOrderViewModel) variable);
        } else {
            // Any other id leaves the binding unchanged and reports that no variable was set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBatchOrderViewModel(@Nullable com.cynonor.goodfm.viewmodels.BatchOrderViewModel batchOrderViewModel) {
        // Only stores the model; the layout binds no expression to it.
        this.mBatchOrderViewModel = batchOrderViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was told there are 0 local fields, so no observed field can report a change
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executing only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
