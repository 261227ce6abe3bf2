/*
 * Shows one store banner image. bindData stores the item with its page context, loads the image
 * and records an exposure through trackClick("1"). A tap goes through onItemClick, which records a
 * click with "2", sets AppConst.readerSource for READER items and passes the item's action to
 * JumpPageUtils.storeCommonClick. trackClick also rebuilds the logInfo field, so the jump receives
 * the LogInfo built by the trackClick call made just before it.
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
import com.cynonor.goodfm.databinding.ViewBookCoverBannerItemLayoutBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BookCoverBannerItemView extends ConstraintLayout {

    public ViewBookCoverBannerItemLayoutBinding binding;
    public StoreItemInfo itemInfo;
    public int position;
    public int mode;

    public String fromPage;
    public String pageName;
    public String extraInfo;

    public LogInfo logInfo;

    public BookCoverBannerItemView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public BookCoverBannerItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void trackClick(String pushType) {
        if(itemInfo ==null){
            return;
        }

        // contentId defaults to the linked activity id. For BOOK or READER items, contentId and
        // playerId both take itemInfo.getAction(); for other action types playerId stays "".
        String contentId = itemInfo.getLinkedActivityId();
        String playerId = "";

        if (TextUtils.equals(itemInfo.getActionType(), "BOOK") || TextUtils.equals(itemInfo.getActionType(), "READER")) {
             playerId = itemInfo.getAction();
             contentId = itemInfo.getAction();
             // For BOOK and READER items, the item's ext is replaced by an object holding only
             // member.
             JsonObject jsonObject = new JsonObject();
             jsonObject.addProperty("member", String.valueOf(itemInfo.getMember()));
             itemInfo.setExt(jsonObject);
        }
        // source nr-埋点参数定义
        String sourceN = "sc";
        if (TextUtils.equals("bfq", fromPage)) {
            sourceN = "bfq";
        }

        // Rebuilt on every call, so it reflects the position and page context of the most recent
        // bind.
        logInfo = new LogInfo(
                sourceN,
                fromPage,
                pageName,
                extraInfo,
                "" + itemInfo.getColumnId(),
                itemInfo.getName(),
                "" + position,
                String.valueOf(position),
                null,
                null,
                null
        );

        NRLog.getInstance().logItemExposure(sourceN, pushType, fromPage, pageName,
                extraInfo,
                "" + itemInfo.getColumnId(),
                itemInfo.getName(), String.valueOf(position),
                contentId, itemInfo.getName(), "0", itemInfo.getActionType(), "", TimeUtils.getFormatDate(), "",
                playerId,
                itemInfo.getModuleId(),
                itemInfo.getRecommendSource(),
                itemInfo.getSessionId(),
                itemInfo.getExperimentId(),
                itemInfo.getExtStr());
    }

    private void initBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding =
                DataBindingUtil.inflate(inflater, R.layout.view_book_cover_banner_item_layout, this, true);
    }

    /**
     * 绑定数据
     */
    @SuppressLint("CheckResult")
    public void bindData(StoreItemInfo itemInfo, String fromPage, String pageName, String extraInfo, int mode, int position) {
        // A null item returns early, leaving the previous fields and image in place and logging no
        // exposure.
        if (itemInfo == null) return;
        this.position = position;
        this.itemInfo = itemInfo;
        this.fromPage = fromPage;
        this.pageName = pageName;
        this.extraInfo = extraInfo;
        this.mode = mode;
        ImageLoaderUtils.with(getContext()).loadImage(itemInfo.getImage(), binding.storeBannerImg);
        trackClick("1");
    }

    public void initViews() {
        initBinding();
        setClickListener();
        // Runs after the binding and the click listener exist; the body is empty here, and
        // subclasses may override it.
        onViewReady();
    }

    /**
     * 视图准备完成后调用，可以在此处设置视图状态，或者获取视图相关属性
     */
    public void onViewReady() {
    }

    /**
     * 添加点击事件
     */
    public void setClickListener() {
        setOnClickListener(v -> {
            onItemClick(v);
        });
    }

    @SensorsDataInstrumented
    public final void onItemClick(View view) {
        // Before bindData, itemInfo is null, so the tap is only reported to analytics.
        if (itemInfo == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Runs before the jump, so logInfo is built from the current item when it is passed on.
        trackClick("2");
        // Only READER items change readerSource: "playerStore" when fromPage is "bfq", otherwise
        // "storeOperatingBit".
        if(TextUtils.equals(itemInfo.getActionType(), "READER")){
            if (TextUtils.equals("bfq", fromPage)) {
                AppConst.readerSource = "playerStore";
            } else {
                AppConst.readerSource = "storeOperatingBit";
            }
        }
        // The item's action fills two arguments, and the item id is passed as a string.
        JumpPageUtils.storeCommonClick(getContext(), itemInfo.getActionType(),itemInfo.getBookType(), itemInfo.getAction(),
                itemInfo.getAction(), null, null,
                String.valueOf(itemInfo.getId()), logInfo);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
