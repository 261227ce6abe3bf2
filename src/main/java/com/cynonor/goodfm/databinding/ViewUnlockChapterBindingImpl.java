/*
 * Binds the view_unlock_chapter layout: seventeen ids map to slots 1–17 and the root
 * ConstraintLayout takes slot 0. The private constructor casts each slot into the matching
 * superclass field, with the root going into unlockChapterView. No values are bound, so the one
 * dirty bit only records a scheduled rebind, and executeBindings just clears it.
 */
package com.cynonor.goodfm.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class ViewUnlockChapterBindingImpl extends ViewUnlockChapterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the bindings indexes in the private constructor. Snake-case ids
        // such as you_have still land in camel-case fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv5sCountDown, 1);
        sViewsWithIds.put(R.id.clPrice, 2);
        sViewsWithIds.put(R.id.tvPrice, 3);
        sViewsWithIds.put(R.id.tvOriginPrice, 4);
        sViewsWithIds.put(R.id.ivDiscount, 5);
        sViewsWithIds.put(R.id.tvDiscount, 6);
        sViewsWithIds.put(R.id.groupDiscount, 7);
        sViewsWithIds.put(R.id.llUnlockBtn, 8);
        sViewsWithIds.put(R.id.ivLock, 9);
        sViewsWithIds.put(R.id.tvUnlock, 10);
        sViewsWithIds.put(R.id.you_have, 11);
        sViewsWithIds.put(R.id.lineBottom, 12);
        sViewsWithIds.put(R.id.select_auto_order, 13);
        sViewsWithIds.put(R.id.str_auto_tip, 14);
        sViewsWithIds.put(R.id.llGiftBag, 15);
        sViewsWithIds.put(R.id.ivGiftIcon, 16);
        sViewsWithIds.put(R.id.tvGiftDesc, 17);
    }

    public ViewUnlockChapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View[] roots) {
        // 18 is the root plus the seventeen ids above, so the array must grow whenever an id is
        // added.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 18, sIncludes, sViewsWithIds));
    }
    private ViewUnlockChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] roots, Object[] bindings) {
        // Arguments follow superclass parameter order. For example, clPrice comes first but sits
        // in slot 2, and the root (slot 0) comes second to last. The 0 means nothing is observed.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the root's layout tag through the inherited field before setRootTag links this
        // binding to the roots.
        this.unlockChapterView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag ends the pass, since no view has a bound expression.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
