/*
 * Connects the activity_exchange views to ActivityExchangeBinding without writing any data into
 * them. mapBindings gathers eight views into an array using the indices in sViewsWithIds, with
 * slot 0 holding the root ConstraintLayout. That root is kept in a private field because the base
 * class has no field for it. Dirty flags guarded by synchronized blocks track a pending rebind:
 * invalidateAll sets them and executeBindings clears them. setExchangeViewModel only stores the
 * reference.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ActivityExchangeBindingImpl extends ActivityExchangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven ids map to slots 1 to 7. The array size passed to mapBindings is 8 so that slot 0
        // can hold the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clContent, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
        sViewsWithIds.put(R.id.etExchangeCode, 5);
        sViewsWithIds.put(R.id.shadowOk, 6);
        sViewsWithIds.put(R.id.tvOk, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here differs from parameter order: etExchangeCode comes from slot 5 and
        // tvTitle from slot 3, matching sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.lihang.ShadowLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // The root is stored and its tag cleared before setRootTag attaches this binding to the
        // view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // id of the exchangeViewModel variable
        if (BR.exchangeViewModel == variableId) {
            setExchangeViewModel((com.cynonor.goodfm.viewmodels.ExchangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than BR.exchangeViewModel and leaves the field
            // untouched.
            return variableSet;
    }

    @Override
    public void setExchangeViewModel(@Nullable com.cynonor.goodfm.viewmodels.ExchangeViewModel ExchangeViewModel) {
        this.mExchangeViewModel = ExchangeViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags to 0 is the only effect, so hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
