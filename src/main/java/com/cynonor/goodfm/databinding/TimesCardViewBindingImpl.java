/*
 * Fills the times_card_view binding by locating its four views once, then tracks a single dirty
 * bit for pending rebinds. The layout has no variables or observed fields, so a rebind only clears
 * that bit and writes nothing to the views.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class TimesCardViewBindingImpl extends TimesCardViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only tvPrice is looked up by id, into slot 3. Slots 0 to 2 are filled from the binding tags
    // that the constructor clears afterwards.
    sViewsWithIds.put(R.id.tvPrice, 3);
  }

  public TimesCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
    // The 4 is the slot count, one per view, and must exceed every index used below.
    this(bindingComponent, views, mapBindings(bindingComponent, views, 4, sIncludes, sViewsWithIds));
  }
  private TimesCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
    super(bindingComponent, views[0], 0
        , (com.cynonor.goodfm.view.CountDownTimeTimesCardView) bindings[1]
        , (com.lihang.ShadowLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.countDownTime.setTag(null);
    this.shadowPrice.setTag(null);
    this.tvDesc.setTag(null);
    setRootTag(views);
    // Sets the dirty bit and schedules the first rebind, so hasPendingBindings reports true until
    // executeBindings runs.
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
      // Clearing the bit under the lock is the whole rebind, after which hasPendingBindings
      // returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
