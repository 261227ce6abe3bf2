/*
 * mapBindings collects the root and the eight id'd views into a nine-slot array, and the private
 * constructor casts each slot into FragmentHomeStoreBinding's fields. After construction, only a
 * dirty flag is kept. invalidateAll sets it and schedules a pass, and executeBindings clears it
 * without updating any view from the store view model.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.viewmodels.HomeStoreViewModel;

public class FragmentHomeStoreBindingImpl extends FragmentHomeStoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 follow this order; for example, R.id.storeViewpager maps to 4, so
        // bindings[4] becomes storeViewpager. Slot 0 is the root.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.topView, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.storeViewpager, 4);
        sViewsWithIds.put(R.id.statusView, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.view_pendant, 8);
    }

    public FragmentHomeStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 covers the eight ids above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and becomes coordinatorLayout, so the layout's root must be a
        // CoordinatorLayout or the cast fails.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (com.cynonor.goodfm.view.bookstore.StoreTopViewLayout) bindings[2]
            , (com.cynonor.goodfm.view.common.PendantView) bindings[8]
            );
        // Cleared after mapBindings has used the root's tag.
        this.coordinatorLayout.setTag(null);
        // Lets this binding be found later from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lock makes the long write atomic and visible to hasPendingBindings on other
            // threads.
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
        // Only variable id BR.storeViewModel is handled. Any other id returns false and leaves the
        // model unchanged.
        if (BR.storeViewModel == variableId) {
            setStoreViewModel((HomeStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreViewModel(@Nullable HomeStoreViewModel StoreViewModel) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.mStoreViewModel = StoreViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Super was given 0 local fields, so nothing is observed and nothing needs rebinding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
