/*
 * Defines the typed handle for the gs_view_black_recharge_countdown_view layout, which exposes no
 * views or variables. The constructor only passes the root and the observed field count to
 * ViewDataBinding. The static inflate methods inflate that layout through the data binding
 * library, and bind wraps an already inflated view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() along.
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
 * Binding of gs_view_black_recharge_countdown_view; no view of it is read through the binding.
 */
public abstract class GsViewBlackRechargeCountdownViewBinding extends ViewDataBinding {

    public GsViewBlackRechargeCountdownViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The subclass passes the first of its root views and a field count of 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static GsViewBlackRechargeCountdownViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the result to root; false with a root only borrows its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GsViewBlackRechargeCountdownViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned view is left detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GsViewBlackRechargeCountdownViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The data binding library chooses the concrete binding for this layout id.
        return ViewDataBinding.<GsViewBlackRechargeCountdownViewBinding>inflateInternal(inflater, R.layout.gs_view_black_recharge_countdown_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static GsViewBlackRechargeCountdownViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GsViewBlackRechargeCountdownViewBinding>inflateInternal(inflater, R.layout.gs_view_black_recharge_countdown_view, null, false, component);
    }

    public static GsViewBlackRechargeCountdownViewBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from gs_view_black_recharge_countdown_view.
     */
    @Deprecated
    public static GsViewBlackRechargeCountdownViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (GsViewBlackRechargeCountdownViewBinding) bind(component, view, R.layout.gs_view_black_recharge_countdown_view);
    }
}
