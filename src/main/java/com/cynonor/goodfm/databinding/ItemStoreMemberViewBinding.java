/*
 * Typed view holder for item_store_member_view, holding two image views and three text views. The
 * constructor keeps the views that its subclass maps from the layout. Callers reach it through
 * inflate, which creates the views, or through bind, which wraps a view already created. The short
 * overloads pass DataBindingUtil's default component to the long ones, which carry the layout id.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class ItemStoreMemberViewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivMember;

  @NonNull
  public final ImageView ivRightBg;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMemberDesc;

  @NonNull
  public final TextView tvSubs;

  /**
   * Takes the views in field-name order, and the subclass must cast each array slot into the
   * matching position.
   */
  public ItemStoreMemberViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMember, ImageView ivRightBg, TextView tvMember, TextView tvMemberDesc,
      TextView tvSubs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMember = ivMember;
    this.ivRightBg = ivRightBg;
    this.tvMember = tvMember;
    this.tvMemberDesc = tvMemberDesc;
    this.tvSubs = tvSubs;
  }

  @NonNull
  public static ItemStoreMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The nullable component is handed to the library together with the layout id. The Deprecated
   * marker points callers to the three-argument form.
   */
  @Deprecated
  @NonNull
  public static ItemStoreMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStoreMemberViewBinding>inflateInternal(inflater, R.layout.item_store_member_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root is returned unattached.
    return ViewDataBinding.<ItemStoreMemberViewBinding>inflateInternal(inflater, R.layout.item_store_member_view, null, false, component);
  }

  /**
   * Works only on a view inflated from item_store_member_view, since the layout id chooses the
   * binding class that is cast below.
   */
  public static ItemStoreMemberViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreMemberViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStoreMemberViewBinding)bind(component, view, R.layout.item_store_member_view);
  }
}
