/*
 * Concrete binding for the For You fragment. It locates nine tagged views and the ConstraintLayout
 * root in a single tree walk, passes them to the abstract class and handles the one view model
 * variable. The layout holds no expressions, so a bind pass only clears the dirty flags, and
 * storing the view model changes no view. The constructor maps the views, replaces the root tag
 * with the binding and then invalidates, which leaves hasPendingBindings true until the first
 * scheduled executeBindings runs.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class GsFragmentForUBindingImpl extends GsFragmentForUBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots start at 1 because slot 0 is the root. refreshLayout is 1 and loadingShimmer2 is 9,
    // giving the ten slots requested below.
    sViewsWithIds.put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
    sViewsWithIds.put(R.id.statusView, 3);
    sViewsWithIds.put(R.id.ivClose, 4);
    sViewsWithIds.put(R.id.viewPendant, 5);
    sViewsWithIds.put(R.id.clPendant, 6);
    sViewsWithIds.put(R.id.videoLoading, 7);
    sViewsWithIds.put(R.id.loadingShimmer1, 8);
    sViewsWithIds.put(R.id.loadingShimmer2, 9);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public GsFragmentForUBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private GsFragmentForUBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the abstract class's field order: clPendant is slot 6 and refreshLayout is
    // slot 1, as registered above.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Group) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        , (com.cynonor.goodfm.view.common.StatusView) bindings[3]
        , (com.airbnb.lottie.LottieAnimationView) bindings[7]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        , (com.cynonor.shorts.foru.widget.GSPendantView) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag so that setRootTag can store this binding on the root for
    // DataBindingUtil to find.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit, above the bit kept for the view model.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Stays true from any invalidation until executeBindings resets the flags.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the For You view model id is accepted; any other id returns false.
    if (BR.forUViewModel == variableId) {
      setForUViewModel((com.cynonor.shorts.viewmodels.GSForUViewModel) variable);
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
  public void setForUViewModel(@Nullable com.cynonor.shorts.viewmodels.GSForUViewModel ForUViewModel) {
    // Keeps the reference only. Without a dirty bit or a rebind request, no view changes when a
    // new model is set.
    this.mForUViewModel = ForUViewModel;
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags ends the pass, and no view is written because the layout binds no
      // expressions.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
