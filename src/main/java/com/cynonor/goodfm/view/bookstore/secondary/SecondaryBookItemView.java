/*
 * Shows one book in a secondary store list as a cover, title, author and up to two tag chips, and
 * logs its exposure and clicks. Callers set logInfo with setLogData, and traceInfo if needed,
 * before they call bindData. bindData stores the book fields, draws the cover with a promotion or
 * member mark, schedules the tag chips and logs an exposure with action "1" through reportLog. A
 * click with a non-empty bookId logs action "2" through the same reportLog and opens the book by
 * bookId and index. Hover enter and exit swap the row background.
 */
package com.cynonor.goodfm.view.bookstore.secondary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ItemStoreSecondaryBookBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.PromotionInfo;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.goodfm.view.common.TextViewShape;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SecondaryBookItemView extends ConstraintLayout {

    /**
     * Every constructor inflates this in initBinding before initListeners runs, so the listeners
     * and bindData can rely on it.
     */
    public ItemStoreSecondaryBookBinding binding;
    /**
     * Passed to the store click jump in onItemClick; bindData sets it from its pos argument.
     */
    public int index;
    /**
     * When this is null or empty, a click is only tracked: nothing is logged and no page opens.
     */
    public String bookId;
    public String extra = "";
    /**
     * sourcePage picks the reportLog branch by exact, case-sensitive match with CATEGORY, Second,
     * Search or Recommend; bookTag is sent only in the CATEGORY branch.
     */
    public String bookName, coverUrl, author,sourcePage,bookTag;
    /**
     * reportLog sends this as the item position, and the fallback branch also sends it as the
     * column position; bindData fills it from its freeFlag argument, not from pos.
     */
    public int position;
    public SecondaryBookItemView(Context context) {
        super(context);
        initBinding();
        initListeners();

        // The field is set only after inflation and listener setup, so the code that runs before
        // it uses getContext() instead.
        this.context = context;
    }

    public SecondaryBookItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
        initListeners();

        this.context = context;
    }

    public SecondaryBookItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
        initListeners();

        this.context = context;
    }
    public Context context;
    /**
     * Set through setLogData. While it is null, every reportLog call takes the fallback branch
     * with fixed identifiers, whatever sourcePage is.
     */
    public LogInfo logInfo;
    /**
     * Sent with every logged event; it stays empty unless a caller assigns it before bindData or a
     * click.
     */
    public String traceInfo = "";
    /**
     * Holds the tag-building task posted by the last bindData, so the next bind can cancel it
     * before it runs.
     */
    private Runnable tagRunnable;

    /**
     * Sends one item event through NRLog for this book; action is "1" from bindData and "2" from a
     * click. CATEGORY and Second use fixed module names with logInfo's column ids. Search and
     * Recommend take the module and channel from logInfo. Anything else, including a named page
     * with no logInfo, uses fixed SecondPage identifiers. Every branch sends the current date,
     * traceInfo, bookId twice and extra.
     */
    private void reportLog(String action) {
        if("CATEGORY".equals(sourcePage) && logInfo != null){
            //分类内容展示
            NRLog.getInstance().logItemExposure("fl",action,"fltab","GenresPage","0",
                    logInfo.getColumn_id(),logInfo.getColumn_name(),logInfo.getColumn_pos(),bookId,bookName,
                    String.valueOf(position),"BOOK",bookTag, TimeUtils.getFormatDate(), traceInfo,bookId,"","","","",extra);

        }else if("Second".equals(sourcePage) && logInfo != null){
            //二级内容展示
            NRLog.getInstance().logItemExposure("scej",action,logInfo.getChannel_id(),logInfo.getChannel_name(),logInfo.getChannel_pos(),
                    logInfo.getColumn_id(),logInfo.getColumn_name(),logInfo.getColumn_pos(),bookId,bookName,
                    String.valueOf(position),"BOOK","",TimeUtils.getFormatDate(), traceInfo,bookId,"","","","",extra);
        }else if("Search".equals(sourcePage) && logInfo != null){
            //搜索内容展示
            NRLog.getInstance().logItemExposure(logInfo.getModule(),action,logInfo.getChannel_id(),logInfo.getChannel_name(),logInfo.getChannel_pos(),
                    logInfo.getColumn_id(),logInfo.getColumn_name(),logInfo.getColumn_pos(),bookId,bookName,
                    String.valueOf(position),"BOOK","",TimeUtils.getFormatDate(), traceInfo,bookId,"","","","",extra);
        }else if("Recommend".equals(sourcePage) && logInfo != null) {
            //推荐页数据展示
            NRLog.getInstance().logItemExposure(logInfo.getModule(),action,logInfo.getChannel_id(),logInfo.getChannel_name(),logInfo.getChannel_pos(),
                    logInfo.getColumn_id(),logInfo.getColumn_name(),logInfo.getColumn_pos(),bookId,bookName,
                    String.valueOf(position),"BOOK","",TimeUtils.getFormatDate(), traceInfo,bookId,"","","","",extra);
        }else{
            //二级内容展示
            NRLog.getInstance().logItemExposure("scej",action,"scej","SecondPage","0",
                    "ejsj","SecondPage",String.valueOf(position),bookId,bookName,
                    String.valueOf(position),"BOOK","",TimeUtils.getFormatDate(), traceInfo,bookId,"","","","",extra);
        }
    }

    private void initListeners() {
        setOnClickListener(v -> {
            onItemClick(v);
        });

        // Hover enter applies the background drawable whose id AppConst returns, but only when
        // that id is above 0; hover exit always resets the background to transparent.
        setOnHoverListener(new OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_HOVER_ENTER:
                        if(AppConst.getItemBgId(getContext())>0){
                            Drawable drawable = ResourcesCompat.getDrawable(getResources(), AppConst.getItemBgId(getContext()),null);
                            setBackground(drawable);
                        }

                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                        setBackgroundResource(R.color.transparent);
                        break;
                }
                // Returning false leaves the hover event unconsumed, so the view's normal hover
                // handling still runs.
                return false;
            }
        });
    }

    private void initBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflates the row layout with this view as parent and attaches it, so the layout's root
        // becomes a child of this ConstraintLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.item_store_secondary_book, this, true);
    }


    @SensorsDataInstrumented
    private void onItemClick(View view) {
        if (TextUtils.isEmpty(bookId)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        reportLog("2");
        // Opens the book as type BOOK with index and bookId; the other targets are passed as null.
        JumpPageUtils.storeCommonClick(getContext(), "BOOK",index,null,bookId,null,null,null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Call setLogData first, because the exposure logged at the end of this method reads logInfo.
     * pos goes to index and freeFlag goes to position.
     */
    public void bindData(String sourceInfo, String bookName, String bookId, String coverUrl, String author,
                         String chapterLevel, String content, int freeFlag, String tag, String avatarUrl, long eTime,
                         int rewardFlag, List<String> vipStarts, PromotionInfo promotionInfo,String extraInfo,int pos){
        this.sourcePage = sourceInfo;
        this.index = pos;
        this.position = freeFlag;
        this.bookId = bookId;
        this.bookName = bookName;
        this.coverUrl = coverUrl;
        this.author= author;
        this.bookTag = tag;
        this.extra = extraInfo;

        TextViewUtils.setTextWithPopSemiBold(binding.bookName,bookName);
        TextViewUtils.setTextWithPopLight(binding.author,author);

        binding.image.setTagInfo(avatarUrl, "");
        ImageLoaderUtils.with(getContext()).loadCover(coverUrl,binding.image);

        // Type 2 shows the free label. Type 1 shows a percent-off label only when reductionRatio
        // is above 0; for example, 30 puts "30%" into the short premium-off text. Both cases hide
        // the member mark.
        if (promotionInfo!=null && promotionInfo.getPromotionType() == 2){
            binding.image.setMemberMark(false, false);
            binding.image.setPromotion(true, 2,StringUtil.getStrWithResId(R.string.str_promotion_free));
        }else if(promotionInfo!=null && promotionInfo.getPromotionType() == 1 && promotionInfo.getReductionRatio() > 0){
            binding.image.setMemberMark(false, false);
            binding.image.setPromotion(true, 1, String.format(StringUtil.getStrWithResId(R.string.str_premium_off_short2), promotionInfo.getReductionRatio()+"%"));
        }else{
            // This branch also covers type 1 with a ratio of 0. The member mark depends on whether
            // MemberManager allows a prompt for rewardFlag, and the promotion is set with type 0
            // and empty text.
            if (MemberManager.Companion.getKey().isPromptAllowed(rewardFlag)){
                binding.image.setMemberMark(true, true);
            }else{
                binding.image.setMemberMark(false, false);
            }
            binding.image.setPromotion(true, 0, "");
        }


        // Cancels a tag task still pending from an earlier bind of this reused view, then clears
        // the old chips, so the previous book's tags are not added after the new ones.
        binding.image.removeCallbacks(tagRunnable);
        tagRunnable = null;
        binding.tipFlowLayout.removeAllViews();
        // Tablets, or a null context, get 6dp horizontal spacing between chips; phones keep the
        // spacing set in the layout.
        if (context == null || !DeviceUtils.isPhone(context)) {
            binding.tipFlowLayout.setHorizontalSpacing(DimensionPixelUtil.dip2px(context,6));
        }

        // 加载标签
        if (!ListUtils.isEmpty(vipStarts)){

            tagRunnable = new Runnable() {
                @Override
                public void run() {
                    // Posting defers this past binding, so the cover width is read later instead
                    // of while the cover may still be unmeasured; the tag row is then given that
                    // same width.
                    int coverWidth = binding.image.getWidth();
                    ConstraintLayout.LayoutParams itemParams = (LayoutParams) binding.tipFlowLayout.getLayoutParams();
                    itemParams.width = coverWidth;
                    itemParams.height = LayoutParams.WRAP_CONTENT;
                    binding.tipFlowLayout.setLayoutParams(itemParams);
                    int radius = DimensionPixelUtil.dip2px(getContext(), 4);
                    int padding = DimensionPixelUtil.dip2px(getContext(), 6);
                    int textSize = DimensionPixelUtil.dip2px(getContext(), 9);
                    int startColor = ContextCompat.getColor(getContext(), R.color.color_brand);
                    int endColor = ContextCompat.getColor(getContext(), R.color.transparent);
                    // Only the first two tags become chips; with three tags, the third is dropped.
                    // Each chip has 6dp padding, 9dp text and a 4dp-radius gradient from the brand
                    // color to transparent.
                    for (int i = 0; i < vipStarts.size() && i < 2; i++) {
                        TextViewShape shape = new TextViewShape(getContext(),padding);
                        shape.setText(vipStarts.get(i));
                        shape.applyTextStyle(false,textSize);
                        shape.setGradientBackground(startColor, radius, endColor);
                        binding.tipFlowLayout.addView(shape);

                        // The tag row is made visible only here, after a chip has been added.
                        binding.tipFlowLayout.setVisibility(VISIBLE);
                    }
                }
            };
            binding.image.post(tagRunnable);
        }
        // Logged last, so the exposure carries the fields set above.
        reportLog("1");
    }


    public  void setShowBadge(boolean show) {
        showBadge= show;

    }
    public boolean showBadge;
    /**
     * Widths of 0 or less are ignored; otherwise the cover's existing layout params object gets
     * the new width.
     */
    public void setImageWidth(int width){
        if(width >0) {
            LayoutParams itemParams = (LayoutParams) binding.image.getLayoutParams();
            itemParams.width = width;
        }
    }

    /**
     * Call this before bindData, so the exposure logged there and later clicks use this info.
     */
    public void setLogData(LogInfo logInfo) {
        this.logInfo = logInfo;
    }
}
