/*
 * Supplies DRM license bytes to the player through the DrmLoader interface, fetching them
 * synchronously through RequestApiLib and Base64-decoding the returned string. One shared instance
 * is created lazily. requestLicense allows three attempts: fetchLicense calls itself with one
 * attempt fewer after each failure, posting RxBus events on every failed attempt, and reports the
 * request duration to NRTrackLog only once a license is obtained.
 */
package com.cynonor.goodfm.bookload;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.lib.http.model.BaseEntity;
import com.lib.player.drm.DrmLoader;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.model.LicenseModel;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.rxbus.RxBus;

import java.util.HashMap;

import retrofit2.Response;

public class NRLoader implements DrmLoader {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile NRLoader instance;

    public static NRLoader getInstance() {
        if (instance == null) {
            synchronized (NRLoader.class) {
                if (instance == null) {
                    instance = new NRLoader();
                }
            }
        }

        return instance;
    }


    @Override
    public synchronized byte[] requestLicense(String licenseUrl, String sessionId, String bookId, String chapterId) {

        // 3 is the total number of requests allowed, not the number of retries.
        return fetchLicense(licenseUrl, sessionId, bookId, chapterId, 3);
    }

    @Nullable
    public final byte[] fetchLicense(String licenseUrl, String sessionId, String bookId, String chapterId, int requestCount) {
        // Reset on each attempt, so the reported duration covers only the final, successful
        // attempt.
        long startReq = System.currentTimeMillis();
        byte[] license = null;
        // Example: 3 leads to calls with 3, 2 and 1 attempts, and the call with 0 returns null, so
        // at most three requests are sent.
        if (requestCount < 1) {
            return license;
        }


        Response<BaseEntity<LicenseModel>> licenseModelResponse = RequestApiLib.getInstance().getLicenseSync(sessionId, licenseUrl, bookId, chapterId);
        // A null response, a null body and a non-2xx status all count as a failed attempt.
        if (licenseModelResponse == null || licenseModelResponse.body() == null || !licenseModelResponse.isSuccessful()) {
            RxBus.getDefault().post(new BusEvent(20005));
            RxBus.getDefault().post(new BusEvent(10068));
            return fetchLicense(licenseUrl, sessionId, bookId, chapterId, requestCount - 1);
        }

       else {
           // Statuses 4201 and 4202 post their events but leave license null, so the null check
           // below also posts its events and retries.
           if(licenseModelResponse.body().getStatus() == 4201) {
               RxBus.getDefault().post(new BusEvent(20005));
               RxBus.getDefault().post(new BusEvent(10060));
           } else if(licenseModelResponse.body().getStatus() == 4202) {
               RxBus.getDefault().post(new BusEvent(20005));
               RxBus.getDefault().post(new BusEvent(10070, chapterId));
               RxBus.getDefault().post(new BusEvent(10002));
           } else if(licenseModelResponse.body().getStatus() == 4200) {
               RxBus.getDefault().post(new BusEvent(20005));
               RxBus.getDefault().post(new BusEvent(10068));
               // Status 4200 retries directly, without reaching the null check.
               return fetchLicense(licenseUrl, sessionId, bookId, chapterId, requestCount - 1);
           } else {
               LicenseModel licenseModel = licenseModelResponse.body().getData();
               // A missing or empty license string leaves license null, which leads to a retry
               // below.
               if (licenseModel != null &&  !TextUtils.isEmpty(licenseModel.getLicense())) {
                   // A malformed string makes Base64.decode throw IllegalArgumentException, which
                   // is not caught here.
                   license = Base64.decode(licenseModel.getLicense(), Base64.DEFAULT);
               }
           }
       }

        // Each failed attempt posts events 20005 and 10068 before the next attempt, so three
        // failures post them three times.
        if (license == null) {
            RxBus.getDefault().post(new BusEvent(20005));
            RxBus.getDefault().post(new BusEvent(10068));
            return fetchLicense(licenseUrl, sessionId, bookId, chapterId, requestCount - 1);
        }

        long endReq = System.currentTimeMillis();
        long requestTime = endReq - startReq;

        // Reported only on success; attempts that end in null send no timing event.
        HashMap<String, Object> map;
        map = new HashMap<>();
        map.put("duration", requestTime);
        map.put("type", 2);
        map.put("bookId", bookId);
        map.put("chapterId", chapterId);
        NRTrackLog.INSTANCE.reportEvent("bfqqsstj", map);
        return license;

    }
}
