/*
 * Provides typed entry points that inflate the dialog_rate_us layout or bind to a view already
 * inflated from it. The overloads without a component pull DataBindingUtil's default component and
 * call the overloads that take one. Those overloads pass the layout id to ViewDataBinding, which
 * produces the concrete binding.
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
 * Binding of dialog_rate_us; no view of it is read through the binding.
 */
public abstract class DialogRateUsBinding extends ViewDataBinding {

    /**
     * The last argument is the number of observable fields the subclass tracks; 0 for the
     * view-only subclass.
     */
    public DialogRateUsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent yields the component last set through
        // DataBindingUtil.setDefaultComponent, or null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<DialogRateUsBinding>inflateInternal(inflater, R.layout.dialog_rate_us, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root is inflated without parent layout
        // params and not attached.
        return ViewDataBinding.<DialogRateUsBinding>inflateInternal(inflater, R.layout.dialog_rate_us, null, false, component);
    }

    public static DialogRateUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from dialog_rate_us.
     */
    @Deprecated
    public static DialogRateUsBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogRateUsBinding) bind(component, view, R.layout.dialog_rate_us);
    }
}
