/*
 * Gives typed access to the views of the activity_batch_recharge layout and holds one bindable
 * BatchOrderViewModel, the same view-model type the batch-order binding holds. The static inflate
 * and bind overloads all resolve to ViewDataBinding calls keyed by
 * R.layout.activity_batch_recharge. Those calls build the concrete binding, whose constructor
 * passes each found view up into a final field here. A subclass stores the view model through
 * setBatchOrderViewModel and the getter reads it back, so callers set it after inflating or
 * binding and before anything reads it.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.viewmodels.BatchOrderViewModel;

/**
 * Abstract. A subclass supplies setBatchOrderViewModel, and the static methods below return such a
 * subclass for this layout.
 */
public abstract class ActivityBatchRechargeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRechargeGiftBanner;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as LinearLayout, so calls specific to that class need no cast at the call site.
   */
  @NonNull
  public final LinearLayout layoutCoins;

  @NonNull
  public final LinearLayout layoutSubscribeCoins;

  @NonNull
  public final LinearLayout llBonus;

  @NonNull
  public final LinearLayout llSubscribeBonus;

  @NonNull
  public final LinearLayout llSubscribeTotalCoinBonus;

  @NonNull
  public final LinearLayout llTopUpLayout;

  @NonNull
  public final LinearLayout llTotalCoinBonus;

  /**
   * This class sets no adapter or layout manager on the RecyclerView. The caller must attach both
   * before any rows can appear.
   */
  @NonNull
  public final RecyclerView rcRechargeInfo;

  @NonNull
  public final TextView rechargeCoins;

  @NonNull
  public final TextView rechargeMoney;

  /**
   * Typed as NestedScrollView, so scrolling calls on it need no cast.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ConstraintLayout subscribeBanner;

  @NonNull
  public final TextView subscribeBannerTitle;

  @NonNull
  public final TextView subscribeCoins;

  @NonNull
  public final TextView subscribeMoney;

  @NonNull
  public final TextView subscribeUnitBonus;

  @NonNull
  public final TextView subscribeUnitCoins;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView tvCoinsBonus;

  @NonNull
  public final TextView tvCurBonus;

  @NonNull
  public final TextView tvCurCoins;

  @NonNull
  public final TextView tvCurPrice;

  @NonNull
  public final TextView tvDiscountInfo;

  @NonNull
  public final TextView tvOrgPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvSubscribeCoinsBonus;

  @NonNull
  public final TextView tvSubscribeTPBonus;

  @NonNull
  public final TextView tvSubscribeTotalCoinsBonus;

  @NonNull
  public final TextView tvTPBonus;

  @NonNull
  public final TextView tvTopCoinsOrBonus;

  @NonNull
  public final TextView tvTopCurBonus;

  @NonNull
  public final TextView tvTopCurCoins;

  @NonNull
  public final TextView tvTopUp;

  @NonNull
  public final TextView tvTopUpSubTitle;

  @NonNull
  public final TextView tvTotalCoinsBonus;

  @NonNull
  public final TextView tvTrialPack;

  @NonNull
  public final TextView unitBonus;

  @NonNull
  public final TextView unitCoins;

  @Bindable
  protected BatchOrderViewModel mBatchOrderViewModel;

  /**
   * Takes the views in the same order as the field list. Each argument is assigned without checks
   * to the field of the same name, so swapping two of the same type, such as tvCurCoins and
   * tvCurBonus, would wire the wrong views.
   */
  public ActivityBatchRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, ConstraintLayout clRechargeGiftBanner,
      ConstraintLayout clRoot, ImageView ivClose, LinearLayout layoutCoins,
      LinearLayout layoutSubscribeCoins, LinearLayout llBonus, LinearLayout llSubscribeBonus,
      LinearLayout llSubscribeTotalCoinBonus, LinearLayout llTopUpLayout,
      LinearLayout llTotalCoinBonus, RecyclerView rcRechargeInfo, TextView rechargeCoins,
      TextView rechargeMoney, NestedScrollView scrollview, ConstraintLayout subscribeBanner,
      TextView subscribeBannerTitle, TextView subscribeCoins, TextView subscribeMoney,
      TextView subscribeUnitBonus, TextView subscribeUnitCoins, ConstraintLayout titleBarLayout,
      TextView tvCoinsBonus, TextView tvCurBonus, TextView tvCurCoins, TextView tvCurPrice,
      TextView tvDiscountInfo, TextView tvOrgPrice, TextView tvOriginalPrice,
      TextView tvSubscribeCoinsBonus, TextView tvSubscribeTPBonus,
      TextView tvSubscribeTotalCoinsBonus, TextView tvTPBonus, TextView tvTopCoinsOrBonus,
      TextView tvTopCurBonus, TextView tvTopCurCoins, TextView tvTopUp, TextView tvTopUpSubTitle,
      TextView tvTotalCoinsBonus, TextView tvTrialPack, TextView unitBonus, TextView unitCoins) {
    // Must come first in Java. It gives ViewDataBinding the component, the root and the local
    // field count before any view field is filled in.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clRechargeGiftBanner = clRechargeGiftBanner;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.layoutCoins = layoutCoins;
    this.layoutSubscribeCoins = layoutSubscribeCoins;
    this.llBonus = llBonus;
    this.llSubscribeBonus = llSubscribeBonus;
    this.llSubscribeTotalCoinBonus = llSubscribeTotalCoinBonus;
    this.llTopUpLayout = llTopUpLayout;
    this.llTotalCoinBonus = llTotalCoinBonus;
    this.rcRechargeInfo = rcRechargeInfo;
    this.rechargeCoins = rechargeCoins;
    this.rechargeMoney = rechargeMoney;
    this.scrollview = scrollview;
    this.subscribeBanner = subscribeBanner;
    this.subscribeBannerTitle = subscribeBannerTitle;
    this.subscribeCoins = subscribeCoins;
    this.subscribeMoney = subscribeMoney;
    this.subscribeUnitBonus = subscribeUnitBonus;
    this.subscribeUnitCoins = subscribeUnitCoins;
    this.titleBarLayout = titleBarLayout;
    this.tvCoinsBonus = tvCoinsBonus;
    this.tvCurBonus = tvCurBonus;
    this.tvCurCoins = tvCurCoins;
    this.tvCurPrice = tvCurPrice;
    this.tvDiscountInfo = tvDiscountInfo;
    this.tvOrgPrice = tvOrgPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSubscribeCoinsBonus = tvSubscribeCoinsBonus;
    this.tvSubscribeTPBonus = tvSubscribeTPBonus;
    this.tvSubscribeTotalCoinsBonus = tvSubscribeTotalCoinsBonus;
    this.tvTPBonus = tvTPBonus;
    this.tvTopCoinsOrBonus = tvTopCoinsOrBonus;
    this.tvTopCurBonus = tvTopCurBonus;
    this.tvTopCurCoins = tvTopCurCoins;
    this.tvTopUp = tvTopUp;
    this.tvTopUpSubTitle = tvTopUpSubTitle;
    this.tvTotalCoinsBonus = tvTotalCoinsBonus;
    this.tvTrialPack = tvTrialPack;
    this.unitBonus = unitBonus;
    this.unitCoins = unitCoins;
  }

  /**
   * Abstract here, so how the view model is stored and whether storing it schedules a rebind is up
   * to the subclass.
   */
  public abstract void setBatchOrderViewModel(@Nullable BatchOrderViewModel batchOrderViewModel);

  /**
   * Returns the stored view model, or null if none has been set.
   */
  @Nullable
  public BatchOrderViewModel getBatchOrderViewModel() {
    return mBatchOrderViewModel;
  }

  /**
   * Delegates with the default component to the two-argument form. That form inflates with no
   * parent and does not attach, so the caller must add getRoot() to the view hierarchy.
   */
  @NonNull
  public static ActivityBatchRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the layout is added to root. When it is false, a non-null root only
   * provides layout parameters.
   */
  @NonNull
  public static ActivityBatchRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBatchRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_batch_recharge and returns the binding created
    // for that layout.
    return ViewDataBinding.<ActivityBatchRechargeBinding>inflateInternal(inflater, R.layout.activity_batch_recharge, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBatchRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityBatchRechargeBinding>inflateInternal(inflater, R.layout.activity_batch_recharge, null, false, component);
  }

  /**
   * For a view already inflated from activity_batch_recharge; the default component is used.
   */
  public static ActivityBatchRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatchRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type that ViewDataBinding.bind is declared to return.
    return (ActivityBatchRechargeBinding)bind(component, view, R.layout.activity_batch_recharge);
  }
}
