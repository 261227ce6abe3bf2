/*
 * Gives typed access to the views of the gs_fragment_store_native layout and to one bindable store
 * view model. Callers get an instance through inflate or bind, and every overload ends in a
 * ViewDataBinding call that carries this layout's resource id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is handed, so
 * the concrete subclass decides which inflated view goes into which field and also supplies the
 * view model setter.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.PendantView;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.shorts.foru.widget.GSTopDiscoverView;
import com.cynonor.shorts.viewmodels.GSStoreNativeViewModel;
import com.cynonor.shorts.widget.GSPullLoadMoreRecyclerView;

public abstract class GsFragmentStoreNativeBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor. The NonNull mark means the subclass
   * must pass a view from the inflated layout for every one of them.
   */
  @NonNull
  public final View gradientLine;

  @NonNull
  public final View gradientMask;

  @NonNull
  public final ImageView ivFloatingBg;

  @NonNull
  public final GSPullLoadMoreRecyclerView recyclerView;

  @NonNull
  public final ImageView skeleton;

  @NonNull
  public final ShimmerFrameLayout statusShimmer;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final GSTopDiscoverView topSearch;

  @NonNull
  public final View viewFloatingBgCover;

  @NonNull
  public final PendantView viewPendant;

  /**
   * Written only through the abstract setter and read by the getter below, so it stays null until
   * a view model is set.
   */
  @Bindable
  protected GSStoreNativeViewModel mGsStoreNativeViewModel;

  public GsFragmentStoreNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View gradientLine, View gradientMask, ImageView ivFloatingBg,
      GSPullLoadMoreRecyclerView recyclerView, ImageView skeleton, ShimmerFrameLayout statusShimmer,
      StatusView statusView, GSTopDiscoverView topSearch, View viewFloatingBgCover,
      PendantView viewPendant) {
    // The local field count sizes the base class's tracking of observed objects. The concrete
    // subclass decides the number.
    super(_bindingComponent, _root, _localFieldCount);
    this.gradientLine = gradientLine;
    this.gradientMask = gradientMask;
    this.ivFloatingBg = ivFloatingBg;
    this.recyclerView = recyclerView;
    this.skeleton = skeleton;
    this.statusShimmer = statusShimmer;
    this.statusView = statusView;
    this.topSearch = topSearch;
    this.viewFloatingBgCover = viewFloatingBgCover;
    this.viewPendant = viewPendant;
  }

  public abstract void setGsStoreNativeViewModel(
      @Nullable GSStoreNativeViewModel gsStoreNativeViewModel);

  @Nullable
  public GSStoreNativeViewModel getGsStoreNativeViewModel() {
    return mGsStoreNativeViewModel;
  }

  @NonNull
  public static GsFragmentStoreNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. Keeping the two paths in one
    // place means both inflate this layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GsFragmentStoreNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, because the two-argument overload passes null
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GsFragmentStoreNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here. The component is handed to the binding and supplies any custom
    // binding adapters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.gs_fragment_store_native, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GsFragmentStoreNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GsFragmentStoreNativeBinding>inflateInternal(inflater, R.layout.gs_fragment_store_native, null, false, component);
  }

  public static GsFragmentStoreNativeBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one. The view must be the
    // root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsFragmentStoreNativeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind being looked up with this layout's id.
    return (GsFragmentStoreNativeBinding)bind(component, view, R.layout.gs_fragment_store_native);
  }
}
