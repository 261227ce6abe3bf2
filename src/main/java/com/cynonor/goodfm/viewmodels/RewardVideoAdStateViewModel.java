/*
 * View model with no state or methods of its own, only a constructor passing the Application up.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cynonor.goodfm.base.BaseViewModel;

public class RewardVideoAdStateViewModel extends BaseViewModel {

    public RewardVideoAdStateViewModel(@NonNull Application application) {
        super(application);
    }
}
