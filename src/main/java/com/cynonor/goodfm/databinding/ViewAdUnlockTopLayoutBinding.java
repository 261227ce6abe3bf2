/*
 * Holds the seven views of the view_ad_unlock_top_layout layout as final fields. Its static
 * factories either inflate that layout into a new view tree or wrap a tree already inflated from
 * it. All overloads funnel into ViewDataBinding with this layout id. The ones without a component
 * argument pass DataBindingUtil's default component, and the deprecated ones let the caller give
 * their own. Each field is assigned once in the constructor and keeps pointing at the same view.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class ViewAdUnlockTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final TextView tvAdSubTitle;

  @NonNull
  public final TextView tvAdSubTitleCount;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final ConstraintLayout unlockView;

  /**
   * Receives the views already found and cast by the subclass. The int count goes to the base
   * class, which sizes its observed-field storage with it.
   */
  public ViewAdUnlockTopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout containerView, ImageView imgArrow, ImageView imgLeft,
      TextView tvAdSubTitle, TextView tvAdSubTitleCount, TextView tvAdTitle,
      ConstraintLayout unlockView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = containerView;
    this.imgArrow = imgArrow;
    this.imgLeft = imgLeft;
    this.tvAdSubTitle = tvAdSubTitle;
    this.tvAdSubTitleCount = tvAdSubTitleCount;
    this.tvAdTitle = tvAdTitle;
    this.unlockView = unlockView;
  }

  @NonNull
  public static ViewAdUnlockTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
    // defaultComponent). That call inflates the layout and uses parent only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAdUnlockTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAdUnlockTopLayoutBinding>inflateInternal(inflater, R.layout.view_ad_unlock_top_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdUnlockTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAdUnlockTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a root view with no parent, which the caller must
    // add to a container itself.
    return ViewDataBinding.<ViewAdUnlockTopLayoutBinding>inflateInternal(inflater, R.layout.view_ad_unlock_top_layout, null, false, component);
  }

  public static ViewAdUnlockTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAdUnlockTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAdUnlockTopLayoutBinding)bind(component, view, R.layout.view_ad_unlock_top_layout);
  }
}
