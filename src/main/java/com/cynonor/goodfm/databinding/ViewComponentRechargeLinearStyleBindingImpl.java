/*
 * Concrete binding for view_component_recharge_linear_style. It maps the inflated tree into a
 * bindings array using an id-to-slot table and passes the cast children to the superclass
 * constructor. It also keeps the root, a ShadowLayout, in a private field of its own. No variables
 * are bound, so the rebind cycle only sets and clears one dirty bit, and executeBindings changes
 * no view.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class ViewComponentRechargeLinearStyleBindingImpl extends ViewComponentRechargeLinearStyleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids start at 1 because slot 0 is the root. layout_item is therefore a child in slot 1
        // here, not the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_item, 1);
        sViewsWithIds.put(R.id.layout_coins, 2);
        sViewsWithIds.put(R.id.recharge_coins, 3);
        sViewsWithIds.put(R.id.unit_coins, 4);
        sViewsWithIds.put(R.id.llBonus, 5);
        sViewsWithIds.put(R.id.tv_coins_bonus, 6);
        sViewsWithIds.put(R.id.unit_bonus, 7);
        sViewsWithIds.put(R.id.layout_bottom, 8);
        sViewsWithIds.put(R.id.recharge_money, 9);
        sViewsWithIds.put(R.id.origin_layout, 10);
        sViewsWithIds.put(R.id.recharge_origin_money, 11);
        sViewsWithIds.put(R.id.recharge_tips, 12);
        sViewsWithIds.put(R.id.layout_countdown, 13);
        sViewsWithIds.put(R.id.lottie_anim, 14);
        sViewsWithIds.put(R.id.recharge_countdown_tips, 15);
    }
    // views
    @NonNull
    private final com.lihang.ShadowLayout mboundView0;

    public ViewComponentRechargeLinearStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        // 16 slots hold the root plus the fifteen ids above, numbered 0 to 15. Each new id needs
        // this count raised.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 16, sIncludes, sViewsWithIds));
    }
    private ViewComponentRechargeLinearStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Each cast reads the slot mapped for its id. For example, lottieAnim reads slot 14 from
        // R.id.lottie_anim, and layoutItem reads slot 1. A view whose class differs from its cast
        // fails here with ClassCastException.
        super(bindingComponent, views[0], 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.cynonor.goodfm.view.RechargeCountDownView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // The root in slot 0 has no field in the superclass, so it is held here; clearing its tag
        // depends on this reference.
        this.mboundView0 = (com.lihang.ShadowLayout) bindings[0];
        // Clears the tag the root carried while its views were being mapped.
        this.mboundView0.setTag(null);
        // Links this binding to the root so a later lookup of the view returns this instance.
        setRootTag(views);
        // Sets the dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock that also guards the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass; no view property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
