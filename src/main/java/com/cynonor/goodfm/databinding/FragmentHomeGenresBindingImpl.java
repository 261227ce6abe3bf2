/*
 * Fills the five view fields of the genres binding from the inflated view tree and tracks whether
 * a rebind is pending. The static id table maps each view id to a slot, mapBindings fills an array
 * of six slots starting at the root, and the private constructor casts each slot to its field
 * type. mDirtyFlags is the only shared state: invalidateAll sets it to a non-zero value and asks
 * for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 * Each of these reads or writes it under a lock on this binding.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

/**
 * Binding with no binding expressions: it maps the views and keeps the HomeGenresViewModel reference.
 */
public class FragmentHomeGenresBindingImpl extends FragmentHomeGenresBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the array mapBindings fills; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.ll_search, 2);
        sViewsWithIds.put(R.id.rc_genres, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.status_view, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeGenresBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 for the root plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentHomeGenresBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[5]
            );
        // The root of this layout must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves the model untouched and returns false, and a value of the wrong type
        // throws ClassCastException in the cast.
        if (BR.genresViewModel == variableId) {
            setGenresViewModel((com.cynonor.goodfm.viewmodels.HomeGenresViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGenresViewModel(@Nullable com.cynonor.goodfm.viewmodels.HomeGenresViewModel genresViewModel) {
        // Only stores the model; the layout binds no expression to it.
        this.mGenresViewModel = genresViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 local fields, so no observed field exists whose change could
        // need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
