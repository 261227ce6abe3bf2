/*
 * Another variant of the history item binding with the same view-to-slot layout. The views are
 * looked up once through mapBindings and handed to the abstract parent, and the object's lock
 * guards mDirtyFlags for every later rebind query. Since nothing is declared for binding, a rebind
 * just sets the flag back to zero.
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

public class ViewPlayBackHistoryItemLayoutBindingSw320dpImpl extends ViewPlayBackHistoryItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indexes. For example, a view with id tvProgress is
        // stored at bindings[7], which the constructor below passes as tvProgress.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvProgress, 7);
        sViewsWithIds.put(R.id.imgProgress, 8);
    }

    public ViewPlayBackHistoryItemLayoutBindingSw320dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private ViewPlayBackHistoryItemLayoutBindingSw320dpImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The casts follow parameter order, not slot order. For example, slot 8 goes third, as
        // imgProgress, and slot 0 goes last, as viewTopSpace.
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
        // Stores this binding as the tag of each root, which is how a later bind on the same view
        // can find it.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 1 rather than OR-ing in a bit, because a single flag covers the whole
                // layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The check and the read happen inside the lock, so a concurrent executeBindings
                // cannot leave a half-updated value visible.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without effect, because there are no variables to assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so no field change can trigger
        // a rebind.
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
