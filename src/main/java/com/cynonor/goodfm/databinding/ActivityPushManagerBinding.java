/*
 * Declares the binding for activity_push_manager: three RelativeLayout rows, three SwitchCompat
 * toggles and a TitleCommonView, held as final fields, plus a bindable PushManagerViewModel slot.
 * Callers obtain it from an inflate overload or from bind on an already inflated view. Every route
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_push_manager, which
 * builds the concrete subclass that fills these fields. The model is written only through the
 * abstract setter and read back through getPushViewModel.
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
 * Binding of activity_push_manager: exposes the 7 views with ids that its users read, plus the PushManagerViewModel that the screen sets.
 */
public abstract class ActivityPushManagerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout layoutPushAll;
    @NonNull
    public final android.widget.RelativeLayout layoutPushYy;
    @NonNull
    public final android.widget.RelativeLayout layoutPushZg;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchPushAll;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchPushYy;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchPushZg;
    @NonNull
    public final com.cynonor.goodfm.view.TitleCommonView title;
    @Bindable
    protected com.cynonor.goodfm.viewmodels.PushManagerViewModel mPushViewModel;

    /**
     * The views come in alphabetical order of field name.
     */
    public ActivityPushManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout layoutPushAll, android.widget.RelativeLayout layoutPushYy, android.widget.RelativeLayout layoutPushZg, androidx.appcompat.widget.SwitchCompat switchPushAll, androidx.appcompat.widget.SwitchCompat switchPushYy, androidx.appcompat.widget.SwitchCompat switchPushZg, com.cynonor.goodfm.view.TitleCommonView title) {
        // The parent keeps the root and the number of observed local fields; the subclass in this
        // package passes 0 because it watches none.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutPushAll = layoutPushAll;
        this.layoutPushYy = layoutPushYy;
        this.layoutPushZg = layoutPushZg;
        this.switchPushAll = switchPushAll;
        this.switchPushYy = switchPushYy;
        this.switchPushZg = switchPushZg;
        this.title = title;
    }

    /**
     * The subclass decides what storing the model does; the one in this package only keeps the
     * reference.
     */
    public abstract void setPushViewModel(@Nullable com.cynonor.goodfm.viewmodels.PushManagerViewModel pushViewModel);

    @Nullable
    public com.cynonor.goodfm.viewmodels.PushManagerViewModel getPushViewModel() {
        return mPushViewModel;
    }

    @NonNull
    public static ActivityPushManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default DataBindingComponent, which is null unless one was set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPushManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // view tree itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPushManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityPushManagerBinding>inflateInternal(inflater, R.layout.activity_push_manager, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityPushManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPushManagerBinding>inflateInternal(inflater, R.layout.activity_push_manager, null, false, component);
    }

    public static ActivityPushManagerBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from activity_push_manager.
     */
    @Deprecated
    public static ActivityPushManagerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPushManagerBinding) bind(component, view, R.layout.activity_push_manager);
    }
}
