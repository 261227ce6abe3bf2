/*
 * Holds final references to the views of the R.layout.fragment_recharge_gs layout plus one
 * bindable variable, a GSRechargeViewModel. Its static inflate and bind overloads follow the same
 * pattern as FragmentRechargeBinding but use this layout id. They yield an instance of a concrete
 * subclass, which must implement setRechargeViewModel. Callers set the view model through that
 * setter and read it back with getRechargeViewModel; the field is null until set.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.shorts.viewmodels.GSRechargeViewModel;

public abstract class FragmentRechargeGsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivMoreBonus;

  @NonNull
  public final LinearLayout layoutPayDes;

  @NonNull
  public final LinearLayout moreBonusLayout;

  @NonNull
  public final FrameLayout rechargeBg;

  @NonNull
  public final LinearLayout rechargeContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TitleCommonView titleBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvBonusNum;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvCoinsText;

  @NonNull
  public final TextView tvEqual;

  @NonNull
  public final TextView tvGetBonus;

  @NonNull
  public final TextView tvMoreBonus;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRechargeNeedHelp;

  @NonNull
  public final TextView tvTopUp;

  @NonNull
  public final TextView tvTopUpSubTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * Protected so the subclass's setter can write it. It starts as null, and getRechargeViewModel
   * returns whatever was last stored.
   */
  @Bindable
  protected GSRechargeViewModel mRechargeViewModel;

  /**
   * Stores each view argument in the field of the same name. The caller must pass views in exactly
   * this order, since every parameter after _localFieldCount is matched by position alone.
   */
  public FragmentRechargeGsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMoreBonus, LinearLayout layoutPayDes, LinearLayout moreBonusLayout,
      FrameLayout rechargeBg, LinearLayout rechargeContent, RecyclerView recyclerView,
      NestedScrollView scrollLayout, StatusView statusView, TitleCommonView titleBar, TextView tvAdd,
      TextView tvBonus, TextView tvBonusNum, TextView tvCoinNum, TextView tvCoinsText,
      TextView tvEqual, TextView tvGetBonus, TextView tvMoreBonus, TextView tvPay,
      TextView tvRechargeNeedHelp, TextView tvTopUp, TextView tvTopUpSubTitle, TextView tvTotal,
      TextView tvTotalNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMoreBonus = ivMoreBonus;
    this.layoutPayDes = layoutPayDes;
    this.moreBonusLayout = moreBonusLayout;
    this.rechargeBg = rechargeBg;
    this.rechargeContent = rechargeContent;
    this.recyclerView = recyclerView;
    this.scrollLayout = scrollLayout;
    this.statusView = statusView;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvBonus = tvBonus;
    this.tvBonusNum = tvBonusNum;
    this.tvCoinNum = tvCoinNum;
    this.tvCoinsText = tvCoinsText;
    this.tvEqual = tvEqual;
    this.tvGetBonus = tvGetBonus;
    this.tvMoreBonus = tvMoreBonus;
    this.tvPay = tvPay;
    this.tvRechargeNeedHelp = tvRechargeNeedHelp;
    this.tvTopUp = tvTopUp;
    this.tvTopUpSubTitle = tvTopUpSubTitle;
    this.tvTotal = tvTotal;
    this.tvTotalNum = tvTotalNum;
  }

  @NonNull
  public static FragmentRechargeGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRechargeGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_recharge_gs. When attachToRoot is false, root only lends layout
    // parameters, as with FragmentRechargeBinding.
    return ViewDataBinding.<FragmentRechargeGsBinding>inflateInternal(inflater, R.layout.fragment_recharge_gs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRechargeGsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRechargeGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the root view.
    return ViewDataBinding.<FragmentRechargeGsBinding>inflateInternal(inflater, R.layout.fragment_recharge_gs, null, false, component);
  }

  public static FragmentRechargeGsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRechargeGsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_recharge_gs tree, since that layout id
    // selects the binding type created.
    return (FragmentRechargeGsBinding)bind(component, view, R.layout.fragment_recharge_gs);
  }

  @Nullable
  public GSRechargeViewModel getRechargeViewModel() {
    // Returns the stored model, or null if no model has been set.
    return mRechargeViewModel;
  }

  /**
   * Abstract, so each concrete subclass decides how storing the model triggers a rebind. Passing
   * null is permitted.
   */
  public abstract void setRechargeViewModel(@Nullable GSRechargeViewModel rechargeViewModel);
}
