/*
 * Runs disk-cache cleanup, cache and folder size measurement, removal of downloaded chapters, and
 * sign-out, and publishes each outcome through LiveData fields. Cache jobs run on the RxJava io
 * scheduler and deliver on the main thread, so cacheSize and folderSize are written there with
 * setValue. clearLocalData instead uses postValue, because clearLocalDataAsync hands it to
 * NRSchedulers.child. The cache-job subscriptions go into the local disposables set, which is
 * cleared in onCleared. The folder-size and logout subscriptions go into the inherited rxManager.
 * Logout reports a Boolean through logoutResult.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.lib.player.download.ExoDownloadUtil;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.db.manager.ChapterManager;
import com.cynonor.goodfm.engage.GoodFMPublishClustersHelper;
import com.cynonor.goodfm.model.BasicUserInfo;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.AppUtils;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.FileUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class SettingViewModel extends BaseViewModel {
    /**
     * Holds the clearCache and refreshCacheSize subscriptions. It is cleared in onCleared so those
     * observers stop writing to LiveData once the view model is gone.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Total cache size as the formatted string returned by FileUtils.getCacheSize. It is written
     * on the main thread by both clearCache and refreshCacheSize.
     */
    public MutableLiveData<String> cacheSize = new MutableLiveData<>();

    /**
     * Formatted size of the folder passed to refreshFolderSize. It holds "0KB" when getFolderSize
     * reports zero or less, and clearLocalData also sets it to "0KB".
     */
    public MutableLiveData<String> folderSize = new MutableLiveData<>();

    /**
     * True only when the logout reply carries a user with a non-empty token, false for any other
     * reply. A network error leaves it unchanged and shows a toast instead.
     */
    public MutableLiveData<Boolean> logoutResult = new MutableLiveData<>();

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCleared() {
        // clear() disposes the pending jobs but leaves the container able to accept new ones,
        // unlike dispose().
        disposables.clear();
        super.onCleared();
    }

    // 清理缓存
    public void clearCache() {
        // Deletes, in this order, the app cache dir, the WebView data dir under
        // /data/data/<package>/app_webview, Glide's disk cache and the external cache dir. It then
        // measures again, so the UI shows what is actually left rather than assuming zero.
        Disposable disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // cache dir
                FileUtils.delete(getApplication().getApplicationContext().getCacheDir());
                // webview cache dir
                FileUtils.delete("/data/data/" + getApplication().getPackageName() + "/app_webview");
                // Glide's clearDiskCache must not run on the main thread;
                // subscribeOn(Schedulers.io()) below keeps this whole block on a background
                // thread.
                Glide.get(getApplication().getApplicationContext()).clearDiskCache();

                FileUtils.delete(getApplication().getExternalCacheDir());
                emitter.onNext(FileUtils.getCacheSize(getApplication().getApplicationContext()));

                emitter.onComplete();

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {

                    @Override
                    public void onNext(String s) {
                        cacheSize.setValue(s);
                    }

                    // A failure in any deletion ends the stream here, so cacheSize keeps its
                    // previous value.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables.add(disposable);
    }


    public void clearLocalDataAsync(Context context) {
        // Hands clearLocalData to NRSchedulers.child instead of running it on the caller's thread.
        // clearLocalData therefore writes LiveData with postValue, which is valid from any thread.
        NRSchedulers.child(() -> clearLocalData(context));
    }

    //刷新cacheSize
    public void refreshCacheSize() {
        // Performs the same measurement as the end of clearCache but deletes nothing. Errors are
        // only printed.
        Disposable disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                //计算出缓存容量
                emitter.onNext(FileUtils.getCacheSize(getApplication().getApplicationContext()));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())//子线程处理请求
                .observeOn(AndroidSchedulers.mainThread())//主线程更新UI
                .subscribeWith(new DisposableObserver<String>() {

                    @Override
                    public void onNext(String s) {
                        cacheSize.setValue(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        disposables.add(disposable);
    }

    //刷新FolderSize
    public void refreshFolderSize(File folder) {
        Disposable disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                long folderNum = FileUtils.getFolderSize(folder);
                // Any result of zero or below is shown as "0KB" instead of being formatted, so an
                // empty folder, or one getFolderSize cannot size, still shows a value.
                if (folderNum <= 0) {
                    emitter.onNext("0KB");
                } else {
                    emitter.onNext(FileUtils.getFormatSize(folderNum));
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())//子线程处理请求
                .observeOn(AndroidSchedulers.mainThread())//主线程更新UI
                .subscribeWith(new DisposableObserver<String>() {

                    @Override
                    public void onNext(String s) {
                        folderSize.setValue(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // This subscription is tracked by the inherited rxManager, not by disposables, so the
        // disposables.clear() in onCleared does not reach it.
        rxManager.add(disposable);
    }

    /**
     * Resets folderSize first so the displayed size drops at once. It then deletes every download
     * record through ChapterManager and removes all downloads from the download tracker. Finally
     * it posts bus events 10053 and 10054 for other subscribers.
     */
    public final void clearLocalData(Context context) {
        folderSize.postValue("0KB");
        ChapterManager.getInstance().deleteAllDownloadChapter();
        ExoDownloadUtil.getDownloadTracker(context).removeAllDownloads();
        RxBus.getDefault().post(new BusEvent(10053));
        RxBus.getDefault().post(new BusEvent(10054));
    }

    public void logout() {
        RequestApiLib.getInstance().logout(new BaseObserver<BasicUserInfo>() {
            @Override
            public void onNetSuccess(BasicUserInfo userInfo) {
                // The returned user info is stored through AppUtils.storeUserInfo before
                // logoutResult becomes true, so observers that react to true already find it
                // stored. The clusters are cleared only after that.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
                    AppUtils.storeUserInfo(userInfo, false, true);
                    logoutResult.setValue(true);

                    GoodFMPublishClustersHelper.Companion.getInstance().clearClusters();
                } else {
                    logoutResult.setValue(false);
                }
            }

            @Override
            public void onNetError(int code, String msg) {
                // Only shows a toast, with str_logout_fail passed to ErrorUtils. logoutResult is
                // not touched, so observers get no false on network failure.
                ErrorUtils.errorToast(code, msg, R.string.str_logout_fail);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Kept in rxManager together with the other request subscriptions of this view
                // model.
                rxManager.add(d);
            }


        });
    }
}
