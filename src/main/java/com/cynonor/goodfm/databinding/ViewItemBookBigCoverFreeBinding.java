/*
 * Exposes the countdown view, horizontal book list, "more" label and title label of the
 * view_item_book_big_cover_free layout as typed fields, and offers static ways to inflate that
 * layout or attach to an existing view of it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind ends in ViewDataBinding's bind
 * with the same id. Overloads without a component argument supply DataBindingUtil's default
 * component first. A subclass finds the views in the inflated tree and passes them to the
 * constructor, which only stores them.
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
import com.cynonor.goodfm.view.CountDownTimeFreeBookView;
import com.cynonor.goodfm.view.common.NRHorizontalRecyclerView;

public abstract class ViewItemBookBigCoverFreeBinding extends ViewDataBinding {
  @NonNull
  public final CountDownTimeFreeBookView countDownTime;

  @NonNull
  public final NRHorizontalRecyclerView recyclerView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order is countDownTime, recyclerView, tvMore, tvTitle, and a subclass must pass its
   * casted views in exactly this order.
   */
  public ViewItemBookBigCoverFreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountDownTimeFreeBookView countDownTime,
      NRHorizontalRecyclerView recyclerView, TextView tvMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownTime = countDownTime;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewItemBookBigCoverFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemBookBigCoverFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemBookBigCoverFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which view tree is inflated; the returned binding is cast to this type,
    // so the id must match the fields declared above.
    return ViewDataBinding.<ViewItemBookBigCoverFreeBinding>inflateInternal(inflater, R.layout.view_item_book_big_cover_free, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewItemBookBigCoverFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root view is detached and
    // the caller must add it somewhere.
    return ViewDataBinding.<ViewItemBookBigCoverFreeBinding>inflateInternal(inflater, R.layout.view_item_book_big_cover_free, null, false, component);
  }

  public static ViewItemBookBigCoverFreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemBookBigCoverFreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a view_item_book_big_cover_free layout for this cast to hold.
    return (ViewItemBookBigCoverFreeBinding)bind(component, view, R.layout.view_item_book_big_cover_free);
  }
}
