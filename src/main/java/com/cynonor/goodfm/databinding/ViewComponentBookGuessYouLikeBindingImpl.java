/*
 * Concrete binding for the guess-you-like layout. It maps the two tagged views into the inherited
 * fields and tracks one dirty flag. The layout has no variables or expressions, so a rebind only
 * clears that flag. The constructor maps the views, clears their tags, tags the root and then
 * calls invalidateAll, in that order.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.view.bookstore.StoreTitleView;
import com.cynonor.goodfm.view.common.NRRecyclerView;

public class ViewComponentBookGuessYouLikeBindingImpl extends ViewComponentBookGuessYouLikeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts non-zero, so hasPendingBindings reports true even before the constructor's
   * invalidateAll runs. A value of 0 means nothing is left to bind.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ViewComponentBookGuessYouLikeBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                  @NonNull View[] views) {
    // Asks mapBindings for 2 slots, with no included layouts and no views found only by id. Slot 0
    // becomes title and slot 1 becomes recyclerView in the private constructor.
    this(bindingComponent, views, mapBindings(bindingComponent, views, 2, sIncludes, sViewsWithIds));
  }

  private ViewComponentBookGuessYouLikeBindingImpl(DataBindingComponent bindingComponent, View[] views,
                                                   Object[] bindings) {
    super(bindingComponent, views[0], 0, (NRRecyclerView) bindings[1], (StoreTitleView) bindings[0]
        );
    // Clears the tags that were used to find these views, now that the views are held in fields.
    this.recyclerView.setTag(null);
    this.title.setTag(null);
    setRootTag(views);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is ever set, because the layout binds no values. Reading and writing
        // mDirtyFlags under the lock keeps these three methods consistent with each other.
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
      // Accepts any variable id and stores nothing, because no variable is read anywhere in this
      // class.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // There are no expressions to apply, so executing only marks the binding clean, after
        // which hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
}
