/*
 * Concrete binding for item_search_associative. It maps the inflated views to fields, clears their
 * binding tags and tracks only a dirty flag, because no variables or observable fields feed these
 * views. Construction calls invalidateAll, which marks one pending pass; executeBindings then
 * clears that pass without touching any view.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSearchAssociativeBindingImpl extends ItemSearchAssociativeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All bits are set before the constructor runs. invalidateAll narrows the value to 0x1 and
     * executeBindings resets it to 0, so hasPendingBindings reads true until the first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ImageView mboundView0;

    public ItemSearchAssociativeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The array has 2 slots, the root image view at 0 and title at 1, and they are found
        // through binding tags because neither table is set.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ItemSearchAssociativeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        // Clearing the tags that the layout left frees the view tags for other use. setRootTag
        // then stores this binding on the root so that DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * No variable is held, so the id and value are dropped while true is still returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
