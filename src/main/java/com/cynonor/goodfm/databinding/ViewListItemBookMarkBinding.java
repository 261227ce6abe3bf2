/*
 * Typed view holder for a swipeable bookmark list item: nine views from view_list_item_book_mark,
 * plus a bindable BookMark model. Callers inflate or bind through the static overloads, which
 * default the binding component and funnel into ViewDataBinding with this layout id. setModel is
 * abstract, so the concrete subclass decides how a new model reaches the views. getModel returns
 * whatever mModel currently holds.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.db.entity.BookMark;
import com.cynonor.goodfm.view.swipe.SwipeItemLayout;

public abstract class ViewListItemBookMarkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBookMark;

  @NonNull
  public final ImageView ivBookMark;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout reDelete;

  @NonNull
  public final SwipeItemLayout swipeItemLayout;

  @NonNull
  public final TextView tvBookEpisodeName;

  @NonNull
  public final TextView tvCurrentDuration;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMarkTime;

  @Bindable
  protected BookMark mModel;

  /**
   * Stores the nine views unchanged; the subclass casts each one out of its mapped array before
   * calling this.
   */
  public ViewListItemBookMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBookMark, ImageView ivBookMark, ImageView ivDelete,
      RelativeLayout reDelete, SwipeItemLayout swipeItemLayout, TextView tvBookEpisodeName,
      TextView tvCurrentDuration, TextView tvDuration, TextView tvMarkTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBookMark = clBookMark;
    this.ivBookMark = ivBookMark;
    this.ivDelete = ivDelete;
    this.reDelete = reDelete;
    this.swipeItemLayout = swipeItemLayout;
    this.tvBookEpisodeName = tvBookEpisodeName;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvDuration = tvDuration;
    this.tvMarkTime = tvMarkTime;
  }

  @NonNull
  public static ViewListItemBookMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attach flag pass through untouched; only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewListItemBookMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, so the returned root is
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewListItemBookMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListItemBookMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here must name the bookmark item layout for the returned binding to fit this
    // class.
    return ViewDataBinding.<ViewListItemBookMarkBinding>inflateInternal(inflater, R.layout.view_list_item_book_mark, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewListItemBookMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListItemBookMarkBinding>inflateInternal(inflater, R.layout.view_list_item_book_mark, null, false, component);
  }

  @Deprecated
  public static ViewListItemBookMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_list_item_book_mark.
    return (ViewListItemBookMarkBinding)bind(component, view, R.layout.view_list_item_book_mark);
  }

  @Nullable
  public BookMark getModel() {
    // Null until a model has been set.
    return mModel;
  }

  /**
   * The implementation must assign mModel so that getModel reflects the new value.
   */
  public abstract void setModel(@Nullable BookMark model);
}
