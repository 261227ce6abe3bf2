/*
 * Typed handle for the view_title_my_list layout, which has the same left, centre and right views
 * as the common title bar but no line view. Each inflate or bind overload without a component
 * fetches DataBindingUtil's default component and forwards to the matching deprecated overload.
 * Those overloads inflate through inflateInternal or bind an existing view using the
 * view_title_my_list layout id. The constructor stores the seven views it receives, and they never
 * change afterwards.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTitleMyListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final RelativeLayout reLeft;
    @NonNull
    public final RelativeLayout reRight;
    @NonNull
    public final TextView tvCenter;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;

    /**
     * Parameters follow the field order ivLeft, ivRight, reLeft, reRight, tvCenter, tvLeft,
     * tvRight, so a subclass must pass its slots in exactly that order.
     */
    public ViewTitleMyListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivLeft, ImageView ivRight, RelativeLayout reLeft, RelativeLayout reRight
        , TextView tvCenter, TextView tvLeft, TextView tvRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.reLeft = reLeft;
        this.reRight = reRight;
        this.tvCenter = tvCenter;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    @NonNull
    public static ViewTitleMyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTitleMyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is not null, the inflated bar is added to root before
        // it is returned.
        return ViewDataBinding.<ViewTitleMyListBinding>inflateInternal(
                inflater, com.cynonor.goodfm.R.layout.view_title_my_list, root, attachToRoot, component);
    }

    public static ViewTitleMyListBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewTitleMyListBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTitleMyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root has no parent layout
        // params.
        return ViewDataBinding.<ViewTitleMyListBinding>inflateInternal(
                inflater, com.cynonor.goodfm.R.layout.view_title_my_list, null, false, component);
    }

    @Deprecated
    public static ViewTitleMyListBinding bind(@NonNull View root, @Nullable Object component) {
        // The cast to this type follows from selecting the binding by the view_title_my_list
        // layout id.
        return (ViewTitleMyListBinding)bind(component, root, com.cynonor.goodfm.R.layout.view_title_my_list);
    }
}
