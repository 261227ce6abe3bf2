/*
 * Concrete binding for view_tip_autoplay_or_guide, with two views found by tag and no variables.
 * The public constructor maps the roots into two slots, and the private one passes them to the
 * parent in field order. It then clears the lookup tags and marks the binding dirty. Binding state
 * is a single flag guarded by synchronized(this): set by invalidateAll, read by
 * hasPendingBindings, cleared by executeBindings.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewTipAutoplayOrGuideBindingImpl extends ViewTipAutoplayOrGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewTipAutoplayOrGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots with no id table: slot 0 becomes tvTips and slot 1 becomes vSanjiao.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewTipAutoplayOrGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the binding's root, while setRootTag below tags every entry of roots.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[0]
            , (android.view.View) bindings[1]
            );
        // Both views were located through plain tags, so both tags are reset once mapping is done.
        this.tvTips.setTag(null);
        this.vSanjiao.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requests a rebind after the lock is released, so executeBindings can take the lock when
        // it runs.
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
            // There is nothing to write into views, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
