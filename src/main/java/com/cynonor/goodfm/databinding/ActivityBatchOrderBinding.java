/*
 * Gives typed access to the views of the activity_batch_order layout and holds one bindable
 * BatchOrderViewModel. Every static inflate and bind overload ends in a ViewDataBinding call keyed
 * by R.layout.activity_batch_order. That call builds the concrete binding, whose constructor
 * passes the found views up into the final fields here. Storing the view model is left to a
 * subclass; this class only declares the setter and returns the stored value, so callers set it
 * after inflating or binding.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.viewmodels.BatchOrderViewModel;

/**
 * Abstract. The static inflate and bind methods below return a subclass that implements
 * setBatchOrderViewModel for this layout.
 */
public abstract class ActivityBatchOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRewardVideoAD;

  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final ImageView ivEarnCoinsBanner;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final ImageView ivRewardVideoAdLeftIcon;

  @NonNull
  public final ImageView ivRewardVideoAdRightArrow;

  @NonNull
  public final RecyclerView rcChapters;

  @NonNull
  public final Switch switchAutoUnlock;

  @NonNull
  public final View topMaskView;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvLabelAutoUnlock;

  @NonNull
  public final TextView tvORText;

  @NonNull
  public final TextView tvRewardVideoADSubTitle;

  @NonNull
  public final TextView tvRewardVideoADTitle;

  @NonNull
  public final TextView tvUnlockDesc;

  @NonNull
  public final TextView youHave;

  @Bindable
  protected BatchOrderViewModel mBatchOrderViewModel;

  /**
   * The view arguments must follow the declared order, since each is assigned without checks to
   * the field of the same name. Swapping two of the same type, such as tvDone and tvUnlockDesc,
   * would wire the wrong views.
   */
  public ActivityBatchOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clRewardVideoAD, CoordinatorLayout clRoot,
      ImageView ivEarnCoinsBanner, ImageView ivLocked, ImageView ivRewardVideoAdLeftIcon,
      ImageView ivRewardVideoAdRightArrow, RecyclerView rcChapters, Switch switchAutoUnlock,
      View topMaskView, TextView tvDone, TextView tvLabelAutoUnlock, TextView tvORText,
      TextView tvRewardVideoADSubTitle, TextView tvRewardVideoADTitle, TextView tvUnlockDesc,
      TextView youHave) {
    // Must run first in Java. It hands the component, the root and the count of locally observed
    // fields to ViewDataBinding before any view field is filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clRewardVideoAD = clRewardVideoAD;
    this.clRoot = clRoot;
    this.ivEarnCoinsBanner = ivEarnCoinsBanner;
    this.ivLocked = ivLocked;
    this.ivRewardVideoAdLeftIcon = ivRewardVideoAdLeftIcon;
    this.ivRewardVideoAdRightArrow = ivRewardVideoAdRightArrow;
    this.rcChapters = rcChapters;
    this.switchAutoUnlock = switchAutoUnlock;
    this.topMaskView = topMaskView;
    this.tvDone = tvDone;
    this.tvLabelAutoUnlock = tvLabelAutoUnlock;
    this.tvORText = tvORText;
    this.tvRewardVideoADSubTitle = tvRewardVideoADSubTitle;
    this.tvRewardVideoADTitle = tvRewardVideoADTitle;
    this.tvUnlockDesc = tvUnlockDesc;
    this.youHave = youHave;
  }

  /**
   * Abstract here, so whether storing a value also schedules a rebind is up to the subclass.
   */
  public abstract void setBatchOrderViewModel(@Nullable BatchOrderViewModel batchOrderViewModel);

  /**
   * Returns the last stored view model, or null if none has been set.
   */
  @Nullable
  public BatchOrderViewModel getBatchOrderViewModel() {
    return mBatchOrderViewModel;
  }

  /**
   * Uses the default component and the two-argument form, which inflates with no parent and does
   * not attach. The caller must add getRoot() to a hierarchy, for example through setContentView.
   */
  @NonNull
  public static ActivityBatchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the layout is added to root. With false, a non-null root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityBatchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBatchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_batch_order and returns the binding built for
    // that layout.
    return ViewDataBinding.<ActivityBatchOrderBinding>inflateInternal(inflater, R.layout.activity_batch_order, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBatchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityBatchOrderBinding>inflateInternal(inflater, R.layout.activity_batch_order, null, false, component);
  }

  /**
   * For a view already inflated from activity_batch_order; the default component is used.
   */
  public static ActivityBatchOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatchOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind is declared to return the base type.
    return (ActivityBatchOrderBinding)bind(component, view, R.layout.activity_batch_order);
  }
}
