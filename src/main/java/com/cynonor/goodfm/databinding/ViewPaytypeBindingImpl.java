/*
 * Fills the pay type binding's five views from an array of top-level views and records whether a
 * rebind is pending. mapBindings builds a five-slot array, in which slot 0 is the FrameLayout and
 * slots 1 to 4 are views found by id. The constructor passes them to the parent, clears the
 * FrameLayout's tag, tags every root and marks the binding dirty. invalidateAll sets the dirty
 * mask to 1, and executeBindings resets it to 0.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class ViewPaytypeBindingImpl extends ViewPaytypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps img_layout, img_icon, select_bg and tv_tip to slots 1, 2, 3 and 4 in that order.
        sViewsWithIds.put(R.id.img_layout, 1);
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.select_bg, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
    }

    public ViewPaytypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The count 5 covers slot 0 plus the four slots filled by id.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ViewPaytypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the root. Slot 2 goes to imgIcon and slot 0 to shadowLayout, so field
        // order and slot order differ.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Only the slot 0 view has its tag cleared; the views found by id are left unchanged.
        this.shadowLayout.setTag(null);
        // Tags every root in the array with this binding, so the binding can be found from any of
        // them.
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
