/*
 * Holds typed references to the four views of the gs_dialog_back_recommend_center_layout layout
 * and gives static bind and inflate entry points that return them. Each overload without a
 * component argument fills in DataBindingUtil's default component and forwards to a deprecated
 * overload. That overload passes the layout id to the ViewDataBinding base, which returns a
 * binding object for that layout. The result is cast to this type, and its constructor receives
 * the view references.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.shorts.view.discretescrollview.DiscreteScrollView;

public abstract class GsDialogBackRecommendCenterLayoutBinding extends ViewDataBinding {
    /**
     * These view fields are final and set once in the constructor, so they stay tied to the views
     * found when the binding was made.
     */
    @NonNull
    public final DiscreteScrollView discreteScrollView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final LinearLayout llPlay;

    @NonNull
    public final TextView tvMore;

    /**
     * _localFieldCount goes straight to the base; the subclass passes 0 because this layout
     * observes no fields.
     */
    public GsDialogBackRecommendCenterLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, DiscreteScrollView discreteScrollView, ImageView imgClose,
            LinearLayout llPlay, TextView tvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discreteScrollView = discreteScrollView;
        this.imgClose = imgClose;
        this.llPlay = llPlay;
        this.tvMore = tvMore;
    }

    public static GsDialogBackRecommendCenterLayoutBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, so bind(view) and bind(view, null) differ only
        // when a default component has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GsDialogBackRecommendCenterLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an inflated copy of this layout, or the cast has no
        // matching binding to return.
        return (GsDialogBackRecommendCenterLayoutBinding)bind(component, view, R.layout.gs_dialog_back_recommend_center_layout);
    }

    @NonNull
    public static GsDialogBackRecommendCenterLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the result's root has no layout params
        // from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GsDialogBackRecommendCenterLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GsDialogBackRecommendCenterLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (GsDialogBackRecommendCenterLayoutBinding)inflateInternal(inflater, R.layout.gs_dialog_back_recommend_center_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static GsDialogBackRecommendCenterLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true, LayoutInflater adds the inflated tree to root; when false,
        // root only supplies layout params.
        return (GsDialogBackRecommendCenterLayoutBinding)inflateInternal(inflater, R.layout.gs_dialog_back_recommend_center_layout, root, attachToRoot, component);
    }
}
