/*
 * Holds typed references to the five views of the fragment_home_genres layout and a slot for the
 * HomeGenresViewModel, with static inflate and bind entry points that return an instance. The
 * inflate and bind overloads without a component fill in the default one and pass on to the
 * overloads that take one. Those call the base inflateInternal or bind with this layout's id. The
 * view fields are final and set once in the constructor, while the view model is written only
 * through the abstract setter.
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
 * Binding of fragment_home_genres: exposes the 5 views with ids that its users read, plus the HomeGenresViewModel that the screen sets.
 */
public abstract class FragmentHomeGenresBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout llSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcGenres;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.cynonor.goodfm.view.common.StatusView statusView;
    /**
     * Kept protected so that only the subclass setter writes it; it stays null until a screen sets
     * it, and the getter below returns it as is.
     */
    @Bindable
    protected com.cynonor.goodfm.viewmodels.HomeGenresViewModel mGenresViewModel;

    /**
     * The views come in alphabetical order of field name.
     */
    public FragmentHomeGenresBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout contentLayout, android.widget.LinearLayout llSearch, androidx.recyclerview.widget.RecyclerView rcGenres, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, com.cynonor.goodfm.view.common.StatusView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.llSearch = llSearch;
        this.rcGenres = rcGenres;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
    }

    public abstract void setGenresViewModel(@Nullable com.cynonor.goodfm.viewmodels.HomeGenresViewModel genresViewModel);

    @Nullable
    public com.cynonor.goodfm.viewmodels.HomeGenresViewModel getGenresViewModel() {
        return mGenresViewModel;
    }

    @NonNull
    public static FragmentHomeGenresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeGenresBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeGenresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeGenresBinding>inflateInternal(inflater, R.layout.fragment_home_genres, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentHomeGenresBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return ViewDataBinding.<FragmentHomeGenresBinding>inflateInternal(inflater, R.layout.fragment_home_genres, null, false, component);
    }

    public static FragmentHomeGenresBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from fragment_home_genres.
     */
    @Deprecated
    public static FragmentHomeGenresBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the general ViewDataBinding type, so the result is cast down to
        // this class.
        return (FragmentHomeGenresBinding) bind(component, view, R.layout.fragment_home_genres);
    }
}
