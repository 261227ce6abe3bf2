/*
 * Shows the sign-in screen, builds it from a phone or tablet layout, and routes the provider
 * buttons into LoginViewModel.startLogin or the email page. initData inflates the layout and finds
 * its views, setupListeners wires them, and observeViewModel reacts to the view model's integer
 * login state by saving the logged-in flag, posting two bus events and closing the screen. On
 * phones, onResume posts a pass that resizes the login-way labels and scroll padding once the
 * views are measured. The bus events handled here close the screen or show a confirmation toast.
 */
package com.cynonor.goodfm.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.databinding.ActivityLoginBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.JumpOrderInfo;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel;
import com.cynonor.goodfm.viewmodels.LoginViewModel;

/**
 * Most view fields stay null until initData has run, and scrollView and logoLayout are only set
 * for the phone layout.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    public FrameLayout backButton;
    public RelativeLayout fbLoginButton;
    public RelativeLayout googleLoginButton;
    public RelativeLayout emailLoginButton;
    public TextView termsPrivacyText;
    public RelativeLayout mainLayout;
    public TextView descText;
    /**
     * Holds the "from" extra given to launch, and decides whether the back key may close the
     * screen.
     */
    public String fromPage;

    public ScrollView scrollView;
    public LinearLayout logoLayout;

    public TextView loginWay2;
    public TextView loginWay3;
    public TextView loginWay4;
    /**
     * inflate with attachToRoot set to true returns binding.rootLayout rather than the inflated
     * child, so every lookup and measurement goes through the root.
     */
    public View contentView;

    /**
     * The caller's tag is stored under "from", and onBackPressed compares it with
     * "SplashActivity".
     */
    public static void launch(Activity context, String from) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * The cast needs the back button's parent to be a RelativeLayout in all three layouts. The
     * button is kept clear of the status bar by setting its top margin to the bar's height, and it
     * is made visible only after that.
     */
    private void adjustTopMarginForStatusBar() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        backButton.setLayoutParams(layoutParams);
        backButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupListeners() {
        // Provider code 1 starts the fb flow. The loading dialog shown first is hidden again by
        // the login-state observer whatever the result.
        fbLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                viewModel.startLogin(LoginActivity.this, 1);
                logLoginClick("facebook");
            }
        });

        googleLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                viewModel.startLogin(LoginActivity.this, 2);
                logLoginClick("google");
            }
        });
        // Email login opens another page instead of calling the view model, so no loading dialog
        // is shown.
        emailLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpPageUtils.launchEmail(LoginActivity.this);
                logLoginClick("email");
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The two span strings are passed terms first and privacy second, and openTermsOrPrivacy
        // receives the index of the span that was tapped.
        TextViewUtils.setSpanTextColorAndClick(termsPrivacyText, R.color.color_white, type -> {
            openTermsOrPrivacy(type);
        }, getString(R.string.str_login_terms), getString(R.string.str_login_privacy));

    }

    public final void logLoginClick(String way) {
        NRLog.getInstance().logModuleEvent("login", "login", way, null);
    }


    /**
     * Type 0 opens the terms page, and any other value opens the privacy page.
     */
    public final void openTermsOrPrivacy(int type) {
        if (type == 0) {
            JumpPageUtils.launchTermPageActivity(this);
        } else {
            JumpPageUtils.launchPrivacyPageActivity(this);
        }

    }

    /**
     * A null value is ignored, so only a real order info triggers the inherited
     * launchPlayerIfNeeded.
     */
    public final void onJumpOrderInfoChanged(JumpOrderInfo jumpOrderInfo) {
        if (jumpOrderInfo != null) {
            launchPlayerIfNeeded();
        }
    }

    @Override
    public int getBindingVariableId() {
        return BR.loginViewModel;
    }


    @Override
    public void observeViewModel() {
        // playerViewModel is assigned in createViewModel, so it must be set before this observer
        // is registered.
        playerViewModel.jumpOrderInfo.observe(this, jumpOrderInfo -> onJumpOrderInfoChanged(jumpOrderInfo));
        viewModel.getLoginState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The dialog is hidden before any branch runs, so it also disappears for state
                // values other than 1, 2 and 3.
                hideDialogSafely();
                // 登录成功
                if (integer == 1) {
                    // States 1 and 3 take the same path: save the login flag, post two bus events,
                    // show the success toast and close. State 2 only shows a failure toast and
                    // leaves the screen open.
                    SpData.setLoginStatus(true);
                    RxBus.getDefault().post(new BusEvent(10002));
                    RxBus.getDefault().post(new BusEvent(10033));
                    ToastAlone.showSuccess(getString(R.string.str_des_login_success));
                    finish();
                } else if (integer == 2) {
                    ToastAlone.showFailure(getString(R.string.str_des_login_fail));
                } else if (integer == 3) {
                    SpData.setLoginStatus(true);
                    RxBus.getDefault().post(new BusEvent(10002));
                    RxBus.getDefault().post(new BusEvent(10033));
                    ToastAlone.showSuccess(getString(R.string.str_des_login_success));
                    finish();
                }
            }
        });
    }

    @Override
    public boolean shouldResetSystemBar() {
        return false;
    }

    @Override
    public boolean shouldUseImmersiveStatusBar() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.color_100_000000;
    }

    @Override
    public int getNavigationBarColor() {
        return R.color.transparent;
    }

    @Override
    public void initData() {
        // Phones get one layout that has a scroll view and a logo block. Tablets pick a landscape
        // or portrait layout by the current orientation, and neither of those fills scrollView or
        // logoLayout.
        if (DeviceUtils.isPhone(this)) {
            contentView = LayoutInflater.from(this).inflate(R.layout.activity_login_phone, binding.rootLayout, true);
            scrollView = contentView.findViewById(R.id.scrollView);
            logoLayout = contentView.findViewById(R.id.ll_logo);
        } else {
            if (DeviceUtils.isLandScreen(this)) {
                // 横屏
                contentView = LayoutInflater.from(this).inflate(R.layout.activity_login_pad_land, binding.rootLayout, true);
            } else {
                // 竖屏
                contentView = LayoutInflater.from(this).inflate(R.layout.activity_login_pad_port, binding.rootLayout, true);
            }
        }

        // These IDs must exist in all three layouts, because each lookup runs whichever one was
        // inflated.
        backButton = contentView.findViewById(R.id.back);
        descText = contentView.findViewById(R.id.tvDesc);
        loginWay2 = contentView.findViewById(R.id.textview_login_way2);
        loginWay3 = contentView.findViewById(R.id.textview_login_way3);
        loginWay4 = contentView.findViewById(R.id.textview_login_way4);
        fbLoginButton = contentView.findViewById(R.id.login_fb);
        googleLoginButton = contentView.findViewById(R.id.login_google);
        emailLoginButton = contentView.findViewById(R.id.login_email);
        termsPrivacyText = contentView.findViewById(R.id.tvTermsPrivacy);
        mainLayout = contentView.findViewById(R.id.layout_main);

        Intent intent = getIntent();
        if (intent != null) {
            fromPage = intent.getStringExtra("from");

        }

        // Runs after backButton has been found, because it reads and changes that view's layout
        // params.
        adjustTopMarginForStatusBar();

        TextViewUtils.setPopSemiBoldStyle(descText);
        TextViewUtils.setPopMediumStyle(loginWay2);
        TextViewUtils.setPopMediumStyle(loginWay3);
        TextViewUtils.setPopMediumStyle(loginWay4);

    }

    @Override
    public void onBusEvent(BusEvent event) {
        if (event == null) {
            return;
        }
        // Event 10001 closes the screen, and event 10064 shows a confirmation toast, posted
        // through NRSchedulers.main.
        if (event.type == 10001) {
            finish();
        } else if (event.type == 10064) {
            NRSchedulers.main(() -> {
                ToastAlone.showSuccess(R.string.str_des_to_confirm);
            });
        }
    }


    @Override
    public void onBackPressed() {
        // A screen opened from the splash page ignores the back key, but the on-screen back button
        // still calls finish.
        if (TextUtils.equals(fromPage, "SplashActivity")) return;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the phone layout fills scrollView and logoLayout. Posting to contentView delays the
        // resize until after layout, so the measured sizes it reads are not zero.
        if (DeviceUtils.isPhone(this) && scrollView != null && contentView != null && logoLayout != null) {
            // 在视图测量完成后调整文本和边距
            contentView.post(this::adjustTextAndPadding);
        }
    }

    @Override
    public LoginViewModel createViewModel() {
        playerViewModel = getAppViewModel(AppPlayerViewModel.class);
        return getActivityViewModel(LoginViewModel.class);
    }

    /**
     * Works in raw pixels taken from the measured root.
     */
    public final void adjustTextAndPadding() {
        int screenWidth = contentView.getMeasuredWidth();
        int textSize;
        int padding;
        // A measured height below 1280 px hides the logo block, and anything taller shows it
        // again.
        if (contentView.getMeasuredHeight() < 1280) {
            logoLayout.setVisibility(View.GONE);
        }else {
            logoLayout.setVisibility(View.VISIBLE);
        }
        padding = DimensionPixelUtil.dip2px(this, 16);
        int padPadding = DimensionPixelUtil.dip2px(this, 40);
        // A width from 1 to 749 px counts as narrow and gets 12sp labels with 16dp side padding on
        // the scroll view. A zero width, meaning not yet measured, falls into the wide branch.
        if (screenWidth > 0 && screenWidth < 750) {
            textSize = 12;
            scrollView.setPadding(padding, 0, padding, 0);
            // Narrow labels are indented by twice the 16dp value. For example, if dip2px returns
            // 32 px, the scroll view gets 32 px on each side and each label gets 64 px of left
            // padding.
            padding = padding * 2;


        } else {
            // Wide screens use 15sp labels with no indent and a 40dp scroll padding on each side.
            padding = 0;
            textSize = 15;
            scrollView.setPadding(padPadding, 0, padPadding, 0);
        }

        loginWay2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        loginWay2.setPadding(padding, 0, 0, 0);
        loginWay3.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        loginWay3.setPadding(padding, 0, 0, 0);
        loginWay4.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        loginWay4.setPadding(padding, 0, 0, 0);
    }


    @Override
    public int getLayoutId() {

        return R.layout.activity_login;
    }

}
