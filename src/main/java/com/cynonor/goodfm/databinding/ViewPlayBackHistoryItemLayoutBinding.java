/*
 * Holds typed references to the nine views of view_play_back_history_item_layout, plus static
 * helpers that either inflate that layout or attach to a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil's default component to their
 * deprecated siblings. Those siblings call ViewDataBinding, which returns one of the concrete Impl
 * subclasses. That subclass's constructor then fills every final field through the constructor
 * declared here, so callers can read the fields as soon as inflate or bind returns.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.RoundRectImageView;

/**
 * Abstract because ViewDataBinding leaves invalidateAll, executeBindings and the other rebinding
 * hooks to each layout-specific subclass.
 */
public abstract class ViewPlayBackHistoryItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectImageView bookViewCover;

  @NonNull
  public final FrameLayout historyShare;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final TextView tvBooName;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final View viewTopSpace;

  /**
   * Only subclasses call this, passing views they have already looked up in the inflated tree.
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and every subclass
   * shown passes 0.
   */
  public ViewPlayBackHistoryItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundRectImageView bookViewCover, FrameLayout historyShare,
      ImageView imgProgress, ImageView imgSelect, ConstraintLayout progressLayout,
      TextView tvBooName, TextView tvPlayCount, TextView tvProgress, View viewTopSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookViewCover = bookViewCover;
    this.historyShare = historyShare;
    this.imgProgress = imgProgress;
    this.imgSelect = imgSelect;
    this.progressLayout = progressLayout;
    this.tvBooName = tvBooName;
    this.tvPlayCount = tvPlayCount;
    this.tvProgress = tvProgress;
    this.viewTopSpace = viewTopSpace;
  }

  @NonNull
  public static ViewPlayBackHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, LayoutInflater uses root only to build layout parameters and
    // leaves the returned view unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayBackHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This resolves the layout by resource id, so the inflater's choice of layout variant decides
    // which Impl subclass comes back.
    return ViewDataBinding.<ViewPlayBackHistoryItemLayoutBinding>inflateInternal(inflater, R.layout.view_play_back_history_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPlayBackHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayBackHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and false, so the root gets no layout parameters from a parent and
    // is attached nowhere.
    return ViewDataBinding.<ViewPlayBackHistoryItemLayoutBinding>inflateInternal(inflater, R.layout.view_play_back_history_item_layout, null, false, component);
  }

  public static ViewPlayBackHistoryItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayBackHistoryItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a view inflated elsewhere. The cast holds only if that view came from this layout id.
    return (ViewPlayBackHistoryItemLayoutBinding)bind(component, view, R.layout.view_play_back_history_item_layout);
  }
}
