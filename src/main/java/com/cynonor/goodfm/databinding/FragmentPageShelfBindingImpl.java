/*
 * Builds the shelf page binding from an inflated tree. The id table assigns twelve views to array
 * slots, the constructor has the tree walked into that array, and each slot is cast and handed to
 * the superclass. There is no separate root field: the root is the ConstraintLayout field itself.
 * A dirty-bit long tracks pending rebinds, the view model setter only stores the model, and
 * executeBindings updates no views.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.viewmodels.GFShelfViewModel;

public class FragmentPageShelfBindingImpl extends FragmentPageShelfBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 12 hold the id'd views. Slot 0 is the root, which is flRootView here.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.childRecyclerView, 2);
        sViewsWithIds.put(R.id.statusView, 3);
        sViewsWithIds.put(R.id.topView, 4);
        sViewsWithIds.put(R.id.llDelete, 5);
        sViewsWithIds.put(R.id.viewLine, 6);
        sViewsWithIds.put(R.id.imgDelete, 7);
        sViewsWithIds.put(R.id.tvDelete, 8);
        sViewsWithIds.put(R.id.layoutSelect, 9);
        sViewsWithIds.put(R.id.tvBooks, 10);
        sViewsWithIds.put(R.id.llPickGenres, 11);
        sViewsWithIds.put(R.id.tvPickGenresGo, 12);
    }

    public FragmentPageShelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the root plus the twelve views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPageShelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // refreshLayout is slot 1 but the seventh argument. Each index must match sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.cynonor.goodfm.view.swipe.SwipeBackRecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[3]
            , (com.cynonor.goodfm.ui.home.shelf.GFShelfTopView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[6]
            );
        // Clears the marker tag on the root, which is flRootView, once mapping has read it.
        this.flRootView.setTag(null);
        setRootTag(root);
        // Sets a nonzero dirty value and requests a rebind, so hasPendingBindings reports true
        // until the first run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, overwriting the all-ones start value with 0x2L.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means pending, and it stays so until executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the shelfViewModel id. Any other id leaves the binding untouched and
        // returns false.
        boolean variableSet = true;
        // binding variable id of shelfViewModel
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
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mShelfViewModel = ShelfViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so changes never dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Running the binding writes no view; it only marks the work done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
