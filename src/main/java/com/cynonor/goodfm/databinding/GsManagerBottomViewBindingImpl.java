/*
 * Maps the four views of the manager bottom layout into fields and tracks a single dirty flag. The
 * static table gives ivDelete slot 2 and tvDelete slot 3 by resource id. The root CommonLineView
 * in slot 0 and the LinearLayout in slot 1 are found by tag. mapBindings fills the four slots
 * before the private constructor casts them. Invalidation, the pending check and executeBindings
 * all share mDirtyFlags under the instance lock, and executeBindings changes no view.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.CommonLineView;

public class GsManagerBottomViewBindingImpl extends GsManagerBottomViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are matched by R.id rather than by tag, which is why only the root and
        // reDelete have their tags cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivDelete, 2);
        sViewsWithIds.put(R.id.tvDelete, 3);
    }

    private long mDirtyFlags = -1L;
    /**
     * The root CommonLineView is kept privately because the parent exposes no field for it.
     */
    @NonNull
    private final CommonLineView mboundView0;

    public GsManagerBottomViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 4 must exceed the highest slot in sViewsWithIds, index 3, or mapBindings would have
        // no room for tvDelete.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private GsManagerBottomViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (CommonLineView) bindings[0];
        this.mboundView0.setTag(null);
        this.reDelete.setTag(null);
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
}
