/*
 * Declares the abstract data-binding class for the white noise layout. It exposes no view fields
 * and holds only a bindable WhiteNoiseViewModel, which only a subclass sets. The static factories
 * inflate or bind R.layout.activity_white_noise through ViewDataBinding. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

/**
 * Binding of activity_white_noise; no view of it is read through the binding, only the WhiteNoiseViewModel is set.
 */
public abstract class ActivityWhiteNoiseBinding extends ViewDataBinding {
    /**
     * Null until setWhiteNoiseViewModel runs; its BR id is whiteNoiseViewModel.
     */
    @Bindable
    protected com.cynonor.goodfm.viewmodels.noise.WhiteNoiseViewModel mWhiteNoiseViewModel;

    /**
     * Takes no view parameters because the binding exposes no views.
     */
    public ActivityWhiteNoiseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The Impl in this package only stores the model.
     */
    public abstract void setWhiteNoiseViewModel(@Nullable com.cynonor.goodfm.viewmodels.noise.WhiteNoiseViewModel whiteNoiseViewModel);

    @Nullable
    public com.cynonor.goodfm.viewmodels.noise.WhiteNoiseViewModel getWhiteNoiseViewModel() {
        // Returns null if no model was ever set.
        return mWhiteNoiseViewModel;
    }

    @NonNull
    public static ActivityWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params for the inflated top view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The binding comes from inflating R.layout.activity_white_noise.
        return ViewDataBinding.<ActivityWhiteNoiseBinding>inflateInternal(inflater, R.layout.activity_white_noise, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWhiteNoiseBinding>inflateInternal(inflater, R.layout.activity_white_noise, null, false, component);
    }

    public static ActivityWhiteNoiseBinding bind(@NonNull View view) {
        // Equivalent to bind(view, DataBindingUtil.getDefaultComponent()).
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from activity_white_noise.
     */
    @Deprecated
    public static ActivityWhiteNoiseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWhiteNoiseBinding) bind(component, view, R.layout.activity_white_noise);
    }
}
