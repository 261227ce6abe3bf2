/*
 * Concrete binding for the recharge grid cell. A static id table and the root tag let mapBindings
 * gather twelve views into an array, and the private constructor casts each slot to the parent's
 * matching parameter. After registering on the roots it invalidates. With no variables and no
 * observed fields, the remaining methods only set, test or clear the dirty flags under the object
 * lock.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class ItemNewrechargeGridViewBindingImpl extends ItemNewrechargeGridViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, leaving slot 0 for relAll, which is
        // found by its tag rather than by id. For example, R.id.tv_bouns maps to 7, so bindings[7]
        // is cast to TextView and passed as the tvBouns argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_countdown, 1);
        sViewsWithIds.put(R.id.tvLimit, 2);
        sViewsWithIds.put(R.id.recharge_countdown_tips, 3);
        sViewsWithIds.put(R.id.rel_item, 4);
        sViewsWithIds.put(R.id.tv_all_coins, 5);
        sViewsWithIds.put(R.id.tv_coins, 6);
        sViewsWithIds.put(R.id.tv_bouns, 7);
        sViewsWithIds.put(R.id.rechargeMoney, 8);
        sViewsWithIds.put(R.id.img_bg, 9);
        sViewsWithIds.put(R.id.img_corner_marker, 10);
        sViewsWithIds.put(R.id.rechargeTips, 11);
    }

    public ItemNewrechargeGridViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Twelve slots: slot 0 for the tagged relAll plus the eleven ids in the table.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 12, sIncludes, sViewsWithIds));
    }

    private ItemNewrechargeGridViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[1]
                , (com.cynonor.goodfm.view.RechargeCountDownGuideView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
        );
        // Only relAll carried a binding tag. The other views were found by id, so their tags are
        // left alone.
        this.relAll.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any id and stores nothing.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
