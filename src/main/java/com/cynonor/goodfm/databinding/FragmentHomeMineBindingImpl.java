/*
 * Provides the concrete binding for fragment_home_mine. A static table assigns each id'd view a
 * slot in a 56-entry array, the public constructor fills that array from the root view, and the
 * private constructor hands every slot to the base class as a typed field. Dirty-flag bookkeeping
 * under the instance lock decides whether a rebind is pending. The only variable, the mine view
 * model, is merely stored: setMineViewModel marks nothing dirty, and executeBindings only clears
 * the flags, so no view is updated from the model here.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class FragmentHomeMineBindingImpl extends FragmentHomeMineBinding  {

    /**
     * Null because the layout has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array. Index 0 is absent because it holds the
     * root ScrollView. For example, R.id.avatarBg maps to 5, so bindings[5] becomes the avatarBg
     * field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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
        // 55 is the highest index used, which is why the array size passed to mapBindings is 56.
        sViewsWithIds.put(R.id.ivSettingPoint, 55);
    }

    public FragmentHomeMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and places each view whose id appears in sViewsWithIds at its
        // mapped slot in a new 56-element array; that array goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot in the base constructor's parameter order, not in slot order, so
        // bindings[5] comes first as avatarBg and bindings[0] appears as scrollview. The 0 before
        // them means no observable fields are tracked.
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
        // Resets the root ScrollView's plain tag to null once the bindings array has been filled.
        this.scrollview.setTag(null);
        // Records this binding on the root view so that a later lookup of the binding for that
        // view returns this instance.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, narrowing it to 0x2
        // and scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough for hasPendingBindings to report true.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock so the lock is not held while the base class schedules
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a value set by another thread's
        // invalidateAll or executeBindings is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for BR.mineViewModel; any other id leaves the binding unchanged. A
        // value of another class under that id throws ClassCastException at the cast.
        boolean variableSet = true;
        // BR.mineViewModel is the generated id of the mineViewModel variable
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
        // Only stores the reference: no dirty bit is set and no rebind is requested, so a new
        // model causes no view update from this method.
        this.mMineViewModel = MineViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observables are registered, so there is no change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every pending flag without writing any view property, so running a pending
            // rebind only resets what hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set. Java runs this initializer after the superclass constructor
     * returns and before the rest of the private constructor body, so invalidateAll then replaces
     * it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
