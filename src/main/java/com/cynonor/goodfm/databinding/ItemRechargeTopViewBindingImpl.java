/*
 * Builds the item_recharge_top_view binding from a View array. mapBindings fills 13 slots, slot 0
 * being the root ConstraintLayout and slots 1 to 12 the ids below, and the private constructor
 * casts them into the superclass fields. The root is held in mboundView0 because the superclass
 * has no field for it. No variables are bound, so mDirtyFlags only marks a pending rebind that
 * executeBindings clears.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ItemRechargeTopViewBindingImpl extends ItemRechargeTopViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots 1 to 12; for example R.id.clOpenVip maps to slot 9, which becomes the first
    // constructor argument and so clOpenVip.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clTab, 1);
    sViewsWithIds.put(R.id.topUpBg, 2);
    sViewsWithIds.put(R.id.ivSelectedLeftBg, 3);
    sViewsWithIds.put(R.id.ivSelectedRightBg, 4);
    sViewsWithIds.put(R.id.tvNormal, 5);
    sViewsWithIds.put(R.id.tvPremium, 6);
    sViewsWithIds.put(R.id.rlPop, 7);
    sViewsWithIds.put(R.id.tvExtraPercent, 8);
    sViewsWithIds.put(R.id.clOpenVip, 9);
    sViewsWithIds.put(R.id.tvExtraDesc, 10);
    sViewsWithIds.put(R.id.tvOpenVip, 11);
    sViewsWithIds.put(R.id.tvTopUp, 12);
  }
  /**
   * The layout's root, from slot 0; it is kept here only so that its tag can be cleared.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings is true before the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ItemRechargeTopViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] root) {
    // 13 is the root slot plus twelve id slots and must exceed the highest slot number above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ItemRechargeTopViewBindingImpl(DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    // root[0] is the binding root, and the casts follow superclass parameter order, not slot
    // order.
    super(bindingComponent, root[0], 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag after mapBindings has used it.
    this.mboundView0.setTag(null);
    // Stores this binding on each view in root so it can be found from them later.
    setRootTag(root);
    // Sets the dirty flag and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value means pending; 1 is the only flag used.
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
    // No variables exist, so any id is accepted without being stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // False requests no rebind; no fields are observed.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag, since no expression updates a view.
      mDirtyFlags = 0;
    }
  }
}
