/*
 * Wraps the book-type station-letter item layout. It exposes thirteen typed views and one bindable
 * StationLetterItemInfo model. Instances come from the inflate overloads, which create
 * view_item_station_letter_book, or from bind, which wraps a view already inflated from it. Every
 * route reaches ViewDataBinding with the same layout resource. The subclass supplies setModel,
 * which stores the model and schedules the views that depend on it to refresh. getModel returns
 * whatever value was stored last.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.model.StationLetterItemInfo;
import com.cynonor.goodfm.view.common.RoundRectImageView;

public abstract class ViewItemStationLetterBookBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clTopBookInfo;

  @NonNull
  public final RoundRectImageView ivCover;

  @NonNull
  public final View letterDot;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvLetterContent;

  @NonNull
  public final TextView tvPlayTimes;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvTagNameOrRateValue;

  @NonNull
  public final View vDividerLine;

  @Bindable
  protected StationLetterItemInfo mModel;

  /**
   * Stores the views the subclass has already located. _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  public ViewItemStationLetterBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCard, ConstraintLayout clTopBookInfo,
      RoundRectImageView ivCover, View letterDot, View line, AppCompatRatingBar ratingBar,
      TextView tvBookName, TextView tvButton, TextView tvLetterContent, TextView tvPlayTimes,
      TextView tvPublishTime, TextView tvTagNameOrRateValue, View vDividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCard = clCard;
    this.clTopBookInfo = clTopBookInfo;
    this.ivCover = ivCover;
    this.letterDot = letterDot;
    this.line = line;
    this.ratingBar = ratingBar;
    this.tvBookName = tvBookName;
    this.tvButton = tvButton;
    this.tvLetterContent = tvLetterContent;
    this.tvPlayTimes = tvPlayTimes;
    this.tvPublishTime = tvPublishTime;
    this.tvTagNameOrRateValue = tvTagNameOrRateValue;
    this.vDividerLine = vDividerLine;
  }

  @NonNull
  public static ViewItemStationLetterBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so the result matches the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStationLetterBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters, and the caller adds the
    // item view itself.
    return ViewDataBinding.<ViewItemStationLetterBookBinding>inflateInternal(inflater, R.layout.view_item_station_letter_book, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemStationLetterBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStationLetterBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the top element's layout parameters are
    // not resolved against any container.
    return ViewDataBinding.<ViewItemStationLetterBookBinding>inflateInternal(inflater, R.layout.view_item_station_letter_book, null, false, component);
  }

  public static ViewItemStationLetterBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStationLetterBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from view_item_station_letter_book, cast to
    // this type.
    return (ViewItemStationLetterBookBinding)bind(component, view, R.layout.view_item_station_letter_book);
  }

  @Nullable
  public StationLetterItemInfo getModel() {
    // May be null before any setModel call, or after setModel(null).
    return mModel;
  }

  /**
   * Implementations are expected to store the model in mModel and request a rebind so that the
   * dependent text views are updated.
   */
  public abstract void setModel(@Nullable StationLetterItemInfo model);
}
