/*
 * Handles sign-out. clearUserInfo wipes local data: on a background thread it deletes database
 * tables and caches, then posts three bus events on the main thread. On the calling thread it
 * resets the player and member state, clears the stored session preferences and rewrites the HTTP
 * headers from the cleared values. requestLogout separately tells the server and publishes true or
 * false to logoutResult. Nothing here orders the two calls; the caller decides when to use each.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lib.http.HttpGlobal;
import com.lib.player.PlayerManager;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.cache.DBCache;
import com.cynonor.goodfm.cache.MMCache;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.model.BasicUserInfo;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.rxbus.RxBus;

import io.reactivex.disposables.Disposable;

public class ForceOperationViewModel extends BaseViewModel {

    /**
     * True after a successful server logout, false on any network error.
     */
    public MutableLiveData<Boolean> logoutResult = new MutableLiveData<>();

    public ForceOperationViewModel(@NonNull Application application) {
        super(application);
    }

    public void clearUserInfo(){
        // Clear book cache data.
        NRSchedulers.child( () -> {
            DBUtils.getBookInstance().deleteAllBook();
            DBUtils.getChapterInstance().deleteAllChapter();
            DBUtils.getBookMarkInstance().deleteAllMark();
            DBUtils.getSearchInstance().clearHistory();
            DBUtils.getBookInstance().detachBook();
            SpData.resetDialogIds();

            MMCache.clear();
            DBCache.getInstance().deleteAll();

            // Posted on the main thread once the wipe is done, so listeners of these events see
            // the cleared data and the signed-out state.
            new Handler(Looper.getMainLooper()).post(() -> {
                RxBus.getDefault().post(new BusEvent(10008));
                RxBus.getDefault().post(new BusEvent(10009));
                RxBus.getDefault().post(new BusEvent(10039));
            });
        });

        // Clear audio data.
        PlayerManager.getInstance().reset();
        PlayerManager.getInstance().release();
        MemberManager.companion.getKey().reset();

        // Clear auto-play-book local data.
        LogUtils.d("Tiger-AutoPlay clear saved bookId.");
        SpData.savePlayBookTypeAndId(1,"");

        // Sign out.
        SpData.setUserId("");
        // Clear tokens.
        SpData.setUserToken("");
        // Clear bind-email prompt count and time.
        SpData.setShowPlayerBindEmailCount(0);
        SpData.setShowPlayerBindEmailLastTime(0);
        // Clear sign reminder time.
        SpData.setSignReminderTime(0);
        SpData.setFcmIsPush(false);

        SpData.setLoginStatus(false);
        SpData.setIsBookInit(false);
        SpData.setIsGSBookInit(false);
        // The headers must be rewritten after setUserToken and setUserId above. That way later
        // requests carry the values just stored instead of the previous session's token and id,
        // and moving these lines earlier would resend the old values.
        HttpGlobal.getInstance().addHeader("Authorization", SpData.getUserToken());
        HttpGlobal.getInstance().addHeader("userId", SpData.getUserId());
    }

    public void requestLogout() {
        // Only the server's answer is reported here; local data is left alone, and clearUserInfo
        // must be called separately.
        RequestApiLib.getInstance().logout(new BaseObserver<BasicUserInfo>() {
            @Override
            public void onNetSuccess(BasicUserInfo response) {
                logoutResult.setValue(true);
            }

            @Override
            public void onNetError(int errorCode, String msg) {
                logoutResult.setValue(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

}
