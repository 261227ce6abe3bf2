package com.cynonor.goodfm.helper;

import android.content.Context;
import android.net.Uri;
import android.os.PersistableBundle;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.model.BizInfo;
import com.cynonor.goodfm.model.ClipInfo;
import com.cynonor.goodfm.model.ForceBookModel;
import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.ClipboardUtils;
import com.cynonor.goodfm.utils.GsonUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.shorts.bookload.GSBookLoader;

import java.util.HashMap;

/**
 * Install and open attribution: deep links and app links, the marked clipboard text, the Play install referrer, the
 * ad-network campaigns and the attribution the server keeps for the device (bizInfo). Each source that names a book
 * is turned into the job extras AdjustJobService reads and starts the single-book service; only the first book per
 * process is opened that way. Force and recommended books from the remote config apply only when no attributed book
 * was opened.
 */
public class AttributeHelper {

    /**
     * Meta install-referrer fields, sent with paramType "15" events: the ad click time in seconds and whether the
     * install came from a click (true) or a view.
     */
    public static long metaRefTimestamp;
    public static boolean metaIsCt;

    public interface CallBack {
        /** The attributed book is stored locally and can be opened. */
        void onSuccess(String bookId);

        /** A config book was chosen; the caller opens it. */
        void onBookSelected(String bookId);
    }

    private static volatile AttributeHelper helper;

    public static AttributeHelper getHelper() {
        if (helper == null) {
            synchronized (AttributeHelper.class) {
                if (helper == null) {
                    helper = new AttributeHelper();
                }
            }
        }
        return helper;
    }

    /** Campaign names that start with this prefix carry a book: prefix + bookId [+ "_" + chapterId]. */
    private String gfPrefix = "";
    private volatile boolean bookOpened;
    /** How this process was first brought up: "Push", "Media" or "User"; the first call wins. */
    private volatile String origin;
    private ClipInfo pendingClip;
    private boolean referrerStarted;
    private boolean gaidScheduled;

    public void setGfPrefix(String prefix) {
        gfPrefix = prefix == null ? "" : prefix;
    }

    public void setBookOpened(boolean opened) {
        bookOpened = opened;
    }

    public void recordOrigin(String origin) {
        if (this.origin != null || TextUtils.isEmpty(origin)) {
            return;
        }
        this.origin = origin;
        LogUtils.d("attribution origin: " + origin);
    }

    // ---------------------------------------------------------------- links

