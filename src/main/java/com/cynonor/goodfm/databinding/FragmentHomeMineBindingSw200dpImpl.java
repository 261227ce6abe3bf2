/*
 * Connects one layout variant of the home mine fragment to the view fields of
 * FragmentHomeMineBinding. The static map gives each view id a fixed slot in a 56-entry array. The
 * public constructor has mapBindings fill that array from the inflated tree, and the private
 * constructor casts each slot to the type the superclass expects. A long of dirty flags, read and
 * written under the instance lock, records whether a rebind is pending: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it. The single
 * variable, the mine view model, is only stored, because no binding expression reads it.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class FragmentHomeMineBindingSw200dpImpl extends FragmentHomeMineBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to bind separately.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are R.id values and values are slots in the bindings array. Each slot must match
        // the index the private constructor casts: tv_coins goes to slot 28, and the constructor
        // reads bindings[28] as a TextView. Slot 0 is not listed, because the root ScrollView is
        // reached through its tag rather than an id in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutViewContainer, 1);
        sViewsWithIds.put(R.id.tvUserPfp, 2);
        sViewsWithIds.put(R.id.layout_user, 3);
        sViewsWithIds.put(R.id.userPfp, 4);
        sViewsWithIds.put(R.id.avatarBg, 5);
        sViewsWithIds.put(R.id.mine_avatar, 6);
        sViewsWithIds.put(R.id.ivVip, 7);
        sViewsWithIds.put(R.id.mine_userName, 8);
        sViewsWithIds.put(R.id.mine_id, 9);
        sViewsWithIds.put(R.id.copy_id, 10);
        sViewsWithIds.put(R.id.tvLoginArrow, 11);
        sViewsWithIds.put(R.id.loginLayout, 12);
        sViewsWithIds.put(R.id.tvLogin, 13);
        sViewsWithIds.put(R.id.timesCardView, 14);
        sViewsWithIds.put(R.id.ivCardHelpSpace, 15);
        sViewsWithIds.put(R.id.ivCardHelp, 16);
        sViewsWithIds.put(R.id.wallet_constraintLayout, 17);
        sViewsWithIds.put(R.id.vipLayout, 18);
        sViewsWithIds.put(R.id.ivVipLogo, 19);
        sViewsWithIds.put(R.id.vipDesc, 20);
        sViewsWithIds.put(R.id.wallet_layout, 21);
        sViewsWithIds.put(R.id.wallet_tip, 22);
        sViewsWithIds.put(R.id.tvWalletDetail, 23);
        sViewsWithIds.put(R.id.view_line, 24);
        sViewsWithIds.put(R.id.mine_wallet_info, 25);
        sViewsWithIds.put(R.id.coinsLayout, 26);
        sViewsWithIds.put(R.id.wallet_tv_coins, 27);
        sViewsWithIds.put(R.id.tv_coins, 28);
        sViewsWithIds.put(R.id.bonusLayout, 29);
        sViewsWithIds.put(R.id.wallet_tv_bonus, 30);
        sViewsWithIds.put(R.id.tv_bonus, 31);
        sViewsWithIds.put(R.id.layout_top_up, 32);
        sViewsWithIds.put(R.id.top_up, 33);
        sViewsWithIds.put(R.id.bannerContainer, 34);
        sViewsWithIds.put(R.id.banner, 35);
        sViewsWithIds.put(R.id.indicatorView, 36);
        sViewsWithIds.put(R.id.rlEarnReward, 37);
        sViewsWithIds.put(R.id.tvEarnReward, 38);
        sViewsWithIds.put(R.id.ivArrow, 39);
        sViewsWithIds.put(R.id.viewed_exchange_layout, 40);
        sViewsWithIds.put(R.id.viewed_exchange, 41);
        sViewsWithIds.put(R.id.viewed_history_layout, 42);
        sViewsWithIds.put(R.id.viewed_history, 43);
        sViewsWithIds.put(R.id.message_layout, 44);
        sViewsWithIds.put(R.id.message_row, 45);
        sViewsWithIds.put(R.id.message_arrow, 46);
        sViewsWithIds.put(R.id.messageDot, 47);
        sViewsWithIds.put(R.id.online_service_layout, 48);
        sViewsWithIds.put(R.id.online_service, 49);
        sViewsWithIds.put(R.id.online_service_arrow, 50);
        sViewsWithIds.put(R.id.momentsDot, 51);
        sViewsWithIds.put(R.id.setting_layout, 52);
        sViewsWithIds.put(R.id.setting, 53);
        sViewsWithIds.put(R.id.setting_arrow, 54);
        // The highest slot is 55, which is why mapBindings is asked for 56 entries. A view given
        // slot 56 or more would fall outside the array unless that count grows with it.
        sViewsWithIds.put(R.id.ivSettingPoint, 55);
    }

    /**
     * Walks the root tree once through mapBindings, which places every view whose id appears in
     * sViewsWithIds into its slot, then passes the filled array to the private constructor.
     */
    public FragmentHomeMineBindingSw200dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 is one more than the largest slot, 55, so indices 0 through 55 all exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }

    /**
     * The 0 after root is the number of observable local fields, which matches onFieldChange
     * handling none. Arguments follow the superclass constructor's parameter order, not slot
     * order. Each cast must match the view class in the layout, or a ClassCastException is thrown
     * here. For example, bindings[21] must be a SuperRelativeLayout and bindings[34] an
     * NRHomeMineBannerContainerView.
     */
    private FragmentHomeMineBindingSw200dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (com.to.aboomy.banner.Banner) bindings[35]
                , (com.cynonor.goodfm.view.common.NRHomeMineBannerContainerView) bindings[34]
                , (android.widget.RelativeLayout) bindings[29]
                , (android.widget.RelativeLayout) bindings[26]
                , (android.widget.ImageView) bindings[10]
                , (com.to.aboomy.banner.IndicatorView) bindings[36]
                , (android.widget.ImageView) bindings[39]
                , (android.widget.ImageView) bindings[16]
                , (androidx.legacy.widget.Space) bindings[15]
                , (android.widget.ImageView) bindings[55]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.FrameLayout) bindings[32]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.view.View) bindings[1]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.ImageView) bindings[46]
                , (android.view.View) bindings[47]
                , (android.widget.RelativeLayout) bindings[44]
                , (android.widget.TextView) bindings[45]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (android.view.View) bindings[51]
                , (android.widget.TextView) bindings[49]
                , (android.widget.ImageView) bindings[50]
                , (android.widget.RelativeLayout) bindings[48]
                , (android.widget.RelativeLayout) bindings[37]
                , (android.widget.ScrollView) bindings[0]
                , (android.widget.TextView) bindings[53]
                , (android.widget.ImageView) bindings[54]
                , (android.widget.RelativeLayout) bindings[52]
                , (com.cynonor.goodfm.view.profile.TimesCardView) bindings[14]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[23]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.view.View) bindings[24]
                , (android.widget.TextView) bindings[41]
                , (android.widget.RelativeLayout) bindings[40]
                , (android.widget.TextView) bindings[43]
                , (android.widget.RelativeLayout) bindings[42]
                , (android.widget.TextView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (com.cynonor.goodfm.view.SuperRelativeLayout) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[27]
        );
        // Clears the tag that mapBindings used to recognise the root. setRootTag then records this
        // binding on the root view so it can be looked up from that view later.
        this.scrollview.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // rebind, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets; any nonzero value makes hasPendingBindings
            // true. The lock keeps this write ordered with reads and clears from other threads,
            // and requestRebind is called after the lock is released.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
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
        // BR.mineViewModel is the only id this binding accepts, for the mine view model. Any other
        // id returns false, which tells the caller the variable was not taken. A value of another
        // type throws ClassCastException, while null passes the cast and is stored.
        if (BR.mineViewModel == variableId) {
            setMineViewModel((com.cynonor.goodfm.viewmodels.HomeMineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMineViewModel(@Nullable com.cynonor.goodfm.viewmodels.HomeMineViewModel MineViewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, since
        // executeBindings reads nothing from the view model.
        this.mMineViewModel = MineViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every local field id falls to the default and
        // reports that nothing changed.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // No view is bound to an expression, so a rebind only resets the pending flags to zero,
        // after which hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
