/*
 * Concrete binding for the small-cover layout. It fills the inherited fields from two tagged views
 * and keeps a single dirty flag. With no variables or expressions, a rebind only clears that flag.
 * The constructor maps the views, clears their tags, tags the root and then calls invalidateAll,
 * in that order.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.view.bookstore.StoreTitleView;
import com.cynonor.goodfm.view.common.NRHorizontalRecyclerView;

public class ViewComponentBookSmallCoverBindingImpl extends ViewComponentBookSmallCoverBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts non-zero, so hasPendingBindings is true even before invalidateAll first runs. A value
   * of 0 means nothing is left to bind.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ViewComponentBookSmallCoverBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                @NonNull View[] views) {
    // Asks mapBindings for 2 slots, with no included layouts and no id-only views. Slot 0 becomes
    // title and slot 1 the horizontal recyclerView.
    this(bindingComponent, views, mapBindings(bindingComponent, views, 2, sIncludes, sViewsWithIds));
  }

  private ViewComponentBookSmallCoverBindingImpl(DataBindingComponent bindingComponent, View[] views,
                                                 Object[] bindings) {
    super(bindingComponent, views[0], 0, (NRHorizontalRecyclerView) bindings[1], (StoreTitleView) bindings[0]
        );
    // Clears the tags that were used to locate these views, once the views are kept in fields.
    this.recyclerView.setTag(null);
    this.title.setTag(null);
    setRootTag(views);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag ever set. It is written under the instance lock so every reader
        // sees a consistent value.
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
      // Returns true for every id without storing anything.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate, so executing only marks the binding clean, after
        // which hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
}
