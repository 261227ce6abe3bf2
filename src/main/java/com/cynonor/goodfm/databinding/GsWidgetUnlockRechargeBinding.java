/*
 * Holds typed, non-null references to the 18 views of gs_widget_unlock_recharge and the static
 * factories that inflate or bind that layout. The views include a RecyclerView, a NestedScrollView
 * and a GSAdUnLockTopView alongside TextViews, LinearLayouts, FrameLayouts, an ImageView and the
 * top ConstraintLayout. The constructor receives the views in alphabetical field order from a
 * concrete subclass and stores each unchanged. Every inflate overload ends in inflateInternal with
 * R.layout.gs_widget_unlock_recharge, and both bind overloads reach the base bind with that layout
 * id.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.shorts.widget.GSAdUnLockTopView;

public abstract class GsWidgetUnlockRechargeBinding extends ViewDataBinding {
  /**
   * The balance and price fields share names with GsWidgetUnlockEpisodeBinding, but the two
   * classes are unrelated subtypes of ViewDataBinding that hold views from different layouts.
   */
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

  /**
   * btnClose is a FrameLayout, while imgClose is a separate ImageView, so these are two distinct
   * views.
   */
  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final ImageView imgClose;

  /**
   * Typed as the custom GSAdUnLockTopView, so its own methods are reachable without a cast.
   */
  @NonNull
  public final GSAdUnLockTopView mAdUnLockTopView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceNum;

  @NonNull
  public final LinearLayout priceRoot;

  @NonNull
  public final TextView priceUnit;

  /**
   * The binding only holds this reference; the list is populated through the RecyclerView itself.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextView tvMore;

  /**
   * This is the layout's top view, typed as ConstraintLayout, while getRoot() from the base
   * returns it as a plain View.
   */
  @NonNull
  public final ConstraintLayout unlockRoot;

  /**
   * Stores each view as passed. Parameters of the same type, such as the TextViews, must keep
   * their order, or fields end up pointing at the wrong views.
   */
  public GsWidgetUnlockRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balance, TextView balanceBonusNum, TextView balanceBonusUnit,
      TextView balanceCoinsNum, TextView balanceCoinsUnit, LinearLayout balanceRoot,
      FrameLayout btnClose, LinearLayout btnMore, ImageView imgClose,
      GSAdUnLockTopView mAdUnLockTopView, TextView price, TextView priceNum, LinearLayout priceRoot,
      TextView priceUnit, RecyclerView recycler, NestedScrollView scrollLayout, TextView tvMore,
      ConstraintLayout unlockRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.balanceBonusNum = balanceBonusNum;
    this.balanceBonusUnit = balanceBonusUnit;
    this.balanceCoinsNum = balanceCoinsNum;
    this.balanceCoinsUnit = balanceCoinsUnit;
    this.balanceRoot = balanceRoot;
    this.btnClose = btnClose;
    this.btnMore = btnMore;
    this.imgClose = imgClose;
    this.mAdUnLockTopView = mAdUnLockTopView;
    this.price = price;
    this.priceNum = priceNum;
    this.priceRoot = priceRoot;
    this.priceUnit = priceUnit;
    this.recycler = recycler;
    this.scrollLayout = scrollLayout;
    this.tvMore = tvMore;
    this.unlockRoot = unlockRoot;
  }

  @NonNull
  public static GsWidgetUnlockRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, no parent and attachToRoot false, so the tree is neither added
    // to a container nor given its layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GsWidgetUnlockRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GsWidgetUnlockRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates gs_widget_unlock_recharge through inflateInternal and returns the binding for its
    // top view.
    return ViewDataBinding.<GsWidgetUnlockRechargeBinding>inflateInternal(inflater, R.layout.gs_widget_unlock_recharge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GsWidgetUnlockRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GsWidgetUnlockRechargeBinding>inflateInternal(inflater, R.layout.gs_widget_unlock_recharge, null, false, component);
  }

  public static GsWidgetUnlockRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsWidgetUnlockRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the top of a tree inflated from gs_widget_unlock_recharge, since the lookup
    // uses that layout id.
    return (GsWidgetUnlockRechargeBinding)bind(component, view, R.layout.gs_widget_unlock_recharge);
  }
}
