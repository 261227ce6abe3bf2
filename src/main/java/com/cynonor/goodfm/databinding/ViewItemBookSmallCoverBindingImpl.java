/*
 * Builds the small-cover item binding around a RelativeLayout root, finding all six child views
 * through an id-to-slot table. The constructor casts the slots into the superclass fields, clears
 * only the root's tag and schedules a first rebind. No variables or observed fields exist, so the
 * rebind cycle only flips the dirty flag between one and zero.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.BookImageView;
import com.cynonor.goodfm.view.common.NRProgressBar;

@SuppressWarnings("unchecked")
public class ViewItemBookSmallCoverBindingImpl extends ViewItemBookSmallCoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 hold cover, hot tag, play icon, progress, name and play times. Slot 0 is
        // kept for the root.
        sViewsWithIds.put(R.id.bookViewCover, 1);
        sViewsWithIds.put(R.id.hotImageTag, 2);
        sViewsWithIds.put(R.id.playIcon, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.bookName, 5);
        sViewsWithIds.put(R.id.playTimes, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ViewItemBookSmallCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Seven slots cover the root plus the six views found by id.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private ViewItemBookSmallCoverBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The parameters are ordered differently from the slots: name comes from slot 5, cover
        // from 1, hot tag from 2, play icon from 3, play times from 6 and progress from 4.
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[5]
            , (BookImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (NRProgressBar) bindings[4]
            );
        // The root sits in slot 0, and it is the only view found through a binding tag, so only
        // its tag is cleared.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // root tag
        this.setRootTag(roots);
        // The dirty bit stays set until executeBindings runs, so hasPendingBindings is true in the
        // meantime.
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
        // Accepts any variable id without storing it; the layout declares none.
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
            // The pass resets the flag and touches no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
