/*
 * Concrete binding for the horizontal video list layout: mapBindings finds both views by tag into
 * two slots, and the constructor casts slot 0 to the title text and slot 1 to the scroll view,
 * clears both tags, tags the root and schedules a first pass. With no variables or observed
 * fields, the single dirty bit is the only state, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GsViewVideoHorizontalLayoutBindingImpl extends GsViewVideoHorizontalLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are listed, so both slots come from view tags, and NUM_VIEWS of 2 sizes the array
        // to indexes 0 and 1.
        sViewsWithIds = null;
    }

    // Number of Views
    static final int NUM_VIEWS = 2;

    private long mDirtyFlags = -1L;

    public GsViewVideoHorizontalLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        this(bindingComponent, views, mapBindings(bindingComponent, views, NUM_VIEWS, sIncludes, sViewsWithIds));
    }
    private GsViewVideoHorizontalLayoutBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], 0
            , (com.cynonor.shorts.view.discretescrollview.DiscreteScrollView) bindings[1]
            , (android.widget.TextView) bindings[0]
            );
        this.discreteScrollView.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(views);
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
        // Returns true for any variable id without storing anything, as the layout has no
        // variables to set.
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
