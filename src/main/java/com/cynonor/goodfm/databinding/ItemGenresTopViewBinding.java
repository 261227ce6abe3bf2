/*
 * Declares the binding type for the genres top-bar layout, exposing its search icon, divider line
 * and title as final fields with no data variables. All inflate overloads reach inflateInternal
 * with R.layout.item_genres_top_view. They fill in the default component, and the one-argument
 * form also passes a null parent without attaching. The bind overloads reach an existing view
 * through the default component in the same way.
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

public abstract class ItemGenresTopViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvTitle;

  public ItemGenresTopViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearch, View topLine, TextView tvTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks, and the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.topLine = topLine;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemGenresTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGenresTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGenresTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the binding's root is returned unattached.
    return ViewDataBinding.<ItemGenresTopViewBinding>inflateInternal(inflater, R.layout.item_genres_top_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemGenresTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGenresTopViewBinding>inflateInternal(inflater, R.layout.item_genres_top_view, root, attachToRoot, component);
  }

  public static ItemGenresTopViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGenresTopViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for item_genres_top_view on the given view and narrows it to this type.
    return (ItemGenresTopViewBinding)bind(component, view, R.layout.item_genres_top_view);
  }
}
