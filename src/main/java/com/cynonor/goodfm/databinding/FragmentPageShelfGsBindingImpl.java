/*
 * Builds the GS shelf binding from an inflated tree. The id table assigns four views to slots 1 to
 * 4, and the constructor walks the tree into a five-slot array, passes the views to the superclass
 * and keeps the root in its own field. Dirty bits mark pending rebinds, the model setter only
 * stores, and executeBindings writes no views.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.shorts.viewmodels.GSShelfViewModel;

public class FragmentPageShelfGsBindingImpl extends FragmentPageShelfGsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.childRecyclerView, 2);
        sViewsWithIds.put(R.id.statusView, 3);
        // Slot 0 is reserved for the root, so numbering starts at 1.
        sViewsWithIds.put(R.id.managerView, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPageShelfGsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPageShelfGsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: managerView from slot 4 comes second, and
        // refreshLayout from slot 1 comes third.
        super(bindingComponent, root, 0
            , (com.cynonor.goodfm.view.swipe.SwipeBackRecyclerView) bindings[2]
            , (com.cynonor.shorts.ui.home.profile.view.GSManagerBottomView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's marker tag after mapping has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests a first rebind even though no variable is set yet.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable id of gsShelfViewModel
        if (BR.gsShelfViewModel == variableId) {
            setGsShelfViewModel((GSShelfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGsShelfViewModel(@Nullable GSShelfViewModel GsShelfViewModel) {
        // No dirty bit or rebind request follows, so views do not refresh on this call.
        this.mGsShelfViewModel = GsShelfViewModel;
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
