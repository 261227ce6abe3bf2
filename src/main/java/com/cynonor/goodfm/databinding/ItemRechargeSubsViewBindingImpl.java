/*
 * Builds the item_recharge_subs_view binding from an array of root views. With no id map,
 * mapBindings fills its three slots from the binding tags in the layout alone. The private
 * constructor hands slot 1 to ivSubs, slot 2 to tvSubs and slot 0 to tvSubsTitle, and root[0]
 * becomes the binding root. No variables are bound, so mDirtyFlags only records whether a rebind
 * is pending.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRechargeSubsViewBindingImpl extends ItemRechargeSubsViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null means views are found only by their binding tags, not by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ItemRechargeSubsViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] root) {
    // 3 slots cover exactly the three tagged views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemRechargeSubsViewBindingImpl(DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    super(bindingComponent, root[0], 0
        , (com.cynonor.goodfm.view.common.RoundRectImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[0]
        );
    // Clears the binding tags that mapBindings used, once each view has been found.
    this.ivSubs.setTag(null);
    this.tvSubs.setTag(null);
    this.tvSubsTitle.setTag(null);
    // The array form stores this binding on every root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 is the only flag used; invalidateAll then schedules executeBindings through
        // requestRebind.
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
    // With no variables, every id is reported as accepted and nothing is kept.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting to 0 makes hasPendingBindings false; there is no view work to do.
      mDirtyFlags = 0;
    }
  }
}
