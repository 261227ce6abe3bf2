/*
 * Concrete binding for the newer banner layout, built from an array of root views rather than a
 * single root. The constructor maps three tagged views into a bindings array, hands them to the
 * parent, clears their tags, records the binding on every root and schedules a rebind. After that
 * only the dirty flag changes: invalidateAll sets it to 1 and executeBindings resets it to 0
 * without altering any view.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.view.common.BookImageView;

public class ViewComponentBannerNewBindingImpl extends ViewComponentBannerNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ViewComponentBannerNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ViewComponentBannerNewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The array order follows the tags in the layout, so tvName sits at index 1 and tvDesc at
        // index 2; swapping the indices would mix up the two text views.
        super(bindingComponent, roots[0], 0
            , (BookImageView) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.storeBannerImg.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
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
