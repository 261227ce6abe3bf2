/*
 * Concrete binding for fragment_unlock_manager_container. It maps three ids to array slots, passes
 * the cast views up, and accepts the model either by variable id or by the typed setter.
 * mapBindings fills a four-slot array, with slot 0 the root LinearLayout. One long of dirty bits,
 * guarded by this object's monitor, records whether a rebind is pending. executeBindings clears it
 * without touching any view, because the model is stored but never read here.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class FragmentUnlockManagerContainerBindingImpl extends FragmentUnlockManagerContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers: title to 1, mExpenseTitleLayout to 2, mViewPager to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.mExpenseTitleLayout, 2);
        sViewsWithIds.put(R.id.mViewPager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUnlockManagerContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 holds the root at slot 0 and the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentUnlockManagerContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's constructor, not slot order: slot 2 becomes the
        // ExpenseTitleLayout, slot 3 the ViewPager and slot 1 the title.
        super(bindingComponent, root, 0
            , (com.cynonor.shorts.ui.home.wallet.view.ExpenseTitleLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (com.cynonor.goodfm.view.TitleCommonView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view after the root's own tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2; the model setter leaves the flags alone, so after construction
                // only this call makes hasPendingBindings true.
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
        // Only BR.unlockManagerContainerModel matches; any other id returns false. The cast throws
        // ClassCastException for a value of another type.
        if (BR.unlockManagerContainerModel == variableId) {
            setUnlockManagerContainerModel((com.cynonor.goodfm.viewmodels.UnlockManagerContainerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnlockManagerContainerModel(@Nullable com.cynonor.goodfm.viewmodels.UnlockManagerContainerModel UnlockManagerContainerModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested, since
        // executeBindings reads nothing from the model.
        this.mUnlockManagerContainerModel = UnlockManagerContainerModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields exist, so changes are never reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to zero ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
