/*
 * Concrete binding for fragment_wait_free. It maps two ids to slots, passes the cast views up and
 * accepts the model by id or by the typed setter. mapBindings fills a three-slot array whose slot
 * 0 is the root FrameLayout. A single long of dirty bits, guarded by this object's monitor, tracks
 * whether a rebind is pending. executeBindings only clears those bits, because no data reaches any
 * view.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class FragmentWaitFreeBindingImpl extends FragmentWaitFreeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // waitRecommend goes to slot 1 and statusView to slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.waitRecommend, 1);
        sViewsWithIds.put(R.id.statusView, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWaitFreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 is the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWaitFreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the StatusView first, so slot 2 precedes slot 1 here.
        super(bindingComponent, root, 0
            , (com.cynonor.goodfm.view.common.StatusView) bindings[2]
            , (com.cynonor.goodfm.view.order.WaitRecommendComponent) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root FrameLayout once its own tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 and asks for a rebind; the model setter never touches these bits.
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
        // Only BR.waitUnlockListViewModel matches; other ids return false, and a value of another
        // type fails the cast.
        if (BR.waitUnlockListViewModel == variableId) {
            setWaitUnlockListViewModel((com.cynonor.goodfm.viewmodels.WaitUnlockListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWaitUnlockListViewModel(@Nullable com.cynonor.goodfm.viewmodels.WaitUnlockListViewModel WaitUnlockListViewModel) {
        // Stores the reference without marking anything dirty, since executeBindings does not read
        // it.
        this.mWaitUnlockListViewModel = WaitUnlockListViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zero flags make hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
