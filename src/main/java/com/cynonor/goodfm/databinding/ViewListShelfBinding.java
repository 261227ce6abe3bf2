/*
 * Holds final references to the thirteen views of the view_list_shelf layout, so list code can
 * reach them without repeated lookups. These are a cover image, a checkbox, five image views, a
 * progress bar, a tip flow layout and four text views. The static inflate and bind methods come in
 * pairs. The member without a component asks DataBindingUtil for its default component and
 * forwards to the member that passes R.layout.view_list_shelf to ViewDataBinding. No bindable
 * variable is declared, so any content reaches these views only through the fields.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.BookImageView;
import com.cynonor.goodfm.view.common.NRProgressBar;
import com.cynonor.goodfm.view.common.TipFlowLayout;

public abstract class ViewListShelfBinding extends ViewDataBinding {
  /**
   * BookImageView, NRProgressBar and TipFlowLayout are app view classes, so the layout and these
   * field types must stay in step or the subclass's casts fail.
   */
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
  public final ImageView markFree;

  @NonNull
  public final ImageView markRecommend;

  @NonNull
  public final NRProgressBar progress;

  @NonNull
  public final TipFlowLayout tipFlowLayout;

  @NonNull
  public final TextView tvDownloadState;

  @NonNull
  public final TextView tvH2Title;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters follow the fields' alphabetical order, and the subclass matches that order when
   * it casts each array slot.
   */
  public ViewListShelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookImageView bookCover, CheckBox checkbox, ImageView imgDel, ImageView imgDownload,
      ImageView imgMenu, ImageView markFree, ImageView markRecommend, NRProgressBar progress,
      TipFlowLayout tipFlowLayout, TextView tvDownloadState, TextView tvH2Title, TextView tvStatus,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.checkbox = checkbox;
    this.imgDel = imgDel;
    this.imgDownload = imgDownload;
    this.imgMenu = imgMenu;
    this.markFree = markFree;
    this.markRecommend = markRecommend;
    this.progress = progress;
    this.tipFlowLayout = tipFlowLayout;
    this.tvDownloadState = tvDownloadState;
    this.tvH2Title = tvH2Title;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewListShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListShelfBinding>inflateInternal(inflater, R.layout.view_list_shelf, root, attachToRoot, component);
  }

  @NonNull
  public static ViewListShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root gets no layout parameters from one and is returned unattached.
    return ViewDataBinding.<ViewListShelfBinding>inflateInternal(inflater, R.layout.view_list_shelf, null, false, component);
  }

  public static ViewListShelfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListShelfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from view_list_shelf; the framework picks the
    // binding class by layout id.
    return (ViewListShelfBinding)bind(component, view, R.layout.view_list_shelf);
  }
}
