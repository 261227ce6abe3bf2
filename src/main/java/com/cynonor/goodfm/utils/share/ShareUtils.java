/*
 * Builds ACTION_SEND intents for plain text, an image file or both, and launches them either
 * inside one named app or through the system chooser. Each file-based entry point turns its File
 * into a Uri and passes it to share. On Android N and above that Uri is a FileProvider content
 * Uri; below that it is a file Uri. share checks that the target package is installed, picks the
 * MIME type from which of text and uri are present, and starts the activity. shareSheet instead
 * opens the chooser for text or HTML, then calls signShare, which asks the server for status and
 * posts a bus event when signContent is non-empty.
 */
package com.cynonor.goodfm.utils.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.FileUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.toast.ToastAlone;

import java.io.File;

public class ShareUtils {
    /**
     * 分享文字
     */
    public static void shareContent(Context context, String text, String defaultPackage) {
        // Text-only share: the null uri sends share into its text/plain branch, and no component
        // is forced.
        share(context, text,null, defaultPackage,null);
    }

    public static void shareContent(Context context, String text, String defaultPackage, ComponentName componentName) {
        share(context, text,null, defaultPackage,componentName);
    }

    /**
     * 自定义分享
     */
    public static void share(Context context, String text, Uri uri, String defaultPackage, ComponentName componentName) {
            Intent intent = null;
            if (!TextUtils.isEmpty(defaultPackage) && DeviceUtils.isAppInstalled(context, defaultPackage)) {
                intent = new Intent();
                String sendType = "text/plain";
                intent.setAction(Intent.ACTION_SEND);
                if ( !TextUtils.isEmpty(text) && uri != null) {
                    sendType = "image/*";
                    intent.setType(sendType);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    // From N on, the uri is a FileProvider content uri, and the receiving app can
                    // only open it through this read grant.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        // 给所有具有读取权限的应用授予读取uri指向的文件的权限
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                } else if (!TextUtils.isEmpty(text)) {
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    sendType = "text/plain";
                    intent.setType(sendType);
                } else if (uri != null) {
                    sendType = "image/*";
                    intent.setType(sendType);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        // 给所有具有读取权限的应用授予读取uri指向的文件的权限
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }

                try {
                    intent.putExtra(Intent.EXTRA_SUBJECT, "share");
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context
                    // such as the application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage(defaultPackage);
                    // setPackage limits resolution to defaultPackage; an explicit componentName
                    // takes precedence and names the exact activity.
                    if (componentName != null) {
                        intent.setComponent(componentName);
                    }
                    context.startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showToast(context,"App Not Installed",true);
            }
    }

    /**
     * 分享图片
     */
    public static void shareBitmap(Context context, File imgFile, String defaultPackage) {
        // A null file shows a failure toast; a present file is shared as an image with no text.
        if (imgFile != null) {
            Uri uri;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the app package name plus ".fileprovider", which must match a
                // FileProvider the app declares, or getUriForFile throws.
                uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".fileprovider", imgFile);
            } else {
                uri = Uri.fromFile(imgFile);
            }
            share(context,null,uri, defaultPackage,null);
        } else {
            ToastAlone.showFailure(StringUtil.getStrWithResId(R.string.str_fail));
        }

    }

    private static File saveBitmapToPath(Bitmap bitmap) {
        return null;
    }

    /**
     * 分享图片+文字
     */
    public static void shareContentBitmap(Context context, String shareText, Bitmap bitmap, String defaultPackage) {
        File imgFile = saveBitmapToPath(bitmap);
        if (imgFile != null) {
            Uri uri;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".fileprovider", imgFile);
            } else {
                uri = Uri.fromFile(imgFile);
            }

            share(context, shareText,uri, defaultPackage, null);
        }
    }

    /**
     * 分享图片文件
     */
    public static void shareImgFile(Context context, File imgFile, String defaultPackage) {
        if (imgFile != null) {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".fileprovider", imgFile);
            } else {
                uri = Uri.fromFile(imgFile);
            }
            share(context, null,uri, defaultPackage, null);
        }
    }

    public static void shareBitmap(Context context, Bitmap bitmap, String defaultPackage, ComponentName componentName) {
        // The bitmap is written to the fixed name ins_share.jpg under FileUtils.getLogoPath(), so
        // each call overwrites the last image. A null bitmap or a failed save shares nothing and
        // shows no message.
        if (bitmap != null) {
            String path = FileUtils.getLogoPath();
            String instagramImagePath = path + "ins_share.jpg";
            File imgFile = FileUtils.saveBitmap(bitmap, instagramImagePath);
            if (imgFile != null) {
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".fileprovider", imgFile);
                } else {
                    uri = Uri.fromFile(imgFile);
                }
                share(context, null,uri, defaultPackage, componentName);
            }
        }
    }

    /**
     * 调取系统分享面板
     */
    public static void shareSheet(Context context, String text, String html, String signContent){
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        // Text wins over html when both are given; with neither, the method returns before
        // touching the context.
        if(!TextUtils.isEmpty(text)){
            i.setType("text/plain");
            i.putExtra(android.content.Intent.EXTRA_TEXT, text);
            i.putExtra(android.content.Intent.EXTRA_TITLE, "Share it with…");
        }else if(!TextUtils.isEmpty(html)){
            i.setType("text/html");
            i.putExtra(android.content.Intent.EXTRA_TEXT, html);
            i.putExtra(android.content.Intent.EXTRA_TITLE, "Share it with…");
        }else{
            return;
        }
        // The context is cast to Activity, so callers must pass an Activity; a destroyed one skips
        // both the chooser and signShare.
        if(CheckUtils.activityIsDestroy((Activity) context)){
            return;
        }

        // signShare runs right after the chooser opens, not after the user picks a target.
        context.startActivity(Intent.createChooser(i, null));
        signShare(context,signContent);
    }

    public static void showToast(Context context,String msg,boolean isSuccess){
        // Only a non-empty message with isSuccess true is shown; every other input does nothing.
        if(!TextUtils.isEmpty(msg))
        {
            if(isSuccess){
                ToastAlone.showShort(msg);
            }
        }
    }

    private static void signShare(Context context,String signContent){
        // The server status call only acts as a trigger. Errors are ignored, and on success a
        // BusEvent is posted if signContent is non-empty and the Activity, cast from context, is
        // still alive.
        RequestApiLib.getInstance().getServerStatus(new BaseObserver<Object>() {


            @Override
            public void onNetError(int errorCode, String message) {

            }

            @Override
            public void onNetSuccess(Object obj) {
                if (CheckUtils.activityIsDestroy((Activity)context)) {
                    return;
                }
                if(!TextUtils.isEmpty(signContent))
                    RxBus.getDefault().post(new BusEvent(10080));
            }
        });
    }


}
