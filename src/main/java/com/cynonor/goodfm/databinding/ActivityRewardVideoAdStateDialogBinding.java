/*
 * Declares the binding for activity_reward_video_ad_state_dialog: fourteen views, from the close
 * and state icons through the account rows to two action buttons and the state titles. There is no
 * variable slot, so callers read and change the views directly through the final fields. Instances
 * come from an inflate overload or from bind on an inflated view. Each of these ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id, which returns the concrete
 * binding cast to this type.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

/**
 * Binding of activity_reward_video_ad_state_dialog: exposes the 14 views with ids that its users read.
 */
public abstract class ActivityRewardVideoAdStateDialogBinding extends ViewDataBinding {
    /**
     * Each field is final and set once in the constructor, so it always refers to the view in the
     * tree this binding was built from.
     */
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivStateIcon;
    @NonNull
    public final android.widget.LinearLayout llAccountInfo;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    /**
     * rlRoot is a field of its own, distinct from the root view passed to the parent constructor.
     */
    @NonNull
    public final android.widget.RelativeLayout rlRoot;
    @NonNull
    public final android.widget.TextView tvAccountBonus;
    @NonNull
    public final android.widget.TextView tvAccountBonusCount;
    @NonNull
    public final android.widget.TextView tvAccountCoinCount;
    @NonNull
    public final android.widget.TextView tvAccountCoins;
    @NonNull
    public final android.widget.TextView tvAccountInfoDesc;
    @NonNull
    public final android.widget.TextView tvActionBtn1;
    @NonNull
    public final android.widget.TextView tvActionBtn2;
    @NonNull
    public final android.widget.TextView tvStateSubTitle;
    @NonNull
    public final android.widget.TextView tvStateTitle;

    /**
     * The views come in alphabetical order of field name.
     */
    public ActivityRewardVideoAdStateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.ImageView ivStateIcon, android.widget.LinearLayout llAccountInfo, android.widget.RelativeLayout rlContent, android.widget.RelativeLayout rlRoot, android.widget.TextView tvAccountBonus, android.widget.TextView tvAccountBonusCount, android.widget.TextView tvAccountCoinCount, android.widget.TextView tvAccountCoins, android.widget.TextView tvAccountInfoDesc, android.widget.TextView tvActionBtn1, android.widget.TextView tvActionBtn2, android.widget.TextView tvStateSubTitle, android.widget.TextView tvStateTitle) {
        // The parent keeps the root view and the local field count; with no variable there is
        // nothing observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivStateIcon = ivStateIcon;
        this.llAccountInfo = llAccountInfo;
        this.rlContent = rlContent;
        this.rlRoot = rlRoot;
        this.tvAccountBonus = tvAccountBonus;
        this.tvAccountBonusCount = tvAccountBonusCount;
        this.tvAccountCoinCount = tvAccountCoinCount;
        this.tvAccountCoins = tvAccountCoins;
        this.tvAccountInfoDesc = tvAccountInfoDesc;
        this.tvActionBtn1 = tvActionBtn1;
        this.tvActionBtn2 = tvActionBtn2;
        this.tvStateSubTitle = tvStateSubTitle;
        this.tvStateTitle = tvStateTitle;
    }

    @NonNull
    public static ActivityRewardVideoAdStateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRewardVideoAdStateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and with attachToRoot false, so the caller attaches getRoot()
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRewardVideoAdStateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the view is added to root; otherwise root only gives layout
        // parameters.
        return ViewDataBinding.<ActivityRewardVideoAdStateDialogBinding>inflateInternal(inflater, R.layout.activity_reward_video_ad_state_dialog, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityRewardVideoAdStateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root means the inflated root view gets no layout parameters from a parent.
        return ViewDataBinding.<ActivityRewardVideoAdStateDialogBinding>inflateInternal(inflater, R.layout.activity_reward_video_ad_state_dialog, null, false, component);
    }

    public static ActivityRewardVideoAdStateDialogBinding bind(@NonNull View view) {
        // Binds a view that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from activity_reward_video_ad_state_dialog.
     */
    @Deprecated
    public static ActivityRewardVideoAdStateDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when bind returns a binding for this layout.
        return (ActivityRewardVideoAdStateDialogBinding) bind(component, view, R.layout.activity_reward_video_ad_state_dialog);
    }
}
