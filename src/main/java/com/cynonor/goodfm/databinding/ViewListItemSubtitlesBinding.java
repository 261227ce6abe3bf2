/*
 * Exposes the root ConstraintLayout and two text views of the view_list_item_subtitles layout as
 * final fields, with static factories that create the binding or attach it to an existing view.
 * The overloads without a component fetch DataBindingUtil's default component and delegate to the
 * variants that take one. Those variants pass R.layout.view_list_item_subtitles to
 * ViewDataBinding.inflateInternal or bind. No model variable is declared, so instances carry only
 * view references.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class ViewListItemSubtitlesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvNextChapter;

  @NonNull
  public final TextView tvSrt;

  public ViewListItemSubtitlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, TextView tvNextChapter, TextView tvSrt) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass fills clContent from slot 0, which is the layout's root, so clContent and
    // getRoot() refer to the same view.
    this.clContent = clContent;
    this.tvNextChapter = tvNextChapter;
    this.tvSrt = tvSrt;
  }

  @NonNull
  public static ViewListItemSubtitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListItemSubtitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; root may be null in either
    // case.
    return ViewDataBinding.<ViewListItemSubtitlesBinding>inflateInternal(inflater, R.layout.view_list_item_subtitles, root, attachToRoot, component);
  }

  @NonNull
  public static ViewListItemSubtitlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListItemSubtitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListItemSubtitlesBinding>inflateInternal(inflater, R.layout.view_list_item_subtitles, null, false, component);
  }

  public static ViewListItemSubtitlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemSubtitlesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from view_list_item_subtitles; the layout id lets
    // the framework pick the matching binding class.
    return (ViewListItemSubtitlesBinding)bind(component, view, R.layout.view_list_item_subtitles);
  }
}
