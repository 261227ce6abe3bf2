/*
 * Declares the binding for activity_request_notification_permission: a close ImageView, three
 * TextViews and a slot for a RequestNotificationPermissionViewModel. Callers create it through an
 * inflate overload or attach it to an inflated view with bind. Each route ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, which builds the concrete subclass
 * that fills the final view fields. The model is stored through the abstract setter and read back
 * by the getter.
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
 * Binding of activity_request_notification_permission: exposes the 4 views with ids that its users read, plus the RequestNotificationPermissionViewModel that the screen sets.
 */
public abstract class ActivityRequestNotificationPermissionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClose;
    /**
     * Declared a TextView, as is ivTitle, and that is the type the subclass casts to.
     */
    @NonNull
    public final android.widget.TextView ivSubTitle;
    @NonNull
    public final android.widget.TextView ivTitle;
    @NonNull
    public final android.widget.TextView tvGetNotifiedBtn;
    @Bindable
    protected com.cynonor.goodfm.viewmodels.RequestNotificationPermissionViewModel mRequestNotificationPermissionViewModel;

    /**
     * The views come in alphabetical order of field name.
     */
    public ActivityRequestNotificationPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.TextView ivSubTitle, android.widget.TextView ivTitle, android.widget.TextView tvGetNotifiedBtn) {
        // The subclass in this package passes 0 for _localFieldCount, so no observable field is
        // watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivSubTitle = ivSubTitle;
        this.ivTitle = ivTitle;
        this.tvGetNotifiedBtn = tvGetNotifiedBtn;
    }

    /**
     * The subclass in this package only keeps the reference; no view is updated from it.
     */
    public abstract void setRequestNotificationPermissionViewModel(@Nullable com.cynonor.goodfm.viewmodels.RequestNotificationPermissionViewModel requestNotificationPermissionViewModel);

    @Nullable
    public com.cynonor.goodfm.viewmodels.RequestNotificationPermissionViewModel getRequestNotificationPermissionViewModel() {
        return mRequestNotificationPermissionViewModel;
    }

    @NonNull
    public static ActivityRequestNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRequestNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false: the caller adds getRoot() to its window or tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRequestNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<ActivityRequestNotificationPermissionBinding>inflateInternal(inflater, R.layout.activity_request_notification_permission, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityRequestNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root, so the inflated root gets no layout parameters from a parent.
        return ViewDataBinding.<ActivityRequestNotificationPermissionBinding>inflateInternal(inflater, R.layout.activity_request_notification_permission, null, false, component);
    }

    public static ActivityRequestNotificationPermissionBinding bind(@NonNull View view) {
        // Binds a view inflated elsewhere, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from activity_request_notification_permission.
     */
    @Deprecated
    public static ActivityRequestNotificationPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRequestNotificationPermissionBinding) bind(component, view, R.layout.activity_request_notification_permission);
    }
}
