/*
 * Gives typed access to the common parent fragment's title view and its LinearLayout container.
 * Static factories either inflate R.layout.fragment_common_parent or wrap a view that is already
 * inflated. Each factory resolves to ViewDataBinding's bind or inflateInternal, and passes the
 * default binding component when the caller leaves one out.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.TitleCommonView;

public abstract class FragmentCommonParentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TitleCommonView titleCommonView;

  /**
   * The container and title arrive already resolved and cast by the subclass. The root view is not
   * one of these fields.
   */
  public FragmentCommonParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, TitleCommonView titleCommonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.titleCommonView = titleCommonView;
  }

  public static FragmentCommonParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommonParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonParentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from fragment_common_parent, because bind chooses the binding by
    // that layout id.
    return (FragmentCommonParentBinding)bind(component, view, R.layout.fragment_common_parent);
  }

  @Deprecated
  @NonNull
  public static FragmentCommonParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root. Either way, a root that is given
    // supplies the layout params.
    return ViewDataBinding.<FragmentCommonParentBinding>inflateInternal(inflater, R.layout.fragment_common_parent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonParentBinding>inflateInternal(inflater, R.layout.fragment_common_parent, null, false, component);
  }
}
