/*
 * Declares the binding for activity_setting_secondary: three RelativeLayout rows and a
 * TitleCommonView header, with no variable slot. The screen reads these final fields to wire
 * clicks and text itself. Callers get an instance from an inflate overload or from bind on an
 * inflated view. Both paths end in ViewDataBinding with R.layout.activity_setting_secondary, which
 * builds the concrete subclass.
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
 * Binding of activity_setting_secondary: exposes the 4 views with ids that its users read.
 */
public abstract class ActivitySettingSecondaryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout dmcaLayout;
    @NonNull
    public final android.widget.RelativeLayout policyLayout;
    @NonNull
    public final android.widget.RelativeLayout termsLayout;
    /**
     * The header is a TitleCommonView, so the layout must use that class under this id.
     */
    @NonNull
    public final com.cynonor.goodfm.view.TitleCommonView titleCommonView;

    /**
     * The views come in alphabetical order of field name.
     */
    public ActivitySettingSecondaryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout dmcaLayout, android.widget.RelativeLayout policyLayout, android.widget.RelativeLayout termsLayout, com.cynonor.goodfm.view.TitleCommonView titleCommonView) {
        // Passes the count of observed local fields, which the subclass in this package gives as
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.dmcaLayout = dmcaLayout;
        this.policyLayout = policyLayout;
        this.termsLayout = termsLayout;
        this.titleCommonView = titleCommonView;
    }

    @NonNull
    public static ActivitySettingSecondaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards DataBindingUtil's default component, null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false; the caller adds getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingSecondaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<ActivitySettingSecondaryBinding>inflateInternal(inflater, R.layout.activity_setting_secondary, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySettingSecondaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingSecondaryBinding>inflateInternal(inflater, R.layout.activity_setting_secondary, null, false, component);
    }

    public static ActivitySettingSecondaryBinding bind(@NonNull View view) {
        // Wraps a view inflated elsewhere, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from activity_setting_secondary.
     */
    @Deprecated
    public static ActivitySettingSecondaryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySettingSecondaryBinding) bind(component, view, R.layout.activity_setting_secondary);
    }
}
