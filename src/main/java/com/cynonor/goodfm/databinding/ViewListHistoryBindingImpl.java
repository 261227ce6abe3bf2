/*
 * Implements the view_list_history binding for a layout inflated as an array of root views. The
 * roots are mapped into a 13-slot array, each slot is cast into a parent field, and the first root
 * becomes the binding's root. No model is bound, so the dirty mask only records the initial
 * invalidation that executeBindings clears.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewListHistoryBindingImpl extends ViewListHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every view is found through its binding tag, not by id.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  public ViewListHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // 13 slots, one per field; the casts below decide which slot feeds which field, for example
    // slot 0 is the checkbox and slot 12 is tvStatus.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
  }
  private ViewListHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // roots[0] becomes the root returned by getRoot().
    super(bindingComponent, roots[0], 0
        , (com.cynonor.goodfm.view.common.BookImageView) bindings[5]
        , (android.widget.CheckBox) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (com.cynonor.goodfm.view.common.NRProgressBar) bindings[11]
        , (com.cynonor.goodfm.view.common.TipFlowLayout) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[8]
        );
    // Every mapped view was found by its binding tag, so each tag is cleared after mapping.
    this.bookCover.setTag(null);
    this.checkbox.setTag(null);
    this.imgDel.setTag(null);
    this.imgDownload.setTag(null);
    this.imgMenu.setTag(null);
    this.markFree.setTag(null);
    this.markRecommend.setTag(null);
    this.progress.setTag(null);
    this.tipFlowLayout.setTag(null);
    this.tvDownloadState.setTag(null);
    this.tvH2Title.setTag(null);
    this.tvStatus.setTag(null);
    this.tvTitle.setTag(null);
    // Tags each root with this binding so a later lookup from any of them finds it.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag 0x1 keeps hasPendingBindings true until the first pass.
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
    // Nothing is observed, so no field change requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view gets a value here, so a pass only resets the mask.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
