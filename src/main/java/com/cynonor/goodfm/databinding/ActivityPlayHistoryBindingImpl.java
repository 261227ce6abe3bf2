/*
 * Builds the play history binding from an inflated view tree. mapBindings fills a 5-slot array:
 * the root is in slot 0, and four id-mapped views go in slots 1 to 4 and are cast into the
 * base-class fields. The stored model is kept in mPlayHistoryVieModel, and mDirtyFlags under this
 * object's lock tracks whether a rebind is pending between invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ActivityPlayHistoryBindingImpl extends ActivityPlayHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view id gets a slot from 1 to 4, and slot 0 belongs to the root LinearLayout, which
     * gives the array size of 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.statusView, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.historyManagerBottomView, 4);
    }
    /**
     * Starts at -1 so that every bit is set, and the constructor's invalidateAll then sets it to
     * 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPlayHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPlayHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow sViewsWithIds. For example, R.id.statusView is at 1, so
        // bindings[1] becomes the StatusView, and any index mismatch throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (com.cynonor.goodfm.view.shelf.HistoryManagerBottomView) bindings[4]
            , (com.cynonor.goodfm.view.common.NRRecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared, then setRootTag links this binding to the root view
        // for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the lock that hasPendingBindings and executeBindings
                // read, and the rebind is requested once the lock is released.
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
        // BR.playHistoryVieModel is the only accepted id. A non-PlayHistoryViewModel value throws
        // ClassCastException, and null is allowed.
        if (BR.playHistoryVieModel == variableId) {
            setPlayHistoryVieModel((com.cynonor.goodfm.viewmodels.PlayHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayHistoryVieModel(@Nullable com.cynonor.goodfm.viewmodels.PlayHistoryViewModel PlayHistoryVieModel) {
        // Stores the model as given, null included.
        this.mPlayHistoryVieModel = PlayHistoryVieModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, because the count given to super is 0, so this never
        // reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this reset, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
