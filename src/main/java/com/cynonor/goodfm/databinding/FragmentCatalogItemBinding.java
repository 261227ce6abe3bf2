/*
 * Gives typed access to the three views of the fragment_catalog_item layout: a name text, a status
 * image and a progress text. It also offers static ways to get the binding, either by inflating
 * the layout or by wrapping a view that is already inflated. Every factory ends in
 * ViewDataBinding's bind or inflateInternal with R.layout.fragment_catalog_item, and uses the
 * default binding component when the caller passes none.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class FragmentCatalogItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView catalogName;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView progress;

  /**
   * Receives views that the subclass has already looked up and cast. _localFieldCount is the
   * number of observable fields the subclass watches.
   */
  public FragmentCatalogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView catalogName, ImageView imgStatus, TextView progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogName = catalogName;
    this.imgStatus = imgStatus;
    this.progress = progress;
  }

  public static FragmentCatalogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCatalogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_catalog_item, because bind picks the binding
    // type by that layout id.
    return (FragmentCatalogItemBinding)bind(component, view, R.layout.fragment_catalog_item);
  }

  @Deprecated
  @NonNull
  public static FragmentCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCatalogItemBinding>inflateInternal(inflater, R.layout.fragment_catalog_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new view stays detached, so the caller must
    // add it to a parent itself.
    return ViewDataBinding.<FragmentCatalogItemBinding>inflateInternal(inflater, R.layout.fragment_catalog_item, null, false, component);
  }
}
