/*
 * Concrete binding for the store secondary list layout. It maps a five-slot view array, passes
 * four slots to the superclass and keeps the root LinearLayout privately. Construction clears the
 * root tag, registers the binding on the root and calls invalidateAll, which sets a dirty bit and
 * requests a rebind. executeBindings only clears the bits. The model set through setVariable or
 * setSecondaryVieModel is stored but bound to no view.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.view.common.NRRecyclerView;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.viewmodels.StoreSecondaryViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityStoreSecondaryListBindingImpl extends ActivityStoreSecondaryListBinding {

    /**
     * With no included layouts there are no child bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View ids map to slots 1 to 4. Slot 0 is the root, so mapBindings gets a size of 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleCommonView, 1);
        sViewsWithIds.put(R.id.statusView, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    /**
     * Holds the root taken from slot 0, since the superclass has no field for it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts fully set, so hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;

    public ActivityStoreSecondaryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityStoreSecondaryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. A view of another type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (NRRecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            , (StatusView) bindings[2]
            , (TitleCommonView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag after mapping and ties the binding to the root view. invalidateAll
        // runs last so the rebind follows a fully built object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The one dirty bit this binding sets. Any nonzero value counts as pending.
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
        // Only BR.secondaryVieModel returns true. Other ids are rejected and leave the binding
        // unchanged.
        if (BR.secondaryVieModel == variableId) {
            setSecondaryVieModel((StoreSecondaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only. No flag is set and no rebind is asked for, so the views stay as
     * they are.
     */
    @Override
    public void setSecondaryVieModel(@Nullable StoreSecondaryViewModel SecondaryVieModel) {
        this.mSecondaryVieModel = SecondaryVieModel;
    }

    /**
     * No observed fields exist, since 0 was passed as the local field count, so this always
     * reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags to 0 and writes no view.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
