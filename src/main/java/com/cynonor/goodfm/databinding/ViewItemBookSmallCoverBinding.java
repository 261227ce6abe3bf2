/*
 * Exposes the six views of the small-cover book item as final fields: name, cover, hot tag, play
 * icon, play count and progress bar. It also gives static ways to obtain a binding for that
 * layout. The inflate overloads converge on inflateInternal with view_item_book_small_cover and
 * fill in the default component when none is passed. The bind overloads wrap an already inflated
 * view of that layout, and the subclass constructor supplies the views, already cast.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.BookImageView;
import com.cynonor.goodfm.view.common.NRProgressBar;

public abstract class ViewItemBookSmallCoverBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookName;

  /**
   * This is the project's own cover view class, held with the same reference the subclass
   * extracted from the inflated hierarchy.
   */
  @NonNull
  public final BookImageView bookViewCover;

  @NonNull
  public final ImageView hotImageTag;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView playTimes;

  /**
   * This is the project's own progress bar class, not a platform ProgressBar field.
   */
  @NonNull
  public final NRProgressBar progress;

  /**
   * Stores the six views in declaration order. The subclass decides which bindings slot feeds each
   * parameter.
   */
  public ViewItemBookSmallCoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookName, BookImageView bookViewCover, ImageView hotImageTag,
      ImageView playIcon, TextView playTimes, NRProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookName = bookName;
    this.bookViewCover = bookViewCover;
    this.hotImageTag = hotImageTag;
    this.playIcon = playIcon;
    this.playTimes = playTimes;
    this.progress = progress;
  }

  @NonNull
  public static ViewItemBookSmallCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument inflate with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemBookSmallCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument inflate, which supplies no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemBookSmallCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller positions the returned root.
    return ViewDataBinding.<ViewItemBookSmallCoverBinding>inflateInternal(inflater, R.layout.view_item_book_small_cover, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewItemBookSmallCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and it also receives the inflated views when attachToRoot is
    // true.
    return ViewDataBinding.<ViewItemBookSmallCoverBinding>inflateInternal(inflater, R.layout.view_item_book_small_cover, root, attachToRoot, component);
  }

  public static ViewItemBookSmallCoverBinding bind(@NonNull View view) {
    // Forwards with the default component to the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemBookSmallCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build around the given view.
    return (ViewItemBookSmallCoverBinding)bind(component, view, R.layout.view_item_book_small_cover);
  }
}
