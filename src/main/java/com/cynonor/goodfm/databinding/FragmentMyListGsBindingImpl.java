/*
 * Ties an inflated layout to its view fields and tracks whether a rebind is pending. The
 * constructor walks the view tree into a four-slot array using the id table, passes the views to
 * the superclass, then marks the binding dirty. The PlayHistoryContainerModel variable is only
 * stored, and executeBindings writes no views.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class FragmentMyListGsBindingImpl extends FragmentMyListGsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the three ids take slots 1 to 3.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.mExpenseTitleLayout, 2);
        sViewsWithIds.put(R.id.mViewPager, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMyListGsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyListGsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views follow the superclass parameter order, not slot order: the view in slot 1 is
        // passed last. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.cynonor.shorts.ui.home.wallet.view.ExpenseTitleLayout) bindings[2]
            , (com.cynonor.goodfm.view.common.NRViewpager) bindings[3]
            , (com.cynonor.shorts.ui.home.profile.view.GSTitleMyListView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Dirties the binding so that a first rebind is requested before any variable is set.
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
            // The all-ones start value also counts as pending until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable id of playHistoryContainerModel
        if (BR.playHistoryContainerModel == variableId) {
            setPlayHistoryContainerModel((com.cynonor.goodfm.viewmodels.PlayHistoryContainerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayHistoryContainerModel(@Nullable com.cynonor.goodfm.viewmodels.PlayHistoryContainerModel PlayHistoryContainerModel) {
        // No dirty bit is set and no rebind is requested, so views do not refresh on this call.
        this.mPlayHistoryContainerModel = PlayHistoryContainerModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
