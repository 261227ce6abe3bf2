/*
 * Holds the cover image, book name, chapter count, intro, total time and divider views of the
 * view_item_book_end_recommend layout, and offers static ways to inflate that layout or attach to
 * an existing instance. Overloads without a component argument look up DataBindingUtil's default
 * component and delegate. The component-taking overloads hand the layout id to ViewDataBinding's
 * inflateInternal or bind and cast the result. A subclass locates the six views and passes them to
 * the constructor, which stores them unchanged.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.BookImageView;

public abstract class ViewItemBookEndRecommendBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView bookViewCover;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChapterCount;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final View viewLine;

  /**
   * A subclass must pass the views in declared order: cover, name, chapter count, intro, total
   * time, divider. Several arguments share the TextView type, so a misordering still compiles.
   */
  public ViewItemBookEndRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookImageView bookViewCover, TextView tvBookName,
      TextView tvChapterCount, TextView tvIntro, TextView tvTotalTime, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookViewCover = bookViewCover;
    this.tvBookName = tvBookName;
    this.tvChapterCount = tvChapterCount;
    this.tvIntro = tvIntro;
    this.tvTotalTime = tvTotalTime;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ViewItemBookEndRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the caller decides the parent and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemBookEndRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemBookEndRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on this layout id yielding a binding of this type; attachToRoot takes
    // effect only with a non-null root.
    return ViewDataBinding.<ViewItemBookEndRecommendBinding>inflateInternal(inflater, R.layout.view_item_book_end_recommend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewItemBookEndRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the returned root is unattached.
    return ViewDataBinding.<ViewItemBookEndRecommendBinding>inflateInternal(inflater, R.layout.view_item_book_end_recommend, null, false, component);
  }

  public static ViewItemBookEndRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemBookEndRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of view_item_book_end_recommend, matching the layout id
    // passed here.
    return (ViewItemBookEndRecommendBinding)bind(component, view, R.layout.view_item_book_end_recommend);
  }
}
