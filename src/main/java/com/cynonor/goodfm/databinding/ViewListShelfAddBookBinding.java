/*
 * Binding for the view_list_shelf_add_book layout that exposes a ConstraintLayout, a LinearLayout
 * and two text views as final references, with the standard static factories. Callers either
 * inflate a fresh view tree or bind to one that is already inflated. In both paths the overloads
 * without a component substitute DataBindingUtil's default component. They then delegate to the
 * variant that reaches ViewDataBinding with R.layout.view_list_shelf_add_book. No bindable
 * variable is declared, so the class is used only for its view references.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class ViewListShelfAddBookBinding extends ViewDataBinding {
  /**
   * Unlike the subtitles item, clContent here is a child of the root: the subclass fills it from
   * slot 1, not slot 0.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout llLeftContent;

  @NonNull
  public final TextView tvFindStories;

  @NonNull
  public final TextView tvViewMoreBtn;

  public ViewListShelfAddBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, LinearLayout llLeftContent, TextView tvFindStories,
      TextView tvViewMoreBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.llLeftContent = llLeftContent;
    this.tvFindStories = tvFindStories;
    this.tvViewMoreBtn = tvViewMoreBtn;
  }

  @NonNull
  public static ViewListShelfAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListShelfAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false gives the inflated view that parent's layout
    // parameters without adding it to the parent.
    return ViewDataBinding.<ViewListShelfAddBookBinding>inflateInternal(inflater, R.layout.view_list_shelf_add_book, root, attachToRoot, component);
  }

  @NonNull
  public static ViewListShelfAddBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListShelfAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calling this without a parent means the root view arrives detached and without parent layout
    // parameters.
    return ViewDataBinding.<ViewListShelfAddBookBinding>inflateInternal(inflater, R.layout.view_list_shelf_add_book, null, false, component);
  }

  public static ViewListShelfAddBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListShelfAddBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view from view_list_shelf_add_book; the framework chooses the
    // binding class by layout id.
    return (ViewListShelfAddBookBinding)bind(component, view, R.layout.view_list_shelf_add_book);
  }
}
