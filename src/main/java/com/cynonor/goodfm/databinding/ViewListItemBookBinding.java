/*
 * Declares the binding for view_list_item_book, which keeps a HistoryListView in bookList and a
 * TextView in tvTitle and has no bindable model. Its static inflate and bind methods pass through
 * ViewDataBinding, which builds the implementing class that receives the layout as an array of
 * root views and fills both fields.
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
import com.cynonor.goodfm.view.profile.HistoryListView;

public abstract class ViewListItemBookBinding extends ViewDataBinding {
  @NonNull
  public final HistoryListView bookList;

  @NonNull
  public final TextView tvTitle;

  /**
   * bookList and tvTitle arrive already cast by the subclass from its binding array.
   */
  public ViewListItemBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HistoryListView bookList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookList = bookList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewListItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true and a non-null root, the inflated
    // views join root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id and returns the binding created for the layout.
    return ViewDataBinding.<ViewListItemBookBinding>inflateInternal(inflater, R.layout.view_list_item_book, root, attachToRoot, component);
  }

  @NonNull
  public static ViewListItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the views unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListItemBookBinding>inflateInternal(inflater, R.layout.view_list_item_book, null, false, component);
  }

  public static ViewListItemBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the lookup builds for the view.
    return (ViewListItemBookBinding)bind(component, view, R.layout.view_list_item_book);
  }
}
