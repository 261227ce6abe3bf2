/*
 * Typed binding for the view_store_title layout, holding its two TextViews as final fields. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.view_store_title. The overloads without a component fill it in with
 * DataBindingUtil.getDefaultComponent(). The concrete binding created there passes the views to
 * the constructor, so tvMore and tvTitle are set before any caller sees the object.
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
 * Binding of view_store_title: exposes the 2 views with ids that its users read.
 */
public abstract class ViewStoreTitleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvMore;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The views come in alphabetical order of field name.
     */
    public ViewStoreTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvMore, android.widget.TextView tvTitle) {
        // The base class uses _localFieldCount to size its table of observed fields; the generated
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ViewStoreTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewStoreTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewStoreTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ViewStoreTitleBinding>inflateInternal(inflater, R.layout.view_store_title, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewStoreTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view is not added to any
        // parent.
        return ViewDataBinding.<ViewStoreTitleBinding>inflateInternal(inflater, R.layout.view_store_title, null, false, component);
    }

    public static ViewStoreTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from view_store_title.
     */
    @Deprecated
    public static ViewStoreTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from view_store_title, because the layout id
        // decides which binding class is built.
        return (ViewStoreTitleBinding) bind(component, view, R.layout.view_store_title);
    }
}
