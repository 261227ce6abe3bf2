/*
 * Concrete binding for the digital book list layout, built from an array of root views. The
 * constructor maps two tagged views into a bindings array, hands them to the parent, clears their
 * tags, stores the binding on the roots and requests a rebind. The dirty flag starts as all ones,
 * becomes 1 in invalidateAll and 0 in executeBindings, and hasPendingBindings reports whether it
 * is nonzero.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.view.bookstore.StoreTitleView;
import com.cynonor.goodfm.view.common.NRHorizontalRecyclerView;

public class ViewComponentBookDigitalListBindingImpl extends ViewComponentBookDigitalListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ViewComponentBookDigitalListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots are requested for the two mapped views; no extra ids are looked up, since
        // sViewsWithIds is null.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewComponentBookDigitalListBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (NRHorizontalRecyclerView) bindings[1]
            , (StoreTitleView) bindings[0]
            );
        this.recyclerView.setTag(null);
        this.title.setTag(null);
        setRootTag(roots);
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
        boolean variableSet = true;
            // No variable is stored, and any id is reported as set.
            return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
