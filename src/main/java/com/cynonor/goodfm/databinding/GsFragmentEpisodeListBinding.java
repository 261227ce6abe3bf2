/*
 * Exposes the recycler view of the episode list fragment layout together with a bindable slot for
 * the episode list view model. Callers obtain the binding through the bind or inflate overloads,
 * all of which hand gs_fragment_episode_list to the base class. They then pass the view model
 * through setEpisodeListViewModel, which the subclass implements. The getter returns whatever was
 * last set, or null before any call.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.shorts.view.common.GRRecyclerView;
import com.cynonor.shorts.viewmodels.GSEpisodeListViewModel;

public abstract class GsFragmentEpisodeListBinding extends ViewDataBinding {
  @NonNull
  public final GRRecyclerView recyclerView;

  /**
   * Marked bindable so setVariable can reach it by its BR id, and protected so the subclass setter
   * can write it.
   */
  @Bindable
  protected GSEpisodeListViewModel mEpisodeListViewModel;

  public GsFragmentEpisodeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GRRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Implemented by the subclass, which alone knows this layout's BR ids. Null is accepted and
   * replaces any stored view model.
   */
  public abstract void setEpisodeListViewModel(
      @Nullable GSEpisodeListViewModel episodeListViewModel);

  @Nullable
  public GSEpisodeListViewModel getEpisodeListViewModel() {
    return mEpisodeListViewModel;
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static GsFragmentEpisodeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent only provides layout parameters, and the caller adds the
   * returned root.
   */
  @NonNull
  public static GsFragmentEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsFragmentEpisodeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts because the base call returns the general binding type chosen by layout id.
    return (GsFragmentEpisodeListBinding)bind(component, view, R.layout.gs_fragment_episode_list);
  }

  @Deprecated
  @NonNull
  public static GsFragmentEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (GsFragmentEpisodeListBinding)inflateInternal(inflater, R.layout.gs_fragment_episode_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, leaving placement of the root to the caller.
   */
  @NonNull
  public static GsFragmentEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GsFragmentEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (GsFragmentEpisodeListBinding)inflateInternal(inflater, R.layout.gs_fragment_episode_list, null, false, component);
  }
}
