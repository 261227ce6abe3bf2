/*
 * Implements the video-player binding by collecting twelve views into one array and passing them
 * to the parent's constructor. The array holds the root ConstraintLayout at index 0 and eleven
 * id'd views at indexes 1 to 11. Its only variable, the video-player view model, is stored when
 * set, but nothing reads it here: executeBindings only clears the dirty flags, so no view is ever
 * updated from the model. A dirty-flag word guarded by the instance lock records whether a rebind
 * is still pending.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class GsActivityVideoPlayerBindingImpl extends GsActivityVideoPlayerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each view id maps to its slot in the bindings array, and the constructor must read the same
    // slot. For example, R.id.viewPager is put at 2 and arrives as bindings[2], cast to
    // ViewPager2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.parentLayout, 1);
    sViewsWithIds.put(R.id.viewPager, 2);
    sViewsWithIds.put(R.id.statusView, 3);
    sViewsWithIds.put(R.id.swipe, 4);
    sViewsWithIds.put(R.id.swipeTips, 5);
    sViewsWithIds.put(R.id.endPlayWidget, 6);
    sViewsWithIds.put(R.id.unlockEpisode, 7);
    sViewsWithIds.put(R.id.unlockRechargeBgView, 8);
    sViewsWithIds.put(R.id.unlockRecharge, 9);
    sViewsWithIds.put(R.id.fragmentContainer, 10);
    sViewsWithIds.put(R.id.loading, 11);
  }
  /**
   * Starts with every bit set, so the object reports pending bindings even before the
   * constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public GsActivityVideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 12 is the root slot plus the eleven table entries; a larger id index would not fit
    // in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private GsActivityVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.cynonor.shorts.widget.GSEndPlayWidget) bindings[6]
        , (android.widget.FrameLayout) bindings[10]
        , (com.airbnb.lottie.LottieAnimationView) bindings[11]
        , (com.cynonor.shorts.view.common.ViewPager2Layout) bindings[1]
        , (com.cynonor.goodfm.view.common.StatusView) bindings[3]
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (com.cynonor.shorts.widget.GSUnLockEpisodeWidget) bindings[7]
        , (com.cynonor.shorts.widget.GSUnLockRechargeWidget) bindings[9]
        , (android.view.View) bindings[8]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
    // The root has no entry in the id table, so it is kept in its own field instead of a parent
    // field.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so the runtime can later return it for that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks bit 0x2 dirty and schedules executeBindings; hasPendingBindings reports true until
        // that call runs.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts, including the initial -1.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id BR.videoPlayerViewModel is accepted. Any other id returns false, so the
    // caller can tell the value was ignored.
    if (BR.videoPlayerViewModel == variableId) {
      setVideoPlayerViewModel((com.cynonor.shorts.viewmodels.GSVideoPlayerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVideoPlayerViewModel(@Nullable com.cynonor.shorts.viewmodels.GSVideoPlayerViewModel VideoPlayerViewModel) {
    // Stores the reference only: no dirty bit is set and no rebind is requested, so the views do
    // not change when the model is set.
    this.mVideoPlayerViewModel = VideoPlayerViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The parent was given 0 observable fields, so no field change ever needs a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags is all the rebind does; afterwards hasPendingBindings returns false
        // until the next invalidateAll.
        mDirtyFlags = 0;
    }
  }
}
