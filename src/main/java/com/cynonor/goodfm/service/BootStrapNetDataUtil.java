/*
 * Applies a bootstrap response to local preferences and shared HTTP headers, then starts follow-up
 * reports: channel attribution, push-token binding, crash-reporter user info and a pending
 * single-book report. Each report is guarded by a flag in SpData (FcmIsPush, ChannelBind with
 * NeedUploadChid, ReportedSingleBook). Success flips the flag, so the report runs once, while
 * failure leaves or resets it, so the next bootstrap tries again. onNetSuccess stores the uid and
 * token before it triggers the follow-ups, so the user-id and Authorization headers and the stored
 * uid are in place for them.
 */
package com.cynonor.goodfm.service;

import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.lib.http.HttpGlobal;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.cache.CacheObserver;
import com.cynonor.goodfm.cache.DBCache;
import com.cynonor.goodfm.db.entity.Cache;
import com.cynonor.goodfm.helper.AttributeHelper;
import com.cynonor.goodfm.helper.BackFollowUserHelper;
import com.cynonor.goodfm.helper.UserAttributionHelper;
import com.cynonor.goodfm.message.MobileDataLayerUtils;
import com.cynonor.goodfm.model.BootStrpModel;
import com.cynonor.goodfm.model.ClipInfo;
import com.cynonor.goodfm.model.UserInfo;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.AppUtils;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.GsonUtils;
import com.cynonor.goodfm.utils.LanguageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.rxbus.RxBus;

import io.reactivex.disposables.Disposable;

