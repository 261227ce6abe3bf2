/*
 * Concrete binding for one variant of the history item layout. It finds the nine views in the
 * inflated tree, hands them to the abstract parent, and tracks with a single dirty flag whether a
 * rebind is pending. The layout declares no variables or observable fields, so setVariable and
 * onFieldChange have nothing to react to, and executeBindings only clears the flag.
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

public class ViewPlayBackHistoryItemLayoutBindingImpl extends ViewPlayBackHistoryItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without a binding tag are found by id instead: tvProgress lands in slot 7 and
        // imgProgress in slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvProgress, 7);
        sViewsWithIds.put(R.id.imgProgress, 8);
    }

    public ViewPlayBackHistoryItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 9 sets the size of the array that mapBindings fills. Slots 0 to 6 come from the
        // views' binding tags, and slots 7 and 8 come from sViewsWithIds.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private ViewPlayBackHistoryItemLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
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
        // Clears the binding tags that mapBindings read. tvProgress and imgProgress were found by
        // id, so their tags are left alone.
        this.bookViewCover.setTag(null);
        this.historyShare.setTag(null);
        this.imgSelect.setTag(null);
        this.progressLayout.setTag(null);
        this.tvBooName.setTag(null);
        this.tvPlayCount.setTag(null);
        this.viewTopSpace.setTag(null);
        setRootTag(roots);
        // By now the field initializer has set mDirtyFlags to all ones. This call resets it to 1,
        // which still counts as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
