/*
 * Answers connectivity questions through one lazily created shared instance. Every query goes
 * through activeNetworkInfo, which asks the platform afresh, so no network state is kept between
 * calls. hasNetwork and isWifi are the base checks, and isNetworkAvailable, checkNet and checkWiFi
 * simply forward to them. getNetworkTag sorts the current connection into a short label, and
 * getDetailedNetworkTag builds on that label by adding the platform's type and subtype names.
 */
package com.cynonor.goodfm.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.cynonor.goodfm.AppConst;

/**
 * Connectivity state of the device, read from ConnectivityManager each time it is asked.
 */
public class NetworkUtils {

    /**
     * Volatile so that, under the double-checked lock in getInstance, other threads see a fully
     * constructed instance.
     */
    private static volatile NetworkUtils instance;

    private NetworkUtils() {
    }

    public static NetworkUtils getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // keeps two racing threads from each creating one.
        if (instance == null) {
            synchronized (NetworkUtils.class) {
                if (instance == null) {
                    instance = new NetworkUtils();
                }
            }
        }
        return instance;
    }

    private NetworkInfo activeNetworkInfo() {
        Context context = AppConst.getApp();
        // Without an application context, every query behaves as offline: hasNetwork is false and
        // getNetworkTag gives "NONE".
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active; callers treat null as
        // disconnected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    // true when a network is connected
    public boolean hasNetwork() {
        NetworkInfo info = activeNetworkInfo();
        // Needs an established connection; a network that is still connecting counts as no
        // network.
        return info != null && info.isConnected();
    }

    public boolean isNetworkAvailable() {
        return hasNetwork();
    }

    public boolean checkNet() {
        return hasNetwork();
    }

    // true when the connected network is Wi-Fi
    public boolean isWifi() {
        NetworkInfo info = activeNetworkInfo();
        // A connected mobile or other network gives false, as does no network at all.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public boolean checkWiFi() {
        return isWifi();
    }

    /**
     * Network type as a short tag: "WIFI", "2G", "3G", "4G", "5G", "MOBILE" for another cellular
     * type, "NONE" when offline.
     */
    public String getNetworkTag() {
        NetworkInfo info = activeNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            // The radio subtype picks the generation; a cellular subtype outside these cases, for
            // example an unknown one, falls to "MOBILE".
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5G";
                default:
                    return "MOBILE";
            }
        }
        // A connected network that is neither Wi-Fi nor mobile, such as Ethernet, gets "OTHER".
        return "OTHER";
    }

    /**
     * The network tag with the connection's own type names added (e.g. "4G_MOBILE_LTE"), sent as
     * the apnMore request header.
     */
    public String getDetailedNetworkTag() {
        NetworkInfo info = activeNetworkInfo();
        String tag = getNetworkTag();
        // When offline the bare tag is returned, which is "NONE" here unless the network came up
        // between the two reads.
        if (info == null || !info.isConnected()) {
            return tag;
        }
        String sub = info.getSubtypeName();
        // A null or empty subtype name adds no suffix, so a Wi-Fi connection with an empty subtype
        // name gives "WIFI_WIFI".
        return tag + "_" + info.getTypeName() + (sub == null || sub.isEmpty() ? "" : "_" + sub);
    }
}
