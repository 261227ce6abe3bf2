/*
 * Builds the store top bar binding from four views that the data binding library finds, clears
 * their tags, and keeps one dirty flag. No expressions are bound, so a rebind only marks the
 * pending work as done.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemStoreTopViewBindingImpl extends ItemStoreTopViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all four slots come from the tags the layout puts on its views.
        sViewsWithIds = null;
    }
    /**
     * Nonzero while a rebind is pending; invalidateAll sets it to 1 and executeBindings sets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public ItemStoreTopViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Four slots, indexes 0 to 3.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ItemStoreTopViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The slots are passed as 1, 3, 0, 2, giving ivSearch, openMember, tabLayout and topLine
        // in the parent's parameter order; a cast fails if a slot holds another view type.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[1]
            , (com.cynonor.goodfm.view.bookstore.StoreTopMemberView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        // The tags used for mapping are no longer needed, so they are cleared.
        this.ivSearch.setTag(null);
        this.openMember.setTag(null);
        this.tabLayout.setTag(null);
        this.topLine.setTag(null);
        setRootTag(roots);
        // Leaves the binding dirty and schedules its first pass.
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
            // True until executeBindings clears the flags.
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
            // No view takes a bound value, so clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
}
