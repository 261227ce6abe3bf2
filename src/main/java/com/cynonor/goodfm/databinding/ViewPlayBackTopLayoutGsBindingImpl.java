/*
 * Locates the nine views of view_play_back_top_layout_gs and tracks whether a rebind is pending,
 * though the layout binds no variables or expressions. The public constructor runs mapBindings to
 * fill a nine-slot array. The private constructor casts each slot to its field type, clears the
 * lookup tags, registers the binding on the root and calls invalidateAll. After that, mDirtyFlags
 * is the only state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero, all under the instance lock.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewPlayBackTopLayoutGsBindingImpl extends ViewPlayBackTopLayoutGsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts at -1 so that every bit reads as dirty until the constructor's invalidateAll narrows
     * it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViewPlayBackTopLayoutGsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // sViewsWithIds is null, so all nine views are found by their layout tags rather than by
        // resource id. The count 9 sizes the array that mapBindings returns.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private ViewPlayBackTopLayoutGsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot numbers follow the tag numbers in the layout: slot 0 becomes imgBack and slot 8
        // becomes editView. Zero local fields are passed because nothing is observed.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // The tags were only needed for lookup, so clearing them leaves each view's tag free for
        // other code.
        this.editView.setTag(null);
        this.imgAllSelect.setTag(null);
        this.imgBack.setTag(null);
        this.imgEdit.setTag(null);
        this.notEditView.setTag(null);
        this.tvSelectCancel.setTag(null);
        this.tvSelectTitle.setTag(null);
        this.tvTitle.setTag(null);
        this.viewSelectAll.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it at once.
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
            // With nothing to bind, executing only marks the binding clean. hasPendingBindings
            // then stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
