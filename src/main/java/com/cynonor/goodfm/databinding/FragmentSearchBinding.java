/*
 * Holds typed references to the 21 views with ids in the fragment_search layout and a slot for the
 * SearchViewModel, with static inflate and bind entry points that return an instance. The inflate
 * and bind overloads without a component fill in the default one and delegate to the overloads
 * that take it. Those pass the layout id to the base inflateInternal or bind. A subclass supplies
 * the views to the constructor and implements the setter, and the getter returns whatever that
 * setter last stored.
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
 * Binding of fragment_search: exposes the 21 views with ids that its users read, plus the SearchViewModel that the screen sets.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView associativeRecycler;
    @NonNull
    public final com.cynonor.goodfm.view.bookstore.component.BookMediumCoverComponent bookRecommend;
    @NonNull
    public final androidx.core.widget.NestedScrollView historyTrendingLayout;
    @NonNull
    public final com.cynonor.goodfm.view.search.SearchHistoryView historyView;
    @NonNull
    public final android.widget.ImageView imageClear;
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.ImageView line;
    @NonNull
    public final androidx.core.widget.NestedScrollView noResultLayout;
    @NonNull
    public final com.cynonor.goodfm.view.bookstore.component.BookMediumCoverComponent noResultRecommend;
    @NonNull
    public final com.cynonor.goodfm.view.search.SearchTrendingView noResultTrendingView;
    @NonNull
    public final com.cynonor.goodfm.view.common.NRHorizontalRecyclerView rankRecyclerview;
    @NonNull
    public final android.widget.EditText searchEdit;
    @NonNull
    public final android.widget.ImageView searchIcon;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchResult;
    @NonNull
    public final com.cynonor.goodfm.view.common.StatusView statusView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeLayout;
    /**
     * A ConstraintLayout Group, which refers to other views in the same ConstraintLayout rather
     * than holding children of its own.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group titleLayout;
    @NonNull
    public final com.cynonor.goodfm.view.search.SearchTrendingView trendingView;
    @NonNull
    public final android.widget.TextView tvSearch;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Null until setSearchViewModel runs; the getter returns it unchanged.
     */
    @Bindable
    protected com.cynonor.goodfm.viewmodels.SearchViewModel mSearchViewModel;

    /**
     * The views come in alphabetical order of field name.
     */
    public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView associativeRecycler, com.cynonor.goodfm.view.bookstore.component.BookMediumCoverComponent bookRecommend, androidx.core.widget.NestedScrollView historyTrendingLayout, com.cynonor.goodfm.view.search.SearchHistoryView historyView, android.widget.ImageView imageClear, android.widget.ImageView imgBack, android.widget.ImageView line, androidx.core.widget.NestedScrollView noResultLayout, com.cynonor.goodfm.view.bookstore.component.BookMediumCoverComponent noResultRecommend, com.cynonor.goodfm.view.search.SearchTrendingView noResultTrendingView, com.cynonor.goodfm.view.common.NRHorizontalRecyclerView rankRecyclerview, android.widget.EditText searchEdit, android.widget.ImageView searchIcon, android.widget.LinearLayout searchLayout, androidx.recyclerview.widget.RecyclerView searchResult, com.cynonor.goodfm.view.common.StatusView statusView, com.scwang.smart.refresh.layout.SmartRefreshLayout swipeLayout, androidx.constraintlayout.widget.Group titleLayout, com.cynonor.goodfm.view.search.SearchTrendingView trendingView, android.widget.TextView tvSearch, android.widget.TextView tvTitle) {
        // Each field is taken from the parameter of the same name. A caller that swaps two views
        // of the same type, such as the two SearchTrendingView parameters, gets no type error,
        // only the wrong view in each field.
        super(_bindingComponent, _root, _localFieldCount);
        this.associativeRecycler = associativeRecycler;
        this.bookRecommend = bookRecommend;
        this.historyTrendingLayout = historyTrendingLayout;
        this.historyView = historyView;
        this.imageClear = imageClear;
        this.imgBack = imgBack;
        this.line = line;
        this.noResultLayout = noResultLayout;
        this.noResultRecommend = noResultRecommend;
        this.noResultTrendingView = noResultTrendingView;
        this.rankRecyclerview = rankRecyclerview;
        this.searchEdit = searchEdit;
        this.searchIcon = searchIcon;
        this.searchLayout = searchLayout;
        this.searchResult = searchResult;
        this.statusView = statusView;
        this.swipeLayout = swipeLayout;
        this.titleLayout = titleLayout;
        this.trendingView = trendingView;
        this.tvSearch = tvSearch;
        this.tvTitle = tvTitle;
    }

    public abstract void setSearchViewModel(@Nullable com.cynonor.goodfm.viewmodels.SearchViewModel searchViewModel);

    @Nullable
    public com.cynonor.goodfm.viewmodels.SearchViewModel getSearchViewModel() {
        return mSearchViewModel;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // root and attachToRoot go unchanged to inflateInternal with this layout's id; when
        // attachToRoot is false, the caller adds the returned root to a parent itself.
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // view itself.
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
    }

    public static FragmentSearchBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads that take none.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from fragment_search.
     */
    @Deprecated
    public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the general ViewDataBinding type, so the result is cast down to
        // this class.
        return (FragmentSearchBinding) bind(component, view, R.layout.fragment_search);
    }
}
