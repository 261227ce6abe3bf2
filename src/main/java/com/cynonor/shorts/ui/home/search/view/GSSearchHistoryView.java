/*
 * Shows the user's past search keys as chips in a flow layout and reports chip taps, chip
 * deletions and the clear action. setSearchHistory builds one GSTrendingHistoryItemView per entry,
 * caps the list at 20 entries and joins the non-empty keys into the keywords field. Taps and
 * deletions go to the SearchHistoryViewListener set by setSearchHistoryViewListener. Clearing
 * wipes the stored history through DBUtils and hides the whole view. Tracking events go through
 * trackHistory, with type "1" for a tap and "2" for a clear.
 */
package com.cynonor.shorts.ui.home.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewSearchHistoryLayoutGsBinding;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Search;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class GSSearchHistoryView extends ConstraintLayout {
    /**
     * Null until initBinding inflates the layout, so every method that touches the chips relies on
     * init having run in the constructor.
     */
    public ViewSearchHistoryLayoutGsBinding binding;
    public SearchHistoryViewListener listener;
    /**
     * Underscore-joined keys of the history last passed to setSearchHistory; the clear event sends
     * it so the log names what was wiped.
     */
    public String keywords = "";

    public GSSearchHistoryView(@NonNull Context context) {
        super(context);
        init();
    }

    private void bindListeners() {
        binding.clearHistory.setOnClickListener(view -> onClearClick(view));
    }

    @SensorsDataInstrumented
    private void onClearClick(View v) {
        // The listener is not called here; only the database is cleared and the view hidden.
        DBUtils.getSearchInstance().gsClearHistory();
        binding.mFlowLayout.ensureCurrentLine();
        setVisibility(GONE);
        // Logged after hiding, but still with the keys of the history that was on screen, because
        // keywords is not reset here.
        trackHistory("2", keywords);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initBinding() {
        setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_search_history_layout_gs, this, true);

        TextViewUtils.setPopSemiBoldStyle(binding.historyTitle);
    }

    public void setSearchHistory(List<Search> list) {
        // Resets the joined string used for tracking. Chips added by an earlier call are removed
        // before the new ones are added.
        keywords = "";
        if (!ListUtils.isEmpty(list)) {
            clearItems();
            DeviceUtils.getWidthReturnInt();
            // The cap counts list slots, not chips: null entries are skipped yet still use one of
            // the 20 slots, so two nulls among the first 20 entries give 18 chips.
            for (int i = 0; i < list.size() && i < 20; i++) {
                Search search = list.get(i);
                if (search == null) continue;
                // A local that shadows the keywords field; each lambda below captures this
                // per-item key, not the joined string.
                String keywords = search.getSearchKey();
                if (!TextUtils.isEmpty(keywords)) {
                    // Keys are joined with "_", so "a", "b", "c" give "a_b_c". The first non-empty
                    // key starts the string fresh, so an empty first key still gives "b_c".
                    if (TextUtils.isEmpty(this.keywords)) {
                        this.keywords = keywords;
                    } else {
                        this.keywords += "_" + keywords;
                    }
                }
                // A chip is added even when the key is empty; only the joining above skips empty
                // keys.
                GSTrendingHistoryItemView historyItemView = new GSTrendingHistoryItemView(getContext());
                historyItemView.setHistoryData(keywords);
                binding.mFlowLayout.addView(historyItemView);
                historyItemView.setSearchHistoryViewDeleteListener(item -> onHistoryDeleted(item));
                historyItemView.setOnClickListener(v -> onHistoryItemClick(keywords, v));
            }
        }

    }

    public void clearItems() {
        binding.mFlowLayout.removeAllViews();
        binding.mFlowLayout.ensureCurrentLine();
    }

    /**
     * initBinding must run before bindListeners, since the listeners are set on views of the
     * inflated binding.
     */
    public void init() {
        initBinding();
        bindListeners();
    }


    public final void onHistoryDeleted(String item) {
        if (listener != null) {
            listener.onHistoryDelete(item);
        }
    }

    @SensorsDataInstrumented
    public final void onHistoryItemClick(String keywords, View v) {
        if (listener != null) {
            listener.onHistoryClick(keywords);
            trackHistory("1", keywords);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void trackHistory(String type, String keywords) {
        NRTrackLog.INSTANCE.logGsKeyEvent(type, keywords, "history", "");
    }

    /**
     * Implemented by the screen that owns this view: onHistoryDelete gets the key a chip reports
     * as deleted, and onHistoryClick gets the key of the tapped chip.
     */
    public interface SearchHistoryViewListener {
        void onHistoryDelete(String item);

        void onHistoryClick(String keywords);
    }

    public void setSearchHistoryViewListener(SearchHistoryViewListener listener) {
        this.listener = listener;
    }

    public GSSearchHistoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GSSearchHistoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
