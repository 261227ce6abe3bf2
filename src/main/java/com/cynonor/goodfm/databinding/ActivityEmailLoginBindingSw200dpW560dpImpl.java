/*
 * Builds an ActivityEmailLoginBinding with the same id-to-slot table, 21-slot array and
 * constructor casts as ActivityEmailLoginBindingImpl. The view model arrives through setVariable
 * and is only stored. invalidateAll, hasPendingBindings and executeBindings share one dirty-flag
 * field guarded by the instance lock: the first sets it, the second tests it and the third clears
 * it.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.viewmodels.EmailLoginViewModel;

public class ActivityEmailLoginBindingSw200dpW560dpImpl extends ActivityEmailLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twenty ids, each mapped to a slot from 1 to 20. Slot 0 is left for the root view, which the
     * constructor reads as emailContent.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_common_close, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.reg_input_email, 3);
        sViewsWithIds.put(R.id.reg_edit_email, 4);
        sViewsWithIds.put(R.id.email_loading, 5);
        sViewsWithIds.put(R.id.reg_input_password, 6);
        sViewsWithIds.put(R.id.reg_edit_password, 7);
        sViewsWithIds.put(R.id.reg_see_password, 8);
        sViewsWithIds.put(R.id.email_tips_content, 9);
        sViewsWithIds.put(R.id.email_tips1, 10);
        sViewsWithIds.put(R.id.email_tips1_desc, 11);
        sViewsWithIds.put(R.id.email_tips2, 12);
        sViewsWithIds.put(R.id.email_tips2_desc, 13);
        sViewsWithIds.put(R.id.email_join_btn, 14);
        sViewsWithIds.put(R.id.rlLoginBottom, 15);
        sViewsWithIds.put(R.id.registerAccount, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.emailForgetPW, 18);
        sViewsWithIds.put(R.id.llRegisterBottom, 19);
        sViewsWithIds.put(R.id.registerBottomLogin, 20);
    }

    public ActivityEmailLoginBindingSw200dpW560dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 21 must exceed the largest slot number, 20, or the higher slots could
        // not be filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityEmailLoginBindingSw200dpW560dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a slot from the table above. For example, R.id.email_join_btn is 14, so
        // bindings[14] becomes emailJoinBtn, the third argument. Order follows the parent
        // constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (com.cynonor.goodfm.view.common.CommonLoading) bindings[5]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the root's existing tag before setRootTag attaches this binding to it.
        this.emailContent.setTag(null);

        setRootTag(root);
        // Sets the pending flag and requests a rebind as soon as the binding is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a non-zero flag under the lock; the rebind request follows outside it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use for
            // their writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id BR.emailViewModel is handled. Other ids return false.
        if (BR.emailViewModel == variableId) {
            setEmailViewModel((EmailLoginViewModel) variable);
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

    @Override
    public void setEmailViewModel(@Nullable EmailLoginViewModel EmailViewModel) {
        // Keeps the model in the parent's field without setting a flag or requesting a rebind.
        this.mEmailViewModel = EmailViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the parent got 0), so this reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags to zero, which makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
