/*
 * Holds the three views of gs_view_search_item_trending in final fields and gives callers static
 * ways to get a binding for that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.gs_view_search_item_trending. The overloads
 * without a component argument first fill in DataBindingUtil.getDefaultComponent() and then
 * delegate to the deprecated ones. The bind overloads follow the same pattern but wrap a view tree
 * that already exists instead of inflating a new one. The fields are set once by the subclass
 * through the constructor and never change afterwards.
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
 * Binding of gs_view_search_item_trending: exposes the 3 views with ids that its users read.
 */
public abstract class GsViewSearchItemTrendingBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView iconHot;
    @NonNull
    public final android.widget.ImageView imgDelete;
    @NonNull
    public final android.widget.TextView textviewContent;

    /**
     * The views come in alphabetical order of field name.
     */
    public GsViewSearchItemTrendingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView iconHot, android.widget.ImageView imgDelete, android.widget.TextView textviewContent) {
        // The local field count goes to ViewDataBinding, which sizes its table of observed fields
        // from it; the implementing class passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconHot = iconHot;
        this.imgDelete = imgDelete;
        this.textviewContent = textviewContent;
    }

    @NonNull
    public static GsViewSearchItemTrendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument form, so the component registered with
        // DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GsViewSearchItemTrendingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent by way of the two-argument form below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GsViewSearchItemTrendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<GsViewSearchItemTrendingBinding>inflateInternal(inflater, R.layout.gs_view_search_item_trending, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static GsViewSearchItemTrendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false for attach leave the returned root detached, so the caller must
        // add it to a container itself.
        return ViewDataBinding.<GsViewSearchItemTrendingBinding>inflateInternal(inflater, R.layout.gs_view_search_item_trending, null, false, component);
    }

    public static GsViewSearchItemTrendingBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from gs_view_search_item_trending.
     */
    @Deprecated
    public static GsViewSearchItemTrendingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is not checked at compile time; a binding of another class coming back from the
        // library fails here with ClassCastException.
        return (GsViewSearchItemTrendingBinding) bind(component, view, R.layout.gs_view_search_item_trending);
    }
}
