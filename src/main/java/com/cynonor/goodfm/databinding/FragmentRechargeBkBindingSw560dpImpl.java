/*
 * Builds the view binding for the recharge fragment layout: the public constructor maps the
 * inflated tree into a 45-slot array, and the private constructor hands those views to the parent
 * class as fields. A single dirty-flag word, guarded by synchronizing on the binding, tracks
 * whether a pass is pending. invalidateAll and requestRebind schedule the pass, and
 * executeBindings runs it. No expression reads the recharge view model here, so a pass only clears
 * the flags.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class FragmentRechargeBkBindingSw560dpImpl extends FragmentRechargeBkBinding  {

    /**
     * Null because no included layouts are mapped for this layout, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root view,
        // so ids take slots 1 to 44; that is why mapBindings is asked for 45 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewTopBg, 1);
        sViewsWithIds.put(R.id.scroll_layout, 2);
        sViewsWithIds.put(R.id.rechargeContent, 3);
        sViewsWithIds.put(R.id.layout_pay_way, 4);
        sViewsWithIds.put(R.id.tvPayWayTitle, 5);
        sViewsWithIds.put(R.id.type_recyclerView, 6);
        sViewsWithIds.put(R.id.tvTrialPack, 7);
        sViewsWithIds.put(R.id.clRechargeGiftBanner, 8);
        sViewsWithIds.put(R.id.tvTPBonus, 9);
        sViewsWithIds.put(R.id.llTotalCoinBonus, 10);
        sViewsWithIds.put(R.id.tv_total_coins_bonus, 11);
        sViewsWithIds.put(R.id.layout_coins, 12);
        sViewsWithIds.put(R.id.recharge_coins, 13);
        sViewsWithIds.put(R.id.unit_coins, 14);
        sViewsWithIds.put(R.id.llBonus, 15);
        sViewsWithIds.put(R.id.tv_coins_bonus, 16);
        sViewsWithIds.put(R.id.unit_bonus, 17);
        sViewsWithIds.put(R.id.tvDiscountPrice, 18);
        sViewsWithIds.put(R.id.rechargeMoney, 19);
        sViewsWithIds.put(R.id.tvTopUp, 20);
        sViewsWithIds.put(R.id.tvTopUpSubTitle, 21);
        sViewsWithIds.put(R.id.moreBonusLayout, 22);
        sViewsWithIds.put(R.id.ivMoreBonus, 23);
        sViewsWithIds.put(R.id.tvMoreBonus, 24);
        sViewsWithIds.put(R.id.tvGetBonus, 25);
        sViewsWithIds.put(R.id.recyclerView, 26);
        sViewsWithIds.put(R.id.rechargeSubsView, 27);
        sViewsWithIds.put(R.id.tv_recharge_need_help, 28);
        sViewsWithIds.put(R.id.layout_pay_des, 29);
        sViewsWithIds.put(R.id.tv_total, 30);
        sViewsWithIds.put(R.id.tv_total_num, 31);
        sViewsWithIds.put(R.id.tv_equal, 32);
        sViewsWithIds.put(R.id.tv_coin_num, 33);
        sViewsWithIds.put(R.id.tvCoinsText, 34);
        sViewsWithIds.put(R.id.tv_add, 35);
        sViewsWithIds.put(R.id.tv_bonus_num, 36);
        sViewsWithIds.put(R.id.tv_bonus, 37);
        sViewsWithIds.put(R.id.tv_pay, 38);
        sViewsWithIds.put(R.id.layout_style1, 39);
        sViewsWithIds.put(R.id.ic_back, 40);
        sViewsWithIds.put(R.id.title, 41);
        sViewsWithIds.put(R.id.line, 42);
        sViewsWithIds.put(R.id.titleBar, 43);
        sViewsWithIds.put(R.id.statusView, 44);
    }

    public FragmentRechargeBkBindingSw560dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and stores every view found by id or tag in
        // its slot, then the private constructor consumes that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentRechargeBkBindingSw560dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order of the parent constructor's parameters, not in slot order.
        // Each cast must match the view's real class, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[39]
            , (android.view.View) bindings[42]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (com.cynonor.goodfm.view.wallet.RechargeSubsView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[44]
            , (android.widget.TextView) bindings[41]
            , (com.cynonor.goodfm.view.TitleCommonView) bindings[43]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (com.cynonor.goodfm.view.common.NRHorizontalRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[1]
            );
        // rechargeBg is slot 0, the root itself, and its tag is cleared after mapping.
        this.rechargeBg.setTag(null);
        // Stores this binding on the root view so later lookups on that view return this instance.
        setRootTag(root);
        // Runs after the field initializer, so the first pending pass starts from the invalidation
        // bit rather than from all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only bit 0x2, and any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any invalidation until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is accepted. Other ids return false so the caller can tell this
        // layout has no such variable, and an object of the wrong type fails at the cast.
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
        // The view model is kept in the inherited field; executeBindings in this class reads
        // nothing from it.
        this.mRechargeViewModel = RechargeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable is watched and a change
        // callback never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound expressions exist here, so a pass only zeroes the flags under the same lock
        // that invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
