/*
 * Fills the 23 view fields of the recharge binding from the inflated view tree and tracks whether
 * a rebind is pending. The static id table gives each view id a slot from 1 to 23, and mapBindings
 * fills an array of 24 slots starting at the root. The private constructor casts slots 1 to 23, in
 * order, to the field types. mDirtyFlags is the shared state: invalidateAll sets it to 0x2 and
 * requests a rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it is
 * non-zero. Each of these touches it under a lock on this binding.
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
 * Binding with no binding expressions: it maps the views and keeps the GSRechargeViewModel reference.
 */
public class FragmentRechargeGsBindingImpl extends FragmentRechargeGsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the array mapBindings fills; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMoreBonus, 1);
        sViewsWithIds.put(R.id.layout_pay_des, 2);
        sViewsWithIds.put(R.id.moreBonusLayout, 3);
        sViewsWithIds.put(R.id.recharge_bg, 4);
        sViewsWithIds.put(R.id.rechargeContent, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.scroll_layout, 7);
        sViewsWithIds.put(R.id.status_view, 8);
        sViewsWithIds.put(R.id.titleBar, 9);
        sViewsWithIds.put(R.id.tv_add, 10);
        sViewsWithIds.put(R.id.tv_bonus, 11);
        sViewsWithIds.put(R.id.tv_bonus_num, 12);
        sViewsWithIds.put(R.id.tv_coin_num, 13);
        sViewsWithIds.put(R.id.tvCoinsText, 14);
        sViewsWithIds.put(R.id.tv_equal, 15);
        sViewsWithIds.put(R.id.tvGetBonus, 16);
        sViewsWithIds.put(R.id.tvMoreBonus, 17);
        sViewsWithIds.put(R.id.tv_pay, 18);
        sViewsWithIds.put(R.id.tv_recharge_need_help, 19);
        sViewsWithIds.put(R.id.tvTopUp, 20);
        sViewsWithIds.put(R.id.tvTopUpSubTitle, 21);
        sViewsWithIds.put(R.id.tv_total, 22);
        sViewsWithIds.put(R.id.tv_total_num, 23);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit is set at the start, so a pending rebind is reported even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentRechargeGsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the root's slot 0 plus the 23 ids numbered 1 to 23 in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentRechargeGsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the table, so each cast lines up with the parameter in the same
        // position; for example, slot 9 is the titleBar id and is cast to TitleCommonView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[8]
            , (com.cynonor.goodfm.view.TitleCommonView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the reset in executeBindings from interleaving across
        // threads.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (BR.rechargeViewModel == variableId) {
            // The rechargeViewModel id is the only one accepted; a value that is not a
            // GSRechargeViewModel throws ClassCastException here.
            setRechargeViewModel((com.cynonor.shorts.viewmodels.GSRechargeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRechargeViewModel(@Nullable com.cynonor.shorts.viewmodels.GSRechargeViewModel rechargeViewModel) {
        // Only stores the model; the layout binds no expression to it.
        this.mRechargeViewModel = rechargeViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 local fields, so no observed field exists whose change could
        // need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
