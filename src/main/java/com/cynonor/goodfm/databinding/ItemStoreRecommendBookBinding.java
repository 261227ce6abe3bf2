/*
 * Gives typed access to the five views of the store recommendation book item (author, book name,
 * cover image, tip flow layout and rate text) and offers static ways to get an instance. An
 * instance comes either from inflating that layout or from binding a view already inflated from
 * it. Each non-deprecated entry point fills in the default binding component and forwards to a
 * deprecated overload. That overload passes the layout id to the data binding library and casts
 * the binding it returns.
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
import com.cynonor.goodfm.view.common.BookImageView;
import com.cynonor.goodfm.view.common.TipFlowLayout;

public abstract class ItemStoreRecommendBookBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final BookImageView image;

  @NonNull
  public final TipFlowLayout tipFlowLayout;

  @NonNull
  public final TextView tvRate;

  /**
   * Subclasses pass in views already found in the inflated hierarchy; each goes into a final
   * field, so these handles cannot change for the life of the binding.
   */
  public ItemStoreRecommendBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author, TextView bookName, BookImageView image, TipFlowLayout tipFlowLayout,
      TextView tvRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.bookName = bookName;
    this.image = image;
    this.tipFlowLayout = tipFlowLayout;
    this.tvRate = tvRate;
  }

  /**
   * The view must come from the recommendation item layout; the layout id is checked in the
   * two-argument overload.
   */
  public static ItemStoreRecommendBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreRecommendBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreRecommendBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreRecommendBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up a binding for this layout id, and the cast assumes that binding belongs
    // to this class.
    return (ItemStoreRecommendBookBinding)bind(component, view, R.layout.item_store_recommend_book);
  }

  @Deprecated
  @NonNull
  public static ItemStoreRecommendBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemStoreRecommendBookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_store_recommend_book, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemStoreRecommendBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new hierarchy unattached, so the caller
    // must add its root view somewhere.
    return (ItemStoreRecommendBookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_store_recommend_book, null, false, component);
  }
}
