/*
 * Concrete binding for the search history layout: it gets three views from mapBindings, gives them
 * to the parent constructor and uses one dirty flag for rebinding. The layout has no variables, so
 * setVariable and onFieldChange ignore their arguments and executeBindings only resets the flag.
 * The constructor calls invalidateAll, which sets the flag and requests a rebind.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewSearchHistoryLayoutGsBindingImpl extends ViewSearchHistoryLayoutGsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewSearchHistoryLayoutGsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three slots, filled through binding tags only since both lookup tables are null.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ViewSearchHistoryLayoutGsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 1 is clearHistory and slot 0 historyTitle, so the title is the first tagged view
        // even though it is the second parameter.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[0]
            , (com.cynonor.goodfm.view.common.FlowLayout) bindings[2]
            );
        this.clearHistory.setTag(null);
        this.historyTitle.setTag(null);
        this.mFlowLayout.setTag(null);
        // Records this binding on the root views after the tags are cleared.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts at -1; 1 marks a pending bind, and the instance lock keeps it
                // consistent with the other readers.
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
        // Returns true for any input and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // hasPendingBindings now returns false until invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
