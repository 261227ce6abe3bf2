/*
 * Holds process-wide static state for moving chapter playback onto backup CDN hosts. The caller
 * invokes checkCDN on a playback failure: it records the current host as failed if a switch was
 * active, picks the first backup host not yet failed, and sets cdnStatus to 1, or to 3 when none
 * is left. getFinalCdn rewrites chapter URLs onto the chosen host while the status is 1 or 2.
 * setCheckResult marks a verified success by moving the status to 2 and clearing the failed list.
 * The backup list is read lazily from SpData on the first call to getSpareCdn and is not reloaded.
 */
package com.cynonor.shorts.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.utils.SpData;

import java.util.ArrayList;
import java.util.List;

public class GSCdnManager
{
    public static int cdnStatus = 0;// 0：初始化，1：切换备用CDN链接播放中，2：继续尝试中，3：继续尝试后没有验证通过的链接
    /**
     * In this class it is only written by setCheckResult, which resets it to 0.
     */
    public static int cdnCheckCount = 0;
    public static String currentCdn = "";
    /**
     * Stays null until initBackCdn runs; after that it is kept for the life of the process.
     */
    public static List<String> backUpCdnList;
    /**
     * Hosts already tried and failed; duplicates and empty strings are never added, and the list
     * is emptied by setCheckResult.
     */
    public static List<String> failedCdnList = new ArrayList<>();

    /**
     * Returns true only when a spare host has been selected and cdnStatus is 1; it returns false
     * without changing state for an empty URL or when there is no network.
     */
    public static boolean checkCDN(boolean isPlaying, String chapterUrl)
    {
        if (TextUtils.isEmpty(chapterUrl))
        {
            return false;
        }
        // 没有网络不替换
        if (!NetworkUtils.getInstance().hasNetwork())
        {
            return false;
        }
        // 记录下当前失败的CDN
        if (cdnStatus == 1)
        {
            setFailedCdn(currentCdn);
        }
        currentCdn = getSpareCdn();
        if (TextUtils.isEmpty(currentCdn))
        {
            cdnStatus = 3;
            return false;
        }
        // Type "1" logs a switch to a new host together with the URL that failed.
        NRTrackLog.instance.logCdnSwitch("1", currentCdn, chapterUrl);
        cdnStatus = 1;
        LogUtils.d("====chapter: Target cdn = " + currentCdn);
        return true;
    }

    public static String getFinalCdn(String originalUrl)
    {
        // URLs shorter than 20 characters are returned untouched, as are all URLs while no switch
        // is active (status 0 or 3).
        if (cdnStatus == 0 || cdnStatus == 3 || (TextUtils.isEmpty(currentCdn)) || originalUrl.length() < 20)
        {
            return originalUrl;
        }
        try
        {
            int domainEndPosition = originalUrl.indexOf("/", 12);
            String urlPath = originalUrl.substring(domainEndPosition);
            String finalUrl = currentCdn + urlPath;
            // The backup entries may be bare hosts; the https scheme is added only when the result
            // does not already start with it.
            if (!finalUrl.startsWith("https://"))
            {
                finalUrl = "https://" + finalUrl;
            }
            LogUtils.d("====chapter: Final CDN ==> " + finalUrl);
            return finalUrl;
        }
        catch (Exception e)
        {
            return originalUrl;
        }
    }

    /**
     * Returns the first backup host, in list order, that is not in failedCdnList, or "" when the
     * list is empty or every host has failed.
     */
    public static String getSpareCdn()
    {
        if (backUpCdnList == null)
        {
            initBackCdn();
        }
        if (backUpCdnList.size() == 0)
        {
            return "";
        }
        String targetCdn = "";
        // With no recorded failures the first backup is always chosen.
        if (failedCdnList == null || failedCdnList.size() == 0)
        {
            targetCdn = backUpCdnList.get(0);
            return targetCdn;
        }
        for (int i = 0; i < backUpCdnList.size(); i++)
        {
            String cdn = backUpCdnList.get(i);
            if (!failedCdnList.contains(cdn))
            {
                return cdn;
            }
        }
        return targetCdn;
    }

    /**
     * Starts from an empty list, so an empty preference gives no backups instead of a null list;
     * otherwise the preference is read as a JSON array of strings.
     */
    private static void initBackCdn()
    {
        backUpCdnList = new ArrayList<>();
        String cdnJsonStr = SpData.getBackUpCDN();
        if (!TextUtils.isEmpty(cdnJsonStr))
        {
            backUpCdnList = new Gson().fromJson(cdnJsonStr, new TypeToken<List<String>>()
            {
            }.getType());
        }
    }

    /**
     * Does nothing before any switch (status 0). A success after status 1 logs type "2". Any other
     * status just resets the counter and failed list and moves to status 2, which reopens every
     * backup for later failures.
     */
    public static void setCheckResult()
    {
        if(cdnStatus == 0){
            return;
        }
        if (cdnStatus == 1)
        {
            NRTrackLog.instance.logCdnSwitch("2", currentCdn, "");
        }
        cdnCheckCount = 0;
        cdnStatus = 2;
        if (failedCdnList != null)
        {
            failedCdnList.clear();
        }
    }

    /**
     * Logs type "3" with currentCdn, not the argument, and logs it even when the host was empty or
     * already listed.
     */
    public static void setFailedCdn(String cdn)
    {
        if (failedCdnList == null)
        {
            failedCdnList = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(cdn) && !failedCdnList.contains(cdn))
        {
            failedCdnList.add(cdn);
        }
        NRTrackLog.instance.logCdnSwitch("3", currentCdn, "");
    }
}
