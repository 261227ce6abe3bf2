/*
 * Typed handle for the one-times-three item layout, exposing a rounded cover and three text views
 * for description, name and category as public final fields set once in the constructor. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout id. The shorter
 * ones supply the default component and, with no parent, a null root and no attaching. The bind
 * overloads wrap an already inflated view, and since each field is marked non-null, a subclass
 * must pass a view for every argument.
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

public abstract class GsViewItemOneTimesThreeBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields the binding watches, and the other item
     * bindings in this package pass 0.
     */
    public GsViewItemOneTimesThreeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.cynonor.goodfm.view.common.RoundRectImageView cover,
        android.widget.TextView desc, android.widget.TextView name, android.widget.TextView tvCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.desc = desc;
        this.name = name;
        this.tvCategory = tvCategory;
    }
    @NonNull
    public final com.cynonor.goodfm.view.common.RoundRectImageView cover;
    @NonNull
    public final android.widget.TextView desc;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView tvCategory;
    @NonNull
    public static GsViewItemOneTimesThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GsViewItemOneTimesThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GsViewItemOneTimesThreeBinding>inflateInternal(inflater, R.layout.gs_view_item_one_times_three, root, attachToRoot, component);
    }
    @NonNull
    public static GsViewItemOneTimesThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GsViewItemOneTimesThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GsViewItemOneTimesThreeBinding>inflateInternal(inflater, R.layout.gs_view_item_one_times_three, null, false, component);
    }
    /**
     * Looks up the binding by this layout id, so the view passed should be the root of the
     * one-times-three layout.
     */
    public static GsViewItemOneTimesThreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GsViewItemOneTimesThreeBinding bind(@NonNull View view, @Nullable Object component) {
        return (GsViewItemOneTimesThreeBinding)bind(component, view, R.layout.gs_view_item_one_times_three);
    }
}
