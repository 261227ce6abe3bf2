/*
 * Connects the splash layout variant's views to ActivitySplashBinding's fields using an array of
 * nine mapped slots, with the root RelativeLayout at index 0. Construction assigns the fields,
 * clears the root tag, registers the binding on the root view and calls invalidateAll, which sets
 * bit 0x2 and requests a rebind. executeBindings, reached through that rebind, only zeroes the
 * flags. The SplashViewModel can be set but drives no view.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.viewmodels.SplashViewModel;

public class ActivitySplashBindingSw560dpImpl extends ActivitySplashBinding {

    /**
     * No included layouts exist, so no nested bindings are built.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot index. Indices 1 to 8 are used and 0 is taken by the root, hence the array
     * size of 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.logo_turn, 2);
        sViewsWithIds.put(R.id.rl_bottom, 3);
        sViewsWithIds.put(R.id.rl_app_name_icon, 4);
        sViewsWithIds.put(R.id.relative_copyright, 5);
        sViewsWithIds.put(R.id.tv_app_name_splash, 6);
        sViewsWithIds.put(R.id.gfStart, 7);
        sViewsWithIds.put(R.id.splashLot, 8);
    }

    /**
     * All bits set at first, so the binding reads as pending from creation.
     */
    private long mDirtyFlags = -1L;

    public ActivitySplashBindingSw560dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivitySplashBindingSw560dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast and handed over in the superclass constructor's order. A layout view of
        // another type makes this throw ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (LottieAnimationView) bindings[8]
            , (TextView) bindings[6]
            );
        // Drops the root tag after mapping, then binds this object to the root view. invalidateAll
        // must come after the field assignments so that a rebind never sees unset views.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the flags to the single bit this binding uses. hasPendingBindings treats any
            // nonzero value as pending.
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
        // Matches only BR.splashViewModel. Other ids return false and nothing is changed.
        if (BR.splashViewModel == variableId) {
            setSplashViewModel((SplashViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Just stores the reference. With no dirty bit and no rebind request, replacing the model
     * leaves the views as they are.
     */
    @Override
    public void setSplashViewModel(@Nullable SplashViewModel SplashViewModel) {
        this.mSplashViewModel = SplashViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroing the flags is all this does, so later hasPendingBindings calls return false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
