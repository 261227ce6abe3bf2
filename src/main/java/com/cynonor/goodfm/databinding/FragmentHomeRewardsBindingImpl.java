/*
 * Fills the rewards binding's six view fields from an inflated fragment_home_rewards tree.
 * mapBindings collects the root LinearLayout in slot 0 and five id-mapped views in slots 1 to 5.
 * The private constructor then casts them into the base fields, clears the root tag, stores the
 * binding on the root and marks it dirty. The stored view model is never read, and the binding
 * pass only clears the dirty flags.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class FragmentHomeRewardsBindingImpl extends FragmentHomeRewardsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow this table, not the base parameters: common_web is slot 2 yet is the
        // first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.common_web, 2);
        sViewsWithIds.put(R.id.statusView, 3);
        sViewsWithIds.put(R.id.loadingLayout, 4);
        sViewsWithIds.put(R.id.loadingView, 5);
    }

    public FragmentHomeRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root slot plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cynonor.goodfm.view.common.LollipopFixedWebView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[3]
            );
        this.llWebContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2L, so hasPendingBindings stays true until
                // executeBindings zeroes them.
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
        // Returns false for ids other than BR.homeRewardsViewModel. A null model is accepted, and a
        // value of another type throws ClassCastException.
        boolean variableSet = true;
        // BR.homeRewardsViewModel is the variable id of homeRewardsViewModel
        if (BR.homeRewardsViewModel == variableId) {
            setHomeRewardsViewModel((com.cynonor.goodfm.viewmodels.HomeRewardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeRewardsViewModel(@Nullable com.cynonor.goodfm.viewmodels.HomeRewardsViewModel HomeRewardsViewModel) {
        // Only keeps the reference; no dirty bit is set and no rebind is requested.
        this.mHomeRewardsViewModel = HomeRewardsViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every call, because the binding has zero observed local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass ends the pending state and writes to no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
