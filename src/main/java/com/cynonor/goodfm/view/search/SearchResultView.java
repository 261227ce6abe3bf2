/*
 * Shows one search-result book row with a cover, a highlighted title and the author. It logs an
 * exposure on bind and, on a tap, logs a click and opens either a video player or the book detail
 * page. bind stores the id, name, position, extra and type that logAction and onViewClick read
 * later, so a tap before bind, while bookId is still null, is only reported to the analytics
 * helper. A hover listener switches the background to an item background when the pointer enters
 * and back to transparent when it leaves.
 */
package com.cynonor.goodfm.view.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.databinding.ViewItemSearchResultBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SearchResultView extends RelativeLayout {

    public ViewItemSearchResultBinding binding;
    public int position ;
    public String bookId;
    public String bookName;
    public String coverUrl;
    public String author ;
    public String keyword;
    public String extra ;
    /**
     * Chooses the destination in onViewClick: 5 opens the video player, and any other value,
     * including the default 0, opens the book detail page.
     */
    public int type ;

    public SearchResultView(Context context) {
        super(context);
        initBinding();
        setupListeners();
    }

    public SearchResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
        setupListeners();
    }

    public SearchResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
        setupListeners();
    }

    public final void logAction(String action) {
        // Called with action "1" from bind and "2" from onViewClick; the book id, name and
        // position are each passed twice, with the current formatted date and extra.
        NRLog.getInstance().logItemClick("ssym",
                action, "ssls",
                "SearchPage", "0",
                bookId, bookName, String.valueOf(position),
                bookId, bookName, String.valueOf(position),
                "BOOK", TimeUtils.getFormatDate(), "", bookId, extra);
    }

    public final void setupListeners() {
        setOnHoverListener(new OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_HOVER_ENTER:
                        // An id of zero or less leaves the background as it was on enter, although
                        // exit still sets it to transparent.
                        if (AppConst.getItemBgId(getContext())>0){
                            Drawable drawable = ResourcesCompat.getDrawable(getResources(), AppConst.getItemBgId(getContext()), null);
                            setBackground(drawable);
                        }
                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                        setBackgroundResource(R.color.transparent);
                        break;
                }
                // Returning false leaves the hover event unconsumed, so other hover handling still
                // receives it.
                return false;
            }
        });

        setOnClickListener(this::onViewClick);
    }

    public final void initBinding() {
        // Params are set before any parent adds the row, giving full width and content height to a
        // parent that supplies no params of its own.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_item_search_result, this, true);
    }

    @SensorsDataInstrumented
    public final void onViewClick(View view) {
        // A null or empty bookId, as happens before bind, skips the log and the navigation.
        if (TextUtils.isEmpty(bookId)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        logAction("2");
        // 写入点击记录、跳转详情
        if(type == 5){
            // The cast requires the hosting context to be a BaseActivity; any other context makes
            // this line throw ClassCastException.
            JumpPageUtils.launchVideoPlayerActivity((BaseActivity) getContext(), bookId, "", false, "");
        }else{
            JumpPageUtils.openBookDetail(getContext(), bookId);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void bind(String name, String bookId, String coverUrl,
                     String author, String bookDesc, int isComplete, String categoryName,
                     int inputPosition, String keyword,
                     String reviewInfo, List<String> labelInfos, String extra,
                     int type) {

        this.position = inputPosition;
        this.bookId = bookId;
        this.bookName = name;
        this.coverUrl = coverUrl;
        this.author = author;
        this.keyword = keyword;
        this.extra = extra;
        this.type = type;

        // The title style is applied before the highlighted text is set on the same view.
        TextViewUtils.setPopMediumStyle(binding.bookName);
        TextViewUtils.setTextWhitHighlight(binding.bookName, name, keyword);
        TextViewUtils.setText(binding.author, author);
        // The loader is keyed to the image view itself, not to the context.
        ImageLoaderUtils.with(binding.image).displayImage(coverUrl, binding.image);

        // Each call to bind logs one exposure, so binding the same row again logs it again.
        logAction("1");
    }

}
