/*
 * Builds the binding for the free-book layout. sViewsWithIds ties eight view ids to slots 1
 * through 8. mapBindings fills a nine-slot array, and the private constructor casts those slots
 * into the parent's TextView fields. The root, slot 0, goes to mboundView0. No variables are
 * bound, so the dirty flag only records whether invalidateAll has run since the last
 * executeBindings.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ViewCountDownTimeFreeBookBindingImpl extends ViewCountDownTimeFreeBookBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry pairs an id with a slot. For example, R.id.limite_tip goes to slot 1, which the
     * constructor passes last, as limiteTip. Renumbering one side without the other would
     * misassign views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.limite_tip, 1);
        sViewsWithIds.put(R.id.limite_day, 2);
        sViewsWithIds.put(R.id.limite_day_tip, 3);
        sViewsWithIds.put(R.id.limite_hours, 4);
        sViewsWithIds.put(R.id.limite_hours_tip, 5);
        sViewsWithIds.put(R.id.limite_min, 6);
        sViewsWithIds.put(R.id.limite_mils_tip, 7);
        sViewsWithIds.put(R.id.limite_Mils, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1, and invalidateAll sets it to 1. Any nonzero value keeps hasPendingBindings
     * true.
     */
    private long mDirtyFlags = -1L;
    public ViewCountDownTimeFreeBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The slot count is 9: the root plus the eight ids mapped above.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private ViewCountDownTimeFreeBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The order follows the parent constructor, so slot numbers jump. For example, limiteMils
        // takes slot 8 (R.id.limite_Mils), limiteMilsTip takes slot 7, and limiteTip takes slot 1.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, since slot 0 is the one view without an entry in
        // sViewsWithIds.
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
