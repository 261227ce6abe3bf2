/*
 * Gives typed access to the four views of the search result item layout: a book image, a tag flow
 * layout, an introduction text and a name text. The inflate and bind overloads without a component
 * add DataBindingUtil's default component and call the overloads that take one. Those inflate the
 * layout through ViewDataBinding.inflateInternal or bind an existing view with the same resource
 * id. Callers use the returned fields in place of id lookups.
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

public abstract class ViewSearchResultItemLayoutGsBinding extends ViewDataBinding {
  @NonNull
  public final GSBookImageView image;

  @NonNull
  public final GSTipFlowLayout tipBookLabel;

  @NonNull
  public final TextView tvBookIntroduce;

  @NonNull
  public final TextView tvBookName;

  /**
   * Only stores the views; the subclass picks which found view fills each parameter, so changing
   * this order needs the matching change in its casts.
   */
  public ViewSearchResultItemLayoutGsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GSBookImageView image, GSTipFlowLayout tipBookLabel,
      TextView tvBookIntroduce, TextView tvBookName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tipBookLabel = tipBookLabel;
    this.tvBookIntroduce = tvBookIntroduce;
    this.tvBookName = tvBookName;
  }

  @NonNull
  public static ViewSearchResultItemLayoutGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchResultItemLayoutGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot true also adds the inflated view to
    // it.
    return ViewDataBinding.<ViewSearchResultItemLayoutGsBinding>inflateInternal(inflater, R.layout.view_search_result_item_layout_gs, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchResultItemLayoutGsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchResultItemLayoutGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ViewSearchResultItemLayoutGsBinding>inflateInternal(inflater, R.layout.view_search_result_item_layout_gs, null, false, component);
  }

  public static ViewSearchResultItemLayoutGsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchResultItemLayoutGsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only when the view is the root of this layout; otherwise the cast fails.
    return (ViewSearchResultItemLayoutGsBinding)bind(component, view, R.layout.view_search_result_item_layout_gs);
  }
}
