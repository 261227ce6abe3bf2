/*
 * Declares the typed handle for the gs_view_episode_tab layout: one TabLayout field set by a
 * subclass constructor, plus static inflate and bind entry points. The two non-deprecated inflate
 * overloads supply DataBindingUtil's default component and forward to the deprecated overloads.
 * Those do the work through ViewDataBinding.inflateInternal with the layout id. The same holds for
 * bind, which ends in ViewDataBinding's bind with that id.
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
 * Binding of gs_view_episode_tab: exposes the one view with ids that its users read.
 */
public abstract class GsViewEpisodeTabBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout customTabLayout;

    /**
     * The views come in alphabetical order of field name.
     */
    public GsViewEpisodeTabBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout customTabLayout) {
        // _localFieldCount sizes the set of observable fields the superclass watches for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.customTabLayout = customTabLayout;
    }

    @NonNull
    public static GsViewEpisodeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params; with true, the inflated view
        // is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GsViewEpisodeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GsViewEpisodeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<GsViewEpisodeTabBinding>inflateInternal(inflater, R.layout.gs_view_episode_tab, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static GsViewEpisodeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the returned root detached and without container layout
        // params until the caller adds it.
        return ViewDataBinding.<GsViewEpisodeTabBinding>inflateInternal(inflater, R.layout.gs_view_episode_tab, null, false, component);
    }

    public static GsViewEpisodeTabBinding bind(@NonNull View view) {
        // Same lookup as the deprecated overload, with the default component filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from gs_view_episode_tab.
     */
    @Deprecated
    public static GsViewEpisodeTabBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id check, so the returned object is the class registered
        // for gs_view_episode_tab.
        return (GsViewEpisodeTabBinding) bind(component, view, R.layout.gs_view_episode_tab);
    }
}
