/*
 * Holds the title view and flow layout of R.layout.view_component_tag_module, and offers static
 * inflate and bind entry points that produce this binding. The inflate overloads call
 * ViewDataBinding.inflateInternal with the layout id. bind wraps a view that is already inflated.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.bookstore.StoreTitleView;
import com.cynonor.goodfm.view.common.FlowLayout;

public abstract class ViewComponentTagModuleBinding extends ViewDataBinding {
  // views
  @NonNull
  public final FlowLayout tipFlowLayout;
  @NonNull
  public final StoreTitleView title;


  public ViewComponentTagModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlowLayout tipFlowLayout, StoreTitleView title) {
    // Passes the observable field count to the base class. The shown subclass uses 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tipFlowLayout = tipFlowLayout;
    this.title = title;
  }


  /**
   * With attachToRoot false, the view takes root's layout params but is not added to root.
   */
  @NonNull
  public static ViewComponentTagModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentTagModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the matching binding.
    return ViewDataBinding.<ViewComponentTagModuleBinding>inflateInternal(inflater, R.layout.view_component_tag_module, root, attachToRoot, component);
  }


  /**
   * Inflates with no parent and no attachment, so layout_ attributes are not applied until the
   * caller adds the view.
   */
  @NonNull
  public static ViewComponentTagModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentTagModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewComponentTagModuleBinding>inflateInternal(inflater, R.layout.view_component_tag_module, null, false, component);
  }
  /**
   * Binds with the default component. view should come from view_component_tag_module.
   */
  public static ViewComponentTagModuleBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewComponentTagModuleBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The result of the base bind, resolved by layout id, is cast to this type.
    return (ViewComponentTagModuleBinding)bind(component, view, R.layout.view_component_tag_module);
  }

}
