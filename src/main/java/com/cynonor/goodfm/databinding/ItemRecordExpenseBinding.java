/*
 * Holds typed references to the thirteen views of the item_record_expense layout and offers static
 * ways to obtain them. The inflate overloads build the view tree from that layout, while bind
 * wraps a tree that already exists. Every route passes the layout id to ViewDataBinding, which
 * returns the binding made for that layout. Callers then write into the public view fields
 * directly. The fields are final and set once in the constructor, so a binding points at the same
 * views for its whole life.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.BookImageView;

public abstract class ItemRecordExpenseBinding extends ViewDataBinding {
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

  /**
   * The layout's top ConstraintLayout; the Impl fills it from slot 0 of its bindings array, the
   * same view the binding reports as its root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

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
   * _localFieldCount is the number of observable fields ViewDataBinding will watch; the Impl
   * passes 0, so none are watched.
   */
  public ItemRecordExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bonus, Group bonusGroup, BookImageView bookCover, TextView bookName, TextView coins,
      Group coinsGroup, ConstraintLayout rootLayout, TextView time, TextView tvBonus,
      TextView tvCoins, TextView tvDesc, TextView tvFreeTag, TextView tvWaitDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonus = bonus;
    this.bonusGroup = bonusGroup;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.coins = coins;
    this.coinsGroup = coinsGroup;
    this.rootLayout = rootLayout;
    this.time = time;
    this.tvBonus = tvBonus;
    this.tvCoins = tvCoins;
    this.tvDesc = tvDesc;
    this.tvFreeTag = tvFreeTag;
    this.tvWaitDesc = tvWaitDesc;
  }

  @NonNull
  public static ItemRecordExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default DataBindingComponent from DataBindingUtil; with attachToRoot
    // false, the parent only provides layout params and the new tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_record_expense and returns the binding registered for
    // that id, typed by the explicit type argument.
    return ViewDataBinding.<ItemRecordExpenseBinding>inflateInternal(inflater, R.layout.item_record_expense, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the tree standalone, so its root has no parent layout
    // params until it is added to a container.
    return ViewDataBinding.<ItemRecordExpenseBinding>inflateInternal(inflater, R.layout.item_record_expense, null, false, component);
  }

  public static ItemRecordExpenseBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do, so every route resolves the binding
    // the same way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordExpenseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding mapper which binding to build for the view; the cast
    // holds only if the view's tree came from item_record_expense.
    return (ItemRecordExpenseBinding)bind(component, view, R.layout.item_record_expense);
  }
}
