/*
 * Concrete binding for view_component_recharge. It finds the bound views in the inflated tree and
 * passes them to the superclass constructor in the order that constructor expects. It binds no
 * variables, so its rebind cycle tracks a single dirty bit: invalidateAll sets it, and
 * executeBindings clears it without touching any view.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class ViewComponentRechargeBindingImpl extends ViewComponentRechargeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_coins, 1);
        sViewsWithIds.put(R.id.recharge_coins, 2);
        sViewsWithIds.put(R.id.layout_bonus, 3);
        sViewsWithIds.put(R.id.recharge_free_bonus, 4);
        sViewsWithIds.put(R.id.freeBonusKey, 5);
        sViewsWithIds.put(R.id.recharge_tips, 6);
        sViewsWithIds.put(R.id.recharge_money, 7);
        sViewsWithIds.put(R.id.recharge_origin_money, 8);
    }

    public ViewComponentRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        // 9 is the array size: the root in slot 0 plus the eight ids above, giving slots 0 to 8.
        // Adding an id requires raising this count.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 9, sIncludes, sViewsWithIds));
    }
    private ViewComponentRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Each cast reads the slot registered for that view. For example, freeBonusKey reads slot
        // 5 because R.id.freeBonusKey maps to 5, and content is the root in slot 0.
        super(bindingComponent, views[0], 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag the root carried while its views were being mapped.
        this.content.setTag(null);
        // Stores this binding on the root so a later lookup of the view returns this instance.
        setRootTag(views);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used, because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use when they write
            // the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is watched, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
