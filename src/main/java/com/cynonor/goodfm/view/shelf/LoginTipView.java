/*
 * Sign-in prompt banner whose message is built from three styled parts and whose taps either open
 * login or dismiss it. setupViews inflates the layout, applies text styles, builds the message and
 * wires the clicks, so binding exists before any listener runs. The root, the button and the gold
 * image all go through jumpToLogin, which drops rapid repeats, checks that the host activity is
 * alive, opens login and reports action "1". The close icon hides the banner, reports action "2"
 * and saves the dismissal time and count through SpData.
 */
package com.cynonor.goodfm.view.shelf;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.databinding.ViewTipLoginBinding;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.CompatUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.SpannableStringUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import skin.support.widget.SkinCompatSupportable;

public class LoginTipView extends ConstraintLayout implements SkinCompatSupportable {

    public ViewTipLoginBinding binding;

    public LoginTipView(@NonNull Context context) {
        this(context, null);
    }

    public LoginTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    private void setupViews() {
        // Full parent width and content height, with margin support, are set on the banner itself
        // before inflating.
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_tip_login, this, true);
        TextViewUtils.setPopMediumStyle(binding.tvLoginBtn);
        TextViewUtils.setPopMediumStyle(binding.tvLoginTips);
        updateTipText();
        bindClickListeners();
    }

    /**
     * The message is the prefix, then the bonus text with a space on each side, then the suffix.
     * The outer parts use the skin-resolved tip colour and the bonus uses the brand colour.
     * Colours are looked up again on every call, and the method returns without change while
     * binding is null.
     */
    public final void updateTipText() {
        if (binding == null) {
            return;
        }
        binding.tvLoginTips.setText(SpannableStringUtils.getBuilder(StringUtil.getStrWithResId(R.string.str_login_tip_prefix))
                .withForegroundColor(SkinUtils.getTargetColor(R.color.color_login_tips_text))
                .append(" " + StringUtil.getStrWithResId(R.string.str_small_bonus) + " ")
                .withForegroundColor(CompatUtils.getColor(R.color.color_brand))
                .append(StringUtil.getStrWithResId(R.string.str_login_tip_suffix))
                .withForegroundColor(SkinUtils.getTargetColor(R.color.color_login_tips_text))
                .build());
    }

    /**
     * Unlike updateTipText, this has no null check, so binding must already be inflated.
     */
    public final void bindClickListeners() {
        binding.clRoot.setOnClickListener(v -> {
            jumpToLogin();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvLoginBtn.setOnClickListener(v -> {
            jumpToLogin();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.imgGold.setOnClickListener(v -> {
            jumpToLogin();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.imgTipClose.setOnClickListener(v -> {
            setVisibility(GONE);
            // Runs before setLoginTipStatusNum, so the popCount in this event is read before the
            // count update two lines below.
            trackLoginTip("2");
            SpData.setLoginTipStatusTime(System.currentTimeMillis());
            SpData.setLoginTipStatusNum();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Sends the event name as is, with the given action, the module current at send time and the
     * stored tip count.
     */
    public void trackLoginTip(String action) {
        int loginTipStatusNum = SpData.getLoginTipStatusNum();
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", action);
        params.put("module", AppConst.currentModule);
        params.put("popCount", loginTipStatusNum);
        NRTrackLog.INSTANCE.reportEvent("xyhdl", params);
    }

    public final void jumpToLogin() {
        // A fast repeat returns before launching or tracking anything.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // The view's context must be a BaseActivity, since it is cast to Activity here and to
        // BaseActivity below. A destroyed activity ends the call without tracking.
        Activity activity = (Activity) getContext();
        if (CheckUtils.activityIsDestroy(activity)) {
            return;
        }
        JumpPageUtils.launchLogin((BaseActivity) getContext());
        trackLoginTip("1");
    }
}
