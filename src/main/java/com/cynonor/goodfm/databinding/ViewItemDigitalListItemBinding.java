/*
 * Declares the binding for the digital list item layout, holding a public final reference to each
 * of its five views. The constructor stores the views it is given, and the subclass casts them
 * from the mapped array. The static inflate overloads without a component forward the
 * DataBindingUtil default component to the component overloads. Those inflate
 * R.layout.view_item_digital_list_item via ViewDataBinding.inflateInternal, and bind wraps an
 * existing view of that layout.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.BookImageView;

public abstract class ViewItemDigitalListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookName;

  @NonNull
  public final BookImageView bookViewCover;

  @NonNull
  public final ImageView numTag;

  @NonNull
  public final TextView playTimes;

  /**
   * Filled from slot 0, which is the layout's root view.
   */
  @NonNull
  public final RelativeLayout rlParent;

  /**
   * Views are stored without checks, so the order must match the subclass's super call.
   */
  public ViewItemDigitalListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookName, BookImageView bookViewCover, ImageView numTag,
      TextView playTimes, RelativeLayout rlParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookName = bookName;
    this.bookViewCover = bookViewCover;
    this.numTag = numTag;
    this.playTimes = playTimes;
    this.rlParent = rlParent;
  }

  @NonNull
  public static ViewItemDigitalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemDigitalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemDigitalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemDigitalListItemBinding>inflateInternal(inflater, R.layout.view_item_digital_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewItemDigitalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back detached.
    return ViewDataBinding.<ViewItemDigitalListItemBinding>inflateInternal(inflater, R.layout.view_item_digital_list_item, null, false, component);
  }

  public static ViewItemDigitalListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemDigitalListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ViewItemDigitalListItemBinding)bind(component, view, R.layout.view_item_digital_list_item);
  }
}
