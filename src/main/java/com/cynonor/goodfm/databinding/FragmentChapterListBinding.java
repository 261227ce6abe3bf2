/*
 * Exposes the chapter list screen's views and one bindable DetailViewModel held under the name
 * commentListModel. The views are the root ConstraintLayout, a recycler, a refresh layout, a
 * status view and a sticky header layout. All static bind and inflate factories reach
 * ViewDataBinding with R.layout.fragment_chapter_list, and they take the default binding component
 * when none is given. The model is read through getCommentListModel and written only through the
 * abstract setCommentListModel, which is also what setVariable calls when the model arrives by
 * variable id.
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
import com.cynonor.goodfm.ui.rewardad.StickyHeaderLayout;
import com.cynonor.goodfm.view.common.NRRecyclerView;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.viewmodels.DetailViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentChapterListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final NRRecyclerView rcChapter;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final StickyHeaderLayout stickLayout;

  @Bindable
  protected DetailViewModel mCommentListModel;

  /**
   * The views arrive already cast by the subclass, and layoutRoot is the layout's root view
   * itself.
   */
  public FragmentChapterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, NRRecyclerView rcChapter, SmartRefreshLayout refreshLayout,
      StatusView statusView, StickyHeaderLayout stickLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.rcChapter = rcChapter;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.stickLayout = stickLayout;
  }

  public static FragmentChapterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the model last passed to setCommentListModel, or null if none was.
   */
  @Nullable
  public DetailViewModel getCommentListModel() {
    return mCommentListModel;
  }

  public abstract void setCommentListModel(@Nullable DetailViewModel commentListModel);

  @Deprecated
  public static FragmentChapterListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChapterListBinding)bind(component, view, R.layout.fragment_chapter_list);
  }

  @Deprecated
  @NonNull
  public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChapterListBinding>inflateInternal(inflater, R.layout.fragment_chapter_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned view has no parent, so any layout_ attributes on its root are not applied,
    // because no parent supplies layout params.
    return ViewDataBinding.<FragmentChapterListBinding>inflateInternal(inflater, R.layout.fragment_chapter_list, null, false, component);
  }
}
