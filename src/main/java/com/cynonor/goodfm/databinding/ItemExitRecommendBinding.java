/*
 * Declares the binding type for the exit-recommend item layout. It holds the root
 * ExitRecommendBookView and a bindable RecordsBean model, and supplies static factories. Every
 * inflate overload ends in inflateInternal with R.layout.item_exit_recommend, and both bind
 * overloads end in ViewDataBinding.bind for the same layout. The shorter overloads just fill in
 * the default component, or a null parent with no attaching.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.view.bookstore.ExitRecommendBookView;

public abstract class ItemExitRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ExitRecommendBookView exitRecommendBook;

  /**
   * Set through setModel in the subclass and returned by getModel. It is null until a model is
   * set.
   */
  @Bindable
  protected RecordsBean mModel;

  public ItemExitRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExitRecommendBookView exitRecommendBook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exitRecommendBook = exitRecommendBook;
  }

  public abstract void setModel(@Nullable RecordsBean Model);

  @Nullable
  public RecordsBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemExitRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExitRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExitRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned binding's root is left unattached.
    return ViewDataBinding.<ItemExitRecommendBinding>inflateInternal(inflater, R.layout.item_exit_recommend, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemExitRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExitRecommendBinding>inflateInternal(inflater, R.layout.item_exit_recommend, root, attachToRoot, component);
  }

  public static ItemExitRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExitRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for item_exit_recommend on the given view and narrows it to this type.
    return (ItemExitRecommendBinding)bind(component, view, R.layout.item_exit_recommend);
  }
}
