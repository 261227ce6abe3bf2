/*
 * Fills LayoutFilterCategoryBinding from a single root view. mapBindings walks it into a six-slot
 * array where slot 0 is the root FrameLayout and slots 1 to 5 come from the ids in sViewsWithIds.
 * The private constructor casts those slots into the superclass fields in its parameter order.
 * Rebinding only toggles one dirty flag, since no variables or observable fields exist.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class LayoutFilterCategoryBindingImpl extends LayoutFilterCategoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filterLayout, 1);
        sViewsWithIds.put(R.id.statusFlowLayout, 2);
        sViewsWithIds.put(R.id.chaptersFlowLayout, 3);
        sViewsWithIds.put(R.id.submit, 4);
        sViewsWithIds.put(R.id.popularRecycler, 5);
    }

    public LayoutFilterCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is slot 0 for the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutFilterCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // chaptersFlowLayout is slot 3 yet comes first, and statusFlowLayout is slot 2 yet comes
        // fifth, because the order follows the superclass parameters.
        super(bindingComponent, root, 0
            , (com.cynonor.goodfm.view.common.FlowLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.cynonor.goodfm.view.common.FlowLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Only the root's tag is cleared; the five id-mapped views are left as they are.
        this.filterContent.setTag(null);
        // This binding has one root, so the single-view setRootTag is used.
        setRootTag(root);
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
