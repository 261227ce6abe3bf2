/*
 * Concrete binding for fragment_wallet_detail. The constructor turns the inflated tree into a
 * 15-slot array, hands the fourteen id-mapped views to the base class in its parameter order and
 * keeps the NestedScrollView at slot 0 as the root. A single dirty-flag word, guarded by
 * synchronized blocks, tracks pending rebinds. It is set by invalidateAll and cleared by
 * executeBindings, which updates no view.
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

public class FragmentWalletDetailBindingImpl extends FragmentWalletDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so the fourteen id-mapped views take slots 1 to 14; for example,
    // R.id.clBonusLayout maps to slot 6.
    sViewsWithIds.put(R.id.clRoot, 1);
    sViewsWithIds.put(R.id.titleCommonView, 2);
    sViewsWithIds.put(R.id.clCoinsLayout, 3);
    sViewsWithIds.put(R.id.tvLabelCoins, 4);
    sViewsWithIds.put(R.id.tvCoins, 5);
    sViewsWithIds.put(R.id.clBonusLayout, 6);
    sViewsWithIds.put(R.id.tvLabelBonus, 7);
    sViewsWithIds.put(R.id.tvBonus, 8);
    sViewsWithIds.put(R.id.tvTopUp, 9);
    sViewsWithIds.put(R.id.tvRechargeHistory, 10);
    sViewsWithIds.put(R.id.tvChapterUnlocked, 11);
    sViewsWithIds.put(R.id.tvBonusReceived, 12);
    sViewsWithIds.put(R.id.wallet_auto_play, 13);
    sViewsWithIds.put(R.id.switch_auto_lock, 14);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public FragmentWalletDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 slots: the root plus the fourteen views registered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentWalletDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's alphabetical order, so slot indices jump:
    // clBonusLayout comes from bindings[6], clCoinsLayout from bindings[3] and clRoot from
    // bindings[1], matching the id map above.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.Switch) bindings[14]
        , (com.cynonor.goodfm.view.TitleCommonView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the root's tag before setRootTag links the root to this binding; invalidateAll runs
    // after every field is assigned.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks everything dirty; requestRebind then schedules executeBindings.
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
    // Only variable id BR.walletDetailViewModel maps to the wallet view model. Any other id returns
    // false.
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
    // Stores the reference only; no dirty bit or rebind follows, so the views never read it.
    this.mWalletDetailViewModel = WalletDetailViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, because the local field count is 0.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no binding expressions, this pass just clears the flags so hasPendingBindings turns
      // false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
