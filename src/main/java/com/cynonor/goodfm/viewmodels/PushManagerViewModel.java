/*
 * Screen view model with no members beyond a constructor that passes the Application on.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cynonor.goodfm.base.BaseViewModel;

public class PushManagerViewModel extends BaseViewModel {
    public PushManagerViewModel(@NonNull Application application) {
        super(application);
    }
}
