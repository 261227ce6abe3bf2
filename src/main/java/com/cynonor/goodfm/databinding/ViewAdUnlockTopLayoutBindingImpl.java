/*
 * Builds the unlock top layout binding by collecting its seven views into slots in one pass, then
 * keeps a dirty bit for pending rebinds. No variables or observed fields exist here, so rebinding
 * only clears the bit.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ViewAdUnlockTopLayoutBindingImpl extends ViewAdUnlockTopLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Five views are found by id into slots 2 to 6. Slots 0 and 1, holding unlockView and imgLeft,
    // are filled from binding tags instead.
    sViewsWithIds.put(R.id.containerView, 2);
    sViewsWithIds.put(R.id.tv_ad_title, 3);
    sViewsWithIds.put(R.id.tv_ad_sub_title, 4);
    sViewsWithIds.put(R.id.tv_ad_sub_title_count, 5);
    sViewsWithIds.put(R.id.img_arrow, 6);
  }

  public ViewAdUnlockTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
    // The slot count 7 is the highest index, 6, plus one, and it must exceed every index put in
    // the id map or used by a tag.
    this(bindingComponent, views, mapBindings(bindingComponent, views, 7, sIncludes, sViewsWithIds));
  }
  private ViewAdUnlockTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
    // Slot order differs from parameter order, so each cast must match the slot that holds its
    // view. For example, containerView comes from slot 2 and unlockView from slot 0.
    super(bindingComponent, views[0], 0
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Clears the binding tags of the two views located by tag, once they are stored.
    this.imgLeft.setTag(null);
    this.unlockView.setTag(null);
    setRootTag(views);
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
