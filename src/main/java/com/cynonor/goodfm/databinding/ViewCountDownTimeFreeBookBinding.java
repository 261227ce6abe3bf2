/*
 * Holds eight TextViews of R.layout.view_count_down_time_free_book as final fields. The root
 * LinearLayout is not exposed. The inflate overloads go through ViewDataBinding.inflateInternal,
 * and bind wraps an existing view tree. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class ViewCountDownTimeFreeBookBinding extends ViewDataBinding {
  @NonNull
  public final TextView limiteDay;

  @NonNull
  public final TextView limiteDayTip;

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
  public final TextView limiteTip;

  /**
   * All eight views are TextViews, so a wrong argument order compiles but puts views in the wrong
   * fields. Each argument must line up with the field of the same name. _localFieldCount goes to
   * the base class, and the concrete subclass passes 0.
   */
  public ViewCountDownTimeFreeBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView limiteDay, TextView limiteDayTip, TextView limiteHours,
      TextView limiteHoursTip, TextView limiteMils, TextView limiteMilsTip, TextView limiteMin,
      TextView limiteTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.limiteDay = limiteDay;
    this.limiteDayTip = limiteDayTip;
    this.limiteHours = limiteHours;
    this.limiteHoursTip = limiteHoursTip;
    this.limiteMils = limiteMils;
    this.limiteMilsTip = limiteMilsTip;
    this.limiteMin = limiteMin;
    this.limiteTip = limiteTip;
  }

  @NonNull
  public static ViewCountDownTimeFreeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCountDownTimeFreeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCountDownTimeFreeBookBinding>inflateInternal(inflater, R.layout.view_count_down_time_free_book, root, attachToRoot, component);
  }

  /**
   * The one-argument form inflates without a parent, passing root null and attachToRoot false.
   */
  @NonNull
  public static ViewCountDownTimeFreeBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCountDownTimeFreeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCountDownTimeFreeBookBinding>inflateInternal(inflater, R.layout.view_count_down_time_free_book, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the two-argument form casts the base result to
   * this type.
   */
  public static ViewCountDownTimeFreeBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCountDownTimeFreeBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCountDownTimeFreeBookBinding)bind(component, view, R.layout.view_count_down_time_free_book);
  }
}
