/*
 * Concrete binding for view_component_recharge_grid_style. It fills a bindings array from the
 * inflated tree using an id-to-slot table and passes the cast entries to the superclass
 * constructor. No variables are bound, so the rebind cycle only sets and clears one dirty bit, and
 * executeBindings changes no view.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class ViewComponentRechargeGridStyleBindingImpl extends ViewComponentRechargeGridStyleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so ids are numbered from 1. clItem is a child in slot 1, not the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clItem, 1);
        sViewsWithIds.put(R.id.layout_coins, 2);
        sViewsWithIds.put(R.id.recharge_coins, 3);
        sViewsWithIds.put(R.id.unit_coins, 4);
        sViewsWithIds.put(R.id.llBonus, 5);
        sViewsWithIds.put(R.id.tv_coins_bonus, 6);
        sViewsWithIds.put(R.id.unit_bonus, 7);
        sViewsWithIds.put(R.id.recharge_tips, 8);
        sViewsWithIds.put(R.id.recharge_money, 9);
        sViewsWithIds.put(R.id.recharge_countdown_tips, 10);
    }

    public ViewComponentRechargeGridStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        // 11 slots hold the root plus the ten ids listed above, numbered 0 to 10.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 11, sIncludes, sViewsWithIds));
    }
    private ViewComponentRechargeGridStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // layoutItem is the root in slot 0, and rechargeCountdownTips reads slot 10. If that
        // view's class in the layout differs from RechargeCountDownViewNew, this cast throws
        // ClassCastException at construction.
        super(bindingComponent, views[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.cynonor.goodfm.view.RechargeCountDownViewNew) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Removes the tag the root carried while its views were being mapped.
        this.layoutItem.setTag(null);
        // Links this binding to the root so a later lookup of the view finds this instance.
        setRootTag(views);
        // Schedules the first binding pass by marking the flag dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 is the single pending bit; there are no variables to give their own
                // bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that guards its writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id, even though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is watched that could trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
