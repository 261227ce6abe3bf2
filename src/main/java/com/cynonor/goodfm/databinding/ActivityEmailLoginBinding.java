/*
 * Declares typed, non-null references to the views of the activity_email_login layout, plus one
 * bindable EmailLoginViewModel, and supplies static factories that inflate or bind that layout. A
 * subclass builds the view references from a slot array and hands them to the constructor, which
 * only assigns them. The subclass also implements setEmailViewModel, which this class leaves
 * abstract. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_email_login and casts the result to this type. The default binding component
 * is used when the caller gives none.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.CommonLoading;
import com.cynonor.goodfm.viewmodels.EmailLoginViewModel;

public abstract class ActivityEmailLoginBinding extends ViewDataBinding {

    /**
     * Root of the layout: each subclass in this document passes slot 0 of its slot array into this
     * field.
     */
    @NonNull
    public final LinearLayout emailContent;
    @NonNull
    public final TextView emailForgetPW;
    @NonNull
    public final TextView emailJoinBtn;
    @NonNull
    public final CommonLoading emailLoading;
    @NonNull
    public final CheckBox emailTips1;
    @NonNull
    public final TextView emailTips1Desc;
    @NonNull
    public final CheckBox emailTips2;
    @NonNull
    public final TextView emailTips2Desc;
    @NonNull
    public final LinearLayout emailTipsContent;
    @NonNull
    public final ImageView icCommonClose;
    /**
     * Typed as a plain View rather than a widget subclass, so only View methods are available
     * without a cast.
     */
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llRegisterBottom;
    @NonNull
    public final EditText regEditEmail;
    @NonNull
    public final EditText regEditPassword;
    @NonNull
    public final LinearLayout regInputEmail;
    @NonNull
    public final LinearLayout regInputPassword;
    @NonNull
    public final ImageView regSeePassword;
    @NonNull
    public final TextView registerAccount;
    @NonNull
    public final TextView registerBottomLogin;
    @NonNull
    public final LinearLayout rlLoginBottom;
    @NonNull
    public final TextView title;

    /**
     * The layout's model. It stays null until a subclass's setEmailViewModel stores one, and
     * getEmailViewModel returns it as stored.
     */
    @Bindable
    protected EmailLoginViewModel mEmailViewModel;

    /**
     * _localFieldCount is the number of observable fields the binding watches; every subclass
     * shown passes 0. The view parameters are matched by position, so the subclasses' slot casts
     * must follow this exact order or a view lands in the wrong field.
     */
    public ActivityEmailLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout emailContent
        , TextView emailForgetPW
        , TextView emailJoinBtn
        , CommonLoading emailLoading
        , CheckBox emailTips1
        , TextView emailTips1Desc
        , CheckBox emailTips2
        , TextView emailTips2Desc
        , LinearLayout emailTipsContent
        , ImageView icCommonClose
        , View line
        , LinearLayout llRegisterBottom
        , EditText regEditEmail
        , EditText regEditPassword
        , LinearLayout regInputEmail
        , LinearLayout regInputPassword
        , ImageView regSeePassword
        , TextView registerAccount
        , TextView registerBottomLogin
        , LinearLayout rlLoginBottom
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
                                                                this.emailContent = emailContent;
                                                                      this.emailForgetPW = emailForgetPW;
                                                                        this.emailJoinBtn = emailJoinBtn;
                                                                      this.emailLoading = emailLoading;
                                                                        this.emailTips1 = emailTips1;
                                                                      this.emailTips1Desc = emailTips1Desc;
                                                                        this.emailTips2 = emailTips2;
                                                                      this.emailTips2Desc = emailTips2Desc;
                                                                        this.emailTipsContent = emailTipsContent;
                                                                      this.icCommonClose = icCommonClose;
                                                                        this.line = line;
                                                                      this.llRegisterBottom = llRegisterBottom;
                                                                        this.regEditEmail = regEditEmail;
                                                                      this.regEditPassword = regEditPassword;
                                                                        this.regInputEmail = regInputEmail;
                                                                      this.regInputPassword = regInputPassword;
                                                                        this.regSeePassword = regSeePassword;
                                                                      this.registerAccount = registerAccount;
                                                                        this.registerBottomLogin = registerBottomLogin;
                                                                      this.rlLoginBottom = rlLoginBottom;
                                                                        this.title = title;
                                        }
    /**
     * Subclasses implement this by storing the model in mEmailViewModel.
     */
    public abstract void setEmailViewModel(@Nullable EmailLoginViewModel emailViewModel);

    @Nullable
    public EmailLoginViewModel getEmailViewModel() {
        return mEmailViewModel;
    }

    /**
     * Uses the default binding component. When attachToRoot is true the new view is added to root;
     * otherwise root, if given, only supplies layout parameters.
     */
    @NonNull
    public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is fixed here, and bindingComponent is passed through unchanged. The
        // returned binding is cast to this type.
        return (ActivityEmailLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_email_login, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view itself.
     */
    @NonNull
    public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityEmailLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_email_login, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout, using the default binding component.
     */
    public static ActivityEmailLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEmailLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Gets the binding for view under R.layout.activity_email_login and casts it to this type.
        return (ActivityEmailLoginBinding)bind(bindingComponent, view, R.layout.activity_email_login);
    }
}
