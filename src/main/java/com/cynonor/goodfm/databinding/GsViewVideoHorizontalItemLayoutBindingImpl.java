/*
 * Concrete binding for the horizontal video item: the static table assigns slots 1 to 8 to the
 * eight views found by id, slot 0 holds the tagged CardView, and the constructor casts each slot
 * into its field before tagging the root and requesting the first pass. No variables or observed
 * fields exist, so the only state is one dirty bit that invalidateAll sets and executeBindings
 * clears.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class GsViewVideoHorizontalItemLayoutBindingImpl extends GsViewVideoHorizontalItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes cast in the constructor; for example tvBookName
        // is put at 5, so bindings[5] becomes the tvBookName field.
        sViewsWithIds.put(R.id.simplePlayer, 1);
        sViewsWithIds.put(R.id.bookImage, 2);
        sViewsWithIds.put(R.id.view_bottom_bg, 3);
        sViewsWithIds.put(R.id.imgMusic, 4);
        sViewsWithIds.put(R.id.tvBookName, 5);
        sViewsWithIds.put(R.id.labelFlow, 6);
        sViewsWithIds.put(R.id.llPlayView, 7);
        sViewsWithIds.put(R.id.tvPlayText, 8);
    }

    // Number of Views
    static final int NUM_VIEWS = 9;

    private long mDirtyFlags = -1L;

    public GsViewVideoHorizontalItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        // mapBindings fills an array of NUM_VIEWS, 9 entries: the eight id-mapped slots plus slot
        // 0 for the CardView.
        this(bindingComponent, views, mapBindings(bindingComponent, views, NUM_VIEWS, sIncludes, sViewsWithIds));
    }
    private GsViewVideoHorizontalItemLayoutBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], 0
            , (com.cynonor.goodfm.view.common.RoundRectImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.cynonor.goodfm.view.common.FlowLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.cynonor.shorts.player.GSSimplePlayer) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[3]
            );
        // Only the CardView in slot 0 was found by tag, so it is the only tag cleared; the other
        // eight views came from their ids.
        this.bookImageLayout.setTag(null);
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
