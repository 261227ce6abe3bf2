/*
 * Exposes the cover image, book name, play-count text and rank tag of the ranked-book item layout
 * as final fields, together with static factories for that layout. The inflate overloads route
 * through inflateInternal with view_item_book_rank and fill in the default component when the
 * caller omits it. The bind overloads wrap a view inflated from the same layout, and the subclass
 * constructor supplies the concrete views.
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

public abstract class ViewItemBookRankBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView image;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvPlayTimes;

  @NonNull
  public final TextView tvRankTag;

  /**
   * The four views arrive already cast by the subclass. This constructor only stores them
   * alongside the root and the observed-field count.
   */
  public ViewItemBookRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookImageView image, TextView tvBookName, TextView tvPlayTimes, TextView tvRankTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tvBookName = tvBookName;
    this.tvPlayTimes = tvPlayTimes;
    this.tvRankTag = tvRankTag;
  }

  @NonNull
  public static ViewItemBookRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form, using the default component as the data binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemBookRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemBookRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root that the caller must add to a
    // container itself, for example a list adapter's item view.
    return ViewDataBinding.<ViewItemBookRankBinding>inflateInternal(inflater, R.layout.view_item_book_rank, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewItemBookRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout params, and also receives the views when attachToRoot is true.
    return ViewDataBinding.<ViewItemBookRankBinding>inflateInternal(inflater, R.layout.view_item_book_rank, root, attachToRoot, component);
  }

  public static ViewItemBookRankBinding bind(@NonNull View view) {
    // Uses the default component, in the same way as the parameterless inflate path.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemBookRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class that the library constructs around the existing
    // view.
    return (ViewItemBookRankBinding)bind(component, view, R.layout.view_item_book_rank);
  }
}
