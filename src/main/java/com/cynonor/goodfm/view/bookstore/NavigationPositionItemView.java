/*
 * A full-width navigation entry that shows an image, with a skin-dependent placeholder, and a
 * name. The five-argument constructor is the only one that inflates the layout and sets the click
 * listener. The two AttributeSet constructors do neither, so binding stays null and bindData would
 * fail on such an instance. bindData stores the item and its source context and reports an
 * exposure; a click reports again and jumps using the item's action and the logInfo that report
 * rebuilt.
 */
package com.cynonor.goodfm.view.bookstore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.NewViewItemNavigationPositionBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NavigationPositionItemView extends RelativeLayout {
    public NewViewItemNavigationPositionBinding binding;

    public String sourceName;
    public String sourceId;
    public String sourceExtra;

    public int itemPosition;
    public String itemId;

    public StoreItemInfo itemInfo;
    public int storeType;
    public LogInfo logInfo;

    public int pageIndex;
    public String pageId;
    public String pageName;
    public String extra;

    /**
     * The lambda forwards to onItemClick, which carries the analytics instrumentation annotation.
     */
    public final void setupClickListener() {
        setOnClickListener((v) -> {
            onItemClick(v);
        });
    }

    public final void initView() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.new_view_item_navigation_position, this, true);

    }

    /**
     * The page fields are set before initView, although nothing during inflation reads them.
     */
    public NavigationPositionItemView(Context context, int pageIndex,String pageId, String pageName,String extra) {
        super(context);
        this.pageIndex = pageIndex;
        this.pageId = pageId;
        this.pageName = pageName;
        this.extra=extra;
        initView();
        setupClickListener();
    }

    public NavigationPositionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationPositionItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * item must be non-null: getId() is called on it without a check.
     */
    public void bindData(StoreItemInfo item, String sourceId, String sourceName,
                         String sourceExtra, int itemPosition, int storeType) {

        this.itemInfo = item;
        this.storeType = storeType;
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.sourceExtra = sourceExtra;
        // The id as a string. It serves as the item id in the jump and as the label in the
        // exposure log.
        this.itemId = item.getId() + "";
        this.itemPosition = itemPosition;

        ImageLoaderUtils.with(getContext()).displayImageWithPlaceholder(item.getImage(), binding.imgCover, SkinUtils.Companion.getTargetRes2(R.drawable.ic_default_navigation));
        TextViewUtils.setText(binding.tvName, item.getName());

        reportEvent("1");
    }

    @SensorsDataInstrumented
    public final void onItemClick(View v){
        if (itemInfo == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Runs before the jump, so logInfo reflects this click.
        reportEvent("2");
        JumpPageUtils.storeCommonClick(getContext(), itemInfo.getActionType(),
                itemInfo.getBookType(), itemInfo.getAction(), itemInfo.getAction(),
                sourceId, pageId, itemId,logInfo);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void reportEvent(String type) {
        if (itemInfo == null) {
            return;
        }
        // storeType 1 gives "hysc" and every other value gives "sc". Unlike the other cards, no
        // page-source override applies here.
        String logType = storeType == 1 ? "hysc" : "sc";

        // pageName fills two slots. The "" + concatenation turns a null pageName into the text
        // "null" in the second one.
        logInfo = new LogInfo(logType, sourceId, sourceName, sourceExtra,
                pageId, pageName, "" + pageName, null, null,
                null, null);

        // pageIndex goes in the position slot and itemPosition in the rank slot. The book id slot
        // is sent as an empty string.
        NRLog.getInstance()
                .logItemExposure(logType, type,
                        sourceId,
                        sourceName,
                        sourceExtra,
                        pageId,
                        pageName,
                        pageIndex+"",
                        itemInfo.getId()+"",
                        itemInfo.getName(),
                        String.valueOf(itemPosition),
                        itemInfo.getActionType(),
                        itemId,
                        TimeUtils.getFormatDate(),
                        extra,"",itemInfo.getModuleId(),itemInfo.getRecommendSource(),itemInfo.getSessionId(),itemInfo.getExperimentId(),itemInfo.getExtStr());
    }
}
