/*
 * Gives callers ways to obtain a binding for the view_popular layout, which exposes no view
 * fields; only the root is reachable, through ViewDataBinding. The inflate overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads. Those call ViewDataBinding.inflateInternal with R.layout.view_popular. The bind
 * overloads use the same default-component step but wrap a view tree that already exists.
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
 * Binding of view_popular; no view of it is read through the binding.
 */
public abstract class ViewPopularBinding extends ViewDataBinding {

    public ViewPopularBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // There are no views to store, so the constructor only passes its arguments up.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewPopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and lets the deprecated overload do the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPopularBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the new view is added to root; the binding is returned either
        // way.
        return ViewDataBinding.<ViewPopularBinding>inflateInternal(inflater, R.layout.view_popular, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewPopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false for attach leave the root detached for the caller to place.
        return ViewDataBinding.<ViewPopularBinding>inflateInternal(inflater, R.layout.view_popular, null, false, component);
    }

    public static ViewPopularBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from view_popular.
     */
    @Deprecated
    public static ViewPopularBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the library hands back a binding of a different class.
        return (ViewPopularBinding) bind(component, view, R.layout.view_popular);
    }
}
