/*
 * Builds the collected item binding from seven views. mapBindings finds all of them through
 * binding tags, and none is looked up by id. The constructor clears those tags, attaches the
 * binding to the root and marks the layout dirty. Because the layout binds nothing,
 * executeBindings only resets the dirty flag.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewCollectedItemGsBindingImpl extends ViewCollectedItemGsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id map is needed, because every view carries a binding tag.
        sViewsWithIds = null;
    }

    public ViewCollectedItemGsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        // Seven slots, indexes 0 to 6, one for each view field.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 7, sIncludes, sViewsWithIds));
    }
    private ViewCollectedItemGsBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // checkbox is slot 0 and bookCover is slot 1, so slot numbers do not follow field order.
        super(bindingComponent, views[0], 0
            , (com.cynonor.goodfm.view.common.RoundRectImageView) bindings[1]
            , (android.widget.CheckBox) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // All seven views were found by tag, so each one has its tag cleared.
        this.bookCover.setTag(null);
        this.checkbox.setTag(null);
        this.ivPlayIcon.setTag(null);
        this.tvChapterCurr.setTag(null);
        this.tvChapterTotal.setTag(null);
        this.tvCollectedPlayNow.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(views);
        // Sets the dirty bit and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and requestRebind schedules executeBindings.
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
        // No variable is stored, because the layout declares none. Every id gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire pass, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
