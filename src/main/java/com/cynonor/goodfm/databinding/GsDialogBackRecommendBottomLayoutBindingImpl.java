/*
 * Implements the back-recommend dialog binding by mapping eleven views into an array and handing
 * ten of them to the parent constructor. It keeps the root ConstraintLayout, the array's first
 * slot, in its own field. There are no variables or observed fields, so a rebind only clears the
 * dirty flag and never touches a view.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class GsDialogBackRecommendBottomLayoutBindingImpl extends GsDialogBackRecommendBottomLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id's value is its array slot; for example, R.id.discreteScrollView is put at 4 and
    // arrives as bindings[4], cast to DiscreteScrollView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewBg, 1);
    sViewsWithIds.put(R.id.img_close, 2);
    sViewsWithIds.put(R.id.container_bottom, 3);
    sViewsWithIds.put(R.id.discreteScrollView, 4);
    sViewsWithIds.put(R.id.view_width, 5);
    sViewsWithIds.put(R.id.book_name, 6);
    sViewsWithIds.put(R.id.label_flow, 7);
    sViewsWithIds.put(R.id.book_intro, 8);
    sViewsWithIds.put(R.id.ll_Play, 9);
    sViewsWithIds.put(R.id.view_click, 10);
  }
  /**
   * All bits start set, so hasPendingBindings is true from construction until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public GsDialogBackRecommendBottomLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 11 is the root slot plus the ten table entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private GsDialogBackRecommendBottomLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.cynonor.shorts.view.discretescrollview.DiscreteScrollView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (com.cynonor.goodfm.view.common.TipFlowLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[9]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[5]
        );
    // The root, bindings[0], has no id entry and no parent field, so it is held here.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit, 0x1, because there is no variable whose changes need their own flag.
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
    // Reports success for any variable id even though nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The observed-field count passed to the parent is 0, so no change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // After this, hasPendingBindings returns false until invalidateAll marks the binding dirty
        // again.
        mDirtyFlags = 0;
    }
  }
}
