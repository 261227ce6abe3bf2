/*
 * Declares the typed view holder for view_expense_titile_layout. It holds eight non-null view
 * references, which a subclass passes in through the constructor, and provides static factories.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.view_expense_titile_layout, and each bind overload ends in ViewDataBinding.bind. The
 * overloads without a component parameter first fill in DataBindingUtil.getDefaultComponent() and
 * then defer to the deprecated forms.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class ViewExpenseTitileLayoutBinding extends ViewDataBinding {
  /**
   * The eight view fields are assigned once in the constructor and are final, so they are never
   * reassigned.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final TextView tvAudioBook;

  @NonNull
  public final View tvAudioBookLine;

  @NonNull
  public final TextView tvShorts;

  @NonNull
  public final View tvShortsLine;

  @NonNull
  public final View viewAudioBook;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewShorts;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * view arguments are stored as they are given, so each must already be the matching view from
   * the inflated layout.
   */
  public ViewExpenseTitileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View centerView, TextView tvAudioBook, View tvAudioBookLine, TextView tvShorts,
      View tvShortsLine, View viewAudioBook, View viewBottomLine, View viewShorts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerView = centerView;
    this.tvAudioBook = tvAudioBook;
    this.tvAudioBookLine = tvAudioBookLine;
    this.tvShorts = tvShorts;
    this.tvShortsLine = tvShortsLine;
    this.viewAudioBook = viewAudioBook;
    this.viewBottomLine = viewBottomLine;
    this.viewShorts = viewShorts;
  }

  @NonNull
  public static ViewExpenseTitileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes are not
    // resolved against any container until the caller adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewExpenseTitileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root during
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewExpenseTitileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<ViewExpenseTitileLayoutBinding>inflateInternal(inflater, R.layout.view_expense_titile_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewExpenseTitileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Behaves like the four-argument form with root set to null and attachToRoot set to false.
    return ViewDataBinding.<ViewExpenseTitileLayoutBinding>inflateInternal(inflater, R.layout.view_expense_titile_layout, null, false, component);
  }

  public static ViewExpenseTitileLayoutBinding bind(@NonNull View view) {
    // Use this form for a view that was already inflated from this layout, for example in a list
    // holder.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewExpenseTitileLayoutBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The layout id passed here tells ViewDataBinding.bind which binding class to produce, and the
    // cast relies on that class being this one.
    return (ViewExpenseTitileLayoutBinding)bind(component, view, R.layout.view_expense_titile_layout);
  }
}
