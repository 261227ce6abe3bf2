/*
 * Decides, for each calling package and uid, whether a client may use the media library, and
 * remembers each answer. The constructor reads the allowed package-to-digest table from XML and
 * computes the platform's signing digest. isKnownCaller then returns a cached answer or runs
 * checkCaller. checkCaller tries cheap uid checks first, then compares the package's signing
 * digest with the platform digest and the table, and finally looks for a granted
 * MEDIA_CONTENT_CONTROL permission. All digests are lower-case hex SHA-256, so table entries and
 * computed values compare as plain strings.
 */
package com.lib.player.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.XmlResourceParser;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.XmlRes;

import com.lib.player.utils.PlayerLogUtils;

import org.xmlpull.v1.XmlPullParser;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Decides which apps may browse AudioPlayerService's media library. Known are: this app's own uid,
 * the system, apps signed with the platform key, apps holding MEDIA_CONTENT_CONTROL, and the
 * packages listed in the XML resource whose signing certificate has one of the listed SHA-256
 * digests. The XML holds {@code <signature package="..."><key release="...">hex</key></signature>}
 * entries.
 */
public class PackageValidator {
    private final PackageManager packageManager;
    /**
     * Maps a package name to its set of accepted certificate digests, normalized as in
     * readAllowedCallers; a package may list several keys.
     */
    private final Map<String, Set<String>> allowedDigests = new HashMap<>();
    /**
     * Digest of the "android" package's certificate; if it cannot be read it stays null, and then
     * no caller passes the platform check.
     */
    private final String platformDigest;
    /**
     * Keyed by "package:uid", e.g. "pkg:10123", and holds both positive and negative answers;
     * entries are never removed, so a later install or grant does not change a stored answer.
     */
    private final Map<String, Boolean> callerChecks = new HashMap<>();

    public PackageValidator(Context context, @XmlRes int xmlResId) {
        this.packageManager = context.getApplicationContext().getPackageManager();
        readAllowedCallers(context.getResources().getXml(xmlResId));
        // Runs after packageManager is assigned, since signatureDigest looks packages up through
        // it.
        platformDigest = signatureDigest("android");
    }

    /**
     * Results are cached per package and uid. A package that does not belong to the given uid is
     * not known.
     */
    public boolean isKnownCaller(String callingPackage, int callingUid) {
        // The uid is part of the key, so the same package name claimed by another uid gets its own
        // check.
        String cacheKey = callingPackage + ":" + callingUid;
        Boolean cached = callerChecks.get(cacheKey);
        if (cached != null) {
            return cached;
        }
        boolean known = checkCaller(callingPackage, callingUid);
        if (!known) {
            PlayerLogUtils.e("PackageValidator: unknown caller " + callingPackage + " uid " + callingUid);
        }
        callerChecks.put(cacheKey, known);
        return known;
    }

    private boolean checkCaller(String callingPackage, int callingUid) {
        // The own process and the system pass without a package lookup, so they pass even when
        // callingPackage is empty.
        if (callingUid == Process.myUid() || callingUid == Process.SYSTEM_UID) {
            return true;
        }
        PackageInfo info = packageInfo(callingPackage);
        // Rejects a package name that is missing, unknown or installed under another uid, so a
        // caller cannot borrow another app's allowed name.
        if (info == null || info.applicationInfo == null || info.applicationInfo.uid != callingUid) {
            return false;
        }
        String digest = signatureDigest(info);
        if (digest != null && digest.equals(platformDigest)) {
            return true;
        }
        Set<String> digests = allowedDigests.get(callingPackage);
        // Both must be present; a package absent from the XML, or one whose digest could not be
        // read, falls through to the permission check.
        if (digest != null && digests != null && digests.contains(digest)) {
            return true;
        }
        if (info.requestedPermissions != null) {
            // requestedPermissionsFlags runs parallel to requestedPermissions, so index i gives
            // the grant state of the same permission; only a granted request counts.
            for (int i = 0; i < info.requestedPermissions.length; i++) {
                if (Manifest.permission.MEDIA_CONTENT_CONTROL.equals(info.requestedPermissions[i])
                        && info.requestedPermissionsFlags != null
                        && (info.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private void readAllowedCallers(XmlResourceParser parser) {
        try {
            String currentPackage = null;
            int event = parser.next();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    if ("signature".equals(parser.getName())) {
                        currentPackage = parser.getAttributeValue(null, "package");
                    } else if ("key".equals(parser.getName()) && currentPackage != null) {
                        // nextText reads the element's text and leaves the parser on its end tag,
                        // so the loop's next() continues after it.
                        String key = parser.nextText();
                        Set<String> digests = allowedDigests.get(currentPackage);
                        if (digests == null) {
                            digests = new HashSet<>();
                            allowedDigests.put(currentPackage, digests);
                        }
                        // Strips every non-word character and lowercases, e.g. "AB:CD:01" becomes
                        // "abcd01", the format signatureDigest produces.
                        digests.add(key.replaceAll("\\W", "").toLowerCase());
                    }
                } else if (event == XmlPullParser.END_TAG && "signature".equals(parser.getName())) {
                    // Keys that come after this end tag and before the next signature element are
                    // ignored, since currentPackage is null.
                    currentPackage = null;
                }
                event = parser.next();
            }
        } catch (Exception e) {
            // On a parse error the entries read so far stay in allowedDigests and the rest of the
            // file is skipped.
            PlayerLogUtils.e("PackageValidator: cannot read allowed callers: " + e);
        } finally {
            parser.close();
        }
    }

    @SuppressLint("PackageManagerGetSignatures")
    private PackageInfo packageInfo(String packageName) {
        // Null or empty names are treated like an unknown package, without calling getPackageInfo.
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            return packageManager.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private String signatureDigest(String packageName) {
        PackageInfo info = packageInfo(packageName);
        return info == null ? null : signatureDigest(info);
    }

    /** SHA-256 of the first signing certificate in lower-case hex, or null when there is none. */
    private String signatureDigest(PackageInfo info) {
        Signature[] signatures = info.signatures;
        // Returns null unless there is exactly one certificate, so a package with several signers
        // never matches a digest.
        if (signatures == null || signatures.length != 1 || signatures[0] == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two hex digits per byte, so the 32-byte hash gives 64 characters; e.g. byte -1
                // formats as "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
