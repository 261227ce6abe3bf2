/*
 * Holds public final references to the twenty-one views of view_unlock_book, filled once through
 * the constructor by a layout-specific subclass. The three convenience entry points (two inflate
 * overloads and one bind) fetch DataBindingUtil's default component and delegate to the deprecated
 * overloads that take a component explicitly. Those overloads call ViewDataBinding's
 * inflateInternal or bind with R.layout.view_unlock_book. The library then builds the binding
 * registered for that layout, and the result is returned as this type.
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

import com.lihang.ShadowLayout;
import com.cynonor.goodfm.R;

/**
 * Abstract, so a subclass decides which inflated view goes into each field. After construction the
 * fields are read directly and never reassigned.
 */
public abstract class ViewUnlockBookBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Group groupTimesCard;

  @NonNull
  public final ImageView ivCardHelp;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ImageView ivLock;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llGiftBag;

  @NonNull
  public final LinearLayout llUnlock;

  /**
   * ShadowLayout comes from the com.lihang library, so it needs that dependency on the classpath
   * to compile.
   */
  @NonNull
  public final ShadowLayout shadowMoney;

  @NonNull
  public final ShadowLayout shadowTimesCard;

  @NonNull
  public final ConstraintLayout timesCardLayout;

  @NonNull
  public final TextView tvGiftDesc;

  @NonNull
  public final TextView tvLeftLabel1;

  @NonNull
  public final TextView tvLeftLabel2;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayAmountDesc;

  @NonNull
  public final TextView tvTimesCardDesc;

  @NonNull
  public final TextView tvTimesCardTitle;

  @NonNull
  public final TextView tvUnlockDesc;

  @NonNull
  public final TextView tvUnlockStyle2;

  @NonNull
  public final TextView tvVipFreeBook;

  /**
   * ViewUnlockBookBindingImpl fills this from slot 0, the layout root, rather than from a named
   * child.
   */
  @NonNull
  public final ConstraintLayout unlockChapterView;

  /**
   * Values are stored exactly in parameter order. Eleven of the parameters are TextViews, so
   * swapping two of them still compiles but wires the wrong view. _localFieldCount sizes the table
   * of observed fields kept by ViewDataBinding.
   */
  public ViewUnlockBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupTimesCard, ImageView ivCardHelp, ImageView ivGiftIcon, ImageView ivLock, View line,
      LinearLayout llGiftBag, LinearLayout llUnlock, ShadowLayout shadowMoney,
      ShadowLayout shadowTimesCard, ConstraintLayout timesCardLayout, TextView tvGiftDesc,
      TextView tvLeftLabel1, TextView tvLeftLabel2, TextView tvPayAmount, TextView tvPayAmountDesc,
      TextView tvTimesCardDesc, TextView tvTimesCardTitle, TextView tvUnlockDesc,
      TextView tvUnlockStyle2, TextView tvVipFreeBook, ConstraintLayout unlockChapterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupTimesCard = groupTimesCard;
    this.ivCardHelp = ivCardHelp;
    this.ivGiftIcon = ivGiftIcon;
    this.ivLock = ivLock;
    this.line = line;
    this.llGiftBag = llGiftBag;
    this.llUnlock = llUnlock;
    this.shadowMoney = shadowMoney;
    this.shadowTimesCard = shadowTimesCard;
    this.timesCardLayout = timesCardLayout;
    this.tvGiftDesc = tvGiftDesc;
    this.tvLeftLabel1 = tvLeftLabel1;
    this.tvLeftLabel2 = tvLeftLabel2;
    this.tvPayAmount = tvPayAmount;
    this.tvPayAmountDesc = tvPayAmountDesc;
    this.tvTimesCardDesc = tvTimesCardDesc;
    this.tvTimesCardTitle = tvTimesCardTitle;
    this.tvUnlockDesc = tvUnlockDesc;
    this.tvUnlockStyle2 = tvUnlockStyle2;
    this.tvVipFreeBook = tvVipFreeBook;
    this.unlockChapterView = unlockChapterView;
  }

  @NonNull
  public static ViewUnlockBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. When attachToRoot is
    // false, root only supplies layout parameters, and the new tree is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewUnlockBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which is the same as root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewUnlockBookBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated. The view must be the root of a view_unlock_book tree
    // for the cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUnlockBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, so this line decides which layout resource backs the binding.
    return ViewDataBinding.<ViewUnlockBookBinding>inflateInternal(inflater, R.layout.view_unlock_book, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewUnlockBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's own layout parameters are not resolved against any container.
    return ViewDataBinding.<ViewUnlockBookBinding>inflateInternal(inflater, R.layout.view_unlock_book, null, false, component);
  }

  @Deprecated
  public static ViewUnlockBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id resolving to a ViewUnlockBookBinding subclass.
    return (ViewUnlockBookBinding)bind(component, view, R.layout.view_unlock_book);
  }
}
