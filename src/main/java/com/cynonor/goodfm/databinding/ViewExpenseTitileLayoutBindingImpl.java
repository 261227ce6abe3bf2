/*
 * Concrete binding for view_expense_titile_layout. It finds the eight views among the root views,
 * hands them to the abstract parent and then keeps only a dirty mask. The class has no variables
 * or observed fields. invalidateAll marks the binding dirty and schedules a rebind,
 * hasPendingBindings reports that mark, and executeBindings clears it without touching any view.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewExpenseTitileLayoutBindingImpl extends ViewExpenseTitileLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewExpenseTitileLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks the roots and returns an array with eight slots, one per bound view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ViewExpenseTitileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot numbers follow the layout, not the parameter order. For example, slot 1 goes to
        // viewBottomLine and slot 3 goes to viewAudioBook, so any change to the layout must keep
        // these pairs matched. The local field count is 0 because nothing is observed.
        super(bindingComponent, roots[0], 0
            , (android.view.View) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[7]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.centerView.setTag(null);
        this.tvAudioBook.setTag(null);
        this.tvAudioBookLine.setTag(null);
        this.tvShorts.setTag(null);
        this.tvShortsLine.setTag(null);
        this.viewAudioBook.setTag(null);
        this.viewBottomLine.setTag(null);
        this.viewShorts.setTag(null);
        // Records this binding on the root views so that a later lookup on them finds it.
        setRootTag(roots);
        // Runs after the field initializer, so the all-ones start mask is replaced by 0x1 and one
        // rebind is requested.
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
            // Any non-zero mask counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, because this class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means that no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The lock matches the one in invalidateAll and hasPendingBindings, so reads and writes of
        // the mask from different threads stay consistent.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
