/*
 * Lets the user choose one of four language codes (en, ko, in, ja) and apply it after the server
 * accepts the change. initData checks the button for the current language. Each check listener
 * stores its code in selectedLanguage and calls updateConfirmButton, which enables confirm only
 * when that code differs from the current language. Confirm shows loading, logs the switch and
 * asks the view model to update. The languageResult observer then either applies the language
 * locally and restarts the main activity, or shows a network failure toast.
 */
package com.cynonor.goodfm.ui.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.FragmentLanguageBinding;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.IntentUtils;
import com.cynonor.goodfm.utils.LanguageUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.goodfm.viewmodels.LanguageModel;
import com.cynonor.shorts.config.GSAppConst;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Language settings page listing the available languages.
 */
public class LanguageFragment extends BaseFragment<FragmentLanguageBinding, LanguageModel> {
    /**
     * Currently selected language
     */
    public String selectedLanguage = LanguageUtils.getCurrentLanguage();

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Start the language settings page
     */
    public static void lunch(BaseActivity activity) {
        FragmentHelper.getInstance().resetClickTime();
        // Resets the helper's click time, then adds a new instance of this page to the given
        // activity.
        FragmentHelper.getInstance().addFragment(activity, new LanguageFragment());
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_language;
    }

    @Override
    public void initViewLayout() {
        // Reacts to the result of viewModel.updateLanguage triggered by the confirm button. It
        // reads selectedLanguage when the result arrives, not when confirm was pressed.
        viewModel.languageResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // Called before the branch, so it runs for both success and failure.
                closeActivity();
                if (isSuccess) {
                    // The local language changes only after the server reports success. On failure
                    // the current language stays as it was.
                    LanguageUtils.changeLanguage(requireContext(), selectedLanguage);
                    // Posts bus event 10090, then resets the main activity so screens are rebuilt
                    // in the new language.
                    RxBus.getDefault().post(new BusEvent(10090));
                    IntentUtils.resetMainActivity((BaseActivity) getActivity());
                    GSAppConst.enableAdPreload = true;
                } else {
                    // 提示网络链接失败
                    ToastAlone.showFailure(getString(R.string.hw_network_connection_no));
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        binding.titleCommonView.setSITHText(getString(R.string.str_language));
        TextViewUtils.setPopMediumStyle(binding.btnEn);
        TextViewUtils.setPopMediumStyle(binding.btnKo);
        TextViewUtils.setPopMediumStyle(binding.btnIn);
        TextViewUtils.setPopMediumStyle(binding.btnJa);
        String currentLanguage = LanguageUtils.getCurrentLanguage();
        // A current language outside the four codes leaves every button unchecked. Confirm then
        // stays disabled until one is picked.
        if (TextUtils.equals(currentLanguage, "en")) {
            binding.btnEn.setChecked(true);
        } else if (TextUtils.equals(currentLanguage, "ko")) {
            binding.btnKo.setChecked(true);
        } else if (TextUtils.equals(currentLanguage, "in")) {
            binding.btnIn.setChecked(true);
        } else if (TextUtils.equals(currentLanguage, "ja")) {
            binding.btnJa.setChecked(true);
        }
    }

    @Override
    public void initListener() {
        binding.titleCommonView.setOnLeftClickListener(v -> onBackClick(v));

        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showLoadingView();
                // Sets the refresh flag in SpData before the request, so it is set whether or not
                // the update succeeds.
                SpData.setSpViewedRefresh(true);
                // Logged before the update, so getCurrentLanguage still returns the old code as
                // the "from" value.
                trackLanguageSelection(selectedLanguage);
                viewModel.updateLanguage(selectedLanguage);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Must come after setOnClickListener, because attaching a click listener makes an Android
        // view clickable again. This keeps confirm inert until a different language is checked.
        binding.confirm.setClickable(false);
        binding.btnEn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked transition updates the selection. An unchecked callback is
                // still sent to analytics.
                if (isChecked) {
                    selectedLanguage = "en";
                    updateConfirmButton(selectedLanguage);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        binding.btnKo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedLanguage = "ko";
                    updateConfirmButton(selectedLanguage);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        binding.btnIn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedLanguage = "in";
                    updateConfirmButton(selectedLanguage);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        binding.btnJa.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedLanguage = "ja";
                    updateConfirmButton(selectedLanguage);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {

    }

    /**
     * The parameter shadows the field of the same name. Example: current "en", checking "ko" makes
     * confirm clickable with white text and the selected background. Checking "en" again returns
     * it to disabled grey.
     */
    public final void updateConfirmButton(String selectedLanguage) {
        if (LanguageUtils.getCurrentLanguage().equals(selectedLanguage)) {
            binding.confirm.setClickable(false);
            binding.confirm.setTextColor(ContextCompat.getColor(Global.getApplication(), R.color.color_blk07_8C8C8C));
            binding.confirm.setBackgroundResource(R.drawable.shape_language_unselect_bg);
        } else {
            binding.confirm.setClickable(true);
            binding.confirm.setTextColor(ContextCompat.getColor(Global.getApplication(), R.color.white));
            binding.confirm.setBackgroundResource(R.drawable.shape_language_select_bg);
        }
    }
    @Override
    public LanguageModel createViewModel() {
        return getFragmentViewModel(LanguageModel.class);
    }

    /**
     * Sends event "yyszy" with the current code and the requested code, e.g. "en" and "ja".
     */
    public final void trackLanguageSelection(String newLanguageCode) {
        NRTrackLog.INSTANCE.logLanguageChange(
                "yyszy",
                LanguageUtils.getCurrentLanguage(),
                newLanguageCode
        );
    }
}
