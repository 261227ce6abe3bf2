/*
 * Concrete binding for the top layout. It finds all nine views by their binding tags, passes them
 * to the abstract parent, and keeps a single dirty flag for rebinds. The layout declares no
 * variables or observable fields, so a rebind only resets that flag. setVariable accepts any id,
 * and onFieldChange ignores every change.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewPlayBackTopLayoutBindingImpl extends ViewPlayBackTopLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because each of the nine views carries a binding tag, so none has to be looked up
        // by id.
        sViewsWithIds = null;
    }

    public ViewPlayBackTopLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 9 sizes the bindings array. Here every slot is filled from a binding tag.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private ViewPlayBackTopLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots go to parameters out of order. For example, slot 0 is imgBack and slot 8 is
        // viewBottomLine.
        super(bindingComponent, roots[0], 0
            , (Group) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[0]
            , (ImageView) bindings[2]
            , (Group) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (View) bindings[8]
            );
        // All nine tags are cleared, since mapBindings found every view by its tag.
        this.editView.setTag(null);
        this.imgAllSelect.setTag(null);
        this.imgBack.setTag(null);
        this.imgEdit.setTag(null);
        this.notEditView.setTag(null);
        this.tvSelectCancel.setTag(null);
        this.tvSelectTitle.setTag(null);
        this.tvTitle.setTag(null);
        this.viewBottomLine.setTag(null);
        setRootTag(roots);
        // The field initializer has already set mDirtyFlags to all ones. This call sets it to 1
        // and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled rather than run immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending until executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every id and stores nothing.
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
            // This is the whole binding pass, with no view updates.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
