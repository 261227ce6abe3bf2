/*
 * Concrete binding for the newer recharge list item layout, built from a single root view. The
 * constructor has mapBindings collect views by id into an 18-slot array, casts the slots into the
 * seventeen base fields, and marks the binding dirty. No variable or observed field is handled, so
 * the methods only read and write mDirtyFlags. The binding stays pending from construction until
 * executeBindings clears the flag.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class ViewComponentRechargeListStyleNewBindingImpl extends ViewComponentRechargeListStyleNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_item, 1);
        sViewsWithIds.put(R.id.coinsAndBonusLayout, 2);
        sViewsWithIds.put(R.id.llTopArea, 3);
        sViewsWithIds.put(R.id.recharge_tips, 4);
        sViewsWithIds.put(R.id.layout_countdown, 5);
        sViewsWithIds.put(R.id.lottie_anim, 6);
        // Example: R.id.recharge_countdown_tips maps to 7, and bindings[7] is cast to
        // RechargeCountDownView for rechargeCountdownTips.
        sViewsWithIds.put(R.id.recharge_countdown_tips, 7);
        sViewsWithIds.put(R.id.tv_total_coins_bonus, 8);
        sViewsWithIds.put(R.id.layout_coins, 9);
        sViewsWithIds.put(R.id.recharge_coins, 10);
        sViewsWithIds.put(R.id.unit_coins, 11);
        sViewsWithIds.put(R.id.llBonus, 12);
        sViewsWithIds.put(R.id.tv_coins_bonus, 13);
        sViewsWithIds.put(R.id.unit_bonus, 14);
        sViewsWithIds.put(R.id.rechargeMoney, 15);
        sViewsWithIds.put(R.id.rechargeMoneySpace, 16);
        sViewsWithIds.put(R.id.img_corner_marker, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewComponentRechargeListStyleNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches the single root's hierarchy and returns the views indexed by slot
        // before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewComponentRechargeListStyleNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // root is passed straight through as the binding root, with 0 observed fields. Arguments
        // follow field-name order; for example, the eighth argument, lottieAnim, comes from slot
        // 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.cynonor.goodfm.view.RechargeCountDownView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (androidx.legacy.widget.Space) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used on the root; setRootTag then records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the rebind it requests happens only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit in place of the initial all-ones value, then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId and value without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated; resetting the flag is the whole effect and makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set, so the binding reads as pending even before invalidateAll is first
     * called.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
