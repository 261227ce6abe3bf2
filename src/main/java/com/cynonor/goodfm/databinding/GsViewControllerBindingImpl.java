/*
 * Maps the eleven id-bearing views of a layout rooted in a ConstraintLayout onto the fields of
 * GsViewControllerBinding, and keeps one dirty flag. The public constructor walks the view tree
 * with mapBindings into a 12-slot array. The private constructor casts each slot to its view type
 * and passes it up, then clears the root tag, records the binding on the roots and marks
 * everything dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * the object's monitor; with no variables or expressions, a rebind only resets that flag.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

/**
 * Binding with no variables and no binding expressions: it only maps the views.
 */
public class GsViewControllerBindingImpl extends GsViewControllerBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build in place.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the array mapBindings fills; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anim_collect, 1);
        sViewsWithIds.put(R.id.anim_like, 2);
        sViewsWithIds.put(R.id.episode_hint, 3);
        sViewsWithIds.put(R.id.iv_collected, 4);
        sViewsWithIds.put(R.id.iv_episode, 5);
        sViewsWithIds.put(R.id.iv_like, 6);
        sViewsWithIds.put(R.id.iv_share, 7);
        sViewsWithIds.put(R.id.tv_collected, 8);
        sViewsWithIds.put(R.id.tv_episode, 9);
        sViewsWithIds.put(R.id.tv_like, 10);
        sViewsWithIds.put(R.id.tv_share, 11);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, the only bit
     * this class uses, and executeBindings brings it back to 0.
     */
    private long mDirtyFlags = -1L;

    public GsViewControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Twelve slots hold the root at 0 plus the eleven ids numbered 1 to 11 above; for example,
        // R.id.iv_like fills slot 6, which becomes the sixth view argument below.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 12, sIncludes, sViewsWithIds));
    }

    private GsViewControllerBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, roots[0], 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag stores this binding on the roots so it can
        // later be looked up from them.
        this.mboundView0.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, since there are no variables to hold.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
