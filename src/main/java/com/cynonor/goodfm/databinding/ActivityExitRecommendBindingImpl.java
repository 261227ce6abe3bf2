/*
 * Hooks the activity_exit_recommend views into ActivityExitRecommendBinding without binding data
 * to them. The public constructor lets mapBindings fill an eight-slot array from the ids in
 * sViewsWithIds, with the SwipeBackLayout root in slot 0. The private constructor then casts each
 * slot and passes it to the superclass. A dirty-flag word guarded by synchronized blocks marks a
 * pending rebind. invalidateAll sets it and executeBindings clears it without updating any view.
 * Setting the view model only stores it.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ActivityExitRecommendBindingImpl extends ActivityExitRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow layout order. ivTopBg takes slot 2, so close moves to 3 and each
        // later view sits one place further on than in the end-recommend layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clRoot, 1);
        sViewsWithIds.put(R.id.ivTopBg, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.fl_container, 5);
        sViewsWithIds.put(R.id.rcRecommendBooks, 6);
        sViewsWithIds.put(R.id.statusView, 7);
    }

    public ActivityExitRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityExitRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot; for example, flContainer comes from slot
        // 5 and sbl, the root, from slot 0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.cynonor.goodfm.view.swipe.FocusLinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.cynonor.goodfm.view.swipe.SwipeBackLayout) bindings[0]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.sbl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flags with 0x2 and schedules a rebind. The field starts
                // at all ones, but that value is replaced here during construction.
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
        // id of the exitRecommendViewModel variable
        if (BR.exitRecommendViewModel == variableId) {
            setExitRecommendViewModel((com.cynonor.goodfm.viewmodels.ExitRecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExitRecommendViewModel(@Nullable com.cynonor.goodfm.viewmodels.ExitRecommendViewModel ExitRecommendViewModel) {
        this.mExitRecommendViewModel = ExitRecommendViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
