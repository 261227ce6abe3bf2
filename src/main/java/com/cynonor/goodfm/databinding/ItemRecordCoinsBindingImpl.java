/*
 * Builds the item_record_coins binding from a View array. mapBindings fills 6 slots, the root
 * ConstraintLayout in slot 0 and the five TextView ids in slots 1 to 5, and the private
 * constructor casts them into the superclass fields. The root is kept in mboundView0. With no
 * variables bound, mDirtyFlags only tracks whether a rebind is pending.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ItemRecordCoinsBindingImpl extends ItemRecordCoinsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots 1 to 5; for example R.id.tv_expierd maps to slot 4, passed as the third
    // constructor argument and so stored in tvExpierd.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.checkIn, 1);
    sViewsWithIds.put(R.id.tvRemain, 2);
    sViewsWithIds.put(R.id.tv_record_time, 3);
    sViewsWithIds.put(R.id.tv_expierd, 4);
    sViewsWithIds.put(R.id.tvBonusDesc, 5);
  }
  /**
   * The root from slot 0, held only so that its tag can be cleared.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Every bit set marks a new binding as pending until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public ItemRecordCoinsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] root) {
    // 6 is the root slot plus five id slots, so it must stay above the highest slot number in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemRecordCoinsBindingImpl(DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    // root[0] serves as the binding root; casts follow superclass parameter order.
    super(bindingComponent, root[0], 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag now that mapBindings has located it.
    this.mboundView0.setTag(null);
    // Stores this binding on the root views for later lookup.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 is the only flag used; requestRebind then schedules executeBindings.
        mDirtyFlags = 0x1L;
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
    // No variables, so every id is reported as accepted and nothing is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing to 0 ends the pending state; no view is updated.
      mDirtyFlags = 0;
    }
  }
}
