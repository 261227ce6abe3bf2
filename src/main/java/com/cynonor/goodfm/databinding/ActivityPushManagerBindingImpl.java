/*
 * Fills the push-settings binding from an inflated activity_push_manager tree and keeps the
 * PushManagerViewModel reference. The public constructor asks mapBindings for 8 slots, slot 0 the
 * LinearLayout root and slots 1 to 7 the views listed in sViewsWithIds. The private constructor
 * then casts each slot to the type the parent expects. No view reads the model, so executeBindings
 * only clears the dirty flags that invalidateAll set.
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
 * Binding with no binding expressions: it maps the views and keeps the PushManagerViewModel reference.
 */
public class ActivityPushManagerBindingImpl extends ActivityPushManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the array mapBindings fills; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        // The numbers follow the parent's alphabetical field order, so they must match the
        // bindings[] indices cast in the private constructor.
        sViewsWithIds.put(R.id.layout_push_all, 1);
        sViewsWithIds.put(R.id.layout_push_yy, 2);
        sViewsWithIds.put(R.id.layout_push_zg, 3);
        sViewsWithIds.put(R.id.switch_push_all, 4);
        sViewsWithIds.put(R.id.switch_push_yy, 5);
        sViewsWithIds.put(R.id.switch_push_zg, 6);
        sViewsWithIds.put(R.id.title, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 marks every bit dirty until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityPushManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityPushManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on the layout: a view of another type under one of these ids throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (com.cynonor.goodfm.view.TitleCommonView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has read it; setRootTag then stores this
        // binding on the root so later lookups find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag this binding ever sets; requestRebind then asks ViewDataBinding
            // to run executeBindings.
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
        // Any id but BR.pushViewModel gives false, so generic setVariable callers learn this
        // layout lacks that variable.
        if (BR.pushViewModel == variableId) {
            setPushViewModel((com.cynonor.goodfm.viewmodels.PushManagerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPushViewModel(@Nullable com.cynonor.goodfm.viewmodels.PushManagerViewModel pushViewModel) {
        // Only stores the model; the layout binds no expression to it.
        this.mPushViewModel = pushViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // After this hasPendingBindings is false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
