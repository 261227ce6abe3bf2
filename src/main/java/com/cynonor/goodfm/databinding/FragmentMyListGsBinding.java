/*
 * Declares the binding for the fragment_my_list_gs layout. It holds final references to a title
 * layout, a view pager and a title view, plus a bindable PlayHistoryContainerModel. The static
 * inflate and bind overloads all hand this layout id to ViewDataBinding, and the returned object
 * is a concrete subclass that implements setPlayHistoryContainerModel. The three views are fixed
 * by the constructor, and only the model slot changes later.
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
import com.cynonor.goodfm.view.common.NRViewpager;
import com.cynonor.goodfm.viewmodels.PlayHistoryContainerModel;
import com.cynonor.shorts.ui.home.profile.view.GSTitleMyListView;
import com.cynonor.shorts.ui.home.wallet.view.ExpenseTitleLayout;

public abstract class FragmentMyListGsBinding extends ViewDataBinding {
  @NonNull
  public final ExpenseTitleLayout mExpenseTitleLayout;

  @NonNull
  public final NRViewpager mViewPager;

  @NonNull
  public final GSTitleMyListView title;

  @Bindable
  protected PlayHistoryContainerModel mPlayHistoryContainerModel;

  /**
   * Stores the three views after the base class receives the component, root and local field
   * count; subclasses pass them in this order.
   */
  public FragmentMyListGsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpenseTitleLayout mExpenseTitleLayout, NRViewpager mViewPager, GSTitleMyListView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mExpenseTitleLayout = mExpenseTitleLayout;
    this.mViewPager = mViewPager;
    this.title = title;
  }

  /**
   * Implemented by the subclass; null is allowed.
   */
  public abstract void setPlayHistoryContainerModel(
      @Nullable PlayHistoryContainerModel playHistoryContainerModel);

  @Nullable
  public PlayHistoryContainerModel getPlayHistoryContainerModel() {
    // Returns null until the subclass stores a model.
    return mPlayHistoryContainerModel;
  }

  @NonNull
  public static FragmentMyListGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyListGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_my_list_gs and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMyListGsBinding>inflateInternal(inflater, R.layout.fragment_my_list_gs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyListGsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyListGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false yields a detached view.
    return ViewDataBinding.<FragmentMyListGsBinding>inflateInternal(inflater, R.layout.fragment_my_list_gs, null, false, component);
  }

  public static FragmentMyListGsBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyListGsBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_my_list_gs; otherwise the cast fails.
    return (FragmentMyListGsBinding)bind(component, view, R.layout.fragment_my_list_gs);
  }
}
