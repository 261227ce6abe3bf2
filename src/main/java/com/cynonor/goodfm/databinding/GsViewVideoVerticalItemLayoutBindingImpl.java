/*
 * Concrete binding for the vertical video item: mapBindings fills ten slots, nine found by view
 * tag at indexes 0 to 8 and tvPlayText found by id at index 9, and the constructor casts each slot
 * into its field. It then clears the nine tags, tags the root and calls invalidateAll, after which
 * one dirty bit tracks a pending pass that executeBindings clears; no variables or observed fields
 * exist.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class GsViewVideoVerticalItemLayoutBindingImpl extends GsViewVideoVerticalItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 9 is the last of the NUM_VIEWS of 10 slots, so this id entry must stay in step
        // with the bindings[9] cast that feeds tvPlayText.
        sViewsWithIds.put(R.id.tvPlayText, 9);
    }

    // Number of Views
    static final int NUM_VIEWS = 10;

    /**
     * Starts as -1 so the binding reads as dirty until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public GsViewVideoVerticalItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        this(bindingComponent, views, mapBindings(bindingComponent, views, NUM_VIEWS, sIncludes, sViewsWithIds));
    }
    private GsViewVideoVerticalItemLayoutBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], 0
            , (android.widget.TextView) bindings[7]
            , (com.cynonor.goodfm.view.common.RoundRectImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.cynonor.goodfm.view.common.FlowLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (com.cynonor.shorts.player.GSSimplePlayer) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[2]
            );
        // The nine views read from slots 0 to 8 were found by tag, so each tag is cleared;
        // tvPlayText, found by id, is left as is.
        this.bookChapter.setTag(null);
        this.bookImage.setTag(null);
        this.bookIntro.setTag(null);
        this.imgMusic.setTag(null);
        this.labelFlow.setTag(null);
        this.llPlayView.setTag(null);
        this.simplePlayer.setTag(null);
        this.tvBookName.setTag(null);
        this.viewBottomBg.setTag(null);
        setRootTag(views);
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
