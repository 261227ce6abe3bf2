/*
 * Exposes the activity_exit_recommend views and one bindable ExitRecommendViewModel through a
 * typed API. It has the same shape as the end-recommend binding, plus a top background ImageView,
 * ivTopBg. inflate creates the view tree from the layout resource and bind wraps an existing tree.
 * The short overloads supply DataBindingUtil's default component. The subclass finds the eight
 * views and implements the setter.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.view.swipe.FocusLinearLayout;
import com.cynonor.goodfm.view.swipe.SwipeBackLayout;
import com.cynonor.goodfm.viewmodels.ExitRecommendViewModel;

public abstract class ActivityExitRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FocusLinearLayout flContainer;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rcRecommendBooks;

  @NonNull
  public final SwipeBackLayout sbl;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until setExitRecommendViewModel assigns it; the getter returns the stored
   * reference.
   */
  @Bindable
  protected ExitRecommendViewModel mExitRecommendViewModel;

  /**
   * Stores all eight view references in final fields. The first three arguments go unchanged to
   * ViewDataBinding.
   */
  public ActivityExitRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView close, FocusLinearLayout flContainer, ImageView ivTopBg,
      RecyclerView rcRecommendBooks, SwipeBackLayout sbl, StatusView statusView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.close = close;
    this.flContainer = flContainer;
    this.ivTopBg = ivTopBg;
    this.rcRecommendBooks = rcRecommendBooks;
    this.sbl = sbl;
    this.statusView = statusView;
    this.tvTitle = tvTitle;
  }

  public abstract void setExitRecommendViewModel(
      @Nullable ExitRecommendViewModel exitRecommendViewModel);

  @Nullable
  public ExitRecommendViewModel getExitRecommendViewModel() {
    return mExitRecommendViewModel;
  }

  @NonNull
  public static ActivityExitRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that pass none get the same result as the
    // four-argument form called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExitRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExitRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to this abstract type holds only because activity_exit_recommend maps to a subclass
    // of it.
    return ViewDataBinding.<ActivityExitRecommendBinding>inflateInternal(inflater, R.layout.activity_exit_recommend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityExitRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExitRecommendBinding>inflateInternal(inflater, R.layout.activity_exit_recommend, null, false, component);
  }

  public static ActivityExitRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExitRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_exit_recommend tree for the cast to this type to match.
    return (ActivityExitRecommendBinding)bind(component, view, R.layout.activity_exit_recommend);
  }
}
