/*
 * Concrete binding for the banner layout. The constructor finds the root FrameLayout and the image
 * view, tags the root, and marks the binding dirty so that a rebind is scheduled. The dirty flag
 * is the only state: invalidateAll sets it, hasPendingBindings reads it, and executeBindings
 * clears it without touching any view, so a full cycle moves it from all ones to 1 to 0.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ViewComponentBannerBindingImpl extends ViewComponentBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image view is looked up by its id and placed at index 1 of the bindings array; index
        // 0 holds the root.
        sViewsWithIds.put(R.id.store_banner_img, 1);
    }
    @NonNull
    private final FrameLayout frameLayout;

    public ViewComponentBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewComponentBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.frameLayout = (FrameLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings read; setRootTag then records this
        // binding so that bind() on the same view can find it.
        this.frameLayout.setTag(null);
        setRootTag(root);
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
