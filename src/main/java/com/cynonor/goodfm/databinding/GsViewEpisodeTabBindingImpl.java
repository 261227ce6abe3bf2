/*
 * Binds the episode-tab layout, whose only bound view is a TabLayout, to its typed binding class.
 * The constructor maps the layout's views into a one-slot array and hands slot 0 to the parent as
 * customTabLayout. It then stores this binding on the root and marks everything dirty.
 * executeBindings later clears the dirty flag without setting any view values, because the layout
 * declares no variables.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GsViewEpisodeTabBindingImpl extends GsViewEpisodeTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * All bits start set. The constructor's invalidateAll narrows this to 1 and executeBindings
     * resets it to 0, so hasPendingBindings is true only between those two calls.
     */
    private long mDirtyFlags = -1L;

    public GsViewEpisodeTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 1 is the number of slots mapBindings fills, so the index 0 read in the private
        // constructor must stay below it.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private GsViewEpisodeTabBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
                super(bindingComponent, roots[0], 0, (com.google.android.material.tabs.TabLayout) bindings[0]
                );
        this.customTabLayout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
                return true;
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
