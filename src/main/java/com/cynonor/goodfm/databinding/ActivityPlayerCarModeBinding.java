/*
 * Declares the typed handle to the car-mode player layout: eleven view fields set once by the
 * constructor, the @Bindable player model, and static factories. inflate and bind go through
 * R.layout.activity_player_car_mode, letting DataBindingUtil build the concrete subclass. That
 * subclass implements setPlayerViewModel and the binding logic, while this class exposes the views
 * and the current model to callers.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.viewmodels.PlayerViewModel;

public abstract class ActivityPlayerCarModeBinding extends ViewDataBinding {

    @NonNull
    public final com.cynonor.goodfm.view.common.BookImageView bookCover;

    @NonNull
    public final TextView countMs;

    @NonNull
    public final TextView currentMs;

    @NonNull
    public final ImageView ivBookMark;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivPlayerFastBack;

    @NonNull
    public final ImageView ivPlayerFastForward;

    @NonNull
    public final com.cynonor.goodfm.view.player.PlayProgressView ivPlayerPlay;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvPlayerFastBack;

    @NonNull
    public final TextView tvPlayerFastForward;

  @Bindable
  protected PlayerViewModel mPlayerViewModel;

  public ActivityPlayerCarModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cynonor.goodfm.view.common.BookImageView bookCover, TextView countMs, TextView currentMs,
      ImageView ivBookMark, ImageView ivClose, ImageView ivPlayerFastBack,
      ImageView ivPlayerFastForward, com.cynonor.goodfm.view.player.PlayProgressView ivPlayerPlay,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout, TextView tvPlayerFastBack,
      TextView tvPlayerFastForward) {
    // _localFieldCount is the number of observable slots the subclass registers. The view fields
    // are final, so each is assigned exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.countMs = countMs;
    this.currentMs = currentMs;
    this.ivBookMark = ivBookMark;
    this.ivClose = ivClose;
    this.ivPlayerFastBack = ivPlayerFastBack;
    this.ivPlayerFastForward = ivPlayerFastForward;
    this.ivPlayerPlay = ivPlayerPlay;
    this.rootLayout = rootLayout;
    this.tvPlayerFastBack = tvPlayerFastBack;
    this.tvPlayerFastForward = tvPlayerFastForward;
  }

  /**
   * Abstract so that each layout variant decides what setting the model marks dirty and whether it
   * schedules a rebind.
   */
  public abstract void setPlayerViewModel(@Nullable PlayerViewModel playerViewModel);

  @Nullable
  public PlayerViewModel getPlayerViewModel() {
    return mPlayerViewModel;
  }

  @NonNull
  public static ActivityPlayerCarModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlayerCarModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerCarModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the inflated view is returned
    // without being added to it.
    return inflateInternal(inflater, R.layout.activity_player_car_mode,
        root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerCarModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root gets no layout params from a container.
    return inflateInternal(inflater, R.layout.activity_player_car_mode, null, false, component);
  }

  public static ActivityPlayerCarModeBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerCarModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view's binding is of another type.
    return (ActivityPlayerCarModeBinding)bind(component, view, R.layout.activity_player_car_mode);
  }
}
