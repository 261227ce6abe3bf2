/*
 * Renders one ranked book row in a genre list: cover, rank badge, title, a plays-and-author line
 * and a rating, and reports exposure and click events for the row. Both constructors run init,
 * which inflates the binding and installs the click listener before any data arrives. bindData
 * stores the book and its ids, fills the views and logs exposure; onItemClick reuses those same
 * fields. Events are only sent once setLogData has supplied a LogInfo, so it must be called before
 * bindData for the exposure event to go out.
 */
package com.cynonor.goodfm.view.bookstore.secondary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.ViewGenreBookBookItemLayoutBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ShapeUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GenreSecondBookItemView extends ConstraintLayout {

    public ViewGenreBookBookItemLayoutBinding binding;
    public RecordsBean book;
    public int position;
    public String sourcePage;
    public LogInfo logInfo;
    public String bookId;
    public String bookName;
    public GenreSecondBookItemView(@NonNull Context context) {
        super(context);
        init();
    }
    /**
     * Sends nothing until a book has been bound and setLogData has been called. actionType is "1"
     * for exposure from bindData and "2" from a click. bookId is sent both as the item id and
     * again further down the argument list, and the bound sourcePage goes last.
     */
    private void trackEvent(String actionType) {
        if (book == null || logInfo == null) return;

        NRLog.getInstance().logItemExposure(
                "flej", actionType,
                logInfo.getChannel_id(),logInfo.getChannel_name(),"0", logInfo.getColumn_id(),
                logInfo.getColumn_name(),logInfo.getColumn_pos(), bookId, bookName,
                String.valueOf(position),"BOOK", "",
                TimeUtils.getFormatDate(),"", bookId,"","","","",sourcePage);
    }

    @SensorsDataInstrumented
    private void onItemClick(View v) {

        // Before any bindData only the auto-track call runs, so tapping an empty row opens
        // nothing.
        if (book == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        trackEvent("2");
        // Passes the record's numeric id as a string alongside bookId, together with the current
        // logInfo.
        JumpPageUtils.storeCommonClick(getContext(),"BOOK",book.getBookType(),
                book.getAction(),bookId,null,null,String.valueOf(book.getId()),logInfo);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void inflateBinding() {
        // Full width and content height, set here because the view is created in code and has no
        // params of its own yet.
        ViewGroup.MarginLayoutParams itemParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        setLayoutParams(itemParams);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.view_genre_book_book_item_layout, this, true);
    }

    public void setupClickListener() {
        setOnClickListener(v->{
            onItemClick(v);
        });
    }

    /**
     * Empty hook, called last in init after the binding and click listener exist.
     */
    public void setupExtras() {
    }

    public void init() {
        inflateBinding();
        setupClickListener();
        setupExtras();
    }

    public void setLogData(LogInfo logInfo) {
        this.logInfo = logInfo;
    }

    @SuppressLint("CheckResult")
    public void bindData(RecordsBean book, int position,String sourcePage) {
        // A null book leaves the previous row content and fields untouched.
        if (book == null) {
            return;
        }

        this.position = position;

        this.book = book;
        this.bookId = book.getBookId();
        this.bookName = book.getBookName();
        this.position = position;
        this.sourcePage = sourcePage;

        ImageLoaderUtils.with(binding.image)
                        .loadImage(book.getCover(), binding.image);

        // The number text, its background and the rank image are all reset first because a reused
        // row may still show the previous rank.
        binding.imgNumber.setText("");
        binding.imgNumber.setBackgroundResource(0);
        // position is zero-based while the shown rank starts at 1: position 0 gives rank 1, and
        // position 5 gives 6.
        int itemPosition = position + 1;
        TextViewUtils.setText(binding.imgNumber,"");
        binding.imgRank.setVisibility(View.GONE);
        // Ranks 1 to 3 show a dedicated image and leave the number text empty. Any other rank
        // shows the number as text with the image hidden; a negative position such as -1 gives
        // rank 0, which also takes this path.
        if (itemPosition == 1) {
            binding.imgRank.setImageResource(R.drawable.ic_genre_second_number_one);
            binding.imgRank.setVisibility(View.VISIBLE);
        } else if (itemPosition == 2) {
            binding.imgRank.setImageResource(R.drawable.ic_genre_second_number_two);
            binding.imgRank.setVisibility(View.VISIBLE);
        } else if (itemPosition == 3) {
            binding.imgRank.setVisibility(View.VISIBLE);
            binding.imgRank.setImageResource(R.drawable.ic_genre_second_number_three);
        } else {
            TextViewUtils.setText(binding.imgNumber,String.valueOf(itemPosition));
        }

        TextViewUtils.setText(binding.bookName, book.getBookName());
        TextViewUtils.setPopMediumStyle(binding.bookName);
        // The plays string resource is a format filled with the display count, then joined to the
        // pseudonym with a middle dot.
        String bookPlayStr = String.format(StringUtil.getStrWithResId(R.string.str_plays), book.getPlayCountDisplay());
        String author = bookPlayStr + " · " + book.getPseudonym();

        TextViewUtils.setText(binding.author, author);

        // The rating background is built from 4 dp converted to pixels and the rating background
        // color, and a new one is created on each bind.
        GradientDrawable drawable = ShapeUtils.getGradientDrawable(DimensionPixelUtil.
                dip2px(Global.getApplication(), 4), ContextCompat.getColor(Global.getApplication(), R.color.color_rate_bg));
        binding.tvRating.setBackground(drawable);
        TextViewUtils.setText(binding.tvRating,book.getRatings());

        // 曝光
        trackEvent("1");

    }

    public GenreSecondBookItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }
}
