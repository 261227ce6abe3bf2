// Stand-in for com.lib.abroad.login.LoginResultListener, the callback of the app's third-party
// sign-in library (see com.lib.abroad.MainLogin): the signed-in account, a cancel, or an error.
package com.lib.abroad.login;

public interface LoginResultListener {
    void onSuccess(String openId, String userName, String avatar, String email, String gender);

    void onCancel();

    void onError(String msg);
}
