/*
 * Holds the views of R.layout.view_count_down_time_card as final fields: seven TextViews and two
 * FrameLayouts, daysLayout and milsLayout. The root view is not exposed. The inflate overloads go
 * through ViewDataBinding.inflateInternal, and bind wraps an existing view. The overloads without
 * a component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, so
 * both entry points share one path.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class ViewCountDownTimeCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout daysLayout;

  @NonNull
  public final TextView limiteDays;

  @NonNull
  public final TextView limiteDaysTip;

  @NonNull
  public final TextView limiteHours;

  @NonNull
  public final TextView limiteHoursTip;

  @NonNull
  public final TextView limiteMils;

  @NonNull
  public final TextView limiteMilsTip;

  @NonNull
  public final TextView limiteMin;

  @NonNull
  public final FrameLayout milsLayout;

  /**
   * Fields are assigned in argument order, so the caller must pass the views in exactly this
   * sequence. Both FrameLayout parameters share one type, so swapping daysLayout and milsLayout
   * would still compile. _localFieldCount goes to the base class, and the concrete subclass passes
   * 0.
   */
  public ViewCountDownTimeCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout daysLayout, TextView limiteDays, TextView limiteDaysTip,
      TextView limiteHours, TextView limiteHoursTip, TextView limiteMils, TextView limiteMilsTip,
      TextView limiteMin, FrameLayout milsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.daysLayout = daysLayout;
    this.limiteDays = limiteDays;
    this.limiteDaysTip = limiteDaysTip;
    this.limiteHours = limiteHours;
    this.limiteHoursTip = limiteHoursTip;
    this.limiteMils = limiteMils;
    this.limiteMilsTip = limiteMilsTip;
    this.limiteMin = limiteMin;
    this.milsLayout = milsLayout;
  }

  @NonNull
  public static ViewCountDownTimeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCountDownTimeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCountDownTimeCardBinding>inflateInternal(inflater, R.layout.view_count_down_time_card, root, attachToRoot, component);
  }

  /**
   * Passing no parent leaves the inflated root unattached, with root null and attachToRoot false.
   */
  @NonNull
  public static ViewCountDownTimeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCountDownTimeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCountDownTimeCardBinding>inflateInternal(inflater, R.layout.view_count_down_time_card, null, false, component);
  }

  /**
   * Binds to a view already inflated from the card layout; the two-argument form casts the base
   * result to this type.
   */
  public static ViewCountDownTimeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCountDownTimeCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCountDownTimeCardBinding)bind(component, view, R.layout.view_count_down_time_card);
  }
}
