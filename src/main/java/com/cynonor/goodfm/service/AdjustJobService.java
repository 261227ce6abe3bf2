/*
 * Takes attribution parameters, such as a book id, chapter id, channel code and an optional JSON
 * clip payload, packs them into a one-off JobScheduler job and, when it runs, records them and
 * opens the promoted book. processJobExtras reads the extras, lets a parsed ClipInfo override the
 * plain values, saves channel and campaign data, then hands off to handleClipInfo or
 * handleDirectParams, both of which end in openBook. openBook starts an asynchronous database
 * lookup whose BookLookupObserver continues the flow. The static delRes carries the user type to
 * that observer, and AppConst fields carry paramType and the pulled chapter data.
 */
package com.cynonor.goodfm.service;

import android.annotation.SuppressLint;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.text.TextUtils;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.cache.DBCache;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.db.manager.BookManager;
import com.cynonor.goodfm.helper.UserAttributionHelper;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.model.ClipInfo;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.GsonUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;

import org.json.JSONObject;

@SuppressLint("SpecifyJobSchedulerIdRange")
public class AdjustJobService extends JobService {
    /**
     * Shared with BookLookupObserver: reset to 0 per job, loaded from the uType extra, possibly
     * replaced by UserAttributionHelper.updateUType, and read once the book lookup fails to choose
     * the open path.
     */
    public static int delRes = 0;

    public static void startService(Context context, PersistableBundle bundle) {
        if (bundle == null) return;
        // A fixed job id means scheduling again while a job is pending replaces that pending job
        // instead of adding a second one.
        JobInfo.Builder builder = new JobInfo.Builder(1001, new ComponentName(context, AdjustJobService.class));
        // 设定该任务至少多少毫秒后执行
        builder.setMinimumLatency(2);
        // 设定该任务最长多少毫秒后执行，否则会自动执行，即使其他条件（例如网络条件）没有满足
        builder.setOverrideDeadline(5);
        // 设定该任务是否需要在设备重启后重新开始
        builder.setPersisted(false);
        // 设定执行时的网络条件
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE);
        // 设定是否要求充电
        builder.setRequiresCharging(false);
        // 设定是否要求执行时手机处于闲置状态
        builder.setRequiresDeviceIdle(false);
        builder.setExtras(bundle);
        JobInfo jobInfo = builder.build();
        // 开始定时执行该系统任务
        JobScheduler scheduler = (JobScheduler) Global.getApplication().getSystemService(JOB_SCHEDULER_SERVICE);
        if (scheduler != null) {
            scheduler.schedule(jobInfo);
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // Cleared before the extras are read so a value from an earlier job never carries into
        // this one.
        delRes = 0;
        processJobExtras(params);
        // 此处必须返回为false，否则系统就认为你这个任务需要一段执行的时间，然后你的后台服务又结束了，系统还会去检测你的服务状态
        return false;

    }

