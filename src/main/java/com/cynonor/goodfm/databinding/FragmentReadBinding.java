/*
 * Holds typed references to every identified view of the fragment_read layout and to one
 * ReadViewModel variable, and offers static factories that produce such bindings. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_read, and each bind
 * overload ends in ViewDataBinding.bind with the same layout id. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The view fields are fixed once by the
 * constructor, while the view model is stored by the subclass setter and read back through
 * getReadViewModel.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.PlayerSeekBar;
import com.cynonor.goodfm.viewmodels.player.ReadViewModel;

public abstract class FragmentReadBinding extends ViewDataBinding {
  @NonNull
  public final View bottomShadow;

  @NonNull
  public final ConstraintLayout clPlayerController;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivPlayerPlay;

  @NonNull
  public final ProgressBar ivPlayerProgress;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView rcContent;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final PlayerSeekBar seekbarProgress;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ImageView topClose;

  @NonNull
  public final View topShadow;

  @NonNull
  public final ImageView topShare;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvChapterContent;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setReadViewModel and stays null until that setter, or setVariable
   * with BR.readViewModel, is called.
   */
  @Bindable
  protected ReadViewModel mReadViewModel;

  /**
   * The view parameters must arrive in exactly this order, because several share a type: passing
   * them positionally in another order would put, say, titleBar into the layoutRoot field with no
   * type error.
   */
  public FragmentReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomShadow, ConstraintLayout clPlayerController, ImageView ivBackArrow,
      ImageView ivPlayerPlay, ProgressBar ivPlayerProgress, ConstraintLayout layoutRoot,
      LinearLayout llBack, RecyclerView rcContent, ConstraintLayout rootView, ScrollView scrollView,
      PlayerSeekBar seekbarProgress, ConstraintLayout titleBar, ImageView topClose, View topShadow,
      ImageView topShare, TextView tvBack, TextView tvChapterContent, TextView tvChapterName,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShadow = bottomShadow;
    this.clPlayerController = clPlayerController;
    this.ivBackArrow = ivBackArrow;
    this.ivPlayerPlay = ivPlayerPlay;
    this.ivPlayerProgress = ivPlayerProgress;
    this.layoutRoot = layoutRoot;
    this.llBack = llBack;
    this.rcContent = rcContent;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.seekbarProgress = seekbarProgress;
    this.titleBar = titleBar;
    this.topClose = topClose;
    this.topShadow = topShadow;
    this.topShare = topShare;
    this.tvBack = tvBack;
    this.tvChapterContent = tvChapterContent;
    this.tvChapterName = tvChapterName;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the concrete subclass, which decides whether setting the model triggers any
   * rebinding.
   */
  public abstract void setReadViewModel(@Nullable ReadViewModel readViewModel);

  @Nullable
  public ReadViewModel getReadViewModel() {
    return mReadViewModel;
  }

  /**
   * Supplies the default component and defers to the four-argument overload; with attachToRoot
   * true the new hierarchy is added to root.
   */
  @NonNull
  public static FragmentReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless variant that reaches inflateInternal with a null root and attachToRoot false, so
   * the caller must place binding.getRoot() itself.
   */
  @NonNull
  public static FragmentReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReadBinding>inflateInternal(inflater, R.layout.fragment_read, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReadBinding>inflateInternal(inflater, R.layout.fragment_read, null, false, component);
  }

  /**
   * Wraps a view that already holds the fragment_read hierarchy instead of inflating a new one.
   */
  public static FragmentReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is a FragmentReadBinding, so the id
    // passed must stay R.layout.fragment_read.
    return (FragmentReadBinding)bind(component, view, R.layout.fragment_read);
  }
}
