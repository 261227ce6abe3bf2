/*
 * Concrete binding for activity_bulk_order: it collects the layout's tagged views, gives eight of
 * them to the parent and keeps the root privately. Construction runs mapBindings over a nine-slot
 * array, hands slots 1 to 8 to the parent constructor, stores slot 0, then calls invalidateAll.
 * invalidateAll marks the binding dirty and asks for a rebind. executeBindings only resets the
 * flags, because no view property depends on the model. setVariable accepts the single
 * BulkOrderViewModel id.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

/**
 * Binding with no binding expressions: it maps the views and keeps the BulkOrderViewModel reference.
 */
public class ActivityBulkOrderBindingImpl extends ActivityBulkOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the array mapBindings fills; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clContent, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.title_common_view, 3);
        sViewsWithIds.put(R.id.tv_bonus, 4);
        sViewsWithIds.put(R.id.tv_buy_more, 5);
        sViewsWithIds.put(R.id.tv_coins, 6);
        sViewsWithIds.put(R.id.view_line_left, 7);
        sViewsWithIds.put(R.id.view_line_right, 8);
    }

    /**
     * The root ConstraintLayout from slot 0; unlike the other views it is not exposed as a public
     * field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * -1 makes the binding dirty from the moment the field is initialised, before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityBulkOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at index 0 and the eight ids mapped in sViewsWithIds at indexes 1 to
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityBulkOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.cynonor.goodfm.view.TitleCommonView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the plain tag that mapBindings read from the root, so that setRootTag can attach
        // this binding to the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a nonzero value so hasPendingBindings returns true until executeBindings clears
            // it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after construction until the first executeBindings, and after any later
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.bulkOrderViewModel == variableId) {
            // A null model is accepted; a value of a different type under this id fails the cast
            // with ClassCastException.
            setBulkOrderViewModel((com.cynonor.goodfm.viewmodels.BulkOrderViewModel) variable);
        } else {
            // Unknown ids are not stored and the caller sees false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBulkOrderViewModel(@Nullable com.cynonor.goodfm.viewmodels.BulkOrderViewModel bulkOrderViewModel) {
        // Only stores the model; the layout binds no expression to it.
        this.mBulkOrderViewModel = bulkOrderViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist to evaluate, so this step just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
