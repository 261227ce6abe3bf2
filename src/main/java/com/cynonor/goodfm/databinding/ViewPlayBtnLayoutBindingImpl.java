/*
 * Finds the three views of view_play_btn_layout and keeps a pending-rebind flag, since the layout
 * binds no expressions. mapBindings fills three slots: slot 0 by its layout tag, and slots 1 and 2
 * by the resource ids listed in sViewsWithIds. The private constructor then hands the views to the
 * parent, keeps slot 0 privately, registers on the root and calls invalidateAll. mDirtyFlags is
 * set by invalidateAll, cleared by executeBindings and read by hasPendingBindings, always under
 * the instance lock.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ViewPlayBtnLayoutBindingImpl extends ViewPlayBtnLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.imgLeft to slot 1 and R.id.tvTitle to slot 2, so these two views are found by
        // id rather than by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLeft, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }
    /**
     * Starts at -1, so every bit reads as dirty until invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    /**
     * The LinearLayout in slot 0, held here because the abstract binding declares no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewPlayBtnLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Asks for three slots: one found by tag and two found through sViewsWithIds.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ViewPlayBtnLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only slot 0 was found by a lookup tag, so it is the only view whose tag is cleared.
        // imgLeft and tvTitle, matched by id, are left untouched.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later frame.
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
            // Clearing the flag is the whole execution. After it, hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
