/*
 * A view model with no state or behaviour beyond what BaseViewModel provides.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cynonor.goodfm.base.BaseViewModel;

public class UnlockManagerContainerModel extends BaseViewModel {


    public UnlockManagerContainerModel(@NonNull Application application) {
        super(application);
    }
}
