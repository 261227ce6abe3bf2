/*
 * Declares the typed handle for gs_view_my_list_layout, which exposes no view fields, only the
 * root that ViewDataBinding holds. Instances come from inflate, which builds the views, or bind,
 * which wraps an existing view. The non-deprecated overloads add DataBindingUtil's default
 * component and call through to the deprecated ones, which pass R.layout.gs_view_my_list_layout to
 * ViewDataBinding.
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
 * Binding of gs_view_my_list_layout; no view of it is read through the binding.
 */
public abstract class GsViewMyListLayoutBinding extends ViewDataBinding {

    /**
     * Only forwards to the superclass, since there are no views to store.
     */
    public GsViewMyListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static GsViewMyListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root; false uses root only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GsViewMyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the two-argument deprecated overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GsViewMyListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<GsViewMyListLayoutBinding>inflateInternal(inflater, R.layout.gs_view_my_list_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static GsViewMyListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent null and attachToRoot false: the caller must attach the returned root itself.
        return ViewDataBinding.<GsViewMyListLayoutBinding>inflateInternal(inflater, R.layout.gs_view_my_list_layout, null, false, component);
    }

    public static GsViewMyListLayoutBinding bind(@NonNull View view) {
        // Delegates with the default component filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from gs_view_my_list_layout.
     */
    @Deprecated
    public static GsViewMyListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding pick the binding class for this view before the cast.
        return (GsViewMyListLayoutBinding) bind(component, view, R.layout.gs_view_my_list_layout);
    }
}
