/*
 * Holds typed references to the recycler list view and the title text view of the
 * gs_view_component_common layout, and offers static factories that inflate that layout or attach
 * to a view already inflated from it. Each inflate overload ends in the library's inflateInternal
 * call and each bind overload ends in its bind call. Both pass the layout id, so the library
 * builds the concrete binding object. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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
 * Binding of gs_view_component_common: exposes the 2 views with ids that its users read.
 */
public abstract class GsViewComponentCommonBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor, so it refers to the same view for as long as the
     * binding lives.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The views come in alphabetical order of field name.
     */
    public GsViewComponentCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvTitle) {
        // _localFieldCount sizes the library's table of observed fields; the implementing class
        // passes 0, since nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static GsViewComponentCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters for the new view. With attachToRoot true the view is
        // also added to root; with false the caller adds getRoot() to a container itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GsViewComponentCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no parent layout parameters until the
        // caller places it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GsViewComponentCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<GsViewComponentCommonBinding>inflateInternal(inflater, R.layout.gs_view_component_common, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static GsViewComponentCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GsViewComponentCommonBinding>inflateInternal(inflater, R.layout.gs_view_component_common, null, false, component);
    }

    public static GsViewComponentCommonBinding bind(@NonNull View view) {
        // Wraps a view that already exists instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from gs_view_component_common.
     */
    @Deprecated
    public static GsViewComponentCommonBinding bind(@NonNull View view, @Nullable Object component) {
        return (GsViewComponentCommonBinding) bind(component, view, R.layout.gs_view_component_common);
    }
}
