/*
 * Binds the view_unlock_book layout by mapping twenty ids to array slots and casting each slot
 * into its typed superclass field. The root ConstraintLayout sits in slot 0 and becomes the
 * superclass field unlockChapterView; this class has no view field of its own. The layout binds no
 * values, so the single dirty bit only tracks whether a rebind is scheduled, and executeBindings
 * just resets it.
 */
package com.cynonor.goodfm.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class ViewUnlockBookBindingImpl extends ViewUnlockBookBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because 0 holds the root. Each number here must match the bindings
        // index used for the same view in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLock, 1);
        sViewsWithIds.put(R.id.tvUnlockDesc, 2);
        sViewsWithIds.put(R.id.shadowMoney, 3);
        sViewsWithIds.put(R.id.tvLeftLabel1, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.tvLeftLabel2, 6);
        sViewsWithIds.put(R.id.llUnlock, 7);
        sViewsWithIds.put(R.id.tvPayAmount, 8);
        sViewsWithIds.put(R.id.tvPayAmountDesc, 9);
        sViewsWithIds.put(R.id.tvUnlockStyle2, 10);
        sViewsWithIds.put(R.id.tvVipFreeBook, 11);
        sViewsWithIds.put(R.id.shadowTimesCard, 12);
        sViewsWithIds.put(R.id.timesCardLayout, 13);
        sViewsWithIds.put(R.id.tvTimesCardTitle, 14);
        sViewsWithIds.put(R.id.tvTimesCardDesc, 15);
        sViewsWithIds.put(R.id.ivCardHelp, 16);
        sViewsWithIds.put(R.id.groupTimesCard, 17);
        sViewsWithIds.put(R.id.llGiftBag, 18);
        sViewsWithIds.put(R.id.ivGiftIcon, 19);
        sViewsWithIds.put(R.id.tvGiftDesc, 20);
    }

    public ViewUnlockBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View[] roots) {
        // The array size 21 covers the root plus the twenty ids above. Adding an id without
        // raising it would put the new slot outside the array.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 21, sIncludes, sViewsWithIds));
    }
    private ViewUnlockBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] roots, Object[] bindings) {
        // Casts are listed in superclass parameter order, which is alphabetical by field name, not
        // in slot order. For example, groupTimesCard comes first but is slot 17. The 0 means no
        // fields are observed.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (com.lihang.ShadowLayout) bindings[3]
            , (com.lihang.ShadowLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's layout tag through the inherited field. setRootTag then links the
        // binding to the roots so bind can reuse it.
        this.unlockChapterView.setTag(null);
        setRootTag(roots);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag in use, replacing the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any nonzero flag, so the pass scheduled by the constructor shows as
            // pending until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id but keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this is never asked to rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; there is no expression to push into the views.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
