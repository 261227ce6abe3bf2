/*
 * Holds the seven views of the floating banner item layout: a GSBookImageView, a ConstraintLayout
 * Group, the ivPlay ImageView, the tvPlay TextView and three plain Views. Inflation runs through
 * inflateInternal with gs_item_floating_banner_item_view, and bind wraps a view already inflated
 * from that layout. The constructor only copies its arguments into the final fields, in the same
 * order.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.shorts.widget.GSBookImageView;

public abstract class GsItemFloatingBannerItemViewBinding extends ViewDataBinding {
  @NonNull
  public final GSBookImageView bookImage;

  /**
   * A ConstraintLayout Group has no content of its own. Changing its visibility applies that
   * visibility to every view it references.
   */
  @NonNull
  public final Group groupPlay;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvPlay;

  /**
   * viewBgOutLine, viewPlay and viewPlayBg are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View viewBgOutLine;

  @NonNull
  public final View viewPlay;

  @NonNull
  public final View viewPlayBg;

  /**
   * Each argument must be the view found for its field, and no check is made here.
   */
  public GsItemFloatingBannerItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GSBookImageView bookImage, Group groupPlay, ImageView ivPlay,
      TextView tvPlay, View viewBgOutLine, View viewPlay, View viewPlayBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookImage = bookImage;
    this.groupPlay = groupPlay;
    this.ivPlay = ivPlay;
    this.tvPlay = tvPlay;
    this.viewBgOutLine = viewBgOutLine;
    this.viewPlay = viewPlay;
    this.viewPlayBg = viewPlayBg;
  }

  /**
   * Inflates through the default component with no parent and without attaching.
   */
  @NonNull
  public static GsItemFloatingBannerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GsItemFloatingBannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads perform the inflation, and the other inflate forms forward here.
   */
  @NonNull
  @Deprecated
  public static GsItemFloatingBannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GsItemFloatingBannerItemViewBinding>inflateInternal(inflater, R.layout.gs_item_floating_banner_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GsItemFloatingBannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GsItemFloatingBannerItemViewBinding>inflateInternal(inflater, R.layout.gs_item_floating_banner_item_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from gs_item_floating_banner_item_view, and the cast relies on
   * that layout.
   */
  public static GsItemFloatingBannerItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsItemFloatingBannerItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GsItemFloatingBannerItemViewBinding)bind(component, view, R.layout.gs_item_floating_banner_item_view);
  }
}
