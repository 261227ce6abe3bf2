/*
 * Implements the bind-email dialog binding for a layout with no variables and no expressions. The
 * constructor maps seven views, passing slots 1 to 6 to the base class and keeping the root
 * RelativeLayout privately. It then tags the root and marks bindings dirty. The dirty mask set by
 * invalidateAll is 0x1L here, and executeBindings only resets it to 0. No observable is tracked,
 * so onFieldChange reports nothing.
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
public class DialogBindEmailBindingImpl extends DialogBindEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the array mapBindings fills; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.edit, 2);
        sViewsWithIds.put(R.id.input_layout, 3);
        sViewsWithIds.put(R.id.top_bg, 4);
        sViewsWithIds.put(R.id.tvDone, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
    }

    /**
     * Slot 0, the root; it is not in the id table, so the base class has no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DialogBindEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids numbered 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogBindEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the base constructor's parameters; a view type change in the layout
        // makes the matching cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Assigned after super, since a Java constructor cannot set its own fields before the
        // superclass constructor has run.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero mask makes hasPendingBindings true until executeBindings runs.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so there is nothing to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
}
