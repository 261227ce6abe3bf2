/*
 * Concrete binding for fragment_edit_profile, a layout with no variables and no expressions. The
 * public constructor has the library walk the inflated tree once and fill an eight-slot array with
 * the root and the seven views with ids; the private constructor casts slots 1 to 7 into the base
 * class fields. A dirty-flag long under the instance lock starts at -1, becomes 0x1 in
 * invalidateAll and is cleared by executeBindings, which is all a pass does here.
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
public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding {

    /**
     * No included layouts, so mapBindings receives null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the array mapBindings fills; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        // Every number here must match a cast in the private constructor; avatar in slot 1 is cast
        // to ImageView and update_photo in slot 7 to TextView.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.edit_name, 2);
        sViewsWithIds.put(R.id.email_address, 3);
        sViewsWithIds.put(R.id.id, 4);
        sViewsWithIds.put(R.id.title_common_view, 5);
        sViewsWithIds.put(R.id.tv_save, 6);
        sViewsWithIds.put(R.id.update_photo, 7);
    }

    /**
     * The root view from slot 0, a LinearLayout in this layout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Nonzero means a pass is pending; starting at -1 makes a fresh binding pending at once.
     */
    private long mDirtyFlags = -1L;

    public FragmentEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root plus the seven ids; slots 0 to 7 must all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.cynonor.goodfm.view.TitleCommonView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root so the
        // library finds it from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one pass after construction, which here just clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, 0x1 is the only bit this binding ever sets.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind only schedules a later executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever reaches here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flags is the entire pass; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
