/*
 * Exposes the views of the view_collected_item_gs resource: a rounded cover image, a checkbox, a
 * play icon, current and total chapter texts, a play-now text and a title. Static factories
 * inflate that layout or bind it to a view that is already inflated. Each overload without a
 * component argument supplies DataBindingUtil's default component to its deprecated counterpart.
 * That counterpart calls ViewDataBinding with this layout's id and any root and attach settings.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.RoundRectImageView;

public abstract class ViewCollectedItemGsBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectImageView bookCover;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final TextView tvChapterCurr;

  @NonNull
  public final TextView tvChapterTotal;

  @NonNull
  public final TextView tvCollectedPlayNow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Every view is passed in already resolved and stored in a final field. _localFieldCount is the
   * number of observable slots for the base class to track, which is 0 in the subclass here.
   */
  public ViewCollectedItemGsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectImageView bookCover, CheckBox checkbox, ImageView ivPlayIcon, TextView tvChapterCurr,
      TextView tvChapterTotal, TextView tvCollectedPlayNow, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.checkbox = checkbox;
    this.ivPlayIcon = ivPlayIcon;
    this.tvChapterCurr = tvChapterCurr;
    this.tvChapterTotal = tvChapterTotal;
    this.tvCollectedPlayNow = tvCollectedPlayNow;
    this.tvTitle = tvTitle;
  }

  public static ViewCollectedItemGsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCollectedItemGsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind selects the binding by layout id, so this cast holds only for a root view of
    // view_collected_item_gs.
    return (ViewCollectedItemGsBinding)bind(component, view, R.layout.view_collected_item_gs);
  }

  @NonNull
  public static ViewCollectedItemGsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCollectedItemGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached, so a parent never supplies layout params to the inflated root.
    return ViewDataBinding.<ViewCollectedItemGsBinding>inflateInternal(inflater, R.layout.view_collected_item_gs, null, false, component);
  }

  @NonNull
  public static ViewCollectedItemGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCollectedItemGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater.inflate: a non-null root supplies layout params, and attachToRoot
    // true also adds the tree to it.
    return ViewDataBinding.<ViewCollectedItemGsBinding>inflateInternal(inflater, R.layout.view_collected_item_gs, root, attachToRoot, component);
  }
}
