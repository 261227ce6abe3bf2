/*
 * Provides the concrete ViewDetailRecommendBinding. All three views are found through binding tags
 * by mapBindings, with no id lookup. The constructor passes them to the base class, clears those
 * tags and requests a rebind. Nothing is bound to variables or observables, so a rebind only
 * clears the dirty flag.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewDetailRecommendBindingImpl extends ViewDetailRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view in this layout needs to be found by id; every slot is filled from a
     * tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ViewDetailRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three slots, one for each view field, all located by tag.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ViewDetailRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0 is the layout root, so viewLineRecommend refers to the root view, while
        // rcRecommend and title take slots 1 and 2.
        super(bindingComponent, roots[0], 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.cynonor.goodfm.view.detail.DetailTitleView) bindings[2]
            , (android.view.View) bindings[0]
            );
        this.rcRecommend.setTag(null);
        this.title.setTag(null);
        this.viewLineRecommend.setTag(null);
        setRootTag(roots);
        // Marks the binding dirty and schedules executeBindings; it comes last, after setRootTag,
        // so the binding is fully set up before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough; hasPendingBindings only tests for nonzero.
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
            // Resets the flag and writes nothing to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
