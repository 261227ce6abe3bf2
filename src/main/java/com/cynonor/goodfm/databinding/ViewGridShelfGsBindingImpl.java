/*
 * Turns an inflated view_grid_shelf_gs tree into the parent's eight view fields. The public
 * constructor has the base collect the views into an indexed array, and the private one casts each
 * slot to its field. The dirty-flag methods then report whether a rebind is pending.
 * executeBindings only clears that flag, so no view property is ever set here.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.BookImageView;

public class ViewGridShelfGsBindingImpl extends ViewGridShelfGsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 and 7 are located by view id; slots 0 to 5 are located through the binding tags
        // their views carry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgProgress, 6);
        sViewsWithIds.put(R.id.tvProgress, 7);
    }

    public ViewGridShelfGsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 8 is the array size, covering indices 0 through 7, the highest index cast below.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ViewGridShelfGsBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order is not parameter order: bindings[5] is the checkbox and bindings[1] the
        // progress row, so a shifted index would throw ClassCastException or attach the wrong
        // view.
        super(bindingComponent, roots[0], 0
            , (BookImageView) bindings[0]
            , (CheckBox) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        // Clears the lookup tags of slots 0 to 5; the two id-mapped views carry none and are
        // skipped.
        this.bookCover.setTag(null);
        this.checkbox.setTag(null);
        this.llProgressLayout.setTag(null);
        this.markFree.setTag(null);
        this.markRecommend.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and any nonzero value keeps hasPendingBindings true until
                // executeBindings resets it.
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
