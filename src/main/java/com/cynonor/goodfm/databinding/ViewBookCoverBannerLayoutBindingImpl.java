/*
 * Builds the banner layout binding from the views that ViewDataBinding.mapBindings finds in the
 * inflated tree. Each view is read from a fixed slot index. The layout declares no variables or
 * expressions, so its rebind cycle is only bookkeeping. Construction runs invalidateAll, which
 * sets the single dirty bit and requests a rebind. executeBindings then clears that bit, and from
 * then on hasPendingBindings reports false.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ViewBookCoverBannerLayoutBindingImpl extends ViewBookCoverBannerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to binding slots for views that carry an id but no binding tag. tvPNText
        // goes to slot 11 and tvMIText to slot 12, and the constructor reads those same indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPNText, 11);
        sViewsWithIds.put(R.id.tvMIText, 12);
    }
    // views
    @NonNull
    private final android.view.View mboundView10;

    public ViewBookCoverBannerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        // 13 is the slot count, indexes 0 through 12. The largest index read below is 12, so a
        // smaller count would leave that entry out of range.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 13, sIncludes, sViewsWithIds));
    }
    private ViewBookCoverBannerLayoutBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Slot order does not follow field order: banner is slot 0 and viewTop is slot 1. Editing
        // the layout can shift these indexes.
        super(bindingComponent, views[0], 0
            , (com.to.aboomy.banner.Banner) bindings[0]
            , (com.cynonor.goodfm.view.StoreBannerIndicatorView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[1]
            );
        // Clears the tag on each view that was located by tag. tvMIText and tvPNText were found by
        // id, so they are skipped.
        this.banner.setTag(null);
        this.indicatorView.setTag(null);
        // Slot 10 has no public field and is kept only so that its tag can be cleared.
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.moreInfoContainer.setTag(null);
        this.playNowContainer.setTag(null);
        this.tvMISingle.setTag(null);
        this.tvPNSingle.setTag(null);
        this.tvRecommendDesc.setTag(null);
        this.viewBottom.setTag(null);
        this.viewSpace.setTag(null);
        this.viewTop.setTag(null);
        // Attaches this binding to the root, so a later bind on the same root can find it.
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Setting it marks the whole layout as needing a rebind
                // before requestRebind schedules one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored, and the method reports success for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is ignored and returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist to evaluate, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
