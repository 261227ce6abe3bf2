/*
 * Wraps the search-result item layout and gives typed, non-null references to its four views:
 * author, bookName, image and rootLayout. An instance is made in one of two ways: by inflating
 * view_item_search_result through one of the inflate overloads, or by wrapping a view already
 * inflated from that layout through bind. Both routes reach ViewDataBinding with the same layout
 * resource. The overloads without a component pass DataBindingUtil's default component in its
 * place. No model property is declared, so these views are only exposed and are never filled from
 * data here.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.BookImageView;

public abstract class ViewItemSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final BookImageView image;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Gets views that the subclass has already looked up. _localFieldCount goes unchanged to
   * ViewDataBinding as the number of observable fields the binding tracks.
   */
  public ViewItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author, TextView bookName, BookImageView image, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.bookName = bookName;
    this.image = image;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ViewItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, supplying the default binding component, so both
    // forms inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters for the item's top view.
    return ViewDataBinding.<ViewItemSearchResultBinding>inflateInternal(inflater, R.layout.view_item_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new view is never attached. The layout
    // parameters of its top element are also not resolved against any parent.
    return ViewDataBinding.<ViewItemSearchResultBinding>inflateInternal(inflater, R.layout.view_item_search_result, null, false, component);
  }

  public static ViewItemSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that was already inflated from view_item_search_result. The
    // result is cast to this type.
    return (ViewItemSearchResultBinding)bind(component, view, R.layout.view_item_search_result);
  }
}
