/*
 * Binds one variant of the mine-screen layout to the view fields declared in
 * FragmentHomeMineBinding. The public constructor runs mapBindings over the inflated tree using
 * the static id-to-slot table. The private constructor then casts the 56 slots into the base
 * fields, clears the root tag, stores the binding on the root and marks it dirty. invalidateAll,
 * hasPendingBindings and executeBindings share the dirty-flag field under the object's lock. The
 * view model is only stored, and the binding pass writes to no view.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class FragmentHomeMineBindingSw320dpW560dpImpl extends FragmentHomeMineBinding  {

    /**
     * Null, so mapBindings has no included layouts to track in this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, using slots 1 to 55 with no gaps.
        // Slot 0 has no entry because the constructor reads it as the root ScrollView. A new view
        // with an id needs an entry here, a larger count in the mapBindings call and a matching
        // base constructor argument.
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

    public FragmentHomeMineBindingSw320dpW560dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 is the array length: the root slot plus the 55 mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMineBindingSw320dpW560dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the first view
        // is slot 5 (avatarBg) and the second is slot 35 (banner). The leading 0 is the count of
        // observed local fields. If the layout holds a different view class under one of these
        // ids, the cast throws ClassCastException here.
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
        // The root ScrollView's tag is cleared once mapping is done. setRootTag then records this
        // binding on the root, so DataBindingUtil.getBinding can return it for that view.
        this.scrollview.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a pass scheduled, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2L rather than setting a bit, so any earlier flags are replaced. Any
                // non-zero value is enough for hasPendingBindings to report true.
                mDirtyFlags = 0x2L;
        }
        // Called after the synchronized block, so the lock is not held while the pass is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs, because both the field's all-ones
        // start and invalidateAll leave it non-zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.mineViewModel, so the caller knows the variable
        // was not taken. A value of another type throws ClassCastException. Null passes the cast
        // and clears the model.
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
        // Only stores the reference, setting no dirty bit and requesting no rebind.
        // executeBindings reads no model, so no view changes when the model is set or replaced.
        this.mMineViewModel = MineViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the binding was built with zero observed local fields, so no field change
        // is registered against it.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The whole pass is this reset under the lock. It ends the pending state and leaves
            // every view as the layout or other callers set it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
