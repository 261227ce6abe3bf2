/*
 * Gives typed access to the eight views of the wait-to-unlock book item and offers static inflate
 * and bind helpers for that layout. Those views are book and chapter names, cover image, an unlock
 * time group with its time, am/pm and description texts, and an unlock button text. The short
 * helpers supply the default binding component and forward to deprecated ones, which pass the
 * wait-unlock layout id to the data binding library and cast the binding it returns.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.BookImageView;

public abstract class ItemWaitUnlockBookBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final BookImageView image;

  @NonNull
  public final LinearLayout layoutUnlockTime;

  @NonNull
  public final TextView tvAmPm;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvUnlockTime;

  @NonNull
  public final TextView unlockBtn;

  /**
   * The eight views are stored in the order given; layoutUnlockTime is a LinearLayout, and
   * unlockBtn is typed as a TextView rather than a button class.
   */
  public ItemWaitUnlockBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookName, TextView chapterName, BookImageView image, LinearLayout layoutUnlockTime,
      TextView tvAmPm, TextView tvDes, TextView tvUnlockTime, TextView unlockBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookName = bookName;
    this.chapterName = chapterName;
    this.image = image;
    this.layoutUnlockTime = layoutUnlockTime;
    this.tvAmPm = tvAmPm;
    this.tvDes = tvDes;
    this.tvUnlockTime = tvUnlockTime;
    this.unlockBtn = unlockBtn;
  }

  /**
   * Works only on a view inflated from the wait-unlock layout; the two-argument overload performs
   * the lookup.
   */
  public static ItemWaitUnlockBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWaitUnlockBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; when attachToRoot is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWaitUnlockBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWaitUnlockBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library's binding for this layout id is this class.
    return (ItemWaitUnlockBookBinding)bind(component, view, R.layout.item_wait_unlock_book);
  }

  @Deprecated
  @NonNull
  public static ItemWaitUnlockBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated item is added to root right away.
    return (ItemWaitUnlockBookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_wait_unlock_book, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemWaitUnlockBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned hierarchy is detached until the caller adds it.
    return (ItemWaitUnlockBookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_wait_unlock_book, null, false, component);
  }
}
