/*
 * Gives typed access to the For You fragment layout and holds a bindable slot for its view model.
 * The layout's views cover paging, pull-to-refresh, status display, loading placeholders and a
 * dismissible pendant. All bind and inflate overloads pass gs_fragment_for_u to the base class,
 * which builds the subclass that fills the nine view fields. The view model is set afterward
 * through the abstract setter and read back through the getter, which returns null until a model
 * is set.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.shorts.foru.widget.GSPendantView;
import com.cynonor.shorts.viewmodels.GSForUViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class GsFragmentForUBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group is a helper rather than a container: visibility set on it applies to
   * every view it references.
   */
  @NonNull
  public final Group clPendant;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer1;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final LottieAnimationView videoLoading;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final GSPendantView viewPendant;

  /**
   * Bindable and protected so that setVariable can reach it by BR id and the subclass setter can
   * assign it.
   */
  @Bindable
  protected GSForUViewModel mForUViewModel;

  /**
   * Views arrive in alphabetical field order; the subclass maps each one to its mapped slot.
   */
  public GsFragmentForUBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group clPendant, ImageView ivClose, ShimmerFrameLayout loadingShimmer1,
      ShimmerFrameLayout loadingShimmer2, SmartRefreshLayout refreshLayout, StatusView statusView,
      LottieAnimationView videoLoading, ViewPager2 viewPager, GSPendantView viewPendant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPendant = clPendant;
    this.ivClose = ivClose;
    this.loadingShimmer1 = loadingShimmer1;
    this.loadingShimmer2 = loadingShimmer2;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.videoLoading = videoLoading;
    this.viewPager = viewPager;
    this.viewPendant = viewPendant;
  }

  /**
   * Implemented by the subclass; null is accepted and replaces any stored model.
   */
  public abstract void setForUViewModel(@Nullable GSForUViewModel forUViewModel);

  @Nullable
  public GSForUViewModel getForUViewModel() {
    return mForUViewModel;
  }

  public static GsFragmentForUBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent only provides layout parameters, and the caller adds the
   * returned root.
   */
  @NonNull
  public static GsFragmentForUBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsFragmentForUBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts because the base call returns the general binding type chosen by layout id.
    return (GsFragmentForUBinding)bind(component, view, R.layout.gs_fragment_for_u);
  }

  @Deprecated
  @NonNull
  public static GsFragmentForUBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (GsFragmentForUBinding)inflateInternal(inflater, R.layout.gs_fragment_for_u, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the root's XML layout parameters stay unresolved until the
   * caller places the view.
   */
  @NonNull
  public static GsFragmentForUBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GsFragmentForUBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (GsFragmentForUBinding)inflateInternal(inflater, R.layout.gs_fragment_for_u, null, false, component);
  }
}
