/*
 * Concrete binding for the continue-watching item. mapBindings fills six slots: the views it finds
 * by binding tag take slots 0 to 3, and the two count text views, located by view id through
 * sViewsWithIds, go into slots 4 and 5. The constructor routes those slots to the parent's public
 * fields and keeps the image and linear layout itself. It then clears tags, tags the root and
 * requests a first pass. executeBindings sets no values and only clears the dirty flag.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class GsViewItemContinueWatchingBindingImpl extends GsViewItemContinueWatchingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots: tv_num goes to 4 and tv_allNum to 5, matching the casts
        // for tvNum and tvAllNum in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_num, 4);
        sViewsWithIds.put(R.id.tv_allNum, 5);
    }
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    private long mDirtyFlags = -1L;

    public GsViewItemContinueWatchingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private GsViewItemContinueWatchingBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
                super(bindingComponent, roots[0], 0, (android.widget.TextView) bindings[2]
                , (com.cynonor.goodfm.view.common.RoundRectImageView) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                );
        this.bookName.setTag(null);
        this.cover.setTag(null);
        // The image at slot 1 and the layout at slot 3 have no public field, so this class holds
        // them itself.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
                return true;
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
