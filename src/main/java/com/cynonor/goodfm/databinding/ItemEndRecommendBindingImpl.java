/*
 * Binds the end-recommend item layout, whose only bound view is its root EndRecommendBookView, to
 * a RecordsBean model via Android data binding. Construction maps the root into slot 0, tags the
 * root with this binding and marks it dirty. setVariable routes the model id to setModel, and
 * hasPendingBindings reports the dirty flags, which executeBindings resets to zero.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cynonor.goodfm.BR;

public class ItemEndRecommendBindingImpl extends ItemEndRecommendBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemEndRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 makes mapBindings return a one-slot array, and slot 0 holds the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemEndRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.cynonor.goodfm.view.player.EndRecommendBookView) bindings[0]
        );
        this.endRecommendBook.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules a rebind, so
        // hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.model is the id of the model variable
        if (BR.model == variableId) {
            setModel((com.cynonor.goodfm.model.RecordsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.cynonor.goodfm.model.RecordsBean Model) {
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
