/*
 * View model with no state or behaviour beyond its constructor.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cynonor.goodfm.base.BaseViewModel;

public class HomeRewardsViewModel extends BaseViewModel {


    public HomeRewardsViewModel(@NonNull Application application) {
        super(application);
    }
}
