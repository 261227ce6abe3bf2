/*
 * Typed handle for the continue-watching item layout, exposing the book title, rounded cover and
 * two count text views as public final fields assigned once in the constructor. Every inflate
 * overload funnels into ViewDataBinding.inflateInternal with the same layout id. The short forms
 * supply the default component and, with no parent, a null root and no attaching. The bind
 * overloads attach a binding to a view that is already inflated, and the view references come from
 * a subclass that has located them in the layout.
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

public abstract class GsViewItemContinueWatchingBinding extends ViewDataBinding {

    /**
     * The parameter order must match what the subclass passes: title, cover, total count, current
     * count.
     */
    public GsViewItemContinueWatchingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView bookName,
        com.cynonor.goodfm.view.common.RoundRectImageView cover, android.widget.TextView tvAllNum, android.widget.TextView tvNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookName = bookName;
        this.cover = cover;
        this.tvAllNum = tvAllNum;
        this.tvNum = tvNum;
    }
    @NonNull
    public final android.widget.TextView bookName;
    @NonNull
    public final com.cynonor.goodfm.view.common.RoundRectImageView cover;
    @NonNull
    public final android.widget.TextView tvAllNum;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public static GsViewItemContinueWatchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GsViewItemContinueWatchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GsViewItemContinueWatchingBinding>inflateInternal(inflater, R.layout.gs_view_item_continue_watching, root, attachToRoot, component);
    }
    @NonNull
    public static GsViewItemContinueWatchingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GsViewItemContinueWatchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent the root gets no layout params from a container, so the caller sets
        // them when adding it somewhere.
        return ViewDataBinding.<GsViewItemContinueWatchingBinding>inflateInternal(inflater, R.layout.gs_view_item_continue_watching, null, false, component);
    }
    public static GsViewItemContinueWatchingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GsViewItemContinueWatchingBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for this layout id, so the view should be the root of the
        // continue-watching layout.
        return (GsViewItemContinueWatchingBinding)bind(component, view, R.layout.gs_view_item_continue_watching);
    }
}