    /** A link the app opens: its own scheme, or an http(s) link that names a book (bid). */
    public boolean isAppLinkUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (TextUtils.equals(scheme, StringUtil.getStrWithResId(R.string.str_scheme))) {
                return true;
            }
            return (TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https"))
                    && uri.isHierarchical() && !TextUtils.isEmpty(uri.getQueryParameter("bid"));
        } catch (Exception e) {
            return false;
        }
    }

    /** A verified http(s) link that opened the app. */
    public void handleAppLink(Uri uri) {
        handleDeepLink(uri, "");
    }

    /** A (deferred) deep link reported by the attribution SDK, with its campaign. */
    public void handleAdjustDeeplink(Uri uri, String campaign) {
        handleDeepLink(uri, campaign);
    }

    /**
     * Reads bid, cid, channelCode, token, shareCode, paramType, index, pixelId and uType from the link and opens the
     * book through the single-book service. Links without a bid only get logged.
     */
    public void handleDeepLink(Uri uri, String campaign) {
        if (uri == null || !uri.isHierarchical()) {
            return;
        }
        String paramType = uri.getQueryParameter("paramType");
        NRLog.getInstance().logDeeplinkSnr(uri.toString(), paramType);
        String bid = uri.getQueryParameter("bid");
        if (TextUtils.isEmpty(bid)) {
            return;
        }
        PersistableBundle bundle = new PersistableBundle();
        bundle.putString("bid", bid);
        bundle.putString("cid", uri.getQueryParameter("cid"));
        bundle.putString("channelCode", uri.getQueryParameter("channelCode"));
        bundle.putString("token", uri.getQueryParameter("token"));
        bundle.putString("shareCode", uri.getQueryParameter("shareCode"));
        bundle.putString("paramType", paramType);
        bundle.putString("pixelId", uri.getQueryParameter("pixelId"));
        bundle.putInt("index", parseInt(uri.getQueryParameter("index")));
        bundle.putInt("uType", parseInt(uri.getQueryParameter("uType")));
        bundle.putString("cam", campaign);
        bundle.putString("deeplink", uri.toString());
        openSingleBook(bundle);
    }

    /**
     * A non-deeplink attribution (campaign + raw data): logged, and a campaign of the form gfPrefix + bookId
     * [+ "_" + chapterId] opens that book.
     */
    public void onAdjustAttribution(String campaign, String attribution) {
        NRTrackLog.INSTANCE.logAttribution(attribution, campaign);
        if (TextUtils.isEmpty(campaign) || TextUtils.isEmpty(gfPrefix) || !campaign.startsWith(gfPrefix)) {
            return;
        }
        String[] parts = campaign.substring(gfPrefix.length()).split("_");
        if (parts.length == 0 || TextUtils.isEmpty(parts[0])) {
            return;
        }
        PersistableBundle bundle = new PersistableBundle();
        bundle.putString("bid", parts[0]);
        bundle.putString("cid", parts.length > 1 ? parts[1] : "");
        bundle.putString("cam", campaign);
        bundle.putString("deeplink", "");
        openSingleBook(bundle);
    }

    // ---------------------------------------------------------------- clipboard and server attribution

    /** The marked clipboard text (ClipboardUtils) opens its book; otherwise a pending server clip is applied. */
    public void checkClipboard() {
        ClipInfo clipInfo = ClipboardUtils.checkClipBoard();
        if (clipInfo != null && !TextUtils.isEmpty(clipInfo.getBookId())) {
            openClip(clipInfo);
            return;
        }
        ClipInfo pending;
        synchronized (this) {
            pending = pendingClip;
        }
        if (pending != null && !bookOpened) {
            openClip(pending);
        }
    }

    /** The attribution the server holds for this device (bootstrap bizInfo); applied unless a book was opened. */
    public void setPendingClip(ClipInfo clipInfo) {
        if (clipInfo == null || TextUtils.isEmpty(clipInfo.getBookId())) {
            return;
        }
        synchronized (this) {
            pendingClip = clipInfo;
        }
        if (!bookOpened) {
            openClip(clipInfo);
        }
    }

    public void clearPendingClip() {
        synchronized (this) {
            pendingClip = null;
        }
    }

    private void openClip(ClipInfo clipInfo) {
        synchronized (this) {
            if (pendingClip == clipInfo) {
                pendingClip = null;
            }
        }
        PersistableBundle bundle = new PersistableBundle();
        bundle.putString("clipInfo", GsonUtils.toJson(clipInfo));
        bundle.putInt("uType", clipInfo.getuType());
        bundle.putString("deeplink", "");
        openSingleBook(bundle);
    }

    /**
     * Once per install (first install only): reads the advertising id on a worker thread, stores it, and asks the
     * server for this device's attribution, which is applied as a pending clip.
     */
    public void scheduleGaidFetch() {
        synchronized (this) {
            if (gaidScheduled) return;
            gaidScheduled = true;
        }
        NRSchedulers.child(() -> {
            String gaid = "";
            String lat = "0";
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(AppConst.getApp());
                if (info != null) {
                    gaid = info.getId() == null ? "" : info.getId();
                    lat = info.isLimitAdTrackingEnabled() ? "1" : "0";
                }
            } catch (Throwable e) {
                LogUtils.d("gaid: " + e.getMessage());
            }
            if (!TextUtils.isEmpty(gaid)) {
                Global.updateGAID(gaid);
                SpData.setGAIDLat(lat);
            }
            if (!SpData.isFirstInstall() || bookOpened) {
                return;
            }
            RequestApiLib.getInstance().getBizInfo(gaid, lat, new BaseObserver<BizInfo>() {
                @Override
                public void onNetSuccess(BizInfo bizInfo) {
                    if (bizInfo != null) {
                        setPendingClip(GsonUtils.fromJson(GsonUtils.toJson(bizInfo), ClipInfo.class));
                    }
                }

                @Override
                public void onNetError(int status, String msg) {
                    LogUtils.d("bizInfo: " + msg);
                }
            });
        });
    }

    // ---------------------------------------------------------------- install referrer

    /**
     * Once per install (first install only): reads the Play install referrer and sends it to the server, which
     * answers with what it names (bookId, channelCode, campaign, and for Meta ads actual_timestamp and is_ct).
     * A named book is opened with paramType "15" (Meta) or "9" (referrer).
     */
    public void fetchInstallReferrer() {
        synchronized (this) {
            if (referrerStarted) return;
            referrerStarted = true;
        }
        if (!SpData.isFirstInstall() || SpData.getBoolean("sp.install.referrer.done", false)) {
            return;
        }
        Context context = AppConst.getApp();
        try {
            InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
            client.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
                        client.endConnection();
                        return;
                    }
                    try {
                        ReferrerDetails details = client.getInstallReferrer();
                        SpData.putBoolean("sp.install.referrer.done", true);
                        uploadReferrer(details.getInstallReferrer(), details.getReferrerClickTimestampSeconds());
                    } catch (Exception e) {
                        LogUtils.e("install referrer: " + e.getMessage());
                    } finally {
                        client.endConnection();
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                }
            });
        } catch (Throwable e) {
            LogUtils.e("install referrer: " + e.getMessage());
        }
    }

    private void uploadReferrer(String referrerUrl, long clickSeconds) {
        if (TextUtils.isEmpty(referrerUrl)) {
            return;
        }
        String clickTime = String.valueOf(clickSeconds);
        RequestApiLib.getInstance().uploadGoogleReferrer(referrerUrl, new BaseObserver<HashMap<String, Object>>() {
            @Override
            public void onNetSuccess(HashMap<String, Object> data) {
                String bookId = text(data, "bookId");
                String campaign = text(data, "campaign");
                String channelCode = text(data, "channelCode");
                NRTrackLog.INSTANCE.logReferrer(bookId, campaign, channelCode, referrerUrl, clickTime, TextUtils.isEmpty(bookId) ? 0 : 1);
                boolean meta = data != null && data.containsKey("actual_timestamp");
                if (meta) {
                    metaRefTimestamp = (long) parseDouble(text(data, "actual_timestamp"));
                    String ct = text(data, "is_ct");
                    metaIsCt = "1".equals(ct) || "1.0".equals(ct) || "true".equalsIgnoreCase(ct);
                    NRTrackLog.INSTANCE.logMetaCam(GsonUtils.toJson(data));
                }
                if (TextUtils.isEmpty(bookId)) {
                    return;
                }
                PersistableBundle bundle = new PersistableBundle();
                bundle.putString("bid", bookId);
                bundle.putString("cid", text(data, "chapterId"));
                bundle.putString("channelCode", channelCode);
                bundle.putString("paramType", meta ? "15" : "9");
                bundle.putString("cam", campaign);
                bundle.putInt("uType", parseInt(text(data, "uType")));
                bundle.putString("deeplink", "");
                openSingleBook(bundle);
            }

            @Override
            public void onNetError(int status, String msg) {
                NRTrackLog.INSTANCE.logReferrer("", "", "", referrerUrl, clickTime, 0);
            }
        });
    }

    // ---------------------------------------------------------------- books

    /**
     * Imports a shorts book (uType 5) that is not stored yet and reports success with its id; the source and
     * channel are kept with the book. Failures are only logged.
     */
    public void quickOpenBook(String bookId, long chapterId, String source, String channelCode, int uType, CallBack callBack) {
        GSBookLoader.getInstance().quickOpenBook(bookId, chapterId, true, uType, new GSBookLoader.QuickOpenBookListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onBookReady(String loadedBookId, Chapter startChapter) {
                bookOpened = true;
                LogUtils.d("attributed book ready: " + loadedBookId + " from " + source + ", " + channelCode);
                if (callBack != null) {
                    callBack.onSuccess(loadedBookId);
                }
            }

            @Override
            public void onQuickOpenError(String message) {
                LogUtils.e("attributed book failed: " + bookId + ", " + message);
            }
        });
    }

    /** Imports the attributed (DBS) shorts book for user type from; paramType and sources go with the open. */
    public void attributeDbsBook(String dbsBookId, String attributeSource, String readerFrom, String paramType, int from, CallBack callBack) {
        if (TextUtils.isEmpty(dbsBookId)) {
            return;
        }
        if (!TextUtils.isEmpty(paramType)) {
            AppConst.paramType = paramType;
        }
        quickOpenBook(dbsBookId, 0, TextUtils.isEmpty(readerFrom) ? attributeSource : readerFrom, SpData.getChannelCode(), from, callBack);
    }

    /** The remote config's force book, chosen only when no attributed book was opened. */
    public void attributeForceBook(ForceBookModel model, CallBack callBack) {
        selectConfigBook(bookIdOf(model), callBack);
    }

    /** The first-install recommended book, chosen only when no attributed book was opened. */
    public void attributeRecommendBook(RecordsBean recordsBean, CallBack callBack) {
        selectConfigBook(recordsBean == null ? null : recordsBean.getBookId(), callBack);
    }

    private void selectConfigBook(String bookId, CallBack callBack) {
        if (bookOpened || TextUtils.isEmpty(bookId) || callBack == null) {
            return;
        }
        bookOpened = true;
        callBack.onBookSelected(bookId);
    }

    private static String bookIdOf(ForceBookModel model) {
        if (model == null) {
            return null;
        }
        JsonElement element = new Gson().toJsonTree(model);
        if (!element.isJsonObject()) {
            return null;
        }
        JsonElement id = element.getAsJsonObject().get("bookId");
        return id == null || id.isJsonNull() ? null : id.getAsString();
    }

    /** Starts the single-book service with these extras, once per process. */
    private void openSingleBook(PersistableBundle bundle) {
        synchronized (this) {
            if (bookOpened) {
                LogUtils.d("attribution: a book was already opened");
                return;
            }
            bookOpened = true;
        }
        JumpPageUtils.startSingleBookService(AppConst.getApp(), bundle);
    }

    private static String text(HashMap<String, Object> data, String key) {
        if (data == null) return "";
        Object value = data.get(key);
        if (value == null) return "";
        if (value instanceof Double && ((Double) value) == Math.floor((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    private static int parseInt(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double parseDouble(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
