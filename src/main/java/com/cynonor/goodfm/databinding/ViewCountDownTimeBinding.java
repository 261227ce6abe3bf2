/*
 * Holds the views of R.layout.view_count_down_time as final fields: nine TextViews plus the
 * LinearLayout parent. Instances come from the inflate overloads, which go through
 * ViewDataBinding.inflateInternal, or from bind on an existing view. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. A
 * concrete subclass finds the views and passes them to the constructor.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class ViewCountDownTimeBinding extends ViewDataBinding {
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

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tvPromotionTips;

  /**
   * Each argument lands in the field of the same name, so a caller must keep this exact order;
   * swapping two TextView arguments compiles but binds the wrong views. _localFieldCount goes to
   * the base class, and the concrete subclass passes 0.
   */
  public ViewCountDownTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView limiteDay, TextView limiteDayTip, TextView limiteHours, TextView limiteHoursTip,
      TextView limiteMils, TextView limiteMilsTip, TextView limiteMin, TextView limiteTip,
      LinearLayout parent, TextView tvPromotionTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.limiteDay = limiteDay;
    this.limiteDayTip = limiteDayTip;
    this.limiteHours = limiteHours;
    this.limiteHoursTip = limiteHoursTip;
    this.limiteMils = limiteMils;
    this.limiteMilsTip = limiteMilsTip;
    this.limiteMin = limiteMin;
    this.limiteTip = limiteTip;
    this.parent = parent;
    this.tvPromotionTips = tvPromotionTips;
  }

  @NonNull
  public static ViewCountDownTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCountDownTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCountDownTimeBinding>inflateInternal(inflater, R.layout.view_count_down_time, root, attachToRoot, component);
  }

  /**
   * The no-parent form passes root null and attachToRoot false, so the new view is not attached
   * anywhere.
   */
  @NonNull
  public static ViewCountDownTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCountDownTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCountDownTimeBinding>inflateInternal(inflater, R.layout.view_count_down_time, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one. The two-argument
   * form casts the base result to this type.
   */
  public static ViewCountDownTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCountDownTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCountDownTimeBinding)bind(component, view, R.layout.view_count_down_time);
  }
}
