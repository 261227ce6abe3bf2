/*
 * Declares the typed view handle for the gs_dialog_back_recommend_bottom_layout layout, holding
 * ten non-null view references and no bindable variables. The subclass constructor supplies every
 * view from its mapped array; the root ConstraintLayout is not among these fields. The inflate
 * overloads create the tree from R.layout.gs_dialog_back_recommend_bottom_layout. The bind
 * overloads wrap an existing tree, and both use DataBindingUtil's default component unless one is
 * passed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.TipFlowLayout;
import com.cynonor.shorts.view.discretescrollview.DiscreteScrollView;

public abstract class GsDialogBackRecommendBottomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookIntro;

  @NonNull
  public final TextView bookName;

  /**
   * This is a child ConstraintLayout at index 3 of the mapped views, distinct from the root
   * layout.
   */
  @NonNull
  public final ConstraintLayout containerBottom;

  @NonNull
  public final DiscreteScrollView discreteScrollView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TipFlowLayout labelFlow;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewClick;

  @NonNull
  public final View viewWidth;

  /**
   * Fields are assigned by name, so a subclass must pass the views in this order;
   * GsDialogBackRecommendBottomLayoutBindingImpl passes bindings[8] first as bookIntro.
   */
  public GsDialogBackRecommendBottomLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookIntro, TextView bookName,
      ConstraintLayout containerBottom, DiscreteScrollView discreteScrollView, ImageView imgClose,
      TipFlowLayout labelFlow, LinearLayout llPlay, View viewBg, View viewClick, View viewWidth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookIntro = bookIntro;
    this.bookName = bookName;
    this.containerBottom = containerBottom;
    this.discreteScrollView = discreteScrollView;
    this.imgClose = imgClose;
    this.labelFlow = labelFlow;
    this.llPlay = llPlay;
    this.viewBg = viewBg;
    this.viewClick = viewClick;
    this.viewWidth = viewWidth;
  }

  @NonNull
  public static GsDialogBackRecommendBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GsDialogBackRecommendBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the caller must add the returned root to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GsDialogBackRecommendBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A component passed here replaces the default one when the binding is constructed.
    return ViewDataBinding.<GsDialogBackRecommendBottomLayoutBinding>inflateInternal(inflater, R.layout.gs_dialog_back_recommend_bottom_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GsDialogBackRecommendBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<GsDialogBackRecommendBottomLayoutBinding>inflateInternal(inflater, R.layout.gs_dialog_back_recommend_bottom_layout, null, false, component);
  }

  public static GsDialogBackRecommendBottomLayoutBinding bind(@NonNull View view) {
    // Wraps a tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsDialogBackRecommendBottomLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a root inflated from
    // R.layout.gs_dialog_back_recommend_bottom_layout.
    return (GsDialogBackRecommendBottomLayoutBinding)bind(component, view, R.layout.gs_dialog_back_recommend_bottom_layout);
  }
}
