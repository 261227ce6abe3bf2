/*
 * Binds a layout whose only tracked view is its FrameLayout root, and holds a
 * ForceOperationViewModel. Because no child ids are mapped, the constructor asks mapBindings for a
 * one-slot array, keeps slot 0 as the root and passes nothing else to the base class. It then
 * marks itself dirty and requests a rebind. executeBindings clears the flags, and
 * hasPendingBindings reports whether they are non-zero.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cynonor.goodfm.BR;

public class ActivityForceOperationBindingImpl extends ActivityForceOperationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null here means no child id gets a slot, so only the root is collected.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityForceOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of size 1 holds just the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityForceOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the stale bit 0x2, which executeBindings later clears.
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
            // Only id BR.forceOperationViewModel sets the model. Other ids return false and leave
            // it unchanged.
            if (BR.forceOperationViewModel == variableId) {
                // A wrong-typed value under this id throws ClassCastException. A null value clears
                // the model.
                setForceOperationViewModel((com.cynonor.goodfm.viewmodels.ForceOperationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForceOperationViewModel(@Nullable com.cynonor.goodfm.viewmodels.ForceOperationViewModel ForceOperationViewModel) {
        // Only the field changes. No dirty bit is set and no rebind is requested.
        this.mForceOperationViewModel = ForceOperationViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count is 0), so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flags are reset. No view is updated from the model.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll writes 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
