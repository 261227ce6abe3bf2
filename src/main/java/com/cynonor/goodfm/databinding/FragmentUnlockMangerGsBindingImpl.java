/*
 * Concrete binding for fragment_unlock_manger_gs. It maps four ids to slots, passes the cast views
 * to the parent and accepts the model by id or by the typed setter. mapBindings fills a five-slot
 * array, with slot 0 the root LinearLayout. A single long of dirty bits, guarded by this object's
 * monitor, records whether a rebind is pending. executeBindings clears it without reading the
 * model or touching views.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class FragmentUnlockMangerGsBindingImpl extends FragmentUnlockMangerGsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tvNotice goes to 1, statusView to 2, the view with id refresh_layout to 3, and
        // recyclerView to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvNotice, 1);
        sViewsWithIds.put(R.id.statusView, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUnlockMangerGsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root at slot 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentUnlockMangerGsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is cast to NRRecyclerView and slot 3 to SmartRefreshLayout; a view of a different
        // class in the layout would make the cast throw.
        super(bindingComponent, root, 0
            , (com.cynonor.goodfm.view.common.NRRecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's tag is cleared, setRootTag records this binding on the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 keeps hasPendingBindings true until executeBindings runs.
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
        // Only BR.mangerViewModel is handled; other ids give false, and a value of the wrong type
        // makes the cast throw.
        if (BR.mangerViewModel == variableId) {
            setMangerViewModel((com.cynonor.shorts.viewmodels.GSUnlockMangerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMangerViewModel(@Nullable com.cynonor.shorts.viewmodels.GSUnlockMangerViewModel MangerViewModel) {
        // Assignment only: no flag changes and no rebind request.
        this.mMangerViewModel = MangerViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, nothing is observed and false is always returned.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the bits; no view property is set from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
