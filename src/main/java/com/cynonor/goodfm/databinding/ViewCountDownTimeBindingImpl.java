/*
 * Builds the binding for the view_count_down_time layout. sViewsWithIds ties nine view ids to
 * slots 1 through 9. mapBindings fills a ten-slot array in which slot 0 is the root, and the
 * private constructor casts each slot into its field. No variables are bound, so the dirty flag
 * only records whether invalidateAll has run since the last executeBindings.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ViewCountDownTimeBindingImpl extends ViewCountDownTimeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry pairs an id with a slot. For example, R.id.limite_day goes to slot 3, and the
     * constructor passes slot 3 as limiteDay. Renumbering an entry without changing the matching
     * cast below would hand the wrong view to a field.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvPromotionTips, 1);
        sViewsWithIds.put(R.id.limite_tip, 2);
        sViewsWithIds.put(R.id.limite_day, 3);
        sViewsWithIds.put(R.id.limite_day_tip, 4);
        sViewsWithIds.put(R.id.limite_hours, 5);
        sViewsWithIds.put(R.id.limite_hours_tip, 6);
        sViewsWithIds.put(R.id.limite_min, 7);
        sViewsWithIds.put(R.id.limite_mils_tip, 8);
        sViewsWithIds.put(R.id.limite_Mils, 9);
    }

    /**
     * Starts at -1, with all bits set, and becomes 1 in invalidateAll. Any nonzero value makes
     * hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;
    public ViewCountDownTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private ViewCountDownTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order. For example,
        // limiteMils takes slot 9 (R.id.limite_Mils) before limiteMilsTip takes slot 8, and parent
        // takes slot 0, the root.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root's tag is cleared here. Slot 0 has no entry in sViewsWithIds.
        this.parent.setTag(null);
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
