/*
 * Supplies static ways to obtain a binding of view_recharge_countdown_view_new, whose binding
 * declares no view fields of its own. Callers may inflate a new tree, which goes through
 * ViewDataBinding.inflateInternal with R.layout.view_recharge_countdown_view_new. They may instead
 * wrap an existing tree through the inherited bind with the same id. Each overload without a
 * component argument supplies DataBindingUtil.getDefaultComponent() and delegates to its
 * deprecated counterpart.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

/**
 * Binding of view_recharge_countdown_view_new; no view of it is read through the binding.
 */
public abstract class ViewRechargeCountdownViewNewBinding extends ViewDataBinding {

    public ViewRechargeCountdownViewNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // No views to keep, so only the parent constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewRechargeCountdownViewNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component added, then the deprecated overload inflates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRechargeCountdownViewNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the result is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRechargeCountdownViewNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The fixed layout id means any binding returned belongs to
        // view_recharge_countdown_view_new.
        return ViewDataBinding.<ViewRechargeCountdownViewNewBinding>inflateInternal(inflater, R.layout.view_recharge_countdown_view_new, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewRechargeCountdownViewNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false attach, adding the root to a container is left to the
        // caller.
        return ViewDataBinding.<ViewRechargeCountdownViewNewBinding>inflateInternal(inflater, R.layout.view_recharge_countdown_view_new, null, false, component);
    }

    public static ViewRechargeCountdownViewNewBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from view_recharge_countdown_view_new.
     */
    @Deprecated
    public static ViewRechargeCountdownViewNewBinding bind(@NonNull View view, @Nullable Object component) {
        // ClassCastException results here if the library returns a binding of another class.
        return (ViewRechargeCountdownViewNewBinding) bind(component, view, R.layout.view_recharge_countdown_view_new);
    }
}
