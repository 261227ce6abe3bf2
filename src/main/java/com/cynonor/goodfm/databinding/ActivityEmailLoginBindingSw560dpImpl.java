/*
 * Binds the sw560dp email login layout to ActivityEmailLoginBinding. A static table places 20 view
 * ids in slots 1 to 20, mapBindings fills those slots from the inflated hierarchy, and the private
 * constructor casts them into the superclass. A dirty flag, read and written under this object's
 * lock, is set by invalidateAll, reported by hasPendingBindings and cleared by executeBindings,
 * which writes no view property. setVariable routes its one accepted id into a stored view model
 * reference.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ActivityEmailLoginBindingSw560dpImpl extends ActivityEmailLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view resource ids and values are slots in the array mapBindings returns; slot 0
     * stays for the root, so 20 entries need 21 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
        // Example: the view with id email_join_btn lands in bindings[14], which the private
        // constructor passes as its third view argument.
        sViewsWithIds.put(R.id.email_join_btn, 14);
        sViewsWithIds.put(R.id.rlLoginBottom, 15);
        sViewsWithIds.put(R.id.registerAccount, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.emailForgetPW, 18);
        sViewsWithIds.put(R.id.llRegisterBottom, 19);
        sViewsWithIds.put(R.id.registerBottomLogin, 20);
    }

    public ActivityEmailLoginBindingSw560dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityEmailLoginBindingSw560dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass constructor's parameter order, not slot order, and a view of
        // another type under one of these ids throws ClassCastException. The 0 means no observable
        // fields are tracked.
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
        // Clears the tag that mapBindings used to place the slot 0 view, then the root is tagged
        // with this binding.
        this.emailContent.setTag(null);
        setRootTag(root);
        // The field initializer set every bit once super() returned; invalidateAll overwrites that
        // with 0x2L and schedules the rebind, after all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; the lock orders this read with the writes in
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.emailViewModel is the only variable id this layout accepts. Other ids return false, so
        // the caller can tell the variable was not applied. A value of another type fails the cast.
        if (BR.emailViewModel == variableId) {
            setEmailViewModel((com.cynonor.goodfm.viewmodels.EmailLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmailViewModel(@Nullable com.cynonor.goodfm.viewmodels.EmailLoginViewModel EmailViewModel) {
        // Only stores the reference: no flag is set and no rebind is requested, so views do not
        // change when the model is replaced.
        this.mEmailViewModel = EmailViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
