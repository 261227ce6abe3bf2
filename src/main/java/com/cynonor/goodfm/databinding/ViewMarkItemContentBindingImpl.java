/*
 * Wires the mark item layout's views from a single root and records whether a rebind is pending.
 * mapBindings returns a five-slot array, in which slot 0 is the SwipeItemLayout and slots 1 to 4
 * are views found by id. The constructor passes them to the parent, clears only the swipe layout's
 * tag, tags the root and marks the binding dirty. The dirty mask starts with every bit set;
 * invalidateAll sets it to 1 and executeBindings clears it.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class ViewMarkItemContentBindingImpl extends ViewMarkItemContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps reDelete, ivDelete, content_layout and content to slots 1, 2, 3 and 4 in that
        // order.
        sViewsWithIds.put(R.id.reDelete, 1);
        sViewsWithIds.put(R.id.ivDelete, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.content, 4);
    }

    public ViewMarkItemContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers slot 0 plus the four slots filled by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewMarkItemContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order differs from slot order: for example, content is slot 4 and swipeItemLayout
        // is slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.cynonor.goodfm.view.swipe.SwipeItemLayout) bindings[0]
            );
        // Only slot 0 is cleared; the four views found by id keep their tags.
        this.swipeItemLayout.setTag(null);
        setRootTag(root);
        // Sets the mask to 1 and requests a rebind, so the binding reports pending work until
        // executeBindings runs.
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
