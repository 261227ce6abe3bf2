/*
 * Binds the recharge list item layout for an array of root views. It maps every id-carrying view
 * into a 14-slot array, casts the slots into the thirteen view fields of
 * ViewComponentRechargeListStyleBinding, and schedules a rebind. Because no variable or observed
 * field is handled, the only state is mDirtyFlags: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings reports whether it is nonzero.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class ViewComponentRechargeListStyleBindingSw200dpImpl extends ViewComponentRechargeListStyleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.layout_item goes to slot 1, and the constructor casts bindings[1] to
        // RelativeLayout for layoutItem.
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
        sViewsWithIds.put(R.id.recharge_countdown_tips, 12);
        sViewsWithIds.put(R.id.img_corner_marker, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewComponentRechargeListStyleBindingSw200dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Builds the slot array from the roots before the private constructor runs, so the super
        // call can read slots directly.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 14, sIncludes, sViewsWithIds));
    }
    private ViewComponentRechargeListStyleBindingSw200dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The binding root is roots[0], with 0 observed fields. The argument order is the base
        // constructor's field-name order, so rechargeMoney, for example, comes from slot 10.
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
        // Removes the tag mapBindings used to find the root; setRootTag then attaches this binding
        // to the roots.
        this.mboundView0.setTag(null);
        setRootTag(roots);
        // Runs only once all fields are assigned, so the requested rebind works on a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves exactly one dirty bit set before asking for a rebind.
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
            // Accepts every variableId and value by returning true, but keeps nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never reports a change.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only step is resetting the dirty flag, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first, so a binding counts as pending before any invalidateAll call.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
