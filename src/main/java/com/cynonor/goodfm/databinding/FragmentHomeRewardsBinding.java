/*
 * Declares the binding for the rewards layout. The six views found in fragment_home_rewards are
 * held as final fields, and a bindable rewards view model is kept for subclasses to set. The
 * static inflate and bind methods build or attach a binding for that layout. The overloads without
 * a component argument pass the default binding component to the deprecated overloads that take
 * one.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.LollipopFixedWebView;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.viewmodels.HomeRewardsViewModel;

public abstract class FragmentHomeRewardsBinding extends ViewDataBinding {
  @NonNull
  public final LollipopFixedWebView commonWeb;

  @NonNull
  public final LinearLayout llWebContainer;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StatusView statusView;

  /**
   * Null until a subclass stores a model through setHomeRewardsViewModel.
   */
  @Bindable
  protected HomeRewardsViewModel mHomeRewardsViewModel;

  public FragmentHomeRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LollipopFixedWebView commonWeb, LinearLayout llWebContainer, LinearLayout loadingLayout,
      LottieAnimationView loadingView, ProgressBar progressBar, StatusView statusView) {
    // The local field count goes to ViewDataBinding unchanged. Each view argument is stored as
    // given, so a subclass must pass the views in this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonWeb = commonWeb;
    this.llWebContainer = llWebContainer;
    this.loadingLayout = loadingLayout;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.statusView = statusView;
  }

  public abstract void setHomeRewardsViewModel(@Nullable HomeRewardsViewModel homeRewardsViewModel);

  @Nullable
  public HomeRewardsViewModel getHomeRewardsViewModel() {
    return mHomeRewardsViewModel;
  }

  @NonNull
  public static FragmentHomeRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_home_rewards under the given parent and returns the binding made for it.
    // With attachToRoot false, the parent only supplies layout parameters.
    return ViewDataBinding.<FragmentHomeRewardsBinding>inflateInternal(inflater, R.layout.fragment_home_rewards, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is not attached anywhere.
    return ViewDataBinding.<FragmentHomeRewardsBinding>inflateInternal(inflater, R.layout.fragment_home_rewards, null, false, component);
  }

  public static FragmentHomeRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from fragment_home_rewards and casts it to this
    // type.
    return (FragmentHomeRewardsBinding)bind(component, view, R.layout.fragment_home_rewards);
  }
}
