/*
 * Shows one book row in a tag listing: a title, a play-count line with the author, the tag
 * description, a rating, and a cover that carries a promotion mark or a member mark. It logs an
 * exposure when bound, and on a tap it logs a click before opening the book through a shared
 * store-click route. bind sets the fields that logEvent and onItemClick read, and until bookId is
 * set a tap is only reported to analytics. The log source passed to bind also picks the module,
 * source and page labels of every record.
 */
package com.cynonor.goodfm.view.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ItemSearchTagBookBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.model.PromotionInfo;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TagBookItemView extends ConstraintLayout {

    public ItemSearchTagBookBinding binding;
    public int rank ;
    public int position;
    public String bookName;
    public String bookId;
    public int bookType;
    public String source ;
    /**
     * Both start as empty strings so logEvent sends no null for them unless bind passes a null
     * extra.
     */
    public String extra = "";
    public String tagInfo = "";

    /**
     * Assigned after initBinding and setupClickListener, so it is still null while they run; they
     * use getContext() instead.
     */
    public Context context ;

    public TagBookItemView(Context context) {
        super(context);
        initBinding();
        setupClickListener();
        this.context = context ;
    }

    public TagBookItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initBinding();
        setupClickListener();
        this.context = context ;

    }

    public TagBookItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
        setupClickListener();
        this.context = context ;
    }

    private void logEvent(String action) {
        String forLogModule = "";
        String forLogSource = "";
        String forLogPage = source;


        // An empty or null source gives module "sjxq", source "tjsj" and page "DetailRecommend";
        // any other source gives "bqss" for both module and source and uses the source itself as
        // the page.
        if (TextUtils.isEmpty(source)) {
            forLogModule = "sjxq";
            forLogSource = "tjsj";
            forLogPage = "DetailRecommend";
        } else {
            forLogModule = "bqss";
            forLogSource = "bqss";
        }


        // The rank goes out as a string through "" + rank, and the raw source is sent again
        // further along, even when it is empty.
        NRLog.getInstance().logItemExposure(forLogModule,
                action, forLogSource, forLogPage, "" + rank,
                bookId, bookName, String.valueOf(position),
                bookId, bookName, String.valueOf(position),
                "BOOK", source, TimeUtils.getFormatDate(), tagInfo, bookId,
                "", "", "", "", extra);
    }

    private void setupClickListener() {
        setOnClickListener(this::onItemClick);
    }

    private void initBinding() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.item_search_tag_book, this, true);
        // The item selector background is set after inflation, on this view itself.
        setBackgroundResource(R.drawable.selector_bottomitem_bg);
    }


    @SensorsDataInstrumented
    private void onItemClick(View view) {
        // A null or empty bookId, as before bind, skips the log and the navigation.
        if (TextUtils.isEmpty(bookId)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        logEvent("2");

        // Navigation goes through storeCommonClick with type "BOOK" and the bound bookType; every
        // other optional argument is null.
        JumpPageUtils.storeCommonClick(getContext(), "BOOK",
                bookType, null, bookId, null, null,
                null);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public void bind(String name, String bookId, String coverUrl,
                     String author, String tagDesc, String rate, int inputRowPosition,
                     String forLogSource, int rankForLog, String reviewInfo, int tagId,
                     PromotionInfo promotionInfo, String extra, int bookType) {

        this.position = inputRowPosition;
        this.bookId = bookId;
        this.bookName = name;
        this.bookType = bookType;
        this.source = forLogSource;
        this.rank = rankForLog;
        this.extra = extra;

        TextViewUtils.setTextWithPopSemiBold(binding.bookName, name);
        // Built by string concatenation, so a reviewInfo of "1.2K" gives "1.2K Plays · " followed
        // by the author, and a null reviewInfo gives "null Plays · ".
        TextViewUtils.setText(binding.author, reviewInfo + " Plays \u00b7 " + author);
        TextViewUtils.setText(binding.tvDesc, tagDesc);
        TextViewUtils.setText(binding.tvRate, rate);

        ImageLoaderUtils.with(getContext()).displayImage(coverUrl, binding.image);

        // Promotion type 2 shows the free mark and clears the member mark. Type 1 with a positive
        // ratio formats the ratio with "%", so 30 becomes "30%". Everything else, including type 1
        // with a ratio of 0 and a null promotionInfo, takes the last branch.
        if (promotionInfo != null && promotionInfo.getPromotionType() == 2) {
            binding.image.setMemberMark(false, false);
            binding.image.setPromotionMark(true, 2, StringUtil.getStrWithResId(R.string.str_promotion_free));
        } else if(promotionInfo != null && (promotionInfo.getPromotionType() == 1 && promotionInfo.getReductionRatio()>0)){
            binding.image.setMemberMark(false, false);
            binding.image.setPromotionMark(true, 1, String.format(StringUtil.getStrWithResId(R.string.str_premium_off_short2),promotionInfo.getReductionRatio()+"%"));
        } else {
            // In the fallback branch the member mark depends only on whether MemberManager allows
            // the prompt for this tagId, and the promotion mark is reset to type 0 with empty
            // text.
            if (MemberManager.Companion.getInstance().isPromptAllowed(tagId)) {
                binding.image.setMemberMark(true, true);
            } else {
                binding.image.setMemberMark(false, false);
            }
            binding.image.setPromotionMark(true, 0, "");
        }
        // Logs the exposure with action "1" after every field and mark is set, so each bind call
        // logs it once.
        logEvent("1");
    }

}
