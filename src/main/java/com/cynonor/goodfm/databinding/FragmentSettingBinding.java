/*
 * Declares the view fields of the fragment_setting layout together with one bindable
 * SettingViewModel, plus the static entry points that inflate or bind that layout. Views arrive
 * through the constructor and are kept in final fields. The model is held in mSettingViewModel and
 * read back through getSettingViewModel, while storing it is left to the abstract setter a
 * concrete subclass implements. All inflate overloads end in inflateInternal with
 * R.layout.fragment_setting, using the default component when none is passed, and the bind
 * overloads wrap an existing view by the same layout id.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.CommonLineView;
import com.cynonor.goodfm.view.SuperButton;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.viewmodels.SettingViewModel;

/**
 * Abstract because setSettingViewModel and the slot-to-view mapping come from a concrete subclass.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView clearCache;

  @NonNull
  public final RelativeLayout clearCacheLayout;

  @NonNull
  public final TextView currentDownloadCount;

  @NonNull
  public final TextView currentLan;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final RelativeLayout deleteAccountLayout;

  @NonNull
  public final TextView deleteAll;

  @NonNull
  public final RelativeLayout languageLayout;

  @NonNull
  public final TextView legal;

  @NonNull
  public final RelativeLayout legalLayout;

  @NonNull
  public final CommonLineView line;

  @NonNull
  public final TextView notifications;

  @NonNull
  public final RelativeLayout notificationsLayout;

  @NonNull
  public final TextView rateUs;

  @NonNull
  public final RelativeLayout rateUsLayout;

  @NonNull
  public final SuperButton signOut;

  @NonNull
  public final TextView strHigh;

  @NonNull
  public final ImageView strHighSelect;

  @NonNull
  public final TextView strHighTips;

  @NonNull
  public final TextView strStandard;

  @NonNull
  public final ImageView strStandardSelect;

  /**
   * Switch is the platform widget from android.widget, not an AndroidX variant.
   */
  @NonNull
  public final Switch switchAutoDownload;

  @NonNull
  public final Switch switchAutoRemove;

  @NonNull
  public final Switch switchWifi;

  @NonNull
  public final TitleCommonView titleCommonView;

  @NonNull
  public final TextView tvAccountCancel;

  @NonNull
  public final TextView tvCleanCache;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLegal;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvRateUs;

  @NonNull
  public final TextView tvVerName;

  @Bindable
  protected SettingViewModel mSettingViewModel;

  /**
   * Stores the 32 views in parameter order. Callers must pass them in exactly this order, because
   * many neighbours share a type, such as the runs of TextView arguments, so a swap would compile
   * and bind the wrong view.
   */
  public FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clearCache, RelativeLayout clearCacheLayout, TextView currentDownloadCount,
      TextView currentLan, TextView deleteAccount, RelativeLayout deleteAccountLayout,
      TextView deleteAll, RelativeLayout languageLayout, TextView legal,
      RelativeLayout legalLayout, CommonLineView line, TextView notifications,
      RelativeLayout notificationsLayout, TextView rateUs, RelativeLayout rateUsLayout,
      SuperButton signOut, TextView strHigh, ImageView strHighSelect, TextView strHighTips,
      TextView strStandard, ImageView strStandardSelect, Switch switchAutoDownload,
      Switch switchAutoRemove, Switch switchWifi, TitleCommonView titleCommonView,
      TextView tvAccountCancel, TextView tvCleanCache, TextView tvLanguage, TextView tvLegal,
      TextView tvNotification, TextView tvRateUs, TextView tvVerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearCache = clearCache;
    this.clearCacheLayout = clearCacheLayout;
    this.currentDownloadCount = currentDownloadCount;
    this.currentLan = currentLan;
    this.deleteAccount = deleteAccount;
    this.deleteAccountLayout = deleteAccountLayout;
    this.deleteAll = deleteAll;
    this.languageLayout = languageLayout;
    this.legal = legal;
    this.legalLayout = legalLayout;
    this.line = line;
    this.notifications = notifications;
    this.notificationsLayout = notificationsLayout;
    this.rateUs = rateUs;
    this.rateUsLayout = rateUsLayout;
    this.signOut = signOut;
    this.strHigh = strHigh;
    this.strHighSelect = strHighSelect;
    this.strHighTips = strHighTips;
    this.strStandard = strStandard;
    this.strStandardSelect = strStandardSelect;
    this.switchAutoDownload = switchAutoDownload;
    this.switchAutoRemove = switchAutoRemove;
    this.switchWifi = switchWifi;
    this.titleCommonView = titleCommonView;
    this.tvAccountCancel = tvAccountCancel;
    this.tvCleanCache = tvCleanCache;
    this.tvLanguage = tvLanguage;
    this.tvLegal = tvLegal;
    this.tvNotification = tvNotification;
    this.tvRateUs = tvRateUs;
    this.tvVerName = tvVerName;
  }

  /**
   * The subclass decides whether setting the model also schedules a rebind.
   */
  public abstract void setSettingViewModel(@Nullable SettingViewModel settingViewModel);

  @Nullable
  public SettingViewModel getSettingViewModel() {
    // Null until a subclass setter assigns the field.
    return mSettingViewModel;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent and attachToRoot false, so the caller must add
    // the returned root to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The deprecated forms take the component as a plain Object and hand it unchanged to
    // inflateInternal.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_setting, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding registered for this layout id; the cast fixes the return type.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
