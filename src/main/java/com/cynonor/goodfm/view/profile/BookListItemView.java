/*
 * Shows one row of the reading-history book list by inflating a layout that holds a section title
 * and a HistoryListView, then passing the row data on to that inner view. bindData keeps the book
 * id, name and position in public fields and forwards the rest. It then shows or hides the title
 * for the first row of a group. Last, it calls trackEvent, so an item event goes through NRLog
 * every time the row is bound. getListView gives callers the inner view so they can attach its
 * listeners.
 */
package com.cynonor.goodfm.view.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewListItemBookBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.PromotionInfo;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;

public class BookListItemView extends LinearLayout {

    /**
     * Set by the last bindData call and read by trackEvent; null until the row is first bound.
     */
    public String bookId;
    public String bookName;
    public int index;

    public ViewListItemBookBinding binding;

    /**
     * Sends the row's book id, name and position as an item event; pos is the only argument that
     * varies, and bindData always passes "1".
     */
    public final void trackEvent(String pos) {
        NRLog.getInstance().logItemClick("ysj", pos, "ysj", "CloudShelf", "0", bookId,
                bookName, String.valueOf(index),
                bookId, bookName, String.valueOf(index), "BOOK",
                TimeUtils.getFormatDate(),
                "", bookId, "");
    }

    public BookListItemView(Context context) {
        this(context, null);
    }

    public BookListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public final void initView(AttributeSet attrs) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The inflated layout is attached to this view, so its children stack inside this
        // LinearLayout, which is why the orientation is set to vertical next.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_list_item_book, this, true);
        setOrientation(VERTICAL);
    }

    public void bindData(String bookId, String bookName, String desc, String coverUrl, int progress, String coverTag, boolean checked,
                         int showTersely, int position,
                         boolean checkable, int firstStatus, boolean firstVisible, long time,
                         PromotionInfo promotionInfo, int memberFlag) {
        this.index = position;
        this.bookId = bookId;
        this.bookName = bookName;
        // The book id is not passed on; only this wrapper keeps it.
        binding.bookList.bindData(bookName, desc, coverUrl, progress, coverTag, checked,
                showTersely, position,
                checkable, time, promotionInfo, memberFlag);
        // For the header, firstStatus 1 picks str_today and any other value picks str_earlier;
        // when firstVisible is false the header is GONE, so it takes no space in the row.
        if (firstVisible) {
            binding.tvTitle.setVisibility(View.VISIBLE);
            if (firstStatus == 1) {
                TextViewUtils.setTextWithPopSemiBold(binding.tvTitle, StringUtil.getStrWithResId(R.string.str_today));
            } else {
                TextViewUtils.setTextWithPopSemiBold(binding.tvTitle, StringUtil.getStrWithResId(R.string.str_earlier));
            }
        } else {
            binding.tvTitle.setVisibility(View.GONE);
        }

        trackEvent("1");
    }


    public HistoryListView getListView() {
        return binding.bookList;
    }

    public interface CheckedListener {
    }
}
