/*
 * Typed handle for the view_tip_autoplay_or_guide layout, exposing a tips TextView and a plain
 * View named vSanjiao. Each inflate or bind overload without a component fetches DataBindingUtil's
 * default component and passes it to the matching deprecated overload. Those overloads call
 * inflateInternal or bind with the layout id taken from the imported R class. Views reach the
 * public fields only through the constructor, which the concrete subclass calls with its mapped
 * slots.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class ViewTipAutoplayOrGuideBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final View vSanjiao;

    public ViewTipAutoplayOrGuideBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView tvTips, View vSanjiao) {
        // The parent keeps the root and the component; this class only adds the typed view fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTips = tvTips;
        this.vSanjiao = vSanjiao;
    }

    @NonNull
    public static ViewTipAutoplayOrGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so this overload and the four-argument one bind
        // the same way unless a custom component is set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTipAutoplayOrGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the view is returned
        // unattached.
        return ViewDataBinding.<ViewTipAutoplayOrGuideBinding>inflateInternal(
                inflater, com.cynonor.goodfm.R.layout.view_tip_autoplay_or_guide, root, attachToRoot, component);
    }

    public static ViewTipAutoplayOrGuideBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewTipAutoplayOrGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTipAutoplayOrGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a container.
        return ViewDataBinding.<ViewTipAutoplayOrGuideBinding>inflateInternal(
                inflater, R.layout.view_tip_autoplay_or_guide, null, false, component);
    }

    @Deprecated
    public static ViewTipAutoplayOrGuideBinding bind(@NonNull View root, @Nullable Object component) {
        // The layout id selects the binding class for root, and the result is cast to this type.
        return (ViewTipAutoplayOrGuideBinding)bind(component, root, R.layout.view_tip_autoplay_or_guide);
    }
}
