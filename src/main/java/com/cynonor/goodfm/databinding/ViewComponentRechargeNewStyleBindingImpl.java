/*
 * Implements the recharge card binding: a 15-slot view map is built from the layout's root views,
 * and the views are given to the parent class, while the root ShadowLayout is kept privately. As
 * in the other bindings, a dirty-flag word guarded by synchronizing on this object tracks a
 * pending pass. No variables or expressions are handled, so each pass only resets the flags.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ViewComponentRechargeNewStyleBindingImpl extends ViewComponentRechargeNewStyleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 14. Slot 0 holds the root ShadowLayout, which gives the 15 slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.layout_item, 1);
        sViewsWithIds.put(R.id.recharge_tips, 2);
        sViewsWithIds.put(R.id.layout_countdown, 3);
        sViewsWithIds.put(R.id.lottie_anim, 4);
        sViewsWithIds.put(R.id.recharge_countdown_tips, 5);
        sViewsWithIds.put(R.id.layout_coins, 6);
        sViewsWithIds.put(R.id.recharge_coins, 7);
        sViewsWithIds.put(R.id.unit_coins, 8);
        sViewsWithIds.put(R.id.tv_coins_bonus, 9);
        sViewsWithIds.put(R.id.unit_bonus, 10);
        sViewsWithIds.put(R.id.layout_bottom, 11);
        sViewsWithIds.put(R.id.recharge_money, 12);
        sViewsWithIds.put(R.id.origin_layout, 13);
        sViewsWithIds.put(R.id.recharge_origin_money, 14);
    }
    @NonNull
    private final com.lihang.ShadowLayout rootShadowLayout;

    /**
     * Takes an array of roots, since the inflated layout can yield more than one top-level view.
     * The mapping searches all of them.
     */
    public ViewComponentRechargeNewStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 15, sIncludes, sViewsWithIds));
    }
    private ViewComponentRechargeNewStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes the binding's root view. The other arguments are views cast from
        // their slots in the parent's parameter order.
        super(bindingComponent, roots[0], 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (com.cynonor.goodfm.view.RechargeCountDownView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // The root is held here because the parent class has no field for it; its tag is cleared
        // once it is mapped.
        this.rootShadowLayout = (com.lihang.ShadowLayout) bindings[0];
        this.rootShadowLayout.setTag(null);
        // Tags every root view with this binding, not just the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class ever sets, so any pending state is either 0x1 or
                // the initial all ones.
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
        // Reports every variable id as accepted while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are watched, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass just clears the pending flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
