/*
 * Runs the gender choice step of onboarding and closes itself after any choice. Each exit first
 * calls submitGender, which sends a bootstrap request whose callbacks do nothing, so the result is
 * ignored. A male or female choice also stores the preference, sets the app-init flag, clears the
 * book-init flag, refreshes the global gender and asks the view model to load books before logging
 * the click. Skipping and the back key submit "UNKNOWN", and only the skip button logs a click.
 */
package com.cynonor.goodfm.ui.splash;

import android.os.Bundle;
import android.view.View;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.ActivityGuideBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.BootStrpModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.view.GuideView;
import com.cynonor.goodfm.viewmodels.GuideViewModel;

import io.reactivex.disposables.Disposable;

public class GuideActivity extends BaseActivity<ActivityGuideBinding, GuideViewModel> {

    @Override
    public int getNavigationBarColor() {
        return R.color.transparent;
    }

    @Override
    public int getBindingVariableId() {
        // data-binding variable id of the view model
        return BR.guideViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public GuideViewModel createViewModel() {
        return getActivityViewModel(GuideViewModel.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void observeViewModel() {

    }

    /**
     * Every exit path (skip, male, female, back) ends here, after its request and logging have
     * been started.
     */
    public void finishGuide() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key counts as a skip for the server, but unlike onJump it logs no click event.
        submitGender("UNKNOWN");
        finishGuide();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Marker annotation with no members; it only tags the parameter of submitGender, whose callers
     * pass "UNKNOWN", "MALE" or "FEMALE".
     */
    public @interface UserGender {
    }

    /**
     * Starts the request and returns at once, and the callers finish the activity right after. The
     * empty callbacks mean neither a success nor an error changes anything here.
     */
    public final void submitGender(@UserGender String gender) {
        RequestApiLib.getInstance().bootstrapWithGender(
                gender,
                new BaseObserver<BootStrpModel>() {
            @Override
            public void onNetSuccess(BootStrpModel bootStrapModel) {
            }

            @Override
            public void onNetError(int errorCode, String msg) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);

            }
        });
    }

    /**
     * Called from setupListeners with "1" for male, "2" for female and "3" for skip.
     */
    private void logGuideClick(String cur) {
        NRLog.getInstance().logModuleEvent("ydy","xznn",cur,null);
    }

    @Override
    public boolean shouldUseImmersiveStatusBar() {
        return false;
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {

    }

    @Override
    public void setupListeners() {
        binding.guideView.setOnSetting(new GuideView.SettingClickListener() {
            @Override
            public void onJump(View view) {
                submitGender("UNKNOWN");
                logGuideClick("3");
                finishGuide();
            }

            @Override
            public void onSelectMale(View view) {
                submitGender("MALE");
                // Stored preference: 1 for male, 2 for female. The app-init flag is set so later
                // launches take SplashActivity's isAppInit branch, and the book-init flag is reset
                // to false before initBooks runs.
                SpData.setUserPhSetting(1);
                SpData.setIsAppInit(true);
                SpData.setIsBookInit(false);
                Global.updateGender();
                // 调起初始化 书籍信息方法
                viewModel.initBooks();

                logGuideClick("1");
                finishGuide();
            }

            @Override
            public void onSelectFemale(View view) {
                submitGender("FEMALE");
                SpData.setUserPhSetting(2);
                SpData.setIsAppInit(true);
                SpData.setIsBookInit(false);
                Global.updateGender();
                // 调起初始化 书籍信息方法
                viewModel.initBooks();

                logGuideClick("2");
                finishGuide();
            }
        });
    }
}
