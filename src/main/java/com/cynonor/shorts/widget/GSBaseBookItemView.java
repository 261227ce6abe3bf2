/*
 * Base card for one book in a store list. It holds the list, the bound item, its index, and the
 * page and block fields used for tracking. The constructor runs the initView, initState and
 * initData hooks through init, and subclasses override them along with setData to bind their own
 * views. A click opens the book through JumpPageUtils and logs action "2". Subclasses log action
 * "1" on bind through reportEvent. Both paths do nothing unless storeItems is non-empty and index
 * is inside it.
 */
package com.cynonor.shorts.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.shorts.model.GSStoreItemInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class GSBaseBookItemView extends ConstraintLayout {

    public Context context;
    /**
     * Position of this item within storeItems. Click and report both check it against the list
     * size.
     */
    public int index;
    public String refPage = "";

    public int position;
    public GSStoreItemInfo bookInfo;
    /**
     * Stays 0 when the one-argument constructor is used. Subclasses treat a value above 0 as a
     * fixed width.
     */
    public int fixedWidth;

    public List<GSStoreItemInfo> storeItems;

    public String pageId;
    public String pageSource;
    public String moduleName;
    public String blockId;
    public String blockName;
    public String blockType;
    public String blockTitle;
    public int pageType;

    /**
     * Built by each reportEvent call and forwarded on click. It is null until the first report.
     */
    public LogInfo logInfo;

    public String extraInfo = "";

    public int viewMode = 1;

    public GSBaseBookItemView(@NonNull Context context) {
        super(context);
        this.context = context;
        // The hooks run inside the superclass constructor, before subclass field initializers. A
        // subclass field with an initializer overwrites whatever a hook assigned to it.
        init();
    }


    public GSBaseBookItemView(@NonNull Context context, int width) {
        super(context);
        this.context = context;
        // Assigned before init so that subclass initView code can already read the width.
        this.fixedWidth = width;
        init();
    }


    public void init() {
        initView();
        initState();
        initData();
        initClickListener();
    }

    public void initView() {
    }

    public void initState() {

    }

    public void initData() {

    }

    private void initClickListener() {
        // A method reference to the private handler, registered once during construction.
        setOnClickListener(this::onItemClick);
    }

    @SensorsDataInstrumented
    private void onItemClick(View view) {
        if (ListUtils.isEmpty(storeItems)) {
            // Early exits still pass the click to the analytics helper, so every tap is tracked
            // even when nothing opens.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (index >= storeItems.size()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // The target comes from bookInfo, not storeItems.get(index), so bookInfo must be non-null
        // here. logInfo is the one built by the last reportEvent call.
        JumpPageUtils.storeCommonClick(getContext(), "BOOK",
                bookInfo.getBookType(), null, bookInfo.getBookId(), null, null, String.valueOf(bookInfo.getId()), logInfo);

        // "2" marks a click. Subclasses send "1" as an exposure when they bind data.
        reportEvent("2");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public void setPageInfo(String pageId, String pageSource, int pageType, String moduleName) {
        this.pageType = pageType;
        this.pageId = pageId;
        this.pageSource = pageSource;
        this.moduleName = moduleName;
    }

    /**
     * Only the list, the item, the index and the ids and names are stored. moduleId becomes
     * blockType and moduleName becomes blockTitle, while the moduleName field is set only by
     * setPageInfo. The layout flags are accepted but not kept here.
     */
    public void setData(List<GSStoreItemInfo> storeItems, GSStoreItemInfo bookInfo, String targetId, String targetName, String moduleId, int index,
                                              boolean imgDown,
                                              String moduleName,
                                              boolean singleColumn,
                                              int singleColumnType,
                                              boolean onlyText,
                                              String extraInfo) {
        this.extraInfo = extraInfo;
        this.bookInfo = bookInfo;
        this.storeItems = storeItems;
        this.index = index;
        this.blockId = targetId;
        this.blockName = targetName;
        this.blockType = moduleId;
        this.blockTitle = moduleName;
    }

    /**
     * 上报数据
     */
    public void reportEvent(String actionCode) {
        if (ListUtils.isEmpty(storeItems)) {
            return;
        }

        if (index >= storeItems.size()) {
            return;
        }
        String actionType = bookInfo.getActionType();
        // Rebuilt on every report with the current block and page fields. The index is stored as a
        // string.
        logInfo = new LogInfo(refPage, blockId, blockName, blockType, pageId, pageSource, "" + index, null, null, null, null);
        // Sends the exposure stamped with the current formatted date. The book id is passed twice,
        // once as the item and once in the later position.
        NRLog.getInstance().logItemExposure(refPage, actionCode, blockId, blockName, blockType, pageId, pageSource, String.valueOf(pageType),
                bookInfo.getBookId(), bookInfo.getBookName(), String.valueOf(index), actionType, blockTitle,
                TimeUtils.getFormatDate(), moduleName, bookInfo.getBookId(), bookInfo.getModuleId(), bookInfo.getRecommendSource(), bookInfo.getSessionId(),
                bookInfo.getExperimentId(), bookInfo.getExt());
    }

    public void setPosition(int position) {
        this.position = position;
    }


}
