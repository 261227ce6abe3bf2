/*
 * Gives typed access to the activity_exchange layout's views, including the EditText for the
 * exchange code, and to one bindable ExchangeViewModel. inflate builds the view tree from the
 * layout resource and bind wraps an existing one. Each short overload adds DataBindingUtil's
 * default component before delegating. The concrete subclass finds the seven views, passes them to
 * the constructor and implements the view model setter.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.viewmodels.ExchangeViewModel;

public abstract class ActivityExchangeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etExchangeCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShadowLayout shadowOk;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setExchangeViewModel stores a value; getExchangeViewModel returns whatever was
   * stored last.
   */
  @Bindable
  protected ExchangeViewModel mExchangeViewModel;

  /**
   * Each view reference is final, so it is set once here and cannot be swapped later. The first
   * three arguments belong to ViewDataBinding.
   */
  public ActivityExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, EditText etExchangeCode, ImageView ivClose,
      ShadowLayout shadowOk, TextView tvDesc, TextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.etExchangeCode = etExchangeCode;
    this.ivClose = ivClose;
    this.shadowOk = shadowOk;
    this.tvDesc = tvDesc;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  public abstract void setExchangeViewModel(@Nullable ExchangeViewModel exchangeViewModel);

  @Nullable
  public ExchangeViewModel getExchangeViewModel() {
    return mExchangeViewModel;
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExchangeBinding>inflateInternal(inflater, R.layout.activity_exchange, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ActivityExchangeBinding>inflateInternal(inflater, R.layout.activity_exchange, null, false, component);
  }

  public static ActivityExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_exchange tree, so that the layout id
    // resolves to this binding type.
    return (ActivityExchangeBinding)bind(component, view, R.layout.activity_exchange);
  }
}
