/*
 * Concrete binding for the recharge store fragment layout. A static table assigns 47 view ids to
 * array slots, mapBindings fills that array from the inflated tree in one pass, and the private
 * constructor casts each slot and passes it to the abstract base in the base's parameter order.
 * After that, the only live state is a dirty flag: invalidateAll raises it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it. The flag is always accessed under
 * the instance lock. The view model can be set by setter or by variable id, but it is only stored.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

/**
 * Views here are only looked up by id, never bound to expressions, so the runtime work is finding
 * views once and tracking whether a rebind is pending.
 */
public class FragmentHomeRechargeStoreBindingImpl extends FragmentHomeRechargeStoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 47; slot 0 is the root FrameLayout, so the array
        // needs 48 entries (root plus 47 ids).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_layout, 1);
        sViewsWithIds.put(R.id.clCurrentBalance, 2);
        sViewsWithIds.put(R.id.tvCB, 3);
        sViewsWithIds.put(R.id.ivRightArrow, 4);
        sViewsWithIds.put(R.id.tvCBCoins, 5);
        sViewsWithIds.put(R.id.tvCBBonus, 6);
        sViewsWithIds.put(R.id.rechargeContent, 7);
        sViewsWithIds.put(R.id.iv_earn_coins_banner, 8);
        sViewsWithIds.put(R.id.layout_pay_way, 9);
        sViewsWithIds.put(R.id.tvPayWayTitle, 10);
        sViewsWithIds.put(R.id.type_recyclerView, 11);
        sViewsWithIds.put(R.id.tvTrialPack, 12);
        sViewsWithIds.put(R.id.clRechargeGiftBanner, 13);
        sViewsWithIds.put(R.id.tvTPBonus, 14);
        sViewsWithIds.put(R.id.llTotalCoinBonus, 15);
        sViewsWithIds.put(R.id.tv_total_coins_bonus, 16);
        sViewsWithIds.put(R.id.layout_coins, 17);
        sViewsWithIds.put(R.id.recharge_coins, 18);
        sViewsWithIds.put(R.id.unit_coins, 19);
        sViewsWithIds.put(R.id.llBonus, 20);
        sViewsWithIds.put(R.id.tv_coins_bonus, 21);
        sViewsWithIds.put(R.id.unit_bonus, 22);
        sViewsWithIds.put(R.id.tvOriginalPrice, 23);
        sViewsWithIds.put(R.id.rechargeMoney, 24);
        sViewsWithIds.put(R.id.tvTopUp, 25);
        sViewsWithIds.put(R.id.tvTopUpSubTitle, 26);
        sViewsWithIds.put(R.id.moreBonusLayout, 27);
        sViewsWithIds.put(R.id.ivMoreBonus, 28);
        sViewsWithIds.put(R.id.tvMoreBonus, 29);
        sViewsWithIds.put(R.id.tvGetBonus, 30);
        sViewsWithIds.put(R.id.recyclerView, 31);
        sViewsWithIds.put(R.id.rechargeSubsView, 32);
        sViewsWithIds.put(R.id.tv_recharge_need_help, 33);
        sViewsWithIds.put(R.id.layout_pay_des, 34);
        sViewsWithIds.put(R.id.tv_total, 35);
        sViewsWithIds.put(R.id.tv_total_num, 36);
        sViewsWithIds.put(R.id.tv_equal, 37);
        sViewsWithIds.put(R.id.tv_coin_num, 38);
        sViewsWithIds.put(R.id.tvCoinsText, 39);
        sViewsWithIds.put(R.id.tv_add, 40);
        sViewsWithIds.put(R.id.tv_bonus_num, 41);
        sViewsWithIds.put(R.id.tv_bonus, 42);
        sViewsWithIds.put(R.id.tv_pay, 43);
        sViewsWithIds.put(R.id.layout_titleBar, 44);
        sViewsWithIds.put(R.id.leftTitle, 45);
        sViewsWithIds.put(R.id.rightTitle, 46);
        sViewsWithIds.put(R.id.statusView, 47);
    }

    /**
     * Starts nonzero (-1); invalidateAll in the constructor sets it to 0x2, and executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeRechargeStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills each slot with the view whose id
        // the table assigns to it; for example, R.id.scroll_layout lands in bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentHomeRechargeStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for the matching base parameter: bindings[1] becomes
        // scrollLayout, bindings[47] becomes statusView, and bindings[0] becomes rechargeBg.
        // Reordering the table or these arguments silently swaps views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (com.cynonor.goodfm.view.wallet.RechargeSubsView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[46]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[47]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[12]
            , (com.cynonor.goodfm.view.common.NRHorizontalRecyclerView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tag inflation left on the root FrameLayout, then tags the root with this
        // binding so later lookups of that view return this instance.
        this.rechargeBg.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once so the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero, so hasPendingBindings reports true until executeBindings runs;
                // requestRebind then schedules that run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writers in invalidateAll and executeBindings, so a read never
        // overlaps a flag update.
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
        // Only variable id 28 is handled; any other id leaves the model untouched and returns
        // false.
        if (28 == variableId) {
            setRechargeViewModel((com.cynonor.goodfm.viewmodels.RechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRechargeViewModel(@Nullable com.cynonor.goodfm.viewmodels.RechargeViewModel RechargeViewModel) {
        // Just stores the reference in the base field; no dirty bit is set and no rebind is
        // requested.
        this.mRechargeViewModel = RechargeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so clearing the flag is the whole rebind and ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
}
