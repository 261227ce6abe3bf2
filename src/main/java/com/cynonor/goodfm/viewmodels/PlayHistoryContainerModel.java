/*
 * Holds no state or logic of its own; it only passes the Application to BaseViewModel.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cynonor.goodfm.base.BaseViewModel;

public class PlayHistoryContainerModel extends BaseViewModel {
    public PlayHistoryContainerModel(@NonNull Application application) {
        super(application);
    }
}
