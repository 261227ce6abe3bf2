/*
 * Holds the four views of the times_card_view layout as final fields and offers static ways to
 * obtain them. The inflate methods build a new view tree from that layout, and the bind methods
 * wrap a tree that is already inflated. Every overload ends in a ViewDataBinding base method that
 * is given this layout's id. The shorter overloads only supply DataBindingUtil's default
 * component.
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

import com.lihang.ShadowLayout;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.CountDownTimeTimesCardView;

public abstract class TimesCardViewBinding extends ViewDataBinding {
  @NonNull
  public final CountDownTimeTimesCardView countDownTime;

  @NonNull
  public final ShadowLayout shadowPrice;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  /**
   * The int count goes to the base class, which sizes its store of observed fields from it. The
   * four views arrive already located and cast, so this class does no lookup of its own.
   */
  public TimesCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownTimeTimesCardView countDownTime, ShadowLayout shadowPrice, TextView tvDesc,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownTime = countDownTime;
    this.shadowPrice = shadowPrice;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static TimesCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimesCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters and
    // the new view is not added to it. With true, the view is added to root.
    return ViewDataBinding.<TimesCardViewBinding>inflateInternal(inflater, R.layout.times_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static TimesCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimesCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new root view with no parent and no parent
    // layout parameters until the caller adds it to a container.
    return ViewDataBinding.<TimesCardViewBinding>inflateInternal(inflater, R.layout.times_card_view, null, false, component);
  }

  public static TimesCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimesCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding type to build for the given view, and the
    // cast narrows its general result to this type.
    return (TimesCardViewBinding)bind(component, view, R.layout.times_card_view);
  }
}
