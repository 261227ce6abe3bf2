/*
 * Runs the email sign-in flow: four request methods each send a caller-built RequestBody to one
 * endpoint through the shared request API, wrapped by withRetry. Each method publishes its outcome
 * to a LiveData field that the screen observes. Every observer adds its subscription to rxManager
 * from BaseViewModel. A successful login stores the returned user info before publishing status 1,
 * and every login outcome is also reported as an analytics event through reportLoginResult.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lib.http.HttpGlobal;
import com.lib.http.api.RequestApi;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.BasicUserInfo;
import com.cynonor.goodfm.model.EmailModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestService;
import com.cynonor.goodfm.utils.AppUtils;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class EmailLoginViewModel extends BaseViewModel {

    // Send verification code
    public MutableLiveData<Boolean> codeSent = new MutableLiveData<>();

    // Login status: 1-success; 2-failure; 3-empty response
    public MutableLiveData<Integer> loginStatus = new MutableLiveData<>();

    // Email registration status: true/false/error message
    public MutableLiveData<String> registerStatus = new MutableLiveData<>();

    // Email verification status
    public MutableLiveData<Boolean> emailVerified = new MutableLiveData<>();

    public EmailLoginViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getRegisterStatus() {
        return registerStatus;
    }

    public MutableLiveData<Integer> getLoginStatus() {
        return loginStatus;
    }

    public MutableLiveData<Boolean> getCodeSent() {
        return codeSent;
    }

    public MutableLiveData<Boolean> getEmailVerified() {
        return emailVerified;
    }

    // Email login request
    public void login(RequestBody requestBody) {
        // The service object is created fresh on each call from the shared request API, and
        // withRetry wraps the emailLogin call before subscribing.
        RequestApi api = HttpGlobal.getApi().getRequestApi();
        api.withRetry(api.createService(RequestService.class)
                .emailLogin(requestBody)).subscribe(new BaseObserver<BasicUserInfo>() {
            @Override
            public void onNetSuccess(BasicUserInfo response) {
                if (response != null) {
                    // The user info is stored before loginStatus changes, so an observer reacting
                    // to status 1 already finds it stored.
                    AppUtils.storeUserInfo(response, true, false);
                    loginStatus.setValue(1);
                    reportLoginResult(1, "SUCCESS");
                } else {
                    // Empty response
                    loginStatus.setValue(3);
                    // Analytics does not tell an empty response from a network error: both report
                    // result 2, while the screen gets 3 here and 2 on error.
                    reportLoginResult(2, "FAIL");
                }
            }

            @Override
            public void onNetError(int errorCode, String msg) {
                ErrorUtils.errorToast(errorCode, msg, R.string.str_fail);
                // The toast is shown first, then status 2 is published, and the server's message
                // becomes the analytics description.
                loginStatus.setValue(2);
                reportLoginResult(2, msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Registering the subscription with rxManager lets the base view model track this
                // request along with the others.
                rxManager.add(d);
            }
        });
    }

    /**
     * Builds the analytics map with the fixed type "email", the result code (1 success, 2 failure)
     * and a description, then logs it under the event name "dljg".
     */
    public final void reportLoginResult(int result, String des) {
        HashMap<String, Object> loginMap = new HashMap<>();
        loginMap.put("type", "email");
        loginMap.put("result", result);
        loginMap.put("des", des);
        NRLog.getInstance().logEvent2("dljg", loginMap);
    }

    /**
     * Sends the email to the registerEmail endpoint and sets codeSent to true on success; the
     * EmailModel in the response is not read.
     */
    public void sendCode(RequestBody requestBody) {
        RequestApi api = HttpGlobal.getApi().getRequestApi();
        api.withRetry(api.createService(RequestService.class)
                .registerEmail(requestBody)).subscribe(new BaseObserver<EmailModel>() {
            @Override
            public void onNetSuccess(EmailModel response) {
                codeSent.setValue(true);
            }

            @Override
            public void onNetError(int errorCode, String msg) {
                // On failure only a toast is shown; codeSent keeps its previous value, so
                // observers get no new value.
                ErrorUtils.errorToast(errorCode, msg, R.string.str_fail);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    /**
     * Posts to the resetEmailPassword endpoint and sets emailVerified to true on success; the
     * response content is ignored.
     */
    public void verifyCode(RequestBody requestBody) {
        RequestApi api = HttpGlobal.getApi().getRequestApi();
        api.withRetry(api.createService(RequestService.class)
                .resetEmailPassword(requestBody)).subscribe(new BaseObserver<EmailModel>() {
            @Override
            public void onNetSuccess(EmailModel response) {
                emailVerified.setValue(true);
            }

            @Override
            public void onNetError(int errorCode, String msg) {
                LogUtils.d("error： " + msg);
                ErrorUtils.errorToast(errorCode, msg, R.string.str_fail);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    /**
     * registerStatus takes one of three kinds of value: the server's register status string,
     * "false" for a null response, or the error message on failure. Observers must therefore
     * compare against the exact strings they expect.
     */
    public void checkRegisterStatus(RequestBody requestBody) {
        RequestApi api = HttpGlobal.getApi().getRequestApi();
        api.withRetry(api.createService(RequestService.class)
                .verifyEmailRegister(requestBody)).subscribe(new BaseObserver<EmailModel>() {
            @Override
            public void onNetSuccess(EmailModel response) {
                if (response != null) {
                    registerStatus.setValue(response.getRegisterStatus());
                } else {
                    registerStatus.setValue("false");
                }
            }

            @Override
            public void onNetError(int errorCode, String msg) {
                registerStatus.setValue(msg);
                ErrorUtils.errorToast(errorCode, msg, "");
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

}
