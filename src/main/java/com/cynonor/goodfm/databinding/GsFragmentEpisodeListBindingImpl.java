/*
 * Concrete binding for the episode list fragment that maps its root and recycler view and routes
 * the one bindable variable. setVariable recognizes only the BR id for the episode list view model
 * and stores the value through the typed setter. The layout contains no expressions, so
 * executeBindings just clears the dirty flags, and no view reads the stored model.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class GsFragmentEpisodeListBindingImpl extends GsFragmentEpisodeListBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // One id plus the root gives the two slots requested from mapBindings below.
    sViewsWithIds.put(R.id.recyclerView, 1);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public GsFragmentEpisodeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private GsFragmentEpisodeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The recycler view comes from slot 1; slot 0 is taken as the ConstraintLayout root.
    super(bindingComponent, root, 0
        , (com.cynonor.shorts.view.common.GRRecyclerView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is kept for the view model variable, so the invalidate-all bit is 0x2.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the view model id is accepted; any other id returns false, telling the caller this
    // layout has no such variable.
    if (BR.episodeListViewModel == variableId) {
      setEpisodeListViewModel((com.cynonor.shorts.viewmodels.GSEpisodeListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setEpisodeListViewModel(@Nullable com.cynonor.shorts.viewmodels.GSEpisodeListViewModel EpisodeListViewModel) {
    // Stores the reference only. No dirty bit is set and no rebind is requested, so the getter
    // sees the new value at once and no view changes.
    this.mEpisodeListViewModel = EpisodeListViewModel;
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
