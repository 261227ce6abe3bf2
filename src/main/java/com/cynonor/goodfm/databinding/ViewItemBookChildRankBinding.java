/*
 * Gives typed access to the cover image, book name, rank label and play count views of the
 * view_item_book_child_rank layout, plus static ways to inflate that layout or bind an existing
 * view of it. The overloads that take no component fetch DataBindingUtil's default component and
 * forward to the component-taking ones. Those pass the layout id to ViewDataBinding's
 * inflateInternal or bind and cast the result to this type. The constructor only stores the four
 * views a subclass finds for it.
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

public abstract class ViewItemBookChildRankBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView bookImage;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookRankLevel;

  @NonNull
  public final TextView playCount;

  /**
   * The order bookImage, bookName, bookRankLevel, playCount is the contract with any subclass;
   * swapping two TextView arguments would still compile but attach the wrong labels.
   */
  public ViewItemBookChildRankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookImageView bookImage, TextView bookName, TextView bookRankLevel,
      TextView playCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookImage = bookImage;
    this.bookName = bookName;
    this.bookRankLevel = bookRankLevel;
    this.playCount = playCount;
  }

  @NonNull
  public static ViewItemBookChildRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemBookChildRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemBookChildRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot applies only when root is non-null; the cast relies on this layout id producing
    // a binding of this type.
    return ViewDataBinding.<ViewItemBookChildRankBinding>inflateInternal(inflater, R.layout.view_item_book_child_rank, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewItemBookChildRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null parent, so the caller places the returned root itself.
    return ViewDataBinding.<ViewItemBookChildRankBinding>inflateInternal(inflater, R.layout.view_item_book_child_rank, null, false, component);
  }

  public static ViewItemBookChildRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemBookChildRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated as the root of view_item_book_child_rank.
    return (ViewItemBookChildRankBinding)bind(component, view, R.layout.view_item_book_child_rank);
  }
}
