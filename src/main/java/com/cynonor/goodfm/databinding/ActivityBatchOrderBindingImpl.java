/*
 * Implements the batch-order binding: it finds the layout's views once at construction and tracks
 * pending work in a single dirty-flag field. The constructor maps the tagged views into an array
 * and passes them to the parent by index. It then tags the root and marks the binding dirty, and
 * executeBindings later clears that flag. The view model is only stored: no view reads from it
 * here, and no observed field can trigger a rebind.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ActivityBatchOrderBindingImpl extends ActivityBatchOrderBinding {

    /**
     * Null, so no included layouts are mapped to bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which is
     * why these ids run from 1 to 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clContent, 1);
        sViewsWithIds.put(R.id.iv_earn_coins_banner, 2);
        sViewsWithIds.put(R.id.ivLocked, 3);
        sViewsWithIds.put(R.id.tvUnlockDesc, 4);
        sViewsWithIds.put(R.id.top_mask_view, 5);
        sViewsWithIds.put(R.id.rcChapters, 6);
        sViewsWithIds.put(R.id.tvLabelAutoUnlock, 7);
        sViewsWithIds.put(R.id.switchAutoUnlock, 8);
        sViewsWithIds.put(R.id.youHave, 9);
        sViewsWithIds.put(R.id.tvDone, 10);
        sViewsWithIds.put(R.id.tvORText, 11);
        sViewsWithIds.put(R.id.clRewardVideoAD, 12);
        sViewsWithIds.put(R.id.ivRewardVideoAdLeftIcon, 13);
        sViewsWithIds.put(R.id.tvRewardVideoADTitle, 14);
        sViewsWithIds.put(R.id.tvRewardVideoADSubTitle, 15);
        sViewsWithIds.put(R.id.ivRewardVideoAdRightArrow, 16);
    }

    public ActivityBatchOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root plus the 16 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityBatchOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so nothing is observed; this matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Switch) bindings[8]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag left on the root view by the layout, once mapping has read it.
        this.clRoot.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);

        // Runs after the field initializer has set every bit of mDirtyFlags. It replaces that
        // value with 2 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. After this, hasPendingBindings returns true
                // until executeBindings resets the flag to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a flag set on another thread is seen here.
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
        // Id BR.batchOrderViewModel is the only variable accepted. Any other id returns false and
        // changes nothing. A value of the wrong type fails the cast with ClassCastException.
        if (BR.batchOrderViewModel == variableId) {
            setBatchOrderViewModel((com.cynonor.goodfm.viewmodels.BatchOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only assigns the field. It neither sets a dirty flag nor notifies listeners, so a new view
     * model does not by itself schedule a rebind.
     */
    @Override
    public void setBatchOrderViewModel(@Nullable com.cynonor.goodfm.viewmodels.BatchOrderViewModel BatchOrderViewModel) {
        this.mBatchOrderViewModel = BatchOrderViewModel;
    }

    /**
     * Returns false because no fields are observed, so no change can mark this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag to 0 and writes to no view. Afterwards hasPendingBindings returns
     * false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
