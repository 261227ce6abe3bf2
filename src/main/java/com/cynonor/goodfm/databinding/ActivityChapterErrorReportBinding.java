/*
 * Holds typed references to the ten views of the activity_chapter_error_report layout, plus one
 * bindable ChapterErrorReportViewModel slot. Callers get an instance in one of two ways. The
 * inflate overloads inflate that layout, and bind wraps a view already inflated from it. Both
 * routes go through the data binding library, which builds the concrete subclass and passes the
 * located views to the constructor. The overloads without a component argument forward to the ones
 * that take one, using DataBindingUtil's default component.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.view.common.RoundRectImageView;
import com.cynonor.goodfm.viewmodels.player.ChapterErrorReportViewModel;

/**
 * The concrete subclass supplies the view model setter and the rebind logic. Each view field is
 * final and is assigned once, in the constructor.
 */
public abstract class ActivityChapterErrorReportBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBookInfo;

  @NonNull
  public final EditText etErrorDesc;

  @NonNull
  public final RoundRectImageView ivCover;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleCommonView titleCommonView;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvLabelDesc;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  /**
   * Null until the subclass setter stores a model. Read back unchanged through
   * getChapterErrorReportViewModel.
   */
  @Bindable
  protected ChapterErrorReportViewModel mChapterErrorReportViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. Each view argument is stored as given, so arguments must arrive in this parameter
   * order.
   */
  public ActivityChapterErrorReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBookInfo, EditText etErrorDesc,
      RoundRectImageView ivCover, NestedScrollView scrollView, TitleCommonView titleCommonView,
      TextView tvBookName, TextView tvChapterName, TextView tvLabelDesc, TextView tvSubmit,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBookInfo = clBookInfo;
    this.etErrorDesc = etErrorDesc;
    this.ivCover = ivCover;
    this.scrollView = scrollView;
    this.titleCommonView = titleCommonView;
    this.tvBookName = tvBookName;
    this.tvChapterName = tvChapterName;
    this.tvLabelDesc = tvLabelDesc;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
  }

  public abstract void setChapterErrorReportViewModel(
      @Nullable ChapterErrorReportViewModel chapterErrorReportViewModel);

  @Nullable
  public ChapterErrorReportViewModel getChapterErrorReportViewModel() {
    return mChapterErrorReportViewModel;
  }

  @NonNull
  public static ActivityChapterErrorReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, LayoutInflater uses root only to build layout
    // parameters and does not add the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChapterErrorReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChapterErrorReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument gives inflateInternal's result the binding type for this layout
    // id.
    return ViewDataBinding.<ActivityChapterErrorReportBinding>inflateInternal(inflater, R.layout.activity_chapter_error_report, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChapterErrorReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChapterErrorReportBinding>inflateInternal(inflater, R.layout.activity_chapter_error_report, null, false, component);
  }

  public static ActivityChapterErrorReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChapterErrorReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the library chooses the binding class from the layout id passed here.
    // The view is expected to come from that layout.
    return (ActivityChapterErrorReportBinding)bind(component, view, R.layout.activity_chapter_error_report);
  }
}
