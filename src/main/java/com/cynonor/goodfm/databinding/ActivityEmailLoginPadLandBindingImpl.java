/*
 * Binds the pad landscape email login layout to ActivityEmailLoginPadLandBinding. It places 14
 * view ids in slots 1 to 14, mapBindings fills the slots, and the private constructor casts them
 * into the superclass fields before marking the binding dirty. Under this object's lock,
 * invalidateAll sets the dirty flag and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without updating any view. The view model is only stored.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ActivityEmailLoginPadLandBindingImpl extends ActivityEmailLoginPadLandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource id to slot index; slot 0 is the root, so these 14 entries call for the 15
     * slots asked of mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_common_close, 1);
        sViewsWithIds.put(R.id.loginBg, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.reg_input_email, 4);
        sViewsWithIds.put(R.id.reg_edit_email, 5);
        sViewsWithIds.put(R.id.email_loading, 6);
        sViewsWithIds.put(R.id.reg_input_password, 7);
        sViewsWithIds.put(R.id.reg_edit_password, 8);
        sViewsWithIds.put(R.id.reg_see_password, 9);
        sViewsWithIds.put(R.id.email_tips_content, 10);
        sViewsWithIds.put(R.id.email_tips1, 11);
        sViewsWithIds.put(R.id.email_tips2, 12);
        sViewsWithIds.put(R.id.email_join_btn, 13);
        // Example: email_forget_pw lands in bindings[14], which becomes emailForgetPw, the second
        // view parameter of the superclass.
        sViewsWithIds.put(R.id.email_forget_pw, 14);
    }

    public ActivityEmailLoginPadLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityEmailLoginPadLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot order: emailJoinBtn takes
        // bindings[13] and loginBg takes bindings[2]. A view of another type under one of these
        // ids fails its cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.cynonor.goodfm.view.common.CommonLoading) bindings[6]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // emailContent is slot 0; its tag is cleared before this binding tags the root.
        this.emailContent.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value that the field initializer set after super() returned, once
        // every field is assigned.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id BR.emailViewModel is accepted, and any other id returns false. A value
        // of the wrong type fails the cast.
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
        // Stores the reference only; with no flag set and no rebind requested, views are not
        // refreshed here.
        this.mEmailViewModel = EmailViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the local field count is 0, so no field ever reports a change.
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
