/*
 * Concrete binding for view_grid_shelf. It takes the five views mapBindings finds among the roots,
 * passes them to the parent and clears their tags. It keeps a dirty mask that invalidateAll sets
 * and executeBindings clears, and it binds no data to any view.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewGridShelfBindingImpl extends ViewGridShelfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table, so all five views are located by their tags.
        sViewsWithIds = null;
    }

    public ViewGridShelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The array has five slots, one per view field.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ViewGridShelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots follow the layout, not the field order. For example, slot 0 becomes bookCover,
        // slot 4 becomes checkbox and slot 1 becomes markRecommend, so each cast must match the
        // view at its slot.
        super(bindingComponent, roots[0], 0
            , (com.cynonor.goodfm.view.common.BookImageView) bindings[0]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find each of the five views.
        this.bookCover.setTag(null);
        this.checkbox.setTag(null);
        this.markFree.setTag(null);
        this.markRecommend.setTag(null);
        this.tvTitle.setTag(null);
        // Marks the roots with this binding so a later lookup returns it.
        setRootTag(roots);
        // Replaces the all-ones start mask with 0x1 and requests one rebind.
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
            // Any set bit means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and keeps nothing, since no variable fields exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the mask; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
