/*
 * Runs a third-party sign-in and then binds that account on the server. startLogin hands the
 * provider type to MainLogin; on success bindThirdPartyAccount posts the account data, and the
 * reply drives loginState, an analytics event and dispatchLoginResult. dispatchLoginResult tells
 * the optional resultListener whether a gift bag came back, and on a non-null reply marks the user
 * logged in. Cancel, SDK error and server error all report failure with code 2.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lib.abroad.MainLogin;
import com.lib.abroad.login.LoginResultListener;
import com.lib.http.HttpGlobal;
import com.lib.http.api.RequestApi;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.listener.CommonResultListener;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.BasicUserInfo;
import com.cynonor.goodfm.model.GiftBagInfo;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestService;
import com.cynonor.goodfm.utils.AppUtils;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.rxbus.RxBus;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginViewModel extends BaseViewModel {

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * 1 means the account was bound and the user info stored; 2 means cancel, failure or an empty
     * reply.
     */
    public MutableLiveData<Integer> loginState = new MutableLiveData<>();

    public MutableLiveData<Integer> getLoginState() {
        return loginState;
    }

    public CommonResultListener<GiftBagInfo> resultListener;


    /**
     * Maps 1, 2 and 3 to provider names; any other value yields an empty string, which is then
     * sent to the server and logged as is.
     */
    public final String getLoginTypeName(int type) {
        String loginType = "";
        switch (type) {
            case 1 -> loginType = "facebook";
            case 2 -> loginType = "google";
            case 3 -> loginType = "twitter";
        }
        return loginType;
    }

    /**
     * A JSONException from put is only printed, so the request still goes out with whatever fields
     * were added before it; the call is wrapped in withRetry.
     */
    public void bindThirdPartyAccount(String openId, String userName, String avatar, int type, String email, String gender) {
        String loginType = getLoginTypeName(type);
        JSONObject params = new JSONObject();
        try {
            params.put("bindId", openId);
            params.put("loginType", loginType);
            params.put("avatar", avatar);
            params.put("name", userName);
            params.put("email", email);
            params.put("gender", gender);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        RequestApi api = HttpGlobal.getApi().buildRetrofit();
        api.withRetry(api.createService(RequestService.class).bindAccount(body)).subscribe(new BaseObserver<BasicUserInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }

            @Override
            public void onNetSuccess(BasicUserInfo data) {
                // A null reply counts as failure, yet dispatchLoginResult still runs below and
                // gives the listener (false, null).
                if (data != null) {
                    AppUtils.storeUserInfo(data, true, false);
                    loginState.setValue(1);
                    trackLoginResult(loginType, 1, "成功");
                } else {
                    loginState.setValue(2);
                    trackLoginResult(loginType, 2, "返回信息为空");
                }
                dispatchLoginResult(data);
            }

            @Override
            public void onNetError(int businessCode, String msg) {
                loginState.setValue(2);
                trackLoginResult(loginType, 2, msg);
                ErrorUtils.errorToast(businessCode, msg, R.string.str_des_login_fail);
                // The error path skips dispatchLoginResult, so the listener is told here directly.
                if (resultListener != null) {
                    resultListener.onResult(false, null);
                }

            }


        });


    }

    /**
     * loginType is both passed to MainLogin and kept by the callbacks for bindThirdPartyAccount
     * and tracking.
     */
    public void startLogin(Activity activity, int loginType) {
        MainLogin.login(activity, new LoginResultListener() {
            @Override
            public void onSuccess(String openId, String userName, String avatar, String email, String gender) {
                bindThirdPartyAccount(openId, userName, avatar, loginType, email, gender);
            }

            @Override
            public void onCancel() {
                // postValue, unlike the setValue used in the server callbacks, may be called from
                // any thread; the value reaches observers later on the main thread.
                loginState.postValue(2);
                String typeName = getLoginTypeName(loginType);
                trackLoginResult(typeName, 2, "取消授权");
                if (resultListener != null) {
                    resultListener.onResult(false, null);
                }

            }

            @Override
            public void onError(String msg) {
                loginState.postValue(2);
                String typeName = getLoginTypeName(loginType);
                trackLoginResult(typeName, 2, "授权失败");
                if (resultListener != null) {
                    resultListener.onResult(false, null);
                }
            }
        }, loginType);
    }


    /**
     * Logs one "dljg" event carrying the provider name, the same 1/2 code used for loginState, and
     * a short description.
     */
    public final void trackLoginResult(String type, int result, String des) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("result", result);
        params.put("des", des);
        NRLog.getInstance().logEvent2("dljg", params);
    }

    /**
     * Takes the first gift bag whose type is 1: for bags of types [2, 1, 1] it picks the second
     * entry and reports (true, bag); with no such bag it reports (false, null).
     */
    public final void dispatchLoginResult(BasicUserInfo data) {
        // Everything below, including setting the login status and posting the bus events, runs
        // only when a listener is set; without one, a successful bind stores user info but does
        // neither.
        if (resultListener != null) {
            if (data != null && !ListUtils.isEmpty(data.getGiftBags())) {
                GiftBagInfo giftData = null;
                for (GiftBagInfo giftBagInfo : data.getGiftBags()) {
                    if (giftBagInfo.getType() != null && giftBagInfo.getType() == 1) {
                        giftData = giftBagInfo;
                        break;
                    }

                }
                resultListener.onResult(giftData != null, giftData);
            } else {
                resultListener.onResult(false, null);
            }
            if (data != null) {
                SpData.setLoginStatus(true);
                RxBus.getDefault().post(new BusEvent(10002));
                RxBus.getDefault().post(new BusEvent(10033));
            }
        }


    }


    public void setResultListener(CommonResultListener<GiftBagInfo> resultListener) {
        this.resultListener = resultListener;
    }


}
