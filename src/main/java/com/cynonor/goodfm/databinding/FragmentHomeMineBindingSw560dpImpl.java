/*
 * Binds another mine-screen layout variant to the view fields declared in FragmentHomeMineBinding.
 * It uses the same 55-entry id-to-slot table and the same base constructor argument order as the
 * other variant. Construction runs mapBindings, casts the slots into the base fields, clears the
 * root tag, stores the binding on the root and marks it dirty. invalidateAll, hasPendingBindings
 * and executeBindings share one dirty-flag field under the object's lock. The view model is stored
 * but never read by the binding pass.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class FragmentHomeMineBindingSw560dpImpl extends FragmentHomeMineBinding  {

    /**
     * No included layouts, so mapBindings handles only the root and the views listed in
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry sends a view id to a fixed slot from 1 to 55, and slot 0 is the root, which
        // has no entry. The private constructor reads slots by these numbers, so a renumbered
        // entry must be matched there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutViewContainer, 1);
        sViewsWithIds.put(R.id.layout_user, 2);
        sViewsWithIds.put(R.id.userPfp, 3);
        sViewsWithIds.put(R.id.tvUserPfp, 4);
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
        sViewsWithIds.put(R.id.mine_wallet_info, 17);
        sViewsWithIds.put(R.id.coinsLayout, 18);
        sViewsWithIds.put(R.id.bonusLayout, 19);
        sViewsWithIds.put(R.id.wallet_constraintLayout, 20);
        sViewsWithIds.put(R.id.wallet_layout, 21);
        sViewsWithIds.put(R.id.wallet_tip, 22);
        sViewsWithIds.put(R.id.tvWalletDetail, 23);
        sViewsWithIds.put(R.id.view_line, 24);
        sViewsWithIds.put(R.id.wallet_tv_coins, 25);
        sViewsWithIds.put(R.id.tv_coins, 26);
        sViewsWithIds.put(R.id.wallet_tv_bonus, 27);
        sViewsWithIds.put(R.id.tv_bonus, 28);
        sViewsWithIds.put(R.id.layout_top_up, 29);
        sViewsWithIds.put(R.id.top_up, 30);
        sViewsWithIds.put(R.id.vipLayout, 31);
        sViewsWithIds.put(R.id.ivVipLogo, 32);
        sViewsWithIds.put(R.id.vipDesc, 33);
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
        sViewsWithIds.put(R.id.ivSettingPoint, 55);
    }

    public FragmentHomeMineBindingSw560dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has one entry per slot, 0 to 55.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMineBindingSw560dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the base parameter it fills, in parameter order: slot 5
        // first, then 35, then 34. A layout whose view under one of these ids is of another class
        // fails here with ClassCastException. The 0 before the views tells the base class there
        // are no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.to.aboomy.banner.Banner) bindings[35]
            , (com.cynonor.goodfm.view.common.NRHomeMineBannerContainerView) bindings[34]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (com.to.aboomy.banner.IndicatorView) bindings[36]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[16]
            , (androidx.legacy.widget.Space) bindings[15]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.FrameLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[46]
            , (android.view.View) bindings[47]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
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
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[41]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.cynonor.goodfm.view.SuperRelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            );
        // Clears the root's mapping tag. setRootTag then stores this binding on the root view so
        // it can be looked up from that view later.
        this.scrollview.setTag(null);
        setRootTag(root);
        // Sets the first dirty state and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags become exactly 0x2L, dropping any other bits. hasPendingBindings only
                // tests for non-zero.
                mDirtyFlags = 0x2L;
        }
        // Runs outside the lock, so scheduling the pass does not hold it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock the writers use, so a reset in executeBindings is
        // seen. The result stays true until that reset.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.mineViewModel; any other id gives false and nothing is stored.
        // Null is accepted as a model, while an object of another type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        // BR.mineViewModel is the variable id of mineViewModel
        if (BR.mineViewModel == variableId) {
            setMineViewModel((com.cynonor.goodfm.viewmodels.HomeMineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMineViewModel(@Nullable com.cynonor.goodfm.viewmodels.HomeMineViewModel MineViewModel) {
        // Keeps only the reference. No flag is set, no pass is requested, and the binding pass
        // never reads it.
        this.mMineViewModel = MineViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding has no observed fields, so any change notification is reported as not
        // handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is all the pass does: hasPendingBindings turns false and no view
            // is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
