/*
 * Declares the binding for the activity_force_operation layout. It exposes no child views and
 * holds only a bindable ForceOperationViewModel that a subclass sets. Instances come from the
 * static inflate overloads, which create the layout from its resource id, or from bind, which
 * wraps an existing view. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated ones.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.viewmodels.ForceOperationViewModel;

public abstract class ActivityForceOperationBinding extends ViewDataBinding {
    /**
     * Returned by getForceOperationViewModel and written only by setForceOperationViewModel in the
     * subclass.
     */
    @Bindable
    protected ForceOperationViewModel mForceOperationViewModel;

    public ActivityForceOperationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Only the local field count is passed up, because no child view references exist to
        // store.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setForceOperationViewModel(@Nullable ForceOperationViewModel forceOperationViewModel);

    @Nullable
    public ForceOperationViewModel getForceOperationViewModel() {
        return mForceOperationViewModel;
    }

    @NonNull
    public static ActivityForceOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForceOperationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component with no parent, so the root is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForceOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityForceOperationBinding>inflateInternal(inflater, R.layout.activity_force_operation, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityForceOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityForceOperationBinding>inflateInternal(inflater, R.layout.activity_force_operation, null, false, component);
    }

    public static ActivityForceOperationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForceOperationBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's binding for this layout id is cast to this type.
        return (ActivityForceOperationBinding)bind(component, view, R.layout.activity_force_operation);
    }
}
