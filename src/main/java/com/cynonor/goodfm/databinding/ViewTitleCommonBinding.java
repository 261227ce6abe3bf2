/*
 * Typed handle for the view_title_common layout: a title bar with a left part and a right part,
 * each a RelativeLayout holding an ImageView and a TextView, plus a centre TextView and a
 * CommonLineView. Each inflate or bind overload without a component takes DataBindingUtil's
 * default component and forwards to the matching deprecated overload. Those overloads call
 * inflateInternal or bind with the view_title_common layout id. The fields are set once through
 * the constructor and are final.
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

import com.cynonor.goodfm.view.CommonLineView;

public abstract class ViewTitleCommonBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final CommonLineView line;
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
     * Parameters are in alphabetical field order, so the subclass must pass each mapped slot in
     * that order rather than in layout order.
     */
    public ViewTitleCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivLeft, ImageView ivRight, CommonLineView line, RelativeLayout reLeft
        , RelativeLayout reRight, TextView tvCenter, TextView tvLeft, TextView tvRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.line = line;
        this.reLeft = reLeft;
        this.reRight = reRight;
        this.tvCenter = tvCenter;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    @NonNull
    public static ViewTitleCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; use the four-argument overload to supply a
        // different one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTitleCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot true adds the title bar to root; otherwise root only
        // supplies layout params.
        return ViewDataBinding.<ViewTitleCommonBinding>inflateInternal(
                inflater, com.cynonor.goodfm.R.layout.view_title_common, root, attachToRoot, component);
    }

    public static ViewTitleCommonBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewTitleCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTitleCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // view.
        return ViewDataBinding.<ViewTitleCommonBinding>inflateInternal(
                inflater, com.cynonor.goodfm.R.layout.view_title_common, null, false, component);
    }

    @Deprecated
    public static ViewTitleCommonBinding bind(@NonNull View root, @Nullable Object component) {
        // Wraps an already inflated title bar; the layout id picks the binding class and the
        // result is cast to this type.
        return (ViewTitleCommonBinding)bind(component, root, com.cynonor.goodfm.R.layout.view_title_common);
    }
}
