/*
 * Concrete binding for the exit-recommend item, linking its root ExitRecommendBookView to a
 * RecordsBean model via Android data binding. The public constructor collects the one bound view,
 * and the private one passes it to the parent, registers this binding on the root and invalidates.
 * setVariable accepts only the model id. Dirty flags guarded by the object lock feed
 * hasPendingBindings until executeBindings zeroes them.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cynonor.goodfm.BR;

public class ItemExitRecommendBindingImpl extends ItemExitRecommendBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemExitRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemExitRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.cynonor.goodfm.view.bookstore.ExitRecommendBookView) bindings[0]
        );
        // Clears the tag mapBindings used to find the view, so the view's tag is free for other
        // code.
        this.exitRecommendBook.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so a new binding reports pending work until executeBindings runs.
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
        // Only stores the model. It neither changes the dirty flags nor requests a rebind.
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
