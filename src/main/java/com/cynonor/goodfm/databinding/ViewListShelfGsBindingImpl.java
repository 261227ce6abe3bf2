/*
 * Fills the fourteen view fields of the shelf list layout from an array of top-level views and
 * records whether a rebind is pending. mapBindings collects the views into a fourteen-slot array.
 * The constructor passes the slots to the parent in field order, clears the tags of twelve of
 * them, tags the roots and marks the binding dirty. The dirty mask starts with every bit set;
 * invalidateAll sets it to 1 and executeBindings clears it.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class ViewListShelfGsBindingImpl extends ViewListShelfGsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // imgProgress and tvProgress are found by id and placed at slots 12 and 13; mapBindings
        // fills slots 0 to 11 from the tree.
        sViewsWithIds.put(R.id.imgProgress, 12);
        sViewsWithIds.put(R.id.tvProgress, 13);
    }

    public ViewListShelfGsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The count 14 sizes the array to cover slots 0 through 13.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 14, sIncludes, sViewsWithIds));
    }
    private ViewListShelfGsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root. Slot order differs from field order: for example,
        // slot 5 is the cover, slot 0 the checkbox and slot 11 the progress bar.
        super(bindingComponent, roots[0], 0
            , (com.cynonor.goodfm.view.common.BookImageView) bindings[5]
            , (android.widget.CheckBox) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.cynonor.goodfm.view.common.NRProgressBar) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags of the twelve views taken from slots 0 to 11; imgProgress and
        // tvProgress, which are found by id, are left as they are.
        this.bookCover.setTag(null);
        this.checkbox.setTag(null);
        this.imgDel.setTag(null);
        this.imgDownload.setTag(null);
        this.imgMenu.setTag(null);
        this.llProgressLayout.setTag(null);
        this.markFree.setTag(null);
        this.markRecommend.setTag(null);
        this.progress.setTag(null);
        this.tvDownloadState.setTag(null);
        this.tvH2Title.setTag(null);
        this.tvTitle.setTag(null);
        // Tags every root in the array with this binding, so the binding can be looked up from any
        // of them.
        setRootTag(roots);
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
