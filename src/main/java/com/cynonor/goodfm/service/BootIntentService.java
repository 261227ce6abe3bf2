/*
 * Fetches the app's bootstrap data from the server on a background thread when started.
 * startBootService queues an intent, IntentService runs onHandleIntent off the main thread, and
 * requestBootData sends the analytics ids plus the re-created flag. A success hands the model to
 * BootStrapNetDataUtil, and each response also logs how long the call took.
 */
package com.cynonor.goodfm.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.lib.http.model.BaseEntity;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.BootStrpModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.SpData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;

public class BootIntentService extends IntentService {
    public BootIntentService() {
        super("BootIntentService");
    }

    public static void startBootService(Context context) {
        context.startService(new Intent(context, BootIntentService.class));
    }

    public final void requestBootData() {
        // Taken before the request so the delay can be measured in onNext.
        final long startTime = System.currentTimeMillis();
        String sensorAnonymousId = SensorsDataAPI.sharedInstance().getDistinctId();
        String distinctId = SensorsDataAPI.sharedInstance().getAnonymousId();
        boolean reCreated = SpData.isDidNotCreatedUid();
        RequestApiLib.getInstance().getBootstrap(distinctId
                , sensorAnonymousId
                , reCreated
                , new BaseObserver<BootStrpModel>() {


                    @Override
                    public void onNetSuccess(BootStrpModel bootStrpModel) {
                        // AppConst.counterH is reset on both success and error, so neither outcome
                        // leaves it at its old value.
                        AppConst.counterH = 0;
                        BootStrapNetDataUtil.onNetSuccess(bootStrpModel);
                    }

                    @Override
                    public void onNetError(int errorCode, String msg) {
                        AppConst.counterH = 0;
                    }


                    @Override
                    public void onNext(BaseEntity<BootStrpModel> baseEntity) {
                        super.onNext(baseEntity);
                        final long endTime = baseEntity.getTimestamp();
                        // Server timestamp minus the local start time, in ms; e.g. a start of
                        // 1,000 and a timestamp of 1,350 log dif 350.
                        long dif = (endTime - startTime);
                        //上报接口返回时间
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("dif", dif);
                        NRLog.getInstance().logEvent2("jshs", map);
                    }

                });


    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        requestBootData();
    }
}
