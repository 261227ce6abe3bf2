/*
 * Binds the video player layout by walking the inflated tree once and placing each view into a
 * nineteen-entry array. Those slots are cast and passed to the parent constructor. Slot 0 is the
 * ConstraintLayout root, and slots 1 to 18 come from the id table in the static block. A
 * dirty-flag long tracks pending work: the constructor sets it, requestRebind schedules
 * executeBindings, and executeBindings clears it without touching any view. Storing the view model
 * changes no flags.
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

public class GsFragmentVideoPlayerBindingImpl extends GsFragmentVideoPlayerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot, and the numbers must match the indexes cast in the private
   * constructor. For example, R.id.episode maps to 9, so bindings[9] becomes the episode TextView.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.videoPlayer, 1);
    sViewsWithIds.put(R.id.screenLayout, 2);
    sViewsWithIds.put(R.id.ivPlay, 3);
    sViewsWithIds.put(R.id.videoCover, 4);
    sViewsWithIds.put(R.id.mask_top, 5);
    sViewsWithIds.put(R.id.titleBar, 6);
    sViewsWithIds.put(R.id.titleBarBack, 7);
    sViewsWithIds.put(R.id.titleBarName, 8);
    sViewsWithIds.put(R.id.episode, 9);
    sViewsWithIds.put(R.id.videoLoading, 10);
    sViewsWithIds.put(R.id.videoController, 11);
    sViewsWithIds.put(R.id.exoRoot, 12);
    sViewsWithIds.put(R.id.progress, 13);
    sViewsWithIds.put(R.id.proRoot, 14);
    sViewsWithIds.put(R.id.proCurrent, 15);
    sViewsWithIds.put(R.id.proTotal, 16);
    sViewsWithIds.put(R.id.proBar, 17);
    sViewsWithIds.put(R.id.statusView, 18);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public GsFragmentVideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is the slot count: the root plus the 18 ids in the table. sIncludes is null, so no
    // included layouts are resolved.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private GsFragmentVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the local field count, so no observable fields are tracked, and onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (com.cynonor.shorts.widget.GSExoProgressLayout) bindings[12]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (com.cynonor.shorts.widget.GSExoProgressView) bindings[17]
        , (android.widget.TextView) bindings[15]
        , (android.widget.FrameLayout) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (com.cynonor.shorts.widget.GSExoProgressView) bindings[13]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.cynonor.goodfm.view.common.StatusView) bindings[18]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (com.cynonor.goodfm.view.widget.MarqueeTextView) bindings[8]
        , (com.cynonor.shorts.widget.GSControllerWidget) bindings[11]
        , (android.widget.ImageView) bindings[4]
        , (com.airbnb.lottie.LottieAnimationView) bindings[10]
        , (androidx.media3.ui.PlayerView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag left on the root after mapping. setRootTag then records this binding on the
    // root view so the binding can later be found from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves a binding pending, so the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier bits with 0x2 instead of OR-ing them. The rebind is requested after
        // leaving the lock, so the lock is not held while it is scheduled.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings runs, since that is the only method here that
      // zeroes the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id BR.videoPlayerViewModel is accepted. Any other id returns false, telling the caller
    // the variable does not belong to this layout.
    if (BR.videoPlayerViewModel == variableId) {
      setVideoPlayerViewModel((com.cynonor.shorts.viewmodels.GSVideoPlayerItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVideoPlayerViewModel(@Nullable com.cynonor.shorts.viewmodels.GSVideoPlayerItemViewModel VideoPlayerViewModel) {
    // Only stores the reference: no dirty bit is set and no rebind is requested.
    this.mVideoPlayerViewModel = VideoPlayerViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resets the pending state. No view is written here, so a rebind only clears the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
