/*
 * Builds the card binding. sViewsWithIds ties nine view ids to slots 1 through 9. mapBindings
 * fills a ten-slot array, and the private constructor casts slots 1 to 9 into the parent's fields.
 * Slot 0, the root LinearLayout, stays in the private mboundView0. No variables are bound, so
 * mDirtyFlags only tracks whether invalidateAll has run since the last executeBindings.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ViewCountDownTimeCardBindingImpl extends ViewCountDownTimeCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry pairs a view id with a slot. For example, R.id.milsLayout goes to slot 8, and the
     * constructor casts slot 8 to FrameLayout as milsLayout. The slot numbers here and the casts
     * below must change together.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.daysLayout, 1);
        sViewsWithIds.put(R.id.limite_days, 2);
        sViewsWithIds.put(R.id.limite_days_tip, 3);
        sViewsWithIds.put(R.id.limite_hours, 4);
        sViewsWithIds.put(R.id.limite_hours_tip, 5);
        sViewsWithIds.put(R.id.limite_min, 6);
        sViewsWithIds.put(R.id.limite_mils_tip, 7);
        sViewsWithIds.put(R.id.milsLayout, 8);
        sViewsWithIds.put(R.id.limite_Mils, 9);
    }
    /**
     * The root is kept here rather than in a public field, because the parent class declares no
     * field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1, and invalidateAll sets it to 1. Any nonzero value keeps hasPendingBindings
     * true.
     */
    private long mDirtyFlags = -1L;
    public ViewCountDownTimeCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private ViewCountDownTimeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The arguments follow the parent constructor's order. For example, limiteMils takes slot
        // 9 (R.id.limite_Mils) and limiteMilsTip takes slot 8, while limiteMin takes slot 6.
        super(bindingComponent, roots[0], 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; slot 0 has no entry in sViewsWithIds.
        this.mboundView0.setTag(null);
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
}
