/*
 * A further ViewGuideBinding implementation whose slot table and casts match ViewGuideBindingImpl.
 * Construction first has the base collect the views into eight slots. It then assigns seven of
 * them to the parent's fields and keeps slot 0, the root RelativeLayout, in a private field.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag. executeBindings
 * clears it and writes no view state.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.SuperRelativeLayout;

public class ViewGuideBindingSw320dpW560dpImpl extends ViewGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers assigned here are the indices the private constructor reads; changing one
        // without the other misplaces a view.
        sViewsWithIds.put(R.id.reJump, 1);
        sViewsWithIds.put(R.id.tvJump, 2);
        sViewsWithIds.put(R.id.choose_your, 3);
        sViewsWithIds.put(R.id.guideSelectMan, 4);
        sViewsWithIds.put(R.id.tv_man, 5);
        sViewsWithIds.put(R.id.guideSelectGirl, 6);
        sViewsWithIds.put(R.id.tv_woman, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ViewGuideBindingSw320dpW560dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Eight slots: the tagged root at 0 plus the seven ids from the static table.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ViewGuideBindingSw320dpW560dpImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // tvMan comes from slot 5 and tvWoman from slot 7, matching the ids tv_man and tv_woman in
        // the table.
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[3]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (SuperRelativeLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Sets this binding as the tag on every root view so a later bind on that view returns
        // this instance.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is written; a nonzero flag means work is pending.
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
