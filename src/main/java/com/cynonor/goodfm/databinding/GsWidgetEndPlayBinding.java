/*
 * Holds typed, non-null references to the seven views of the gs_widget_end_play layout and
 * provides the static factories that create or attach them. The views are one ImageView, one
 * GSBookImageView, the top ConstraintLayout, three TextViews and a plain View. Every inflate
 * overload ends in inflateInternal with R.layout.gs_widget_end_play. Both bind overloads hand an
 * already inflated view to the base class with that same layout id.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.shorts.widget.GSBookImageView;

public abstract class GsWidgetEndPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final GSBookImageView ivCover;

  /**
   * This field is the layout's top view, typed as ConstraintLayout, while the base class's
   * getRoot() returns a plain View.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPlayingSoon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vProgress;

  /**
   * Stores each view exactly as passed. _localFieldCount sizes the base class's table of observed
   * fields.
   */
  public GsWidgetEndPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, GSBookImageView ivCover, ConstraintLayout root, TextView tvContent,
      TextView tvPlayingSoon, TextView tvTitle, View vProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.root = root;
    this.tvContent = tvContent;
    this.tvPlayingSoon = tvPlayingSoon;
    this.tvTitle = tvTitle;
    this.vProgress = vProgress;
  }

  @NonNull
  public static GsWidgetEndPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the new tree is neither added to a container nor
    // given its layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GsWidgetEndPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters. A null root gives neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GsWidgetEndPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates gs_widget_end_play and returns the binding created for its top
    // view, cast to this type.
    return ViewDataBinding.<GsWidgetEndPlayBinding>inflateInternal(inflater, R.layout.gs_widget_end_play, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GsWidgetEndPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GsWidgetEndPlayBinding>inflateInternal(inflater, R.layout.gs_widget_end_play, null, false, component);
  }

  public static GsWidgetEndPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsWidgetEndPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view by layout id, so view should be the top of a tree inflated
    // from gs_widget_end_play.
    return (GsWidgetEndPlayBinding)bind(component, view, R.layout.gs_widget_end_play);
  }
}
