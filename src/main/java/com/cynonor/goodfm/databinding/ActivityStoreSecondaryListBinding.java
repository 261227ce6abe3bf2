/*
 * Declares the typed view handles and the StoreSecondaryViewModel slot for the
 * activity_store_secondary_list layout, along with static factories that create this binding. The
 * overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated overloads. Those pass this layout's id to inflateInternal or to the base bind. A
 * subclass assigns the four view fields through the constructor and implements
 * setSecondaryVieModel.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.view.common.NRRecyclerView;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.viewmodels.StoreSecondaryViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityStoreSecondaryListBinding extends ViewDataBinding {
  /**
   * The final view fields are set once in the constructor from the mapped views and are never
   * reassigned.
   */
  @NonNull
  public final NRRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TitleCommonView titleCommonView;

  /**
   * Only the subclass setter assigns this field, and getSecondaryVieModel returns it unchanged. It
   * is null until a model is set.
   */
  @Bindable
  protected StoreSecondaryViewModel mSecondaryVieModel;

  /**
   * _localFieldCount gives the number of observed fields. The four views arrive already cast, in
   * this parameter order.
   */
  public ActivityStoreSecondaryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NRRecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      StatusView statusView, TitleCommonView titleCommonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.titleCommonView = titleCommonView;
  }

  /**
   * Implemented by the Impl class, whose setVariable forwards BR.secondaryVieModel here.
   */
  public abstract void setSecondaryVieModel(@Nullable StoreSecondaryViewModel secondaryVieModel);

  @Nullable
  public StoreSecondaryViewModel getSecondaryVieModel() {
    return mSecondaryVieModel;
  }

  @NonNull
  public static ActivityStoreSecondaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreSecondaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false leave the inflated root detached from any view group.
    return ViewDataBinding.<ActivityStoreSecondaryListBinding>inflateInternal(inflater, R.layout.activity_store_secondary_list, null, false, component);
  }

  @NonNull
  public static ActivityStoreSecondaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreSecondaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every call builds the binding for activity_store_secondary_list.
    return ViewDataBinding.<ActivityStoreSecondaryListBinding>inflateInternal(inflater, R.layout.activity_store_secondary_list, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivityStoreSecondaryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreSecondaryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind selects the binding type by layout id, and the cast depends on that lookup for
    // this layout.
    return (ActivityStoreSecondaryListBinding)bind(component, view, R.layout.activity_store_secondary_list);
  }
}
