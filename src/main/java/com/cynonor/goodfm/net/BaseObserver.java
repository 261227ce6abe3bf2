/*
 * A base RxJava observer that unwraps each BaseEntity response envelope and passes the data to
 * onNetSuccess or a status and message to onNetError. It also keeps network-health state that is
 * shared by every subclass. onNext handles any envelope the server returns: it records timestamps,
 * reports failures, stores IP and region, and clears the consecutive-failure count. onError
 * handles transport failures: it counts IOExceptions, and when the count reaches exactly 3 it
 * starts HostManager.checkHost. Both paths reset a switched host through HostManager.resetHost
 * once the configured window has passed.
 */
package com.cynonor.goodfm.net;

import android.text.TextUtils;

import com.lib.http.model.BaseEntity;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.model.DialogActivityModel;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.shorts.config.GSAppConst;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {

    private static final String TAG = "BaseObserver";

    /**
     * Counts consecutive IOExceptions across all observers; any onNext, resetFailCount or an
     * expired host switch sets it back to 0. The trigger compares with == 3, so a fourth or later
     * failure does not start another check until the count is reset.
     */
    private static int failCount = 0;

    /**
     * Host-switch lifetime in milliseconds, computed lazily from SpData the first time it is
     * needed; 0 means not computed yet. For example, a stored value of 20 gives 20*60*1000 =
     * 1,200,000 ms, and a stored 0 or negative value gives the 30-minute default of 1,800,000 ms.
     */
    private static int HOST_MAX_TIME;

    public static void resetFailCount() {
        failCount = 0;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseEntity<T> entity) {
        LogUtils.e(TAG + "  onNext:" + entity.toString());
        // Incremented for every envelope, successful or not, before isSuccess is checked; failure
        // reports carry it as success_num.
        AppConst.successNum++;
        //保存最大的时间戳
        if(entity.getTimestamp()>GSAppConst.lastActiveTime){
            GSAppConst.lastActiveTime = entity.getTimestamp();
        }
        if (entity.isSuccess()) {
            T t = entity.getData();
            // The timestamp is stored before onNetSuccess so the subclass already sees it on a
            // DialogActivityModel.
            setTimeStamp(t,entity.getTimestamp());
            onNetSuccess(t);
        } else {
            onNetError(entity.getStatus(), entity.getMsg());
            HashMap<String,Object> maps = new HashMap<>();
            maps.put("path",entity.getPath());
            maps.put("status",entity.getStatus());
            maps.put("desc",entity.getMsg());
            maps.put("success_num",AppConst.successNum);
            logFailEvent(maps);
            SensorLog.getInstance().jkcw(entity.getStatus(),entity.getPath(),entity.getMsg());
            // Status 999 and status 998 each post their bus event at most 10 times. This code
            // never lowers the AppConst counters.
            if (AppConst.status999Count < 10 && entity.getStatus() == 999) {
                AppConst.status999Count++;
                RxBus.getDefault().post(new BusEvent(10063));
            } else if (AppConst.status998Count < 10 && entity.getStatus() == 998) {
                AppConst.status998Count++;
                RxBus.getDefault().post(new BusEvent(10059));
            }
        }
        // Runs for both successful and failed envelopes, because a failed envelope still carries
        // the client IP and region.
        setIPAndProv(entity.getIp(), entity.getProv());
        // Any envelope proves the current host answered, so the run of transport failures starts
        // over.
        failCount = 0;

        //切换超过设定时间（默认30分钟）清除域名供下一次切换使用
        if (HostManager.hostSwitchTime > 0) {
            if (HOST_MAX_TIME <= 0) {
                int host_switch_time = SpData.getHostChangeTime();
                HOST_MAX_TIME = (host_switch_time <= 0 ? 30 : host_switch_time) * 60 * 1000;
            }
            // Example: the host switched at time T with a 30-minute window, so the first response
            // after T + 1,800,000 ms restores the default base URL.
            if (System.currentTimeMillis() > HostManager.hostSwitchTime + HOST_MAX_TIME) {
                HostManager.resetHost();
            }
        }
    }

    private static void logFailEvent(HashMap<String,Object> maps) {
        NRLog.getInstance().logEvent2("jkcw",maps);
    }

    @Override
    public void onError(Throwable e) {
        // 切换超过设定时间后重置域名
        if (HostManager.hostSwitchTime > 0) {
            if (HOST_MAX_TIME <= 0) {
                int host_switch_time = SpData.getHostChangeTime();
                HOST_MAX_TIME = (host_switch_time <= 0 ? 30 : host_switch_time) * 60 * 1000;
            }
            if (System.currentTimeMillis() > HostManager.hostSwitchTime + HOST_MAX_TIME) {
                // Clearing the count together with the host means failures start counting again
                // against the default URL.
                failCount = 0;
                HostManager.resetHost();
            }
        }

        boolean isIOE = e instanceof IOException;
        // -3 marks an IOException and -1 marks any other throwable; HostManager uses -3 to tell an
        // unreachable host from one that answered.
        onNetError(isIOE ? -3 : -1, e.getMessage());
        if (isIOE) {
            // 切换域名后30秒内不计算失败次数
            if (NetworkUtils.getInstance().hasNetwork() && (HostManager.hostSwitchTime == 0 || (HostManager.hostSwitchTime > 0 && System.currentTimeMillis() > HostManager.hostSwitchTime + 30 * 1000))) {
                failCount++;
            }

            // 连续失败3次，且不在检测中或全部失败状态时，开始检测备用域名
            if (failCount == 3 && HostManager.hostState != 1 && HostManager.hostState != 3) {
                // The state is set to "checking" before checkHost so that failures arriving during
                // the probe cannot start a second one.
                HostManager.hostState = 1;
                HostManager.checkHost();
            }
        }
    }


    @Override
    public void onComplete() {
        LogUtils.d(TAG + "  onComplete");
    }

    protected abstract void onNetSuccess(T t);

    protected abstract void onNetError(int status, String msg);

    /**
     * 设置IP和地区
     */
    private void setIPAndProv(String ip, String prov) {
        // Each value is written only when it has changed, and only a region change refreshes the
        // tracking IP.
        if (!TextUtils.equals(SpData.getIP(), ip)) {
            SpData.setIP(ip);
        }

        if (!TextUtils.equals(SpData.getProv(), prov)) {
            SpData.setProv(prov);
            // 更新埋点IP
            SensorLog.getInstance().updateTrackIp();
        }
    }

    /**
     * Only a DialogActivityModel receives the envelope timestamp; data of any other type is passed
     * on unchanged.
     */
    private void setTimeStamp(T t, long timeStamp) {
        if (t instanceof DialogActivityModel) {
            ((DialogActivityModel) t).setTimestamp(timeStamp);
        }
    }
}
