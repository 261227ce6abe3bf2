/*
 * Implements the white noise binding, mapping only the root view. With a null id table,
 * mapBindings has only the root to record, in a single slot. The constructor keeps that
 * FrameLayout privately and marks bindings dirty. executeBindings merely clears the flags.
 * setVariable accepts only the white noise view model id.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;

/**
 * Binding with no binding expressions: it maps the views and keeps the WhiteNoiseViewModel reference.
 */
public class ActivityWhiteNoiseBindingImpl extends ActivityWhiteNoiseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view in the layout needs an id-based slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityWhiteNoiseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding only the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityWhiteNoiseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes only the local field count, since the base class has no view fields.
        super(bindingComponent, root, 0
            );
        // The cast fails if the layout's root is not a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero flags keep hasPendingBindings true until executeBindings.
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
        // Other ids return false and leave the model as it was.
        if (BR.whiteNoiseViewModel == variableId) {
            setWhiteNoiseViewModel((com.cynonor.goodfm.viewmodels.noise.WhiteNoiseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWhiteNoiseViewModel(@Nullable com.cynonor.goodfm.viewmodels.noise.WhiteNoiseViewModel whiteNoiseViewModel) {
        // Only stores the model; the layout binds no expression to it.
        this.mWhiteNoiseViewModel = whiteNoiseViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; nothing is written to the view.
            mDirtyFlags = 0;
        }
    }
}
