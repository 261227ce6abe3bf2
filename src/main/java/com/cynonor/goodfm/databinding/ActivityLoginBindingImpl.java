/*
 * Binds the login layout, whose root is the FrameLayout kept as rootLayout, to an optional
 * LoginViewModel. The constructor maps the lone root view, ties this binding to it and marks
 * everything dirty. executeBindings later only clears the flags, since no view reads the model,
 * and setVariable routes the login model id to setLoginViewModel.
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
 * Binding with no binding expressions: it maps the views and keeps the LoginViewModel reference.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All 64 bits start set, so hasPendingBindings is true even before the constructor reaches
     * invalidateAll; executeBindings brings it back to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets 1 slot, the root alone, because no view carries an id and nothing is
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is ever set here; setLoginViewModel sets no bit, so storing a model
            // schedules no rebind.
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
        // Any other id yields false so generic callers learn the layout lacks it; a value of the
        // wrong type fails the cast with ClassCastException.
        if (BR.loginViewModel == variableId) {
            setLoginViewModel((com.cynonor.goodfm.viewmodels.LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable com.cynonor.goodfm.viewmodels.LoginViewModel loginViewModel) {
        // Only stores the model; the layout binds no expression to it.
        this.mLoginViewModel = loginViewModel;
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
}
