/*
 * Fills ItemWaitUnlockRecomendBinding from a ten-slot array built by mapBindings over the layout's
 * roots. Only slots 8 and 9 come from the ids in sViewsWithIds. The private constructor casts all
 * slots into superclass fields, keeps slot 1 in a private ImageView and clears tags on slots 0 to
 * 7. One dirty flag drives rebinding, set by invalidateAll and cleared by executeBindings, since
 * no variables are bound.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class ItemWaitUnlockRecomendBindingImpl extends ItemWaitUnlockRecomendBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  // views
  @NonNull
  private final android.widget.ImageView boundImage;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tvWaitGet, 8);
    sViewsWithIds.put(R.id.ivWaitYes, 9);
  }

  public ItemWaitUnlockRecomendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // 10 covers slots 0 to 9, the highest being ivWaitYes at 9.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
  }
  private ItemWaitUnlockRecomendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Order follows the superclass constructor: image comes from slot 0, bookName from slot 2 and
    // superBtn from slot 7.
    super(bindingComponent, roots[0], 0
        , (android.widget.TextView) bindings[2]
        , (com.cynonor.goodfm.view.common.BookImageView) bindings[0]
        , (android.widget.ImageView) bindings[9]
        , (com.cynonor.goodfm.view.SuperRelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        );
    // Tags are cleared only on slots 0 to 7; tvWaitGet and ivWaitYes, found by id, keep theirs.
    this.bookName.setTag(null);
    this.image.setTag(null);
    // Slot 1 has no public field, so this ImageView is held only here.
    this.boundImage = (android.widget.ImageView) bindings[1];
    this.boundImage.setTag(null);
    this.superBtn.setTag(null);
    this.tvAuthor.setTag(null);
    this.tvChapterCount.setTag(null);
    this.tvIntro.setTag(null);
    this.tvTimeCount.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
