/*
 * Shows one payment method as a tappable card. bindData stores the PayTypeVo, highlights the card
 * when its id matches the selected id, shows a "+N%" bonus tip and loads the rounded icon.
 * Highlighting also saves the id as the last pay type and sends two analytics events. Clicks go
 * through onItemClick to the ItemListener given to setListener, which receives the bound
 * PayTypeVo. Each constructor inflates the layout before installing the click handler, so binding
 * exists before any bindData call.
 */
package com.cynonor.goodfm.view.recharge;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewPaytypeBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.model.PayTypeVo;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.SpData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class PayTypeItemView extends FrameLayout {

    /**
     * Last bound payment method; it stays null until bindData gets a non-null value, and until
     * then onItemClick does not call the listener.
     */
    public PayTypeVo payType;
    public ViewPaytypeBinding binding;
    public ItemListener listener;


    public PayTypeItemView(Context context) {
        super(context);
        initView();
        initClickListener();
    }

    public PayTypeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initClickListener();
    }

    public PayTypeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initClickListener();
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public void bindData(PayTypeVo payType, int pos, String selectPayType) {
        // A null payType returns at once, leaving the view and any earlier binding as they were.
        if(payType ==null) return;
        this.payType=payType;
        // TextUtils.equals is null-safe, so a null selectPayType renders every item unselected.
        if (TextUtils.equals(selectPayType, payType.getId())) {
            binding.selectBg.setBackgroundResource(R.drawable.shape_recharge_item_bg);
            // Saving and both reports run on every bind of the selected item, so rebinding the
            // same list sends them again.
            SpData.setLastPayType(payType.getId());
            reportPayWay(selectPayType);

            trackPayTypeSelected(payType);
            binding.shadowLayout.setAlpha(1);


        } else {
            // Channels "3" and "4" set the unselected background through SkinUtils; every other
            // channel uses the fixed "_w" drawable.
            if(TextUtils.equals("3", AppConst.channel) || TextUtils.equals("4", AppConst.channel)) {
                SkinUtils.Companion.setBackgroundResource2(binding.selectBg, R.drawable.shape_recharge_item_bg_def);
            } else {
                binding.selectBg.setBackgroundResource(R.drawable.shape_recharge_item_bg_def_w);
            }
            // Unselected cards are drawn at 72% opacity, against full opacity for the selected
            // one.
            binding.shadowLayout.setAlpha((float) 0.72);
        }

        if(payType.getAddition() > 0) {
            // An addition of 15 renders as "+15%"; zero or a negative value hides the tip.
            binding.tvTip.setText(String.format("+%d%%", payType.getAddition()));
            binding.tvTip.setVisibility(VISIBLE);
        } else {
            binding.tvTip.setVisibility(GONE);
        }

        // The icon corner radius comes from the dp_8 dimension converted to pixels, and the
        // default banner drawable is passed as the fallback image.
        int radius = getResources().getDimensionPixelOffset(
                R.dimen.dp_8);
        ImageLoaderUtils.with(getContext()).loadRounded(payType.getImg(), binding.imgIcon, radius, R.drawable.ic_default_banner_96_60);

    }

    public final void initClickListener() {
        setOnClickListener(view -> onItemClick(view));

    }

    public final void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_paytype, this, true);
    }

    @SensorsDataInstrumented
    public final void onItemClick(View view) {
        // Taps before the first bindData, or with no listener set, skip the callback but are still
        // click-tracked below.
        if (null != listener && null != payType) {
            listener.onItemClick(view, payType);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    public final void trackPayTypeSelected(PayTypeVo payType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("payType", payType.getId());
        map.put("payTypeName", payType.getName());
        NRLog.getInstance().logModuleEvent("cz","czfs","",map);
    }

    public final void reportPayWay(String selectPayType) {
        String payWay;
        // Maps the selected id to a payment name: "4", "7", "8" and "1" have their own names, and
        // any other id, including null, is reported as "Google Pay".
        if (TextUtils.equals(selectPayType, "4")) {
            payWay ="Ebanx";
        } else if (TextUtils.equals(selectPayType, "7")) {
            payWay ="Aptoide";
        } else if (TextUtils.equals(selectPayType, "8")) {
            payWay ="Strip";
        }else  if (TextUtils.equals(selectPayType, "1")) {
            payWay ="Paypal";
        }else {
            payWay ="Google Pay";
        }
        SensorLog.getInstance().changePayWay(payWay);
    }

    public interface ItemListener {
        void onItemClick(View view, PayTypeVo payType);
    }
}
