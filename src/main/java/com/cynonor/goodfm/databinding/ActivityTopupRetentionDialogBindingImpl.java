/*
 * Implements the top-up retention binding for a layout with no binding expressions. The
 * constructor has mapBindings walk the inflated tree into an 11-slot array keyed by the id table.
 * It then casts each slot into the base class's view fields, tags the root and marks bindings
 * dirty. The only mutable state is mDirtyFlags and the stored view model. invalidateAll sets the
 * flags, hasPendingBindings reads them and executeBindings clears them, each under the object's
 * own lock. executeBindings writes to no view, and onFieldChange reports no change.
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
 * Binding with no binding expressions: it maps the views and keeps the TopUpRetentionViewModel reference.
 */
public class ActivityTopupRetentionDialogBindingImpl extends ActivityTopupRetentionDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the array mapBindings fills; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.lottie_anim, 2);
        sViewsWithIds.put(R.id.tv_all_bonus, 3);
        sViewsWithIds.put(R.id.tv_all_coins, 4);
        sViewsWithIds.put(R.id.tv_bonus, 5);
        sViewsWithIds.put(R.id.tv_btn, 6);
        sViewsWithIds.put(R.id.tv_coins, 7);
        sViewsWithIds.put(R.id.tv_current_discount, 8);
        sViewsWithIds.put(R.id.tv_original_discount, 9);
        sViewsWithIds.put(R.id.tv_plus, 10);
    }

    /**
     * Starts as -1, so a pending-bindings check made before the constructor's invalidateAll still
     * sees work to do.
     */
    private long mDirtyFlags = -1L;

    public ActivityTopupRetentionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be the highest slot in sViewsWithIds plus one for the root: 10 + 1 = 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityTopupRetentionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes clRoot; slots 1 to 10 match the alphabetical parameters
        // because the id table numbers the ids in that same order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag the inflated root carried, then setRootTag stores this binding on the
        // root view.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it requests sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero mask makes hasPendingBindings return true; the flags are written under
            // the lock, but requestRebind is called after leaving it.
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
        // Any other id returns false and leaves the model unchanged; a value of the wrong type
        // fails at the cast with ClassCastException.
        if (BR.topUpRetentionViewModel == variableId) {
            setTopUpRetentionViewModel((com.cynonor.goodfm.viewmodels.TopUpRetentionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTopUpRetentionViewModel(@Nullable com.cynonor.goodfm.viewmodels.TopUpRetentionViewModel topUpRetentionViewModel) {
        // Only stores the model; the layout binds no expression to it.
        this.mTopUpRetentionViewModel = topUpRetentionViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, given the local field count of 0, so there is no field
        // change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding pass; hasPendingBindings stays false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
