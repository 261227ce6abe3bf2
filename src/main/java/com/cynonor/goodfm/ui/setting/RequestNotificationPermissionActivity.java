/*
 * Shows a prompt asking the user to enable notifications, opened through lunch with a scene code
 * passed as an intent extra. On creation it records a date in SpData, posts bus event 10112 and
 * sets the bar colours. initData then reads the scene and logs the "tzyd" event with position 1.
 * The close icon and back press log position 3. The get-notified button logs position 2, hands off
 * to NotificationPermHelper and finishes. trackNotificationPrompt adds a trigger-scene name only
 * for scenes 1 and 2.
 */
package com.cynonor.goodfm.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.databinding.ActivityRequestNotificationPermissionBinding;
import com.cynonor.goodfm.helper.NotificationPermHelper;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.viewmodels.RequestNotificationPermissionViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class RequestNotificationPermissionActivity extends BaseActivity<ActivityRequestNotificationPermissionBinding, RequestNotificationPermissionViewModel>   {

    /**
     * Stays -1 when no extra is present. Only 1 and 2 map to named scenes in tracking.
     */
    public int scene = -1;
    public static void lunch(Activity activity, int scene) {

        Intent intent = new Intent(activity, RequestNotificationPermissionActivity.class);
        intent.putExtra("scene",scene);
        activity.startActivity(intent);
        // Fades this screen in and gives the calling activity no exit animation.
        activity.overridePendingTransition(android.R.anim.fade_in, 0);
    }

    @Override
    public void setupListeners() {

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                trackNotificationPrompt("3");
                finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.tvGetNotifiedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                trackNotificationPrompt("2");
                NotificationPermHelper.gotoRequestNotificationPermission(RequestNotificationPermissionActivity.this);
                // Finishes right after starting the permission request, so this prompt does not
                // remain behind it.
                finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getBindingVariableId() {
        return BR.requestNotificationPermissionViewModel;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_request_notification_permission;
    }

    @Override
    public void observeViewModel() {

    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // Read before the show event below, so the first log already carries the scene.
            scene = getIntent().getIntExtra("scene",-1);
        }
        trackNotificationPrompt("1");
    }

    @Override
    public void initView() {
        //设置字体
        TextViewUtils.setPopSemiBoldStyle(binding.ivTitle);
        TextViewUtils.setPopRegularStyle(binding.ivSubTitle);
        TextViewUtils.setPopSemiBoldStyle(binding.tvGetNotifiedBtn);
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {

    }

    @Override
    public RequestNotificationPermissionViewModel createViewModel() {
        return getActivityViewModel(RequestNotificationPermissionViewModel.class);
    }

    public final void trackNotificationPrompt(String position) {
        HashMap<String, Object> params = new HashMap<>();
        // Example: scene 2 adds "player_switch_item". Any value other than 1 or 2, including -1,
        // sends only the position.
        if (scene == 1) {
            params.put("notif_trigger_scene", "player_page_close");
        } else if (scene == 2) {
            params.put("notif_trigger_scene", "player_switch_item");
        }
        params.put("position", position);//1-show  2-button  3-cancel
        NRTrackLog.INSTANCE.logEvent( "tzyd", params);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logged after super.onBackPressed; the scene field is still available for the event.
        trackNotificationPrompt("3");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation of this activity, including recreation, before the bus event is
        // posted.
        SpData.setGetNotifiedTipsClickDate();
        RxBus.getDefault().post((new BusEvent(10112)));
        setStatusAndNavBarColor(SkinUtils.Companion.getTargetRes2(R.color.color_bg_level1));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only delegates to the superclass; no result is handled here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
