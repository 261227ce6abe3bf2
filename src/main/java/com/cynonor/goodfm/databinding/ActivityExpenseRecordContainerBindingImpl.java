/*
 * Binds a layout whose root is a LinearLayout to its title view, ExpenseTitleLayout and ViewPager,
 * and holds an ExpenseContainerModel. The constructor fills a four-slot array from the view tree,
 * hands slots 1 to 3 to the base class, keeps slot 0 as the root, and ends by marking itself dirty
 * and requesting a rebind. executeBindings then clears the flags, and hasPendingBindings is true
 * while they are non-zero.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ActivityExpenseRecordContainerBindingImpl extends ActivityExpenseRecordContainerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots: title to 1, mExpenseTitleLayout to 2 and mViewPager to 3. The root
        // fills slot 0.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.mExpenseTitleLayout, 2);
        sViewsWithIds.put(R.id.mViewPager, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityExpenseRecordContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers the root slot plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityExpenseRecordContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cynonor.shorts.ui.home.wallet.view.ExpenseTitleLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (com.cynonor.goodfm.view.TitleCommonView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single stale bit 0x2. It stays set until executeBindings resets it.
                mDirtyFlags = 0x2L;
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
            // Only id BR.expenseContainerModel sets the model. An object of another type under that
            // id throws ClassCastException.
            if (BR.expenseContainerModel == variableId) {
                // A null variable passes the cast and clears the stored model.
                setExpenseContainerModel((com.cynonor.goodfm.viewmodels.ExpenseContainerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpenseContainerModel(@Nullable com.cynonor.goodfm.viewmodels.ExpenseContainerModel ExpenseContainerModel) {
        // Only the field is assigned. There is no dirty bit and no rebind request.
        this.mExpenseContainerModel = ExpenseContainerModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so this always reports
        // no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the dirty flags are reset. No view property is written from the model.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set. The constructor's invalidateAll overwrites this value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
