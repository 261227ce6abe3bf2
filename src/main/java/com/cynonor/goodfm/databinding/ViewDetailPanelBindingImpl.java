/*
 * Provides the concrete ViewDetailPanelBinding. mapBindings collects the layout's views into an
 * eight-slot array, and the private constructor hands them to the base class by slot, clears their
 * tags, sets the root tag and requests a rebind. Nothing is bound to variables, so executeBindings
 * only resets the dirty flag.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ViewDetailPanelBindingImpl extends ViewDetailPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // rcComment is found by id and placed in slot 7, the last of the eight slots.
        sViewsWithIds.put(R.id.rcComment, 7);
    }

    public ViewDetailPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Eight slots: indices 0 to 6 from tagged views, index 7 from sViewsWithIds.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ViewDetailPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots do not follow field order: for example, lineTop takes slot 0, the layout root,
        // while tvTitleComments takes slot 3 and tvReviewsNum slot 4, so each cast must stay
        // paired with its slot.
        super(bindingComponent, roots[0], 0
            , (com.cynonor.goodfm.view.bookstore.component.BookSmallCoverComponent) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears each tag used to find a view; rcComment is skipped because it was found by id.
        this.detailSmall.setTag(null);
        this.line.setTag(null);
        this.lineTop.setTag(null);
        this.refreshLayout.setTag(null);
        this.statusView.setTag(null);
        this.tvReviewsNum.setTag(null);
        this.tvTitleComments.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; this replaces the all-ones starting value
                // of the field.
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
        // Accepts any variableId without storing a value.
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
            // Clearing the flag under the lock makes hasPendingBindings return false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
