/*
 * Holds typed references to the views of the activity_main layout and one MainViewModel variable,
 * shared by every binding class in this package that extends it. The static inflate and bind
 * methods pass R.layout.activity_main to ViewDataBinding, which returns the concrete subclass it
 * builds for that layout, and callers then read the public view fields directly. Each subclass
 * fills every field through the constructor and stores the view model through setMainViewModel,
 * which getMainViewModel reads back.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.nav.BottomBarLayout;
import com.cynonor.goodfm.view.CommonLineView;
import com.cynonor.goodfm.view.common.NRViewpager;
import com.cynonor.goodfm.view.player.FloatPlayLayoutPad;
import com.cynonor.goodfm.view.shelf.LoginTipView;
import com.cynonor.goodfm.view.skin.SkinBottomBarItem;
import com.cynonor.goodfm.viewmodels.MainViewModel;
import com.cynonor.shorts.foru.widget.BottomContinueView;

public abstract class ActivityMainBinding extends ViewDataBinding{
@NonNull
public final BottomContinueView bottomContinueView;
/**
 * Of the subclasses shown, only ActivityMainBindingSw200dpW560dpImpl passes a real view here; the
 * others pass null, so check it before use.
 */
@Nullable
public final ConstraintLayout clRoot;
@NonNull
public final SkinBottomBarItem discover;
@NonNull
public final FloatPlayLayoutPad fplPlayerPad;
@NonNull
public final BottomBarLayout homeBottom;
@NonNull
public final FrameLayout homeContainer;
@NonNull
public final NRViewpager homeViewPage;
@NonNull
public final ConstraintLayout left;
@NonNull
public final CommonLineView line;
@NonNull
public final LoginTipView loginTipLayout;
@NonNull
public final SkinBottomBarItem mine;
@NonNull
public final SkinBottomBarItem rewards;
@NonNull
public final ConstraintLayout right;
/**
 * Like clRoot, only the sw200dp-w560dp subclass supplies a NestedScrollView; every other subclass
 * shown passes null.
 */
@Nullable
public final NestedScrollView scrollView;
@NonNull
public final SkinBottomBarItem shorts;
@NonNull
public final SkinBottomBarItem store;
@NonNull
public final View viewHomeBottomMask;
    /**
     * Written only by a subclass's setMainViewModel and left null until a model is supplied; the
     * subclasses shown just assign it and request no rebind.
     */
    @Bindable
    protected MainViewModel mMainViewModel;
public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
    BottomContinueView bottomContinueView, ConstraintLayout clRoot, SkinBottomBarItem discover,
    FloatPlayLayoutPad fplPlayerPad, BottomBarLayout homeBottom, FrameLayout homeContainer,
    NRViewpager homeViewPage, ConstraintLayout left, CommonLineView line, LoginTipView loginTipLayout,
    SkinBottomBarItem mine, SkinBottomBarItem rewards, ConstraintLayout right, NestedScrollView scrollView,
    SkinBottomBarItem shorts, SkinBottomBarItem store, View viewHomeBottomMask) {
  // The local field count is how many observable fields the binding watches; every subclass shown
  // passes 0, so no field changes reach onFieldChange.
  super(_bindingComponent, _root, _localFieldCount);
  this.bottomContinueView = bottomContinueView;
  this.clRoot = clRoot;
  this.discover = discover;
  this.fplPlayerPad = fplPlayerPad;
  this.homeBottom = homeBottom;
  this.homeContainer = homeContainer;
  this.homeViewPage = homeViewPage;
  this.left = left;
  this.line = line;
  this.loginTipLayout = loginTipLayout;
  this.mine = mine;
  this.rewards = rewards;
  this.right = right;
  this.scrollView = scrollView;
  this.shorts = shorts;
  this.store = store;
  this.viewHomeBottomMask = viewHomeBottomMask;
}
public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);
@Nullable
public MainViewModel getMainViewModel() {
  // Returns null until setMainViewModel, or setVariable with BR.mainViewModel, has stored a model.
  return mMainViewModel;
}
@NonNull
public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
  // Delegates with DataBindingUtil's process-wide default binding component.
  return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
  // With attachToParent false, LayoutInflater uses parent only for layout parameters, and the
  // caller must add the returned root to a container itself.
  return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, component);
}
@NonNull
public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
  // No parent is given, so the root is inflated detached and without layout parameters from a
  // container.
  return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
}
public static ActivityMainBinding bind(@NonNull View view) {
  return bind(view, DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
  // Wraps a view already inflated from activity_main; the cast assumes the view really came from
  // that layout.
  return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
}
}
