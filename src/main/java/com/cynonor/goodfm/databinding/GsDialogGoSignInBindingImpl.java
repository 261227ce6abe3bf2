/*
 * Concrete binding for the sign-in prompt dialog. It finds the eight tagged views once, passes
 * them up to the abstract class and runs a bind cycle that only does bookkeeping. The layout has
 * no variables or expressions, so the dirty flag only records that a rebind was requested, and
 * executeBindings clears it without touching any view. Construction follows a fixed order: views
 * are mapped, the root tag is replaced by the binding, and then invalidateAll schedules the first
 * pass.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class GsDialogGoSignInBindingImpl extends GsDialogGoSignInBinding {

  /**
   * No included layouts, so mapBindings has nothing to inflate or bind separately.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
    // cl_center gets 1 and tv_btn gets 8.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cl_center, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.iv_panel, 3);
    sViewsWithIds.put(R.id.tv_congratulations, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.cl_btn, 6);
    sViewsWithIds.put(R.id.iv_btn, 7);
    sViewsWithIds.put(R.id.tv_btn, 8);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public GsDialogGoSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root plus the eight ids registered above. mapBindings walks the root's tree
    // once and stores each matched view in its slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private GsDialogGoSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the abstract class's field order, not slot order. For example, clBtn comes
    // from slot 6 because cl_btn was registered as 6.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag before setRootTag stores this binding on the root, where
    // DataBindingUtil can later find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag this layout has, and it marks a full rebind.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for a later frame instead of running it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction or any invalidateAll until executeBindings has cleared the
      // flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables to assign, and any id is reported as set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change can trigger a rebind.
    return false;
  }



  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting the flags is the whole pass; no view receives a value here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
