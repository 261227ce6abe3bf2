/*
 * Schedules a one-shot background job that fetches the app's bootstrap data and ends the job when
 * the request returns. startService builds the job and hands it to the system scheduler. When the
 * system starts it, onStartJob calls handleWork, which calls requestBootData. requestBootData
 * sends the analytics ids and the first-launch flag and passes a successful response to
 * BootStrapNetDataUtil.onNetSuccess. On both success and error, AppConst.counterH is reset to 0
 * and jobFinished is called without asking for a reschedule.
 */
package com.cynonor.goodfm.service;

import android.annotation.SuppressLint;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import com.lib.http.model.BaseEntity;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.BootStrpModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;

@SuppressLint("SpecifyJobSchedulerIdRange")
public class BootJobService extends JobService {

    public static void startService(Context context) {
        // The fixed job id 101 means scheduling again replaces any pending instance of this job
        // rather than adding a second one. The context argument supplies only the package name;
        // the scheduler itself comes from the global application.
        JobInfo.Builder builder = new JobInfo.Builder(101, new ComponentName(context.getPackageName(),
                BootJobService.class.getName()));
        // Both values are in milliseconds. A 2 ms minimum and a 5 ms deadline make the job run
        // almost at once, and the deadline lets it run even if other constraints are unmet.
        builder.setMinimumLatency(2);
        builder.setOverrideDeadline(5);
        // The job is not persisted, so a pending run does not survive a reboot.
        builder.setPersisted(false);
        // NETWORK_TYPE_NONE imposes no connectivity requirement. A request made while offline ends
        // up in onNetError.
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE);
        builder.setRequiresCharging(false);
        builder.setRequiresDeviceIdle(false);
        JobInfo info = builder.build();
        JobScheduler scheduler = (JobScheduler) Global.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler != null) {
            scheduler.schedule(info);
            LogUtils.d("BootService_schedule");
        }
    }


    public final void handleWork(JobParameters params) {
        LogUtils.d("handleWork");
        requestBootData(params);
    }

    public final void requestBootData(final JobParameters params) {
        final long startTime = System.currentTimeMillis();
        final String distinctId = SensorsDataAPI.sharedInstance().getDistinctId();
        final String anonymousId = SensorsDataAPI.sharedInstance().getAnonymousId();
        // This stays true until BootStrapNetDataUtil.onNetSuccess marks the uid as created, so
        // only calls made before the first successful bootstrap send true.
        boolean first = SpData.isDidNotCreatedUid();
        RequestApiLib.getInstance().getBootstrap(anonymousId, distinctId, first, new BaseObserver<BootStrpModel>() {
            @Override
            public void onNetSuccess(BootStrpModel bootStrapModel) {
                AppConst.counterH = 0;
                BootStrapNetDataUtil.onNetSuccess(bootStrapModel);
                // Passing false means the job is never retried automatically, whatever the
                // bootstrap result.
                jobFinished(params, false);
                LogUtils.d("jobFinished");
            }

            @Override
            public void onNext(BaseEntity<BootStrpModel> entity) {
                super.onNext(entity);
                // Elapsed milliseconds from just before the request until super.onNext returns, so
                // the figure includes whatever the base observer does with the entity.
                long dif = (System.currentTimeMillis() - startTime);
                HashMap<String,Object> infoMap = new HashMap<>();
                infoMap.put("dif",dif);
                NRLog.getInstance().logEvent2("jshs",infoMap);
            }

            @Override
            public void onNetError(int errCode, String message) {
                AppConst.counterH = 0;
                jobFinished(params, false);
                LogUtils.d("jobFinished");
            }
        });
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        handleWork(params);
        // Returning true tells the system the work continues asynchronously and the job stays
        // active until jobFinished is called from the callback.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        LogUtils.d("onStopJob");
        // Returning true asks the system to reschedule the job if it is stopped before jobFinished
        // is called.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("onDestroy");
    }



}
