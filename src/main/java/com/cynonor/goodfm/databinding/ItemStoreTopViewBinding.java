/*
 * Exposes the search icon, member entry view, tab layout and top divider line of the store top
 * bar, with static inflate and bind helpers for that layout. The non-deprecated helpers add the
 * default binding component and forward to deprecated ones, which hand the top bar layout id to
 * the data binding library and cast the binding it returns.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.bookstore.StoreTopMemberView;

public abstract class ItemStoreTopViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final StoreTopMemberView openMember;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View topLine;

  /**
   * Stores the four views in final fields; topLine is typed only as View, so no subclass of View
   * is required for it.
   */
  public ItemStoreTopViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearch, StoreTopMemberView openMember, TabLayout tabLayout, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.openMember = openMember;
    this.tabLayout = tabLayout;
    this.topLine = topLine;
  }

  /**
   * The view must come from the top bar layout; the check is made in the two-argument overload.
   */
  public static ItemStoreTopViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; attachToRoot decides whether the bar is added to root or only
    // takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreTopViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returned the binding for this layout id.
    return (ItemStoreTopViewBinding)bind(component, view, R.layout.item_store_top_view);
  }

  @Deprecated
  @NonNull
  public static ItemStoreTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemStoreTopViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_store_top_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemStoreTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the caller must attach the returned root.
    return (ItemStoreTopViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_store_top_view, null, false, component);
  }
}
