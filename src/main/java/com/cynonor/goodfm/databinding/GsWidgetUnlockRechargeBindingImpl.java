/*
 * Binds the recharge-unlock widget layout to its views. The static table maps eighteen view ids to
 * slots 1 to 18 of a 19-slot array, the public constructor has mapBindings fill that array from
 * the inflated tree, and the private constructor passes each slot, cast to its view type, up to
 * the superclass. The layout binds no variables, so the dirty flag only records whether a pass is
 * scheduled: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it
 * without touching any view.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class GsWidgetUnlockRechargeBindingImpl extends GsWidgetUnlockRechargeBinding  {

    /**
     * No included layouts, so mapBindings finds every slot in this view's own tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is its index in the bindings array, e.g. R.id.price lands in
        // bindings[4]; slot 0 is missing here because it holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mAdUnLockTopView, 1);
        sViewsWithIds.put(R.id.unlockRoot, 2);
        sViewsWithIds.put(R.id.priceRoot, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.priceNum, 5);
        sViewsWithIds.put(R.id.priceUnit, 6);
        sViewsWithIds.put(R.id.balanceRoot, 7);
        sViewsWithIds.put(R.id.balance, 8);
        sViewsWithIds.put(R.id.balanceCoinsNum, 9);
        sViewsWithIds.put(R.id.balanceCoinsUnit, 10);
        sViewsWithIds.put(R.id.balanceBonusNum, 11);
        sViewsWithIds.put(R.id.balanceBonusUnit, 12);
        sViewsWithIds.put(R.id.btn_close, 13);
        sViewsWithIds.put(R.id.imgClose, 14);
        sViewsWithIds.put(R.id.scroll_layout, 15);
        sViewsWithIds.put(R.id.recycler, 16);
        sViewsWithIds.put(R.id.btn_more, 17);
        sViewsWithIds.put(R.id.tv_more, 18);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public GsWidgetUnlockRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root at index 0 plus the eighteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private GsWidgetUnlockRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order, not slot order, decides which superclass field each view fills, so slot
        // 8 comes first here; each cast throws ClassCastException if the view at that id has
        // another type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (com.cynonor.shorts.widget.GSAdUnLockTopView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once every field is assigned, so the rebind is only requested for a fully
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; bit 0 is the only flag used.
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
        // Accepts every variable id and returns true while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags only, so hasPendingBindings reports false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
