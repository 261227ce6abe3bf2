/*
 * Typed binding for view_store_top_layout that gives callers three views: two LinearLayouts and a
 * plain View. Inflation goes through inflateInternal with R.layout.view_store_top_layout and
 * attaches to the given parent only when attachToRoot is true. bind reuses a view that was already
 * inflated from that layout. Each overload without a component adds
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, so all four inflate
 * paths end in the same call.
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
 * Binding of view_store_top_layout: exposes the 3 views with ids that its users read.
 */
public abstract class ViewStoreTopLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutRight;
    @NonNull
    public final android.widget.LinearLayout llSearch;
    @NonNull
    public final android.view.View viewBg;

    /**
     * The views come in alphabetical order of field name.
     */
    public ViewStoreTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout layoutRight, android.widget.LinearLayout llSearch, android.view.View viewBg) {
        // The generated subclass passes 0 here, because this layout has no observable fields for
        // the base class to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRight = layoutRight;
        this.llSearch = llSearch;
        this.viewBg = viewBg;
    }

    @NonNull
    public static ViewStoreTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewStoreTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument overload, which inflates with a null parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewStoreTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ViewStoreTopLayoutBinding>inflateInternal(inflater, R.layout.view_store_top_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewStoreTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewStoreTopLayoutBinding>inflateInternal(inflater, R.layout.view_store_top_layout, null, false, component);
    }

    /**
     * Returns the binding created for this view. The view must come from view_store_top_layout, or
     * the cast in the overload below does not hold.
     */
    public static ViewStoreTopLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from view_store_top_layout.
     */
    @Deprecated
    public static ViewStoreTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewStoreTopLayoutBinding) bind(component, view, R.layout.view_store_top_layout);
    }
}
