/*
 * Gives typed access to the four views of the search associative item layout (a book image, a tag
 * flow layout and two text views) and builds bound instances of it. Each inflate overload without
 * a component fills in DataBindingUtil's default component and forwards to the overload that takes
 * one. That overload inflates this layout's resource through ViewDataBinding.inflateInternal. The
 * bind overloads follow the same pattern for a view that is already inflated, and callers then
 * read the public fields instead of looking views up by id.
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
import com.cynonor.shorts.ui.home.search.view.GSTipFlowLayout;
import com.cynonor.shorts.widget.GSBookImageView;

public abstract class ViewSearchAssociativeItemLayoutGsBinding extends ViewDataBinding {
  @NonNull
  public final GSBookImageView image;

  @NonNull
  public final GSTipFlowLayout tipBookLabel;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvPlayCount;

  /**
   * Stores the views exactly as passed; the subclass decides which mapped view fills each
   * parameter, so reordering the parameters would put views into the wrong fields.
   */
  public ViewSearchAssociativeItemLayoutGsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GSBookImageView image, GSTipFlowLayout tipBookLabel, TextView tvBookName,
      TextView tvPlayCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tipBookLabel = tipBookLabel;
    this.tvBookName = tvBookName;
    this.tvPlayCount = tvPlayCount;
  }

  @NonNull
  public static ViewSearchAssociativeItemLayoutGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchAssociativeItemLayoutGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the parent supplies layout params, and attachToRoot true also adds the
    // inflated view to root.
    return ViewDataBinding.<ViewSearchAssociativeItemLayoutGsBinding>inflateInternal(inflater, R.layout.view_search_associative_item_layout_gs, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchAssociativeItemLayoutGsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchAssociativeItemLayoutGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ViewSearchAssociativeItemLayoutGsBinding>inflateInternal(inflater, R.layout.view_search_associative_item_layout_gs, null, false, component);
  }

  public static ViewSearchAssociativeItemLayoutGsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchAssociativeItemLayoutGsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the given view is the root of this same layout.
    return (ViewSearchAssociativeItemLayoutGsBinding)bind(component, view, R.layout.view_search_associative_item_layout_gs);
  }
}
