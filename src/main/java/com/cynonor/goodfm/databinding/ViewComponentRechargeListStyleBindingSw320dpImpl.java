/*
 * Binding implementation for the recharge list item layout that receives its root views as an
 * array. Construction asks mapBindings to fill 14 slots from the views' ids, passes the casted
 * slots to the abstract base's constructor, and then calls invalidateAll. Since no variable or
 * observed field is handled, the class keeps only a dirty flag: it is set on invalidation, cleared
 * by executeBindings, and read by hasPendingBindings.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class ViewComponentRechargeListStyleBindingSw320dpImpl extends ViewComponentRechargeListStyleBinding  {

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
        // Example: R.id.llBonus is slot 7, so bindings[7] becomes the llBonus LinearLayout.
        sViewsWithIds.put(R.id.llBonus, 7);
        sViewsWithIds.put(R.id.tv_coins_bonus, 8);
        sViewsWithIds.put(R.id.unit_bonus, 9);
        sViewsWithIds.put(R.id.rechargeMoney, 10);
        sViewsWithIds.put(R.id.rechargeMoneySpace, 11);
        sViewsWithIds.put(R.id.recharge_countdown_tips, 12);
        sViewsWithIds.put(R.id.img_corner_marker, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewComponentRechargeListStyleBindingSw320dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills the array first, so the private constructor can hand casted slots
        // straight to super.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 14, sIncludes, sViewsWithIds));
    }
    private ViewComponentRechargeListStyleBindingSw320dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the root, and 0 observed fields are declared. Arguments go in the base
        // class's field-name order; for example, rechargeMoneySpace is read from slot 11 as a
        // Space.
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
        // Clears the root's lookup tag after mapping; setRootTag then stores this binding on the
        // roots.
        this.mboundView0.setTag(null);
        setRootTag(roots);
        // Placed after every assignment so that the rebind it schedules never sees a partly built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the dirty state to a single bit and then requests a rebind.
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
            // Every call returns true regardless of variableId; the value is discarded.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no field is observed, so nothing here triggers a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets mDirtyFlags, which turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Initialised with all bits set so that a fresh binding reports pending work.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
