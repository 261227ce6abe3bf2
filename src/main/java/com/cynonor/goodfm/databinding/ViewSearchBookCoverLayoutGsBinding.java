/*
 * Gives typed access to the three views of the search book cover layout (a book image and two text
 * views) and builds bound instances of it. The inflate and bind overloads without a component
 * supply DataBindingUtil's default component and forward to the overloads that take one. Those
 * overloads inflate or bind using this layout's resource id. The returned object exposes the views
 * as final public fields.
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
import com.cynonor.shorts.widget.GSBookImageView;

public abstract class ViewSearchBookCoverLayoutGsBinding extends ViewDataBinding {
  @NonNull
  public final GSBookImageView image;

  @NonNull
  public final TextView tvBookLabel;

  @NonNull
  public final TextView tvBookName;

  /**
   * Only stores the given views; which mapped view becomes which argument is chosen by the
   * subclass.
   */
  public ViewSearchBookCoverLayoutGsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GSBookImageView image, TextView tvBookLabel, TextView tvBookName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tvBookLabel = tvBookLabel;
    this.tvBookName = tvBookName;
  }

  @NonNull
  public static ViewSearchBookCoverLayoutGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchBookCoverLayoutGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout params, and attachToRoot true also makes the inflated view a
    // child of root.
    return ViewDataBinding.<ViewSearchBookCoverLayoutGsBinding>inflateInternal(inflater, R.layout.view_search_book_cover_layout_gs, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchBookCoverLayoutGsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchBookCoverLayoutGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<ViewSearchBookCoverLayoutGsBinding>inflateInternal(inflater, R.layout.view_search_book_cover_layout_gs, null, false, component);
  }

  public static ViewSearchBookCoverLayoutGsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchBookCoverLayoutGsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view is the root of this layout.
    return (ViewSearchBookCoverLayoutGsBinding)bind(component, view, R.layout.view_search_book_cover_layout_gs);
  }
}
