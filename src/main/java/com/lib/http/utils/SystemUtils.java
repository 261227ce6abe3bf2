/*
 * Caches the app's package name and its signing-certificate digest string in static fields, with
 * "-1" marking a value not yet computed. Each getter computes once and from then on returns the
 * cache, even when the result was empty, so a failed lookup is never retried.
 */
package com.lib.http.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.text.TextUtils;

import com.lib.http.common.Base64;
import com.solbeno.security.NRSecurityNative;
import com.solbeno.security.ResponseHandler;

public class SystemUtils {
    // 缓存签名
    public static String cachedSignMd5 = "-1";
    // 缓存包名
    public static String cachedPackageName = "-1";

    /**
     * A null context on the first call caches an empty string for good, and later calls with a
     * real context still return it.
     */
    public static String getPkn(Context context) {
        if (!TextUtils.equals(cachedPackageName, "-1")) {
            return cachedPackageName;
        }
        if (context == null) {
            cachedPackageName = "";
        } else {
            cachedPackageName = context.getPackageName();
        }
        return cachedPackageName;
    }

    /**
     * 签名的MD5字符串（大写）
     */
    public static String getSignMd5Str(Context context) {
        if (!TextUtils.equals(cachedSignMd5, "-1")) {
            return cachedSignMd5;
        }
        if (context != null) {
            final PackageManager packageManager = context.getPackageManager();
            final String packageName = context.getPackageName();
            Signature[] signs = null;
            try {
                // API 28 and up reads signers through SigningInfo; older versions use the
                // signatures field.
                if (Build.VERSION.SDK_INT >= 28) {
                    // 新版本
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                    SigningInfo signingInfo = packageInfo.signingInfo;
                    signs = signingInfo.getApkContentsSigners();
                } else {
                    // 旧版本
                    signs = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // After an exception signs stays null, so the digest step below is skipped.
                cachedSignMd5 = "";
            }
            if (null != signs && signs.length > 0) {
                // Only the first signer is used.
                Signature sign = signs[0];
                String flag = NRSecurityNative.getEncryptMD5(sign.toByteArray());
                // The native digest and the Base64 of the certificate bytes both go to
                // ResponseHandler; a non-empty result is upper-cased and cached.
                String result = ResponseHandler.handleResponse(flag, Base64.encode(sign.toByteArray()), "getEncryptMD5");
                if (!TextUtils.isEmpty(result)) {
                    cachedSignMd5 = result.toUpperCase();
                }
            }
        }
        // Paths that set nothing, such as a null context, no signers or an empty result, end with
        // an empty string cached.
        if (TextUtils.equals(cachedSignMd5, "-1")) {
            cachedSignMd5 = "";
        }
        return cachedSignMd5;
    }

}
