/*
 * Concrete binding for the station letter list layout. It maps a six-slot view array, passes five
 * slots to the superclass fields and keeps the root FrameLayout in a private field. Construction
 * clears the root tag, registers the binding on the root and calls invalidateAll, which sets a
 * dirty bit and requests a rebind. executeBindings then only clears the bits. The view model can
 * arrive through setVariable or the setter, but no view reads it here.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.viewmodels.StationLetterListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityStationLetterListBindingImpl extends ActivityStationLetterListBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 1 to 5. Slot 0 holds the root, so mapBindings gets a size of 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.view_title, 2);
        sViewsWithIds.put(R.id.statusView, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    /**
     * The root is not a field of the superclass, so it is kept here after it is cast from slot 0.
     */
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Every bit set at start means the binding is pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityStationLetterListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityStationLetterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the order of the superclass parameters. A view whose type does not match
        // its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (StatusView) bindings[3]
            , (TitleCommonView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag after mapping and registers the binding on the root. invalidateAll
        // is kept last so the requested rebind sees every field assigned.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only dirty bit this binding uses. hasPendingBindings treats any nonzero
            // value as pending.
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
        // Accepts only BR.stationLetterListViewModel. Any other id returns false and changes
        // nothing.
        if (BR.stationLetterListViewModel == variableId) {
            setStationLetterListViewModel((StationLetterListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model without setting a flag or requesting a rebind, so views are not updated by
     * this call.
     */
    @Override
    public void setStationLetterListViewModel(@Nullable StationLetterListViewModel StationLetterListViewModel) {
        this.mStationLetterListViewModel = StationLetterListViewModel;
    }

    /**
     * Returns false because a local field count of 0 was passed, so there are no observed fields
     * whose change could dirty the binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags and writes no view.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
