/*
 * Typed binding for view_subtitle, exposing five views: a ConstraintLayout Group, two ImageViews
 * and two TextViews. The inflate overloads build the views from R.layout.view_subtitle through
 * inflateInternal, while bind attaches to a view already inflated from that layout. Both fill in
 * DataBindingUtil.getDefaultComponent() when no component is given. The concrete binding passes
 * the views into the constructor, which stores them in final fields that callers read directly.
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
 * Binding of view_subtitle: exposes the 5 views with ids that its users read.
 */
public abstract class ViewSubtitleBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Group groupPromotion;
    @NonNull
    public final android.widget.ImageView ivImages;
    @NonNull
    public final android.widget.ImageView ivMark;
    @NonNull
    public final android.widget.TextView tvReductionRatio;
    @NonNull
    public final android.widget.TextView tvSubtitle;

    /**
     * The views come in alphabetical order of field name.
     */
    public ViewSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Group groupPromotion, android.widget.ImageView ivImages, android.widget.ImageView ivMark, android.widget.TextView tvReductionRatio, android.widget.TextView tvSubtitle) {
        // _localFieldCount sizes the base class's observed-field table. It is 0 here, since the
        // layout binds no data.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupPromotion = groupPromotion;
        this.ivImages = ivImages;
        this.ivMark = ivMark;
        this.tvReductionRatio = tvReductionRatio;
        this.tvSubtitle = tvSubtitle;
    }

    @NonNull
    public static ViewSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root is used
        // only to build layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ViewSubtitleBinding>inflateInternal(inflater, R.layout.view_subtitle, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the inflated root gets no layout parameters from a parent and is not
        // attached to anything.
        return ViewDataBinding.<ViewSubtitleBinding>inflateInternal(inflater, R.layout.view_subtitle, null, false, component);
    }

    public static ViewSubtitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from view_subtitle.
     */
    @Deprecated
    public static ViewSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from view_subtitle, because the layout id selects the
        // binding class that is cast here.
        return (ViewSubtitleBinding) bind(component, view, R.layout.view_subtitle);
    }
}
