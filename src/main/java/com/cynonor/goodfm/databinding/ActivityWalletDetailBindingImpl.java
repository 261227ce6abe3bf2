/*
 * Concrete binding for activity_wallet_detail. The constructor maps the root NestedScrollView and
 * fifteen id-bearing views into an array, hands the fifteen views to the base class in its
 * parameter order, and calls invalidateAll to request a rebind. mDirtyFlags, touched only inside
 * synchronized(this), is set by invalidateAll, tested by hasPendingBindings and zeroed by
 * executeBindings. The view-model setter only keeps the reference.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ActivityWalletDetailBindingImpl extends ActivityWalletDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns the fifteen view ids array slots 1 to 15, with slot 0 reserved for the root. For
     * example, R.id.switch_auto_lock maps to 15, so bindings[15] becomes switchAutoLock, and
     * R.id.wallet_auto_play maps to 14, which becomes walletAutoPlay.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clRoot, 1);
        sViewsWithIds.put(R.id.titleCommonView, 2);
        sViewsWithIds.put(R.id.tvWalletTitle, 3);
        sViewsWithIds.put(R.id.clCoinsLayout, 4);
        sViewsWithIds.put(R.id.tvLabelCoins, 5);
        sViewsWithIds.put(R.id.tvCoins, 6);
        sViewsWithIds.put(R.id.clBonusLayout, 7);
        sViewsWithIds.put(R.id.tvLabelBonus, 8);
        sViewsWithIds.put(R.id.tvBonus, 9);
        sViewsWithIds.put(R.id.tvTopUp, 10);
        sViewsWithIds.put(R.id.tvRechargeHistory, 11);
        sViewsWithIds.put(R.id.tvChapterUnlocked, 12);
        sViewsWithIds.put(R.id.tvBonusReceived, 13);
        sViewsWithIds.put(R.id.wallet_auto_play, 14);
        sViewsWithIds.put(R.id.switch_auto_lock, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityWalletDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 16 is the root plus the fifteen mapped ids. sIncludes is null because no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityWalletDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are reordered from slot order to the base constructor's alphabetical order.
        // For example, bindings[7] goes first as clBonusLayout, and bindings[1] goes third as
        // clRoot. The leading 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Switch) bindings[15]
            , (com.cynonor.goodfm.view.TitleCommonView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Drops the tag used to identify the root while mapping, before setRootTag attaches this
        // binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags after super returned.
        // invalidateAll replaces that with 0x2 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero mask keeps hasPendingBindings returning true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only id BR.walletDetailViewModel is accepted. Every other id returns false and leaves
        // state unchanged.
        if (BR.walletDetailViewModel == variableId) {
            setWalletDetailViewModel((com.cynonor.goodfm.viewmodels.WalletDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWalletDetailViewModel(@Nullable com.cynonor.goodfm.viewmodels.WalletDetailViewModel WalletDetailViewModel) {
        // Stores the reference only. It marks nothing dirty and schedules no rebind.
        this.mWalletDetailViewModel = WalletDetailViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every notification is reported as unhandled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Writes no values into any view. Zeroing the mask is the only effect, so
            // hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
