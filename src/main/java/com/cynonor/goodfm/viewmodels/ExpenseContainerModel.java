/*
 * Adds no state or requests to BaseViewModel; its constructor only forwards the Application to the
 * base class.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cynonor.goodfm.base.BaseViewModel;

public class ExpenseContainerModel extends BaseViewModel {

    public ExpenseContainerModel(@NonNull Application application) {
        super(application);
    }
}
