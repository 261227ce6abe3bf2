/*
 * Builds the settings screen: it shows cache and download-folder sizes, login-dependent account
 * rows, download preferences, language and app version, and sends each tap to a view model, a page
 * launch or a stored preference. SettingViewModel computes sizes and performs logout and clearing,
 * and this fragment observes its LiveData in initViewLayout to update the views. Download switches
 * and quality choice are read from SpData in initData and written back straight from the
 * listeners. The rate-us dialog is kept in a field so it can be dismissed in onDestroy and rebuilt
 * after recreation on non-phone devices. A hidden tap sequence on the title turns on developer
 * mode.
 */
package com.cynonor.goodfm.ui.setting;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.lib.player.PlayerManager;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.FragmentSettingBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.dialog.DialogCommonSimpleSelect;
import com.cynonor.goodfm.ui.dialog.RateUsDialog;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.LanguageUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.goodfm.viewmodels.SettingViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.HashMap;

/**
 * 设置界面
 */

public class SettingFragment extends BaseFragment<FragmentSettingBinding, SettingViewModel> {

    /**
     * Created on each rate-us tap and also rebuilt in onViewStateRestored; kept so
     * onSaveInstanceState can read its text and rating and onDestroy can dismiss it.
     */
    public RateUsDialog rateUsDialog;
    public DialogCommonSimpleSelect simpleSelectDialog;

    /**
     * Counts consecutive title taps that arrive less than 400 ms apart; any slower tap resets it
     * to 0.
     */
    public int devModeClickCount = 0;
    /**
     * Uptime in ms of the previous title tap; starting at 0 makes the first tap's gap huge, so the
     * first tap only resets the count.
     */
    public long lastClickTime = 0;

