/*
 * Wires the gallery layout's views into the binding fields by slot index. Three of the views are
 * located by id and the rest by their binding tags. Because there are no variables or expressions,
 * the dirty-flag cycle only records that a first rebind is pending and then clears it.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ViewBookCoverGalleryLayoutBindingImpl extends ViewBookCoverGalleryLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // llPlayNowBtn, tvPlayNow and ivAddBook have ids and no binding tag, so they go into slots
        // 4, 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llPlayNowBtn, 4);
        sViewsWithIds.put(R.id.tvPlayNow, 5);
        sViewsWithIds.put(R.id.ivAddBook, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ViewBookCoverGalleryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        // The slot count of 7 covers indexes 0 through 6, the highest being ivAddBook at 6.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 7, sIncludes, sViewsWithIds));
    }
    private ViewBookCoverGalleryLayoutBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // The name text is slot 1 and the description text is slot 2, the reverse of their field
        // order.
        super(bindingComponent, views[0], 0
            , (com.to.aboomy.pager2banner.Banner) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.bannerTop.setTag(null);
        // Slot 3 has no public field and is held only so that its tag can be cleared.
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Only views located by tag are cleared. The three views mapped by id are left untouched.
        this.tvBookDesc.setTag(null);
        this.tvBookName.setTag(null);
        setRootTag(views);
        // Starts the first rebind by setting the dirty bit and requesting a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit stands for the whole layout, and requestRebind schedules
                // executeBindings.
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
        // The layout declares no variables, so the argument is ignored and the method returns
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
