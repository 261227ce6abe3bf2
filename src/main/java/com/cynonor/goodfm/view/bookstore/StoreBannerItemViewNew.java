/*
 * Shows one store banner as an image with a title and a description line, and reports it to
 * analytics. inflateBinding sizes the image to the screen width less 16 dp on each side, at a
 * 343:142 ratio. bind then stores the item and channel context, loads the image with a
 * placeholder, chooses which title and description to show and logs an exposure. A click logs a
 * click event, which rebuilds logInfo, and passes the item's action and that LogInfo to
 * JumpPageUtils. With no item bound, only the Sensors tracker sees the click.
 */
package com.cynonor.goodfm.view.bookstore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewComponentBannerNewBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class StoreBannerItemViewNew extends ConstraintLayout {

    public ViewComponentBannerNewBinding binding;
    public StoreItemInfo itemInfo;
    public int position;
    public LogInfo logInfo;
    public String channelId;
    public String channelName;
    public String channelPos;
    /**
     * Holds the page kind: 1 selects module "hysc" in logClick, and any other value selects "sc".
     */
    public int pageType;

    public StoreBannerItemViewNew(@NonNull Context context) {
        super(context);
        init();
    }

    public void setupExtra(){

    }

    /**
     * Every constructor runs these three steps. The binding has to exist before setupView styles
     * tvName and before setupExtra runs.
     */
    public void init() {
        inflateBinding();
        setupView();
        setupExtra();
    }

    private void inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_component_banner_new, this, true);
        int width = DeviceUtils.getWidthReturnInt();
        // Example: on a 1080 px screen where 16 dp is 48 px, the width becomes 1080 - 96 = 984 px
        // and the height 984 * 142 / 343 = 407 px.
        width = width - DimensionPixelUtil.dip2px(getContext(),16) *2;
        LayoutParams lp = (LayoutParams) binding.storeBannerImg.getLayoutParams();
        lp.width = width;
        // The multiplication comes before the division to keep integer precision; dividing 142 /
        // 343 first would give 0 and a zero height.
        lp.height = width * 142/343;
    }

    public void setupView() {
        TextViewUtils.setPopBoldStyle(binding.tvName);
        // The click listener goes on the whole view, not only the image.
        setOnClickListener(view -> onItemClick(view));
    }

    private void logClick(String type) {
        if (itemInfo == null) {
            return;
        }
        // BOOK and READER items report the item's action as both action and actionType. Other
        // types report the linked activity id and an empty actionType.
        String action = itemInfo.getLinkedActivityId();
        String actionType = "";
        if(TextUtils.equals(itemInfo.getActionType(),"BOOK")||TextUtils.equals(itemInfo.getActionType(),"READER")){
            actionType = itemInfo.getAction();
            action = itemInfo.getAction();

            // The member flag is stored on the item before getExtStr is read as the last logged
            // argument.
            JsonObject ext = new JsonObject();
            ext.addProperty("member",String.valueOf(itemInfo.getMember()));
            itemInfo.setExt(ext);
        }

        String module = "sc";
        if(pageType == 1) module = "hysc";
        // Rebuilt on each call. After bind it describes the exposure, and on a click it is
        // replaced just before the jump.
        logInfo = new LogInfo(module,
                channelId,
                channelName,
                channelPos,
                itemInfo.getColumnId() + "",
                itemInfo.getName(),
                position + "",
                String.valueOf(position),
                null,
                null,
                null);
        // Type "1" comes from bind and type "2" from onItemClick.
        NRLog.getInstance().logItemExposure(module,
                type,
                channelId,
                channelName,
                channelPos,
                itemInfo.getColumnId() + "",
                itemInfo.getName(),
                String.valueOf(position),
                action,
                itemInfo.getName(),
                "0",
                itemInfo.getActionType(),
                "",
                TimeUtils.getFormatDate(),
                "",
                actionType,
                itemInfo.getModuleId(),
                itemInfo.getRecommendSource(),
                itemInfo.getSessionId(),
                itemInfo.getExperimentId(),
                itemInfo.getExtStr());

    }

    @SuppressLint("CheckResult")
    public void bind(StoreItemInfo itemInfo, String channelId, String channelName, String channelPos, int pageType, int position) {
        // A null item leaves the view and its stored fields unchanged and logs nothing.
        if (itemInfo == null) {
            return;
        }
        this.position = position;
        this.itemInfo = itemInfo;
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelPos = channelPos;
        this.pageType = pageType;

        // ic_default_banner_343_142 is passed as the default image, matching the ratio set in
        // inflateBinding.
        ImageLoaderUtils.with(getContext()).displayImageWithDefault(itemInfo.getImage(), binding.storeBannerImg,R.drawable.ic_default_banner_343_142);
        // The action type decides the text source. BOOK and READER show the book name and
        // introduction; every other type shows the item's own name and descTxt.
        if (TextUtils.equals(itemInfo.getActionType(), "BOOK") || TextUtils.equals(itemInfo.getActionType(), "READER")) {
            binding.tvName.setText(this.itemInfo.getBookName());
            binding.tvDesc.setText(this.itemInfo.getIntroduction());
        } else {
            binding.tvName.setText(this.itemInfo.getName());
            binding.tvDesc.setText(this.itemInfo.getDescTxt());
        }
        logClick("1");
    }

    @SensorsDataInstrumented
    private void onItemClick(View view) {
        // With no bound item, the click is only reported to Sensors.
        if (itemInfo == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        logClick("2");

        // Only READER targets change the global readerSource, and it is written before the jump.
        if(TextUtils.equals(itemInfo.getActionType(),"READER"))
            AppConst.readerSource = "storeOperatingBit";
        JumpPageUtils.storeCommonClick(getContext(), itemInfo.getActionType(), itemInfo.getBookType(), itemInfo.getAction(), itemInfo.getAction(), null, null, String.valueOf(itemInfo.getId()), logInfo);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public StoreBannerItemViewNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StoreBannerItemViewNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
