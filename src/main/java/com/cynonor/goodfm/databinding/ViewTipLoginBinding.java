/*
 * Typed handle for the view_tip_login layout, whose views are a ConstraintLayout root, two
 * ImageViews and two TextViews. Each inflate or bind overload without a component takes
 * DataBindingUtil's default component and forwards to the matching deprecated overload. Those
 * overloads call inflateInternal or bind with the view_tip_login layout id. The constructor only
 * stores the views it is given, and the concrete subclass decides which mapped slot fills each
 * field.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTipLoginBinding extends ViewDataBinding {
    /**
     * Container of the layout; the concrete subclass passes slot 0, the view that carries a lookup
     * tag rather than an id.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView imgGold;
    @NonNull
    public final ImageView imgTipClose;
    @NonNull
    public final TextView tvLoginBtn;
    @NonNull
    public final TextView tvLoginTips;

    /**
     * The argument order follows the field order, not the slot order; the subclass passes slots 0,
     * 1, 4, 3 and 2 in turn.
     */
    public ViewTipLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clRoot, ImageView imgGold, ImageView imgTipClose, TextView tvLoginBtn
        , TextView tvLoginTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.imgGold = imgGold;
        this.imgTipClose = imgTipClose;
        this.tvLoginBtn = tvLoginBtn;
        this.tvLoginTips = tvLoginTips;
    }

    @NonNull
    public static ViewTipLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component, so it behaves like the four-argument overload called with
        // that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTipLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflater, layout id, parent, attach flag and component are forwarded unchanged to
        // inflateInternal.
        return ViewDataBinding.<ViewTipLoginBinding>inflateInternal(
                inflater, com.cynonor.goodfm.R.layout.view_tip_login, root, attachToRoot, component);
    }

    public static ViewTipLoginBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewTipLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTipLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached and has no parent
        // layout params.
        return ViewDataBinding.<ViewTipLoginBinding>inflateInternal(
                inflater, com.cynonor.goodfm.R.layout.view_tip_login, null, false, component);
    }

    @Deprecated
    public static ViewTipLoginBinding bind(@NonNull View root, @Nullable Object component) {
        // Binds a view that is already inflated; the layout id picks the binding class and the
        // result is cast to this type.
        return (ViewTipLoginBinding)bind(component, root, com.cynonor.goodfm.R.layout.view_tip_login);
    }
}
