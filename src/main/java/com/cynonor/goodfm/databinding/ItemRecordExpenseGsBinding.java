/*
 * Gives typed access to twelve views of the item_record_expense_gs layout, with static entry
 * points that either inflate that layout or wrap a tree already inflated from it. Unlike the
 * item_record_expense binding, it has no rootLayout field, so the root container is reached only
 * through getRoot. Every inflate and bind call passes the layout id to ViewDataBinding, which
 * returns the binding made for that layout. Callers then fill the public final views themselves.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.BookImageView;

public abstract class ItemRecordExpenseGsBinding extends ViewDataBinding {
  @NonNull
  public final TextView bonus;

  @NonNull
  public final Group bonusGroup;

  @NonNull
  public final BookImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView coins;

  @NonNull
  public final Group coinsGroup;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFreeTag;

  @NonNull
  public final TextView tvWaitDesc;

  /**
   * View parameters arrive in a fixed order that the Impl's super call must match; swapping two
   * TextView arguments would still compile but would put the wrong view in a field.
   */
  public ItemRecordExpenseGsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bonus, Group bonusGroup, BookImageView bookCover, TextView bookName, TextView coins,
      Group coinsGroup, TextView time, TextView tvBonus, TextView tvCoins, TextView tvDesc,
      TextView tvFreeTag, TextView tvWaitDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonus = bonus;
    this.bonusGroup = bonusGroup;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.coins = coins;
    this.coinsGroup = coinsGroup;
    this.time = time;
    this.tvBonus = tvBonus;
    this.tvCoins = tvCoins;
    this.tvDesc = tvDesc;
    this.tvFreeTag = tvFreeTag;
    this.tvWaitDesc = tvWaitDesc;
  }

  @NonNull
  public static ItemRecordExpenseGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes DataBindingUtil's default component; with attachToRoot true, the inflated tree
    // is added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordExpenseGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_record_expense_gs selects both the layout to inflate and the binding class
    // returned.
    return ViewDataBinding.<ItemRecordExpenseGsBinding>inflateInternal(inflater, R.layout.item_record_expense_gs, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordExpenseGsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless route with the default component; it ends in the standalone inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordExpenseGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new tree detached, with no layout params from a container.
    return ViewDataBinding.<ItemRecordExpenseGsBinding>inflateInternal(inflater, R.layout.item_record_expense_gs, null, false, component);
  }

  public static ItemRecordExpenseGsBinding bind(@NonNull View view) {
    // Defaults the component, then resolves the binding through the layout id below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordExpenseGsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_record_expense_gs, since the layout
    // id decides which binding the mapper builds.
    return (ItemRecordExpenseGsBinding)bind(component, view, R.layout.item_record_expense_gs);
  }
}
