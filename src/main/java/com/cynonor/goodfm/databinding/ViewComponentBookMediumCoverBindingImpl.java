/*
 * Concrete binding for the medium-cover layout. It fills the inherited fields from two tagged
 * views and keeps a single dirty flag. Because the layout has no variables or expressions, binding
 * only resets that flag. The constructor maps the views, clears their tags, tags the root and then
 * calls invalidateAll, in that order.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.view.common.NRRecyclerView;

public class ViewComponentBookMediumCoverBindingImpl extends ViewComponentBookMediumCoverBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Non-zero from the start, so pending bindings are reported before the constructor finishes. A
   * value of 0 means clean.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ViewComponentBookMediumCoverBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                 @NonNull View[] views) {
    // Requests 2 binding slots, with no includes and no id-only views. Slot 0 is cast to the
    // TextView title and slot 1 to recyclerView.
    this(bindingComponent, views, mapBindings(bindingComponent, views, 2, sIncludes, sViewsWithIds));
  }

  private ViewComponentBookMediumCoverBindingImpl(DataBindingComponent bindingComponent, View[] views,
                                                  Object[] bindings) {
    super(bindingComponent, views[0], 0, (NRRecyclerView) bindings[1], (TextView) bindings[0]
        );
    // These tags were only needed to locate the views and are cleared once the views are stored.
    this.recyclerView.setTag(null);
    this.title.setTag(null);
    setRootTag(views);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag used. Changes happen under the instance lock so
        // hasPendingBindings and executeBindings see the same value.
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
      // Reports success for every id without storing the value.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so running the bindings just clears the flag, which ends the pending
        // state.
        mDirtyFlags = 0;
    }
  }
}
