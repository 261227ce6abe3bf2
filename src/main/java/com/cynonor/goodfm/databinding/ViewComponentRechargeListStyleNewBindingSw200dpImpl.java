/*
 * Binds the Sw200dp variant of the recharge list item layout to the view fields that
 * ViewComponentRechargeListStyleNewBinding declares. The public constructor walks the inflated
 * tree once with mapBindings and fills an 18-slot array. The private constructor then casts each
 * slot into the parent's fields. The layout has no variables and no observed fields, so the cycle
 * of invalidateAll, requestRebind and executeBindings only sets and clears a single pending bit.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ViewComponentRechargeListStyleNewBindingSw200dpImpl extends ViewComponentRechargeListStyleNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_item, 1);
        sViewsWithIds.put(R.id.coinsAndBonusLayout, 2);
        sViewsWithIds.put(R.id.llTopArea, 3);
        sViewsWithIds.put(R.id.recharge_tips, 4);
        sViewsWithIds.put(R.id.layout_countdown, 5);
        sViewsWithIds.put(R.id.lottie_anim, 6);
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
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ViewComponentRechargeListStyleNewBindingSw200dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must be the highest slot plus one: 17 + 1 = 18. A smaller count would
        // leave no room for the corner marker in slot 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewComponentRechargeListStyleNewBindingSw200dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so slot 2
        // goes first. Each cast must match the view type in the layout, for example a
        // LottieAnimationView in slot 6; otherwise construction fails with a ClassCastException.
        // The 0 is the local field count, so nothing is observed.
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
        // The root is not listed in sViewsWithIds, so mapBindings fills slot 0 from the root view
        // itself rather than by id.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read. setRootTag then stores this binding on the root so
        // it can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit of mDirtyFlags. It narrows the flags
        // to the single bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, because with no variables there is nothing finer to mark.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs, because only that method
            // sets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any id, known or not, is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
