/*
 * Holds the typed view references and view model slot for the pad landscape email login layout,
 * plus static entry points that create a binding. The inflate overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those call
 * inflateInternal with activity_email_login_pad_land and cast the result, and bind does the same
 * for a view already inflated. A concrete subclass hands the views to the constructor and
 * implements setEmailViewModel.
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

public abstract class ActivityEmailLoginPadLandBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, from the view the subclass mapped
     * for its id.
     */
    @NonNull
    public final LinearLayout emailContent;
    @NonNull
    public final TextView emailForgetPw;
    @NonNull
    public final TextView emailJoinBtn;
    @NonNull
    public final CommonLoading emailLoading;
    @NonNull
    public final CheckBox emailTips1;
    @NonNull
    public final CheckBox emailTips2;
    @NonNull
    public final LinearLayout emailTipsContent;
    @NonNull
    public final ImageView icCommonClose;
    @NonNull
    public final ImageView loginBg;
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
    public final TextView title;
    /**
     * Written by the subclass's setEmailViewModel and read by getEmailViewModel; null until a
     * model is set.
     */
    @Bindable
    protected EmailLoginViewModel mEmailViewModel;

    public ActivityEmailLoginPadLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout emailContent, TextView emailForgetPw, TextView emailJoinBtn,
        CommonLoading emailLoading, CheckBox emailTips1, CheckBox emailTips2,
        LinearLayout emailTipsContent, ImageView icCommonClose, ImageView loginBg,
        EditText regEditEmail, EditText regEditPassword, LinearLayout regInputEmail,
        LinearLayout regInputPassword, ImageView regSeePassword, TextView title) {
        // _localFieldCount goes to ViewDataBinding and sizes how many observable fields the
        // binding can track.
        super(_bindingComponent, _root, _localFieldCount);
        this.emailContent = emailContent;
        this.emailForgetPw = emailForgetPw;
        this.emailJoinBtn = emailJoinBtn;
        this.emailLoading = emailLoading;
        this.emailTips1 = emailTips1;
        this.emailTips2 = emailTips2;
        this.emailTipsContent = emailTipsContent;
        this.icCommonClose = icCommonClose;
        this.loginBg = loginBg;
        this.regEditEmail = regEditEmail;
        this.regEditPassword = regEditPassword;
        this.regInputEmail = regInputEmail;
        this.regInputPassword = regInputPassword;
        this.regSeePassword = regSeePassword;
        this.title = title;
    }

    public abstract void setEmailViewModel(@Nullable EmailLoginViewModel emailViewModel);

    @Nullable
    public EmailLoginViewModel getEmailViewModel() {
        return mEmailViewModel;
    }

    @NonNull
    public static ActivityEmailLoginPadLandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root, yet the binding still refers
        // to the layout's own root view; with false, a non-null root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmailLoginPadLandBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout parameters on the layout's root are not resolved against a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEmailLoginPadLandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes this layout inflates to a subclass of this type; otherwise
        // ClassCastException is thrown.
        return (ActivityEmailLoginPadLandBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_email_login_pad_land, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityEmailLoginPadLandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityEmailLoginPadLandBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_email_login_pad_land, null, false, component);
    }

    public static ActivityEmailLoginPadLandBinding bind(@NonNull View view) {
        // The view must be the root of a hierarchy inflated from activity_email_login_pad_land,
        // because that layout id is fixed below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEmailLoginPadLandBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Hands the fixed layout id to ViewDataBinding's bind; the cast carries the same
        // assumption as in inflate.
        return (ActivityEmailLoginPadLandBinding)bind(component, view, R.layout.activity_email_login_pad_land);
    }
}
