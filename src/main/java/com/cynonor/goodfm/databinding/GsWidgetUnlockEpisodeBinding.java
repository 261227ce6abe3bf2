/*
 * Exposes typed, non-null references to the 32 views of gs_widget_unlock_episode and the static
 * factories that inflate that layout or bind an existing tree. The views are FrameLayouts,
 * LinearLayouts, ImageViews, TextViews, one ConstraintLayout and one plain View. The concrete
 * subclass resolves each view from the inflated tree and passes them to the constructor in its
 * alphabetical parameter order. Every inflate overload ends in inflateInternal with
 * R.layout.gs_widget_unlock_episode. Both bind overloads reach the base bind with that same layout
 * id, so either path yields the same set of fields.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class GsWidgetUnlockEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adPerDayCountdownBtn;

  @NonNull
  public final FrameLayout adPerDayUnlockBtn;

  @NonNull
  public final FrameLayout adUnlockBtn;

  @NonNull
  public final LinearLayout autoUnlockBtn;

  @NonNull
  public final ImageView autoUnlockIcon;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceBonusNum;

  @NonNull
  public final TextView balanceBonusUnit;

  @NonNull
  public final TextView balanceCoinsNum;

  @NonNull
  public final TextView balanceCoinsUnit;

  @NonNull
  public final LinearLayout balanceRoot;

  @NonNull
  public final FrameLayout flAdBtnContainer;

  /**
   * imgClose is a FrameLayout, not an ImageView, so code using it must stick to FrameLayout and
   * View methods.
   */
  @NonNull
  public final FrameLayout imgClose;

  @NonNull
  public final ImageView imgUnLockBtn;

  @NonNull
  public final ImageView ivAdPerDay;

  @NonNull
  public final ImageView ivAdPerDayCountdown;

  /**
   * nowUnlockBtn is a FrameLayout container rather than a Button, so a click listener set on it
   * covers whatever views it holds.
   */
  @NonNull
  public final FrameLayout nowUnlockBtn;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceNum;

  @NonNull
  public final LinearLayout priceRoot;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final TextView tvAdPerDayCountdownTime;

  @NonNull
  public final TextView tvAdPerDayCountdownTitle;

  @NonNull
  public final TextView tvAdPerDayTitle;

  @NonNull
  public final TextView tvAdUnlock;

  @NonNull
  public final TextView tvUnLockBtn;

  @NonNull
  public final TextView tvWatchToday;

  @NonNull
  public final TextView tvWatchTodayCount;

  @NonNull
  public final TextView tvWatchTodayCountCountdown;

  @NonNull
  public final TextView tvWatchTodayCountdown;

  /**
   * This is the layout's top view (slot 0 in the subclass), typed as ConstraintLayout, while
   * getRoot() from the base returns it as a plain View.
   */
  @NonNull
  public final ConstraintLayout unlockRoot;

  /**
   * viewSpace is a plain View with no subtype.
   */
  @NonNull
  public final View viewSpace;

  /**
   * Takes the 32 views in alphabetical field order and stores each unchanged. Many parameters
   * share a type, such as the TextViews, so a swapped argument would compile and wire the wrong
   * view into a field.
   */
  public GsWidgetUnlockEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adPerDayCountdownBtn, FrameLayout adPerDayUnlockBtn, FrameLayout adUnlockBtn,
      LinearLayout autoUnlockBtn, ImageView autoUnlockIcon, TextView balance,
      TextView balanceBonusNum, TextView balanceBonusUnit, TextView balanceCoinsNum,
      TextView balanceCoinsUnit, LinearLayout balanceRoot, FrameLayout flAdBtnContainer,
      FrameLayout imgClose, ImageView imgUnLockBtn, ImageView ivAdPerDay,
      ImageView ivAdPerDayCountdown, FrameLayout nowUnlockBtn, TextView price, TextView priceNum,
      LinearLayout priceRoot, TextView priceUnit, TextView tvAdPerDayCountdownTime,
      TextView tvAdPerDayCountdownTitle, TextView tvAdPerDayTitle, TextView tvAdUnlock,
      TextView tvUnLockBtn, TextView tvWatchToday, TextView tvWatchTodayCount,
      TextView tvWatchTodayCountCountdown, TextView tvWatchTodayCountdown,
      ConstraintLayout unlockRoot, View viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adPerDayCountdownBtn = adPerDayCountdownBtn;
    this.adPerDayUnlockBtn = adPerDayUnlockBtn;
    this.adUnlockBtn = adUnlockBtn;
    this.autoUnlockBtn = autoUnlockBtn;
    this.autoUnlockIcon = autoUnlockIcon;
    this.balance = balance;
    this.balanceBonusNum = balanceBonusNum;
    this.balanceBonusUnit = balanceBonusUnit;
    this.balanceCoinsNum = balanceCoinsNum;
    this.balanceCoinsUnit = balanceCoinsUnit;
    this.balanceRoot = balanceRoot;
    this.flAdBtnContainer = flAdBtnContainer;
    this.imgClose = imgClose;
    this.imgUnLockBtn = imgUnLockBtn;
    this.ivAdPerDay = ivAdPerDay;
    this.ivAdPerDayCountdown = ivAdPerDayCountdown;
    this.nowUnlockBtn = nowUnlockBtn;
    this.price = price;
    this.priceNum = priceNum;
    this.priceRoot = priceRoot;
    this.priceUnit = priceUnit;
    this.tvAdPerDayCountdownTime = tvAdPerDayCountdownTime;
    this.tvAdPerDayCountdownTitle = tvAdPerDayCountdownTitle;
    this.tvAdPerDayTitle = tvAdPerDayTitle;
    this.tvAdUnlock = tvAdUnlock;
    this.tvUnLockBtn = tvUnLockBtn;
    this.tvWatchToday = tvWatchToday;
    this.tvWatchTodayCount = tvWatchTodayCount;
    this.tvWatchTodayCountCountdown = tvWatchTodayCountCountdown;
    this.tvWatchTodayCountdown = tvWatchTodayCountdown;
    this.unlockRoot = unlockRoot;
    this.viewSpace = viewSpace;
  }

  @NonNull
  public static GsWidgetUnlockEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the result is detached and has no layout
    // parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GsWidgetUnlockEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root. false only borrows root's layout parameters. A
    // null root gives neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GsWidgetUnlockEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates gs_widget_unlock_episode through inflateInternal and returns the binding for its
    // top view.
    return ViewDataBinding.<GsWidgetUnlockEpisodeBinding>inflateInternal(inflater, R.layout.gs_widget_unlock_episode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GsWidgetUnlockEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<GsWidgetUnlockEpisodeBinding>inflateInternal(inflater, R.layout.gs_widget_unlock_episode, null, false, component);
  }

  public static GsWidgetUnlockEpisodeBinding bind(@NonNull View view) {
    // Passes the default component, so the result matches what inflate(inflater) would produce for
    // the same tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsWidgetUnlockEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the top of a tree inflated from gs_widget_unlock_episode, since the lookup is
    // keyed by that layout id.
    return (GsWidgetUnlockEpisodeBinding)bind(component, view, R.layout.gs_widget_unlock_episode);
  }
}
