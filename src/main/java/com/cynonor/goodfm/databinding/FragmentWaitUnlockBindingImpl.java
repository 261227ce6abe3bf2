/*
 * Concrete binding for fragment_wait_unlock. The constructor maps the inflated views into an array
 * by index, hands the RecyclerView at index 1 to the base class and keeps the FrameLayout at index
 * 0 as the root. One dirty-flag word, read and written only inside synchronized blocks, records
 * whether a rebind is pending. invalidateAll sets that flag and requests a rebind, and
 * executeBindings clears it without touching any view.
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

public class FragmentWaitUnlockBindingImpl extends FragmentWaitUnlockBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so
    // R.id.unlockRecycler takes slot 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.unlockRecycler, 1);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public FragmentWaitUnlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's view tree and fills an array of 2 slots: the root plus the one
    // id-mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentWaitUnlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's tag, then setRootTag links the root to this binding; invalidateAll runs
    // last, so the first rebind is requested only after every field is assigned.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks the whole binding dirty; requestRebind then schedules executeBindings.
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
    // Only variable id BR.waitUnlockListViewModel maps to the view model. Other ids change nothing
    // and return false.
    if (BR.waitUnlockListViewModel == variableId) {
      setWaitUnlockListViewModel((com.cynonor.goodfm.viewmodels.WaitUnlockListViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setWaitUnlockListViewModel(@Nullable com.cynonor.goodfm.viewmodels.WaitUnlockListViewModel WaitUnlockListViewModel) {
    // Only stores the reference: no dirty bit is raised and no rebind is requested, so no view
    // reads the new value.
    this.mWaitUnlockListViewModel = WaitUnlockListViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 no observable fields are registered, so there is never a
    // change to handle.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no binding expressions, so this pass only resets the flags, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
