/*
 * Provides typed entry points that inflate the dialog_common_help layout or attach a binding to a
 * view already inflated from it. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the overloads that take one. Those overloads hand the layout
 * id to ViewDataBinding, which builds the concrete binding.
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
 * Binding of dialog_common_help; no view of it is read through the binding.
 */
public abstract class DialogCommonHelpBinding extends ViewDataBinding {

    /**
     * Subclasses pass the number of observable fields they track; the binding that only maps views
     * passes 0.
     */
    public DialogCommonHelpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogCommonHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil.setDefaultComponent last stored, or
        // null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommonHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCommonHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<DialogCommonHelpBinding>inflateInternal(inflater, R.layout.dialog_common_help, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogCommonHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root is inflated without parent layout params
        // and returned unattached.
        return ViewDataBinding.<DialogCommonHelpBinding>inflateInternal(inflater, R.layout.dialog_common_help, null, false, component);
    }

    public static DialogCommonHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from dialog_common_help.
     */
    @Deprecated
    public static DialogCommonHelpBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCommonHelpBinding) bind(component, view, R.layout.dialog_common_help);
    }
}
