/*
 * Wraps the image-and-text station-letter item layout. It exposes ten typed views and a bindable
 * StationLetterItemInfo model. Instances come from the inflate overloads, which create
 * view_item_station_letter_image_text, or from bind, which wraps a view already inflated from that
 * layout. The overloads without a component pass DataBindingUtil's default component. The subclass
 * supplies setModel, which stores the model in mModel and schedules a refresh of the views that
 * depend on it. getModel returns that stored value.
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

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.model.StationLetterItemInfo;
import com.cynonor.goodfm.view.common.RoundRectImageView;

public abstract class ViewItemStationLetterImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final RoundRectImageView ivBigCover;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final View letterDot;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvLetterContent;

  @NonNull
  public final TextView tvLetterTime;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected StationLetterItemInfo mModel;

  /**
   * Keeps the views the subclass located. _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ViewItemStationLetterImageTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCard, RoundRectImageView ivBigCover,
      ImageView ivExpand, View letterDot, View line, TextView tvButton, TextView tvLetterContent,
      TextView tvLetterTime, TextView tvPublishTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCard = clCard;
    this.ivBigCover = ivBigCover;
    this.ivExpand = ivExpand;
    this.letterDot = letterDot;
    this.line = line;
    this.tvButton = tvButton;
    this.tvLetterContent = tvLetterContent;
    this.tvLetterTime = tvLetterTime;
    this.tvPublishTime = tvPublishTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewItemStationLetterImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so this matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStationLetterImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters, and the caller is
    // responsible for adding the view.
    return ViewDataBinding.<ViewItemStationLetterImageTextBinding>inflateInternal(inflater, R.layout.view_item_station_letter_image_text, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemStationLetterImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStationLetterImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the top element's layout parameters are
    // not resolved against any parent.
    return ViewDataBinding.<ViewItemStationLetterImageTextBinding>inflateInternal(inflater, R.layout.view_item_station_letter_image_text, null, false, component);
  }

  public static ViewItemStationLetterImageTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStationLetterImageTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from view_item_station_letter_image_text,
    // cast to this type.
    return (ViewItemStationLetterImageTextBinding)bind(component, view, R.layout.view_item_station_letter_image_text);
  }

  @Nullable
  public StationLetterItemInfo getModel() {
    // Null until setModel is called with a value, and null again after setModel(null).
    return mModel;
  }

  /**
   * Implementations assign mModel and request a rebind so that the title, content and button texts
   * follow the new item.
   */
  public abstract void setModel(@Nullable StationLetterItemInfo model);
}
