/*
 * Binding class for the batch recharge layout, which has no binding expressions. The public
 * constructor has mapBindings walk the root view and fill a 43-slot array: slot 0 holds the root
 * FrameLayout and slots 1 to 42 hold the ids listed in the static table. The private constructor
 * passes those views to the base class in the same order. The dirty-flag field tracks pending
 * work: invalidateAll sets it and asks for a rebind, executeBindings clears it without touching
 * any view, and hasPendingBindings reports it. The one variable, the batch order view model, is
 * only stored.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

/**
 * Binding with no binding expressions: it maps the views and keeps the BatchOrderViewModel reference.
 */
public class ActivityBatchRechargeBindingImpl extends ActivityBatchRechargeBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot; filled once for the class in the static block below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the array mapBindings fills; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        // These numbers must match the cast order in the private constructor: clContent at slot 1
        // is passed first and unit_coins at slot 42 last, so changing a number here without
        // changing the constructor hands the wrong view to a field.
        sViewsWithIds.put(R.id.clContent, 1);
        sViewsWithIds.put(R.id.clRechargeGiftBanner, 2);
        sViewsWithIds.put(R.id.clRoot, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.layout_coins, 5);
        sViewsWithIds.put(R.id.layout_subscribe_coins, 6);
        sViewsWithIds.put(R.id.llBonus, 7);
        sViewsWithIds.put(R.id.llSubscribeBonus, 8);
        sViewsWithIds.put(R.id.llSubscribeTotalCoinBonus, 9);
        sViewsWithIds.put(R.id.ll_top_up_layout, 10);
        sViewsWithIds.put(R.id.llTotalCoinBonus, 11);
        sViewsWithIds.put(R.id.rc_recharge_info, 12);
        sViewsWithIds.put(R.id.recharge_coins, 13);
        sViewsWithIds.put(R.id.recharge_money, 14);
        sViewsWithIds.put(R.id.scrollview, 15);
        sViewsWithIds.put(R.id.subscribeBanner, 16);
        sViewsWithIds.put(R.id.subscribeBannerTitle, 17);
        sViewsWithIds.put(R.id.subscribe_coins, 18);
        sViewsWithIds.put(R.id.subscribeMoney, 19);
        sViewsWithIds.put(R.id.subscribe_unit_bonus, 20);
        sViewsWithIds.put(R.id.subscribe_unit_coins, 21);
        sViewsWithIds.put(R.id.title_bar_layout, 22);
        sViewsWithIds.put(R.id.tv_coins_bonus, 23);
        sViewsWithIds.put(R.id.tv_cur_bonus, 24);
        sViewsWithIds.put(R.id.tv_cur_coins, 25);
        sViewsWithIds.put(R.id.tv_cur_price, 26);
        sViewsWithIds.put(R.id.tv_discount_info, 27);
        sViewsWithIds.put(R.id.tv_org_price, 28);
        sViewsWithIds.put(R.id.tvOriginalPrice, 29);
        sViewsWithIds.put(R.id.tv_subscribe_coins_bonus, 30);
        sViewsWithIds.put(R.id.tvSubscribeTPBonus, 31);
        sViewsWithIds.put(R.id.tv_subscribe_total_coins_bonus, 32);
        sViewsWithIds.put(R.id.tvTPBonus, 33);
        sViewsWithIds.put(R.id.tv_top_coins_or_bonus, 34);
        sViewsWithIds.put(R.id.tv_top_cur_bonus, 35);
        sViewsWithIds.put(R.id.tv_top_cur_coins, 36);
        sViewsWithIds.put(R.id.tvTopUp, 37);
        sViewsWithIds.put(R.id.tvTopUpSubTitle, 38);
        sViewsWithIds.put(R.id.tv_total_coins_bonus, 39);
        sViewsWithIds.put(R.id.tvTrialPack, 40);
        sViewsWithIds.put(R.id.unit_bonus, 41);
        // The highest slot is 42, which is why the array has 43 entries.
        sViewsWithIds.put(R.id.unit_coins, 42);
    }

    /**
     * The root view, taken from slot 0.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * All bits are set from the start, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityBatchRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the root plus the 42 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private ActivityBatchRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields the base class tracks; none are
        // registered, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // mapBindings has already read the layout tag on the root, so it is cleared here;
        // setRootTag then stores this binding on the root so the binding can be found from the
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true; executeBindings does not check
            // which bit is set.
            mDirtyFlags = 0x2L;
        }
        // Schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings hold when they write the
        // flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variables are identified by their BR id; any other id returns false, so the caller knows
        // the variable is not part of this layout.
        if (BR.batchOrderViewModel == variableId) {
            // Setting the model neither marks the binding dirty nor requests a rebind.
            setBatchOrderViewModel((com.cynonor.goodfm.viewmodels.BatchOrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBatchOrderViewModel(@Nullable com.cynonor.goodfm.viewmodels.BatchOrderViewModel batchOrderViewModel) {
        // Only stores the model; the layout binds no expression to it.
        this.mBatchOrderViewModel = batchOrderViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
