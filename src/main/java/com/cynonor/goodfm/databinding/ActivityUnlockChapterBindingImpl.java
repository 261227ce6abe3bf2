/*
 * Implements the unlock chapter binding for a layout with no binding expressions. The constructor
 * maps six views, slot 0 being the root ConstraintLayout. It passes slots 1 to 5 to the base class
 * and keeps slot 0 in its own private field, since the root has no id in the table. Dirty flags
 * are set by invalidateAll and cleared by executeBindings without touching any view. The view
 * model is only stored.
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
 * Binding with no binding expressions: it maps the views and keeps the UnlockChapterViewModel reference.
 */
public class ActivityUnlockChapterBindingImpl extends ActivityUnlockChapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the array mapBindings fills; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.rlContent, 2);
        sViewsWithIds.put(R.id.rlRoot, 3);
        sViewsWithIds.put(R.id.unlockBookView, 4);
        sViewsWithIds.put(R.id.unlock_chapter_view, 5);
    }

    /**
     * Holds slot 0, the layout root; the base class has no field for it because the root is not in
     * the id table.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityUnlockChapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids numbered 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityUnlockChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is left out here and assigned below; the casts fail if the layout changes one of
        // these views' types.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.cynonor.goodfm.view.order.UnlockBookView) bindings[4]
            , (com.cynonor.goodfm.view.order.UnlockChapterView) bindings[5]
            );
        // Assigned after super because a Java constructor cannot set its own fields before the
        // superclass constructor returns.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Makes hasPendingBindings true until executeBindings clears it; the rebind is
            // requested outside the lock.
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
        // Only this id is accepted; any other returns false so the caller knows the variable does
        // not belong to this layout.
        if (BR.unlockViewModel == variableId) {
            setUnlockViewModel((com.cynonor.goodfm.viewmodels.UnlockChapterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUnlockViewModel(@Nullable com.cynonor.goodfm.viewmodels.UnlockChapterViewModel unlockViewModel) {
        // Only stores the model; the layout binds no expression to it.
        this.mUnlockViewModel = unlockViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The binding pass only resets the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
