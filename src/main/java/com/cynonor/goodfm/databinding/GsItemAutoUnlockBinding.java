/*
 * Exposes the four views of the auto-unlock item layout as final fields: a BookImageView, the
 * bookName and author TextViews, and a Switch. The inflate overloads all end in inflateInternal
 * with gs_item_auto_unlock, and the bind overloads wrap a view already inflated from that layout.
 * No bindable variable is declared, so callers fill the views directly.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.BookImageView;

public abstract class GsItemAutoUnlockBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final BookImageView bookImage;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final Switch switchAutoLock;

  /**
   * Only stores the views the subclass found. The argument order (author, bookImage, bookName,
   * switchAutoLock) differs from the slot order of the ids in the subclass.
   */
  public GsItemAutoUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author, BookImageView bookImage, TextView bookName, Switch switchAutoLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.bookImage = bookImage;
    this.bookName = bookName;
    this.switchAutoLock = switchAutoLock;
  }

  /**
   * Inflates through the default component with no parent and without attaching.
   */
  @NonNull
  public static GsItemAutoUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GsItemAutoUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * These two deprecated overloads are the only ones that inflate. The other forms forward here
   * with the default component.
   */
  @NonNull
  @Deprecated
  public static GsItemAutoUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GsItemAutoUnlockBinding>inflateInternal(inflater, R.layout.gs_item_auto_unlock, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GsItemAutoUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GsItemAutoUnlockBinding>inflateInternal(inflater, R.layout.gs_item_auto_unlock, null, false, component);
  }

  /**
   * Assumes the view was inflated from gs_item_auto_unlock, and the result is cast to this type.
   */
  public static GsItemAutoUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsItemAutoUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    return (GsItemAutoUnlockBinding)bind(component, view, R.layout.gs_item_auto_unlock);
  }
}
