/*
 * Concrete binding for the expired-membership dialog. It locates the five tagged views and the
 * LinearLayout root once and hands them to the abstract class. The layout has no variables or
 * expressions, so the bind cycle only sets and clears a single dirty bit. As a result,
 * hasPendingBindings is true only between an invalidation and the next executeBindings.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class GsDialogVipExpiredBindingImpl extends GsDialogVipExpiredBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers start at 1 because mapBindings puts the root in slot 0, so img_close is 1 and
    // tv_cancel is 5.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.img_close, 1);
    sViewsWithIds.put(R.id.tv_des, 2);
    sViewsWithIds.put(R.id.tv_des2, 3);
    sViewsWithIds.put(R.id.tv_continue_vip, 4);
    sViewsWithIds.put(R.id.tv_cancel, 5);
  }
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public GsDialogVipExpiredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private GsDialogVipExpiredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // tvCancel comes from slot 5 and tvDes from slot 2, matching the ids registered above rather
    // than the argument order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The root here is a LinearLayout. Its layout tag is cleared before setRootTag stores the
    // binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single flag and means everything must be rebound.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so change callbacks never request a rebind.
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
