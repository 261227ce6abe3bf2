// Stand-in for com.lib.abroad.MainLogin, the app's third-party sign-in library (Facebook = 1,
// Google = 2, Twitter = 3), which is not in the tree and whose sign-in services can't be had here.
// It signs no one in: every login answers through the listener's error path that sign-in is not
// available, never with an account.
package com.lib.abroad;

import android.app.Activity;

import com.lib.abroad.login.LoginResultListener;

public class MainLogin {

    public static void login(Activity activity, LoginResultListener listener, int loginType) {
        if (listener != null) {
            listener.onError("Sign-in type " + loginType + " is not available");
        }
    }
}
