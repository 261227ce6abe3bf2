/*
 * Binds the same nine views as the other history item variants for a separate resource variant of
 * the layout. It reads the same slot numbers, so code that uses only the parent's fields works
 * with whichever variant is built. Construction maps the views, clears their tags, marks the
 * binding dirty and requests a rebind. After that, invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under this object's lock.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.RoundRectImageView;

public class ViewPlayBackHistoryItemLayoutBindingSw200dpImpl extends ViewPlayBackHistoryItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps two view ids to the slots after the seven tagged views, so the bindings array holds
        // nine entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvProgress, 7);
        sViewsWithIds.put(R.id.imgProgress, 8);
    }

    public ViewPlayBackHistoryItemLayoutBindingSw200dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private ViewPlayBackHistoryItemLayoutBindingSw200dpImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (RoundRectImageView) bindings[1]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (View) bindings[0]
            );
        this.bookViewCover.setTag(null);
        this.historyShare.setTag(null);
        this.imgSelect.setTag(null);
        this.progressLayout.setTag(null);
        this.tvBooName.setTag(null);
        this.tvPlayCount.setTag(null);
        this.viewTopSpace.setTag(null);
        setRootTag(roots);
        // Both the constructor and outside callers go through this path to mark the binding dirty
        // and schedule a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than calling it directly, so several
        // invalidations in a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means pending. Both the all-ones start value and the 1 set by
            // invalidateAll report true until executeBindings sets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every variableId and stores nothing, since this layout has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag under the lock is the whole binding pass. There are no expressions to
        // evaluate, so no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
