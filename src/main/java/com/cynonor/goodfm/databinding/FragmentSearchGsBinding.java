/*
 * Declares the view fields of the fragment_search_gs layout and the static entry points that
 * produce a binding for it. The inflate overloads all end in inflateInternal with
 * R.layout.fragment_search_gs. They fill in the default component when none is given, and the
 * single-argument form also supplies a null parent with attachToRoot false. The bind overloads
 * wrap an already inflated view by the same layout id. The constructor only copies the views it
 * receives into final fields; FragmentSearchGsBindingImpl maps them from the view tree.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.shorts.ui.home.search.view.GSSearchBookCoverComponent;
import com.cynonor.shorts.ui.home.search.view.GSSearchHistoryView;
import com.cynonor.shorts.ui.home.search.view.GSSearchTrendingView;
import com.cynonor.shorts.ui.home.search.view.SearchNestedScrollView;
import com.cynonor.shorts.widget.GSPullLoadMoreRecyclerView;

/**
 * Abstract so that a subclass supplies the mapping from layout slots to these fields; no bindable
 * variables are declared here.
 */
public abstract class FragmentSearchGsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView associativeRecycler;

  @NonNull
  public final ImageView back;

  @NonNull
  public final GSSearchBookCoverComponent bookRecommend;

  @NonNull
  public final GSSearchHistoryView historyLayout;

  @NonNull
  public final SearchNestedScrollView historyTrendingLayout;

  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final SearchNestedScrollView noResultLayout;

  @NonNull
  public final LinearLayout noResultLayoutChild;

  @NonNull
  public final GSSearchBookCoverComponent noResultRecommend;

  @NonNull
  public final GSSearchTrendingView noResultTrendingView;

  @NonNull
  public final TextView search;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final GSPullLoadMoreRecyclerView searchedRecycler;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final GSSearchTrendingView trendingView;

  /**
   * Stores each view in the field of the same name, so callers must pass views in exactly this
   * parameter order; several neighbours share a type, and a swap would still compile.
   */
  public FragmentSearchGsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView associativeRecycler, ImageView back,
      GSSearchBookCoverComponent bookRecommend, GSSearchHistoryView historyLayout,
      SearchNestedScrollView historyTrendingLayout, LinearLayout llContentView,
      LinearLayout llTitleBar, SearchNestedScrollView noResultLayout,
      LinearLayout noResultLayoutChild, GSSearchBookCoverComponent noResultRecommend,
      GSSearchTrendingView noResultTrendingView, TextView search, ImageView searchClear,
      EditText searchEdit, ImageView searchIcon, GSPullLoadMoreRecyclerView searchedRecycler,
      StatusView statusView, GSSearchTrendingView trendingView) {
    // _localFieldCount sizes ViewDataBinding's tracking of observable fields;
    // FragmentSearchGsBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.associativeRecycler = associativeRecycler;
    this.back = back;
    this.bookRecommend = bookRecommend;
    this.historyLayout = historyLayout;
    this.historyTrendingLayout = historyTrendingLayout;
    this.llContentView = llContentView;
    this.llTitleBar = llTitleBar;
    this.noResultLayout = noResultLayout;
    this.noResultLayoutChild = noResultLayoutChild;
    this.noResultRecommend = noResultRecommend;
    this.noResultTrendingView = noResultTrendingView;
    this.search = search;
    this.searchClear = searchClear;
    this.searchEdit = searchEdit;
    this.searchIcon = searchIcon;
    this.searchedRecycler = searchedRecycler;
    this.statusView = statusView;
    this.trendingView = trendingView;
  }

  @NonNull
  public static FragmentSearchGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchGsBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with no parent and without attaching, so the caller must place the
    // returned root in a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates fragment_search_gs and returns its binding; the type argument only
    // fixes the return type.
    return ViewDataBinding.<FragmentSearchGsBinding>inflateInternal(inflater, R.layout.fragment_search_gs, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSearchGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchGsBinding>inflateInternal(inflater, R.layout.fragment_search_gs, root, attachToRoot, component);
  }

  public static FragmentSearchGsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_search_gs, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchGsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this layout id, and the result is cast to this type.
    return (FragmentSearchGsBinding)bind(component, view, R.layout.fragment_search_gs);
  }
}
