/*
 * Concrete binding for fragment_profile that collects the inflated views into an array and hands
 * them to FragmentProfileBinding by position. The public constructor runs mapBindings with the
 * id-to-slot table. The private constructor then unpacks the slots, tags the root and calls
 * invalidateAll to schedule a first pass. Pending work is a bitmask in mDirtyFlags, which
 * invalidateAll and executeBindings change under the instance lock. No expressions are bound to
 * views, so executeBindings only clears that mask, setMineViewModel only stores the reference, and
 * onFieldChange reports no change.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    /**
     * Null because no included layout takes part in binding here; mapBindings receives this as its
     * includes argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array; slot 0 is kept for the
        // root LinearLayout, so the entries use 1 to 53 and the array needs 54 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_common_view, 1);
        sViewsWithIds.put(R.id.scrollview, 2);
        sViewsWithIds.put(R.id.layoutViewContainer, 3);
        sViewsWithIds.put(R.id.layout_user, 4);
        sViewsWithIds.put(R.id.userPfp, 5);
        sViewsWithIds.put(R.id.avatarBg, 6);
        sViewsWithIds.put(R.id.mine_avatar, 7);
        sViewsWithIds.put(R.id.ivVip, 8);
        sViewsWithIds.put(R.id.mine_userName, 9);
        sViewsWithIds.put(R.id.mine_id, 10);
        sViewsWithIds.put(R.id.copy_id, 11);
        sViewsWithIds.put(R.id.loginLayout, 12);
        sViewsWithIds.put(R.id.tvLogin, 13);
        sViewsWithIds.put(R.id.timesCardView, 14);
        sViewsWithIds.put(R.id.ivCardHelpSpace, 15);
        sViewsWithIds.put(R.id.vipLayout, 16);
        sViewsWithIds.put(R.id.ivVipLogo, 17);
        sViewsWithIds.put(R.id.vipDesc, 18);
        sViewsWithIds.put(R.id.wallet_layout, 19);
        sViewsWithIds.put(R.id.wallet_tip, 20);
        sViewsWithIds.put(R.id.tvWalletDetail, 21);
        sViewsWithIds.put(R.id.mine_wallet_info, 22);
        sViewsWithIds.put(R.id.coinsLayout, 23);
        sViewsWithIds.put(R.id.wallet_tv_coins, 24);
        sViewsWithIds.put(R.id.tv_coins, 25);
        sViewsWithIds.put(R.id.bonusLayout, 26);
        sViewsWithIds.put(R.id.wallet_tv_bonus, 27);
        sViewsWithIds.put(R.id.tv_bonus, 28);
        sViewsWithIds.put(R.id.layout_top_up, 29);
        sViewsWithIds.put(R.id.top_up, 30);
        sViewsWithIds.put(R.id.rlStationLetter, 31);
        sViewsWithIds.put(R.id.tvMessage, 32);
        sViewsWithIds.put(R.id.messageNum, 33);
        sViewsWithIds.put(R.id.ivMessageArrow, 34);
        sViewsWithIds.put(R.id.rlEarnReward, 35);
        sViewsWithIds.put(R.id.tvEarnReward, 36);
        sViewsWithIds.put(R.id.tvGetFreeBonus, 37);
        sViewsWithIds.put(R.id.ivArrow, 38);
        sViewsWithIds.put(R.id.viewed_exchange_layout, 39);
        sViewsWithIds.put(R.id.viewed_exchange, 40);
        sViewsWithIds.put(R.id.viewed_history_layout, 41);
        sViewsWithIds.put(R.id.viewed_history, 42);
        sViewsWithIds.put(R.id.auto_subscription_layout, 43);
        sViewsWithIds.put(R.id.auto_subscription, 44);
        sViewsWithIds.put(R.id.auto_subscription_arrow, 45);
        sViewsWithIds.put(R.id.online_service_layout, 46);
        sViewsWithIds.put(R.id.online_service, 47);
        sViewsWithIds.put(R.id.online_service_arrow, 48);
        sViewsWithIds.put(R.id.momentsDot, 49);
        sViewsWithIds.put(R.id.setting_layout, 50);
        sViewsWithIds.put(R.id.setting, 51);
        sViewsWithIds.put(R.id.setting_arrow, 52);
        sViewsWithIds.put(R.id.ivSettingPoint, 53);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object array of size 54 from root's view tree before the private
        // constructor runs; adding a view at slot 54 would need this count raised to 55.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a slot from the table above, in the order of the parent's parameters
        // rather than by slot number: bindings[44] holds R.id.auto_subscription and becomes
        // autoSubscription, the first parameter. Passing 0 as the local field count means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[38]
            , (androidx.legacy.widget.Space) bindings[15]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.view.View) bindings[49]
            , (android.widget.TextView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[51]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.RelativeLayout) bindings[50]
            , (com.cynonor.goodfm.view.profile.TimesCardView) bindings[14]
            , (com.cynonor.goodfm.view.TitleCommonView) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.cynonor.goodfm.view.SuperRelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            );
        // Slot 0 is the root itself; its tag is cleared once mapping is done, and setRootTag then
        // stores this binding on root so that a later lookup from that view finds this instance.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones; invalidateAll
        // replaces that with 0x2 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same monitor as hasPendingBindings and executeBindings, so a check never sees a
        // half-finished update of the long flag.
        synchronized(this) {
                // Assigns rather than ORs, so any bits set earlier are replaced by the single bit
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now; until that pass runs,
        // hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending; once executeBindings sets the mask to 0, this returns
        // false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only variable id 22; any other id returns false and stores nothing. A value of
        // another class makes the cast throw ClassCastException, while null passes the cast and
        // clears the model.
        boolean variableSet = true;
        // 22 is the generated variable id of mineViewModel
        if (22 == variableId) {
            setMineViewModel((com.cynonor.goodfm.viewmodels.HomeMineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMineViewModel(@Nullable com.cynonor.goodfm.viewmodels.HomeMineViewModel MineViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and since
        // executeBindings reads no model, a change here alters nothing on screen.
        this.mMineViewModel = MineViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because a local field count of 0 means no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The whole pass is clearing the mask under the lock; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
