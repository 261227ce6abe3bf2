/*
 * Binds one configuration variant of the main screen layout to typed view fields and holds its
 * MainViewModel. The public constructor has mapBindings walk the inflated tree into an 18-slot
 * array, and the private one casts each slot into the base-class constructor, tags the root and
 * marks everything dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under this object's lock. A rebind stays pending until executeBindings resets the flags.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ActivityMainBindingSw320dpW560dpImpl extends ActivityMainBinding  {

    /**
     * With no included layouts, mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
     * numbering starts at 1 and the array needs 18 slots: 17 ids plus the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.left, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.clRoot, 3);
        sViewsWithIds.put(R.id.home_bottom, 4);
        sViewsWithIds.put(R.id.discover, 5);
        sViewsWithIds.put(R.id.shorts, 6);
        sViewsWithIds.put(R.id.rewards, 7);
        sViewsWithIds.put(R.id.store, 8);
        sViewsWithIds.put(R.id.mine, 9);
        sViewsWithIds.put(R.id.fpl_player_pad, 10);
        sViewsWithIds.put(R.id.view_home_bottom_mask, 11);
        sViewsWithIds.put(R.id.right, 12);
        sViewsWithIds.put(R.id.home_view_page, 13);
        sViewsWithIds.put(R.id.home_container, 14);
        sViewsWithIds.put(R.id.loginTipLayout, 15);
        sViewsWithIds.put(R.id.bottomContinueView, 16);
        sViewsWithIds.put(R.id.line, 17);
    }
    /**
     * Starts with every bit set, so a fresh binding reports pending work before the constructor's
     * invalidateAll narrows it to 0x2. Any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingSw320dpW560dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingSw320dpW560dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index has to agree with sViewsWithIds. For example, R.id.discover is put at 5, so
        // bindings[5] is cast to SkinBottomBarItem, and a shifted index would throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.cynonor.shorts.foru.widget.BottomContinueView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.cynonor.goodfm.view.skin.SkinBottomBarItem) bindings[5]
            , (com.cynonor.goodfm.view.player.FloatPlayLayoutPad) bindings[10]
            , (com.cynonor.goodfm.nav.BottomBarLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[14]
            , (com.cynonor.goodfm.view.common.NRViewpager) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.cynonor.goodfm.view.CommonLineView) bindings[17]
            , (com.cynonor.goodfm.view.shelf.LoginTipView) bindings[15]
            , (com.cynonor.goodfm.view.skin.SkinBottomBarItem) bindings[9]
            , (com.cynonor.goodfm.view.skin.SkinBottomBarItem) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.cynonor.goodfm.view.skin.SkinBottomBarItem) bindings[6]
            , (com.cynonor.goodfm.view.skin.SkinBottomBarItem) bindings[8]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root view's tag removes the layout marker that the binding lookup reads,
        // and setRootTag then stores this binding on the root so it can be found from the view
        // later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock is the one hasPendingBindings and executeBindings take, so the flag
                // change is seen consistently across threads.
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
        // BR.mainViewModel selects MainViewModel. A wrong type throws ClassCastException, null is
        // accepted, and any other id returns false.
        if (BR.mainViewModel == variableId) {
            setMainViewModel((com.cynonor.goodfm.viewmodels.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.cynonor.goodfm.viewmodels.MainViewModel MainViewModel) {
        // Stores the model as given, null included. setVariable reaches this after its cast.
        this.mMainViewModel = MainViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed to super is 0, so
        // no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zero is the only value for which hasPendingBindings returns false, until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
