/*
 * Fills LayoutHomeAppbarBinding from the layout's roots. mapBindings builds an eight-slot array
 * where slot 0 is the CollapsingToolbarLayout and slots 1 to 7 come from sViewsWithIds. The
 * private constructor casts them into the superclass fields. Rebinding only sets and clears one
 * dirty flag, since no variables or observable fields exist.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class LayoutHomeAppbarBindingImpl extends LayoutHomeAppbarBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layout_custom, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.layout_right, 3);
    sViewsWithIds.put(R.id.img_search, 4);
    sViewsWithIds.put(R.id.sign_in_tv, 5);
    sViewsWithIds.put(R.id.sign_tag, 6);
    sViewsWithIds.put(R.id.view_line, 7);
  }

  public LayoutHomeAppbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // 8 is slot 0 plus the seven ids, view_line being the highest at 7.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
  }
  private LayoutHomeAppbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // roots[0] becomes the binding root; arguments follow the superclass order, so tvTitle from
    // slot 2 comes after the sign-in texts from slots 5 and 6.
    super(bindingComponent, roots[0], 0
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[7]
        );
    // Only slot 0 has its tag cleared; views found by id keep theirs.
    this.ctlTitle.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1L is the only bit used; any nonzero value keeps hasPendingBindings true until
      // executeBindings clears it.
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
