/*
 * Concrete binding for item_record_expense_gs, built from an array of root views rather than a
 * single one. mapBindings scans the roots into a 13-slot array, using sViewsWithIds to place the
 * views that carry ids. The constructor hands twelve of those slots to the parent and keeps slot
 * 0, the ConstraintLayout, in a private field. No variable or observed field drives any view, so
 * the dirty flag only tracks whether a pass is pending.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ItemRecordExpenseGsBindingImpl extends ItemRecordExpenseGsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings has nothing to expand.
        sIncludes = null;
        // Maps each view id to its slot; slot 0 is reserved for the root container and so is not
        // listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_cover, 1);
        sViewsWithIds.put(R.id.tvBonus, 2);
        sViewsWithIds.put(R.id.bonus, 3);
        sViewsWithIds.put(R.id.tvFreeTag, 4);
        sViewsWithIds.put(R.id.bonus_group, 5);
        sViewsWithIds.put(R.id.tvCoins, 6);
        sViewsWithIds.put(R.id.coins, 7);
        sViewsWithIds.put(R.id.coins_group, 8);
        sViewsWithIds.put(R.id.tvDesc, 9);
        sViewsWithIds.put(R.id.bookName, 10);
        sViewsWithIds.put(R.id.time, 11);
        sViewsWithIds.put(R.id.tvWaitDesc, 12);
    }
    /**
     * The root container, kept here because the parent has no public field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRecordExpenseGsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 13 slots cover the root in slot 0 and the twelve mapped ids.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
    }
    private ItemRecordExpenseGsBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the root ViewDataBinding reports; arguments follow parameter order, so
        // bookCover, the third, is taken from slot 1.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (com.cynonor.goodfm.view.common.BookImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        // The cast fails with ClassCastException if slot 0 holds a view that is not a
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag mapBindings read, freeing the root's tag for other use.
        this.mboundView0.setTag(null);
        // Tags every root in the array with this binding, not just roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the one bit flags a pending pass for hasPendingBindings and the rebind
                // that follows.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock so the scheduling call does not hold this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores every variable id and value and reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observable change can schedule a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so a pass only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }

    /**
     * -1L makes hasPendingBindings true from construction onward.
     */
    private  long mDirtyFlags = -1L;
}
