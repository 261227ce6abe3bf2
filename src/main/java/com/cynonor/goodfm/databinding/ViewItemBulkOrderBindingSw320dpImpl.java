/*
 * Binds the Sw320dp variant of the bulk-order item layout. Its view tree is mapped into nine
 * slots, and eight views are passed up to the base class. A dirty-flag word tracks whether a
 * rebind is pending. Nothing is read from data, so each binding pass just zeroes that word.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class ViewItemBulkOrderBindingSw320dpImpl extends ViewItemBulkOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 3 to 8 come from these ids. reSelect and rlDiscount (slots
        // 1 and 2) are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvEpisodes, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
        sViewsWithIds.put(R.id.bulk_bottom, 5);
        sViewsWithIds.put(R.id.tvOriginCoins, 6);
        sViewsWithIds.put(R.id.tvCoins, 7);
        sViewsWithIds.put(R.id.tvDiscount, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewItemBulkOrderBindingSw320dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks every root in the array and sizes the result to nine slots, matching
        // the highest index cast below.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private ViewItemBulkOrderBindingSw320dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The base class keeps roots[0] as its root. The zero local-field count means no
        // observable is watched.
        super(bindingComponent, roots[0], 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reSelect.setTag(null);
        // The tags consumed during mapping are removed from the three tag-found views. setRootTag
        // then links each root back to this binding.
        this.rlDiscount.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 and calling requestRebind queues one pass. hasPendingBindings
                // stays true until that pass zeroes the word.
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
            // No view is written here; the pass only marks the work done.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones at start means pending work is reported before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
