/*
 * Manages notification settings: one master push switch and two sub-switches, labelled YY and ZG
 * in tracking. Each is persisted in SpData and logged when toggled. On every resume,
 * checkNotificationPermission reads the system notification setting. When that setting is off, it
 * disables the master switch and shows a dialog leading to the system notification page.
 * setPushItemsEnabled greys out and disables both sub-switches unless the system setting and the
 * stored master switch are both on. The single permissionDialog instance is reused across resumes
 * and dismissed in onDestroy.
 */
package com.cynonor.goodfm.ui.setting;

import android.view.View;
import android.widget.CompoundButton;

import androidx.core.app.NotificationManagerCompat;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.databinding.ActivityPushManagerBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.ui.dialog.CenterCommonDialog;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.IntentUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.viewmodels.PushManagerViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

/**
 * 推送管理
 */
public class PushManagerFragment extends BaseFragment<ActivityPushManagerBinding, PushManagerViewModel> {

    @Override
    public int getVariableId() {
        return BR.pushViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_push_manager;
    }

    @Override
    public void initViewLayout() {

    }

    @Override
    public void loadData() {

    }

    /**
     * Created lazily on the first resume with notifications off, then reused. It is cleared in
     * onDestroy.
     */
    public CenterCommonDialog permissionDialog;



    /**
     * Sub-switches stay usable only when both conditions hold. Example: system notifications on
     * but stored master switch off gives both layouts alpha 0.3 and disabled switches.
     */
    public final void setPushItemsEnabled(boolean enabled) {
        // 根据系统通知开关状态来设置其他开关的状态
        if (!enabled || !SpData.getPushSwitch()) {
            // 通知被禁用，将相关开关设置为禁用并显示为灰色
            binding.layoutPushYy.setAlpha(0.3f);
            binding.layoutPushZg.setAlpha(0.3f);
            binding.switchPushYy.setEnabled(false);
            binding.switchPushZg.setEnabled(false);
        } else {
            // 通知可用，恢复开关的状态和透明度
            binding.switchPushYy.setEnabled(true);
            binding.switchPushZg.setEnabled(true);
            binding.layoutPushYy.setAlpha(1.0f);
            binding.layoutPushZg.setAlpha(1.0f);

        }
    }

    public final void checkNotificationPermission() {

        // Reads the system-level setting for this app, independent of the in-app switches.
        boolean enabled = NotificationManagerCompat.from(AppConst.getApp()).areNotificationsEnabled();
        if (enabled) {
            binding.switchPushAll.setEnabled(true);
            binding.layoutPushAll.setAlpha(1.0f);
        } else {
            // The first time, it builds the dialog and shows it through showContent. Later resumes
            // with notifications still off re-show the same instance.
            if (permissionDialog == null) {
                permissionDialog = new CenterCommonDialog(getActivity(), "push manager");
                permissionDialog.setOnCheckListener(new CenterCommonDialog.OnCheckListener() {
                    @Override
                    public void onConfirm() {
                        permissionDialog.dismiss();
                        // After the user returns from the system page, onResume runs this check
                        // again and re-enables the switches if notifications were turned on.
                        IntentUtils.openNotifyPage(getActivity());
                    }

                    @Override
                    public void cancel() {
                        permissionDialog.dismiss();
                    }
                });
                // Forces the user to pick continue or cancel instead of tapping outside.
                permissionDialog.setCanceledOnTouchOutside(false);
                permissionDialog.showContent(getString(R.string.str_warm_tips),getString(R.string.str_notify_tips),
                        getString(R.string.str_continue),getString(R.string.str_cancel));
            } else {
                permissionDialog.show();
            }
            // 根据开关状态设置Alpha值
            binding.layoutPushAll.setAlpha(0.3f);
            binding.switchPushAll.setEnabled(false);
        }
        // 根据系统通知开关状态相应地设置其他开关的状态
        setPushItemsEnabled(enabled);

    }


    @Override
    public void initData() {
        binding.title.setCenterText(getString(R.string.str_notifications));
        // 初始化时获取通知开关状态缓存并设置
        binding.switchPushAll.setChecked(SpData.getPushSwitch());
        binding.switchPushZg.setChecked(SpData.getPushSwitchZG());
        binding.switchPushYy.setChecked(SpData.getPushSwitchYY());

    }

    @Override
    public void initListener() {
        binding.title.setOnLeftClickListener(new TitleCommonView.ClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                finish();//返回上一级
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.switchPushAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SensorsDataInstrumented
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpData.setPushSwitch(isChecked);
                // The preference is saved first, so the SpData check inside setPushItemsEnabled
                // sees the new value. This call passes the switch state, not the system
                // permission.
                setPushItemsEnabled(isChecked);
                trackPushSwitch("ALL", isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        binding.switchPushZg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SensorsDataInstrumented
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpData.setPushSwitchZG(isChecked);
                trackPushSwitch("ZG", isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        binding.switchPushYy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SensorsDataInstrumented
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpData.setPushSwitchYY(isChecked);
                trackPushSwitch("YY", isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

    }



    @Override
    public void onBusEvent(BusEvent busEvent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a showing dialog so its window does not outlive the destroyed host, then drops
        // the reference.
        if(permissionDialog != null && permissionDialog.isShowing())permissionDialog.dismiss();
        permissionDialog = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks on every resume, covering the return from the system notification settings
        // page.
        checkNotificationPermission();
    }

    @Override
    public PushManagerViewModel createViewModel() {
        return getFragmentViewModel(PushManagerViewModel.class);
    }

    public final void trackPushSwitch(String type, boolean isChecked) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("switch", isChecked);
        // Logs module "tsgl", event "tskg", with the switch type ("ALL", "ZG" or "YY") and its new
        // state.
        NRLog.getInstance().logModuleEvent("tsgl", "tskg", type,map);
    }


}
