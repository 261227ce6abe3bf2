/*
 * Exposes the eighteen views of view_unlock_chapter as public final fields, assigned once through
 * the constructor by a layout-specific subclass. Callers get an instance from the inflate or bind
 * overloads. The short forms fetch DataBindingUtil's default component and delegate to the
 * deprecated forms, which call ViewDataBinding's inflateInternal or bind with
 * R.layout.view_unlock_chapter. The same layout id is used on every path, so all of them yield a
 * binding for that one layout.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

/**
 * Abstract, so the subclass decides which mapped view fills each field. Code then reads the fields
 * directly.
 */
public abstract class ViewUnlockChapterBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final Group groupDiscount;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ImageView ivLock;

  /**
   * Declared as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llGiftBag;

  @NonNull
  public final LinearLayout llUnlockBtn;

  /**
   * The ImageView in slot 13 of the implementation, whose layout id is select_auto_order;
   * snake-case ids become camel-case field names.
   */
  @NonNull
  public final ImageView selectAutoOrder;

  @NonNull
  public final TextView strAutoTip;

  @NonNull
  public final TextView tv5sCountDown;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGiftDesc;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Filled from slot 0, the layout root, by ViewUnlockChapterBindingImpl.
   */
  @NonNull
  public final ConstraintLayout unlockChapterView;

  /**
   * Comes from the id you_have, written in camel case as a field name.
   */
  @NonNull
  public final TextView youHave;

  /**
   * Parameters are stored in the order given. Nine of them are TextViews, so a swapped argument
   * compiles but points a field at the wrong view. _localFieldCount sizes ViewDataBinding's
   * observed-field table.
   */
  public ViewUnlockChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPrice, Group groupDiscount, ImageView ivDiscount, ImageView ivGiftIcon,
      ImageView ivLock, View lineBottom, LinearLayout llGiftBag, LinearLayout llUnlockBtn,
      ImageView selectAutoOrder, TextView strAutoTip, TextView tv5sCountDown, TextView tvDiscount,
      TextView tvGiftDesc, TextView tvOriginPrice, TextView tvPrice, TextView tvUnlock,
      ConstraintLayout unlockChapterView, TextView youHave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPrice = clPrice;
    this.groupDiscount = groupDiscount;
    this.ivDiscount = ivDiscount;
    this.ivGiftIcon = ivGiftIcon;
    this.ivLock = ivLock;
    this.lineBottom = lineBottom;
    this.llGiftBag = llGiftBag;
    this.llUnlockBtn = llUnlockBtn;
    this.selectAutoOrder = selectAutoOrder;
    this.strAutoTip = strAutoTip;
    this.tv5sCountDown = tv5sCountDown;
    this.tvDiscount = tvDiscount;
    this.tvGiftDesc = tvGiftDesc;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvUnlock = tvUnlock;
    this.unlockChapterView = unlockChapterView;
    this.youHave = youHave;
  }

  @NonNull
  public static ViewUnlockChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the returned tree is not added to root,
    // and root only shapes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewUnlockChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewUnlockChapterBinding bind(@NonNull View view) {
    // The view must be the root of an inflated view_unlock_chapter tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUnlockChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.view_unlock_chapter.
    return ViewDataBinding.<ViewUnlockChapterBinding>inflateInternal(inflater, R.layout.view_unlock_chapter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewUnlockChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout parameters unresolved against any container.
    return ViewDataBinding.<ViewUnlockChapterBinding>inflateInternal(inflater, R.layout.view_unlock_chapter, null, false, component);
  }

  @Deprecated
  public static ViewUnlockChapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on this layout id mapping to a ViewUnlockChapterBinding subclass.
    return (ViewUnlockChapterBinding)bind(component, view, R.layout.view_unlock_chapter);
  }
}
