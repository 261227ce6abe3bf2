/*
 * Renders one row of the wait-unlock list: a book cover, title, chapter name and either the time
 * the chapter unlocks or an unlock button. bind stores the WaitBookInfo, position and ids, picks
 * the time text and which controls to show by comparing expireTime with the current time, and logs
 * an exposure with operate "1". Tapping the row logs operate "2", sets global source fields and
 * opens the player on the book's chapter. Each constructor inflates the binding before wiring the
 * click; a click before bind is only tracked.
 */
package com.cynonor.goodfm.view.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.bookload.PlayerLoad;
import com.cynonor.goodfm.databinding.ItemWaitUnlockBookBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.WaitBookInfo;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class WaitUnlockBookView extends FrameLayout {

    public ItemWaitUnlockBookBinding binding;

    public WaitBookInfo bookInfo;

    public String bookId;
    public long chapterId;
    /**
     * Compared with System.currentTimeMillis, so it is an epoch time in milliseconds; a past value
     * means the chapter is already unlocked.
     */
    public long expireTime;
    /**
     * Row index given to bind; reported as a string in the exposure log.
     */
    public int position;

    public WaitUnlockBookView(@NonNull Context context) {
        super(context);
        initBinding();
        setClickListener();
    }
    public WaitUnlockBookView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
        setClickListener();
    }

    public WaitUnlockBookView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
        setClickListener();
    }

    /**
     * Nothing is logged before bind supplies bookInfo; the row position and the stored bookId go
     * into the item-exposure event with a fresh formatted date.
     */
    public final void trackEvent(String operate){
        if(bookInfo==null){
            return;
        }
        NRLog.getInstance().logItemExposure("ddjsy",operate,"ddjsy","WaitUnlockPage","0","ddjslb",
                "Wait unlock list","0",bookInfo.getBookId(),bookInfo.getBookName(),
                String.valueOf(position),"READER","", TimeUtils.getFormatDate(),
                "",bookId,"","","",
                "","");
    }
    public final void initBinding() {
        // a list row spans the list
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_wait_unlock_book, this, true);
    }

    @SensorsDataInstrumented
    public final void onItemClick(View v) {
        if (null != bookInfo) {
            trackEvent("2");
            AppConst.sourcePage = "waitUnlockPage";
            AppConst.sourcePlayerSwitch = "SourceWaitUnlockList";
            // The context is cast to BaseActivity, so this view must be hosted by one or the click
            // throws ClassCastException.
            PlayerLoad.openPlayer((BaseActivity) getContext(), bookInfo.getBookId(), bookInfo.getChapterId(), true);

            HashMap<String, Object> extraParamsMap = new HashMap<>();
            extraParamsMap.put("bookId", bookInfo.getBookId());
            extraParamsMap.put("chapterId", bookInfo.getChapterId());
            // isUnlocked uses the same past-expiry test that bind uses to show the unlock button.
            extraParamsMap.put("isUnlocked", bookInfo.getExpireTime() < System.currentTimeMillis());
            NRLog.getInstance().logModuleEvent("ddjsy", "ddjsdk", null, extraParamsMap);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Expects a non-null bookInfo; its getters are called directly.
     */
    public void bind(int position,WaitBookInfo bookInfo) {
        this.position=position;
        this.bookInfo = bookInfo;

        bookId = bookInfo.getBookId();
        chapterId = bookInfo.getChapterId();
        expireTime = bookInfo.getExpireTime();

        final String bookName = bookInfo.getBookName();
        final String chapterName = bookInfo.getChapterName();

        TextViewUtils.setTextWithPopMedium(binding.bookName, bookName);

        binding.chapterName.setText(chapterName);

        String str_format = "";
        String str_date;
        // On the same day the time string's first two characters are parsed as the hour, e.g. text
        // starting "14" gives " pm" and "09" gives " am"; on other days a date string is shown
        // with no suffix.
        if (TimeUtils.isSameDay(bookInfo.getExpireTime(), System.currentTimeMillis())) {
            str_date = TimeUtils.getWaitTime(bookInfo.getExpireTime());
            // Needs at least two leading digits, otherwise parseInt or substring throws.
            int hour = Integer.parseInt(str_date.substring(0, 2));
            if (hour >= 12) {
                str_format = " pm";
            } else {
                str_format = " am";
            }
        } else {
            str_date = TimeUtils.getWaitData(bookInfo.getExpireTime());
        }
        binding.tvUnlockTime.setText(" " + str_date);
        binding.tvAmPm.setText(str_format);


        ImageLoaderUtils.with(getContext()).loadCover(bookInfo.getBookCover(), binding.image);

        // Past expiry hides the countdown time and shows the unlock button with its "to be
        // unlocked" note; otherwise the time shows and both are hidden.
        if (bookInfo.getExpireTime() < System.currentTimeMillis()) {
            binding.layoutUnlockTime.setVisibility(GONE);
            binding.unlockBtn.setVisibility(VISIBLE);
            TextViewUtils.setPopMediumStyle(binding.unlockBtn);
            binding.tvDes.setVisibility(VISIBLE);
            binding.tvDes.setText(StringUtil.getStrWithResId(R.string.str_chapter_to_be_unlocked));
        } else {
            binding.layoutUnlockTime.setVisibility(VISIBLE);
            binding.unlockBtn.setVisibility(GONE);
            binding.tvDes.setVisibility(GONE);
        }
        trackEvent("1");
    }

    /**
     * The whole row is clickable, not only the unlock button.
     */
    public final void setClickListener() {
        setOnClickListener(v -> {
            onItemClick(v);
        });
    }
}
