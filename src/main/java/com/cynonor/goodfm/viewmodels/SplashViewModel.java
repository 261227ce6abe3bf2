/*
 * Does the work that runs while the app starts: routing deep-link intents, logging push opens,
 * prefetching comment popups, and caching an open-screen image. fetchOpenScreenActivity picks the
 * OPEN_SCREEN entry that has an id and passes it to cacheSplashImage through NRSchedulers.child.
 * cacheSplashImage then decides whether to skip the image or download it and save it. The result
 * goes through the inherited error state. It is set false when the reply arrives, and
 * cacheSplashImage may later post true, but only after an image was copied and its Info saved to
 * SpData. Both network fetches return at once when no user id is stored.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.PersistableBundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cynonor.goodfm.AppContext;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.helper.AttributeHelper;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.model.CommentPopModel;
import com.cynonor.goodfm.model.DialogActivityModel;
import com.cynonor.goodfm.model.NoticationBean;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.FileUtils;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JsonUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.shorts.config.GSAppConst;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SplashViewModel extends BaseViewModel {
    /**
     * How the app was opened. Only handleDeepLink sets it, and both recognised schemes give it the
     * same value.
     */
    public String startSource;

    public SplashViewModel(Application application) {
        super(application);
    }

    /**
     * Does nothing for an intent without data. The scheme is compared with two string resources.
     * The first hands the whole URI to AttributeHelper. The second opens a book page directly from
     * the bid and cid query parameters. Any other scheme changes nothing.
     */
    public void handleDeepLink(Intent intent, Activity activity) {
        Uri uri = intent.getData();
        if (uri != null) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            LogUtils.e("adjust splash deepLink:: " + uri.toString());
            if (TextUtils.equals(scheme, StringUtil.getStrWithResId(R.string.str_scheme))) {
                //DeepLink启动
                startSource = "DeepLink\u542f\u52a8";
                // GSAppConst.deviceId is replaced with "click" only when it already holds a
                // non-empty value.
                if (!TextUtils.isEmpty(GSAppConst.deviceId)) {
                    GSAppConst.deviceId = "click";
                }
                AttributeHelper.getHelper().handleDeepLink(uri, "");

            } else if (TextUtils.equals(scheme, StringUtil.getStrWithResId(R.string.str_scheme_media))) {
                startSource = "DeepLink\u542f\u52a8";
                try {
                    String bid = uri.getQueryParameter("bid");
                    String chapterId = uri.getQueryParameter("cid");
                    // A link without bid stops here. startSource has already been set to the
                    // deep-link value by this point.
                    if (TextUtils.isEmpty(bid)) {
                        return;
                    }
                    // The bundle carries the two ids plus the stored channel code and user token.
                    // A missing cid is stored as null.
                    PersistableBundle bundle = new PersistableBundle();
                    bundle.putString("bid", bid);
                    bundle.putString("cid", chapterId);
                    bundle.putString("channelCode", SpData.getChannelCode());
                    bundle.putString("token", SpData.getUserToken());
                    bundle.putString("shareCode", "");
                    bundle.putString("paramType", "100");
                    JumpPageUtils.startMediaHomeBook(activity, bundle);
                    AttributeHelper.getHelper().recordOrigin("Media");

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            }

        }
    }

    public void fetchPopComments() {
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }

        RequestApiLib.getInstance().getCommentPopList(new BaseObserver<List<CommentPopModel>>() {
            @Override
            public void onNetSuccess(List<CommentPopModel> commentPopModels) {
                // Only a non-empty list replaces the app-wide popup list. An empty reply or an
                // error leaves the earlier list in place.
                if (commentPopModels != null && commentPopModels.size() > 0) {
                    AppContext.getInstance().setCommentPopList(commentPopModels);
                }

            }

            @Override
            public void onNetError(int errorCode, String message) {

            }
        });
    }

    public void fetchOpenScreenActivity() {
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }
        LogUtils.d("OPEN_SCREEN: open data");

        RequestApiLib.getInstance().getDialogActivity(new BaseObserver<DialogActivityModel>() {
            @Override
            public void onNetSuccess(DialogActivityModel activityModel) {

                // Scans every activity. An OPEN_SCREEN entry with an id becomes the candidate, and
                // if several qualify the last one wins. OPEN_SCREEN entries without an id are
                // collected into otherInfo. Entries with any other position are ignored.
                List<DialogActivityModel.Info> activities = activityModel.getActivities();
                DialogActivityModel.Info info = null;
                List<DialogActivityModel.Info> otherInfo = new ArrayList<>();
                String position;
                for (DialogActivityModel.Info activity : activities) {
                    position = activity.getPosition();
                    switch (position) {
                        case "OPEN_SCREEN":
                            LogUtils.d("OPEN_SCREEN: " + activity.getName());

                            if (TextUtils.isEmpty(activity.getId())) {
                                otherInfo.add(activity);

                            } else {
                                info = activity;
                            }
                            break;
                        default:
                            break;
                    }
                }

                // 异步下载图片
                DialogActivityModel.Info finalInfo = info;
                NRSchedulers.child(new Runnable() {
                    @Override
                    public void run() {
                        // otherInfo is serialised to JSON here. cacheSplashImage saves it to
                        // SpData only if the download and copy succeed.
                        cacheSplashImage(finalInfo, JsonUtils.toString(otherInfo));

                    }
                });

                // Set right away on the main thread. cacheSplashImage may post true later, from
                // another thread, once an image is stored.
                getErrorState().setValue(false);
            }

            @Override
            public void onNetError(int errorCode, String message) {
                LogUtils.d("OPEN_SCREEN: onNetError");

                getErrorState().setValue(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Kept in rxManager so this request's subscription is tracked with the others.
                rxManager.add(d);
            }
        });
    }

    /**
     * Copies the push fields into a map under push_* keys and logs it as event_push_open. None of
     * the values is checked, so null fields are logged as null.
     */
    public void trackPushOpen(NoticationBean bean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("push_user_type", bean.getUserType());
        map.put("push_id", bean.getMessageId());
        map.put("push_action_type", bean.getActionType());
        map.put("push_title", bean.getNotiTitle());
        map.put("push_time",bean.getPushTime());
        map.put("push_action", bean.getAction());
        map.put("push_msg_type",bean.getMsgType());
        map.put("push_parent_id", bean.getParentId());
        map.put("push_task_id", bean.getPushTaskId());
        map.put("push_thumbnail", bean.getThumbnail());
        map.put("push_banner", bean.getBanner());

        NRTrackLog.INSTANCE.logEvent("event_push_open", map);

    }

    /**
     * Checks run in this order. No image URL posts false. The same image already saved with
     * identical timing posts false. An end time in the past posts false. Otherwise any old file at
     * the target path is deleted and the image is downloaded. The saved state is the JSON of the
     * last stored Info in SpData, and it is matched on skip time, start time, end time, stored
     * path, and whether the file still exists.
     */
    public final void cacheSplashImage(DialogActivityModel.Info info, String otherInfo) {
        if (info == null || TextUtils.isEmpty(info.getImg())) {
            LogUtils.d("OPEN_SCREEN: no pic");

            getErrorState().postValue(false);
            return;
        }

        // 判断SP中数据是否相等
        long startTime = info.getStartTime();
        int skipTime = info.getSkipTime();
        long endTime = info.getEndTime();
        long currentTime = System.currentTimeMillis();
        String img = info.getImg();
        // The file name is everything after the last slash, e.g. a/b/splash.png gives splash.png.
        // A URL with no slash keeps the whole string, since lastIndexOf returns -1 and -1 + 1 = 0.
        String fileName = img.substring(img.lastIndexOf("/") + 1);
        String imgPath = FileUtils.getLogoPath() + fileName;

        File file = new File(imgPath);
        if (!TextUtils.isEmpty(SpData.getSplashJson())) {
            // Parses the previously saved Info. Only its timing fields and imgPath take part in
            // the match below.
            DialogActivityModel.Info tmpInfo = new Gson().fromJson(SpData.getSplashJson(), DialogActivityModel.Info.class);

            if (tmpInfo.getSkipTime() == skipTime && startTime == tmpInfo.getStartTime() && endTime == tmpInfo.getEndTime() && file.exists() && imgPath.equals(tmpInfo.getImgPath())) {
                LogUtils.d("OPEN_SCREEN: exsit");

                getErrorState().postValue(false);
                return;
            }

        }

        // Expiry is checked only after the cache match, so an unchanged entry that is already
        // cached returns early even past its end time.
        if (endTime < currentTime) {
            LogUtils.d("OPEN_SCREEN: expired");

            getErrorState().postValue(false);
            return;
        }

        // 更新sp之前 删除本地的图片,避免下载文件多于一个
        if (FileUtils.fileExists(imgPath)) {
            FileUtils.delete(imgPath);
        }
        // sp中的图片修改为本地的地址
        info.setImgPath(imgPath);

        // 下载启动页图片
        Observable.create((ObservableOnSubscribe<File>) e -> {
                    // ImageLoaderUtils returns the fetched image as a local file. A null result
                    // becomes an error through tryOnError, which does not throw if the observer is
                    // already disposed. The onComplete after an error is ignored by the emitter.
                    File imageFile = ImageLoaderUtils.with(Global.getApplication()).getImageFile(img);
                    if (imageFile == null) {
                        e.tryOnError(new NullPointerException());
                    } else {
                        e.onNext(imageFile);
                    }
                    e.onComplete();
                }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        rxManager.add(d);
                    }

                    @Override
                    public void onNext(File file) {
                        if (file == null) {
                            return;
                        }
                        // Creates the logo directory when it does not exist yet, so the copy has a
                        // place to write.
                        File path = new File(FileUtils.getLogoPath());
                        if (!path.exists()) {
                            path.mkdirs();
                        }
                        File icon = new File(imgPath);

                        try {
                            FileUtils.copyFileTo(file, icon); // copy
                        } catch (IOException e) {
                            // A failed copy posts false and skips the SpData writes, so the stored
                            // JSON keeps describing the earlier image.
                            e.printStackTrace();
                            getErrorState().postValue(false);
                            return;
                        }

                        // Written only after the copy succeeded, so the stored Info is saved only
                        // once its file exists at imgPath.
                        SpData.setSplashJson(new Gson().toJson(info));
                        SpData.setSplashJsonNotMatch(otherInfo);
                        LogUtils.d("OPEN_SCREEN: download done");
                        getErrorState().postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("OPEN_SCREEN: download eroor");
                        // Covers both a failed download and a null file from ImageLoaderUtils,
                        // raised by tryOnError above.
                        getErrorState().postValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
