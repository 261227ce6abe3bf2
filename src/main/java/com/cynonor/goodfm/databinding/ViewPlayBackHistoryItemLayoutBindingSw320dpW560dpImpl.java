/*
 * A history item binding for yet another layout variant. It builds the nine view references from
 * the same slot numbers as its siblings and keeps only rebind bookkeeping. The constructor's order
 * matters: mapBindings runs before super, the field initializer runs after super, and
 * invalidateAll runs last, so the dirty flag ends at 1 with a rebind requested.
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

public class ViewPlayBackHistoryItemLayoutBindingSw320dpW560dpImpl extends ViewPlayBackHistoryItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // SparseIntArray is used here because the keys are int view ids, and it avoids boxing
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvProgress, 7);
        sViewsWithIds.put(R.id.imgProgress, 8);
    }

    public ViewPlayBackHistoryItemLayoutBindingSw320dpW560dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // A view missing from the expected slot would leave its array entry null. The parent's
        // field would then be null despite its NonNull annotation.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private ViewPlayBackHistoryItemLayoutBindingSw320dpW560dpImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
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
        // The seven views found by tag have those tags removed here. The two views found by id
        // keep whatever tag they already had.
        this.bookViewCover.setTag(null);
        this.historyShare.setTag(null);
        this.imgSelect.setTag(null);
        this.progressLayout.setTag(null);
        this.tvBooName.setTag(null);
        this.tvPlayCount.setTag(null);
        this.viewTopSpace.setTag(null);
        // Must come after the fields are set, because the root tag is what ties the inflated views
        // to this instance.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Synchronized because another thread may call invalidateAll or hasPendingBindings
                // while the UI thread runs executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // With no expressions, the only state this reports is whether executeBindings has
                // run since the last invalidation.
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
        // No observable fields are tracked in this layout, so this always answers false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This writes zero only after taking the lock that hasPendingBindings uses, so the two
            // see consistent values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
