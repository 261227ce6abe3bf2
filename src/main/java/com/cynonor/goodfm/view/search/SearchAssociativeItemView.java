/*
 * Renders one search-suggestion row: a suggested book name with the typed keyword highlighted. It
 * logs an exposure when bound and, on a tap, passes the book name to a listener and records the
 * tap. bind must run, and setClick must supply the listener, before a tap does anything, because
 * the click handler that every constructor installs returns early while either is missing. bind
 * stores the suggestion, keyword and position that both log calls read, so the exposure record and
 * the click record for one row carry the same identifiers.
 */
package com.cynonor.goodfm.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ItemSearchAssociativeBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.model.AssociativeInfo;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class SearchAssociativeItemView extends LinearLayout {

    /**
     * Inflated in initBinding with this view as the attach parent, so the layout's root becomes a
     * child of this row.
     */
    public ItemSearchAssociativeBinding binding;

    public AssociativeInfo info;
    public String keyword;
    public int position;
    public ItemClickListener clickListener;

    public SearchAssociativeItemView(@NonNull Context context) {
        super(context);
        initBinding();
        setupClickListener();
    }

    public SearchAssociativeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initBinding();
        setupClickListener();
    }

    public SearchAssociativeItemView(@NonNull Context context, @Nullable AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
        setupClickListener();
    }

    public final void initBinding() {
        // Params are set before any parent adds the row, so a parent that adds it without params
        // of its own lays it out full width and content height.
        setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_VERTICAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.item_search_associative, this, true);
    }

    public final void setupClickListener() {
        setOnClickListener(view -> {
            // With no bound suggestion or no listener, the tap is only reported to the analytics
            // helper; nothing is forwarded, logged or posted.
            if (info == null || clickListener == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The listener gets the name first, then the click is logged with action "2", tracked
            // as an association tap, and a bus event is posted.
            clickListener.onItemClick(info.getBookName());
            logAction("2");
            trackAssociation("1", info.getBookName());

            RxBus.getDefault().post(new BusEvent(10010));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void bind(AssociativeInfo bookInfo,String keyword,int inputKeyPosition) {
        this.info = bookInfo;
        this.position = inputKeyPosition;
        this.keyword = keyword;
        // info was just assigned from bookInfo, so a null bookInfo fails here rather than in the
        // log call.
        TextViewUtils.setTextWhitHighlight(binding.title, info.getBookName(), keyword);

        JsonObject jsonObject = new JsonObject();
        // The member value is turned into a string property and stored as the suggestion's ext
        // before the exposure log below, whose last argument is info.getExtStr().
        jsonObject.addProperty("member", String.valueOf(info.getMember()));

        bookInfo.setExt(jsonObject);

        logAction("1");
    }

    public final void logAction(String action) {
        // Lets logAction be called before bind without failing; it then logs nothing.
        if (info == null) {
            return;
        }

        // The book id, name and position are each passed twice, and the keyword and the current
        // formatted date travel with every record.
        NRLog.getInstance().logItemExposure("ssym",
                action, "sslx",
                "SearchAssociate", "0",
                info.getBookId(), info.getBookName(), String.valueOf(position),
                info.getBookId(), info.getBookName(), String.valueOf(position),
                "BOOK", keyword, TimeUtils.getFormatDate(), "", info.getBookId(),
                "", "", "", "", info.getExtStr());
    }

    public void setClick(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void trackAssociation(String action,String eventValue){
        NRTrackLog.INSTANCE.logSskeyClick(action,eventValue,"association");
    }

    public interface ItemClickListener {
        void onItemClick(String name);
    }
}
