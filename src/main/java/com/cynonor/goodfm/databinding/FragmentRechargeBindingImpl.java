/*
 * Concrete binding for the recharge layout. A static table assigns each view that carries an id a
 * slot number. The constructor has mapBindings walk the inflated tree to fill a 57-slot array,
 * then casts each slot into the matching field of FragmentRechargeBinding. The layout has no
 * variables and no observable fields, so the dirty-flag cycle is minimal. invalidateAll sets one
 * bit and requests a rebind, executeBindings only clears the flags, and hasPendingBindings reports
 * whether that clear has happened yet.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class FragmentRechargeBindingImpl extends FragmentRechargeBinding {

    /**
     * Null because the layout includes no sub-layouts, so mapBindings has no nested bindings to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 1 through 56. Slot 0 is left for the root view, which mapBindings
        // places there itself.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id viewTopBg lands in bindings[1], which the constructor
        // hands over as the last argument, viewTopBg.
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
        sViewsWithIds.put(R.id.tvOriginalPrice, 18);
        sViewsWithIds.put(R.id.rechargeMoney, 19);
        sViewsWithIds.put(R.id.subscribeBannerTitle, 20);
        sViewsWithIds.put(R.id.subscribeBanner, 21);
        sViewsWithIds.put(R.id.tvSubscribeTPBonus, 22);
        sViewsWithIds.put(R.id.llSubscribeTotalCoinBonus, 23);
        sViewsWithIds.put(R.id.tv_subscribe_total_coins_bonus, 24);
        sViewsWithIds.put(R.id.layout_subscribe_coins, 25);
        sViewsWithIds.put(R.id.subscribe_coins, 26);
        sViewsWithIds.put(R.id.subscribe_unit_coins, 27);
        sViewsWithIds.put(R.id.llSubscribeBonus, 28);
        sViewsWithIds.put(R.id.tv_subscribe_coins_bonus, 29);
        sViewsWithIds.put(R.id.subscribe_unit_bonus, 30);
        sViewsWithIds.put(R.id.subscribeMoney, 31);
        sViewsWithIds.put(R.id.tvTopUp, 32);
        sViewsWithIds.put(R.id.tvTopUpSubTitle, 33);
        sViewsWithIds.put(R.id.moreBonusLayout, 34);
        sViewsWithIds.put(R.id.ivMoreBonus, 35);
        sViewsWithIds.put(R.id.tvMoreBonus, 36);
        sViewsWithIds.put(R.id.tvGetBonus, 37);
        sViewsWithIds.put(R.id.recyclerView, 38);
        sViewsWithIds.put(R.id.rechargeSubsView, 39);
        sViewsWithIds.put(R.id.tv_recharge_need_help, 40);
        sViewsWithIds.put(R.id.layout_pay_des, 41);
        sViewsWithIds.put(R.id.tv_total, 42);
        sViewsWithIds.put(R.id.tv_total_num, 43);
        sViewsWithIds.put(R.id.tv_equal, 44);
        sViewsWithIds.put(R.id.tv_coin_num, 45);
        sViewsWithIds.put(R.id.tvCoinsText, 46);
        sViewsWithIds.put(R.id.tv_add, 47);
        sViewsWithIds.put(R.id.tv_bonus_num, 48);
        sViewsWithIds.put(R.id.tv_bonus, 49);
        sViewsWithIds.put(R.id.tv_pay, 50);
        sViewsWithIds.put(R.id.layout_style1, 51);
        sViewsWithIds.put(R.id.ic_back, 52);
        sViewsWithIds.put(R.id.title, 53);
        sViewsWithIds.put(R.id.line, 54);
        sViewsWithIds.put(R.id.titleBar, 55);
        sViewsWithIds.put(R.id.statusView, 56);
    }

    public FragmentRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 57 is the 56 id-mapped views plus the root in slot 0. Any view added to the table needs
        // this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private FragmentRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, then casts each slot in the superclass's parameter
        // order. For example, clRechargeGiftBanner, the first view parameter, takes bindings[8],
        // the slot assigned to R.id.clRechargeGiftBanner above.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[25]
            , (android.view.View) bindings[54]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (com.cynonor.goodfm.view.wallet.RechargeSubsView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[53]
            , (com.cynonor.goodfm.view.TitleCommonView) bindings[55]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[7]
            , (com.cynonor.goodfm.view.common.NRHorizontalRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[1]
            );
        // Clears the marker tag that the layout leaves on the root view, once mapBindings has used
        // the tags to locate views.
        this.rechargeBg.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view can find the
        // existing binding.
        setRootTag(root);
        // Replaces the all-ones value that the field initializer set right after super returned,
        // leaving a single dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use. The lock guards the flags, while requestRebind
                // is called outside it to schedule executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind was requested but executeBindings has not yet
            // cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id; the method returns true on every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so nothing is marked dirty. This matches the 0 local fields passed to the
        // superclass.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The layout binds no expressions, so executing consists only of clearing the flags
            // under the same lock used by invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Java runs this initializer after the superclass constructor returns and before the rest of
     * the constructor body, where invalidateAll then sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
