/*
 * Exposes the detail screen's child views and a bindable DetailViewModel named commentListModel.
 * The views are the tags, comments and recommendation views, a plain View named viewLine, a status
 * view and a ConstraintLayout. Static factories inflate R.layout.fragment_detail_child or wrap an
 * existing view through ViewDataBinding, and use the default binding component when none is
 * passed. The model is read through getCommentListModel and written through the abstract
 * setCommentListModel. FragmentChapterListBinding uses the same DetailViewModel type, so one model
 * instance can be handed to both bindings.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.view.detail.DetailCommentsView;
import com.cynonor.goodfm.view.detail.DetailRecommendView;
import com.cynonor.goodfm.view.detail.DetailTagsView;
import com.cynonor.goodfm.viewmodels.DetailViewModel;

public abstract class FragmentDetailChildBinding extends ViewDataBinding {
  @NonNull
  public final DetailCommentsView detailCommentsView;

  @NonNull
  public final DetailRecommendView detailRecommendView;

  @NonNull
  public final DetailTagsView detailTagsView;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final View viewLine;

  /**
   * Starts null. Only setCommentListModel writes it, and nothing here reads it except the getter.
   */
  @Bindable
  protected DetailViewModel mCommentListModel;

  /**
   * Here layoutRoot is a child of the root rather than the root itself, and the subclass keeps the
   * root separately.
   */
  public FragmentDetailChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DetailCommentsView detailCommentsView, DetailRecommendView detailRecommendView,
      DetailTagsView detailTagsView, ConstraintLayout layoutRoot, StatusView statusView,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailCommentsView = detailCommentsView;
    this.detailRecommendView = detailRecommendView;
    this.detailTagsView = detailTagsView;
    this.layoutRoot = layoutRoot;
    this.statusView = statusView;
    this.viewLine = viewLine;
  }

  public static FragmentDetailChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public DetailViewModel getCommentListModel() {
    return mCommentListModel;
  }

  /**
   * setVariable calls this when given BR.commentListModel.
   */
  public abstract void setCommentListModel(@Nullable DetailViewModel commentListModel);

  @Deprecated
  public static FragmentDetailChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDetailChildBinding)bind(component, view, R.layout.fragment_detail_child);
  }

  @Deprecated
  @NonNull
  public static FragmentDetailChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailChildBinding>inflateInternal(inflater, R.layout.fragment_detail_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned unattached and the layout_
    // attributes on its root are not applied.
    return ViewDataBinding.<FragmentDetailChildBinding>inflateInternal(inflater, R.layout.fragment_detail_child, null, false, component);
  }
}
