/*
 * Concrete binding for the VIP item layout. The public constructor takes an array of root views
 * and has the library collect a seven-slot array: the FrameLayout root in slot 0 and the six
 * id-tagged views in slots 1 to 6. The private constructor casts these into the base fields. There
 * are no variables or expressions, so mDirtyFlags only shows whether a binding pass is pending.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

/**
 * Binding with no variables and no binding expressions: it only maps the views.
 */
public class GsViewComponentRechargeVipItemBindingImpl extends GsViewComponentRechargeVipItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map; for example, recharge_money2 goes to slot 4 and becomes rechargeMoney2 after
     * the cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the array mapBindings fills; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_item, 1);
        sViewsWithIds.put(R.id.layout_right, 2);
        sViewsWithIds.put(R.id.recharge_money, 3);
        sViewsWithIds.put(R.id.recharge_money2, 4);
        sViewsWithIds.put(R.id.tv_free_sub_title, 5);
        sViewsWithIds.put(R.id.tv_free_title, 6);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * All bits set at creation, so a pass counts as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public GsViewComponentRechargeVipItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Size 7 is the root slot plus the six ids.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }

    private GsViewComponentRechargeVipItemBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root in the array becomes the binding's root view.
        super(bindingComponent, roots[0], 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.cynonor.shorts.view.recharge.StrikethroughTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once mapping is done.
        this.mboundView0.setTag(null);
        // Tags each root in the array with this binding so it can be found from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings, which resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value, since there are no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change requires a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions to apply; resetting the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
