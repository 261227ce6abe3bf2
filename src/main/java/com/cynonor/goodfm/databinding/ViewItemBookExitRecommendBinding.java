/*
 * Exposes the cover image, rating bar, book name, intro and rating text views of the
 * view_item_book_exit_recommend layout as typed fields, and provides static ways to inflate that
 * layout or bind a view already inflated from it. The overloads without a component take
 * DataBindingUtil's default component and forward to the component-taking ones. Those pass the
 * layout id to ViewDataBinding's inflateInternal or bind and cast the result to this type. The
 * constructor stores the five views its caller supplies.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.BookImageView;

public abstract class ViewItemBookExitRecommendBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView bookViewCover;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvRating;

  /**
   * Caller passes views in the order cover, rating bar, name, intro, rating text; three are
   * TextViews, so a wrong order compiles but swaps their contents.
   */
  public ViewItemBookExitRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookImageView bookViewCover, AppCompatRatingBar ratingBar,
      TextView tvBookName, TextView tvIntro, TextView tvRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookViewCover = bookViewCover;
    this.ratingBar = ratingBar;
    this.tvBookName = tvBookName;
    this.tvIntro = tvIntro;
    this.tvRating = tvRating;
  }

  @NonNull
  public static ViewItemBookExitRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the parent and attach choice come from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemBookExitRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemBookExitRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here must be the layout these fields describe for the cast to hold;
    // attachToRoot matters only with a non-null root.
    return ViewDataBinding.<ViewItemBookExitRecommendBinding>inflateInternal(inflater, R.layout.view_item_book_exit_recommend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewItemBookExitRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving placement of the root to the caller.
    return ViewDataBinding.<ViewItemBookExitRecommendBinding>inflateInternal(inflater, R.layout.view_item_book_exit_recommend, null, false, component);
  }

  public static ViewItemBookExitRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemBookExitRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a view_item_book_exit_recommend layout.
    return (ViewItemBookExitRecommendBinding)bind(component, view, R.layout.view_item_book_exit_recommend);
  }
}
