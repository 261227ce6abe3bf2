/*
 * Guide-screen view model whose initBooks runs InitBookManager.init and then
 * GSInitBookManager.init, returning nothing.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.inner.InitBookManager;
import com.cynonor.shorts.inner.GSInitBookManager;

public class GuideViewModel extends BaseViewModel {

    public GuideViewModel(@NonNull Application application) {
        super(application);
    }

    public void initBooks() {
        InitBookManager.init();
        GSInitBookManager.init();
    }
}
