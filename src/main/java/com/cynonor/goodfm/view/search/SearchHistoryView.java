/*
 * Builds the search-history block: a titled flow of chips, one per non-empty stored search key,
 * each with its own delete icon, plus a delete-all control. bindHistory clears and rebuilds the
 * flow on every call. It routes taps on a chip, on its delete icon and on delete-all to one
 * TrendingListener, and each of those taps is recorded through trackHistory before the listener is
 * called. The listener always receives the full stored key, even when the chip shows a shortened
 * one.
 */
package com.cynonor.goodfm.view.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.LayoutSearchHistoryBinding;
import com.cynonor.goodfm.db.entity.Search;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SearchHistoryView extends LinearLayout {
    public LayoutSearchHistoryBinding binding;


    public SearchHistoryView(Context context) {
        super(context);
        initView();
    }


    public SearchHistoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchHistoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Attaches the inflated layout to this view, and only then sets a vertical orientation and
        // the semibold history title.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.layout_search_history,this,true);
        setOrientation(VERTICAL);

        TextViewUtils.setTextWithPopSemiBold(binding.historyTitle, getContext().getString(R.string.str_history));
    }

    public final void trackHistory(String action,String eventValue){
        NRTrackLog.INSTANCE.logSskeyClick(action,eventValue,"history");
    }
    /**
     * 历史刷新
     */
    public void bindHistory(List<Search> inputSearchList, TrendingListener listener) {
        // Clearing first makes a repeated call replace the chips instead of appending to them;
        // inputSearchList must be non-null because size() is read on it.
        binding.historyFlow.clearViews();
        for (int i = 0; i < inputSearchList.size(); i++) {
            String str = inputSearchList.get(i).getSearchKey();
            // Entries whose key is null or empty get no chip, so a list of 5 with one blank key
            // shows 4 chips.
            if (!TextUtils.isEmpty(str)) {
                // Inflated with no parent, so layout attributes on the item's root are not
                // applied; the flow receives the item through addView below.
                LinearLayout fileLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_search_item_history, null);
                TextView content = fileLayout.findViewById(R.id.textview_content);
                ImageView deleteIcon = fileLayout.findViewById(R.id.img_delete);
                // Shorten long keys for display
                if (str.length() > 40) {
                    // Keys longer than 40 characters are cut. A 50-character key shows its first
                    // 40 plus "...", 43 characters in all. finalStr keeps the stored key, so the
                    // click and delete callbacks receive it, not the cut text.
                    str = str.substring(0, 40) + "...";
                }
                content.setText(str);
                binding.historyFlow.addView(fileLayout);

                String finalStr = inputSearchList.get(i).getSearchKey();
                content.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // With a null listener the tap still reaches the analytics helper, but it
                        // is neither tracked nor forwarded; the delete icon and delete-all work
                        // the same way.
                        if (null != listener) {
                            trackHistory("1",finalStr);
                            listener.onItemClick(finalStr);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                deleteIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (null != listener) {
                            trackHistory("2",finalStr);
                            // Only the listener is told; the chip stays on screen until the caller
                            // runs bindHistory again with the updated list.
                            listener.onItemDelete(finalStr);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }

        // Set on every call, so only the latest listener receives delete-all; it is set even when
        // the list produced no chips, and its tracking value is an empty string.
        binding.imgDeleteAll.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (null != listener) {
                    trackHistory("3","");
                    listener.deleteAll();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Every key passed to these callbacks is the stored key, never the shortened display text.
     */
    public interface TrendingListener {
        void onItemClick(String content);

        void onItemDelete(String content);

        void deleteAll();
    }

}
