/*
 * Adds nothing to BaseViewModel: its one constructor only passes the Application through, so a
 * screen can still obtain this type.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cynonor.goodfm.base.BaseViewModel;

public class SettingSecondaryViewModel extends BaseViewModel {
    public SettingSecondaryViewModel(@NonNull Application application) {
        super(application);
    }
}
