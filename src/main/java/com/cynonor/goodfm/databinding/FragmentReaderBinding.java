/*
 * Holds typed references to the seven view fields of the fragment_reader layout, including the two
 * reader menu views and the SmartRefreshLayout, plus one ReadViewModel variable. Static inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.fragment_reader, and bind
 * overloads end in ViewDataBinding.bind with that id. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is substituted.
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
import com.cynonor.goodfm.view.reader.ReaderMenuMain;
import com.cynonor.goodfm.view.reader.ReaderMenuSetting;
import com.cynonor.goodfm.viewmodels.player.ReadViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentReaderBinding extends ViewDataBinding {
  @NonNull
  public final ReaderMenuMain bottomMenu;

  @NonNull
  public final ReaderMenuSetting bottomMenuSetting;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAddToLibrary;

  @NonNull
  public final RecyclerView rcContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvChapterName;

  /**
   * Null until the subclass setter runs; getReadViewModel returns exactly this reference.
   */
  @Bindable
  protected ReadViewModel mReadViewModel;

  /**
   * Views must be passed in this order; in the concrete subclass clRoot is the root layout of the
   * hierarchy.
   */
  public FragmentReaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReaderMenuMain bottomMenu, ReaderMenuSetting bottomMenuSetting,
      ConstraintLayout clRoot, ImageView ivAddToLibrary, RecyclerView rcContent,
      SmartRefreshLayout refreshLayout, TextView tvChapterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenu = bottomMenu;
    this.bottomMenuSetting = bottomMenuSetting;
    this.clRoot = clRoot;
    this.ivAddToLibrary = ivAddToLibrary;
    this.rcContent = rcContent;
    this.refreshLayout = refreshLayout;
    this.tvChapterName = tvChapterName;
  }

  /**
   * The concrete subclass stores the model without scheduling a rebind.
   */
  public abstract void setReadViewModel(@Nullable ReadViewModel readViewModel);

  @Nullable
  public ReadViewModel getReadViewModel() {
    return mReadViewModel;
  }

  @NonNull
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut for the four-argument overload; root may be null when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReaderBinding>inflateInternal(inflater, R.layout.fragment_reader, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReaderBinding>inflateInternal(inflater, R.layout.fragment_reader, null, false, component);
  }

  /**
   * Binds an existing view inflated from fragment_reader rather than creating new views.
   */
  public static FragmentReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id matching this class.
    return (FragmentReaderBinding)bind(component, view, R.layout.fragment_reader);
  }
}
