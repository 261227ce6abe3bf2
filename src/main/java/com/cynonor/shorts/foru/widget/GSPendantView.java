/*
 * Shows a tappable promotional pendant image. bind stores the item and page source, loads the
 * image as a GIF or a static picture depending on its URL ending, and logs an exposure event plus
 * a tactics hit. A click first passes a fast-double-click check and a null check, then logs a
 * click event and opens the target page from the item's action fields. trackEvent builds the log
 * entry for both cases, telling them apart by the pop value "1" or "2". Every click path reports
 * to the analytics SDK, including the early returns.
 */
package com.cynonor.shorts.foru.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JsonUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.shorts.model.GSDialogActivityModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class GSPendantView extends AppCompatImageView {

    /**
     * Null until a successful bind; clicks do nothing before then except analytics tracking.
     */
    public GSDialogActivityModel.Info info;

    /**
     * sourceTag is switched to "scgj" only when bind receives "gssc" and is left as is otherwise;
     * sourcePage stays null until bind.
     */
    public String sourceTag = "sjgj", sourcePage;
    public GSPendantView(@NonNull Context context) {
        super(context);

        bindClick();
    }

    public GSPendantView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        bindClick();
    }

    public GSPendantView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        bindClick();
    }

    private void bindClick() {
        // Every constructor calls this, so the click handler exists however the view is created.
        setOnClickListener(v -> onPendantClick(v));
    }

    @SensorsDataInstrumented
    private void onPendantClick(View v) {
        // A fast repeated tap is dropped but is still reported to the analytics SDK.
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (info == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The click is logged before the jump starts.
        trackEvent("2");
        // Casts the context to BaseActivity, so the view must be hosted in one or the click
        // throws.
        JumpPageUtils.gsShelfOperationJump((BaseActivity) getContext(), info.getAction(), info.getActionType(),
                info.getLinkedActivityId(), null, sourceTag, info.getBookType(), info.getTrack());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void trackEvent(String pop) {
        if (info == null)
            return;

        // Defaults to the linked activity id as text; for the BOOK and READER action types, both
        // rankId and rankName become the action, and otherwise rankName stays empty.
        String rankId = info.getLinkedActivityId() + "";
        String rankName = "";
        if (TextUtils.equals(info.getActionType(), "BOOK") || TextUtils.equals(info.getActionType(), "READER")) {
            rankId = info.getAction();
            rankName = info.getAction();
        }

        // "Store" is used when the page source is gssc or nsc, and "Shelf" for any other source,
        // including null.
        String chtp = "Shelf";
        if (TextUtils.equals("gssc", this.sourcePage) || TextUtils.equals("nsc", this.sourcePage)) {
            chtp = "Store";
        }
        // Filled only when both track and match exist; otherwise an empty map is serialized.
        HashMap<String, String> matchMap = new HashMap();
        if (info.getTrack() != null && info.getTrack().getMatch() != null) {
            matchMap.put("conf_id", String.valueOf(info.getTrack().getMatch().getConfId()));
            matchMap.put("group_id", String.valueOf(info.getTrack().getMatch().getGroupId()));
            matchMap.put("group_name", info.getTrack().getMatch().getGroupName());
            matchMap.put("user_set_id", String.valueOf(info.getTrack().getMatch().getUserSetId()));
            matchMap.put("user_set_name", info.getTrack().getMatch().getUserSetName());
            matchMap.put("resource_id", info.getTrack().getMatch().getResourceId());
            matchMap.put("resource_name", info.getTrack().getMatch().getResourceName());
        }
        NRLog.getInstance().logItemClick(this.sourcePage, pop, this.sourcePage, chtp, "0", "pendant", "pendant",
                "0", rankId, info.getName(), "0", info.getActionType(), TimeUtils.getFormatDate(), info.getLayerId(),rankName, JsonUtils.toString(matchMap));
    }

    public void bind(GSDialogActivityModel.Info info, String pageSource) {
        // A null item or an empty image URL returns early and keeps the previous item, source and
        // image.
        if (info == null)
            return;
        if (TextUtils.isEmpty(info.getImg()))
            return;
        this.sourcePage = pageSource;
        this.info = info;
        if (TextUtils.equals("gssc", pageSource)) {
            this.sourceTag = "scgj";
        }

        // The check is case-sensitive, so a URL ending in "GIF" goes through displayImage.
        if (info.getImg().endsWith("gif"))
            ImageLoaderUtils.with(getContext()).loadGif(info.getImg(), this);
        else
            ImageLoaderUtils.with(getContext()).displayImage(info.getImg(), this);

        // Each successful bind logs a new exposure event, even for the same item.
        trackEvent("1");
        //投放上报
        NRTrackLog.INSTANCE.logTacticsHit(info.getTrack());
    }
}
