/*
 * Connects the bookImage and simplePlayer views of a layout rooted in a FrameLayout to
 * GsViewRecommendBookCenterLayoutBinding's fields. A 3-slot array from mapBindings holds the root
 * at 0, bookImage at 1 and simplePlayer at 2. The private constructor casts and passes slots 1 and
 * 2 in that order, then sets up the root. mDirtyFlags, guarded by the object's monitor, is the
 * only state. It is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings.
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
public class GsViewRecommendBookCenterLayoutBindingImpl extends GsViewRecommendBookCenterLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the array mapBindings fills; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookImage, 1);
        sViewsWithIds.put(R.id.simplePlayer, 2);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Every bit is set at first, 0x1 after the constructor's invalidateAll and 0 once a pass runs.
     */
    private long mDirtyFlags = -1L;

    public GsViewRecommendBookCenterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Size 3 is the root slot plus bookImage and simplePlayer.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private GsViewRecommendBookCenterLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The casts must match the layout's view classes in slots 1 and 2, or construction throws
        // ClassCastException.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[1]
            , (com.cynonor.shorts.player.GSSimplePlayer) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(roots);
        // The final step requests the first pass after all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of calling it directly.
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
        // Accepts any id; no variable exists to store it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
