/*
 * Builds the bulk-order item binding from a nine-slot array that mixes two lookups. Six children
 * are found through an id table, while the root and the two RelativeLayout containers are found
 * through binding tags. The constructor casts the slots into the superclass fields, clears the
 * tags of the tag-found views and schedules a first rebind. No variables exist, so the rebind
 * cycle only sets and clears the dirty flag.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

@SuppressWarnings("unchecked")
public class ViewItemBulkOrderBindingImpl extends ViewItemBulkOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The id table fills slots 3 to 8. Slots 1 and 2 (reSelect, rlDiscount) are absent from
        // it, so those two views must carry binding tags to be found.
        sViewsWithIds.put(R.id.tvEpisodes, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
        sViewsWithIds.put(R.id.bulk_bottom, 5);
        sViewsWithIds.put(R.id.tvOriginCoins, 6);
        sViewsWithIds.put(R.id.tvCoins, 7);
        sViewsWithIds.put(R.id.tvDiscount, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ViewItemBulkOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Nine slots: the root, two tag-found containers and six id-found views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private ViewItemBulkOrderBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The parameter order differs from the slots: bottom row 5, reSelect 1, rlDiscount 2,
        // coins 7, description 4, discount 8, episodes 3, original coins 6.
        super(bindingComponent, roots[0], 0
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tags of the root and both containers, the three views located through binding
        // tags. The id-found views keep theirs.
        this.mboundView0.setTag(null);
        this.reSelect.setTag(null);
        this.rlDiscount.setTag(null);
        // root tag
        this.setRootTag(roots);
        // Sets the single dirty bit and requests the first rebind.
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
            // Nonzero means a requested rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing, since the layout has no variables.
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
            // Clearing the flag completes the pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
