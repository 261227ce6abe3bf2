/*
 * Concrete binding for the recharge unlock new-style layout. The public constructor has the
 * library walk one root view and fill a 14-slot array: slot 0 holds the FrameLayout root, and
 * slots 1 to 13 hold the id-tagged views numbered in sViewsWithIds. The private constructor casts
 * each slot into its field. With no variables or expressions, mDirtyFlags only tracks whether a
 * binding pass is pending: invalidateAll sets it and requests a rebind, and executeBindings clears
 * it.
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
public class GsViewComponentRechargeUnlockNewStyleBindingImpl extends GsViewComponentRechargeUnlockNewStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map. The numbers must run 1 to 13 in the same order as the casts in the private
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the array mapBindings fills; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_corner_marker, 1);
        sViewsWithIds.put(R.id.layout_bottom, 2);
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.layout_countdown, 4);
        sViewsWithIds.put(R.id.layout_item, 5);
        sViewsWithIds.put(R.id.recharge_coins, 6);
        sViewsWithIds.put(R.id.recharge_countdown_tips, 7);
        sViewsWithIds.put(R.id.recharge_money, 8);
        sViewsWithIds.put(R.id.recharge_tips, 9);
        sViewsWithIds.put(R.id.recharge_tips2, 10);
        // For example, rel_corner_marker goes to slot 11, cast to RelativeLayout and stored as
        // relCornerMarker; tv_coins_bonus then takes slot 12.
        sViewsWithIds.put(R.id.rel_corner_marker, 11);
        sViewsWithIds.put(R.id.tv_coins_bonus, 12);
        sViewsWithIds.put(R.id.unit_coins, 13);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public GsViewComponentRechargeUnlockNewStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus 13 ids. This layout is mapped from a single root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private GsViewComponentRechargeUnlockNewStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.cynonor.shorts.view.recharge.GSRechargeCountDownView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag now that mapping has used it.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later lookup from the view returns it.
        setRootTag(root);
        // Sets the dirty flag and schedules an initial, empty binding pass.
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
            // Non-zero means pending; this holds for the initial -1 as well as the 0x1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value; there are no variables to hold.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate or write into views; the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
