/*
 * Holds the views of the view_item_station_letter_recommend_book layout as public fields, plus one
 * bindable StationLetterItemInfo model, and offers static methods that either inflate that layout
 * or attach to a view already inflated from it. Every entry point goes through ViewDataBinding,
 * which builds the implementing subclass; that subclass casts each mapped view into the field of
 * the same name and implements setModel. After a model is set, the subclass writes its texts into
 * the views on the next rebind.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class ViewItemStationLetterRecommendBookBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clTopBookInfo;

  @NonNull
  public final RoundRectImageView ivCover;

  @NonNull
  public final ImageView ivExpand;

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
  public final TextView tvPlayTimes;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvTagNameOrRateValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDividerLine;

  @Bindable
  protected StationLetterItemInfo mModel;

  /**
   * Receives views the subclass has already looked up from its binding array; the parameter order
   * must match the order of the casts there, since each argument lands in the field of the same
   * name.
   */
  public ViewItemStationLetterRecommendBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCard, ConstraintLayout clTopBookInfo,
      RoundRectImageView ivCover, ImageView ivExpand, View letterDot, View line,
      AppCompatRatingBar ratingBar, TextView tvBookName, TextView tvButton, TextView tvPlayTimes,
      TextView tvPublishTime, TextView tvTagNameOrRateValue, TextView tvTitle, View vDividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCard = clCard;
    this.clTopBookInfo = clTopBookInfo;
    this.ivCover = ivCover;
    this.ivExpand = ivExpand;
    this.letterDot = letterDot;
    this.line = line;
    this.ratingBar = ratingBar;
    this.tvBookName = tvBookName;
    this.tvButton = tvButton;
    this.tvPlayTimes = tvPlayTimes;
    this.tvPublishTime = tvPublishTime;
    this.tvTagNameOrRateValue = tvTagNameOrRateValue;
    this.tvTitle = tvTitle;
    this.vDividerLine = vDividerLine;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; null is allowed and sets
   * both bound texts to null.
   */
  public abstract void setModel(@Nullable StationLetterItemInfo model);

  @Nullable
  public StationLetterItemInfo getModel() {
    // Returns whatever setModel last stored, or null before any call.
    return mModel;
  }

  @NonNull
  public static ViewItemStationLetterRecommendBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; with attachToRoot true the inflated layout is
    // added to root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemStationLetterRecommendBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id and returns the binding ViewDataBinding creates for it,
    // typed as this class.
    return ViewDataBinding.<ViewItemStationLetterRecommendBookBinding>inflateInternal(inflater, R.layout.view_item_station_letter_recommend_book, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemStationLetterRecommendBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached and the caller must add
    // binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemStationLetterRecommendBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemStationLetterRecommendBookBinding>inflateInternal(inflater, R.layout.view_item_station_letter_recommend_book, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ViewItemStationLetterRecommendBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStationLetterRecommendBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the lookup which binding to build for the view; the result is cast to
    // this abstract type.
    return (ViewItemStationLetterRecommendBookBinding)bind(component, view, R.layout.view_item_station_letter_recommend_book);
  }
}
