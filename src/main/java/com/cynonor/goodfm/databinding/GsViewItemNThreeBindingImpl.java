/*
 * Concrete binding for the n-three item. mapBindings scans the layout's tagged views into six
 * slots, and the constructor hands them to the parent in field order. It then clears each tag,
 * stores this binding on the root and schedules a first pass. The layout defines no variables or
 * observed fields, so executeBindings only resets the dirty flag and writes nothing to the views.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GsViewItemNThreeBindingImpl extends GsViewItemNThreeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public GsViewItemNThreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private GsViewItemNThreeBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
                // Slot to field mapping is 0 viewBottomInterval, 1 cover, 2 tvSequence, 3
                // ivSequence, 4 bookName and 5 tvCategory. Each cast must match the type of the
                // view placed at its slot.
                super(bindingComponent, roots[0], 0, (android.widget.TextView) bindings[4]
                , (com.cynonor.goodfm.view.common.RoundRectImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[0]
                );
        this.bookName.setTag(null);
        this.cover.setTag(null);
        this.ivSequence.setTag(null);
        this.tvCategory.setTag(null);
        this.tvSequence.setTag(null);
        this.viewBottomInterval.setTag(null);
        setRootTag(roots);
        // Marks the binding dirty so that requestRebind schedules executeBindings for the views
        // just wired up.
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
