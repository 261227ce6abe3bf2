/*
 * Binds activity_main with an id table and slot order identical to ActivityMainBindingImpl: 15
 * id-bearing views in slots 1 to 15 and the root ConstraintLayout in slot 0. The private
 * constructor casts each slot into the matching parent field and passes null for clRoot and
 * scrollView, which this variant lacks. invalidateAll sets the dirty flag and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ActivityMainBindingSw320dpImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist, so the id table alone drives view lookup.
        sIncludes = null;
        // Numbers begin at 1 because slot 0 is the root; the constructor casts by these numbers,
        // so edits must keep both in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right, 1);
        sViewsWithIds.put(R.id.left, 2);
        sViewsWithIds.put(R.id.view_home_bottom_mask, 3);
        sViewsWithIds.put(R.id.fpl_player_pad, 4);
        sViewsWithIds.put(R.id.home_view_page, 5);
        sViewsWithIds.put(R.id.loginTipLayout, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.home_bottom, 8);
        sViewsWithIds.put(R.id.discover, 9);
        sViewsWithIds.put(R.id.shorts, 10);
        sViewsWithIds.put(R.id.rewards, 11);
        sViewsWithIds.put(R.id.store, 12);
        sViewsWithIds.put(R.id.mine, 13);
        sViewsWithIds.put(R.id.bottomContinueView, 14);
        sViewsWithIds.put(R.id.home_container, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingSw320dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: root at 0 plus 15 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingSw320dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the parent's order; e.g. bindings[1] (right) is the thirteenth argument,
        // and the nulls in second and fourteenth place are clRoot and scrollView.
        super(bindingComponent, root, 0
            , (com.cynonor.shorts.foru.widget.BottomContinueView) bindings[14]
            , null
            , (com.cynonor.goodfm.view.skin.SkinBottomBarItem) bindings[9]
            , (com.cynonor.goodfm.view.player.FloatPlayLayoutPad) bindings[4]
            , (com.cynonor.goodfm.nav.BottomBarLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[15]
            , (com.cynonor.goodfm.view.common.NRViewpager) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.cynonor.goodfm.view.CommonLineView) bindings[7]
            , (com.cynonor.goodfm.view.shelf.LoginTipView) bindings[6]
            , (com.cynonor.goodfm.view.skin.SkinBottomBarItem) bindings[13]
            , (com.cynonor.goodfm.view.skin.SkinBottomBarItem) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , null
            , (com.cynonor.goodfm.view.skin.SkinBottomBarItem) bindings[10]
            , (com.cynonor.goodfm.view.skin.SkinBottomBarItem) bindings[12]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag the root carried from the layout, then setRootTag attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is ever set; any non-zero value means a rebind is pending.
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
        // Only variable id BR.mainViewModel is handled. Other ids return false so the caller can
        // tell the variable was not set.
        if (BR.mainViewModel == variableId) {
            // Passing another type under this id throws ClassCastException at the cast.
            setMainViewModel((com.cynonor.goodfm.viewmodels.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.cynonor.goodfm.viewmodels.MainViewModel MainViewModel) {
        // Plain assignment; no view is refreshed from the model.
        this.mMainViewModel = MainViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0), so there is never anything to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flag ends the pending state; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
