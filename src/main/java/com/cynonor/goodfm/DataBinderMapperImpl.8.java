package com.cynonor.goodfm;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodfm.databinding.FragmentCatalogItemBindingImpl;
import com.cynonor.goodfm.databinding.GsItemAutoUnlockBindingImpl;
import com.cynonor.goodfm.databinding.GsItemFloatingBannerItemViewBindingImpl;
import com.cynonor.goodfm.databinding.GsItemFloatingBannerLayoutBindingImpl;
import com.cynonor.goodfm.databinding.GsManagerBottomViewBindingImpl;
import com.cynonor.goodfm.databinding.GsSearchTrendingBindingImpl;
import com.cynonor.goodfm.databinding.GsStoreNoMoreDataViewBindingImpl;
import com.cynonor.goodfm.databinding.GsViewBlackRechargeCountdownViewBindingImpl;
import com.cynonor.goodfm.databinding.GsViewComponentCommonBindingImpl;
import com.cynonor.goodfm.databinding.GsViewComponentRechargeVipItemBindingImpl;
import com.cynonor.goodfm.databinding.GsViewControllerBindingImpl;
import com.cynonor.goodfm.databinding.GsViewEpisodeTabBindingImpl;
import com.cynonor.goodfm.databinding.GsViewItemBookSmallCoverBindingImpl;
import com.cynonor.goodfm.databinding.GsViewItemContinueWatchingBindingImpl;
import com.cynonor.goodfm.databinding.GsViewItemMayLikeBindingImpl;
import com.cynonor.goodfm.databinding.GsViewItemNThreeBindingImpl;
import com.cynonor.goodfm.databinding.GsViewItemOneTimesThreeBindingImpl;
import com.cynonor.goodfm.databinding.GsViewItemThreeNBindingImpl;
import com.cynonor.goodfm.databinding.GsViewRechargeCountdownViewBindingImpl;
import com.cynonor.goodfm.databinding.GsViewRecommendBookBottomLayoutBindingImpl;
import com.cynonor.goodfm.databinding.GsViewRecommendBookCenterLayoutBindingImpl;
import com.cynonor.goodfm.databinding.GsViewTabLayoutBindingImpl;
import com.cynonor.goodfm.databinding.GsViewVideoHorizontalItemLayoutBindingImpl;
import com.cynonor.goodfm.databinding.GsViewVideoHorizontalLayoutBindingImpl;
import com.cynonor.goodfm.databinding.GsViewVideoVerticalItemLayoutBindingImpl;
import com.cynonor.goodfm.databinding.ItemAutoUnlockBindingImpl;
import com.cynonor.goodfm.databinding.ItemCommentsBindingImpl;
import com.cynonor.goodfm.databinding.ItemDetailTopViewBindingImpl;
import com.cynonor.goodfm.databinding.ItemDetailTopViewBindingSw200dpImpl;
import com.cynonor.goodfm.databinding.ItemDetailTopViewBindingSw200dpW560dpImpl;
import com.cynonor.goodfm.databinding.ItemDetailTopViewBindingSw320dpImpl;
import com.cynonor.goodfm.databinding.ItemDetailTopViewBindingSw320dpW560dpImpl;
import com.cynonor.goodfm.databinding.ItemDetailTopViewBindingSw560dpImpl;
import com.cynonor.goodfm.databinding.ItemGenresTopViewBindingImpl;
import com.cynonor.goodfm.databinding.ItemNewrechargeGridViewBindingImpl;
import com.cynonor.goodfm.databinding.ItemRechargeSubsViewBindingImpl;
import com.cynonor.goodfm.databinding.ItemRechargeTopViewBindingImpl;
import com.cynonor.goodfm.databinding.ItemRecordCoinsBindingImpl;
import com.cynonor.goodfm.databinding.ItemRecordExpenseGsBindingImpl;
import com.cynonor.goodfm.databinding.ItemRecordPurchaseBindingImpl;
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
import com.cynonor.goodfm.databinding.LayoutHomeAppbarBindingImpl;
import com.cynonor.goodfm.databinding.LayoutSearchHistoryBindingImpl;
import com.cynonor.goodfm.databinding.LayoutSearchTrendingBindingImpl;
import com.cynonor.goodfm.databinding.LayoutShelfAppbarBindingImpl;
import com.cynonor.goodfm.databinding.NewViewItemNavigationPositionBindingImpl;
import com.cynonor.goodfm.databinding.NewViewNavigationPositionBindingImpl;
import com.cynonor.goodfm.databinding.TimesCardViewBindingImpl;
import com.cynonor.goodfm.databinding.ViewAdUnlockTopLayoutBindingImpl;
import com.cynonor.goodfm.databinding.ViewBatchOrderItemBindingImpl;
import com.cynonor.goodfm.databinding.ViewBookCoverBannerItemLayoutBindingImpl;
import com.cynonor.goodfm.databinding.ViewBookCoverBannerLayoutBindingImpl;
import com.cynonor.goodfm.databinding.ViewBookCoverGalleryItemLayoutBindingImpl;
import com.cynonor.goodfm.databinding.ViewBookCoverGalleryLayoutBindingImpl;
import com.cynonor.goodfm.databinding.ViewCollectedItemGsBindingImpl;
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
import com.cynonor.goodfm.databinding.ViewComponentSlideBannerNewBindingImpl;
import com.cynonor.goodfm.databinding.ViewComponentTagModuleBindingImpl;
import com.cynonor.goodfm.databinding.ViewComponentWaitRecommendBindingImpl;
import com.cynonor.goodfm.databinding.ViewCountDownTimeBindingImpl;
import com.cynonor.goodfm.databinding.ViewCountDownTimeCardBindingImpl;
import com.cynonor.goodfm.databinding.ViewCountDownTimeFreeBookBindingImpl;
import com.cynonor.goodfm.databinding.ViewDetailCommentsBindingImpl;
import com.cynonor.goodfm.databinding.ViewDetailPanelBindingImpl;
import com.cynonor.goodfm.databinding.ViewDetailRecommendBindingImpl;
import com.cynonor.goodfm.databinding.ViewDetailTagsBindingImpl;
import com.cynonor.goodfm.databinding.ViewDetailTitleBindingImpl;
import com.cynonor.goodfm.databinding.ViewExpenseTitileLayoutBindingImpl;
import com.cynonor.goodfm.databinding.ViewGenreBookBookItemLayoutBindingImpl;
import com.cynonor.goodfm.databinding.ViewGridShelfBindingImpl;
import com.cynonor.goodfm.databinding.ViewGridShelfGsBindingImpl;
import com.cynonor.goodfm.databinding.ViewGuideBindingImpl;
import com.cynonor.goodfm.databinding.ViewGuideBindingSw200dpW560dpImpl;
import com.cynonor.goodfm.databinding.ViewGuideBindingSw320dpW560dpImpl;
import com.cynonor.goodfm.databinding.ViewGuideBindingSw560dpImpl;
import com.cynonor.goodfm.databinding.ViewHistoryItemGsBindingImpl;
import com.cynonor.goodfm.databinding.ViewHistoryManagerBottomBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemBookBigCoverFreeBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemBookChildRankBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemBookEndRecommendBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemBookExitRecommendBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemBookNewRankBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemBookRankBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemBookSmallCoverBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemBulkOrderBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemBulkOrderBindingSw200dpImpl;
import com.cynonor.goodfm.databinding.ViewItemBulkOrderBindingSw320dpImpl;
import com.cynonor.goodfm.databinding.ViewItemCommentDetailBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemCommentDetailTopBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemDigitalListItemBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemNoiseBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemReaderCommentBindingImpl;
import com.cynonor.goodfm.databinding.ViewListHistoryBindingImpl;
import com.cynonor.goodfm.databinding.ViewListItemBookBindingImpl;
import com.cynonor.goodfm.databinding.ViewListItemBookGsBindingImpl;
import com.cynonor.goodfm.databinding.ViewListShelfBindingImpl;
import com.cynonor.goodfm.databinding.ViewListShelfGsBindingImpl;
import com.cynonor.goodfm.databinding.ViewListShelfViewGsBindingImpl;
import com.cynonor.goodfm.databinding.ViewPaytypeBindingImpl;
import com.cynonor.goodfm.databinding.ViewPlayBackHistoryItemLayoutBindingImpl;
import com.cynonor.goodfm.databinding.ViewPlayBackHistoryItemLayoutBindingSw200dpImpl;
import com.cynonor.goodfm.databinding.ViewPlayBackHistoryItemLayoutBindingSw320dpImpl;
import com.cynonor.goodfm.databinding.ViewPlayBackHistoryItemLayoutBindingSw320dpW560dpImpl;
import com.cynonor.goodfm.databinding.ViewPlayBackHistoryItemLayoutBindingSw560dpImpl;
import com.cynonor.goodfm.databinding.ViewPlayBackTopLayoutBindingImpl;
import com.cynonor.goodfm.databinding.ViewPlayBackTopLayoutGsBindingImpl;
import com.cynonor.goodfm.databinding.ViewPlayBtnLayoutBindingImpl;
import com.cynonor.goodfm.databinding.ViewPlayerBindEmailBindingImpl;
import com.cynonor.goodfm.databinding.ViewPlayerMenuBottomLayoutBindingImpl;
import com.cynonor.goodfm.databinding.ViewPlayerSrtBindingImpl;
import com.cynonor.goodfm.databinding.ViewRechargeCountdownGuideViewBindingImpl;
import com.cynonor.goodfm.databinding.ViewRechargeCountdownViewNewBindingImpl;
import com.cynonor.goodfm.databinding.ViewSearchAssociativeItemLayoutGsBindingImpl;
import com.cynonor.goodfm.databinding.ViewSearchBookCoverLayoutGsBindingImpl;
import com.cynonor.goodfm.databinding.ViewSearchHistoryLayoutGsBindingImpl;
import com.cynonor.goodfm.databinding.ViewSearchResultItemLayoutGsBindingImpl;
import com.cynonor.goodfm.databinding.ViewShelfManagerBottomBindingImpl;
import com.cynonor.goodfm.databinding.ViewStoreTitleBindingImpl;
import com.cynonor.goodfm.databinding.ViewStoreTopLayoutBindingImpl;
import com.cynonor.goodfm.databinding.ViewSubtitleBindingImpl;
import com.cynonor.goodfm.databinding.ViewTagGroupBindingImpl;
import com.cynonor.goodfm.databinding.ViewTipAutoplayOrGuideBindingImpl;
import com.cynonor.goodfm.databinding.ViewTipLoginBindingImpl;
import com.cynonor.goodfm.databinding.ViewTitleCommonBindingImpl;
import com.cynonor.goodfm.databinding.ViewTitleMyListBindingImpl;
import com.cynonor.goodfm.databinding.ViewUnlockBookBindingImpl;
import com.cynonor.goodfm.databinding.ViewUnlockChapterBindingImpl;
import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a platform layout resource id to one of the local LAYOUT_ ids below, which are the keys
   * of the switch in getDataBinder. The initial capacity of 282 equals the highest local id,
   * LAYOUT_VIEWUNLOCKCHAPTER. SparseIntArray still grows if more entries are put. The field is
   * final, but the array's contents are not; the reference cannot change, while put and delete
   * still work on it.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(282);

  /**
   * The local ids must be unique and greater than 0. 0 is what layoutIds.get returns for an
   * unknown key, and two equal constants cannot both be case labels in one switch. Gaps in the
   * sequence, such as 53 to 107 or 113 to 115, cause no harm, because only equality with the value
   * stored in layoutIds is tested.
   */
  private static final int LAYOUT_FRAGMENTCATALOGITEM = 53;

  private static final int LAYOUT_GSITEMAUTOUNLOCK = 107;

  private static final int LAYOUT_GSITEMFLOATINGBANNERITEMVIEW = 109;

  private static final int LAYOUT_GSITEMFLOATINGBANNERLAYOUT = 110;

  private static final int LAYOUT_GSMANAGERBOTTOMVIEW = 111;

  private static final int LAYOUT_GSSEARCHTRENDING = 112;

  /**
   * This constant selects gs_store_no_more_data_view even though its name reads differently. The
   * tag checked in its case, not the constant's name, decides which binding is built.
   */
  private static final int LAYOUT_GSSTORENODATAVIEW = 113;

  private static final int LAYOUT_GSVIEWBLACKRECHARGECOUNTDOWNVIEW = 115;

  private static final int LAYOUT_GSVIEWCOMPONENTCOMMON = 116;

  private static final int LAYOUT_GSVIEWCOMPONENTRECHARGEVIPITEM = 119;

  private static final int LAYOUT_GSVIEWCONTROLLER = 120;

  private static final int LAYOUT_GSVIEWEPISODETAB = 121;

  private static final int LAYOUT_GSVIEWITEMBOOKSMALLCOVER = 122;

  private static final int LAYOUT_GSVIEWITEMCONTINUEWATCHING = 123;

  private static final int LAYOUT_GSVIEWITEMMAYLIKE = 124;

  private static final int LAYOUT_GSVIEWITEMNTHREE = 125;

  private static final int LAYOUT_GSVIEWITEMONETIMESTHREE = 126;

  private static final int LAYOUT_GSVIEWITEMTHREEN = 127;

  private static final int LAYOUT_GSVIEWRECHARGECOUNTDOWNVIEW = 129;

  private static final int LAYOUT_GSVIEWRECOMMENDBOOKBOTTOMLAYOUT = 130;

  private static final int LAYOUT_GSVIEWRECOMMENDBOOKCENTERLAYOUT = 131;

  private static final int LAYOUT_GSVIEWTABLAYOUT = 133;

  private static final int LAYOUT_GSVIEWVIDEOHORIZONTALITEMLAYOUT = 134;

  private static final int LAYOUT_GSVIEWVIDEOHORIZONTALLAYOUT = 135;

  private static final int LAYOUT_GSVIEWVIDEOVERTICALITEMLAYOUT = 136;

  private static final int LAYOUT_ITEMAUTOUNLOCK = 140;

  private static final int LAYOUT_ITEMCOMMENTS = 141;

  /**
   * One local id covers every resource-directory variant of item_detail_top_view. The case below
   * uses the directory part of the tag to tell the six variants apart.
   */
  private static final int LAYOUT_ITEMDETAILTOPVIEW = 142;

  private static final int LAYOUT_ITEMGENRESTOPVIEW = 145;

  private static final int LAYOUT_ITEMNEWRECHARGEGRIDVIEW = 146;

  private static final int LAYOUT_ITEMRECHARGESUBSVIEW = 149;

  private static final int LAYOUT_ITEMRECHARGETOPVIEW = 150;

  private static final int LAYOUT_ITEMRECORDCOINS = 151;

  private static final int LAYOUT_ITEMRECORDEXPENSEGS = 153;

  private static final int LAYOUT_ITEMRECORDPURCHASE = 154;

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

  private static final int LAYOUT_LAYOUTHOMEAPPBAR = 168;

  private static final int LAYOUT_LAYOUTSEARCHHISTORY = 169;

  private static final int LAYOUT_LAYOUTSEARCHTRENDING = 170;

  private static final int LAYOUT_LAYOUTSHELFAPPBAR = 171;

  private static final int LAYOUT_NEWVIEWITEMNAVIGATIONPOSITION = 172;

  private static final int LAYOUT_NEWVIEWNAVIGATIONPOSITION = 173;

  /**
   * This constant selects times_card_view; the SW in its name has no counterpart in the tag
   * checked by its case.
   */
  private static final int LAYOUT_SWTIMESCARDVIEW = 175;

  private static final int LAYOUT_VIEWADUNLOCKTOPLAYOUT = 176;

  private static final int LAYOUT_VIEWBATCHORDERITEM = 177;

  private static final int LAYOUT_VIEWBOOKCOVERBANNERITEMLAYOUT = 178;

  private static final int LAYOUT_VIEWBOOKCOVERBANNERLAYOUT = 179;

  private static final int LAYOUT_VIEWBOOKCOVERGALLERYITEMLAYOUT = 180;

  private static final int LAYOUT_VIEWBOOKCOVERGALLERYLAYOUT = 181;

  private static final int LAYOUT_VIEWCOLLECTEDITEMGS = 182;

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
   * One local id serves three directories of view_component_recharge_list_style: layout,
   * layout-sw200dp and layout-sw320dp.
   */
  private static final int LAYOUT_VIEWCOMPONENTRECHARGELISTSTYLE = 196;

  private static final int LAYOUT_VIEWCOMPONENTSLIDEBANNERNEW = 199;

  private static final int LAYOUT_VIEWCOMPONENTTAGMODULE = 200;

  private static final int LAYOUT_VIEWCOMPONENTWAITRECOMMEND = 201;

  private static final int LAYOUT_VIEWCOUNTDOWNTIME = 202;

  private static final int LAYOUT_VIEWCOUNTDOWNTIMECARD = 203;

  private static final int LAYOUT_VIEWCOUNTDOWNTIMEFREEBOOK = 204;

  private static final int LAYOUT_VIEWDETAILCOMMENTS = 205;

  private static final int LAYOUT_VIEWDETAILPANEL = 206;

  private static final int LAYOUT_VIEWDETAILRECOMMEND = 207;

  private static final int LAYOUT_VIEWDETAILTAGS = 208;

  private static final int LAYOUT_VIEWDETAILTITLE = 209;

  private static final int LAYOUT_VIEWEXPENSETITILELAYOUT = 210;

  private static final int LAYOUT_VIEWGENREBOOKBOOKITEMLAYOUT = 211;

  private static final int LAYOUT_VIEWGRIDSHELF = 212;

  private static final int LAYOUT_VIEWGRIDSHELFGS = 214;

  /**
   * One local id serves four directories of view_guide.
   */
  private static final int LAYOUT_VIEWGUIDE = 216;

  private static final int LAYOUT_VIEWHISTORYITEMGS = 217;

  private static final int LAYOUT_VIEWHISTORYMANAGERBOTTOM = 218;

  private static final int LAYOUT_VIEWITEMBOOKBIGCOVERFREE = 219;

  private static final int LAYOUT_VIEWITEMBOOKCHILDRANK = 220;

  private static final int LAYOUT_VIEWITEMBOOKENDRECOMMEND = 221;

  private static final int LAYOUT_VIEWITEMBOOKEXITRECOMMEND = 222;

  private static final int LAYOUT_VIEWITEMBOOKNEWRANK = 223;

  private static final int LAYOUT_VIEWITEMBOOKRANK = 224;

  private static final int LAYOUT_VIEWITEMBOOKSMALLCOVER = 225;

  /**
   * One local id serves three directories of view_item_bulk_order.
   */
  private static final int LAYOUT_VIEWITEMBULKORDER = 226;

  private static final int LAYOUT_VIEWITEMCOMMENTDETAIL = 229;

  private static final int LAYOUT_VIEWITEMCOMMENTDETAILTOP = 230;

  private static final int LAYOUT_VIEWITEMDIGITALLISTITEM = 231;

  private static final int LAYOUT_VIEWITEMNOISE = 233;

  private static final int LAYOUT_VIEWITEMREADERCOMMENT = 235;

  private static final int LAYOUT_VIEWLISTHISTORY = 241;

  private static final int LAYOUT_VIEWLISTITEMBOOK = 242;

  private static final int LAYOUT_VIEWLISTITEMBOOKGS = 243;

  private static final int LAYOUT_VIEWLISTSHELF = 248;

  private static final int LAYOUT_VIEWLISTSHELFGS = 250;

  private static final int LAYOUT_VIEWLISTSHELFVIEWGS = 252;

  private static final int LAYOUT_VIEWPAYTYPE = 254;

  /**
   * One local id serves five directories of view_play_back_history_item_layout.
   */
  private static final int LAYOUT_VIEWPLAYBACKHISTORYITEMLAYOUT = 255;

  private static final int LAYOUT_VIEWPLAYBACKTOPLAYOUT = 256;

  private static final int LAYOUT_VIEWPLAYBACKTOPLAYOUTGS = 257;

  private static final int LAYOUT_VIEWPLAYBTNLAYOUT = 258;

  private static final int LAYOUT_VIEWPLAYERBINDEMAIL = 259;

  private static final int LAYOUT_VIEWPLAYERMENUBOTTOMLAYOUT = 260;

  private static final int LAYOUT_VIEWPLAYERSRT = 261;

  private static final int LAYOUT_VIEWRECHARGECOUNTDOWNGUIDEVIEW = 263;

  private static final int LAYOUT_VIEWRECHARGECOUNTDOWNVIEWNEW = 265;

  private static final int LAYOUT_VIEWSEARCHASSOCIATIVEITEMLAYOUTGS = 266;

  private static final int LAYOUT_VIEWSEARCHBOOKCOVERLAYOUTGS = 267;

  private static final int LAYOUT_VIEWSEARCHHISTORYLAYOUTGS = 268;

  private static final int LAYOUT_VIEWSEARCHRESULTITEMLAYOUTGS = 269;

  private static final int LAYOUT_VIEWSHELFMANAGERBOTTOM = 270;

  private static final int LAYOUT_VIEWSTORETITLE = 272;

  private static final int LAYOUT_VIEWSTORETOPLAYOUT = 273;

  private static final int LAYOUT_VIEWSUBTITLE = 274;

  private static final int LAYOUT_VIEWTAGGROUP = 275;

  private static final int LAYOUT_VIEWTIPAUTOPLAYORGUIDE = 277;

  private static final int LAYOUT_VIEWTIPLOGIN = 278;

  private static final int LAYOUT_VIEWTITLECOMMON = 279;

  private static final int LAYOUT_VIEWTITLEMYLIST = 280;

  private static final int LAYOUT_VIEWUNLOCKBOOK = 281;

  /**
   * Highest local id. It matches the capacity given to layoutIds above.
   */
  private static final int LAYOUT_VIEWUNLOCKCHAPTER = 282;

  /**
   * Builds the binding for a layout whose inflation produced several root views. Returns null when
   * views is null or empty, when layoutId has no entry in layoutIds, or when the stored local id
   * has no case below. Throws RuntimeException when the first view has no tag. Throws
   * IllegalArgumentException when the tag does not name a known variant of the matched layout. Any
   * binding it returns receives the whole views array and the component as given.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or zero-length input is not an error here; the caller gets null and must handle it.
    if(views != null && views.length != 0) {
      // SparseIntArray.get returns 0 for a key that was never put, so an unregistered resource id
      // yields 0 rather than an exception.
      int localizedLayoutId = layoutIds.get(layoutId);
      // Only positive values are switch keys, which is why every LAYOUT_ constant must be greater
      // than 0. An id of 0 or below skips the tag check entirely and ends in the final return
      // null.
      if(localizedLayoutId > 0) {
        // Only the first root view's tag is read; tags on views[1..] play no part in choosing the
        // binding.
        final Object tag = views[0].getTag();
        // A missing tag is reported as a plain RuntimeException. This is a different type from the
        // IllegalArgumentException used for a wrong tag, so a handler catching only
        // IllegalArgumentException will not catch this case.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Every case either returns a binding or throws, so control never falls through from one
        // case into the next. A positive id that matches no case leaves the switch and reaches
        // return null.
        switch(localizedLayoutId) {
          case  LAYOUT_FRAGMENTCATALOGITEM: {
            // Tags have the form "<resource directory>/<layout name>_0". The string literal is the
            // receiver of equals, so a tag of any other type, such as an Integer, simply fails to
            // match. The comparison is exact and case-sensitive.
            if ("layout/fragment_catalog_item_0".equals(tag)) {
              return new FragmentCatalogItemBindingImpl(component, views);
            }
            // The message appends the tag through string concatenation, so a non-String tag
            // appears here through its toString().
            throw new IllegalArgumentException("The tag for fragment_catalog_item is invalid. Received: " + tag);
          }
          case  LAYOUT_GSITEMAUTOUNLOCK: {
            if ("layout/gs_item_auto_unlock_0".equals(tag)) {
              return new GsItemAutoUnlockBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_item_auto_unlock is invalid. Received: " + tag);
          }
          case  LAYOUT_GSITEMFLOATINGBANNERITEMVIEW: {
            if ("layout/gs_item_floating_banner_item_view_0".equals(tag)) {
              return new GsItemFloatingBannerItemViewBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_item_floating_banner_item_view is invalid. Received: " + tag);
          }
          case  LAYOUT_GSITEMFLOATINGBANNERLAYOUT: {
            if ("layout/gs_item_floating_banner_layout_0".equals(tag)) {
              return new GsItemFloatingBannerLayoutBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_item_floating_banner_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_GSMANAGERBOTTOMVIEW: {
            if ("layout/gs_manager_bottom_view_0".equals(tag)) {
              return new GsManagerBottomViewBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_manager_bottom_view is invalid. Received: " + tag);
          }
          case  LAYOUT_GSSEARCHTRENDING: {
            if ("layout/gs_search_trending_0".equals(tag)) {
              return new GsSearchTrendingBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_search_trending is invalid. Received: " + tag);
          }
          case  LAYOUT_GSSTORENODATAVIEW: {
            if ("layout/gs_store_no_more_data_view_0".equals(tag)) {
              return new GsStoreNoMoreDataViewBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_store_no_more_data_view is invalid. Received: " + tag);
          }
          case  LAYOUT_GSVIEWBLACKRECHARGECOUNTDOWNVIEW: {
            if ("layout/gs_view_black_recharge_countdown_view_0".equals(tag)) {
              return new GsViewBlackRechargeCountdownViewBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_view_black_recharge_countdown_view is invalid. Received: " + tag);
          }
          case  LAYOUT_GSVIEWCOMPONENTCOMMON: {
            if ("layout/gs_view_component_common_0".equals(tag)) {
              return new GsViewComponentCommonBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_view_component_common is invalid. Received: " + tag);
          }
          case  LAYOUT_GSVIEWCOMPONENTRECHARGEVIPITEM: {
            if ("layout/gs_view_component_recharge_vip_item_0".equals(tag)) {
              return new GsViewComponentRechargeVipItemBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_view_component_recharge_vip_item is invalid. Received: " + tag);
          }
          case  LAYOUT_GSVIEWCONTROLLER: {
            if ("layout/gs_view_controller_0".equals(tag)) {
              return new GsViewControllerBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_view_controller is invalid. Received: " + tag);
          }
          case  LAYOUT_GSVIEWEPISODETAB: {
            if ("layout/gs_view_episode_tab_0".equals(tag)) {
              return new GsViewEpisodeTabBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_view_episode_tab is invalid. Received: " + tag);
          }
          case  LAYOUT_GSVIEWITEMBOOKSMALLCOVER: {
            if ("layout/gs_view_item_book_small_cover_0".equals(tag)) {
              return new GsViewItemBookSmallCoverBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_view_item_book_small_cover is invalid. Received: " + tag);
          }
          case  LAYOUT_GSVIEWITEMCONTINUEWATCHING: {
            if ("layout/gs_view_item_continue_watching_0".equals(tag)) {
              return new GsViewItemContinueWatchingBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_view_item_continue_watching is invalid. Received: " + tag);
          }
          case  LAYOUT_GSVIEWITEMMAYLIKE: {
            if ("layout/gs_view_item_may_like_0".equals(tag)) {
              return new GsViewItemMayLikeBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_view_item_may_like is invalid. Received: " + tag);
          }
          case  LAYOUT_GSVIEWITEMNTHREE: {
            if ("layout/gs_view_item_n_three_0".equals(tag)) {
              return new GsViewItemNThreeBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_view_item_n_three is invalid. Received: " + tag);
          }
          case  LAYOUT_GSVIEWITEMONETIMESTHREE: {
            if ("layout/gs_view_item_one_times_three_0".equals(tag)) {
              return new GsViewItemOneTimesThreeBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_view_item_one_times_three is invalid. Received: " + tag);
          }
          case  LAYOUT_GSVIEWITEMTHREEN: {
            if ("layout/gs_view_item_three_n_0".equals(tag)) {
              return new GsViewItemThreeNBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_view_item_three_n is invalid. Received: " + tag);
          }
          case  LAYOUT_GSVIEWRECHARGECOUNTDOWNVIEW: {
            if ("layout/gs_view_recharge_countdown_view_0".equals(tag)) {
              return new GsViewRechargeCountdownViewBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_view_recharge_countdown_view is invalid. Received: " + tag);
          }
          case  LAYOUT_GSVIEWRECOMMENDBOOKBOTTOMLAYOUT: {
            if ("layout/gs_view_recommend_book_bottom_layout_0".equals(tag)) {
              return new GsViewRecommendBookBottomLayoutBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_view_recommend_book_bottom_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_GSVIEWRECOMMENDBOOKCENTERLAYOUT: {
            if ("layout/gs_view_recommend_book_center_layout_0".equals(tag)) {
              return new GsViewRecommendBookCenterLayoutBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_view_recommend_book_center_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_GSVIEWTABLAYOUT: {
            if ("layout/gs_view_tab_layout_0".equals(tag)) {
              return new GsViewTabLayoutBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_view_tab_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_GSVIEWVIDEOHORIZONTALITEMLAYOUT: {
            if ("layout/gs_view_video_horizontal_item_layout_0".equals(tag)) {
              return new GsViewVideoHorizontalItemLayoutBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_view_video_horizontal_item_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_GSVIEWVIDEOHORIZONTALLAYOUT: {
            if ("layout/gs_view_video_horizontal_layout_0".equals(tag)) {
              return new GsViewVideoHorizontalLayoutBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_view_video_horizontal_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_GSVIEWVIDEOVERTICALITEMLAYOUT: {
            if ("layout/gs_view_video_vertical_item_layout_0".equals(tag)) {
              return new GsViewVideoVerticalItemLayoutBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for gs_view_video_vertical_item_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMAUTOUNLOCK: {
            if ("layout/item_auto_unlock_0".equals(tag)) {
              return new ItemAutoUnlockBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for item_auto_unlock is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCOMMENTS: {
            if ("layout/item_comments_0".equals(tag)) {
              return new ItemCommentsBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for item_comments is invalid. Received: " + tag);
          }
          // Six variants share this case, one for each directory: layout, layout-sw200dp,
          // layout-sw320dp, layout-sw560dp, layout-sw200dp-w560dp and layout-sw320dp-w560dp. The
          // Android resource system chooses which file is inflated from the device's smallest
          // width (sw) and available width (w). The tag records that choice, and this case builds
          // the binding class for that same file.
          case  LAYOUT_ITEMDETAILTOPVIEW: {
            if ("layout/item_detail_top_view_0".equals(tag)) {
              return new ItemDetailTopViewBindingImpl(component, views);
            }
            // Each tag can equal at most one literal, so the order of these checks does not change
            // the result. A new variant only needs its own check added before the throw.
            if ("layout-sw200dp-w560dp/item_detail_top_view_0".equals(tag)) {
              return new ItemDetailTopViewBindingSw200dpW560dpImpl(component, views);
            }
            if ("layout-sw560dp/item_detail_top_view_0".equals(tag)) {
              return new ItemDetailTopViewBindingSw560dpImpl(component, views);
            }
            if ("layout-sw320dp-w560dp/item_detail_top_view_0".equals(tag)) {
              return new ItemDetailTopViewBindingSw320dpW560dpImpl(component, views);
            }
            if ("layout-sw200dp/item_detail_top_view_0".equals(tag)) {
              return new ItemDetailTopViewBindingSw200dpImpl(component, views);
            }
            if ("layout-sw320dp/item_detail_top_view_0".equals(tag)) {
              return new ItemDetailTopViewBindingSw320dpImpl(component, views);
            }
            // This is reached for a tag from any directory not listed above, for example
            // "layout-sw400dp/item_detail_top_view_0", and also for a tag that names a different
            // layout.
            throw new IllegalArgumentException("The tag for item_detail_top_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGENRESTOPVIEW: {
            if ("layout/item_genres_top_view_0".equals(tag)) {
              return new ItemGenresTopViewBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for item_genres_top_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMNEWRECHARGEGRIDVIEW: {
            if ("layout/item_newrecharge_grid_view_0".equals(tag)) {
              return new ItemNewrechargeGridViewBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for item_newrecharge_grid_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRECHARGESUBSVIEW: {
            if ("layout/item_recharge_subs_view_0".equals(tag)) {
              return new ItemRechargeSubsViewBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for item_recharge_subs_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRECHARGETOPVIEW: {
            if ("layout/item_recharge_top_view_0".equals(tag)) {
              return new ItemRechargeTopViewBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for item_recharge_top_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRECORDCOINS: {
            if ("layout/item_record_coins_0".equals(tag)) {
              return new ItemRecordCoinsBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for item_record_coins is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRECORDEXPENSEGS: {
            if ("layout/item_record_expense_gs_0".equals(tag)) {
              return new ItemRecordExpenseGsBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for item_record_expense_gs is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRECORDPURCHASE: {
            if ("layout/item_record_purchase_0".equals(tag)) {
              return new ItemRecordPurchaseBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for item_record_purchase is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSEARCHASSOCIATIVE: {
            if ("layout/item_search_associative_0".equals(tag)) {
              return new ItemSearchAssociativeBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for item_search_associative is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSEARCHTAGBOOK: {
            if ("layout/item_search_tag_book_0".equals(tag)) {
              return new ItemSearchTagBookBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for item_search_tag_book is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSTOREBOOKLIST: {
            if ("layout/item_store_book_list_0".equals(tag)) {
              return new ItemStoreBookListBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for item_store_book_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSTOREGUESSYOULIKEBOOK: {
            if ("layout/item_store_guess_you_like_book_0".equals(tag)) {
              return new ItemStoreGuessYouLikeBookBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for item_store_guess_you_like_book is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSTOREMEMBERVIEW: {
            if ("layout/item_store_member_view_0".equals(tag)) {
              return new ItemStoreMemberViewBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for item_store_member_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSTORERECOMMENDBOOK: {
            if ("layout/item_store_recommend_book_0".equals(tag)) {
              return new ItemStoreRecommendBookBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for item_store_recommend_book is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSTORESECONDARYBOOK: {
            if ("layout/item_store_secondary_book_0".equals(tag)) {
              return new ItemStoreSecondaryBookBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for item_store_secondary_book is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSTORESECONDARYBOOKLIST: {
            if ("layout/item_store_secondary_book_list_0".equals(tag)) {
              return new ItemStoreSecondaryBookListBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for item_store_secondary_book_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSTORETOPVIEW: {
            if ("layout/item_store_top_view_0".equals(tag)) {
              return new ItemStoreTopViewBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for item_store_top_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMWAITUNLOCKBOOK: {
            if ("layout/item_wait_unlock_book_0".equals(tag)) {
              return new ItemWaitUnlockBookBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for item_wait_unlock_book is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMWAITUNLOCKRECOMEND: {
            if ("layout/item_wait_unlock_recomend_0".equals(tag)) {
              return new ItemWaitUnlockRecomendBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for item_wait_unlock_recomend is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTHOMEAPPBAR: {
            if ("layout/layout_home_appbar_0".equals(tag)) {
              return new LayoutHomeAppbarBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for layout_home_appbar is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSEARCHHISTORY: {
            if ("layout/layout_search_history_0".equals(tag)) {
              return new LayoutSearchHistoryBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for layout_search_history is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSEARCHTRENDING: {
            if ("layout/layout_search_trending_0".equals(tag)) {
              return new LayoutSearchTrendingBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for layout_search_trending is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSHELFAPPBAR: {
            if ("layout/layout_shelf_appbar_0".equals(tag)) {
              return new LayoutShelfAppbarBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for layout_shelf_appbar is invalid. Received: " + tag);
          }
          case  LAYOUT_NEWVIEWITEMNAVIGATIONPOSITION: {
            if ("layout/new_view_item_navigation_position_0".equals(tag)) {
              return new NewViewItemNavigationPositionBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for new_view_item_navigation_position is invalid. Received: " + tag);
          }
          case  LAYOUT_NEWVIEWNAVIGATIONPOSITION: {
            if ("layout/new_view_navigation_position_0".equals(tag)) {
              return new NewViewNavigationPositionBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for new_view_navigation_position is invalid. Received: " + tag);
          }
          // The tag checked is "layout/times_card_view_0". Only that single directory is accepted
          // for this layout.
          case  LAYOUT_SWTIMESCARDVIEW: {
            if ("layout/times_card_view_0".equals(tag)) {
              return new TimesCardViewBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for times_card_view is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWADUNLOCKTOPLAYOUT: {
            if ("layout/view_ad_unlock_top_layout_0".equals(tag)) {
              return new ViewAdUnlockTopLayoutBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_ad_unlock_top_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWBATCHORDERITEM: {
            if ("layout/view_batch_order_item_0".equals(tag)) {
              return new ViewBatchOrderItemBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_batch_order_item is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWBOOKCOVERBANNERITEMLAYOUT: {
            if ("layout/view_book_cover_banner_item_layout_0".equals(tag)) {
              return new ViewBookCoverBannerItemLayoutBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_book_cover_banner_item_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWBOOKCOVERBANNERLAYOUT: {
            if ("layout/view_book_cover_banner_layout_0".equals(tag)) {
              return new ViewBookCoverBannerLayoutBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_book_cover_banner_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWBOOKCOVERGALLERYITEMLAYOUT: {
            if ("layout/view_book_cover_gallery_item_layout_0".equals(tag)) {
              return new ViewBookCoverGalleryItemLayoutBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_book_cover_gallery_item_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWBOOKCOVERGALLERYLAYOUT: {
            if ("layout/view_book_cover_gallery_layout_0".equals(tag)) {
              return new ViewBookCoverGalleryLayoutBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_book_cover_gallery_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOLLECTEDITEMGS: {
            if ("layout/view_collected_item_gs_0".equals(tag)) {
              return new ViewCollectedItemGsBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_collected_item_gs is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOMPONENTBANNERNEW: {
            if ("layout/view_component_banner_new_0".equals(tag)) {
              return new ViewComponentBannerNewBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_component_banner_new is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOMPONENTBOOKCATEGORY: {
            if ("layout/view_component_book_category_0".equals(tag)) {
              return new ViewComponentBookCategoryBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_component_book_category is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOMPONENTBOOKCOVERSEARCHGS: {
            if ("layout/view_component_book_cover_search_gs_0".equals(tag)) {
              return new ViewComponentBookCoverSearchGsBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_component_book_cover_search_gs is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOMPONENTBOOKDIGITALLIST: {
            if ("layout/view_component_book_digital_list_0".equals(tag)) {
              return new ViewComponentBookDigitalListBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_component_book_digital_list is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOMPONENTBOOKGUESSYOULIKE: {
            if ("layout/view_component_book_guess_you_like_0".equals(tag)) {
              return new ViewComponentBookGuessYouLikeBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_component_book_guess_you_like is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOMPONENTBOOKMEDIUMCOVER: {
            if ("layout/view_component_book_medium_cover_0".equals(tag)) {
              return new ViewComponentBookMediumCoverBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_component_book_medium_cover is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOMPONENTBOOKRANK: {
            if ("layout/view_component_book_rank_0".equals(tag)) {
              return new ViewComponentBookRankBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_component_book_rank is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOMPONENTBOOKRECOMMENDLIKE: {
            if ("layout/view_component_book_recommend_like_0".equals(tag)) {
              return new ViewComponentBookRecommendLikeBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_component_book_recommend_like is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOMPONENTBOOKSMALLCOVER: {
            if ("layout/view_component_book_small_cover_0".equals(tag)) {
              return new ViewComponentBookSmallCoverBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_component_book_small_cover is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOMPONENTRECHARGE: {
            if ("layout/view_component_recharge_0".equals(tag)) {
              return new ViewComponentRechargeBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_component_recharge is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOMPONENTRECHARGEGRIDSTYLE: {
            if ("layout/view_component_recharge_grid_style_0".equals(tag)) {
              return new ViewComponentRechargeGridStyleBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_component_recharge_grid_style is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOMPONENTRECHARGELINEARSTYLE: {
            if ("layout/view_component_recharge_linear_style_0".equals(tag)) {
              return new ViewComponentRechargeLinearStyleBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_component_recharge_linear_style is invalid. Received: " + tag);
          }
          // Only the plain, sw200dp and sw320dp directories are accepted for this layout. A tag
          // from layout-sw560dp or from any w560dp directory falls to the throw below.
          case  LAYOUT_VIEWCOMPONENTRECHARGELISTSTYLE: {
            if ("layout/view_component_recharge_list_style_0".equals(tag)) {
              return new ViewComponentRechargeListStyleBindingImpl(component, views);
            }
            if ("layout-sw200dp/view_component_recharge_list_style_0".equals(tag)) {
              return new ViewComponentRechargeListStyleBindingSw200dpImpl(component, views);
            }
            if ("layout-sw320dp/view_component_recharge_list_style_0".equals(tag)) {
              return new ViewComponentRechargeListStyleBindingSw320dpImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_component_recharge_list_style is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOMPONENTSLIDEBANNERNEW: {
            if ("layout/view_component_slide_banner_new_0".equals(tag)) {
              return new ViewComponentSlideBannerNewBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_component_slide_banner_new is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOMPONENTTAGMODULE: {
            if ("layout/view_component_tag_module_0".equals(tag)) {
              return new ViewComponentTagModuleBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_component_tag_module is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOMPONENTWAITRECOMMEND: {
            if ("layout/view_component_wait_recommend_0".equals(tag)) {
              return new ViewComponentWaitRecommendBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_component_wait_recommend is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOUNTDOWNTIME: {
            if ("layout/view_count_down_time_0".equals(tag)) {
              return new ViewCountDownTimeBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_count_down_time is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOUNTDOWNTIMECARD: {
            if ("layout/view_count_down_time_card_0".equals(tag)) {
              return new ViewCountDownTimeCardBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_count_down_time_card is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOUNTDOWNTIMEFREEBOOK: {
            if ("layout/view_count_down_time_free_book_0".equals(tag)) {
              return new ViewCountDownTimeFreeBookBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_count_down_time_free_book is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWDETAILCOMMENTS: {
            if ("layout/view_detail_comments_0".equals(tag)) {
              return new ViewDetailCommentsBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_detail_comments is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWDETAILPANEL: {
            if ("layout/view_detail_panel_0".equals(tag)) {
              return new ViewDetailPanelBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_detail_panel is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWDETAILRECOMMEND: {
            if ("layout/view_detail_recommend_0".equals(tag)) {
              return new ViewDetailRecommendBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_detail_recommend is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWDETAILTAGS: {
            if ("layout/view_detail_tags_0".equals(tag)) {
              return new ViewDetailTagsBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_detail_tags is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWDETAILTITLE: {
            if ("layout/view_detail_title_0".equals(tag)) {
              return new ViewDetailTitleBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_detail_title is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWEXPENSETITILELAYOUT: {
            if ("layout/view_expense_titile_layout_0".equals(tag)) {
              return new ViewExpenseTitileLayoutBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_expense_titile_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWGENREBOOKBOOKITEMLAYOUT: {
            if ("layout/view_genre_book_book_item_layout_0".equals(tag)) {
              return new ViewGenreBookBookItemLayoutBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_genre_book_book_item_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWGRIDSHELF: {
            if ("layout/view_grid_shelf_0".equals(tag)) {
              return new ViewGridShelfBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_grid_shelf is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWGRIDSHELFGS: {
            if ("layout/view_grid_shelf_gs_0".equals(tag)) {
              return new ViewGridShelfGsBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_grid_shelf_gs is invalid. Received: " + tag);
          }
          // The accepted directories are layout, layout-sw560dp, layout-sw200dp-w560dp and
          // layout-sw320dp-w560dp. There is no check for plain layout-sw200dp or layout-sw320dp,
          // so such a tag throws. The check order is irrelevant because each match is exact.
          case  LAYOUT_VIEWGUIDE: {
            if ("layout-sw320dp-w560dp/view_guide_0".equals(tag)) {
              return new ViewGuideBindingSw320dpW560dpImpl(component, views);
            }
            if ("layout/view_guide_0".equals(tag)) {
              return new ViewGuideBindingImpl(component, views);
            }
            if ("layout-sw560dp/view_guide_0".equals(tag)) {
              return new ViewGuideBindingSw560dpImpl(component, views);
            }
            if ("layout-sw200dp-w560dp/view_guide_0".equals(tag)) {
              return new ViewGuideBindingSw200dpW560dpImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_guide is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWHISTORYITEMGS: {
            if ("layout/view_history_item_gs_0".equals(tag)) {
              return new ViewHistoryItemGsBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_history_item_gs is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWHISTORYMANAGERBOTTOM: {
            if ("layout/view_history_manager_bottom_0".equals(tag)) {
              return new ViewHistoryManagerBottomBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_history_manager_bottom is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWITEMBOOKBIGCOVERFREE: {
            if ("layout/view_item_book_big_cover_free_0".equals(tag)) {
              return new ViewItemBookBigCoverFreeBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_item_book_big_cover_free is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWITEMBOOKCHILDRANK: {
            if ("layout/view_item_book_child_rank_0".equals(tag)) {
              return new ViewItemBookChildRankBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_item_book_child_rank is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWITEMBOOKENDRECOMMEND: {
            if ("layout/view_item_book_end_recommend_0".equals(tag)) {
              return new ViewItemBookEndRecommendBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_item_book_end_recommend is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWITEMBOOKEXITRECOMMEND: {
            if ("layout/view_item_book_exit_recommend_0".equals(tag)) {
              return new ViewItemBookExitRecommendBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_item_book_exit_recommend is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWITEMBOOKNEWRANK: {
            if ("layout/view_item_book_new_rank_0".equals(tag)) {
              return new ViewItemBookNewRankBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_item_book_new_rank is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWITEMBOOKRANK: {
            if ("layout/view_item_book_rank_0".equals(tag)) {
              return new ViewItemBookRankBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_item_book_rank is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWITEMBOOKSMALLCOVER: {
            if ("layout/view_item_book_small_cover_0".equals(tag)) {
              return new ViewItemBookSmallCoverBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_item_book_small_cover is invalid. Received: " + tag);
          }
          // The accepted directories are layout, layout-sw320dp and layout-sw200dp. A sw560dp or
          // w560dp tag for this layout throws.
          case  LAYOUT_VIEWITEMBULKORDER: {
            if ("layout/view_item_bulk_order_0".equals(tag)) {
              return new ViewItemBulkOrderBindingImpl(component, views);
            }
            if ("layout-sw320dp/view_item_bulk_order_0".equals(tag)) {
              return new ViewItemBulkOrderBindingSw320dpImpl(component, views);
            }
            if ("layout-sw200dp/view_item_bulk_order_0".equals(tag)) {
              return new ViewItemBulkOrderBindingSw200dpImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_item_bulk_order is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWITEMCOMMENTDETAIL: {
            if ("layout/view_item_comment_detail_0".equals(tag)) {
              return new ViewItemCommentDetailBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_item_comment_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWITEMCOMMENTDETAILTOP: {
            if ("layout/view_item_comment_detail_top_0".equals(tag)) {
              return new ViewItemCommentDetailTopBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_item_comment_detail_top is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWITEMDIGITALLISTITEM: {
            if ("layout/view_item_digital_list_item_0".equals(tag)) {
              return new ViewItemDigitalListItemBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_item_digital_list_item is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWITEMNOISE: {
            if ("layout/view_item_noise_0".equals(tag)) {
              return new ViewItemNoiseBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_item_noise is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWITEMREADERCOMMENT: {
            if ("layout/view_item_reader_comment_0".equals(tag)) {
              return new ViewItemReaderCommentBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_item_reader_comment is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWLISTHISTORY: {
            if ("layout/view_list_history_0".equals(tag)) {
              return new ViewListHistoryBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_list_history is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWLISTITEMBOOK: {
            if ("layout/view_list_item_book_0".equals(tag)) {
              return new ViewListItemBookBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_list_item_book is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWLISTITEMBOOKGS: {
            if ("layout/view_list_item_book_gs_0".equals(tag)) {
              return new ViewListItemBookGsBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_list_item_book_gs is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWLISTSHELF: {
            if ("layout/view_list_shelf_0".equals(tag)) {
              return new ViewListShelfBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_list_shelf is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWLISTSHELFGS: {
            if ("layout/view_list_shelf_gs_0".equals(tag)) {
              return new ViewListShelfGsBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_list_shelf_gs is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWLISTSHELFVIEWGS: {
            if ("layout/view_list_shelf_view_gs_0".equals(tag)) {
              return new ViewListShelfViewGsBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_list_shelf_view_gs is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWPAYTYPE: {
            if ("layout/view_paytype_0".equals(tag)) {
              return new ViewPaytypeBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_paytype is invalid. Received: " + tag);
          }
          // The accepted directories are layout, layout-sw200dp, layout-sw320dp, layout-sw560dp
          // and layout-sw320dp-w560dp. Unlike item_detail_top_view, this layout has no
          // layout-sw200dp-w560dp check, so that tag throws here.
          case  LAYOUT_VIEWPLAYBACKHISTORYITEMLAYOUT: {
            if ("layout/view_play_back_history_item_layout_0".equals(tag)) {
              return new ViewPlayBackHistoryItemLayoutBindingImpl(component, views);
            }
            if ("layout-sw320dp-w560dp/view_play_back_history_item_layout_0".equals(tag)) {
              return new ViewPlayBackHistoryItemLayoutBindingSw320dpW560dpImpl(component, views);
            }
            if ("layout-sw560dp/view_play_back_history_item_layout_0".equals(tag)) {
              return new ViewPlayBackHistoryItemLayoutBindingSw560dpImpl(component, views);
            }
            if ("layout-sw320dp/view_play_back_history_item_layout_0".equals(tag)) {
              return new ViewPlayBackHistoryItemLayoutBindingSw320dpImpl(component, views);
            }
            if ("layout-sw200dp/view_play_back_history_item_layout_0".equals(tag)) {
              return new ViewPlayBackHistoryItemLayoutBindingSw200dpImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_play_back_history_item_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWPLAYBACKTOPLAYOUT: {
            if ("layout/view_play_back_top_layout_0".equals(tag)) {
              return new ViewPlayBackTopLayoutBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_play_back_top_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWPLAYBACKTOPLAYOUTGS: {
            if ("layout/view_play_back_top_layout_gs_0".equals(tag)) {
              return new ViewPlayBackTopLayoutGsBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_play_back_top_layout_gs is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWPLAYBTNLAYOUT: {
            if ("layout/view_play_btn_layout_0".equals(tag)) {
              return new ViewPlayBtnLayoutBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_play_btn_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWPLAYERBINDEMAIL: {
            if ("layout/view_player_bind_email_0".equals(tag)) {
              return new ViewPlayerBindEmailBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_player_bind_email is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWPLAYERMENUBOTTOMLAYOUT: {
            if ("layout/view_player_menu_bottom_layout_0".equals(tag)) {
              return new ViewPlayerMenuBottomLayoutBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_player_menu_bottom_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWPLAYERSRT: {
            if ("layout/view_player_srt_0".equals(tag)) {
              return new ViewPlayerSrtBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_player_srt is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWRECHARGECOUNTDOWNGUIDEVIEW: {
            if ("layout/view_recharge_countdown_guide_view_0".equals(tag)) {
              return new ViewRechargeCountdownGuideViewBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_recharge_countdown_guide_view is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWRECHARGECOUNTDOWNVIEWNEW: {
            if ("layout/view_recharge_countdown_view_new_0".equals(tag)) {
              return new ViewRechargeCountdownViewNewBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_recharge_countdown_view_new is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSEARCHASSOCIATIVEITEMLAYOUTGS: {
            if ("layout/view_search_associative_item_layout_gs_0".equals(tag)) {
              return new ViewSearchAssociativeItemLayoutGsBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_search_associative_item_layout_gs is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSEARCHBOOKCOVERLAYOUTGS: {
            if ("layout/view_search_book_cover_layout_gs_0".equals(tag)) {
              return new ViewSearchBookCoverLayoutGsBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_search_book_cover_layout_gs is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSEARCHHISTORYLAYOUTGS: {
            if ("layout/view_search_history_layout_gs_0".equals(tag)) {
              return new ViewSearchHistoryLayoutGsBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_search_history_layout_gs is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSEARCHRESULTITEMLAYOUTGS: {
            if ("layout/view_search_result_item_layout_gs_0".equals(tag)) {
              return new ViewSearchResultItemLayoutGsBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_search_result_item_layout_gs is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSHELFMANAGERBOTTOM: {
            if ("layout/view_shelf_manager_bottom_0".equals(tag)) {
              return new ViewShelfManagerBottomBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_shelf_manager_bottom is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSTORETITLE: {
            if ("layout/view_store_title_0".equals(tag)) {
              return new ViewStoreTitleBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_store_title is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSTORETOPLAYOUT: {
            if ("layout/view_store_top_layout_0".equals(tag)) {
              return new ViewStoreTopLayoutBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_store_top_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSUBTITLE: {
            if ("layout/view_subtitle_0".equals(tag)) {
              return new ViewSubtitleBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_subtitle is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWTAGGROUP: {
            if ("layout/view_tag_group_0".equals(tag)) {
              return new ViewTagGroupBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_tag_group is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWTIPAUTOPLAYORGUIDE: {
            if ("layout/view_tip_autoplay_or_guide_0".equals(tag)) {
              return new ViewTipAutoplayOrGuideBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_tip_autoplay_or_guide is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWTIPLOGIN: {
            if ("layout/view_tip_login_0".equals(tag)) {
              return new ViewTipLoginBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_tip_login is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWTITLECOMMON: {
            if ("layout/view_title_common_0".equals(tag)) {
              return new ViewTitleCommonBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_title_common is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWTITLEMYLIST: {
            if ("layout/view_title_my_list_0".equals(tag)) {
              return new ViewTitleMyListBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_title_my_list is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWUNLOCKBOOK: {
            if ("layout/view_unlock_book_0".equals(tag)) {
              return new ViewUnlockBookBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_unlock_book is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWUNLOCKCHAPTER: {
            if ("layout/view_unlock_chapter_0".equals(tag)) {
              return new ViewUnlockChapterBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_unlock_chapter is invalid. Received: " + tag);
          }
        }
      }
    }
    // The common exit for null or empty views, an unmapped layoutId, and a positive local id that
    // has no case.
    return null;
  }

  /**
   * A nested holder for the string-keyed lookup. As a static nested class, it is initialized on
   * its own first use and not when DataBinderMapperImpl itself is loaded.
   */
  public static class LayoutIdLookup {
    /**
     * An initial capacity of 350 makes HashMap allocate a 512-slot table. With the default load
     * factor of 0.75, it holds 384 entries before its first resize. The map is final, but its
     * contents are not, and HashMap gives no guarantee for concurrent writes.
     */
    public static final HashMap<String, Integer> layoutIdByKey = new HashMap<String, Integer>(350);
  }
}
