/*
 * Declares the typed binding for the recharge card layout: it exposes each identified view of that
 * layout as a public final field, and it offers static inflate and bind entry points. The inflate
 * overloads create the view tree and return the matching binding, while bind attaches one to a
 * view that already exists. The fields are filled only through the protected constructor, which a
 * subclass calls after mapping the views. The overloads without a component argument pass the
 * default component set in DataBindingUtil.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.RechargeCountDownView;

public abstract class ViewComponentRechargeNewStyleBinding extends ViewDataBinding {

    /**
     * Every view field is assigned once in the constructor and never changes afterwards, so code
     * holding the binding can read these fields directly instead of using findViewById.
     */
    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutCoins;

    @NonNull
    public final LinearLayout layoutCountdown;

    @NonNull
    public final RelativeLayout layoutItem;

    @NonNull
    public final LottieAnimationView lottieAnim;

    @NonNull
    public final RelativeLayout originLayout;

    @NonNull
    public final TextView rechargeCoins;

    @NonNull
    public final RechargeCountDownView rechargeCountdownTips;

    @NonNull
    public final TextView rechargeMoney;

    @NonNull
    public final TextView rechargeOriginMoney;

    @NonNull
    public final TextView rechargeTips;

    @NonNull
    public final TextView tvCoinsBonus;

    @NonNull
    public final TextView unitBonus;

    @NonNull
    public final TextView unitCoins;

    /**
     * _localFieldCount is the number of observables the subclass watches. The view arguments must
     * come in this exact order, because each one is stored positionally into the field of the same
     * name.
     */
    protected ViewComponentRechargeNewStyleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout layoutBottom, LinearLayout layoutCoins,
            LinearLayout layoutCountdown, RelativeLayout layoutItem, LottieAnimationView lottieAnim,
            RelativeLayout originLayout, TextView rechargeCoins,
            RechargeCountDownView rechargeCountdownTips, TextView rechargeMoney,
            TextView rechargeOriginMoney, TextView rechargeTips, TextView tvCoinsBonus,
            TextView unitBonus, TextView unitCoins) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBottom = layoutBottom;
        this.layoutCoins = layoutCoins;
        this.layoutCountdown = layoutCountdown;
        this.layoutItem = layoutItem;
        this.lottieAnim = lottieAnim;
        this.originLayout = originLayout;
        this.rechargeCoins = rechargeCoins;
        this.rechargeCountdownTips = rechargeCountdownTips;
        this.rechargeMoney = rechargeMoney;
        this.rechargeOriginMoney = rechargeOriginMoney;
        this.rechargeTips = rechargeTips;
        this.tvCoinsBonus = tvCoinsBonus;
        this.unitBonus = unitBonus;
        this.unitCoins = unitCoins;
    }

    @NonNull
    public static ViewComponentRechargeNewStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so all inflation goes
        // through inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewComponentRechargeNewStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding made for it. When
        // attachToRoot is true, the new tree is also added to root.
        return ViewDataBinding.<ViewComponentRechargeNewStyleBinding>inflateInternal(inflater, R.layout.view_component_recharge_new_style, root, attachToRoot, component);
    }

    @NonNull
    public static ViewComponentRechargeNewStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload that takes a parent, but with no parent at all, using the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewComponentRechargeNewStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflating with a null parent means the layout_ attributes on the layout's root are not
        // resolved against any parent, and the view is left unattached.
        return ViewDataBinding.<ViewComponentRechargeNewStyleBinding>inflateInternal(inflater, R.layout.view_component_recharge_new_style, null, false, component);
    }

    public static ViewComponentRechargeNewStyleBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewComponentRechargeNewStyleBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Asks the library for the binding of view against this layout id. The cast assumes the
        // result belongs to this class.
        return (ViewComponentRechargeNewStyleBinding)bind(component, view, R.layout.view_component_recharge_new_style);
    }
}
