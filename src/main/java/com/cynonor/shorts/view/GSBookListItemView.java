/*
 * Vertical list row for watch history: an optional "today" or "earlier" header above a
 * GSHistoryShelfListView that draws the record. bindRecord stores position, id and name, passes
 * the record to the inner list and logs an event. logEvent reads those stored fields, so it always
 * reports the last bound record. getListView exposes the inner list.
 */
package com.cynonor.shorts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewListItemBookGsBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.shorts.model.GSReadRecordsModel;

public class GSBookListItemView extends LinearLayout  {

    public ViewListItemBookGsBinding binding;
    public int position;
    public String bookId, bookName;

    public interface CheckedListener {

    }

    public GSBookListItemView(Context context) {
        this(context, null);
    }

    public GSBookListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so every instance inflates its layout.
     */
    public GSBookListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }


    /**
     * Uses the id, name and position left by the last bindRecord; before any bind they are null,
     * null and 0.
     */
    public final void logEvent(String isShow) {
        NRLog.getInstance().logItemClick("lljl", isShow, "ysj", "CloudShelf", "0", bookId, bookName,
                String.valueOf(position), bookId, bookName,
                String.valueOf(position), "BOOK", TimeUtils.getFormatDate(), "", bookId, "");
    }

    public final void initView(AttributeSet attrs) {
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_list_item_book_gs, this, true);
        setOrientation(VERTICAL);
    }

    public void bindRecord(GSReadRecordsModel.RecordsBean record,
                           int position,
                           boolean isEdit,
                           boolean showTitle) {
        // A null record keeps the previous bind state and logs nothing.
        if (record == null) {
            return;
        }
        this.position = position;
        bookId = record.bookId;
        bookName = record.bookName;
        binding.bookList.bindRecord(record, position, isEdit);

        if (showTitle) {
            binding.tvTitle.setVisibility(VISIBLE);
            // Type 1 records get the "today" header; every other type gets "earlier".
            if (record.type == 1) {
                TextViewUtils.setTextWithPopSemiBold(binding.tvTitle,
                        StringUtil.getStrWithResId(getContext(), R.string.str_today));
            } else {
                TextViewUtils.setTextWithPopSemiBold(binding.tvTitle,
                        StringUtil.getStrWithResId(getContext(), R.string.str_earlier));
            }
        } else {
            // GONE rather than INVISIBLE, so rows without a header reserve no space for it.
            binding.tvTitle.setVisibility(GONE);
        }
        logEvent("1");
    }

    public GSHistoryShelfListView getListView() {
        return binding.bookList;
    }
}
