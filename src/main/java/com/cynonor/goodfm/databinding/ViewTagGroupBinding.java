/*
 * Typed binding for view_tag_group that gives callers its FlowLayout, title TextView and divider
 * View as final fields. All four inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.view_tag_group, and both bind overloads reach ViewDataBinding.bind with the same id.
 * The overloads without a component first fetch DataBindingUtil.getDefaultComponent(). The
 * subclass built during inflation supplies the three views through the constructor.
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
 * Binding of view_tag_group: exposes the 3 views with ids that its users read.
 */
public abstract class ViewTagGroupBinding extends ViewDataBinding {
    @NonNull
    public final com.cynonor.goodfm.view.common.FlowLayout tipFlowLayout;
    @NonNull
    public final android.widget.TextView titleName;
    @NonNull
    public final android.view.View vDivideLine;

    /**
     * The views come in alphabetical order of field name.
     */
    public ViewTagGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, com.cynonor.goodfm.view.common.FlowLayout tipFlowLayout, android.widget.TextView titleName, android.view.View vDivideLine) {
        // The count passed here tells the base class how many observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.tipFlowLayout = tipFlowLayout;
        this.titleName = titleName;
        this.vDivideLine = vDivideLine;
    }

    @NonNull
    public static ViewTagGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewTagGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewTagGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ViewTagGroupBinding>inflateInternal(inflater, R.layout.view_tag_group, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewTagGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must add the returned root to a view hierarchy.
        return ViewDataBinding.<ViewTagGroupBinding>inflateInternal(inflater, R.layout.view_tag_group, null, false, component);
    }

    public static ViewTagGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from view_tag_group.
     */
    @Deprecated
    public static ViewTagGroupBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewTagGroupBinding) bind(component, view, R.layout.view_tag_group);
    }
}
