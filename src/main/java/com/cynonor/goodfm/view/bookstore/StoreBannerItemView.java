/*
 * Shows one store banner as a full-width image and reports it to analytics. bind stores the item
 * and its channel context, loads the image and logs an exposure. A click logs a click event and
 * hands the item's action to JumpPageUtils. logClick rebuilds logInfo on every call, so the
 * LogInfo passed on a click is the one its own log call made just before the jump. Until bind has
 * received a non-null item, clicks only reach the Sensors tracker.
 */
package com.cynonor.goodfm.view.bookstore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewComponentBannerBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class StoreBannerItemView extends FrameLayout {

    public ViewComponentBannerBinding binding;
    /**
     * Only bind sets these fields. logClick and onItemClick read them to fill the event fields and
     * the jump, and both return early while itemInfo is null.
     */
    public StoreItemInfo itemInfo;
    public int position;
    public LogInfo logInfo;
    public String channelId;
    public String channelName;
    public String channelPos;
    /**
     * A value of 1 makes logClick use module "hysc"; any other value uses "sc".
     */
    public int pageType;

    public StoreBannerItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public void setupExtra(){

    }

    /**
     * Every constructor runs these steps in this order. Inflation comes first so that setupExtra,
     * the last step, can use binding.
     */
    public void init() {
        inflateBinding();
        bindClick();
        setupExtra();
    }

    public final void inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_component_banner, this, true);

        // The banner image height is set to the device width in pixels, e.g. 1080 px on a 1080 px
        // wide screen; the width is left to the layout.
        int width = DeviceUtils.getWidthReturnInt();
        binding.storeBannerImg.getLayoutParams().height = width;
    }

    public void bindClick() {
        setOnClickListener(view -> onItemClick(view));
    }

    public final void logClick(String type) {
        if (itemInfo == null) {
            return;
        }
        // By default the event's action is the linked activity id and actionType is empty. BOOK
        // and READER items use the item's action for both instead.
        String action = itemInfo.getLinkedActivityId();
        String actionType = "";
        if(TextUtils.equals(itemInfo.getActionType(),"BOOK")||TextUtils.equals(itemInfo.getActionType(),"READER")){
            actionType = itemInfo.getAction();
            action = itemInfo.getAction();

            // For BOOK and READER items, a member flag is stored as the item's ext before
            // getExtStr is read as the last argument below.
            JsonObject ext = new JsonObject();
            ext.addProperty("member",String.valueOf(itemInfo.getMember()));
            itemInfo.setExt(ext);
        }

        String module = "sc";
        if(pageType == 1) module = "hysc";
        // The position is written twice, as the column position and as the next field, each as a
        // decimal string.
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
        // The type argument tells the calls apart: bind passes "1" and onItemClick passes "2".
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
        // A null item is ignored. Earlier fields, the image and logInfo stay as they were, and
        // nothing is logged.
        if (itemInfo == null) {
            return;
        }
        this.position = position;
        this.itemInfo = itemInfo;
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelPos = channelPos;
        this.pageType = pageType;

        ImageLoaderUtils.with(getContext()).displayImage(itemInfo.getImage(), binding.storeBannerImg);
        logClick("1");
    }

    @SensorsDataInstrumented
    public final void onItemClick(View view) {
        // With no item there is nothing to log or open, but the click is still reported to Sensors
        // before returning.
        if (itemInfo == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        logClick("2");
      
        // Only READER targets change the global AppConst.readerSource, and it is written before
        // the jump; other action types leave it unchanged.
        if(TextUtils.equals(itemInfo.getActionType(),"READER"))
            AppConst.readerSource = "storeOperatingBit";
        // getAction is passed in two argument positions, and logInfo is the object logClick
        // rebuilt just above.
        JumpPageUtils.storeCommonClick(getContext(), itemInfo.getActionType(), itemInfo.getBookType(), itemInfo.getAction(), itemInfo.getAction(), null, null, String.valueOf(itemInfo.getId()), logInfo);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public StoreBannerItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StoreBannerItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
