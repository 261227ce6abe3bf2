/*
 * Maps the LinearLayout root and five child views of a layout, built from an array of root views.
 * The public constructor has mapBindings scan each view in roots into a six-slot array. The
 * private constructor casts slots 1 to 5 into the parent's fields in slot order, keeps slot 0 as
 * mboundView0 and uses roots[0] as the binding's root. It then tags every root and marks itself
 * dirty. mDirtyFlags, guarded by the object's lock, is the only mutable state; invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it.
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
public class ViewShelfManagerBottomBindingImpl extends ViewShelfManagerBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the array mapBindings fills; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are all cast to ImageView, so reordering those three ids runs without error
        // but hands each view to the wrong field.
        sViewsWithIds.put(R.id.iv_check, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.ivDelete, 3);
        sViewsWithIds.put(R.id.reDelete, 4);
        sViewsWithIds.put(R.id.tvDelete, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1L sets all bits; invalidateAll in the constructor replaces it with 0x1L.
     */
    private long mDirtyFlags = -1L;

    public ViewShelfManagerBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 6 is the root slot plus five ids; each new id needs this raised, or its slot falls
        // outside the array.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }

    private ViewShelfManagerBottomBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root, so roots must hold at least one view.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags every root with this binding, so a lookup from any of them finds it.
        setRootTag(roots);
        // A pass is pending from construction on, so hasPendingBindings is true until
        // executeBindings.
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
        // The layout has no variables; any id is accepted, ignored and answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; no view is written.
            mDirtyFlags = 0;
        }
    }
}
