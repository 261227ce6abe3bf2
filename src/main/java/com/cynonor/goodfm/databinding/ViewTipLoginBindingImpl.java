/*
 * Concrete binding for view_tip_login that combines tag lookup for the root with an id table for
 * four child views. mapBindings fills five slots: the root at slot 0 by tag, and the children at
 * slots 1 to 4 by their ids. The private constructor hands these slots to the parent's fields in
 * field order. No variables exist, so binding state is only the dirty flag, set in the constructor
 * and cleared by executeBindings.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ViewTipLoginBindingImpl extends ViewTipLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indexes; for example, R.id.tv_login_btn goes to slot 3, which the
        // constructor below passes as tvLoginBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_gold, 1);
        sViewsWithIds.put(R.id.tv_login_tips, 2);
        sViewsWithIds.put(R.id.tv_login_btn, 3);
        sViewsWithIds.put(R.id.img_tip_close, 4);
    }

    public ViewTipLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Five slots: slot 0 for the tagged root plus the four id-mapped slots declared above.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ViewTipLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots are reordered to match the parent's parameters: clRoot from slot 0, imgGold from
        // 1, imgTipClose from 4, tvLoginBtn from 3 and tvLoginTips from 2.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root is found by tag, so its tag is the only one cleared; the other four views
        // were found by id.
        this.clRoot.setTag(null);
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
        // No variable ids are declared for this layout, so the call stores nothing and returns
        // true.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until invalidateAll sets it
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
