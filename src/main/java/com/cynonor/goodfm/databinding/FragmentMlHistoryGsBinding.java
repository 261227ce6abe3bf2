/*
 * Declares the binding for the fragment_ml_history_gs layout. It holds final references to a
 * bottom manager view, a recycler view, a pull-to-refresh layout from the SmartRefreshLayout
 * library and a status view, plus a bindable GSMLHistoryViewModel. The static inflate and bind
 * overloads all resolve through ViewDataBinding with this layout id, returning the concrete
 * subclass that implements the view-model setter. Views are fixed at construction, while the
 * view-model slot may be replaced or set to null.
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
import com.cynonor.shorts.ui.home.profile.view.GSManagerBottomView;
import com.cynonor.shorts.ui.home.profile.viewmodel.GSMLHistoryViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMlHistoryGsBinding extends ViewDataBinding {
  @NonNull
  public final GSManagerBottomView managerView;

  @NonNull
  public final NRRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusView statusView;

  @Bindable
  protected GSMLHistoryViewModel mGsMlHistoryViewModel;

  /**
   * Passes the component, root and local field count up, then stores the four views in the order
   * the subclass supplies them.
   */
  public FragmentMlHistoryGsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GSManagerBottomView managerView, NRRecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      StatusView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.managerView = managerView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
  }

  /**
   * Subclass-defined storage for the view model; the annotation allows null.
   */
  public abstract void setGsMlHistoryViewModel(@Nullable GSMLHistoryViewModel gsMlHistoryViewModel);

  @Nullable
  public GSMLHistoryViewModel getGsMlHistoryViewModel() {
    // Returns the stored view model, or null before one is set.
    return mGsMlHistoryViewModel;
  }

  @NonNull
  public static FragmentMlHistoryGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMlHistoryGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_ml_history_gs. attachToRoot chooses between adding the view to root and
    // only borrowing root's layout parameters.
    return ViewDataBinding.<FragmentMlHistoryGsBinding>inflateInternal(inflater, R.layout.fragment_ml_history_gs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMlHistoryGsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMlHistoryGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view stays detached because root is null and attach is false.
    return ViewDataBinding.<FragmentMlHistoryGsBinding>inflateInternal(inflater, R.layout.fragment_ml_history_gs, null, false, component);
  }

  public static FragmentMlHistoryGsBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMlHistoryGsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_ml_history_gs; otherwise the cast to this type fails.
    return (FragmentMlHistoryGsBinding)bind(component, view, R.layout.fragment_ml_history_gs);
  }
}
