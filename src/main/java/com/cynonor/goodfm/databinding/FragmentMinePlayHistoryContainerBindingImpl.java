/*
 * Concrete binding for the play history container layout. A static id table assigns slots 1 to 5
 * to the named child views, and mapBindings fills a 6-slot array whose slot 0 is a LinearLayout
 * root kept privately. A single dirty-flag long records pending work: it is set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings under a lock on this object. Setting
 * the model stores it and nothing else.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.NRViewpager;
import com.cynonor.goodfm.view.shelf.HistoryManagerBottomView;
import com.cynonor.goodfm.viewmodels.PlayHistoryContainerModel;
import com.cynonor.shorts.ui.home.profile.view.GSPlayBackTopView;
import com.cynonor.shorts.ui.home.wallet.view.ExpenseTitleLayout;

public class FragmentMinePlayHistoryContainerBindingImpl extends FragmentMinePlayHistoryContainerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids get slots 1 to 5 in this order, and the constructor's casts below depend on these
    // numbers.
    sViewsWithIds.put(R.id.topView, 1);
    sViewsWithIds.put(R.id.mExpenseTitleLayout, 2);
    sViewsWithIds.put(R.id.viewBottomLine2, 3);
    sViewsWithIds.put(R.id.mViewPager, 4);
    sViewsWithIds.put(R.id.historyManagerBottomView, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentMinePlayHistoryContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: slot 0 for the root plus the five ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentMinePlayHistoryContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The super arguments follow the parent's parameter order, not slot order. For example,
    // historyManagerBottomView comes first but reads slot 5, and topView reads slot 1.
    super(bindingComponent, root, 0
        , (HistoryManagerBottomView) bindings[5]
        , (ExpenseTitleLayout) bindings[2]
        , (NRViewpager) bindings[4]
        , (GSPlayBackTopView) bindings[1]
        , (View) bindings[3]
        );
    // Slot 0 is the root view, assumed to be a LinearLayout; the cast fails if the layout's root
    // changes type.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties this binding to root after clearing the root view's own tag.
    setRootTag(root);
    // Must follow the field assignments, because the scheduled rebind may run once the constructor
    // returns.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single flag 0x2, overwriting previous bits, then schedules a rebind.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the initial all-ones, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id BR.minePlayHistoryContainerModel is accepted. Other ids return false and
    // leave the model unchanged.
    if (BR.minePlayHistoryContainerModel == variableId) {
      setMinePlayHistoryContainerModel((PlayHistoryContainerModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setMinePlayHistoryContainerModel(@Nullable PlayHistoryContainerModel minePlayHistoryContainerModel) {
    // Stores the model without flagging a rebind, so views keep their current state.
    this.mMinePlayHistoryContainerModel = minePlayHistoryContainerModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 no observable is watched, so there is never a change to
    // report.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all the rebind does.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
