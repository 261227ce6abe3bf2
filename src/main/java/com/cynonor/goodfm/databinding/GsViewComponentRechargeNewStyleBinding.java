/*
 * Holds typed references to the 13 id-tagged views of the gs_view_component_recharge_new_style
 * layout and offers static factories that inflate that layout or wrap a view inflated from it. The
 * concrete subclass fills every field once, through the constructor, from slots the library
 * collects while walking the view tree. The inflate and bind overloads that take no component
 * argument pass DataBindingUtil.getDefaultComponent() to the overloads that do. Those overloads
 * hand the layout id to the library, which creates the concrete binding. Each field's declared
 * type must match the view class in the layout, or the cast during construction fails.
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
 * Binding of gs_view_component_recharge_new_style: exposes the 13 views with ids that its users read.
 */
public abstract class GsViewComponentRechargeNewStyleBinding extends ViewDataBinding {
    /**
     * Each of the 13 fields is final and non-null after construction; the concrete class casts a
     * fixed array slot into each, in field order.
     */
    @NonNull
    public final android.widget.ImageView imgCornerMarker;
    @NonNull
    public final android.widget.LinearLayout layoutBottom;
    @NonNull
    public final android.widget.RelativeLayout layoutContent;
    @NonNull
    public final android.widget.LinearLayout layoutCountdown;
    @NonNull
    public final android.widget.RelativeLayout layoutItem;
    @NonNull
    public final android.widget.TextView rechargeCoins;
    /**
     * This field's type is a custom view class from another package. The concrete class casts slot
     * 7 to it, so the layout's view with this id must be that class or a subclass, or construction
     * throws ClassCastException.
     */
    @NonNull
    public final com.cynonor.shorts.view.recharge.GSBlackRechargeCountDownView rechargeCountdownTips;
    @NonNull
    public final android.widget.TextView rechargeMoney;
    @NonNull
    public final android.widget.TextView rechargeTips;
    /**
     * Distinct from rechargeTips: each has its own id and slot, 9 for rechargeTips and 10 for this
     * one.
     */
    @NonNull
    public final android.widget.TextView rechargeTips2;
    @NonNull
    public final android.widget.TextView tvCoinsBonus;
    @NonNull
    public final android.widget.TextView tvLimitedOffer;
    @NonNull
    public final android.widget.TextView unitCoins;

    /**
     * The views come in alphabetical order of field name.
     */
    public GsViewComponentRechargeNewStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgCornerMarker, android.widget.LinearLayout layoutBottom, android.widget.RelativeLayout layoutContent, android.widget.LinearLayout layoutCountdown, android.widget.RelativeLayout layoutItem, android.widget.TextView rechargeCoins, com.cynonor.shorts.view.recharge.GSBlackRechargeCountDownView rechargeCountdownTips, android.widget.TextView rechargeMoney, android.widget.TextView rechargeTips, android.widget.TextView rechargeTips2, android.widget.TextView tvCoinsBonus, android.widget.TextView tvLimitedOffer, android.widget.TextView unitCoins) {
        // The concrete class passes 0 for _localFieldCount, since this layout has no observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCornerMarker = imgCornerMarker;
        this.layoutBottom = layoutBottom;
        this.layoutContent = layoutContent;
        this.layoutCountdown = layoutCountdown;
        this.layoutItem = layoutItem;
        this.rechargeCoins = rechargeCoins;
        this.rechargeCountdownTips = rechargeCountdownTips;
        this.rechargeMoney = rechargeMoney;
        this.rechargeTips = rechargeTips;
        this.rechargeTips2 = rechargeTips2;
        this.tvCoinsBonus = tvCoinsBonus;
        this.tvLimitedOffer = tvLimitedOffer;
        this.unitCoins = unitCoins;
    }

    @NonNull
    public static GsViewComponentRechargeNewStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives the new view its layout parameters; attachToRoot decides whether the view is
        // also added to root or left for the caller to add.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GsViewComponentRechargeNewStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view gets no parent layout parameters until the caller puts it
        // in a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GsViewComponentRechargeNewStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<GsViewComponentRechargeNewStyleBinding>inflateInternal(inflater, R.layout.gs_view_component_recharge_new_style, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static GsViewComponentRechargeNewStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means the inflated tree is not attached anywhere and must be
        // added by the caller.
        return ViewDataBinding.<GsViewComponentRechargeNewStyleBinding>inflateInternal(inflater, R.layout.gs_view_component_recharge_new_style, null, false, component);
    }

    public static GsViewComponentRechargeNewStyleBinding bind(@NonNull View view) {
        // Use this form for a view that already exists, such as one inflated without the binding;
        // the default component is filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from gs_view_component_recharge_new_style.
     */
    @Deprecated
    public static GsViewComponentRechargeNewStyleBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding class from the layout id, and the cast narrows it to this
        // type.
        return (GsViewComponentRechargeNewStyleBinding) bind(component, view, R.layout.gs_view_component_recharge_new_style);
    }
}
