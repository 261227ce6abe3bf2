/*
 * Binds one layout variant of the player activity to the view fields of ActivityPlayerBinding,
 * with no binding expressions to evaluate. mapBindings fills a 12-slot array from the root: the
 * root FrameLayout at 0 and the ids listed in sViewsWithIds at 1 to 11. The private constructor
 * hands those slots to the superclass in parameter order. mDirtyFlags, guarded by the object lock,
 * is shared by invalidateAll, hasPendingBindings and executeBindings, and setting the model leaves
 * it untouched.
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

public class ActivityPlayerBindingSw320dpImpl extends ActivityPlayerBinding {

    /**
     * There are no included layouts, so null tells mapBindings to create no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's number is its slot in the bindings array and has to agree with the index cast in
     * the private constructor. For example, R.id.tabLayout maps to 7, which becomes the TabLayout
     * argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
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
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityPlayerBindingSw320dpImpl(@Nullable
    DataBindingComponent bindingComponent,
                                            @NonNull
    View root) {
        // Twelve slots: index 0 for the root plus the eleven mapped ids, one past the highest
        // index 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerBindingSw320dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this variant observes nothing. A view of the wrong
        // type at any slot makes its cast throw ClassCastException.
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
        // Clears the root's tag after mapping, and setRootTag then ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a nonzero flag, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so earlier bits are dropped and only 0x2 remains.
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
        // Returns false for any id other than BR.playerViewModel, so callers can tell the variable
        // was not taken. A value of another type throws ClassCastException.
        boolean variableSet = true;
        // binding variable id of playerViewModel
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
        // Just keeps the model: the dirty flags stay as they are, no rebind is scheduled, and
        // executeBindings does not read it.
        this.mPlayerViewModel = PlayerViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass, because this variant has no view writes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
