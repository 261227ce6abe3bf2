/*
 * Typed view holder for the item_search_associative layout, exposing its one title text view as a
 * final field. The static inflate overloads create the views and the binding together, and bind
 * wraps a view that is already inflated. Each shorter overload fills in DataBindingUtil's default
 * component and forwards to the longer form, which names the layout id.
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

public abstract class ItemSearchAssociativeBinding extends ViewDataBinding {

  /**
   * Set once by the constructor from the view tree that the subclass maps, and never null after
   * construction.
   */
  @NonNull
  public final TextView title;

  public ItemSearchAssociativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * root supplies the layout parameters, and when attachToRoot is true the new view is also added
   * to it.
   */
  @NonNull
  public static ItemSearchAssociativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchAssociativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchAssociativeBinding>inflateInternal(inflater, R.layout.item_search_associative, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchAssociativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchAssociativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchAssociativeBinding>inflateInternal(inflater, R.layout.item_search_associative, null, false, component);
  }

  /**
   * The view must be the root of an item_search_associative layout, because the layout id decides
   * which binding class is built and cast.
   */
  public static ItemSearchAssociativeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchAssociativeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchAssociativeBinding)bind(component, view, R.layout.item_search_associative);
  }
}
