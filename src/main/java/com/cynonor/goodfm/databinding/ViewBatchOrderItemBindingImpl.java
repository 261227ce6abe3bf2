/*
 * Creates the batch order item binding by mapping its eight views into slots in one pass, then
 * keeps a dirty bit for pending rebinds. With no variables or observed fields, a rebind only
 * clears that bit.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ViewBatchOrderItemBindingImpl extends ViewBatchOrderItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Seven views are looked up by id into slots 1 to 7. Slot 0, the itemView container, is filled
    // from its binding tag.
    sViewsWithIds.put(R.id.selectedLine, 1);
    sViewsWithIds.put(R.id.iv_selected, 2);
    sViewsWithIds.put(R.id.tvDesc, 3);
    sViewsWithIds.put(R.id.tvDiscountPrice, 4);
    sViewsWithIds.put(R.id.tvOriginPrice, 5);
    sViewsWithIds.put(R.id.tvCoinsOrBonus, 6);
    sViewsWithIds.put(R.id.tvDiscountTip, 7);
  }

  public ViewBatchOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
    // Eight slots, indices 0 to 7, one per view.
    this(bindingComponent, views, mapBindings(bindingComponent, views, 8, sIncludes, sViewsWithIds));
  }
  private ViewBatchOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
    // The casts follow the slot map, not the parameter order: ivSelected reads slot 2 and
    // selectedLine reads slot 1. Editing either table means editing both.
    super(bindingComponent, views[0], 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        );
    // Only itemView was found by tag, so only its tag is cleared.
    this.itemView.setTag(null);
    setRootTag(views);
    // Marks the binding dirty and schedules the first rebind, so hasPendingBindings is true until
    // executeBindings clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
