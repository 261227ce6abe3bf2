/*
 * Declares the binding type for a noise list item whose layout holds one NoiseItemView, with no
 * data variables. The inflate overloads reach inflateInternal with R.layout.item_noise_list, and
 * the bind overloads reach ViewDataBinding.bind for it. The shorter forms fill in the default
 * component, and the one-argument inflate also passes a null parent with no attaching.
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
import com.cynonor.goodfm.view.noise.NoiseItemView;

public abstract class ItemNoiseListBinding extends ViewDataBinding {
  @NonNull
  public final NoiseItemView noiseItem;

  public ItemNoiseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoiseItemView noiseItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noiseItem = noiseItem;
  }

  @NonNull
  public static ItemNoiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNoiseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the item root is returned unattached, leaving the caller to add it.
    return ViewDataBinding.<ItemNoiseListBinding>inflateInternal(inflater, R.layout.item_noise_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemNoiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNoiseListBinding>inflateInternal(inflater, R.layout.item_noise_list, root, attachToRoot, component);
  }

  public static ItemNoiseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoiseListBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for item_noise_list on the given view and narrows it to this type.
    return (ItemNoiseListBinding)bind(component, view, R.layout.item_noise_list);
  }
}
