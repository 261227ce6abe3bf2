/*
 * Implements the continue-watching bar binding by mapping ten views into an array and passing them
 * to the parent constructor. Index 0 holds the root ConstraintLayout, and indexes 1 to 9 hold the
 * views with ids. With no variables and no observed fields, a rebind only clears the dirty flag,
 * so the views keep what the caller sets on them directly.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class GsBottomContinueVideoViewBindingImpl extends GsBottomContinueVideoViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id's value is its array slot; for example, R.id.viewProgressContinue is put at 9 and
    // arrives as bindings[9], cast to ContinueProgressBar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivCoverContinue, 1);
    sViewsWithIds.put(R.id.ivCloseContinue, 2);
    sViewsWithIds.put(R.id.viewContinueBg, 3);
    sViewsWithIds.put(R.id.tvContinue, 4);
    sViewsWithIds.put(R.id.ivContinuePlay, 5);
    sViewsWithIds.put(R.id.tvNameContinue, 6);
    sViewsWithIds.put(R.id.tvChapterCurr, 7);
    sViewsWithIds.put(R.id.tvChapterAll, 8);
    sViewsWithIds.put(R.id.viewProgressContinue, 9);
  }
  /**
   * Starts with every bit set, so a rebind counts as pending from the start.
   */
  private long mDirtyFlags = -1L;

  public GsBottomContinueVideoViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 10 is the root slot plus the nine table entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private GsBottomContinueVideoViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (com.cynonor.goodfm.view.common.BookImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[3]
        , (com.cynonor.goodfm.view.common.ContinueProgressBar) bindings[9]
        );
    // reBook is bindings[0], the root, which has no id entry; the runtime reads it by position.
    this.reBook.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses a single dirty bit, 0x1, because this layout has no variables to track separately.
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
    // Returns true for every variable id, although nothing is stored and no rebind is scheduled.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (the count passed to the parent is 0), so this always returns false.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole rebind, and hasPendingBindings then returns false.
        mDirtyFlags = 0;
    }
  }
}