    /**
     * Adds a new instance to the given activity through FragmentHelper.
     */
    public static void lunch(BaseActivity activity) {
        FragmentHelper.Companion.getInstance().addFragment(activity, new SettingFragment());
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initViewLayout() {

        // Shows the formatted cache size produced by refreshCacheSize and clearCache.
        viewModel.cacheSize.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.clearCache.setText(s);
            }
        });
        // 文件夹大小
        viewModel.folderSize.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The size string is inserted into the str_current_downloads format, so the
                // resource must take one string argument.
                binding.currentDownloadCount.setText(String.format(getString(R.string.str_current_downloads), s));
            }
        });

        viewModel.logoutResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Runs before either branch, so it happens whether logout succeeded or failed.
                closeActivity();
                if (aBoolean) {
                    // 处理成功的情况
                    RxBus.getDefault().post(new BusEvent(10022));

                    ToastAlone.showSuccess(R.string.str_logout_success);
                    finish();
                } else {
                    ToastAlone.showSuccess(R.string.str_logout_fail);
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public SettingViewModel createViewModel() {
        return getFragmentViewModel(SettingViewModel.class);
    }

    @Override
    public void initData() {
        binding.titleCommonView.setSITHText(getString(R.string.str_settings));
        binding.titleCommonView.setRightTextColor(R.color.color_100_5488FF);
        // Sizes are computed by the view model and arrive through the observers set in
        // initViewLayout.
        viewModel.refreshCacheSize();
        PlayerManager manager = PlayerManager.getInstance();
        // The download-folder size is only requested when the player exists and reports an output
        // directory; otherwise the download count text keeps its layout value.
        if (manager != null) {
            File dir = manager.getOutputDir();
            if (dir != null) {
                viewModel.refreshFolderSize(dir);
            }
        }
        // Sign-out shows only when logged in; the delete-account row additionally needs the
        // openDeleteAccount flag, and showing it logs action "1" for module zhzx, while a tap logs
        // "2".
        if (SpData.getLoginStatus()) {
            if (SpData.openDeleteAccount()) {
                binding.deleteAccountLayout.setVisibility(View.VISIBLE);
                HashMap<String, Object> customParams = new HashMap<>();
                customParams.put("action", "1");
                NRLog.getInstance().logModuleEvent("xtsz", "zhzx", null,customParams);
            } else {
                binding.deleteAccountLayout.setVisibility(View.GONE);
            }
            binding.signOut.setVisibility(View.VISIBLE);
        } else {
            binding.signOut.setVisibility(View.GONE);
        }

        //使用wifi下载
        binding.switchWifi.setChecked(SpData.getOnlyDownloadWifi());
        //自动清理
        binding.switchAutoRemove.setChecked(SpData.getDownloadAutoRemove());
        //自动下载
        binding.switchAutoDownload.setChecked(SpData.getBookshelfAutoDownload());
        // Any stored value other than "quality.hd", including none, shows standard as selected;
        // TextUtils.equals tolerates null.
        if (TextUtils.equals("quality.hd", SpData.getDownloadQuality())) {
            binding.strStandardSelect.setVisibility(View.GONE);
            binding.strHighSelect.setVisibility(View.VISIBLE);
        } else {
            binding.strStandardSelect.setVisibility(View.VISIBLE);
            binding.strHighSelect.setVisibility(View.GONE);
        }
        TextViewUtils.setPopMediumStyle(binding.currentLan);
        TextViewUtils.setText(binding.currentLan, LanguageUtils.getLanguageName());
        TextViewUtils.setPopMediumStyle(binding.tvLanguage);
        TextViewUtils.setPopMediumStyle(binding.tvNotification);
        TextViewUtils.setPopMediumStyle(binding.tvRateUs);
        TextViewUtils.setPopMediumStyle(binding.tvLegal);
        TextViewUtils.setPopMediumStyle(binding.tvAccountCancel);
        TextViewUtils.setPopMediumStyle(binding.tvCleanCache);
        showAppVersion();
        // Logs the screen entry as theme event action "1" with theme -1.
        logThemeChange("1",-1);
    }

    @Override
    public void initListener() {
        binding.languageLayout.setOnClickListener(view -> {
            JumpPageUtils.launchLanguage(getActivity());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Each row handler below records its own analytics and then reports the click to the
        // auto-track helper.
        binding.signOut.setOnClickListener(view -> onSignOutClick(view));

        binding.clearCacheLayout.setOnClickListener(v -> onClearCacheClick(v));

        binding.notificationsLayout.setOnClickListener(v -> onNotificationsClick(v));

        binding.legalLayout.setOnClickListener(
                view -> onLegalClick(view)
        );

        binding.deleteAccountLayout.setOnClickListener(view -> onDeleteAccountClick(view));

        binding.rateUsLayout.setOnClickListener(view -> onRateUsClick(view));

        // The centre title text is the hidden developer-mode trigger.
        binding.titleCommonView.setCenterTv(new TitleCommonView.ClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                enableDevModeOnTap();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.titleCommonView.setOnLeftClickListener(new TitleCommonView.ClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.strStandard.setOnClickListener(v -> onStandardQualityClick(v));

        binding.strHigh.setOnClickListener(v -> onHighQualityClick(v));

        binding.strHighTips.setOnClickListener(v -> onHighTipsClick(v));

        binding.deleteAll.setOnClickListener(v -> onDeleteAllClick(v));

        // Each switch writes its new state to SpData right away; there is no save step.
        binding.switchWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpData.setOnlyDownloadWifi(isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        binding.switchAutoRemove.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpData.setDownloadAutoRemove(isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        binding.switchAutoDownload.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpData.setBookshelfAutoDownload(isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    @Override
    public void onBusEvent(BusEvent event) {

    }

    /**
     * Sends the xtszandj event with the row code as a string; this file uses 5 notifications, 6
     * clear cache, 7 rate us, 8 legal and 9 delete account.
     */
    public void trackSettingAction(int type) {
        HashMap<String, Object> customParams = new HashMap<>();
        customParams.put("action", String.valueOf(type));
        NRTrackLog.INSTANCE.trackEvent("xtszandj", customParams);
    }

    /**
     * Dismisses any dialog still held so it does not outlive the fragment, and drops the
     * references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (rateUsDialog != null) {
            rateUsDialog.dismiss();
            rateUsDialog = null;
        }

        if (simpleSelectDialog != null) {
            simpleSelectDialog.dismiss();
            simpleSelectDialog = null;
        }

    }

    /**
     * Only on non-phone devices, saves whether the rate-us dialog is showing plus its typed text
     * and rating; the three keys must match those read in onViewStateRestored.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (getActivity() == null) return;

        if (rateUsDialog != null && !DeviceUtils.isPhone(getActivity())) {
            outState.putBoolean("isShowDialog", rateUsDialog.isShowing());
            outState.putString("dialogContent", rateUsDialog.getInputText());
            outState.putInt("dialogRateCount", rateUsDialog.getRating());
        }

    }

    /**
     * Rebuilds and shows the rate-us dialog with the saved text and rating when the saved flag is
     * true; on phones nothing is restored because nothing was saved.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (getActivity() == null) return;

        if (savedInstanceState != null && !DeviceUtils.isPhone(getActivity())) {
            if (savedInstanceState.getBoolean("isShowDialog")) {
                rateUsDialog = new RateUsDialog((BaseActivity) getActivity(), "xtsz");
                String content = savedInstanceState.getString("dialogContent");
                int rateCount = savedInstanceState.getInt("dialogRateCount");
                rateUsDialog.restoreFeedback(content, rateCount);
                rateUsDialog.show();
            }
        }
    }


    /**
     * Builds and sends the ztqh event inside NRSchedulers.child, passing the two arguments as
     * action and theme.
     */
    public final void logThemeChange(String oldTheme, int newTheme) {
        NRSchedulers.child(() -> {
            HashMap<String, Object> customParams = new HashMap<>();
            customParams.put("action", oldTheme);
            customParams.put("theme", newTheme);
            NRLog.getInstance().logEvent2("ztqh", customParams);
        });
    }

    /**
     * The result comes back through the logoutResult observer, which closes this screen on
     * success.
     */
    public final void performSignOut() {
        viewModel.logout();
    }

    /**
     * Needs ten quick taps after a first tap: tap 1 resets the count to 0, taps 2 to 11 each come
     * within 400 ms and raise it to 10, which stores dev mode. A gap of 400 ms or more sets the
     * count back to 0. Once stored, every later tap only shows a toast.
     */
    public final void enableDevModeOnTap() {
        // 已开启开发者模式
        if (SpData.getDevModStatus()) {
            ToastAlone.showShort("You had into DevMode,do not click again！");
            return;
        }

        // 10 次快速点击开启开发者模式
        long now = SystemClock.uptimeMillis();  // 获取当前时间
        long timeInterval = now - lastClickTime;  // 计算两次点击之间的时间间隔
        lastClickTime = now; // 更新上一次点击的时间

        // 如果两次点击的时间间隔小于双击时间，则进行连击次数累加操作
        if (timeInterval < 400) {
            devModeClickCount++;
            if (devModeClickCount == 10) {
                SpData.setDevModStatus(true);
                ToastAlone.showSuccess("You has into DevMode");
            }
        } else {
            devModeClickCount = 0; // 如果两次点击的时间间隔大于等于双击时间，则重置连击次数
        }

    }

    /**
     * Inserts the package versionName into the str_setting_app_version format; any exception, such
     * as a package lookup failure or a null activity after detach, is caught and printed, leaving
     * the text unchanged.
     */
    public final void showAppVersion() {
        try {
            binding.tvVerName.setText(String.format(StringUtil.getStrWithResId(getActivity(), R.string.str_setting_app_version),
                    getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SensorsDataInstrumented
    private void onSignOutClick(View view) {
        performSignOut();
        //TCDL
        NRLog.getInstance().logModuleEvent("xtsz", "tcdl", null, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRateUsClick(View view) {
        trackSettingAction(7);
        // A new dialog replaces the field each time, so only the latest one is saved, restored or
        // dismissed.
        rateUsDialog = new RateUsDialog((BaseActivity) getActivity(), "xtsz");
        rateUsDialog.show();
        //QPX
        NRLog.getInstance().logModuleEvent("xtsz", "qpx", null, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDeleteAccountClick(View view) {
        trackSettingAction(9);
        JumpPageUtils.launchWeb((BaseActivity) getActivity(), Global.getCancellationUrl(), "");
        HashMap<String, Object> customParams = new HashMap<>();
        customParams.put("action", "2");
        NRLog.getInstance().logModuleEvent("xtsz", "zhzx", null,customParams);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onLegalClick(View view) {
        trackSettingAction(8);
        JumpPageUtils.launchTermsPoliy(getActivity());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onNotificationsClick(View view) {
        trackSettingAction(5);
        JumpPageUtils.launchPushManagement(getActivity());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onClearCacheClick(View view) {
        trackSettingAction(6);
        viewModel.clearCache();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDeleteAllClick(View view) {
        // Passes the application context so the async clearing does not depend on this fragment's
        // activity.
        viewModel.clearLocalDataAsync(Global.getApplication());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onHighTipsClick(View view) {
        // Tapping the tips label is treated as choosing high quality, so the HD handler updates
        // the marks, the preference and its own tracking.
        binding.strHigh.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shows the HD mark, hides the standard one and stores "quality.hd", the value initData checks
     * to restore this choice.
     */
    @SensorsDataInstrumented
    private void onHighQualityClick(View view) {
        binding.strHighSelect.setVisibility(View.VISIBLE);
        binding.strStandardSelect.setVisibility(View.GONE);
        SpData.setDownloadQuality("quality.hd");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onStandardQualityClick(View view) {
        binding.strStandardSelect.setVisibility(View.VISIBLE);
        binding.strHighSelect.setVisibility(View.GONE);
        // Stored as "quality.standard"; initData treats it, like any non-HD value, as standard.
        SpData.setDownloadQuality("quality.standard");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
