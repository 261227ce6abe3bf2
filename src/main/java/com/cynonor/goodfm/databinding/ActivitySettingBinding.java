/*
 * Declares the abstract binding for the activity_setting layout: thirty public final view
 * references, set once by the protected constructor, and a bindable SettingViewModel field that a
 * subclass fills through the abstract setter. The static inflate and bind overloads are the entry
 * points. The short forms pass DataBindingUtil's default component to the deprecated forms, which
 * inflate R.layout.activity_setting or bind an existing view through ViewDataBinding and cast the
 * result to this type.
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
import com.cynonor.goodfm.view.common.TextViewShape;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final TextViewShape cleanBtn;
    @NonNull
    public final TextView clearCache;
    @NonNull
    public final RelativeLayout clearCacheLayout;
    @NonNull
    public final TextView currentDownloadCount;
    @NonNull
    public final TextView deleteAccount;
    @NonNull
    public final RelativeLayout deleteAccountLayout;
    @NonNull
    public final TextView deleteAll;
    @NonNull
    public final ImageView ivSkinPoint;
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
    public final TextView playSpeedTime;
    @NonNull
    public final TextView rateUs;
    @NonNull
    public final RelativeLayout rateUsLayout;
    @NonNull
    public final SuperButton signOut;
    @NonNull
    public final RelativeLayout skinLayout;
    @NonNull
    public final RelativeLayout speedTimeLayout;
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
    @NonNull
    public final Switch switchAutoDownload;
    @NonNull
    public final Switch switchAutoRemove;
    @NonNull
    public final Switch switchWifi;
    @NonNull
    public final TitleCommonView titleCommonView;
    @NonNull
    public final TextView tvSkin;
    @NonNull
    public final TextView tvVerName;
    @Bindable
    protected com.cynonor.goodfm.viewmodels.SettingViewModel mSettingViewModel;

    /**
     * Arguments arrive in the order declared here, not in layout order, so a subclass must pass
     * views in exactly this sequence; swapping two adjacent TextView arguments would compile and
     * quietly bind the wrong views. _localFieldCount tells the base class how many observable
     * fields the subclass tracks.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextViewShape cleanBtn, TextView clearCache, RelativeLayout clearCacheLayout
        , TextView currentDownloadCount, TextView deleteAccount, RelativeLayout deleteAccountLayout
        , TextView deleteAll, ImageView ivSkinPoint, TextView legal, RelativeLayout legalLayout
        , CommonLineView line, TextView notifications, RelativeLayout notificationsLayout
        , TextView playSpeedTime, TextView rateUs, RelativeLayout rateUsLayout, SuperButton signOut
        , RelativeLayout skinLayout, RelativeLayout speedTimeLayout, TextView strHigh
        , ImageView strHighSelect, TextView strHighTips, TextView strStandard
        , ImageView strStandardSelect, Switch switchAutoDownload, Switch switchAutoRemove
        , Switch switchWifi, TitleCommonView titleCommonView, TextView tvSkin, TextView tvVerName
    ) {
        // The base class receives the component, root and field count; everything after this only
        // copies view references into the fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.cleanBtn = cleanBtn;
        this.clearCache = clearCache;
        this.clearCacheLayout = clearCacheLayout;
        this.currentDownloadCount = currentDownloadCount;
        this.deleteAccount = deleteAccount;
        this.deleteAccountLayout = deleteAccountLayout;
        this.deleteAll = deleteAll;
        this.ivSkinPoint = ivSkinPoint;
        this.legal = legal;
        this.legalLayout = legalLayout;
        this.line = line;
        this.notifications = notifications;
        this.notificationsLayout = notificationsLayout;
        this.playSpeedTime = playSpeedTime;
        this.rateUs = rateUs;
        this.rateUsLayout = rateUsLayout;
        this.signOut = signOut;
        this.skinLayout = skinLayout;
        this.speedTimeLayout = speedTimeLayout;
        this.strHigh = strHigh;
        this.strHighSelect = strHighSelect;
        this.strHighTips = strHighTips;
        this.strStandard = strStandard;
        this.strStandardSelect = strStandardSelect;
        this.switchAutoDownload = switchAutoDownload;
        this.switchAutoRemove = switchAutoRemove;
        this.switchWifi = switchWifi;
        this.titleCommonView = titleCommonView;
        this.tvSkin = tvSkin;
        this.tvVerName = tvVerName;
    }

    /**
     * ActivitySettingBindingImpl implements this by storing the reference, and its setVariable
     * routes to it.
     */
    public abstract void setSettingViewModel(@Nullable com.cynonor.goodfm.viewmodels.SettingViewModel SettingViewModel);

    @Nullable
    public com.cynonor.goodfm.viewmodels.SettingViewModel getSettingViewModel() {
        return mSettingViewModel;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form that supplies DataBindingUtil's default component and delegates to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_setting under root, and when attachToRoot is true the new
        // view is added to root. The cast assumes the binding made for this layout is of this
        // type.
        return (ActivitySettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view is added nowhere and gets
        // no layout parameters from a parent, so the caller must attach it.
        return (ActivitySettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }
    public static ActivitySettingBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, again with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the lookup which layout the view comes from; the cast fails with
        // ClassCastException if the binding returned is of another type.
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }
}