public class BootStrapNetDataUtil {
    //上报pushid
    private static void bindPushId() {
        // Skips once the token has been bound. A failed bind resets the flag to false, so every
        // later bootstrap retries until one succeeds.
        if (SpData.getFcmIsPush()) {
            return;
        }

        String clientId = SpData.getFCMClientId();

        // Nothing is sent until an FCM client id has been stored.
        if (StringUtil.isEmpty(clientId))
            return;

        RequestApiLib.getInstance().bindFcmToken(clientId,
                new BaseObserver<BootStrpModel>() {

                    @Override
                    public void onNetSuccess(BootStrpModel data) {
                        SpData.setFcmIsPush(true);
                        LogUtils.e("上报PushId 成功");
                    }

                    @Override
                    public void onNetError(int errCode, String message) {
                        SpData.setFcmIsPush(false);
                        LogUtils.e("上报PushId 失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }
                });
    }

    /**
     * Success marks the channel as bound and no longer needing upload, which stops both channel
     * upload paths on later launches. Errors are ignored, so the flags are unchanged and the next
     * bootstrap tries again.
     */
    public static void doUpdateChannel(String channelCode, String eventToken, String shareCode) {
        RequestApiLib.getInstance().reportShareEvent(channelCode, eventToken, shareCode, new BaseObserver() {
            @Override
            public void onNetError(int errCode, String message) {

            }

            @Override
            public void onNetSuccess(Object o) {
                SpData.setChannelBind(true);
                SpData.setNeedUploadChid(false);
            }
        });
    }


    public static void doUpdateClipChannel(ClipInfo clipInfo) {
        // A null clip leaves every flag untouched.
        if (clipInfo == null) {
            return;
        }
        RequestApiLib.getInstance().reportAdAttribution(clipInfo.getChannelCode(),
                clipInfo.getToken(),clipInfo.getShareCode(),clipInfo.getFbp(),clipInfo.getFbc(),
                clipInfo.getUrl(),clipInfo.getCampaign(),clipInfo.getUa(),clipInfo.getIp(),clipInfo.getGclid(),clipInfo.getPixelId(),clipInfo.getMedia(),new BaseObserver() {

                    @Override
                    public void onNetError(int errCode, String message) {

                    }

                    @Override
                    public void onNetSuccess(Object o) {
                        SpData.setNeedUploadChid(false);
                        SpData.setChannelBind(true);
                    }
                });
    }

    private static void initGoogleCrash() {
        // This reads the uid from SpData, so it must run after onNetSuccess has stored the new
        // uid.
        FirebaseCrashlytics.getInstance().setUserId(SpData.getUserId());
        FirebaseCrashlytics.getInstance().setCustomKey("Channel", AppUtils.getChannelCode());
    }

    public static void onNetSuccess(BootStrpModel bootStrapModel) {
        // A response without a user object is ignored completely: no preference is written and no
        // follow-up report starts.
        if (bootStrapModel == null || bootStrapModel.getUser() == null) {
            return;
        }

        BackFollowUserHelper.setShelfInner(bootStrapModel.shelfInner);
        SpData.setOpenRead(bootStrapModel.isOpenRead());
        // Zero is treated as unset and replaced by 1. For example, a default page of 0 is stored
        // as 1, while 3 is stored as 3. The read mode below follows the same rule.
        SpData.setPlayerDefaultPage(bootStrapModel.getDefaultPage() != 0 ? bootStrapModel.getDefaultPage() : 1);

        SpData.setReadMode(bootStrapModel.getReadMode() != 0 ? bootStrapModel.getReadMode() : 1);

        //给新用户打上标识
        if (SpData.isDidNotCreatedUid()) {
            SpData.setCreatedUid();
        }
        // Captured before setUserId overwrites the stored uid, so it records whether this device
        // had no uid before this response. It drives the event posted below.
        boolean isEmpty = TextUtils.isEmpty(SpData.getUserId());
        UserInfo userInfo = bootStrapModel.getUser();

        if (!TextUtils.isEmpty(userInfo.getUid())) {
            SpData.setUserId(userInfo.getUid());
            // Later requests through HttpGlobal carry this uid. The AppsFlyer customer id is set
            // only once per install, guarded by the stored flag.
            HttpGlobal.getInstance().addHeader("userId", userInfo.getUid());
            if (!SpData.getAFBindUidState()) {
                SpData.setAFBindUidState(true);
                AppsFlyerLib.getInstance().setCustomerUserId(userInfo.getUid());
            }
        }

        if (!TextUtils.isEmpty(userInfo.getToken())) {
            SpData.setUserToken(userInfo.getToken());
            // The token is sent as "Bearer <token>" in the Authorization header of later requests.
            String authorization = "Bearer " + userInfo.getToken();
            HttpGlobal.getInstance().addHeader("Authorization",authorization);
        }

        // The user type from the response is applied only when no variable channel code is stored.
        if (TextUtils.isEmpty(SpData.getVariableChannelCode()))
            UserAttributionHelper.updateUType(userInfo.getuType());

        if (isEmpty) {
            RxBus.getDefault().post(new BusEvent(10003));
        }

        // The backup host list is stored as a JSON string. A null or empty list keeps whatever was
        // stored before, and the CDN list below works the same way.
        if (ListUtils.isNotEmpty(bootStrapModel.getDomainBackup())) {
            SpData.setBackUpHost(new Gson().toJson(bootStrapModel.getDomainBackup()));
        }

        // Only a positive expiry is stored. Zero or a negative value keeps the previous setting.
        if (bootStrapModel.getDomainBackupExpireMins() > 0) {
            SpData.setHostChangeTime(bootStrapModel.getDomainBackupExpireMins());
        }

        if (ListUtils.isNotEmpty(bootStrapModel.getCdnBackup())) {
            SpData.setBackUpCDN(new Gson().toJson(bootStrapModel.getCdnBackup()));
        }

        SpData.setLoginStatus(bootStrapModel.isBindLogin());

        // Audit mode needs both the server flag and English as the current language. Nothing here
        // sets it back to false.
        if (bootStrapModel.auditSet
                && TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en")) {
            AppConst.auditMode = true;
            RxBus.getDefault().post(new BusEvent(10113));
        }
        //字幕
        SpData.setOpenSubtitles(bootStrapModel.isOpenSubtitles());
        SpData.setShowBookDetailReadBtn(bootStrapModel.isReadSwitch());
        // This channel upload is gated on first install, so it has effect only on a fresh install.
        upLoadClipChannelData();
        bindPushId();
        initGoogleCrash();
        AttributeHelper.getHelper().setPendingClip(bootStrapModel.getBizInfo());
        //初始化成后同步Auth
        if (!TextUtils.isEmpty(userInfo.getUid())){
            MobileDataLayerUtils.INSTANCE.setAuth();
        }

        // Keeps trying on each bootstrap until a single-book report succeeds.
        if (!SpData.getReportedSingleBook()) {
            reportPullSingleBook(SpData.getReportSingleBid(), SpData.getReportSingleParamType());
        }
    }

    private static void reportPullSingleBook(String bookId, String paramType) {
        // With a missing book id or param type, the report is left marked as not done, so the
        // check repeats on the next bootstrap.
        if (TextUtils.isEmpty(bookId) || TextUtils.isEmpty(paramType)) {
            SpData.setReportedSingleBook(false);
            return;
        }
        RequestApiLib.getInstance().getBookParam(bookId, paramType, new BaseObserver() {
            @Override
            public void onNetError(int errCode, String message) {
                SpData.setReportedSingleBook(false);
                LogUtils.e("上报失败：" + message);
            }

            @Override
            public void onNetSuccess(Object o) {
                SpData.setReportedSingleBook(true);
                LogUtils.e("上报成功~");
            }
        });
    }

    private static void upLoadChannelData() {
        // Runs only on a first install with the channel not yet bound, and needs both a token and
        // a channel code. The share code is passed even if empty.
        if (!SpData.isFirstInstall()) {
            return;
        }
        if (SpData.getChannelBind()) {
            return;
        }
        String channel = SpData.getChannelCode();
        String token = SpData.getEventToken();
        if (TextUtils.isEmpty(token)) return;
        if (TextUtils.isEmpty(channel)) return;
        doUpdateChannel(channel, token, SpData.getShareCode());
    }


    private static void upLoadClipChannelData() {
        // Three gates must all pass: first install, channel not yet bound, and an upload still
        // needed. After that, the cached "clip" entry is preferred over the plain stored channel
        // data.
        if (!SpData.isFirstInstall()) {
            return;
        }
        if (SpData.getChannelBind()) {
            return;
        }
        if (!SpData.isNeedUploadChid()) {
            return;
        }
        DBCache.getInstance().loadCache("clip", new CacheObserver() {
            @Override
            public void onFailure(int errCode, String message) {
                // A cache read failure, a missing entry and unparsable clip JSON all fall back to
                // the plain channel upload.
                upLoadChannelData();
            }

            @Override
            public void onSuccess(Cache cache) {

                if (cache == null) {
                    upLoadChannelData();
                    return;
                }

                // Any null result from parsing is handled below by the same fallback.
                ClipInfo clipInfo = GsonUtils.fromJson(cache.getData(), ClipInfo.class);

                if (clipInfo == null) {
                    upLoadChannelData();
                    return;
                }

                doUpdateClipChannel(clipInfo);

            }
        });

    }

}
