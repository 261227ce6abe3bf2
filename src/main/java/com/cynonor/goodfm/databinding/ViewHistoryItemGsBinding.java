/*
 * Provides typed access to the three views of the view_history_item_gs layout: a rounded cover
 * image, a checkbox and a title text. Static inflate and bind factories create instances. The
 * ViewDataBinding base picks the concrete subclass for the layout id. The overloads without a
 * component pass DataBindingUtil's default component and forward to the deprecated overloads that
 * take one.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.RoundRectImageView;

public abstract class ViewHistoryItemGsBinding extends ViewDataBinding {

    @NonNull
    public final RoundRectImageView bookCover;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final TextView tvTitle;
    /**
     * The concrete subclass passes the three resolved views; each field is final and set once
     * here.
     */
    public ViewHistoryItemGsBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundRectImageView bookCover, CheckBox checkbox, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookCover = bookCover;
        this.checkbox = checkbox;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ViewHistoryItemGsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // root may be null; when attachToRoot is false it only lends layout parameters and the
        // view is returned detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHistoryItemGsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewHistoryItemGsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without any parent, so the root's layout parameters from view_history_item_gs
        // are not resolved.
        return ViewDataBinding.<ViewHistoryItemGsBinding>inflateInternal(inflater, R.layout.view_history_item_gs, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ViewHistoryItemGsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewHistoryItemGsBinding>inflateInternal(inflater, R.layout.view_history_item_gs, root, attachToRoot, component);
    }

    public static ViewHistoryItemGsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHistoryItemGsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_history_item_gs inflation, or the binding returned
        // for that layout id will not match this type.
        return (ViewHistoryItemGsBinding)bind(component, view, R.layout.view_history_item_gs);
    }
}
