/*
 * Holds the fourteen views of the view_list_shelf_gs layout as public final fields for callers to
 * fill in directly. The fields cover a book cover, a checkbox, delete, download, menu and progress
 * icons, two marks, a progress bar and four text views. The static bind methods wrap a view that
 * already exists, and the inflate methods build one from the layout. Each of them casts the data
 * binding library's result to this type. The overloads without a component argument pass
 * DataBindingUtil's default component, so every path ends in one of the deprecated methods.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.BookImageView;
import com.cynonor.goodfm.view.common.NRProgressBar;

public abstract class ViewListShelfGsBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView bookCover;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final LinearLayout llProgressLayout;

  @NonNull
  public final ImageView markFree;

  @NonNull
  public final ImageView markRecommend;

  @NonNull
  public final NRProgressBar progress;

  @NonNull
  public final TextView tvDownloadState;

  @NonNull
  public final TextView tvH2Title;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view as it is given, with no null checks, and passes _localFieldCount to the base
   * class unchanged; subclasses must supply the views in this exact argument order.
   */
  public ViewListShelfGsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookImageView bookCover, CheckBox checkbox, ImageView imgDel, ImageView imgDownload,
      ImageView imgMenu, ImageView imgProgress, LinearLayout llProgressLayout, ImageView markFree,
      ImageView markRecommend, NRProgressBar progress, TextView tvDownloadState, TextView tvH2Title,
      TextView tvProgress, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.checkbox = checkbox;
    this.imgDel = imgDel;
    this.imgDownload = imgDownload;
    this.imgMenu = imgMenu;
    this.imgProgress = imgProgress;
    this.llProgressLayout = llProgressLayout;
    this.markFree = markFree;
    this.markRecommend = markRecommend;
    this.progress = progress;
    this.tvDownloadState = tvDownloadState;
    this.tvH2Title = tvH2Title;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  /**
   * Wraps a view that is already inflated instead of inflating one; the view must come from
   * view_list_shelf_gs for the cast in the two-argument overload to hold.
   */
  public static ViewListShelfGsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewListShelfGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the new view; when it
    // is true, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListShelfGsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for the given layout id, and the cast assumes that the
    // layout maps to this type.
    return (ViewListShelfGsBinding)bind(component, view, R.layout.view_list_shelf_gs);
  }

  @Deprecated
  @NonNull
  public static ViewListShelfGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_list_shelf_gs and returns its binding, which the cast narrows
    // to this type.
    return (ViewListShelfGsBinding)inflateInternal(inflater, R.layout.view_list_shelf_gs, root, attachToRoot, component);
  }

  @NonNull
  public static ViewListShelfGsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListShelfGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root view gets no layout parameters from the file,
    // because LayoutInflater needs a parent to build them.
    return (ViewListShelfGsBinding)inflateInternal(inflater, R.layout.view_list_shelf_gs, null, false, component);
  }
}
