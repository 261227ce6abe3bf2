/*
 * Shows the legal settings screen: initData sets the title, and initListener wires three rows that
 * open the terms, privacy and DMCA pages through JumpPageUtils. Each row click is also reported to
 * the analytics auto-track helper. The view model is created but not used by the shown code.
 */
package com.cynonor.goodfm.ui.setting;

import android.view.View;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.databinding.ActivitySettingSecondaryBinding;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.viewmodels.SettingSecondaryViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TermsPolicyFragment extends BaseFragment<ActivitySettingSecondaryBinding, SettingSecondaryViewModel> {

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_secondary;
    }

    @Override
    public void initViewLayout() {
    }

    @Override
    public void loadData() {

    }

    @Override
    public SettingSecondaryViewModel createViewModel() {
        return getFragmentViewModel(SettingSecondaryViewModel.class);
    }

    @Override
    public void initData() {
        // The title comes from the str_Legal string resource.
        binding.titleCommonView.setSITHText(getResources().getString(R.string.str_Legal));
    }

    @Override
    public void initListener() {
        // The three row handlers share one pattern: cast the host to BaseActivity, launch the
        // page, then report the click; the cast needs the fragment to be attached to a
        // BaseActivity.
        binding.termsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                JumpPageUtils.launchTermPage((BaseActivity) getActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.policyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                JumpPageUtils.launchPrivacyPage((BaseActivity) getActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.dmcaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                JumpPageUtils.launchDMCAPage((BaseActivity) getActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onBusEvent(BusEvent event) {

    }
}