    public final void processJobExtras(JobParameters params) {
        PersistableBundle extras = params.getExtras();
        String bid = extras.getString("bid");
        String cid = extras.getString("cid");
        String channelCode = extras.getString("channelCode");
        String eventToken = extras.getString("token");
        String paramType = extras.getString("paramType");
        String shareCode = extras.getString("shareCode");
        String clipString = extras.getString("clipInfo");
        int cIndex = extras.getInt("index", 0);
        String pixelId = extras.getString("pixelId");
        String clipCampaign = extras.getString("cam");
        String deeplink = extras.getString("deeplink");
        // A missing uType reads as 0, the same as the reset in onStartJob.
        delRes = extras.getInt("uType");

        // Stored globally first, because the lookup observers later log AppConst.paramType.
        AppConst.paramType = paramType;
        ClipInfo clipInfo = null;
        // When a clip payload is present and parses, its book id, channel code and chapter id
        // replace the values from the separate extras.
        if (!TextUtils.isEmpty(clipString)) {
            clipInfo = GsonUtils.fromJson(clipString, ClipInfo.class);
            if (clipInfo != null) {
                bid = clipInfo.getBookId();
                channelCode = clipInfo.getChannelCode();
                String ext = clipInfo.getExt();
                cid = clipInfo.getChapterId();
                SpData.setExtInfo(ext);
                String g = clipInfo.getGclid();
                String mediaString = clipInfo.getMedia();
                if (!TextUtils.isEmpty(g)) {
                    SpData.setGclid(g);
                    // 60 days in milliseconds: 1000 × 3600 × 24 × 60 = 5,184,000,000, which needs
                    // the long literal to stay clear of int overflow.
                    DBCache.getInstance().saveCache("gclid", clipInfo, 1000L * 3600 * 24 * 60); //两个月
                }

                if (!TextUtils.isEmpty(mediaString)) {
                    SpData.setClipMedia(mediaString);
                }

                SpData.setSupportRef(clipInfo.isAndRef());
            }
        }

        // Checked after the clip block, so paramType "9" forces referral support on even when the
        // clip said otherwise.
        if (TextUtils.equals(AppConst.paramType, "9"))
            SpData.setSupportRef(true);


        // Everything below, including jobFinished, runs only when a book id is known after the
        // clip override.
        if (!TextUtils.isEmpty(bid)) {

            // Trimming only non-empty values keeps null and empty strings as they are, e.g. " 123
            // " becomes "123".
            String chenilCode = !TextUtils.isEmpty(channelCode) ? channelCode.trim() : channelCode;
            String bookId = !TextUtils.isEmpty(bid) ? bid.trim() : bid;
            SpData.setTFBIid(bookId);
            SpData.setVariableChannelCode(chenilCode);

            // A null channel code, or one containing GFWEB or FPAGE, leaves delRes at the uType
            // value; e.g. "GFWEB_X" skips the update.
            if (chenilCode != null && !chenilCode.contains("GFWEB") && !chenilCode.contains("FPAGE")) {
                delRes = UserAttributionHelper.updateUType(delRes);
            }

            if (clipInfo != null) {
                AppConst.pullCid = clipInfo.getChapterId();
                AppConst.pullIndex = clipInfo.getcIndex();
                AppConst.pullPixelId = clipInfo.getPixelId();
                handleClipInfo(clipInfo, paramType, params);
            } else {
                AppConst.pullCid = cid;
                AppConst.pullIndex = cIndex;
                AppConst.pullPixelId = pixelId;
                handleDirectParams(bookId, cid, chenilCode, eventToken, shareCode, paramType, params, clipCampaign);
            }

            Global.updateVariableParam(chenilCode, bookId);

            // Milliseconds since AppConst.getStartTemp(), sent as a decimal string; e.g. a start
            // 1,500 ms ago gives "1500".
            long dif = System.currentTimeMillis() - AppConst.getStartTemp();
            String times = "" + dif;
            NRLog.getInstance().logAdEvent(bookId, "1", paramType, times, "", deeplink);

            SensorLog.getInstance().updateTrackSource();
            SensorLog.getInstance().hwdbs(bookId, "1", paramType, deeplink);
            // Without a user id the single-book report cannot go out now, so the book id and
            // paramType are saved with the reported flag set to false.
            if (!TextUtils.isEmpty(SpData.getUserId())) {
                reportSingleBook(bookId, paramType);
            } else {
                SpData.setReportSingleBid(bookId);
                SpData.setReportSingleParamType(paramType);
                SpData.setReportedSingleBook(false);
            }
            jobFinished(params, false);
        }

    }

    /**
     * 处理clipInfo广告点击更新小说
     */
    public final void handleClipInfo(ClipInfo clipInfo, String paramType, JobParameters params) {
        // Returns without opening anything when no clip is given.
        if (clipInfo == null) return;
        SpData.setAdjustInternalBookId(clipInfo.getBookId());

        // The channel block runs only on a first install whose channel has not been switched yet;
        // once a non-empty channel code is stored, the flag closes it for later jobs, but an empty
        // code leaves it open.
        if (SpData.isFirstInstall() && !SpData.getSpChangedChnannel()) {
            // The clip is cached for one hour: 3600 × 1000 = 3,600,000 ms.
            DBCache.getInstance().saveCache("clip", clipInfo, 3600 * 1000l);

            if (!TextUtils.isEmpty(clipInfo.getChannelCode())) {
                SpData.setChannelCode(clipInfo.getChannelCode());
                Global.updateChannel(clipInfo.getChannelCode());
                SpData.setSpChangedChnannel(true);
            }
            SpData.setClipCampaign(clipInfo.getCampaign());
            SpData.setEventToken(clipInfo.getToken());
            uploadClipChannel(clipInfo);

            String mediaString = clipInfo.getMedia();
            if (!TextUtils.isEmpty(mediaString)) {
                try {
                    JSONObject jsonObject = new JSONObject(mediaString);
                    // A missing name yields "" and is skipped; malformed media JSON is caught so
                    // the book still opens.
                    String mediaName = jsonObject.optString("name", "");
                    if (!TextUtils.isEmpty(mediaName)) {
                        SpData.setCheckSource(mediaName);
                    }
                } catch (Exception e) {

                }
            }
        }
        // Written outside the first-install block, so every clip job updates this campaign.
        SpData.setMCampaign(clipInfo.getCampaign());
        openBook(clipInfo.getBookId(), clipInfo.getChapterId(), paramType, params);
    }

