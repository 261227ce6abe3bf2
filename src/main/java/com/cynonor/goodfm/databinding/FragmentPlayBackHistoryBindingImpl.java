/*
 * Builds the play-back history binding. The id table assigns six views to slots 1 to 6, and the
 * constructor walks the inflated tree into a seven-slot array, hands the views to the superclass
 * in its parameter order and keeps the root in its own field. Dirty bits mark a pending rebind,
 * the model setter only stores, and executeBindings writes no views.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.shorts.viewmodels.GSPlayBackHistoryModel;

public class FragmentPlayBackHistoryBindingImpl extends FragmentPlayBackHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the six ids take slots 1 to 6.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.statusView, 2);
        sViewsWithIds.put(R.id.llDelete, 3);
        sViewsWithIds.put(R.id.viewLine, 4);
        sViewsWithIds.put(R.id.imgDelete, 5);
        sViewsWithIds.put(R.id.tvDelete, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPlayBackHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPlayBackHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the slots: imgDelete is slot 5 but the first argument, and
        // recyclerView from slot 1 is third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.cynonor.shorts.widget.GSPullLoadMoreRecyclerView) bindings[1]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets dirty bits and requests a first rebind before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones start value and 0x2L both count as pending until executeBindings zeroes
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the mGSPlayBackHistoryModel id is accepted; other ids return false.
        boolean variableSet = true;
        // binding variable id of mGSPlayBackHistoryModel
        if (BR.mGSPlayBackHistoryModel == variableId) {
            setMGSPlayBackHistoryModel((GSPlayBackHistoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMGSPlayBackHistoryModel(@Nullable GSPlayBackHistoryModel MGSPlayBackHistoryModel) {
        this.mMGSPlayBackHistoryModel = MGSPlayBackHistoryModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this never dirties the binding.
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
