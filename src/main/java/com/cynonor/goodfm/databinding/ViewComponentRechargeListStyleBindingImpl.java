/*
 * Concrete binding for the recharge list item layout when its root views arrive as an array. The
 * constructor has mapBindings place the views it finds into a 14-slot array, casts each slot into
 * the base class's fields, and then marks the binding dirty. No variable or observed field is
 * handled, so setVariable, onFieldChange and executeBindings only touch mDirtyFlags.
 * hasPendingBindings reports true from construction until the first executeBindings clears the
 * flag.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class ViewComponentRechargeListStyleBindingImpl extends ViewComponentRechargeListStyleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_item, 1);
        sViewsWithIds.put(R.id.coinsAndBonusLayout, 2);
        sViewsWithIds.put(R.id.recharge_tips, 3);
        sViewsWithIds.put(R.id.layout_coins, 4);
        sViewsWithIds.put(R.id.recharge_coins, 5);
        sViewsWithIds.put(R.id.unit_coins, 6);
        sViewsWithIds.put(R.id.llBonus, 7);
        sViewsWithIds.put(R.id.tv_coins_bonus, 8);
        sViewsWithIds.put(R.id.unit_bonus, 9);
        sViewsWithIds.put(R.id.rechargeMoney, 10);
        sViewsWithIds.put(R.id.rechargeMoneySpace, 11);
        // Example: R.id.recharge_countdown_tips maps to 12, so bindings[12] is cast to
        // RechargeCountDownViewNew and becomes rechargeCountdownTips.
        sViewsWithIds.put(R.id.recharge_countdown_tips, 12);
        sViewsWithIds.put(R.id.img_corner_marker, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewComponentRechargeListStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings searches the roots for the listed ids and returns them in an Object array
        // indexed by slot.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 14, sIncludes, sViewsWithIds));
    }
    private ViewComponentRechargeListStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the binding root, and 0 observed fields are declared. Arguments
        // follow the base constructor's order, not slot order; for example, the second argument,
        // imgCornerMarker, comes from slot 13.
        super(bindingComponent, roots[0], 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.cynonor.goodfm.view.RechargeCountDownViewNew) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.legacy.widget.Space) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read on the root before setRootTag records this binding
        // on the roots.
        this.mboundView0.setTag(null);
        setRootTag(roots);
        // Must run last, after every field is set, so that the scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single dirty bit, then schedules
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
            // Returns true for any variableId and value; nothing is stored and no rebind is
            // requested.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flag is the only effect, and it makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