    /**
     * 直接处理参数更新小说
     */
    public final void handleDirectParams(String bookId, String chapterId, String channelCode,
                                    String eventToken, String shareCode,
                                    String paramType, JobParameters params, String campaign) {
        SpData.setAdjustInternalBookId(bookId);
        if (SpData.isFirstInstall() && !SpData.getSpChangedChnannel()) {
            if (!TextUtils.isEmpty(channelCode)) {
                SpData.setChannelCode(channelCode);
                Global.updateChannel(channelCode);
                SpData.setSpChangedChnannel(true);
            }

            SpData.setEventToken(eventToken);
            uploadChannel(eventToken, channelCode, shareCode);
            // Unlike the clip path, an empty campaign never overwrites the stored values here.
            if (!TextUtils.isEmpty(campaign)) {
                SpData.setClipCampaign(campaign);
            }
        }

        if (!TextUtils.isEmpty(campaign)) {
            SpData.setMCampaign(campaign);
        }

        openBook(bookId, chapterId, paramType, params);
    }

    /**
     * 根据BookId打开书籍
     */
    public final void openBook(String bookId, String cid, String channelCode, JobParameters params) {
        // "0" is treated like an empty id, so no lookup starts.
        if (TextUtils.isEmpty(bookId) || TextUtils.equals(bookId, "0")) {
            LogUtils.e("bookId is null");
            return;
        }

        // Any chapter text that is empty, not a number or negative ends as 0, e.g. "abc" and "-3"
        // both give 0, while "42" gives 42.
        long chapterId = 0;
        try {
            chapterId = !TextUtils.isEmpty(cid) ? Long.parseLong(cid) : 0;
        } catch (NumberFormatException e) {
            LogUtils.e(e.getMessage());
        }

        if (chapterId < 0) {
            chapterId = 0;
        }
        //查询书籍是否存在
        BookManager.getInstance().getDBSWithNull(bookId,
                new BookLookupObserver(this, bookId, channelCode, chapterId));
    }


    @Override
    public boolean onStopJob(JobParameters params) {
        // 在中途停止该任务时回调
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("onDestroy");
    }


    public void uploadChannel(String eventToken, String channelCode, String orderId) {
        // Only a first install uploads; without a user id it just sets a flag, otherwise it sends
        // the channel, the token and the share code as the order id.
        if (!SpData.isFirstInstall()) return;

        if (TextUtils.isEmpty(SpData.getUserId())) {
            SpData.setNeedUploadChid(true);
        } else {
            BootStrapNetDataUtil.doUpdateChannel(channelCode, eventToken, orderId);
        }
    }

    public void uploadClipChannel(ClipInfo clipInfo) {
        if (!SpData.isFirstInstall()) return;

        if (TextUtils.isEmpty(SpData.getUserId())) {
            SpData.setNeedUploadChid(true);
        } else {
            BootStrapNetDataUtil.doUpdateClipChannel(clipInfo);
        }
    }

    public final void reportSingleBook(String singleBid, String paramType) {
        // Missing input marks the book as not reported instead of sending a request.
        if (TextUtils.isEmpty(singleBid) || TextUtils.isEmpty(paramType)) {
            SpData.setReportedSingleBook(false);
            return;
        }

        //单本上报一次
        RequestApiLib.getInstance().getBookParam(singleBid, paramType, new BaseObserver() {
            @Override
            public void onNetError(int code, String msg) {
                SpData.setReportedSingleBook(false);
                LogUtils.e("上报失败：" + msg);
            }

            @Override
            public void onNetSuccess(Object o) {
                SpData.setReportedSingleBook(true);
                LogUtils.e("上报成功~");
            }
        });
    }
}
