/*
 * Holds the three views of the newer banner layout, a book cover image and two text views. It
 * provides static factories that either inflate R.layout.view_component_banner_new or wrap a view
 * already inflated from it. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which call
 * ViewDataBinding to do the work. The subclass fills the fields through the constructor.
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
import com.cynonor.goodfm.view.common.BookImageView;

public abstract class ViewComponentBannerNewBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView storeBannerImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * The fields are final and set only here, so callers receive the view references the subclass
   * found when the binding was built.
   */
  public ViewComponentBannerNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookImageView storeBannerImg, TextView tvDesc, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeBannerImg = storeBannerImg;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @NonNull
  public static ViewComponentBannerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentBannerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached view with no parent layout params.
    return ViewDataBinding.<ViewComponentBannerNewBinding>inflateInternal(inflater, R.layout.view_component_banner_new, null, false, component);
  }

  @NonNull
  public static ViewComponentBannerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentBannerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewComponentBannerNewBinding>inflateInternal(inflater, R.layout.view_component_banner_new, root, attachToRoot, component);
  }

  public static ViewComponentBannerNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentBannerNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this layout id to this type.
    return (ViewComponentBannerNewBinding)bind(component, view, R.layout.view_component_banner_new);
  }
}
