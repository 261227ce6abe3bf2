/*
 * Concrete binding for fragment_play_history_gs. Construction gathers the root and four id-tagged
 * views into a five-slot array in one pass over the tree, passes them up, tags the root with this
 * binding and schedules a first bind. invalidateAll, hasPendingBindings and executeBindings share
 * one dirty-flag field under the instance lock. executeBindings only resets that field, since the
 * layout pushes no model values into its views.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class FragmentPlayHistoryGsBindingImpl extends FragmentPlayHistoryGsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id its index in the bindings array, with 0 kept for the root LinearLayout;
        // statusView becomes bindings[1], and refresh_layout, spelled differently from the
        // refreshLayout field, becomes bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusView, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.historyManagerBottomView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPlayHistoryGsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPlayHistoryGsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor's parameters, not the index order, so
        // bindings[4] comes first and bindings[1] last.
        super(bindingComponent, root, 0
            , (com.cynonor.goodfm.view.shelf.HistoryManagerBottomView) bindings[4]
            , (com.cynonor.goodfm.view.common.NRRecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag from the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it immediately.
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
        // Only variable id BR.gSPlayHistoryViewModel sets the view model. Any other id reports
        // false.
        if (BR.gSPlayHistoryViewModel == variableId) {
            setGSPlayHistoryViewModel((com.cynonor.shorts.viewmodels.GSPlayHistoryViewModel) variable);
        }
        else {
            // An unknown id leaves the stored model untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGSPlayHistoryViewModel(@Nullable com.cynonor.shorts.viewmodels.GSPlayHistoryViewModel GSPlayHistoryViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.mGSPlayHistoryViewModel = GSPlayHistoryViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, which matches the 0 local fields given to the parent.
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
