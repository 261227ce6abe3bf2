/*
 * Typed handle for the may-like item layout, exposing a rounded cover image and a name text view
 * as public final fields set once in the constructor. All inflate overloads reach
 * ViewDataBinding.inflateInternal with the same layout id. The shorter forms fill in the default
 * component and, lacking a parent, a null root with no attaching. The bind overloads wrap an
 * already inflated view, and a subclass supplies the located views.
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

public abstract class GsViewItemMayLikeBinding extends ViewDataBinding {

    /**
     * The argument order is cover then name, and the subclass passes slot 0 and slot 1 in that
     * order.
     */
    public GsViewItemMayLikeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.cynonor.goodfm.view.common.RoundRectImageView cover,
        android.widget.TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.name = name;
    }
    @NonNull
    public final com.cynonor.goodfm.view.common.RoundRectImageView cover;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public static GsViewItemMayLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GsViewItemMayLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GsViewItemMayLikeBinding>inflateInternal(inflater, R.layout.gs_view_item_may_like, root, attachToRoot, component);
    }
    @NonNull
    public static GsViewItemMayLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GsViewItemMayLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GsViewItemMayLikeBinding>inflateInternal(inflater, R.layout.gs_view_item_may_like, null, false, component);
    }
    /**
     * The view must be the root of the may-like layout, since the lookup is keyed by that layout
     * id.
     */
    public static GsViewItemMayLikeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GsViewItemMayLikeBinding bind(@NonNull View view, @Nullable Object component) {
        return (GsViewItemMayLikeBinding)bind(component, view, R.layout.gs_view_item_may_like);
    }
}
