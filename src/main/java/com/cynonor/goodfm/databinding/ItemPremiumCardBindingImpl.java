/*
 * Builds the item_premium_card binding by finding the layout's views and passing them to
 * ItemPremiumCardBinding. The public constructor runs mapBindings over the root with 11 slots. The
 * private constructor then casts each slot to its view type. The layout binds no variables, so the
 * cycle of invalidateAll, requestRebind and executeBindings only sets and clears mDirtyFlags and
 * never touches a view.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ItemPremiumCardBindingImpl extends ItemPremiumCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to a slot in the bindings array, with slot 0 left for the root; for
    // example R.id.ivRightBar maps to slot 10, which the constructor casts to ImageView for
    // ivRightBar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.premium_card_value, 1);
    sViewsWithIds.put(R.id.premium_card_coins, 2);
    sViewsWithIds.put(R.id.premium_card_bonus, 3);
    sViewsWithIds.put(R.id.premium_card_extra, 4);
    sViewsWithIds.put(R.id.symbol, 5);
    sViewsWithIds.put(R.id.premium_card_price, 6);
    sViewsWithIds.put(R.id.timeUnit, 7);
    sViewsWithIds.put(R.id.rl_premium_card_mark, 8);
    sViewsWithIds.put(R.id.premium_card_mark, 9);
    sViewsWithIds.put(R.id.ivRightBar, 10);
  }

  /**
   * -1L has every bit set, so a new binding reports pending work until executeBindings first
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public ItemPremiumCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the root slot plus the ten ids above, so it must stay above the highest slot number in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemPremiumCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order; the root in slot 0 becomes
    // premiumCardRoot, and the field count is 0 because nothing is observed.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the tag the root carried in the inflated layout, now that mapBindings has found it.
    this.premiumCardRoot.setTag(null);
    // Stores this binding on the root so it can later be looked up from the view.
    setRootTag(root);
    // Marks the binding dirty and schedules its first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value counts as pending in hasPendingBindings; 1 is the only flag this
        // class sets.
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
    // There are no variables, so any id is reported as accepted and nothing is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false requests no rebind, since the layout observes no fields.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears the pending state; no view needs updating.
      mDirtyFlags = 0;
    }
  }
}
