/*
 * Concrete binding for view_history_manager_bottom that finds the layout's views and meets
 * ViewDataBinding's rebinding contract, though it has no expressions to evaluate. The public
 * constructor has mapBindings walk the inflated views into a four-slot array. The private
 * constructor casts those slots into the superclass fields, clears the lookup tags, marks the root
 * and calls invalidateAll. invalidateAll sets a dirty bit and requests a pass, which
 * executeBindings answers only by clearing that bit.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class ViewHistoryManagerBottomBindingImpl extends ViewHistoryManagerBottomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id. ivDelete goes to slot 2 and tvDelete to slot 3, while
        // slots 0 and 1 are filled from tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivDelete, 2);
        sViewsWithIds.put(R.id.tvDelete, 3);
    }
    // views
    @NonNull
    private final com.cynonor.goodfm.view.CommonLineView mboundView0;

    public ViewHistoryManagerBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        // 4 is the slot count; it must exceed the highest slot index read below, which is 3.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 4, sIncludes, sViewsWithIds));
    }
    private ViewHistoryManagerBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.cynonor.goodfm.view.CommonLineView) bindings[0];
        // The root and reDelete were found by their tags, so those tags are reset to null once the
        // views are held.
        this.mboundView0.setTag(null);
        this.reDelete.setTag(null);
        // Marking the root lets a later bind on the same view return this binding instead of
        // mapping the views again.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // A pass has nothing to evaluate, so it only clears the flag, and hasPendingBindings then
        // reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
