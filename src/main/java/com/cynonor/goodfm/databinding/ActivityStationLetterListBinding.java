/*
 * Declares the typed view handles and the StationLetterListViewModel slot for the
 * activity_station_letter_list layout, plus static factories that produce this binding. The
 * inflate and bind overloads without a component fetch DataBindingUtil's default component and
 * then delegate to the deprecated overloads. Those call inflateInternal or the base bind with this
 * layout's id. A subclass supplies the view fields through the constructor and implements the
 * model setter.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.viewmodels.StationLetterListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityStationLetterListBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once in the constructor from the mapped view array.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TitleCommonView viewTitle;

  /**
   * Written only by the subclass setter and returned as is by the getter. It stays null until a
   * model is set.
   */
  @Bindable
  protected StationLetterListViewModel mStationLetterListViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already cast from the mapped array, in this parameter order.
   */
  public ActivityStationLetterListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      ConstraintLayout rootLayout, StatusView statusView, TitleCommonView viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.statusView = statusView;
    this.viewTitle = viewTitle;
  }

  /**
   * The Impl class implements this and also routes setVariable calls with
   * BR.stationLetterListViewModel here.
   */
  public abstract void setStationLetterListViewModel(
      @Nullable StationLetterListViewModel stationLetterListViewModel);

  @Nullable
  public StationLetterListViewModel getStationLetterListViewModel() {
    return mStationLetterListViewModel;
  }

  @NonNull
  public static ActivityStationLetterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStationLetterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false mean the returned binding's root is not added to any view
    // group.
    return ViewDataBinding.<ActivityStationLetterListBinding>inflateInternal(inflater, R.layout.activity_station_letter_list, null, false, component);
  }

  @NonNull
  public static ActivityStationLetterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStationLetterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the binding is always built for activity_station_letter_list.
    return ViewDataBinding.<ActivityStationLetterListBinding>inflateInternal(inflater, R.layout.activity_station_letter_list, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static ActivityStationLetterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStationLetterListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind picks the binding class by layout id, and the cast relies on that lookup for
    // activity_station_letter_list.
    return (ActivityStationLetterListBinding)bind(component, view, R.layout.activity_station_letter_list);
  }
}
