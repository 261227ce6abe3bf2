/*
 * Typed access to a genre list item: a book image, a background image, a ShadowLayout and the
 * genre-name text view, plus a bindable GenresListInfo model. The static inflate and bind
 * overloads default the binding component and pass R.layout.view_list_item_genres to
 * ViewDataBinding, then cast the result to this type. setModel is abstract, so what a model change
 * does depends on the subclass. getModel reads back mModel.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.model.GenresListInfo;
import com.cynonor.goodfm.view.common.BookImageView;

public abstract class ViewListItemGenresBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView image;

  @NonNull
  public final ImageView itemBg;

  @NonNull
  public final ShadowLayout shadowContest;

  @NonNull
  public final TextView tvGenresName;

  /**
   * Written by the subclass in setModel and read back through getModel.
   */
  @Bindable
  protected GenresListInfo mModel;

  /**
   * Stores the four views unchanged; the subclass picks each one out of its mapped array by slot
   * index.
   */
  public ViewListItemGenresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookImageView image, ImageView itemBg, ShadowLayout shadowContest, TextView tvGenresName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.itemBg = itemBg;
    this.shadowContest = shadowContest;
    this.tvGenresName = tvGenresName;
  }

  @NonNull
  public static ViewListItemGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag; only the binding component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewListItemGenresBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflation with a null parent and attachToRoot false, so the caller attaches the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewListItemGenresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListItemGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which layout is inflated and which binding class is returned.
    return ViewDataBinding.<ViewListItemGenresBinding>inflateInternal(inflater, R.layout.view_list_item_genres, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewListItemGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListItemGenresBinding>inflateInternal(inflater, R.layout.view_list_item_genres, null, false, component);
  }

  @Deprecated
  public static ViewListItemGenresBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view holds the genres item layout.
    return (ViewListItemGenresBinding)bind(component, view, R.layout.view_list_item_genres);
  }

  @Nullable
  public GenresListInfo getModel() {
    // Null until setModel has stored a value.
    return mModel;
  }

  /**
   * Implementations must assign mModel so that getModel returns the new value.
   */
  public abstract void setModel(@Nullable GenresListInfo model);
}
