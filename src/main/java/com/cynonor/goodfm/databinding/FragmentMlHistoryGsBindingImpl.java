/*
 * Concrete binding for fragment_ml_history_gs. Its static table places four child ids in slots 1
 * to 4, and mapBindings fills a 5-slot array whose slot 0 is the ConstraintLayout root, held
 * privately. The dirty-flag long starts all ones, becomes 0x2 when the constructor calls
 * invalidateAll, and drops to zero in executeBindings. setVariable routes only the view-model id
 * to the setter, which stores it without scheduling work.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.NRRecyclerView;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.shorts.ui.home.profile.view.GSManagerBottomView;
import com.cynonor.shorts.ui.home.profile.viewmodel.GSMLHistoryViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentMlHistoryGsBindingImpl extends FragmentMlHistoryGsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here decide which array element each constructor cast reads; slot 0 is left for
    // the root.
    sViewsWithIds.put(R.id.refresh_layout, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.managerView, 3);
    sViewsWithIds.put(R.id.statusView, 4);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentMlHistoryGsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus four listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentMlHistoryGsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the parent constructor, so the slots appear as 3, 2, 1, 4. For
    // example, refreshLayout reads slot 1 and statusView reads slot 4.
    super(bindingComponent, root, 0
        , (GSManagerBottomView) bindings[3]
        , (NRRecyclerView) bindings[2]
        , (SmartRefreshLayout) bindings[1]
        , (StatusView) bindings[4]
        );
    // Slot 0 must be a ConstraintLayout root, or this cast throws.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers this binding on root after clearing the tag on the root layout view.
    setRootTag(root);
    // Runs last so every field exists before a rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value 0x2 replaces any prior bits; it only needs to be nonzero to mark work pending.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock used when flags are written.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id BR.gsMlHistoryViewModel is accepted. Other ids return false and change
    // nothing.
    if (BR.gsMlHistoryViewModel == variableId) {
      setGsMlHistoryViewModel((GSMLHistoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setGsMlHistoryViewModel(@Nullable GSMLHistoryViewModel gsMlHistoryViewModel) {
    // Stores the view model only; the flags stay as they are and no rebind is requested.
    this.mGsMlHistoryViewModel = gsMlHistoryViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered, so any callback is ignored by returning false.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Zeroing the flags completes the rebind; no view properties are written.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
