/*
 * Wires the activity_end_recommend views into ActivityEndRecommendBinding without binding any data
 * to them. The public constructor asks mapBindings to collect seven views into an array indexed by
 * the slots in sViewsWithIds, with slot 0 for the root. The private constructor then hands those
 * views to the superclass. A long dirty-flag word, guarded by synchronized blocks, records whether
 * a rebind is pending. invalidateAll sets it, executeBindings clears it without touching any view,
 * and setting the view model only stores the reference.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ActivityEndRecommendBindingImpl extends ActivityEndRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the bindings array. The root, the SwipeBackLayout, is
        // not listed and takes index 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clRoot, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.fl_container, 4);
        sViewsWithIds.put(R.id.rcRecommendBooks, 5);
        sViewsWithIds.put(R.id.statusView, 6);
    }

    public ActivityEndRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEndRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked. Each cast
        // must agree with sViewsWithIds; for example, flContainer is read from index 4 and sbl
        // from index 0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.cynonor.goodfm.view.swipe.FocusLinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.cynonor.goodfm.view.swipe.SwipeBackLayout) bindings[0]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.sbl.setTag(null);
        // setRootTag stores this binding on the root view so later lookups on that view can return
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, so after construction hasPendingBindings reports
                // true until executeBindings runs.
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
        // id of the endRecommendViewModel variable
        if (BR.endRecommendViewModel == variableId) {
            setEndRecommendViewModel((com.cynonor.goodfm.viewmodels.player.EndRecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEndRecommendViewModel(@Nullable com.cynonor.goodfm.viewmodels.player.EndRecommendViewModel EndRecommendViewModel) {
        this.mEndRecommendViewModel = EndRecommendViewModel;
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
