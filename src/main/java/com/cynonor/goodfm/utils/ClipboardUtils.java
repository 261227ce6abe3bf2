/*
 * Wraps the system clipboard for copying and reading text, intents and URIs, and reads a marked
 * JSON payload from it into a ClipInfo. checkClipBoard calls getClipText, which only accepts text
 * beginning with ugv_, clears the clipboard and strips the marker; the rest is passed through
 * AsciUtils.decode, parsed as JSON and copied field by field into a ClipInfo. The text, intent and
 * URI getters look only at the first clip item and return null when there is none or an error is
 * thrown.
 */
package com.cynonor.goodfm.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.model.ClipInfo;

import java.net.URLDecoder;

import org.json.JSONObject;

/**
 * <pre>
 *     desc  : clipboard related tools
 * </pre>
 */
public final class ClipboardUtils {


    /**
     * Throws so the static-only class is never instantiated, even though the constructor is
     * public.
     */
    public ClipboardUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Copy text to clipboard.
     *
     * @param context The context.
     * @param text    The text.
     */
    public static void copyText(final Context context, final CharSequence text) {
        // Any error, including a null clipboard service, is printed and swallowed, so the copy
        // silently does nothing.
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("text", text));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike copyText, copyIntent and copyUri do not catch errors, so failures reach the caller.
     */
    public static void copyIntent(final Context context, final Intent intent) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newIntent("intent", intent));
    }

    public static void copyUri(final Context context, final Uri uri) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newUri(context.getContentResolver(), "uri", uri));
    }

    /**
     * Get the content of clipboard text.
     *
     * @param context The context.
     * @return the content of clipboard text
     */
    public static CharSequence getText(final Context context) {
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = cmb.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                // coerceToText turns a non-text item, such as an intent or URI, into text instead
                // of failing.
                return clip.getItemAt(0).coerceToText(context);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Intent getIntent(final Context context) {
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = cmb.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                return clip.getItemAt(0).getIntent();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Uri getUri(final Context context) {
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = cmb.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                return clip.getItemAt(0).getUri();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }


    public static ClipInfo checkClipBoard() {
        // Returns null when the clipboard holds no marked text or the decoded text is not valid
        // JSON.
        String clipboardStr = ClipboardUtils.getClipText(AppConst.getApp());
        String json = "";
        ClipInfo clipInfo = null;
        if (!TextUtils.isEmpty(clipboardStr)) {
            json = clipboardStr;
            json = AsciUtils.decode(json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                LogUtils.d(jsonObject.toString());
                // Missing keys fall back to org.json defaults: empty string for text, 0 for
                // integers, false for booleans, so every ClipInfo field is set even from a sparse
                // payload.
                String bookId = jsonObject.optString("bookId");
                String chapterId = jsonObject.optString("cid");
                String channelCode = jsonObject.optString("channelCode");
                if (channelCode.length() > 0) {
                    channelCode = channelCode.trim();
                }
                String token = jsonObject.optString("token");
                // url and campaign are URL-decoded, so %2F in the payload becomes / in ClipInfo.
                String url = URLDecoder.decode(jsonObject.optString("url"));
                String media = jsonObject.optString("media");
                int uType = jsonObject.optInt("uType");
                String fbp = jsonObject.optString("fbp");
                String fbc = jsonObject.optString("fbc");
                String shareCode = jsonObject.optString("shareCode");
                String campaign = URLDecoder.decode(jsonObject.optString("campaign"));
                String gclid = jsonObject.optString("gclid");
                boolean andRef = jsonObject.optBoolean("andRef");
                int cIndex = jsonObject.optInt("cIndex", 0);
                String pixelId = jsonObject.optString("pixelId");

                String ua = jsonObject.optString("ua");
                String ip = jsonObject.optString("ip");
                String ext = jsonObject.optString("ext");


                clipInfo = new ClipInfo();
                clipInfo.setBookId(bookId);
                clipInfo.setChapterId(chapterId);
                clipInfo.setCampaign(campaign);
                clipInfo.setChannelCode(channelCode);
                clipInfo.setToken(token);
                clipInfo.setUrl(url);
                clipInfo.setFbc(fbc);
                clipInfo.setFbp(fbp);
                clipInfo.setShareCode(shareCode);
                clipInfo.setUa(ua);
                clipInfo.setIp(ip);
                clipInfo.setExt(ext);
                clipInfo.setGclid(gclid);
                clipInfo.setAndRef(andRef);
                clipInfo.setcIndex(cIndex);
                clipInfo.setPixelId(pixelId);
                clipInfo.setMedia(media);
                clipInfo.setuType(uType);

            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("ClipboardStr EXP::: " + e.getMessage());
            }
        }
        return clipInfo;
    }

    public static String getClipText(Context context) {
        // Starts empty, and stays empty unless the first item carries the ugv_ marker.
        String clipboardStr = "";
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);

            if (clipboard == null) {
                return "";
            }

            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData == null) {
                return "";
            }

            if (clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                String str = String.valueOf(item.coerceToText(context));
                // Unmarked clipboard content is left in place and yields an empty string.
                if (str.startsWith("ugv_")) {
                    // The marked text is cleared from the clipboard, so a second read returns an
                    // empty string and the payload is consumed once.
                    clipboard.setText("");
                    clipboardStr = "";
                    // replace removes every ugv_ occurrence, not just the leading one; e.g.
                    // ugv_abc becomes abc.
                    clipboardStr = str.replace("ugv_", clipboardStr);
                    LogUtils.d("ClipboardStr:::" + clipboardStr);
                }
            }

        } catch (Throwable ex) {
            // Errors are logged and the value read so far is returned, usually empty.
            LogUtils.e(ex.getMessage());
        }
        return clipboardStr;
    }

}
