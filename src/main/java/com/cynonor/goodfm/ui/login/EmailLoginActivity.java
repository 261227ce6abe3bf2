/*
 * Runs one email screen that serves three flows, with pageMode as the shared state: 1 login, 2
 * register, 3 password reset. The reset flow is drawn by switchMode(4), while the other two modes
 * are drawn by their own number. Focusing the password field, or the autofill task, calls
 * checkEmailRegistered. That posts the email, and onEmailCheckResult then switches to login or
 * register, or in reset mode sends the reset email. join checks the inputs and calls either login
 * or sendCode. The results come back through the LiveData observers set up in observeViewModel,
 * which finish the activity on success. pageMode is saved under "type" and restored in onCreate.
 */
package com.cynonor.goodfm.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.databinding.ActivityEmailLoginBinding;
import com.cynonor.goodfm.model.JumpOrderInfo;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.KeyboardUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel;
import com.cynonor.goodfm.viewmodels.EmailLoginViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailLoginActivity extends BaseActivity<ActivityEmailLoginBinding, EmailLoginViewModel> {

    /**
     * Besides the listed values, note that switchMode draws reset mode with type 4 even though
     * pageMode holds 3. onCreate and onSaveInstanceState keep this value across recreation.
     */
    public int pageMode = 1; //1 登录  2 注册  3 重置密码

    /**
     * Kept as a field so onDestroy can unregister the same instance; it stays null below API 26.
     */
    public AutofillManager.AutofillCallback autofillCallback;

    /**
     * The context must be an Activity, because it is cast for the opening animation.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, EmailLoginActivity.class);

        context.startActivity(intent);
        BaseActivity.openAnim((Activity) context);
    }

    @Override
    public void setupListeners() {
        binding.regEditEmail.setOnClickListener(view -> onEmailClick(view));
        // 添加焦点变化监听器
        binding.regEditPassword.setOnFocusChangeListener((v, hasFocus) -> onPasswordFocusChange(v, hasFocus));
        binding.icCommonClose.setOnClickListener(view -> onCloseClick(view));
        // The selected state of the eye icon tracks whether the password is shown as plain text.
        // Each branch updates the input type, icon, selected flag and content description
        // together. setSelection puts the cursor back at the end after the input type changes.
        binding.regSeePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (binding.regSeePassword.isSelected()) {
                    binding.regEditPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.regEditPassword.setSelection(binding.regEditPassword.getText().length());
                    // 修改图片状态为未选中
                    binding.regSeePassword.setSelected(false);
                    binding.regSeePassword.setImageResource(R.drawable.ic_password_no_see);

                    binding.regSeePassword.setContentDescription(StringUtil.getStrWithResId(EmailLoginActivity.this, R.string.str_help_password_see));


                } else {
                    // 切换为明文显示
                    binding.regEditPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.regEditPassword.setSelection(binding.regEditPassword.getText().length());
                    // 修改图片状态为选中
                    binding.regSeePassword.setImageResource(R.drawable.ic_see_password);
                    binding.regSeePassword.setSelected(true);

                    binding.regSeePassword.setContentDescription(StringUtil.getStrWithResId(EmailLoginActivity.this, R.string.str_help_password_hide));


                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Tapping a description text toggles its checkbox; join requires both emailTips1 and
        // emailTips2 to be checked before it registers.
        binding.emailTips1Desc.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                binding.emailTips1.setChecked(!binding.emailTips1.isChecked());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.emailTips2Desc.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                binding.emailTips2.setChecked(!binding.emailTips2.isChecked());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Gaining focus on the password field starts the registration lookup, so the screen moves to
     * login or register before a password is typed. In reset mode, pageMode 3, the lookup is
     * started from join instead.
     */
    public final void onPasswordFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (pageMode != 3) {

                checkEmailRegistered();
            }
        }
    }

    @SensorsDataInstrumented
    public final void onCloseClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public int getBindingVariableId() {
        return BR.emailViewModel;
    }

    /**
     * Any non-null value calls the inherited launchPlayerIfNeeded; null is ignored.
     */
    public final void onJumpOrderChanged(JumpOrderInfo jumpOrderInfo) {
        if (jumpOrderInfo != null)
            launchPlayerIfNeeded();
    }

    /**
     * Status 1 stores the login flag, shows the success toast, posts events 10001, 10002 and
     * 10005, and finishes. Status 2 is passed to switchMode as 3. Any other value shows the
     * failure toast.
     */
    public final void onLoginResult(Integer loginStatus) {
        if (loginStatus == 1) {
            SpData.setLoginStatus(true);
            ToastAlone.showSuccess(getString(R.string.str_des_login_success));
            RxBus.getDefault().post(new BusEvent(10001));
            RxBus.getDefault().post(new BusEvent(10002));
            RxBus.getDefault().post(new BusEvent(10005));
            finish();
        } else if (loginStatus == 2) {
            switchMode(3);
        } else {
            ToastAlone.showFailure(getString(R.string.str_des_login_fail));
        }
    }

    /**
     * Fed by getCodeSent, which reports the sendCode call made on the register path of join. True
     * posts event 10064 and finishes; false leaves the screen as it is.
     */
    public final void onBindResult(Boolean success) {
        if (success) {
            RxBus.getDefault().post(new BusEvent(10064));
            finish();
        }
    }

    @Override
    public void observeViewModel() {
        playerViewModel.jumpOrderInfo.observe(this, jumpOrderInfo -> onJumpOrderChanged(jumpOrderInfo));
        viewModel.getLoginStatus().observe(this, loginStatus -> onLoginResult(loginStatus));
        viewModel.getCodeSent().observe(this, codeSent -> onBindResult(codeSent));
        // 检查用户是否注册
        viewModel.getRegisterStatus().observe(this, status -> onEmailCheckResult(status));
        // 重置密码邮件发送成功
        viewModel.getEmailVerified().observe(this, verified -> onPasswordEmailSent(verified));
    }

    /**
     * Always hides the spinner that checkEmailRegistered showed. In reset mode the status is
     * ignored and the reset email is sent. Otherwise only the exact string "REGISTERED" leads to
     * login; anything else, including null, leads to register. For example, "UNREGISTERED" sets
     * pageMode to 2.
     */
    public final void onEmailCheckResult(String status) {
        binding.emailLoading.setVisibility(View.GONE);
        if (pageMode == 3) {
            sendPasswordResetEmail();
        } else {
            if (TextUtils.equals("REGISTERED", status)) {
                switchMode(1);
                pageMode = 1;
            } else {
                switchMode(2);
                pageMode = 2;
            }
        }

    }

    /**
     * Fed by getEmailVerified after sendPasswordResetEmail calls verifyCode. On true it shows a
     * toast, posts event 10000 (the same type onBusEvent answers with finish), and finishes.
     */
    public final void onPasswordEmailSent(Boolean verified) {
        if (verified) {
            ToastAlone.showSuccess(R.string.str_des_password_email_sent);
            RxBus.getDefault().post(new BusEvent(10000));
            finish();
        }
    }

    /**
     * @param type：1 登录 2 注册 4 重置密码
     */
    public final void switchMode(int type) {
        // Types other than 1, 2 and 4 match no branch and leave the views unchanged. Type 4 hides
        // the password input, while types 1 and 2 do not change regInputPassword's visibility.
        if (type == 1) {// 登录界面
            TextViewUtils.setTextWithPopBold(binding.title, getResources().getString(R.string.str_log_in));
            binding.emailTipsContent.setVisibility(View.GONE);
            binding.rlLoginBottom.setVisibility(View.VISIBLE);
            binding.llRegisterBottom.setVisibility(View.GONE);
            binding.emailLoading.setVisibility(View.GONE);
            binding.emailJoinBtn.setVisibility(View.VISIBLE);
            binding.emailJoinBtn.setText(R.string.str_login);
        } else if (type == 2) {
            TextViewUtils.setTextWithPopBold(binding.title, getResources().getString(R.string.str_register));
            binding.emailTipsContent.setVisibility(View.VISIBLE);
            binding.rlLoginBottom.setVisibility(View.GONE);
            binding.llRegisterBottom.setVisibility(View.VISIBLE);
            binding.emailLoading.setVisibility(View.GONE);
            binding.emailJoinBtn.setVisibility(View.GONE);
            binding.emailJoinBtn.setVisibility(View.VISIBLE);
            binding.emailJoinBtn.setText(R.string.str_register);
        } else if (type == 4) {
            TextViewUtils.setTextWithPopBold(binding.title, getResources().getString(R.string.str_reset_password));
            binding.rlLoginBottom.setVisibility(View.GONE);
            binding.llRegisterBottom.setVisibility(View.GONE);
            binding.emailJoinBtn.setText(R.string.str_reset_password);
            binding.regInputEmail.setVisibility(View.VISIBLE);
            // Clearing the email in reset mode means the user types the address again; join then
            // starts the lookup, and its result leads to sendPasswordResetEmail.
            binding.regEditEmail.setText("");
            binding.regInputPassword.setVisibility(View.GONE);
            binding.emailJoinBtn.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Reads the email field again at send time, so the address sent is whatever the field holds
     * when the lookup result arrives. It builds {"email": address} and posts it with verifyCode;
     * an address that fails CheckUtils.isEmail only produces a toast.
     */
    public void sendPasswordResetEmail() {
        String email = binding.regEditEmail.getText().toString();
        if (CheckUtils.isEmail(email)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("email", email);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // With okhttp3, a media type without a charset makes the string body go out as UTF-8.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            viewModel.verifyCode(requestBody);
        } else {
            ToastAlone.showShort(getString(R.string.str_des_email_format_wrong));
        }
    }

    /**
     * Autofill exists from API 26 on. The callback is stored so that onDestroy can unregister it,
     * and if no AutofillManager is available nothing is registered.
     */
    public final void registerAutofillCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            autofillCallback = new AutofillHandler(this);
            AutofillManager manager = getSystemService(AutofillManager.class);
            if (manager != null) {
                manager.registerCallback(autofillCallback);
            }
        }
    }

    /**
     * The bar is made transparent in initData, so the close button is pushed below the status bar.
     * For example, a 60px status bar plus 24dp converted to 72px gives a top margin of 132px. The
     * cast requires the button's parent to be a LinearLayout.
     */
    public final void adjustCloseButtonMargin() {
        // 调整顶部按钮的位置
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.icCommonClose.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this) + DimensionPixelUtil.dip2px(getApplicationContext(), 24);
        binding.icCommonClose.setLayoutParams(layoutParams);
    }

    /**
     * The View parameter fits use as a click handler from the layout. pageMode becomes 3, but the
     * reset screen is drawn with switchMode(4).
     */
    public void changePasswordUI(View view) {

        pageMode = 3;
        switchMode(4);
    }

    /**
     * onActivityReady is inherited and is called with this activity after every finish, whichever
     * path led to it.
     */
    @Override
    public void finish() {
        super.finish();
        onActivityReady(this);
    }

    /**
     * The email field gets focus, the current pageMode is drawn, and the keyboard request is
     * deferred 200 ms on the main scheduler. The autofill callback is registered last, and the eye
     * icon starts with the description for the hidden-password state.
     */
    @Override
    public void initData() {
        getImmersionBar().transparentBar().init();
        TextViewUtils.setTextWithPopBold(binding.title, getResources().getString(R.string.str_log_in));
        adjustCloseButtonMargin();
        TextViewUtils.setPopMediumStyle(binding.emailJoinBtn);
        binding.regEditEmail.setFocusable(true);
        binding.regEditEmail.setFocusableInTouchMode(true);
        binding.regEditEmail.requestFocus();
        switchMode(pageMode);
        NRSchedulers.mainDelay(() -> showKeyboard(), 200L);

        // 注册自动填充回调
        registerAutofillCallback();
        binding.regSeePassword.setContentDescription(StringUtil.getStrWithResId(this, R.string.str_help_password_see));

    }

    public final void showKeyboard() {
        KeyboardUtils.showKeyboard(binding.regEditEmail);
    }

    /**
     * The checks run in this order: email format first for every mode; then reset mode skips the
     * password checks and only starts the lookup; then an empty password is rejected. Login posts
     * buildLoginBody directly. Register additionally needs StringUtil.isPassword and both
     * agreement boxes before sendCode gets the same body.
     */
    public void join(View view) {
        String email = binding.regEditEmail.getText().toString();
        String password = binding.regEditPassword.getText().toString();
        if (!CheckUtils.isEmail(email)) {
            ToastAlone.showShort(getString(R.string.str_des_email_format_wrong));
            return;
        }
        if (pageMode == 3) {
            checkEmailRegistered();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastAlone.showShort(getString(R.string.str_des_password_malformed));
            return;
        }
        if (pageMode == 1) {// 登录
            viewModel.login(buildLoginBody(email, password));
        } else {// 注册
            if (!StringUtil.isPassword(password)) {
                ToastAlone.showShort(getString(R.string.str_des_password_non_compliant));
                return;
            }
            if (!binding.emailTips1.isChecked() || !binding.emailTips2.isChecked()) {
                ToastAlone.showShort(getString(R.string.str_des_agreement));
                return;
            }
            viewModel.sendCode(buildLoginBody(email, password));
        }
    }

    /**
     * A null event is ignored. Type 10000, which onPasswordEmailSent also posts, closes the
     * screen.
     */
    @Override
    public void onBusEvent(BusEvent busEvent) {
        if (busEvent == null)
            return;
        if (busEvent.type == 10000) {
            finish();
        }
    }

    /**
     * With saved state, the screen is only redrawn when the saved "type" differs from the field's
     * starting value of 1. A saved 3 is drawn as switchMode(4), because switchMode has no reset
     * branch for 3. For example, recreation in register mode restores 2 and calls switchMode(2).
     * Without saved state, the mode is set to login.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            if (pageMode != savedInstanceState.getInt("type")) {
                pageMode = savedInstanceState.getInt("type");
                if (pageMode == 3) {
                    switchMode(4);
                } else {
                    switchMode(pageMode);
                }
            }
        } else {
            pageMode = 1;
        }
        setStatusAndNavBarColor(SkinUtils.Companion.getTargetRes2(R.color.color_bg_level1));
    }

    @Override
    public int getNavigationBarColor() {
        return R.color.transparent;
    }

    @Override
    public boolean shouldUseImmersiveStatusBar() {
        return false;
    }

    /**
     * Only unregisters when a manager exists and registerAutofillCallback actually created a
     * callback.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册自动填充回调
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AutofillManager manager = getSystemService(AutofillManager.class);
            if (manager != null && autofillCallback != null) {
                manager.unregisterCallback(autofillCallback);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back under the same "type" key in onCreate.
        outState.putInt("type", pageMode);
    }

    @Override
    public EmailLoginViewModel createViewModel() {
        // observeViewModel reads playerViewModel.jumpOrderInfo, so it relies on this app-scoped
        // view model being assigned here.
        playerViewModel = getAppViewModel(AppPlayerViewModel.class);
        return getActivityViewModel(EmailLoginViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_email_login;
    }

    /**
     * Click handler that enters register mode, updating pageMode and the views together.
     */
    public void registerAccount(View view) {
        pageMode = 2;
        switchMode(2);

    }

    /**
     * Click handler that returns to login mode, updating pageMode and the views together.
     */
    public void registerBottomLogin(View view) {
        pageMode = 1;
        switchMode(1);
    }

    /**
     * 查询邮箱的注册状态
     */
    public final void checkEmailRegistered() {
        String email = binding.regEditEmail.getText().toString();
        if (email.length() < 6)
            return;
        if (CheckUtils.isEmail(email)) {
            // Shown until onEmailCheckResult hides it when the status LiveData fires.
            binding.emailLoading.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("email", email);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            // 使用LiveData观察状态变化
            viewModel.checkRegisterStatus(requestBody);
        } else {
            ToastAlone.showShort(getString(R.string.str_des_email_format_wrong));
        }

    }

    /**
     * Used by both login and sendCode. The email goes in twice, as "bindId" and "email", with
     * "loginType" fixed to "email".
     */
    public final RequestBody buildLoginBody(String email, String password) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bindId", email);
            jsonObject.put("email", email);
            jsonObject.put("password", password);
            jsonObject.put("loginType", "email");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
    }



    @SensorsDataInstrumented
    public final void onEmailClick(View view) {
        // Puts the email input back to its normal background when the field is tapped.
        binding.regInputEmail.setBackgroundResource(R.drawable.shape_login_edit_bg);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
