/*
 * Binds a version of activity_main whose 17 id-bearing views include a clRoot ConstraintLayout and
 * a NestedScrollView, so this is the subclass that passes non-null values for those two parent
 * fields. mapBindings fills an 18-slot array, slot 0 being the root, and the private constructor
 * casts each slot into its field in a different slot order from the other subclasses. The dirty
 * flag is set by invalidateAll, reported by hasPendingBindings, and cleared by executeBindings,
 * which updates no view.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ActivityMainBindingSw200dpW560dpImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; views are found only through the id table.
        sIncludes = null;
        // Slots here differ from the other subclasses (left is 1, scrollView 2, clRoot 3), so the
        // casts below must use this table's numbers, not another class's.
        sViewsWithIds = new SparseIntArray();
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
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingSw200dpW560dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 = root slot 0 plus the 17 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingSw200dpW560dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor: bindings[16] (bottomContinueView) goes first and
        // bindings[3] (clRoot) second; scrollView comes from bindings[2], and no argument is null.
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
        // Clears the tag the root carried from the layout, then stores this binding on the root
        // through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags the binding dirty so that a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only non-zero value used; hasPendingBindings tests only for non-zero.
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
        // Only variable id BR.mainViewModel is recognised. Any other id returns false, telling the
        // caller the variable was not applied.
        if (BR.mainViewModel == variableId) {
            // A non-MainViewModel object under this id causes a ClassCastException.
            setMainViewModel((com.cynonor.goodfm.viewmodels.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.cynonor.goodfm.viewmodels.MainViewModel MainViewModel) {
        // Stores the model only; no binding expression reads it afterwards.
        this.mMainViewModel = MainViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields there is nothing observed, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, as no view depends on the model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
