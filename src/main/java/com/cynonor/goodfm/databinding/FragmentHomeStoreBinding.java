/*
 * Holds references to the nine views of the fragment_home_store layout, from the root
 * CoordinatorLayout through the app bar, top view, tabs, pager, status view and pendant, plus a
 * bindable store view model. Static inflate and bind methods pass R.layout.fragment_home_store to
 * the data binding library, which supplies a concrete subclass such as
 * FragmentHomeStoreBindingImpl. That subclass feeds the mapped views into this constructor. The
 * fields are set once and never change, and the model stays null until setStoreViewModel stores
 * it.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.bookstore.StoreTopViewLayout;
import com.cynonor.goodfm.view.common.PendantView;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.viewmodels.HomeStoreViewModel;

public abstract class FragmentHomeStoreBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View line;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final ViewPager storeViewpager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final StoreTopViewLayout topView;

  @NonNull
  public final PendantView viewPendant;

  /**
   * Written only by the subclass setter and returned as-is by getStoreViewModel.
   */
  @Bindable
  protected HomeStoreViewModel mStoreViewModel;

  /**
   * Each argument is stored into the field of the same name; the subclass supplies them from its
   * bindings array, with coordinatorLayout in slot 0 as the root.
   */
  public FragmentHomeStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout contentLayout, CoordinatorLayout coordinatorLayout,
      View line, StatusView statusView, ViewPager storeViewpager, TabLayout tabLayout,
      StoreTopViewLayout topView, PendantView viewPendant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.line = line;
    this.statusView = statusView;
    this.storeViewpager = storeViewpager;
    this.tabLayout = tabLayout;
    this.topView = topView;
    this.viewPendant = viewPendant;
  }

  public abstract void setStoreViewModel(@Nullable HomeStoreViewModel storeViewModel);

  @Nullable
  public HomeStoreViewModel getStoreViewModel() {
    return mStoreViewModel;
  }

  @NonNull
  public static FragmentHomeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app set one; with attachToRoot false, root only
    // lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeStoreBinding>inflateInternal(inflater, R.layout.fragment_home_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentHomeStoreBinding>inflateInternal(inflater, R.layout.fragment_home_store, null, false, component);
  }

  public static FragmentHomeStoreBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from fragment_home_store.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeStoreBinding)bind(component, view, R.layout.fragment_home_store);
  }
}
