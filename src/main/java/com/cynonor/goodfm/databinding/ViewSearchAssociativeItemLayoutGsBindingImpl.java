/*
 * Concrete binding for the search associative item layout: it takes the views found by
 * mapBindings, passes them to the parent constructor and tracks rebinding with one dirty flag. The
 * layout declares no variables, so setVariable and onFieldChange ignore their input and
 * executeBindings only clears the flag. The constructor marks the binding dirty through
 * invalidateAll, which requests a rebind, and hasPendingBindings reports whether that flag is
 * still set.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewSearchAssociativeItemLayoutGsBindingImpl extends ViewSearchAssociativeItemLayoutGsBinding {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id lookups and
     * finds views by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ViewSearchAssociativeItemLayoutGsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The array has 5 slots, one per tagged view, and the private constructor reads slots 0 to
        // 4 from it.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ViewSearchAssociativeItemLayoutGsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order differs from field order: slot 1 is tvBookName, slot 2 tipBookLabel and slot
        // 3 tvPlayCount, so a wrong index would cast the wrong view.
        super(bindingComponent, roots[0], 0
            , (com.cynonor.shorts.widget.GSBookImageView) bindings[0]
            , (com.cynonor.shorts.ui.home.search.view.GSTipFlowLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that marked each view for mapBindings.
        this.image.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tipBookLabel.setTag(null);
        this.tvBookName.setTag(null);
        this.tvPlayCount.setTag(null);
        setRootTag(roots);
        // Starting dirty means the first rebind pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the instance lock, which hasPendingBindings and executeBindings
                // also take; the field starts at -1 and any non-zero value counts as pending.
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
        // Returns true for any id and value without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
