/*
 * mapBindings fills a two-slot array, with slot 0 the root ConstraintLayout and slot 1 the view
 * with id viewPager, and the constructor hands both to FragmentHomeShortsBinding. The rest manages
 * a dirty flag only. executeBindings clears that flag without touching any view, so the stored
 * shorts view model drives nothing here.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.viewmodels.HomeShortsViewModel;

public class FragmentHomeShortsBindingImpl extends FragmentHomeShortsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This is the only id'd view; the array size of 2 below covers it plus the root.
        sViewsWithIds.put(R.id.viewPager, 1);
    }

    public FragmentHomeShortsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentHomeShortsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.cynonor.shorts.foru.widget.GSScrollableViewPager) bindings[1]
            );
        // mapBindings has already read the root's tag, so clearing it here leaves the plain tag
        // free.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of the flag with 0x2L and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes the long write atomic and visible to hasPendingBindings on other threads.
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Only variable id BR.shortsViewModel is handled. Other ids return false.
        if (BR.shortsViewModel == variableId) {
            setShortsViewModel((HomeShortsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShortsViewModel(@Nullable HomeShortsViewModel ShortsViewModel) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.mShortsViewModel = ShortsViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Super was given 0 local fields, so no observable is registered and false always means no
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the full pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
