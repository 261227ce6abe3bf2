/*
 * Concrete binding for item_record_expense. At construction it walks the inflated tree once,
 * collecting views into a 13-slot array indexed by the numbers in sViewsWithIds. It then casts
 * each slot to the matching field type and stores the results in the parent's final fields. No
 * binding variable or observed field is handled here, so the dirty flag only records whether a
 * pass is pending, and executeBindings just clears it.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ItemRecordExpenseBindingImpl extends ItemRecordExpenseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view resource id to its slot in the bindings array; slot 0 is absent
        // because it holds the root, which mapBindings fills on its own.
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

    public ItemRecordExpenseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root in slot 0 plus the twelve ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemRecordExpenseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example
        // bonus, the first view parameter, comes from slot 3 because R.id.bonus was mapped to 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (com.cynonor.goodfm.view.common.BookImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the layout marker tag that mapBindings read from the root, leaving the view's tag
        // free for other use.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending; 0x1L is the single bit this class
                // sets.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later rather than calling it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags is -1L before the first pass and 0x1L after an invalidate, so this
            // returns true until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held; the value is dropped and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the field count passed up is 0, so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view needs writing, so the pass only marks the binding clean, which turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts at -1L, all bits set, so a new binding counts as pending even before invalidateAll
     * runs.
     */
    private  long mDirtyFlags = -1L;
}
