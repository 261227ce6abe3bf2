/*
 * Concrete binding for activity_wait_unlock. The constructor collects the root and six id-bearing
 * views into an array, passes the six views to the base class, and calls invalidateAll to flag a
 * rebind. mDirtyFlags, accessed under synchronized(this), is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings. The view-model setter just keeps the
 * reference.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ActivityWaitUnlockBindingImpl extends ActivityWaitUnlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns each view id an array slot from 1 to 6, with slot 0 reserved for the root
     * FrameLayout. For example, R.id.tv_tip maps to 6, so bindings[6] becomes tvTip.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.ivRight, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(R.id.layout_tip, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityWaitUnlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers the root plus the six mapped ids. sIncludes is null because the layout has
        // no mapped includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWaitUnlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which matches onFieldChange returning false for
        // every input.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.cynonor.goodfm.view.common.NRViewpager) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the tag used to recognise the root during mapping. setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty field initializer has already run after super, leaving all bits set.
        // invalidateAll narrows the mask to 0x2 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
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
        // Only id BR.waitUnlockListViewModel is accepted. Other ids return false without touching
        // the binding.
        if (BR.waitUnlockListViewModel == variableId) {
            setWaitUnlockListViewModel((com.cynonor.goodfm.viewmodels.WaitUnlockListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWaitUnlockListViewModel(@Nullable com.cynonor.goodfm.viewmodels.WaitUnlockListViewModel WaitUnlockListViewModel) {
        // Assignment only. No flag is set and no rebind is requested, so views are not refreshed
        // by this call.
        this.mWaitUnlockListViewModel = WaitUnlockListViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a handled change, because no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Pushes no values to the views. Resetting the mask is all it does, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
