/*
 * Gives typed access to the activity_end_recommend layout's views and to one bindable
 * EndRecommendViewModel. Callers get an instance through inflate, which builds the view tree from
 * the layout resource, or through bind, which wraps a view tree that already exists. Each overload
 * without a component argument passes DataBindingUtil's default component to the fuller form. The
 * concrete subclass finds the views, passes them to the constructor and implements the view model
 * setter.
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
import com.cynonor.goodfm.viewmodels.player.EndRecommendViewModel;

public abstract class ActivityEndRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FocusLinearLayout flContainer;

  @NonNull
  public final RecyclerView rcRecommendBooks;

  @NonNull
  public final SwipeBackLayout sbl;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the view model last passed to setEndRecommendViewModel. It is null until that call, and
   * the getter returns it unchanged.
   */
  @Bindable
  protected EndRecommendViewModel mEndRecommendViewModel;

  /**
   * Stores each view the subclass has already found in a final field, so the references stay fixed
   * for the life of the binding. The three leading arguments go straight to ViewDataBinding.
   */
  public ActivityEndRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView close, FocusLinearLayout flContainer,
      RecyclerView rcRecommendBooks, SwipeBackLayout sbl, StatusView statusView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.close = close;
    this.flContainer = flContainer;
    this.rcRecommendBooks = rcRecommendBooks;
    this.sbl = sbl;
    this.statusView = statusView;
    this.tvTitle = tvTitle;
  }

  public abstract void setEndRecommendViewModel(
      @Nullable EndRecommendViewModel endRecommendViewModel);

  @Nullable
  public EndRecommendViewModel getEndRecommendViewModel() {
    return mEndRecommendViewModel;
  }

  @NonNull
  public static ActivityEndRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEndRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEndRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_end_recommend under root and attaches it there when attachToRoot is true.
    // The result is cast to this abstract type, so the layout must map to a subclass of it.
    return ViewDataBinding.<ActivityEndRecommendBinding>inflateInternal(inflater, R.layout.activity_end_recommend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEndRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEndRecommendBinding>inflateInternal(inflater, R.layout.activity_end_recommend, null, false, component);
  }

  public static ActivityEndRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEndRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build around view. The cast
    // assumes view is the root of an activity_end_recommend tree.
    return (ActivityEndRecommendBinding)bind(component, view, R.layout.activity_end_recommend);
  }
}
