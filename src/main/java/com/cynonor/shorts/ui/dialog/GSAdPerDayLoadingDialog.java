/*
 * Shows a loading dialog built from the gs_dialog_ad_per_day_loading layout, which the constructor
 * sets. The init hooks are empty. onBackPressed skips the super call, so the back key cannot close
 * the dialog.
 */
package com.cynonor.shorts.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseDialog;

/**
 * desc   :广告次数 loading pop
 */
public class GSAdPerDayLoadingDialog extends BaseDialog {



    public GSAdPerDayLoadingDialog(@NonNull Context context) {
        super(context);

        setContentView(R.layout.gs_dialog_ad_per_day_loading);
    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    // Back press is ignored while loading
    @Override
    public void onBackPressed() {

    }

}
