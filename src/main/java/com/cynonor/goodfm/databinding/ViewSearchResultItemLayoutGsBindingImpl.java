/*
 * Concrete binding for the search result item layout: it takes four views from mapBindings, passes
 * them to the parent and tracks rebinding with one dirty flag. The layout has no variables, so
 * setVariable accepts anything, onFieldChange returns false and executeBindings just clears the
 * flag. The constructor starts the binding dirty through invalidateAll, which requests a rebind.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewSearchResultItemLayoutGsBindingImpl extends ViewSearchResultItemLayoutGsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewSearchResultItemLayoutGsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // An array of 4 slots, filled by binding tags alone because both tables are null.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewSearchResultItemLayoutGsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 1 is tvBookName and slot 3 tvBookIntroduce, the reverse of their field order, so
        // the indices must stay paired with these casts.
        super(bindingComponent, roots[0], 0
            , (com.cynonor.shorts.widget.GSBookImageView) bindings[0]
            , (com.cynonor.shorts.ui.home.search.view.GSTipFlowLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.image.setTag(null);
        this.tipBookLabel.setTag(null);
        this.tvBookIntroduce.setTag(null);
        this.tvBookName.setTag(null);
        // Records this binding on the root views.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag starts at -1; under the lock it becomes 1, which hasPendingBindings
                // reports as pending.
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
        // Accepts every id and value without keeping them.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Back to 0, so no bind is pending until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
