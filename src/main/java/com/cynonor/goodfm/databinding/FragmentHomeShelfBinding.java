/*
 * Holds references to the id'd views of the fragment_home_shelf layout and one bindable shelf view
 * model, and offers static inflate and bind methods as the ways to get an instance. Each of those
 * calls passes R.layout.fragment_home_shelf to the data binding library, which supplies a concrete
 * subclass such as FragmentHomeShelfBindingImpl. That subclass hands the mapped views to the
 * constructor below. The view fields are final and set once there, so callers can read them
 * straight after inflation. The view model stays null until setShelfViewModel stores one.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.NRShelfAppBarLayout;
import com.cynonor.goodfm.view.common.NRViewpager;
import com.cynonor.goodfm.view.common.PendantView;
import com.cynonor.goodfm.viewmodels.GFShelfViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeShelfBinding extends ViewDataBinding {
  @NonNull
  public final NRShelfAppBarLayout appBarLayout;

  @NonNull
  public final View audioTopLine;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clUserAccountInfo;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView ivShelfEdit;

  @NonNull
  public final ImageView ivShelfSearch;

  @NonNull
  public final ImageView ivSignTag;

  @NonNull
  public final ImageView ivWaitUnlock;

  @NonNull
  public final RelativeLayout layoutRight;

  @NonNull
  public final LottieAnimationView mineAvatar;

  @NonNull
  public final TextView mineUserName;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CoordinatorLayout shelf;

  @NonNull
  public final View shortsTopLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvLockTag;

  @NonNull
  public final TextView tvSignTag;

  @NonNull
  public final PendantView viewPendant;

  @NonNull
  public final NRViewpager viewpager;

  /**
   * Written only through setShelfViewModel in the subclass; getShelfViewModel returns whatever was
   * last stored, or null before any set.
   */
  @Bindable
  protected GFShelfViewModel mShelfViewModel;

  /**
   * Each view argument goes into the field of the same name. The argument order must line up with
   * the casts in FragmentHomeShelfBindingImpl's private constructor. Swapping two arguments of the
   * same type, such as the three View or four ImageView parameters, would still compile but wire
   * the wrong view.
   */
  public FragmentHomeShelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NRShelfAppBarLayout appBarLayout, View audioTopLine, ConstraintLayout clTop,
      ConstraintLayout clUserAccountInfo, FrameLayout contentLayout, ImageView ivShelfEdit,
      ImageView ivShelfSearch, ImageView ivSignTag, ImageView ivWaitUnlock, RelativeLayout layoutRight,
      LottieAnimationView mineAvatar, TextView mineUserName,
      SmartRefreshLayout refreshLayout, CoordinatorLayout shelf, View shortsTopLine,
      TabLayout tabLayout, TextView tvLockTag, TextView tvSignTag, PendantView viewPendant, NRViewpager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.audioTopLine = audioTopLine;
    this.clTop = clTop;
    this.clUserAccountInfo = clUserAccountInfo;
    this.contentLayout = contentLayout;
    this.ivShelfEdit = ivShelfEdit;
    this.ivShelfSearch = ivShelfSearch;
    this.ivSignTag = ivSignTag;
    this.ivWaitUnlock = ivWaitUnlock;
    this.layoutRight = layoutRight;
    this.mineAvatar = mineAvatar;
    this.mineUserName = mineUserName;
    this.refreshLayout = refreshLayout;
    this.shelf = shelf;
    this.shortsTopLine = shortsTopLine;
    this.tabLayout = tabLayout;
    this.tvLockTag = tvLockTag;
    this.tvSignTag = tvSignTag;
    this.viewPendant = viewPendant;
    this.viewpager = viewpager;
  }

  /**
   * The implementation in FragmentHomeShelfBindingImpl only stores the model; it marks nothing
   * dirty.
   */
  public abstract void setShelfViewModel(@Nullable GFShelfViewModel shelfViewModel);

  @Nullable
  public GFShelfViewModel getShelfViewModel() {
    return mShelfViewModel;
  }

  @NonNull
  public static FragmentHomeShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one with
    // DataBindingUtil.setDefaultComponent; with attachToRoot false, root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only if attachToRoot is true,
    // and returns the binding tied to the new root view.
    return ViewDataBinding.<FragmentHomeShelfBinding>inflateInternal(inflater, R.layout.fragment_home_shelf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout params until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeShelfBinding>inflateInternal(inflater, R.layout.fragment_home_shelf, null, false, component);
  }

  public static FragmentHomeShelfBinding bind(@NonNull View view) {
    // Attaches a binding to a view that was already inflated from fragment_home_shelf without
    // going through this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeShelfBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeShelfBinding)bind(component, view, R.layout.fragment_home_shelf);
  }
}
