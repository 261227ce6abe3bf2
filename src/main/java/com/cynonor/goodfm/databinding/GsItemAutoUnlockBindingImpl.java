/*
 * Builds the auto-unlock item binding from an array of root views. mapBindings fills a five-slot
 * array, where slot 0 is the LinearLayout root and slots 1 to 4 come from the id table. The
 * constructor marks the binding dirty and schedules a rebind, and executeBindings then clears the
 * flag without writing to any view.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class GsItemAutoUnlockBindingImpl extends GsItemAutoUnlockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bookImage, 1);
    sViewsWithIds.put(R.id.bookName, 2);
    sViewsWithIds.put(R.id.author, 3);
    sViewsWithIds.put(R.id.switch_auto_lock, 4);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public GsItemAutoUnlockBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
  }
  private GsItemAutoUnlockBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // roots[0] becomes the binding root, while setRootTag(roots) below tags every root in the
    // array.
    super(bindingComponent, roots[0], 0
        , (android.widget.TextView) bindings[3]
        , (com.cynonor.goodfm.view.common.BookImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Switch) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single pending bit, 0x1, written fresh on every call.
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
    // Accepts any id and stores nothing, so the passed value is dropped.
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
      // Clears the pending bit. No view is updated, so hasPendingBindings turns false after the
      // first frame.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
