/*
 * Declares the abstract data-binding class for the web screen layout. It keeps final references to
 * three id'd views and a bindable WebViewModel that only a subclass sets. Each static factory
 * inflates or binds R.layout.activity_web through ViewDataBinding. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding of activity_web: exposes the 3 views with ids that its users read, plus the WebViewModel that the screen sets.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llWebContainer;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * Typed as the app's TitleCommonView; the layout id is re_viewed.
     */
    @NonNull
    public final com.cynonor.goodfm.view.TitleCommonView reViewed;
    /**
     * Null until setWebViewModel runs; its BR id is webViewModel.
     */
    @Bindable
    protected com.cynonor.goodfm.viewmodels.WebViewModel mWebViewModel;

    /**
     * The views come in alphabetical order of field name.
     */
    public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llWebContainer, android.widget.ProgressBar progressBar, com.cynonor.goodfm.view.TitleCommonView reViewed) {
        // The subclass passes 0 for the local field count, so no field is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.llWebContainer = llWebContainer;
        this.progressBar = progressBar;
        this.reViewed = reViewed;
    }

    /**
     * The Impl in this package stores the model and requests no rebind.
     */
    public abstract void setWebViewModel(@Nullable com.cynonor.goodfm.viewmodels.WebViewModel webViewModel);

    @Nullable
    public com.cynonor.goodfm.viewmodels.WebViewModel getWebViewModel() {
        // Returns null if no model was set.
        return mWebViewModel;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller must attach the
        // returned view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, the same as passing null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The binding returned is the one built for R.layout.activity_web.
        return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
    }

    public static ActivityWebBinding bind(@NonNull View view) {
        // Equivalent to bind(view, DataBindingUtil.getDefaultComponent()).
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from activity_web.
     */
    @Deprecated
    public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWebBinding) bind(component, view, R.layout.activity_web);
    }
}
