/*
 * Binds a layout of 13 views that has no data variables and no binding expressions. The public
 * constructor collects the views into an array and the private one passes each array slot to the
 * superclass field of the matching type. It then clears each view's tag and calls invalidateAll.
 * Because nothing is bound, executeBindings only resets the dirty flag that invalidateAll set.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewListShelfBindingSw320dpImpl extends ViewListShelfBinding  {

    /**
     * With no included layouts and no ID map, mapBindings can place each of the 13 views only
     * through the binding tag set on it in the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ViewListShelfBindingSw320dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 13 is the length of the bindings array, so tagged views fill indexes 0 to 12; the
        // private constructor reads every one of them.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
    }
    private ViewListShelfBindingSw320dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.cynonor.goodfm.view.common.BookImageView) bindings[5]
            , (android.widget.CheckBox) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.cynonor.goodfm.view.common.NRProgressBar) bindings[11]
            , (com.cynonor.goodfm.view.common.TipFlowLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        // Once mapBindings has placed the views, the binding tags are no longer needed, so each
        // view is left with a null tag for other code to use.
        this.bookCover.setTag(null);
        this.checkbox.setTag(null);
        this.imgDel.setTag(null);
        this.imgDownload.setTag(null);
        this.imgMenu.setTag(null);
        this.markFree.setTag(null);
        this.markRecommend.setTag(null);
        this.progress.setTag(null);
        this.tipFlowLayout.setTag(null);
        this.tvDownloadState.setTag(null);
        this.tvH2Title.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(roots);
        // Marks the binding dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else is tracked; any nonzero value makes
                // hasPendingBindings return true.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is no observed field whose change could trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the same lock as invalidateAll ends the pending state; there are
        // no views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
