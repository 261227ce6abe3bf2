/*
 * Shows one book in a horizontal store list, with its cover, name, play count, a numbered badge
 * for the first ten positions, and a promotion or member tag. Every constructor calls initView,
 * which inflates the binding and installs the hover and click listeners. The six-argument
 * constructor also stores logging context that never changes for the view. bindData stores the
 * item and the per-bind logging fields, then logs an exposure. trackEvent reads those fields and
 * rebuilds logInfo, which the click handler passes on when it navigates. Until bindData has
 * received a non-null item, a click only reports to Sensors analytics.
 */
package com.cynonor.goodfm.view.bookstore;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewItemDigitalListItemBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BookDigitalListItemView extends RelativeLayout {
    /**
     * Inflated with this view as the attached parent; every UI update in bindData goes through it.
     */
    public ViewItemDigitalListItemBinding binding;

    /**
     * Rebuilt on each trackEvent call, so it reflects the latest bind or click. It stays null if
     * trackEvent has never run with an item.
     */
    public  LogInfo logInfo;
    public StoreItemInfo storeItem;

    /**
     * Defaults to an empty string, so views built with the one- to three-argument constructors log
     * an empty page instead of null.
     */
    public String logPage="";
    public int position;
    /**
     * Set once by the six-argument constructor and logged apart from position, which changes on
     * each bind.
     */
    public int itemIndex;
    public String sectionId;
    public String sourcePage;
    public String moduleTitle;
    public String sectionTitle;
    public String moduleId;
    public String recommendSource;
    public String styleName;

    public BookDigitalListItemView(@NonNull Context context) {
        super(context);
        initView();
    }

    public BookDigitalListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BookDigitalListItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * initView runs before these fields are assigned. That order is fine because the fields are
     * read only later, when trackEvent runs.
     */
    public BookDigitalListItemView(@NonNull Context context, int itemIndex, String logPage, String sectionId, String moduleId, String recommendSource) {
        super(context);
        initView();
        this.itemIndex  = itemIndex;
        this.logPage    = logPage;
        this.sectionId  = sectionId;
        this.moduleId   = moduleId;
        this.recommendSource = recommendSource;
    }

    public void bindData(StoreItemInfo storeItem, String sourcePage, String moduleTitle, String sectionTitle, int position, boolean isHorozontalScroll, String styleName, int itemPadding, int moduleRecyclerViewWidth, int size,String style){
        this.position           = position;
        this.sourcePage         = sourcePage;
        this.moduleTitle        = moduleTitle;
        this.sectionTitle       = sectionTitle;
        this.styleName          = styleName;
        // A null item leaves the views, storeItem and logInfo as the previous bind left them. The
        // logging fields above are still overwritten.
        if(storeItem!=null) {
            this.storeItem = storeItem;
            // The item's ext is replaced with style and member before the exposure call, and
            // trackEvent passes storeItem.getExtStr() to the logger.
            JsonObject extObj = new JsonObject();
            extObj.addProperty("style", style);
            extObj.addProperty("member", String.valueOf(storeItem.getMember()));
            storeItem.setExt(extObj);

            // itemType "1" is logged on every bind; the click handler logs "2" for the same item.
            trackEvent("1");
            TextViewUtils.setText(binding.playTimes, String.format(StringUtil.getStrWithResId(R.string.str_plays), storeItem.getPlayCountDisplay()));

            // Padding is chosen by position. The first item gets none, middle items get 6dp on the
            // left, and the last gets 6dp left and 10dp right. With size 1, position 0 equals size
            // - 1, so the lone item takes the last-item padding.
            if (position == (size - 1)){
                binding.rlParent.setPadding(DimensionPixelUtil.dip2px(getContext(),6),0,DimensionPixelUtil.dip2px(getContext(),10),0);
            }else if(position > 0){
                binding.rlParent.setPadding(DimensionPixelUtil.dip2px(getContext(),6),0,0,0);
            }else{
                binding.rlParent.setPadding(0,0,0,0);
            }

            // Positions 0 to 9 show a badge, with position n mapped to ic_num_(n+1); for example,
            // position 3 shows ic_num_4. Any other position leaves the image unchanged, and 10 or
            // more also hides it.
            if(position < 10){
                binding.numTag.setVisibility(VISIBLE);
            }else{
                binding.numTag.setVisibility(GONE);
            }

            switch (position) {
                case 0:
                    binding.numTag.setImageResource(R.drawable.ic_num_1);
                    break;
                case 1:
                    binding.numTag.setImageResource(R.drawable.ic_num_2);
                    break;
                case 2:
                    binding.numTag.setImageResource(R.drawable.ic_num_3);
                    break;
                case 3:
                    binding.numTag.setImageResource(R.drawable.ic_num_4);
                    break;
                case 4:
                    binding.numTag.setImageResource(R.drawable.ic_num_5);
                    break;
                case 5:
                    binding.numTag.setImageResource(R.drawable.ic_num_6);
                    break;
                case 6:
                    binding.numTag.setImageResource(R.drawable.ic_num_7);
                    break;
                case 7:
                    binding.numTag.setImageResource(R.drawable.ic_num_8);
                    break;
                case 8:
                    binding.numTag.setImageResource(R.drawable.ic_num_9);
                    break;
                case 9:
                    binding.numTag.setImageResource(R.drawable.ic_num_10);
                    break;
                default:
                    // 其他情况

            }

            ImageLoaderUtils.with(getContext()).displayImage(storeItem.getCover(),binding.bookViewCover);
            TextViewUtils.setText(binding.bookName,storeItem.getBookName());

            // Tags are chosen in order. Promotion type 2 shows the free tag. Type 1 with a
            // positive reduction ratio shows a percent-off tag, so a ratio of 30 formats "30%"
            // into str_premium_off_short2. Everything else, including type 1 with ratio 0, falls
            // through to the member check.
            if (storeItem.getPromotionInfo() != null && storeItem.getPromotionInfo().getPromotionType() == 2) {
                binding.bookViewCover.showMemberTag(false, false);
                binding.bookViewCover.setPromotionTag(true, 2, StringUtil.getStrWithResId(R.string.str_promotion_free));
            } else if (storeItem.getPromotionInfo() != null && storeItem.getPromotionInfo().getPromotionType() == 1 && storeItem.getPromotionInfo().getReductionRatio() > 0) {
                binding.bookViewCover.showMemberTag(false, false);
                binding.bookViewCover.setPromotionTag(true, 1, String.format(StringUtil.getStrWithResId(R.string.str_premium_off_short2), storeItem.getPromotionInfo().getReductionRatio() + "%"));
            } else {
                // The member tag is shown only when MemberManager allows a prompt for this item's
                // member value; promotion tag type 0 with empty text is set either way.
                if (MemberManager.companion.getKey().isPromptAllowed(storeItem.getMember())) {
                    binding.bookViewCover.showMemberTag(true, true);
                } else {
                    binding.bookViewCover.showMemberTag(false, false);
                }
                binding.bookViewCover.setPromotionTag(true, 0, "");
            }
        }

    }

    /**
     * Picks the id and name that go into the log. For action types "BOOK" and "READER" they are
     * the book id and book name; for any other type they are the item's action string and name.
     * For example, "BOOK" logs getBookId(). It does nothing when no item is bound.
     */
    public final void trackEvent(String itemType){
        if (storeItem==null) return;
        String itemId   = storeItem.getAction();
        String itemName = storeItem.getName();
        String actionType = storeItem.getActionType();
        if(TextUtils.equals(actionType,"BOOK")||TextUtils.equals(actionType,"READER")){
            itemId   =storeItem.getBookId();
            itemName = storeItem.getBookName();
        }
        // Built from the same fields as the log call, with position as a string, and kept so the
        // click handler can hand it to JumpPageUtils.
        logInfo = new  LogInfo(logPage,sourcePage,moduleTitle,sectionTitle,sectionId,moduleId,String.valueOf(position),null,null,null,null);
        // Sends both the constructor context (logPage, sectionId, moduleId, itemIndex,
        // recommendSource) and the item's own module id, recommend source, session and experiment
        // ids.
        NRLog.getInstance()
                .logItemExposure(
                        logPage,
                        itemType,
                        sourcePage,
                        moduleTitle,
                        sectionTitle,
                        sectionId,
                        moduleId,
                        String.valueOf(itemIndex),
                        itemId,
                        itemName,
                        String.valueOf(position),
                        actionType,
                        styleName,
                        TimeUtils.getFormatDate(),
                        recommendSource,
                        storeItem.getBookId(),
                        storeItem.getModuleId(),
                        storeItem.getRecommendSource(),
                        storeItem.getSessionId(),
                        storeItem.getExperimentId(),
                        storeItem.getExtStr());
    }

    /**
     * Inflation must run first, because the text-style calls and bindData use binding.
     * initBackground and initDividers have empty bodies.
     */
    public void initView() {
        inflateBinding();
        initBackground();
        initDividers();
        initListeners();
    }

    public final void inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_item_digital_list_item, this, true);
        TextViewUtils.setPopMediumStyle(binding.bookName);
        TextViewUtils.setPopRegularStyle(binding.playTimes);
    }

    public final void initBackground() {

    }

    public final void initDividers() {

    }

    public final void initListeners() {
        // On hover enter, it applies the AppConst item background only when the returned id is
        // positive; on exit, it resets to transparent. It returns false, so the hover event is not
        // consumed.
        setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_HOVER_ENTER:
                        if (AppConst.getItemBgId(BookDigitalListItemView.this.getContext()) > 0) {
                            Drawable drawable = ResourcesCompat.getDrawable(getResources(), AppConst.getItemBgId(BookDigitalListItemView.this.getContext()), null);
                            setBackground(drawable);
                        }
                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                        setBackgroundResource(R.color.transparent);
                        break;
                }
                return false;
            }
        });
        setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With nothing bound, the Sensors click report is the only action.
                if (storeItem == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Logging the click first refreshes logInfo, which is then passed to the
                // navigation call below.
                trackEvent("2");
                // AppConst.textM is static, so each READER click overwrites it. It becomes
                // "playerStore" when sourcePage is "bfq" and "storeOperatingBit" otherwise.
                if(TextUtils.equals(storeItem.getActionType(), "READER")){
                    //书籍阅读
                    if (TextUtils.equals("bfq",sourcePage)) {//播放器
                        AppConst.textM="playerStore";
                    } else {
                        AppConst.textM="storeOperatingBit";//运营位点击
                    }
                }
                // The item's action is passed in two argument slots, and channel id, column id and
                // item id are converted to strings.
                JumpPageUtils.storeCommonClick(getContext(),storeItem.getActionType(), storeItem.getBookType(), storeItem.getAction(),
                        storeItem.getAction(), storeItem.getChannelId()+"", storeItem.getColumnId()+"",
                        String.valueOf(storeItem.getId()), logInfo);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
