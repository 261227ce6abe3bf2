/*
 * Holds typed references to the eleven id-tagged views of the gs_view_controller layout: two
 * Lottie animation views, four image views, four text views and one plain View. It offers static
 * factories that inflate the layout or wrap a view inflated from it. Each inflate and bind
 * overload ends in a library call that receives R.layout.gs_view_controller, and the library uses
 * that id to create the matching binding. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

/**
 * Binding of gs_view_controller: exposes the 11 views with ids that its users read.
 */
public abstract class GsViewControllerBinding extends ViewDataBinding {
    /**
     * A Lottie animation view; the layout's view with this id must be that class or a subclass for
     * the binding's cast to succeed.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animCollect;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animLike;
    /**
     * Declared as a plain View, so any view class in the layout fits this field; only View methods
     * are available through it.
     */
    @NonNull
    public final android.view.View episodeHint;
    /**
     * Each field is final and set once in the constructor; after construction none of them is
     * null.
     */
    @NonNull
    public final android.widget.ImageView ivCollected;
    @NonNull
    public final android.widget.ImageView ivEpisode;
    @NonNull
    public final android.widget.ImageView ivLike;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final android.widget.TextView tvCollected;
    @NonNull
    public final android.widget.TextView tvEpisode;
    @NonNull
    public final android.widget.TextView tvLike;
    @NonNull
    public final android.widget.TextView tvShare;

    /**
     * The views come in alphabetical order of field name.
     */
    public GsViewControllerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView animCollect, com.airbnb.lottie.LottieAnimationView animLike, android.view.View episodeHint, android.widget.ImageView ivCollected, android.widget.ImageView ivEpisode, android.widget.ImageView ivLike, android.widget.ImageView ivShare, android.widget.TextView tvCollected, android.widget.TextView tvEpisode, android.widget.TextView tvLike, android.widget.TextView tvShare) {
        // _localFieldCount sizes the library's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.animCollect = animCollect;
        this.animLike = animLike;
        this.episodeHint = episodeHint;
        this.ivCollected = ivCollected;
        this.ivEpisode = ivEpisode;
        this.ivLike = ivLike;
        this.ivShare = ivShare;
        this.tvCollected = tvCollected;
        this.tvEpisode = tvEpisode;
        this.tvLike = tvLike;
        this.tvShare = tvShare;
    }

    @NonNull
    public static GsViewControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root lends the inflated view its layout parameters; attachToRoot true also adds the view
        // to root, false leaves adding it to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GsViewControllerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view has no parent layout parameters until it is
        // placed.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GsViewControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<GsViewControllerBinding>inflateInternal(inflater, R.layout.gs_view_controller, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static GsViewControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // null and false keep the inflated tree detached; the caller adds getRoot() where it is
        // needed.
        return ViewDataBinding.<GsViewControllerBinding>inflateInternal(inflater, R.layout.gs_view_controller, null, false, component);
    }

    public static GsViewControllerBinding bind(@NonNull View view) {
        // For a view that already exists, such as one inflated without the binding; the default
        // component is filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from gs_view_controller.
     */
    @Deprecated
    public static GsViewControllerBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding class from the layout id, and the cast narrows the result
        // to this type.
        return (GsViewControllerBinding) bind(component, view, R.layout.gs_view_controller);
    }
}
