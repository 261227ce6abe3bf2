/*
 * Gives typed access to the activity_expense_record layout's list, refresh container and status
 * view, and to one bindable ExpenseViewModel held in mExpenseVieModel. inflate builds the tree
 * from the layout resource and bind wraps an existing one. The short overloads add
 * DataBindingUtil's default component. The concrete subclass finds the three views and implements
 * setExpenseVieModel.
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
import com.cynonor.goodfm.view.common.NRRecyclerView;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.viewmodels.ExpenseViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityExpenseRecordBinding extends ViewDataBinding {
  @NonNull
  public final NRRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusView statusView;

  /**
   * Null until setExpenseVieModel stores a value; getExpenseVieModel returns whatever was stored
   * last.
   */
  @Bindable
  protected ExpenseViewModel mExpenseVieModel;

  /**
   * The three view references are final, so each is fixed once the binding exists. The first three
   * arguments pass unchanged to ViewDataBinding.
   */
  public ActivityExpenseRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NRRecyclerView recyclerView, SmartRefreshLayout refreshLayout, StatusView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
  }

  public abstract void setExpenseVieModel(@Nullable ExpenseViewModel expenseVieModel);

  @Nullable
  public ExpenseViewModel getExpenseVieModel() {
    return mExpenseVieModel;
  }

  @NonNull
  public static ActivityExpenseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExpenseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpenseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExpenseRecordBinding>inflateInternal(inflater, R.layout.activity_expense_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityExpenseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached for the
    // caller to place.
    return ViewDataBinding.<ActivityExpenseRecordBinding>inflateInternal(inflater, R.layout.activity_expense_record, null, false, component);
  }

  public static ActivityExpenseRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpenseRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_expense_record tree, so that the layout id
    // yields this binding type.
    return (ActivityExpenseRecordBinding)bind(component, view, R.layout.activity_expense_record);
  }
}
