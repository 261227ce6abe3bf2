/*
 * Gives callers typed access to the 49 views of the item_detail_top_view layout through public
 * final fields, and offers static entry points that inflate that layout or bind a view already
 * inflated from it. A subclass finds the views and passes them to the constructor once; after that
 * the fields never change, so code holding this binding can read them at any later point without
 * further lookups. Overloads without a component use DataBindingUtil's default component and
 * forward to the ones that take it, which call the data binding library's inflateInternal or bind
 * with R.layout.item_detail_top_view.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.CommonLineView;
import com.cynonor.goodfm.view.CountDownTimeView2;
import com.cynonor.goodfm.view.ExpandableTextView;
import com.cynonor.goodfm.view.SuperButton;
import com.cynonor.goodfm.view.common.BookImageView;

public abstract class ItemDetailTopViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BookImageView bookImage;

  @NonNull
  public final HorizontalScrollView bookMoreLayout;

  @NonNull
  public final ConstraintLayout clGrade;

  @NonNull
  public final ConstraintLayout clLabelContent;

  @NonNull
  public final ConstraintLayout clRate;

  @NonNull
  public final ConstraintLayout clViews;

  @NonNull
  public final ConstraintLayout clWhiteStatus;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageViewShare;

  @NonNull
  public final ExpandableTextView introduction;

  @NonNull
  public final ImageView ivLibraryIcon;

  @NonNull
  public final ImageView ivLibraryTopIcon;

  @NonNull
  public final ImageView ivPlayNow;

  @NonNull
  public final ImageView ivPlayNowIcon;

  @NonNull
  public final LinearLayout listPlayLayout;

  @NonNull
  public final LinearLayout llAddLibraryLayout;

  @NonNull
  public final LinearLayout llBookNameAuthor;

  @NonNull
  public final LinearLayout llLibraryBtn;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llPlayNowBtn;

  @NonNull
  public final LinearLayout llReadBtn;

  @NonNull
  public final CountDownTimeView2 promotionCountDown;

  @NonNull
  public final TextView subtitleName;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final BookImageView titleImg;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CommonLineView toolbarLine;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvLabelAge;

  @NonNull
  public final TextView tvLabelViews;

  @NonNull
  public final TextView tvLabelWriteStatus;

  @NonNull
  public final TextView tvLibrary;

  @NonNull
  public final TextView tvLibraryText;

  /**
   * Typed as SuperButton rather than TextView, so callers reach its own methods without a cast;
   * the same holds for tvRate.
   */
  @NonNull
  public final SuperButton tvPlay;

  @NonNull
  public final TextView tvPlayNow;

  @NonNull
  public final SuperButton tvRate;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvReviewsNum;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final TextView tvWriteStatus;

  /**
   * view1 to view3 and viewBg are plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewBg;

  /**
   * Parameter order matches the field order; with long runs of TextViews, ConstraintLayouts and
   * LinearLayouts, a subclass that swaps two same-typed arguments still compiles but fills the
   * wrong field, so the call site and this list must stay in step.
   */
  public ItemDetailTopViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author, ImageView back, BookImageView bookImage,
      HorizontalScrollView bookMoreLayout, ConstraintLayout clGrade,
      ConstraintLayout clLabelContent, ConstraintLayout clRate, ConstraintLayout clViews,
      ConstraintLayout clWhiteStatus, CollapsingToolbarLayout collapsingToolbarLayout,
      ConstraintLayout contentLayout, ImageView imageViewShare, ExpandableTextView introduction,
      ImageView ivLibraryIcon, ImageView ivLibraryTopIcon, ImageView ivPlayNow,
      ImageView ivPlayNowIcon, LinearLayout listPlayLayout, LinearLayout llAddLibraryLayout,
      LinearLayout llBookNameAuthor, LinearLayout llLibraryBtn, LinearLayout llPlay,
      LinearLayout llPlayNowBtn, LinearLayout llReadBtn,
      CountDownTimeView2 promotionCountDown, TextView subtitleName,
      com.google.android.material.tabs.TabLayout tabLayout, BookImageView titleImg,
      TextView titleName, Toolbar toolbar, CommonLineView toolbarLine, TextView tvAge,
      TextView tvBookName, TextView tvLabelAge, TextView tvLabelViews, TextView tvLabelWriteStatus,
      TextView tvLibrary, TextView tvLibraryText, SuperButton tvPlay, TextView tvPlayNow,
      SuperButton tvRate, TextView tvRead, TextView tvReviewsNum, TextView tvViews,
      TextView tvWriteStatus, View view1, View view2, View view3, View viewBg) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass listens to;
    // the view fields are assigned only after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.back = back;
    this.bookImage = bookImage;
    this.bookMoreLayout = bookMoreLayout;
    this.clGrade = clGrade;
    this.clLabelContent = clLabelContent;
    this.clRate = clRate;
    this.clViews = clViews;
    this.clWhiteStatus = clWhiteStatus;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentLayout = contentLayout;
    this.imageViewShare = imageViewShare;
    this.introduction = introduction;
    this.ivLibraryIcon = ivLibraryIcon;
    this.ivLibraryTopIcon = ivLibraryTopIcon;
    this.ivPlayNow = ivPlayNow;
    this.ivPlayNowIcon = ivPlayNowIcon;
    this.listPlayLayout = listPlayLayout;
    this.llAddLibraryLayout = llAddLibraryLayout;
    this.llBookNameAuthor = llBookNameAuthor;
    this.llLibraryBtn = llLibraryBtn;
    this.llPlay = llPlay;
    this.llPlayNowBtn = llPlayNowBtn;
    this.llReadBtn = llReadBtn;
    this.promotionCountDown = promotionCountDown;
    this.subtitleName = subtitleName;
    this.tabLayout = tabLayout;
    this.titleImg = titleImg;
    this.titleName = titleName;
    this.toolbar = toolbar;
    this.toolbarLine = toolbarLine;
    this.tvAge = tvAge;
    this.tvBookName = tvBookName;
    this.tvLabelAge = tvLabelAge;
    this.tvLabelViews = tvLabelViews;
    this.tvLabelWriteStatus = tvLabelWriteStatus;
    this.tvLibrary = tvLibrary;
    this.tvLibraryText = tvLibraryText;
    this.tvPlay = tvPlay;
    this.tvPlayNow = tvPlayNow;
    this.tvRate = tvRate;
    this.tvRead = tvRead;
    this.tvReviewsNum = tvReviewsNum;
    this.tvViews = tvViews;
    this.tvWriteStatus = tvWriteStatus;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewBg = viewBg;
  }

  @NonNull
  public static ItemDetailTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; this path attaches to no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_detail_top_view under root, attaching only when attachToRoot is true,
    // and returns the binding made for that layout.
    return ViewDataBinding.<ItemDetailTopViewBinding>inflateInternal(inflater, R.layout.item_detail_top_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDetailTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so no parent layout params are applied to the root.
    return ViewDataBinding.<ItemDetailTopViewBinding>inflateInternal(inflater, R.layout.item_detail_top_view, null, false, component);
  }

  public static ItemDetailTopViewBinding bind(@NonNull View view) {
    // Uses the default component to look up the binding for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailTopViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_detail_top_view.
    return (ItemDetailTopViewBinding)bind(component, view, R.layout.item_detail_top_view);
  }
}
