/*
 * Builds the player screen binding. mapBindings collects a 12-slot array from the inflated tree,
 * with the root FrameLayout in slot 0 and 11 id-mapped views in slots 1 to 11. The constructor
 * casts those views into the base-class fields, tags the root and marks the binding dirty.
 * mDirtyFlags, guarded by this object's lock, is the only state that invalidateAll,
 * hasPendingBindings and executeBindings share.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ActivityPlayerBindingImpl extends ActivityPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run from 1 to 11 because slot 0 holds the root, so the array size passed to
     * mapBindings is 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rootView, 1);
        sViewsWithIds.put(R.id.view_bg, 2);
        sViewsWithIds.put(R.id.coverBg, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(R.id.top_controller, 5);
        sViewsWithIds.put(R.id.top_close, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.topShare, 8);
        sViewsWithIds.put(R.id.tabLayoutBottomLine, 9);
        sViewsWithIds.put(R.id.emailGuideView, 10);
        sViewsWithIds.put(R.id.playerContainer, 11);
    }
    /**
     * Every bit is set at the start, so a new binding counts as pending until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, but each index must match sViewsWithIds.
        // For example, R.id.coverBg is at 3, so bindings[3] is passed first as the coverBg View.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.cynonor.goodfm.view.player.PlayBindEmailView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[2]
            , (com.cynonor.goodfm.view.common.NRViewpager) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's layout tag and then calling setRootTag leaves this binding attached
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock is shared with hasPendingBindings and executeBindings, and
                // requestRebind is called after the lock is released.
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
        // Only id BR.playerViewModel is accepted. A non-PlayerViewModel throws ClassCastException,
        // and null is allowed.
        if (BR.playerViewModel == variableId) {
            setPlayerViewModel((com.cynonor.goodfm.viewmodels.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerViewModel(@Nullable com.cynonor.goodfm.viewmodels.PlayerViewModel PlayerViewModel) {
        // Stores the model as given, null included. setVariable calls this after its cast.
        this.mPlayerViewModel = PlayerViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the local field count passed to super is 0, so this always
        // returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only a zero value makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
