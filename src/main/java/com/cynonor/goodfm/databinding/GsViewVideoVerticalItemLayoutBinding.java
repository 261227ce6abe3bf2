/*
 * Gives typed access to the ten views of gs_view_video_vertical_item_layout: a GSSimplePlayer, a
 * RoundRectImageView, a FlowLayout, a LinearLayout, an ImageView, a plain View and four TextViews.
 * The inflate overloads all reach ViewDataBinding.inflateInternal with this layout, those without
 * a component argument taking DataBindingUtil's default, and bind returns the binding for a view
 * already inflated from it. The subclass locates the views and passes them to the constructor,
 * which stores them unchanged.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.FlowLayout;
import com.cynonor.goodfm.view.common.RoundRectImageView;
import com.cynonor.shorts.player.GSSimplePlayer;

public abstract class GsViewVideoVerticalItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookChapter;

  @NonNull
  public final RoundRectImageView bookImage;

  @NonNull
  public final TextView bookIntro;

  @NonNull
  public final ImageView imgMusic;

  @NonNull
  public final FlowLayout labelFlow;

  @NonNull
  public final LinearLayout llPlayView;

  @NonNull
  public final GSSimplePlayer simplePlayer;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvPlayText;

  @NonNull
  public final View viewBottomBg;

  /**
   * Parameters are positional and four are TextViews, so swapping any of bookChapter, bookIntro,
   * tvBookName and tvPlayText still compiles but binds each field to the wrong view.
   */
  public GsViewVideoVerticalItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookChapter, RoundRectImageView bookImage, TextView bookIntro,
      ImageView imgMusic, FlowLayout labelFlow, LinearLayout llPlayView, GSSimplePlayer simplePlayer,
      TextView tvBookName, TextView tvPlayText, View viewBottomBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookChapter = bookChapter;
    this.bookImage = bookImage;
    this.bookIntro = bookIntro;
    this.imgMusic = imgMusic;
    this.labelFlow = labelFlow;
    this.llPlayView = llPlayView;
    this.simplePlayer = simplePlayer;
    this.tvBookName = tvBookName;
    this.tvPlayText = tvPlayText;
    this.viewBottomBg = viewBottomBg;
  }

  @NonNull
  public static GsViewVideoVerticalItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GsViewVideoVerticalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters; with true, the
    // inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GsViewVideoVerticalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GsViewVideoVerticalItemLayoutBinding>inflateInternal(inflater, R.layout.gs_view_video_vertical_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GsViewVideoVerticalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout attributes on the layout's root element are not applied until the
    // caller adds the view to a parent.
    return ViewDataBinding.<GsViewVideoVerticalItemLayoutBinding>inflateInternal(inflater, R.layout.gs_view_video_vertical_item_layout, null, false, component);
  }

  public static GsViewVideoVerticalItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsViewVideoVerticalItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GsViewVideoVerticalItemLayoutBinding)bind(component, view, R.layout.gs_view_video_vertical_item_layout);
  }
}
