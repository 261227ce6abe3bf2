/*
 * Concrete binding for the recommend-like layout. It maps three tagged views into the inherited
 * fields and tracks one dirty flag. No variables or expressions exist, so binding only clears that
 * flag. The constructor maps the views, clears their tags, tags the root and then calls
 * invalidateAll, in that order.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.view.bookstore.StoreBookListItemView;
import com.cynonor.goodfm.view.bookstore.StoreTitleView;

public class ViewComponentBookRecommendLikeBindingImpl extends ViewComponentBookRecommendLikeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Non-zero at creation, so pending bindings show before the constructor's invalidateAll. A value
   * of 0 means clean.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ViewComponentBookRecommendLikeBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                   @NonNull View[] views) {
    // Requests 3 slots, with no includes and no id-only views. Slot 0 becomes title, slot 1
    // recyclerView and slot 2 storeBookListView, so the slot order must match the casts below.
    this(bindingComponent, views, mapBindings(bindingComponent, views, 3, sIncludes, sViewsWithIds));
  }

  private ViewComponentBookRecommendLikeBindingImpl(DataBindingComponent bindingComponent, View[] views,
                                                    Object[] bindings) {
    super(bindingComponent, views[0], 0, (RecyclerView) bindings[1], (StoreBookListItemView) bindings[2]
        , (StoreTitleView) bindings[0]);
    // Each of the three views loses the tag that was used to find it, now that it is held in a
    // field.
    this.recyclerView.setTag(null);
    this.storeBookListView.setTag(null);
    this.title.setTag(null);
    setRootTag(views);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used. The lock keeps invalidateAll, hasPendingBindings and
        // executeBindings agreeing on the value.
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
      // Any id is accepted and the value is not kept.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so this just clears the flag and ends the pending state.
        mDirtyFlags = 0;
    }
  }
}
