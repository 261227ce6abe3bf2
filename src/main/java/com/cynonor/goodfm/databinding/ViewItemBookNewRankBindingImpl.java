/*
 * Builds the new-rank item binding around a LinearLayout root and finds the title and recycler
 * view through an id-to-slot table. Because the layout declares no variables or expressions, the
 * dirty flag only records whether a rebind is scheduled, and executeBindings just clears it.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.NRRecyclerView;

@SuppressWarnings("unchecked")
public class ViewItemBookNewRankBindingImpl extends ViewItemBookNewRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array: title to 1, list to 2. Slot 0 stays free
        // for the root.
        sViewsWithIds.put(R.id.tv_rank_title, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ViewItemBookNewRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three slots cover the root plus the two views looked up by id.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ViewItemBookNewRankBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The parameter order differs from the slot order: the recycler view from slot 2 is passed
        // first, and the title from slot 1 second.
        super(bindingComponent, roots[0], 0
            , (NRRecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root is found through a binding tag, so only its tag is cleared. The two
        // children were found by id and keep their tags.
        this.mboundView0.setTag(null);
        // root tag
        this.setRootTag(roots);
        // Sets the dirty bit and requests the first rebind, so hasPendingBindings is true until
        // that pass runs.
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
            // A nonzero value means a rebind requested through invalidateAll has not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because the layout has no variables to
        // accept.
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
            // No view is written, so the pass amounts to resetting the flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
