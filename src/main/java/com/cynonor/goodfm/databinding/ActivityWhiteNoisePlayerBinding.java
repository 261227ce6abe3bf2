/*
 * Gives typed handles to the fourteen views of the activity_white_noise_player layout, plus one
 * bindable WhiteNoiseViewModel slot. The static inflate and bind factories call into the library
 * with the default component, and the library builds the concrete binding. The constructor only
 * records the view references it is handed. The view model goes in through the abstract setter
 * that the subclass implements, so callers inflate or bind first and then call
 * setWhiteNoiseViewModel.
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
import com.cynonor.goodfm.view.common.NRRecyclerView;
import com.cynonor.goodfm.viewmodels.noise.WhiteNoiseViewModel;

public abstract class ActivityWhiteNoisePlayerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContent;

  @NonNull
  public final ConstraintLayout bottomSheetView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final NRRecyclerView rcNoise;

  @NonNull
  public final ImageView topClose;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewBar;

  @NonNull
  public final ImageView viewBg;

  @NonNull
  public final View viewMask;

  /**
   * Only the subclass setter writes this field. getWhiteNoiseViewModel returns it, and it stays
   * null until a view model is set.
   */
  @Bindable
  protected WhiteNoiseViewModel mWhiteNoiseViewModel;

  /**
   * Takes views the subclass has already located. _localFieldCount goes to the base class, and
   * each view argument is stored unchanged in the field of the same name.
   */
  public ActivityWhiteNoisePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomContent, ConstraintLayout bottomSheetView, ImageView ivArrow,
      ImageView ivNext, ImageView ivPlayer, ImageView ivPre, NRRecyclerView rcNoise,
      ImageView topClose, TextView tvCountDown, TextView tvItemName, TextView tvName, View viewBar,
      ImageView viewBg, View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContent = bottomContent;
    this.bottomSheetView = bottomSheetView;
    this.ivArrow = ivArrow;
    this.ivNext = ivNext;
    this.ivPlayer = ivPlayer;
    this.ivPre = ivPre;
    this.rcNoise = rcNoise;
    this.topClose = topClose;
    this.tvCountDown = tvCountDown;
    this.tvItemName = tvItemName;
    this.tvName = tvName;
    this.viewBar = viewBar;
    this.viewBg = viewBg;
    this.viewMask = viewMask;
  }

  /**
   * The subclass implements this and also routes the same variable here when it arrives through
   * setVariable.
   */
  public abstract void setWhiteNoiseViewModel(@Nullable WhiteNoiseViewModel whiteNoiseViewModel);

  @Nullable
  public WhiteNoiseViewModel getWhiteNoiseViewModel() {
    return mWhiteNoiseViewModel;
  }

  /**
   * Uses the default component and delegates to the four-argument overload. With attachToRoot
   * true, the inflated view is added to root.
   */
  @NonNull
  public static ActivityWhiteNoisePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWhiteNoisePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_white_noise_player through the library and returns the binding
    // the library creates for that layout.
    return ViewDataBinding.<ActivityWhiteNoisePlayerBinding>inflateInternal(inflater, R.layout.activity_white_noise_player, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached anywhere and no parent layout params
   * are generated for it.
   */
  @NonNull
  public static ActivityWhiteNoisePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWhiteNoisePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWhiteNoisePlayerBinding>inflateInternal(inflater, R.layout.activity_white_noise_player, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from activity_white_noise_player,
   * because the lookup uses that layout id and the result is cast to this type.
   */
  public static ActivityWhiteNoisePlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWhiteNoisePlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWhiteNoisePlayerBinding)bind(component, view, R.layout.activity_white_noise_player);
  }
}
