/*
 * Resolves an inflated view_guide tree into ViewGuideBinding's seven fields plus a private handle
 * on the root RelativeLayout. The public constructor collects views into an eight-slot array, and
 * the private one distributes them by index. The dirty-flag methods track pending work, but
 * executeBindings only resets the flag and changes no view.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.SuperRelativeLayout;

public class ViewGuideBindingImpl extends ViewGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 7; slot 0 is left for the root, which the base finds by its tag
        // instead.
        sViewsWithIds.put(R.id.reJump, 1);
        sViewsWithIds.put(R.id.tvJump, 2);
        sViewsWithIds.put(R.id.choose_your, 3);
        sViewsWithIds.put(R.id.guideSelectMan, 4);
        sViewsWithIds.put(R.id.tv_man, 5);
        sViewsWithIds.put(R.id.guideSelectGirl, 6);
        sViewsWithIds.put(R.id.tv_woman, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ViewGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 8 slots: index 0 for the root and 1 to 7 from the id table above.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ViewGuideBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example, chooseYour
        // comes from slot 3 and guideSelectGirl from slot 6.
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[3]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (SuperRelativeLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root carries a binding tag, because the other seven views were found by id.
        this.mboundView0.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the binding as needing a rebind.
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
