/*
 * At construction, mapBindings walks the inflated view tree once and collects the root plus the
 * views listed in sViewsWithIds into an array. The private constructor casts each slot and passes
 * it to FragmentHomeShelfBinding. After that, only a dirty flag is tracked: invalidateAll sets it
 * and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero. No view is written from the shelf view model, so setting the model changes no view.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.viewmodels.GFShelfViewModel;

public class FragmentHomeShelfBindingImpl extends FragmentHomeShelfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, leaving slot 0 for the root. For
        // example, R.id.viewpager maps to 10, so bindings[10] becomes the viewpager field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shelf, 1);
        sViewsWithIds.put(R.id.clTop, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.layout_right, 4);
        sViewsWithIds.put(R.id.ivShelfEdit, 5);
        sViewsWithIds.put(R.id.ivShelfSearch, 6);
        sViewsWithIds.put(R.id.ivSignTag, 7);
        sViewsWithIds.put(R.id.tvSignTag, 8);
        sViewsWithIds.put(R.id.contentLayout, 9);
        sViewsWithIds.put(R.id.viewpager, 10);
        sViewsWithIds.put(R.id.audioTopLine, 11);
        sViewsWithIds.put(R.id.shortsTopLine, 12);
        sViewsWithIds.put(R.id.view_pendant, 13);
        sViewsWithIds.put(R.id.appBarLayout, 14);
        sViewsWithIds.put(R.id.clUserAccountInfo, 15);
        sViewsWithIds.put(R.id.mineAvatar, 16);
        sViewsWithIds.put(R.id.mineUserName, 17);
        sViewsWithIds.put(R.id.ivWaitUnlock, 18);
        sViewsWithIds.put(R.id.tvLockTag, 19);
    }

    public FragmentHomeShelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots = the 19 ids above plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] is the root and is cast to SmartRefreshLayout for refreshLayout, so the layout's
     * root element must be that type or the cast throws ClassCastException.
     */
    private FragmentHomeShelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cynonor.goodfm.view.common.NRShelfAppBarLayout) bindings[14]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.view.View) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (com.cynonor.goodfm.view.common.PendantView) bindings[13]
            , (com.cynonor.goodfm.view.common.NRViewpager) bindings[10]
            );
        // mapBindings has already read the root's tag in the delegating constructor, so the tag is
        // cleared here, leaving the plain tag free for app code.
        this.refreshLayout.setTag(null);
        // Records this binding on the root view so later lookups from that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the 64-bit write atomic and visible to other threads, since a plain long
        // write is not guaranteed to be atomic.
        synchronized(this) {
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
        // Only variable id BR.shelfViewModel is handled. Any other id returns false and changes
        // nothing.
        if (BR.shelfViewModel == variableId) {
            setShelfViewModel((GFShelfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShelfViewModel(@Nullable GFShelfViewModel ShelfViewModel) {
        this.mShelfViewModel = ShelfViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass; hasPendingBindings then returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
