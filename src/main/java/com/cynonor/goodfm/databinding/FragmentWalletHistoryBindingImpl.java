/*
 * Concrete binding for fragment_wallet_history. The constructor maps the inflated tree into a
 * 6-slot array, passes the five id-mapped views to the base class and keeps the FrameLayout at
 * slot 0 as the root. A synchronized dirty-flag word records pending work. invalidateAll sets it
 * and requests a rebind, and executeBindings clears it without updating any view.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class FragmentWalletHistoryBindingImpl extends FragmentWalletHistoryBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so the five id-mapped views take slots 1 to 5; R.id.refresh_layout, for
    // example, resolves to bindings[3].
    sViewsWithIds.put(R.id.titleCommonView, 1);
    sViewsWithIds.put(R.id.statusView, 2);
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.tvGetMoreBonus, 5);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public FragmentWalletHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root plus the five views registered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentWalletHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's field order, so recyclerView comes from bindings[4]
    // while titleCommonView comes from bindings[1].
    super(bindingComponent, root, 0
        , (com.cynonor.goodfm.view.common.NRRecyclerView) bindings[4]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        , (com.cynonor.goodfm.view.common.StatusView) bindings[2]
        , (com.cynonor.goodfm.view.TitleCommonView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's tag, and setRootTag then ties the root to this binding; invalidateAll runs
    // last, once every field is set.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks the binding fully dirty before requestRebind schedules executeBindings.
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
    // Only variable id BR.historyVieModel maps to the history view model. Other ids return false
    // untouched.
    if (BR.historyVieModel == variableId) {
      setHistoryVieModel((com.cynonor.goodfm.viewmodels.HistoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHistoryVieModel(@Nullable com.cynonor.goodfm.viewmodels.HistoryViewModel HistoryVieModel) {
    // Only the reference is stored; no dirty bit or rebind follows.
    this.mHistoryVieModel = HistoryVieModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so this always reports no change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No binding expressions exist, so only the flags are reset here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
