/*
 * Fills the notification-permission binding from an inflated layout and keeps the
 * RequestNotificationPermissionViewModel reference. The public constructor asks mapBindings for 5
 * slots, slot 0 the ConstraintLayout root and slots 1 to 4 the ids in sViewsWithIds. The private
 * constructor then casts each slot for the parent. With no expression in the layout,
 * executeBindings only clears the dirty flags set by invalidateAll.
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
 * Binding with no binding expressions: it maps the views and keeps the RequestNotificationPermissionViewModel reference.
 */
public class ActivityRequestNotificationPermissionBindingImpl extends ActivityRequestNotificationPermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the array mapBindings fills; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the parent's alphabetical field order, matching the bindings[1] to
        // bindings[4] casts below.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_sub_title, 2);
        sViewsWithIds.put(R.id.iv_title, 3);
        sViewsWithIds.put(R.id.tv_get_notified_btn, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Every bit set, so hasPendingBindings reports true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityRequestNotificationPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityRequestNotificationPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is cast to ConstraintLayout, so the layout's root must be one; its layout tag
        // is cleared once mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag used; requestRebind asks ViewDataBinding to schedule
            // executeBindings.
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
        // Other ids return false; a value that is not a RequestNotificationPermissionViewModel
        // fails the cast.
        if (BR.requestNotificationPermissionViewModel == variableId) {
            setRequestNotificationPermissionViewModel((com.cynonor.goodfm.viewmodels.RequestNotificationPermissionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRequestNotificationPermissionViewModel(@Nullable com.cynonor.goodfm.viewmodels.RequestNotificationPermissionViewModel requestNotificationPermissionViewModel) {
        // Only stores the model; the layout binds no expression to it.
        this.mRequestNotificationPermissionViewModel = requestNotificationPermissionViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flags change, so a rebind leaves every view as the layout or the app left
            // it.
            mDirtyFlags = 0;
        }
    }
}
