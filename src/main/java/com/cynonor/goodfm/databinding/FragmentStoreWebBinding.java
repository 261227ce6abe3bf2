/*
 * Defines the typed handle for the fragment_store_web layout. The constructor stores the WebView
 * and status view found by the subclass. The static inflate and bind methods get the concrete
 * binding from the data binding library by layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones. The web view model is held in a
 * protected field that is set through the abstract setter.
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
 * Binding of fragment_store_web: exposes the 2 views with ids that its users read, plus the WebViewModel that the screen sets.
 */
public abstract class FragmentStoreWebBinding extends ViewDataBinding {
    @NonNull
    public final android.webkit.WebView commonWeb;
    @NonNull
    public final com.cynonor.goodfm.view.common.StatusView statusView;
    /**
     * Stays null until a model is set; the getter returns it unchanged.
     */
    @Bindable
    protected com.cynonor.goodfm.viewmodels.WebViewModel mWebViewModel;

    /**
     * The views come in alphabetical order of field name.
     */
    public FragmentStoreWebBinding(Object _bindingComponent, View _root, int _localFieldCount, android.webkit.WebView commonWeb, com.cynonor.goodfm.view.common.StatusView statusView) {
        // Must run before the view fields are assigned, as Java requires; it records the root and
        // the observed field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.commonWeb = commonWeb;
        this.statusView = statusView;
    }

    public abstract void setWebViewModel(@Nullable com.cynonor.goodfm.viewmodels.WebViewModel webViewModel);

    @Nullable
    public com.cynonor.goodfm.viewmodels.WebViewModel getWebViewModel() {
        return mWebViewModel;
    }

    @NonNull
    public static FragmentStoreWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false with a non-null root only
        // borrows root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoreWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStoreWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentStoreWebBinding>inflateInternal(inflater, R.layout.fragment_store_web, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentStoreWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the result is not attached anywhere.
        return ViewDataBinding.<FragmentStoreWebBinding>inflateInternal(inflater, R.layout.fragment_store_web, null, false, component);
    }

    public static FragmentStoreWebBinding bind(@NonNull View view) {
        // The view must come from this layout; the default component may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from fragment_store_web.
     */
    @Deprecated
    public static FragmentStoreWebBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentStoreWebBinding) bind(component, view, R.layout.fragment_store_web);
    }
}
