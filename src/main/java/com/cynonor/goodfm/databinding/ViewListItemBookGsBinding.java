/*
 * Exposes a list-item layout holding a shelf list view and a title text view as typed fields, and
 * offers static entry points to inflate that layout or bind an existing view to it. The short
 * overloads fill in DataBindingUtil's default component and forward to the deprecated overloads.
 * Those pass R.layout.view_list_item_book_gs to ViewDataBinding, which builds the concrete
 * subclass that supplies both views.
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
import com.cynonor.shorts.view.GSHistoryShelfListView;

public abstract class ViewListItemBookGsBinding extends ViewDataBinding {
  @NonNull
  public final GSHistoryShelfListView bookList;

  @NonNull
  public final TextView tvTitle;

  public ViewListItemBookGsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GSHistoryShelfListView bookList, TextView tvTitle) {
    // Only stores the views the subclass passes in; the subclass picks each one out of its mapped
    // binding array.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookList = bookList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewListItemBookGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag; only the binding component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewListItemBookGsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the caller must add the root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewListItemBookGsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListItemBookGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects which layout is inflated and which binding class comes
    // back.
    return ViewDataBinding.<ViewListItemBookGsBinding>inflateInternal(inflater, R.layout.view_list_item_book_gs, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewListItemBookGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListItemBookGsBinding>inflateInternal(inflater, R.layout.view_list_item_book_gs, null, false, component);
  }

  @Deprecated
  public static ViewListItemBookGsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id, and the cast assumes the view really holds
    // that layout.
    return (ViewListItemBookGsBinding)bind(component, view, R.layout.view_list_item_book_gs);
  }
}
