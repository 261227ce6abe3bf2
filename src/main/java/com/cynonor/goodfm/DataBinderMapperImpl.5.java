package com.cynonor.goodfm;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodfm.databinding.ItemRecordCoinsBindingImpl;
import com.cynonor.goodfm.databinding.ItemRecordExpenseBindingImpl;
import com.cynonor.goodfm.databinding.ItemRecordExpenseGsBindingImpl;
import com.cynonor.goodfm.databinding.ItemRecordPurchaseBindingImpl;
import com.cynonor.goodfm.databinding.ItemRecordRechargeBindingImpl;
import com.cynonor.goodfm.databinding.ItemSearchAssociativeBindingImpl;
import com.cynonor.goodfm.databinding.ItemSearchTagBookBindingImpl;
import com.cynonor.goodfm.databinding.ItemStoreBookListBindingImpl;
import com.cynonor.goodfm.databinding.ItemStoreGuessYouLikeBookBindingImpl;
import com.cynonor.goodfm.databinding.ItemStoreMemberViewBindingImpl;
import com.cynonor.goodfm.databinding.ItemStoreRecommendBookBindingImpl;
import com.cynonor.goodfm.databinding.ItemStoreSecondaryBookBindingImpl;
import com.cynonor.goodfm.databinding.ItemStoreSecondaryBookListBindingImpl;
import com.cynonor.goodfm.databinding.ItemStoreTopViewBindingImpl;
import com.cynonor.goodfm.databinding.ItemWaitUnlockBookBindingImpl;
import com.cynonor.goodfm.databinding.ItemWaitUnlockRecomendBindingImpl;
import com.cynonor.goodfm.databinding.LayoutFilterCategoryBindingImpl;
import com.cynonor.goodfm.databinding.LayoutHomeAppbarBindingImpl;
import com.cynonor.goodfm.databinding.LayoutSearchHistoryBindingImpl;
import com.cynonor.goodfm.databinding.LayoutSearchTrendingBindingImpl;
import com.cynonor.goodfm.databinding.LayoutShelfAppbarBindingImpl;
import com.cynonor.goodfm.databinding.NewViewItemNavigationPositionBindingImpl;
import com.cynonor.goodfm.databinding.NewViewNavigationPositionBindingImpl;
import com.cynonor.goodfm.databinding.PlayDetailGuideViewBindingImpl;
import com.cynonor.goodfm.databinding.TimesCardViewBindingImpl;
import com.cynonor.goodfm.databinding.ViewAdUnlockTopLayoutBindingImpl;
import com.cynonor.goodfm.databinding.ViewBatchOrderItemBindingImpl;
import com.cynonor.goodfm.databinding.ViewBookCoverBannerItemLayoutBindingImpl;
import com.cynonor.goodfm.databinding.ViewBookCoverBannerLayoutBindingImpl;
import com.cynonor.goodfm.databinding.ViewBookCoverGalleryItemLayoutBindingImpl;
import com.cynonor.goodfm.databinding.ViewBookCoverGalleryLayoutBindingImpl;
import com.cynonor.goodfm.databinding.ViewCollectedItemGsBindingImpl;
import com.cynonor.goodfm.databinding.ViewComponentBannerBindingImpl;
import com.cynonor.goodfm.databinding.ViewComponentBannerNewBindingImpl;
import com.cynonor.goodfm.databinding.ViewComponentBookCategoryBindingImpl;
import com.cynonor.goodfm.databinding.ViewComponentBookCoverSearchGsBindingImpl;
import com.cynonor.goodfm.databinding.ViewComponentBookDigitalListBindingImpl;
import com.cynonor.goodfm.databinding.ViewComponentBookGuessYouLikeBindingImpl;
import com.cynonor.goodfm.databinding.ViewComponentBookMediumCoverBindingImpl;
import com.cynonor.goodfm.databinding.ViewComponentBookRankBindingImpl;
import com.cynonor.goodfm.databinding.ViewComponentBookRecommendLikeBindingImpl;
import com.cynonor.goodfm.databinding.ViewComponentBookSmallCoverBindingImpl;
import com.cynonor.goodfm.databinding.ViewComponentRechargeBindingImpl;
import com.cynonor.goodfm.databinding.ViewComponentRechargeGridStyleBindingImpl;
import com.cynonor.goodfm.databinding.ViewComponentRechargeLinearStyleBindingImpl;
import com.cynonor.goodfm.databinding.ViewComponentRechargeListStyleBindingImpl;
import com.cynonor.goodfm.databinding.ViewComponentRechargeListStyleBindingSw200dpImpl;
import com.cynonor.goodfm.databinding.ViewComponentRechargeListStyleBindingSw320dpImpl;
import com.cynonor.goodfm.databinding.ViewComponentRechargeListStyleNewBindingImpl;
import com.cynonor.goodfm.databinding.ViewComponentRechargeListStyleNewBindingSw200dpImpl;
import com.cynonor.goodfm.databinding.ViewComponentRechargeListStyleNewBindingSw320dpImpl;
import com.cynonor.goodfm.databinding.ViewComponentSlideBannerBindingImpl;
import com.cynonor.goodfm.databinding.ViewComponentSlideBannerNewBindingImpl;
import com.cynonor.goodfm.databinding.ViewComponentTagModuleBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout resources to their generated binding classes. This part covers internal layout ids
 * 151 to 200 and hands out one binding per root view, after checking that the view's tag matches
 * the layout the id claims to be.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Lookup from layout resource ids to the internal ids declared below. 282 is only the initial
     * capacity, and a SparseIntArray grows past it. Every value used here must equal one of the
     * LAYOUT_ constants, or createBinding151To200 will not recognise it.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(282);

    /**
     * Internal ids in this block run in one unbroken sequence from 151 to 200. A new layout given
     * an id outside that range has no case in createBinding151To200 and comes back as null, not as
     * an error. Reusing an id would make two cases collide, which Java rejects at compile time.
     */
    private static final int LAYOUT_ITEMRECORDCOINS = 151;

    private static final int LAYOUT_ITEMRECORDEXPENSE = 152;

    private static final int LAYOUT_ITEMRECORDEXPENSEGS = 153;

    private static final int LAYOUT_ITEMRECORDPURCHASE = 154;

    private static final int LAYOUT_ITEMRECORDRECHARGE = 155;

    private static final int LAYOUT_ITEMSEARCHASSOCIATIVE = 156;

    private static final int LAYOUT_ITEMSEARCHTAGBOOK = 157;

    private static final int LAYOUT_ITEMSTOREBOOKLIST = 158;

    private static final int LAYOUT_ITEMSTOREGUESSYOULIKEBOOK = 159;

    private static final int LAYOUT_ITEMSTOREMEMBERVIEW = 160;

    private static final int LAYOUT_ITEMSTORERECOMMENDBOOK = 161;

    private static final int LAYOUT_ITEMSTORESECONDARYBOOK = 162;

    private static final int LAYOUT_ITEMSTORESECONDARYBOOKLIST = 163;

    private static final int LAYOUT_ITEMSTORETOPVIEW = 164;

    private static final int LAYOUT_ITEMWAITUNLOCKBOOK = 165;

    private static final int LAYOUT_ITEMWAITUNLOCKRECOMEND = 166;

    private static final int LAYOUT_LAYOUTFILTERCATEGORY = 167;

    private static final int LAYOUT_LAYOUTHOMEAPPBAR = 168;

    private static final int LAYOUT_LAYOUTSEARCHHISTORY = 169;

    private static final int LAYOUT_LAYOUTSEARCHTRENDING = 170;

    private static final int LAYOUT_LAYOUTSHELFAPPBAR = 171;

    private static final int LAYOUT_NEWVIEWITEMNAVIGATIONPOSITION = 172;

    private static final int LAYOUT_NEWVIEWNAVIGATIONPOSITION = 173;

    private static final int LAYOUT_PLAYDETAILGUIDEVIEW = 174;

    private static final int LAYOUT_TIMESCARDVIEW = 175;

    private static final int LAYOUT_VIEWADUNLOCKTOPLAYOUT = 176;

    private static final int LAYOUT_VIEWBATCHORDERITEM = 177;

    private static final int LAYOUT_VIEWBOOKCOVERBANNERITEMLAYOUT = 178;

    private static final int LAYOUT_VIEWBOOKCOVERBANNERLAYOUT = 179;

    private static final int LAYOUT_VIEWBOOKCOVERGALLERYITEMLAYOUT = 180;

    private static final int LAYOUT_VIEWBOOKCOVERGALLERYLAYOUT = 181;

    private static final int LAYOUT_VIEWCOLLECTEDITEMGS = 182;

    private static final int LAYOUT_VIEWCOMPONENTBANNER = 183;

    private static final int LAYOUT_VIEWCOMPONENTBANNERNEW = 184;

    private static final int LAYOUT_VIEWCOMPONENTBOOKCATEGORY = 185;

    private static final int LAYOUT_VIEWCOMPONENTBOOKCOVERSEARCHGS = 186;

    private static final int LAYOUT_VIEWCOMPONENTBOOKDIGITALLIST = 187;

    private static final int LAYOUT_VIEWCOMPONENTBOOKGUESSYOULIKE = 188;

    private static final int LAYOUT_VIEWCOMPONENTBOOKMEDIUMCOVER = 189;

    private static final int LAYOUT_VIEWCOMPONENTBOOKRANK = 190;

    private static final int LAYOUT_VIEWCOMPONENTBOOKRECOMMENDLIKE = 191;

    private static final int LAYOUT_VIEWCOMPONENTBOOKSMALLCOVER = 192;

    private static final int LAYOUT_VIEWCOMPONENTRECHARGE = 193;

    private static final int LAYOUT_VIEWCOMPONENTRECHARGEGRIDSTYLE = 194;

    private static final int LAYOUT_VIEWCOMPONENTRECHARGELINEARSTYLE = 195;

    /**
     * This one id stands for three layout files: the default folder, sw200dp and sw320dp. The
     * matching case tells them apart by the tag prefix.
     */
    private static final int LAYOUT_VIEWCOMPONENTRECHARGELISTSTYLE = 196;

    /**
     * This id also covers the default, sw200dp and sw320dp variants of the same layout.
     */
    private static final int LAYOUT_VIEWCOMPONENTRECHARGELISTSTYLENEW = 197;

    private static final int LAYOUT_VIEWCOMPONENTSLIDEBANNER = 198;

    private static final int LAYOUT_VIEWCOMPONENTSLIDEBANNERNEW = 199;

    /**
     * Last id in the range handled by createBinding151To200. Ids above 200 need a different
     * dispatcher.
     */
    private static final int LAYOUT_VIEWCOMPONENTTAGMODULE = 200;

    /**
     * Returns mappers that the data binding runtime also consults, so ids this class does not know
     * can still be resolved.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single mapper added below. Adding more dependencies only
        // costs a resize.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The base-adapters mapper from the data binding library is listed here so that its
        // layouts and variables are looked up through it.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Translates a binding variable id into its name by reading BindingVariables.variableNames.
     * The lookup result is returned unchanged, including for an id with no entry.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = BindingVariables.variableNames.get(localId);
        return tmpVal;
    }

    // Creates the binding for the internal layout ids 151..200 after checking the view's tag.
    public final ViewDataBinding createBinding151To200(DataBindingComponent bindingComponent, View view,
            int localizedLayoutId, Object tag) {
        // There is no default branch. An id outside 151..200 skips every case and reaches the null
        // return at the end.
        switch(localizedLayoutId) {
            case  LAYOUT_ITEMRECORDCOINS: {
                // The root view of an inflated layout carries a tag of the form folder/name_index,
                // for example "layout/item_record_coins_0" for the first root of item_record_coins
                // in the default folder. Calling equals on the literal means a null tag does not
                // throw here. It fails the check and ends in the exception below.
                if ("layout/item_record_coins_0".equals(tag)) {
                    // This binding's constructor takes an array of root views, so the single root
                    // is wrapped in a one-element array.
                    return new ItemRecordCoinsBindingImpl(bindingComponent, new View[]{view});
                }
                // A tag that does not match means the view was not inflated from this layout, or
                // the layout and the lookup disagree. The received value is put in the message so
                // the mismatch can be seen, and a null tag shows up as "null".
                throw new IllegalArgumentException("The tag for item_record_coins is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECORDEXPENSE: {
                if ("layout/item_record_expense_0".equals(tag)) {
                    // Unlike most cases here, this binding's constructor takes the root view
                    // itself, not an array. The same holds for every case below that passes view
                    // directly.
                    return new ItemRecordExpenseBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_record_expense is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECORDEXPENSEGS: {
                if ("layout/item_record_expense_gs_0".equals(tag)) {
                    return new ItemRecordExpenseGsBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for item_record_expense_gs is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECORDPURCHASE: {
                if ("layout/item_record_purchase_0".equals(tag)) {
                    return new ItemRecordPurchaseBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for item_record_purchase is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECORDRECHARGE: {
                if ("layout/item_record_recharge_0".equals(tag)) {
                    return new ItemRecordRechargeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_record_recharge is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSEARCHASSOCIATIVE: {
                if ("layout/item_search_associative_0".equals(tag)) {
                    return new ItemSearchAssociativeBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for item_search_associative is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSEARCHTAGBOOK: {
                if ("layout/item_search_tag_book_0".equals(tag)) {
                    return new ItemSearchTagBookBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for item_search_tag_book is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSTOREBOOKLIST: {
                if ("layout/item_store_book_list_0".equals(tag)) {
                    return new ItemStoreBookListBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for item_store_book_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSTOREGUESSYOULIKEBOOK: {
                if ("layout/item_store_guess_you_like_book_0".equals(tag)) {
                    return new ItemStoreGuessYouLikeBookBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for item_store_guess_you_like_book is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSTOREMEMBERVIEW: {
                if ("layout/item_store_member_view_0".equals(tag)) {
                    return new ItemStoreMemberViewBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for item_store_member_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSTORERECOMMENDBOOK: {
                if ("layout/item_store_recommend_book_0".equals(tag)) {
                    return new ItemStoreRecommendBookBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for item_store_recommend_book is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSTORESECONDARYBOOK: {
                if ("layout/item_store_secondary_book_0".equals(tag)) {
                    return new ItemStoreSecondaryBookBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for item_store_secondary_book is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSTORESECONDARYBOOKLIST: {
                if ("layout/item_store_secondary_book_list_0".equals(tag)) {
                    return new ItemStoreSecondaryBookListBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for item_store_secondary_book_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSTORETOPVIEW: {
                if ("layout/item_store_top_view_0".equals(tag)) {
                    return new ItemStoreTopViewBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for item_store_top_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMWAITUNLOCKBOOK: {
                if ("layout/item_wait_unlock_book_0".equals(tag)) {
                    return new ItemWaitUnlockBookBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for item_wait_unlock_book is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMWAITUNLOCKRECOMEND: {
                if ("layout/item_wait_unlock_recomend_0".equals(tag)) {
                    return new ItemWaitUnlockRecomendBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for item_wait_unlock_recomend is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTFILTERCATEGORY: {
                if ("layout/layout_filter_category_0".equals(tag)) {
                    return new LayoutFilterCategoryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_filter_category is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTHOMEAPPBAR: {
                if ("layout/layout_home_appbar_0".equals(tag)) {
                    return new LayoutHomeAppbarBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for layout_home_appbar is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSEARCHHISTORY: {
                if ("layout/layout_search_history_0".equals(tag)) {
                    return new LayoutSearchHistoryBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for layout_search_history is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSEARCHTRENDING: {
                if ("layout/layout_search_trending_0".equals(tag)) {
                    return new LayoutSearchTrendingBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for layout_search_trending is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSHELFAPPBAR: {
                if ("layout/layout_shelf_appbar_0".equals(tag)) {
                    return new LayoutShelfAppbarBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for layout_shelf_appbar is invalid. Received: " + tag);
            }
            case  LAYOUT_NEWVIEWITEMNAVIGATIONPOSITION: {
                if ("layout/new_view_item_navigation_position_0".equals(tag)) {
                    return new NewViewItemNavigationPositionBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for new_view_item_navigation_position is invalid. Received: " + tag);
            }
            case  LAYOUT_NEWVIEWNAVIGATIONPOSITION: {
                if ("layout/new_view_navigation_position_0".equals(tag)) {
                    return new NewViewNavigationPositionBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for new_view_navigation_position is invalid. Received: " + tag);
            }
            case  LAYOUT_PLAYDETAILGUIDEVIEW: {
                if ("layout/play_detail_guide_view_0".equals(tag)) {
                    return new PlayDetailGuideViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for play_detail_guide_view is invalid. Received: " + tag);
            }
            case  LAYOUT_TIMESCARDVIEW: {
                if ("layout/times_card_view_0".equals(tag)) {
                    return new TimesCardViewBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for times_card_view is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWADUNLOCKTOPLAYOUT: {
                if ("layout/view_ad_unlock_top_layout_0".equals(tag)) {
                    return new ViewAdUnlockTopLayoutBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_ad_unlock_top_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBATCHORDERITEM: {
                if ("layout/view_batch_order_item_0".equals(tag)) {
                    return new ViewBatchOrderItemBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_batch_order_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBOOKCOVERBANNERITEMLAYOUT: {
                if ("layout/view_book_cover_banner_item_layout_0".equals(tag)) {
                    return new ViewBookCoverBannerItemLayoutBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_book_cover_banner_item_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBOOKCOVERBANNERLAYOUT: {
                if ("layout/view_book_cover_banner_layout_0".equals(tag)) {
                    return new ViewBookCoverBannerLayoutBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_book_cover_banner_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBOOKCOVERGALLERYITEMLAYOUT: {
                if ("layout/view_book_cover_gallery_item_layout_0".equals(tag)) {
                    return new ViewBookCoverGalleryItemLayoutBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_book_cover_gallery_item_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBOOKCOVERGALLERYLAYOUT: {
                if ("layout/view_book_cover_gallery_layout_0".equals(tag)) {
                    return new ViewBookCoverGalleryLayoutBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_book_cover_gallery_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCOLLECTEDITEMGS: {
                if ("layout/view_collected_item_gs_0".equals(tag)) {
                    return new ViewCollectedItemGsBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_collected_item_gs is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCOMPONENTBANNER: {
                if ("layout/view_component_banner_0".equals(tag)) {
                    return new ViewComponentBannerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_component_banner is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCOMPONENTBANNERNEW: {
                if ("layout/view_component_banner_new_0".equals(tag)) {
                    return new ViewComponentBannerNewBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_component_banner_new is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCOMPONENTBOOKCATEGORY: {
                if ("layout/view_component_book_category_0".equals(tag)) {
                    return new ViewComponentBookCategoryBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_component_book_category is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCOMPONENTBOOKCOVERSEARCHGS: {
                if ("layout/view_component_book_cover_search_gs_0".equals(tag)) {
                    return new ViewComponentBookCoverSearchGsBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_component_book_cover_search_gs is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCOMPONENTBOOKDIGITALLIST: {
                if ("layout/view_component_book_digital_list_0".equals(tag)) {
                    return new ViewComponentBookDigitalListBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_component_book_digital_list is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCOMPONENTBOOKGUESSYOULIKE: {
                if ("layout/view_component_book_guess_you_like_0".equals(tag)) {
                    return new ViewComponentBookGuessYouLikeBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_component_book_guess_you_like is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCOMPONENTBOOKMEDIUMCOVER: {
                if ("layout/view_component_book_medium_cover_0".equals(tag)) {
                    return new ViewComponentBookMediumCoverBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_component_book_medium_cover is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCOMPONENTBOOKRANK: {
                if ("layout/view_component_book_rank_0".equals(tag)) {
                    return new ViewComponentBookRankBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_component_book_rank is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCOMPONENTBOOKRECOMMENDLIKE: {
                if ("layout/view_component_book_recommend_like_0".equals(tag)) {
                    return new ViewComponentBookRecommendLikeBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_component_book_recommend_like is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCOMPONENTBOOKSMALLCOVER: {
                if ("layout/view_component_book_small_cover_0".equals(tag)) {
                    return new ViewComponentBookSmallCoverBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_component_book_small_cover is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCOMPONENTRECHARGE: {
                if ("layout/view_component_recharge_0".equals(tag)) {
                    return new ViewComponentRechargeBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_component_recharge is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCOMPONENTRECHARGEGRIDSTYLE: {
                if ("layout/view_component_recharge_grid_style_0".equals(tag)) {
                    return new ViewComponentRechargeGridStyleBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_component_recharge_grid_style is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCOMPONENTRECHARGELINEARSTYLE: {
                if ("layout/view_component_recharge_linear_style_0".equals(tag)) {
                    return new ViewComponentRechargeLinearStyleBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_component_recharge_linear_style is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCOMPONENTRECHARGELISTSTYLE: {
                // The default-folder variant is tried first. Because the three tags differ only in
                // their folder prefix, at most one can match, so the order of these checks does
                // not change the result.
                if ("layout/view_component_recharge_list_style_0".equals(tag)) {
                    return new ViewComponentRechargeListStyleBindingImpl(bindingComponent, new View[]{view});
                }
                // The tag prefix names the resource folder the layout was actually inflated from,
                // chosen by the device's smallest width. Each folder variant has its own binding
                // class, because each file can declare different views.
                if ("layout-sw200dp/view_component_recharge_list_style_0".equals(tag)) {
                    return new ViewComponentRechargeListStyleBindingSw200dpImpl(bindingComponent, new View[]{view});
                }
                // The sw320dp file gets its own binding class, as does sw200dp, since the folder
                // variants are separate layout files.
                if ("layout-sw320dp/view_component_recharge_list_style_0".equals(tag)) {
                    return new ViewComponentRechargeListStyleBindingSw320dpImpl(bindingComponent, new View[]{view});
                }
                // Reached when the tag names none of the three folder variants, for example when a
                // new qualifier folder is added without a matching check here.
                throw new IllegalArgumentException("The tag for view_component_recharge_list_style is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCOMPONENTRECHARGELISTSTYLENEW: {
                // Here the qualified folders are checked before the default one. The outcome is
                // the same as in the list_style case, because the tags are distinct strings.
                if ("layout-sw200dp/view_component_recharge_list_style_new_0".equals(tag)) {
                    return new ViewComponentRechargeListStyleNewBindingSw200dpImpl(bindingComponent, view);
                }
                if ("layout-sw320dp/view_component_recharge_list_style_new_0".equals(tag)) {
                    return new ViewComponentRechargeListStyleNewBindingSw320dpImpl(bindingComponent, view);
                }
                // The default variant of list_style_new is checked last. Like the two qualified
                // variants above, its constructor takes the root view directly.
                if ("layout/view_component_recharge_list_style_new_0".equals(tag)) {
                    return new ViewComponentRechargeListStyleNewBindingImpl(bindingComponent, view);
                }
                // Thrown when the tag matches none of the three variants of
                // view_component_recharge_list_style_new.
                throw new IllegalArgumentException("The tag for view_component_recharge_list_style_new is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCOMPONENTSLIDEBANNER: {
                if ("layout/view_component_slide_banner_0".equals(tag)) {
                    return new ViewComponentSlideBannerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_component_slide_banner is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCOMPONENTSLIDEBANNERNEW: {
                if ("layout/view_component_slide_banner_new_0".equals(tag)) {
                    return new ViewComponentSlideBannerNewBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_component_slide_banner_new is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCOMPONENTTAGMODULE: {
                if ("layout/view_component_tag_module_0".equals(tag)) {
                    return new ViewComponentTagModuleBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_component_tag_module is invalid. Received: " + tag);
            }
        }
        // Null signals that this range does not handle the id. Callers must treat it as "not
        // found" and must not assume a binding was created.
        return null;
    }
}
