/*
 * Implements the white-noise player binding. A static table gives each view that has an id a slot
 * in the array that mapBindings fills from the inflated tree, and the private constructor casts
 * those slots into the typed fields. No binding expression writes to any view, so the rebind cycle
 * only tracks a dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is nonzero. The view model setter stores the
 * reference for the getter.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ActivityWhiteNoisePlayerBindingImpl extends ActivityWhiteNoisePlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 map view ids to array indexes. Slot 0 is left for the root, which the
        // constructor reads from bindings[0].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewBg, 1);
        sViewsWithIds.put(R.id.viewMask, 2);
        sViewsWithIds.put(R.id.top_close, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.bottomContent, 5);
        sViewsWithIds.put(R.id.ivPlayer, 6);
        sViewsWithIds.put(R.id.ivPre, 7);
        sViewsWithIds.put(R.id.ivNext, 8);
        sViewsWithIds.put(R.id.tvCountDown, 9);
        sViewsWithIds.put(R.id.bottomSheetView, 10);
        sViewsWithIds.put(R.id.viewBar, 11);
        sViewsWithIds.put(R.id.tvItemName, 12);
        sViewsWithIds.put(R.id.ivArrow, 13);
        sViewsWithIds.put(R.id.rcNoise, 14);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityWhiteNoisePlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: the root at index 0 plus the fourteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWhiteNoisePlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so nothing observable is registered. The arguments follow the
        // parent constructor order, not slot order; for example, bottomContent gets bindings[5]
        // because R.id.bottomContent was put at 5.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.cynonor.goodfm.view.common.NRRecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // The root CoordinatorLayout has no entry in sViewsWithIds, so it is reached only through
        // index 0.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag on the root before setRootTag links this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it requests sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings through the base class instead of running it now.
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
        // Only id BR.whiteNoiseViewModel reaches the view model setter, and a value of another type
        // there throws ClassCastException. Any other id returns false.
        if (BR.whiteNoiseViewModel == variableId) {
            setWhiteNoiseViewModel((com.cynonor.goodfm.viewmodels.noise.WhiteNoiseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWhiteNoiseViewModel(@Nullable com.cynonor.goodfm.viewmodels.noise.WhiteNoiseViewModel WhiteNoiseViewModel) {
        // Only stores the reference for getWhiteNoiseViewModel; no rebind is requested here.
        this.mWhiteNoiseViewModel = WhiteNoiseViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since no observable fields are registered with the base
        // class.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, because no view value depends on a
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
