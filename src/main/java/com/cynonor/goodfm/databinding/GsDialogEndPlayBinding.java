/*
 * Holds typed references to nine views of the gs_dialog_end_play layout and gives static bind and
 * inflate entry points that return them. Each overload without a component argument substitutes
 * DataBindingUtil's default component and forwards to a deprecated overload. That overload hands
 * R.layout.gs_dialog_end_play to the ViewDataBinding base and casts the returned binding to this
 * type. Every field is final and is filled once through the constructor.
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

import com.cynonor.goodfm.R;

public abstract class GsDialogEndPlayBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivImg;

    /**
     * screenLayout is typed as a plain View, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View screenLayout;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRecommend;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor parameters are in alphabetical order of field name, not layout order. A
     * caller passing views positionally must follow this order exactly, or views land in the wrong
     * fields.
     */
    public GsDialogEndPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clTitle, ImageView ivBack, ImageView ivImg, View screenLayout,
            TextView tvBack, TextView tvMore, TextView tvName, TextView tvRecommend,
            TextView tvTitle) {
        // The base receives the local field count, which is 0 from the subclass because this
        // layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivImg = ivImg;
        this.screenLayout = screenLayout;
        this.tvBack = tvBack;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.tvRecommend = tvRecommend;
        this.tvTitle = tvTitle;
    }

    public static GsDialogEndPlayBinding bind(@NonNull View view) {
        // Routes through the component overload using DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GsDialogEndPlayBinding bind(@NonNull View view, @Nullable Object component) {
        // The given view must be the root of a gs_dialog_end_play tree, or the cast has no
        // matching binding to return.
        return (GsDialogEndPlayBinding)bind(component, view, R.layout.gs_dialog_end_play);
    }

    @NonNull
    public static GsDialogEndPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GsDialogEndPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GsDialogEndPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (GsDialogEndPlayBinding)inflateInternal(inflater, R.layout.gs_dialog_end_play, null, false, component);
    }

    @Deprecated
    @NonNull
    public static GsDialogEndPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, LayoutInflater adds the inflated tree to root; when false,
        // root only provides layout params.
        return (GsDialogEndPlayBinding)inflateInternal(inflater, R.layout.gs_dialog_end_play, root, attachToRoot, component);
    }
}
