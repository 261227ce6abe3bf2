/*
 * Concrete binding for the rank layout. It maps two tagged views into the inherited fields and
 * tracks one dirty flag. There are no variables or expressions, so a rebind does nothing except
 * clear the flag. The constructor maps the views, clears their tags, tags the root and then calls
 * invalidateAll, in that order.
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

public class ViewComponentBookRankBindingImpl extends ViewComponentBookRankBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts non-zero, so the binding counts as pending before invalidateAll first runs. A value of
   * 0 means nothing is pending.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ViewComponentBookRankBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View[] views) {
    // Asks for 2 slots, with no included layouts and no id-only views. Slot 0 becomes title and
    // slot 1 becomes the horizontal recyclerView.
    this(bindingComponent, views, mapBindings(bindingComponent, views, 2, sIncludes, sViewsWithIds));
  }

  private ViewComponentBookRankBindingImpl(DataBindingComponent bindingComponent, View[] views,
                                           Object[] bindings) {
    super(bindingComponent, views[0], 0, (NRHorizontalRecyclerView) bindings[1], (StoreTitleView) bindings[0]
        );
    // The tags that were used to find the views are cleared once the views are in fields.
    this.recyclerView.setTag(null);
    this.title.setTag(null);
    setRootTag(views);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is ever set. Each access sits under the instance lock so the dirty state
        // reads consistently.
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
      // Returns true for any id and keeps nothing.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // There is no value to apply, so executing only resets the flag to clean.
        mDirtyFlags = 0;
    }
  }
}
