/*
 * Typed handle for the view_text_btn layout, exposing its one TextView as tvName. Each inflate or
 * bind overload without a component fetches DataBindingUtil's default component and delegates to
 * the matching deprecated overload. Those overloads inflate the layout through inflateInternal or
 * bind an already inflated view by layout id. The concrete subclass supplies the view through the
 * constructor.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTextBtnBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    /**
     * The local field count goes straight to ViewDataBinding; the concrete subclass in this
     * package passes 0 because it tracks no observable fields.
     */
    public ViewTextBtnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    @NonNull
    public static ViewTextBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTextBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With a non-null root and attachToRoot true, the inflated view is added to root; with a
        // null root nothing is attached.
        return ViewDataBinding.<ViewTextBtnBinding>inflateInternal(
                inflater, com.cynonor.goodfm.R.layout.view_text_btn, root, attachToRoot, component);
    }

    public static ViewTextBtnBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewTextBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTextBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false return the view detached, and the layout params from the XML are
        // not applied.
        return ViewDataBinding.<ViewTextBtnBinding>inflateInternal(
                inflater, com.cynonor.goodfm.R.layout.view_text_btn, null, false, component);
    }

    @Deprecated
    public static ViewTextBtnBinding bind(@NonNull View root, @Nullable Object component) {
        // The layout id tells the library which binding to build for root, and the result is cast
        // to this type.
        return (ViewTextBtnBinding)bind(component, root, com.cynonor.goodfm.R.layout.view_text_btn);
    }
}
