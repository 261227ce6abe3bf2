/*
 * Exposes the four views of the item_auto_unlock layout as final fields and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. The short
 * overloads fetch DataBindingUtil's default component and forward to the component-taking ones,
 * which end in the data binding library's inflateInternal or bind helpers.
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

public abstract class ItemAutoUnlockBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final BookImageView bookImage;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final Switch switchAutoLock;

  /**
   * Only subclasses call this, passing views already found in the tree; _localFieldCount is how
   * many observable fields the subclass watches.
   */
  public ItemAutoUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author, BookImageView bookImage, TextView bookName, Switch switchAutoLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.bookImage = bookImage;
    this.bookName = bookName;
    this.switchAutoLock = switchAutoLock;
  }

  @NonNull
  public static ItemAutoUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAutoUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAutoUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_auto_unlock under root, attaching only when attachToRoot is true, and
    // returns the binding created for that layout.
    return ViewDataBinding.<ItemAutoUnlockBinding>inflateInternal(inflater, R.layout.item_auto_unlock, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAutoUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so no parent layout params are applied to the root.
    return ViewDataBinding.<ItemAutoUnlockBinding>inflateInternal(inflater, R.layout.item_auto_unlock, null, false, component);
  }

  public static ItemAutoUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAutoUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast assumes the view
    // came from item_auto_unlock.
    return (ItemAutoUnlockBinding)bind(component, view, R.layout.item_auto_unlock);
  }
}
