/*
 * Turns the root view of an inflated layout into the binding object for its layout file. The
 * single-view getDataBinder translates a layout resource id through the layoutIds table into an
 * internal number from 1 to 282. It then picks one of six internalGetViewDataBinding methods by
 * blocks of fifty, and that method compares the root's tag with folder-qualified tag strings to
 * build the matching class or throw. A View[] overload does the same in one switch for bindings
 * that take an array of roots. getLayoutId maps tags back to resource ids through LayoutIdLookup,
 * convertBrIdToString reads BindingVariables, and every table is static and filled once.
 */
package com.cynonor.goodfm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.databinding.ActivityBatchOrderBindingImpl;
import com.cynonor.goodfm.databinding.ActivityBatchRechargeBindingImpl;
import com.cynonor.goodfm.databinding.ActivityBatchRechargeDialogBindingImpl;
import com.cynonor.goodfm.databinding.ActivityBulkOrderBindingImpl;
import com.cynonor.goodfm.databinding.ActivityChapterErrorReportBindingImpl;
import com.cynonor.goodfm.databinding.ActivityChapterListBindingImpl;
import com.cynonor.goodfm.databinding.ActivityCommentsListBindingImpl;
import com.cynonor.goodfm.databinding.ActivityDetailCommentBindingImpl;
import com.cynonor.goodfm.databinding.ActivityEmailLoginBindingImpl;
import com.cynonor.goodfm.databinding.ActivityEmailLoginBindingSw200dpW560dpImpl;
import com.cynonor.goodfm.databinding.ActivityEmailLoginBindingSw320dpW560dpImpl;
import com.cynonor.goodfm.databinding.ActivityEmailLoginBindingSw560dpImpl;
import com.cynonor.goodfm.databinding.ActivityEmailLoginPadLandBindingImpl;
import com.cynonor.goodfm.databinding.ActivityEmailLoginPadPortBindingImpl;
import com.cynonor.goodfm.databinding.ActivityEndRecommendBindingImpl;
import com.cynonor.goodfm.databinding.ActivityExchangeBindingImpl;
import com.cynonor.goodfm.databinding.ActivityExitRecommendBindingImpl;
import com.cynonor.goodfm.databinding.ActivityExpenseRecordBindingImpl;
import com.cynonor.goodfm.databinding.ActivityExpenseRecordContainerBindingImpl;
import com.cynonor.goodfm.databinding.ActivityExpenseRecordGsBindingImpl;
import com.cynonor.goodfm.databinding.ActivityForceOperationBindingImpl;
import com.cynonor.goodfm.databinding.ActivityGenresBindingImpl;
import com.cynonor.goodfm.databinding.ActivityGuideBindingImpl;
import com.cynonor.goodfm.databinding.ActivityLoginBindingImpl;
import com.cynonor.goodfm.databinding.ActivityMainBindingImpl;
import com.cynonor.goodfm.databinding.ActivityMainBindingSw200dpImpl;
import com.cynonor.goodfm.databinding.ActivityMainBindingSw200dpW560dpImpl;
import com.cynonor.goodfm.databinding.ActivityMainBindingSw320dpImpl;
import com.cynonor.goodfm.databinding.ActivityMainBindingSw320dpW560dpImpl;
import com.cynonor.goodfm.databinding.ActivityMainBindingSw560dpImpl;
import com.cynonor.goodfm.databinding.ActivityPlayHistoryBindingImpl;
import com.cynonor.goodfm.databinding.ActivityPlayerBindingImpl;
import com.cynonor.goodfm.databinding.ActivityPlayerBindingSw200dpImpl;
import com.cynonor.goodfm.databinding.ActivityPlayerBindingSw320dpImpl;
import com.cynonor.goodfm.databinding.ActivityPlayerCarModeBindingImpl;
import com.cynonor.goodfm.databinding.ActivityPlayerCarModeBindingSw200dpImpl;
import com.cynonor.goodfm.databinding.ActivityPushManagerBindingImpl;
import com.cynonor.goodfm.databinding.ActivityRequestNotificationPermissionBindingImpl;
import com.cynonor.goodfm.databinding.ActivitySettingSecondaryBindingImpl;
import com.cynonor.goodfm.databinding.ActivitySplashBindingImpl;
import com.cynonor.goodfm.databinding.ActivitySplashBindingSw200dpW560dpImpl;
import com.cynonor.goodfm.databinding.ActivitySplashBindingSw320dpW560dpImpl;
import com.cynonor.goodfm.databinding.ActivitySplashBindingSw560dpImpl;
import com.cynonor.goodfm.databinding.ActivityStationLetterListBindingImpl;
import com.cynonor.goodfm.databinding.ActivityStoreSecondaryListBindingImpl;
import com.cynonor.goodfm.databinding.ActivityTopupRetentionDialogBindingImpl;
import com.cynonor.goodfm.databinding.ActivityUnlockChapterBindingImpl;
import com.cynonor.goodfm.databinding.ActivityUnlockMangerBindingImpl;
import com.cynonor.goodfm.databinding.ActivityWaitUnlockBindingImpl;
import com.cynonor.goodfm.databinding.ActivityWalletDetailBindingImpl;
import com.cynonor.goodfm.databinding.ActivityWebBindingImpl;
import com.cynonor.goodfm.databinding.ActivityWhiteNoiseBindingImpl;
import com.cynonor.goodfm.databinding.ActivityWhiteNoisePlayerBindingImpl;
import com.cynonor.goodfm.databinding.BottomContinueAudioViewBindingImpl;
import com.cynonor.goodfm.databinding.BottomContinueViewBindingImpl;
import com.cynonor.goodfm.databinding.DialogBindEmailBindingImpl;
import com.cynonor.goodfm.databinding.DialogCommonHelpBindingImpl;
import com.cynonor.goodfm.databinding.DialogPlayTipsBindingImpl;
import com.cynonor.goodfm.databinding.DialogPraiseBindingImpl;
import com.cynonor.goodfm.databinding.DialogRateUsBindingImpl;
import com.cynonor.goodfm.databinding.DialogReportBindingImpl;
import com.cynonor.goodfm.databinding.DialogWriteCommentBindingImpl;
import com.cynonor.goodfm.databinding.FragmentBookDetailBindingImpl;
import com.cynonor.goodfm.databinding.FragmentBookMarkListBindingImpl;
import com.cynonor.goodfm.databinding.FragmentBookPlayListBindingImpl;
import com.cynonor.goodfm.databinding.FragmentBookmarkShelfBindingImpl;
import com.cynonor.goodfm.databinding.FragmentCatalogItemBindingImpl;
import com.cynonor.goodfm.databinding.FragmentChapterListBindingImpl;
import com.cynonor.goodfm.databinding.FragmentCommonParentBindingImpl;
import com.cynonor.goodfm.databinding.FragmentDetailChildBindingImpl;
import com.cynonor.goodfm.databinding.FragmentEditProfileBindingImpl;
import com.cynonor.goodfm.databinding.FragmentEpisodeCommentsListBindingImpl;
import com.cynonor.goodfm.databinding.FragmentHomeGenresBindingImpl;
import com.cynonor.goodfm.databinding.FragmentHomeMineBindingImpl;
import com.cynonor.goodfm.databinding.FragmentHomeMineBindingSw200dpImpl;
import com.cynonor.goodfm.databinding.FragmentHomeMineBindingSw200dpW560dpImpl;
import com.cynonor.goodfm.databinding.FragmentHomeMineBindingSw320dpImpl;
import com.cynonor.goodfm.databinding.FragmentHomeMineBindingSw320dpW560dpImpl;
import com.cynonor.goodfm.databinding.FragmentHomeMineBindingSw560dpImpl;
import com.cynonor.goodfm.databinding.FragmentHomeRewardsBindingImpl;
import com.cynonor.goodfm.databinding.FragmentHomeShelfBindingImpl;
import com.cynonor.goodfm.databinding.FragmentHomeShortsBindingImpl;
import com.cynonor.goodfm.databinding.FragmentHomeStoreBindingImpl;
import com.cynonor.goodfm.databinding.FragmentLanguageBindingImpl;
import com.cynonor.goodfm.databinding.FragmentMinePlayHistoryContainerBindingImpl;
import com.cynonor.goodfm.databinding.FragmentMlHistoryGsBindingImpl;
import com.cynonor.goodfm.databinding.FragmentMyListGsBindingImpl;
import com.cynonor.goodfm.databinding.FragmentPageShelfBindingImpl;
import com.cynonor.goodfm.databinding.FragmentPageShelfGsBindingImpl;
import com.cynonor.goodfm.databinding.FragmentPlayBackHistoryBindingImpl;
import com.cynonor.goodfm.databinding.FragmentPlayHistoryContainerBindingImpl;
import com.cynonor.goodfm.databinding.FragmentPlayHistoryGsBindingImpl;
import com.cynonor.goodfm.databinding.FragmentPlayerBindingImpl;
import com.cynonor.goodfm.databinding.FragmentPlayerBindingSw200dpImpl;
import com.cynonor.goodfm.databinding.FragmentPlayerBindingSw320dpImpl;
import com.cynonor.goodfm.databinding.FragmentReadBindingImpl;
import com.cynonor.goodfm.databinding.FragmentReaderBindingImpl;
import com.cynonor.goodfm.databinding.FragmentRechargeBindingImpl;
import com.cynonor.goodfm.databinding.FragmentRechargeGsBindingImpl;
import com.cynonor.goodfm.databinding.FragmentRecommendBindingImpl;
import com.cynonor.goodfm.databinding.FragmentSearchBindingImpl;
import com.cynonor.goodfm.databinding.FragmentSearchBindingSw560dpImpl;
import com.cynonor.goodfm.databinding.FragmentSearchGsBindingImpl;
import com.cynonor.goodfm.databinding.FragmentSettingBindingImpl;
import com.cynonor.goodfm.databinding.FragmentStoreNativeBindingImpl;
import com.cynonor.goodfm.databinding.FragmentStoreWebBindingImpl;
import com.cynonor.goodfm.databinding.FragmentTagGatherBindingImpl;
import com.cynonor.goodfm.databinding.FragmentTagSearchBindingImpl;
import com.cynonor.goodfm.databinding.FragmentUnlockManagerContainerBindingImpl;
import com.cynonor.goodfm.databinding.FragmentUnlockMangerGsBindingImpl;
import com.cynonor.goodfm.databinding.FragmentWaitFreeBindingImpl;
import com.cynonor.goodfm.databinding.FragmentWaitUnlockBindingImpl;
import com.cynonor.goodfm.databinding.FragmentWalletDetailBindingImpl;
import com.cynonor.goodfm.databinding.FragmentWalletHistoryBindingImpl;
import com.cynonor.goodfm.databinding.GsActivityVideoPlayerBindingImpl;
import com.cynonor.goodfm.databinding.GsBottomContinueVideoViewBindingImpl;
import com.cynonor.goodfm.databinding.GsDialogBackRecommendBottomLayoutBindingImpl;
import com.cynonor.goodfm.databinding.GsDialogBackRecommendCenterLayoutBindingImpl;
import com.cynonor.goodfm.databinding.GsDialogEndPlayBindingImpl;
import com.cynonor.goodfm.databinding.GsDialogEpisodeListBindingImpl;
import com.cynonor.goodfm.databinding.GsDialogFollowGuideBindingImpl;
import com.cynonor.goodfm.databinding.GsDialogGoSignInBindingImpl;
import com.cynonor.goodfm.databinding.GsDialogVipExpiredBindingImpl;
import com.cynonor.goodfm.databinding.GsFragmentEpisodeListBindingImpl;
import com.cynonor.goodfm.databinding.GsFragmentForUBindingImpl;
import com.cynonor.goodfm.databinding.GsFragmentStoreNativeBindingImpl;
import com.cynonor.goodfm.databinding.GsFragmentVideoItemBindingImpl;
import com.cynonor.goodfm.databinding.GsFragmentVideoPlayerBindingImpl;
import com.cynonor.goodfm.databinding.GsItemAutoUnlockBindingImpl;
import com.cynonor.goodfm.databinding.GsItemEpisodeListBindingImpl;
import com.cynonor.goodfm.databinding.GsItemFloatingBannerItemViewBindingImpl;
import com.cynonor.goodfm.databinding.GsItemFloatingBannerLayoutBindingImpl;
import com.cynonor.goodfm.databinding.GsManagerBottomViewBindingImpl;
import com.cynonor.goodfm.databinding.GsSearchTrendingBindingImpl;
import com.cynonor.goodfm.databinding.GsStoreNoMoreDataViewBindingImpl;
import com.cynonor.goodfm.databinding.GsTopDiscoverViewBindingImpl;
import com.cynonor.goodfm.databinding.GsViewBlackRechargeCountdownViewBindingImpl;
import com.cynonor.goodfm.databinding.GsViewComponentCommonBindingImpl;
import com.cynonor.goodfm.databinding.GsViewComponentRechargeNewStyleBindingImpl;
import com.cynonor.goodfm.databinding.GsViewComponentRechargeUnlockNewStyleBindingImpl;
import com.cynonor.goodfm.databinding.GsViewComponentRechargeVipItemBindingImpl;
import com.cynonor.goodfm.databinding.GsViewControllerBindingImpl;
import com.cynonor.goodfm.databinding.GsViewEpisodeTabBindingImpl;
import com.cynonor.goodfm.databinding.GsViewItemBookSmallCoverBindingImpl;
import com.cynonor.goodfm.databinding.GsViewItemContinueWatchingBindingImpl;
import com.cynonor.goodfm.databinding.GsViewItemMayLikeBindingImpl;
import com.cynonor.goodfm.databinding.GsViewItemNThreeBindingImpl;
import com.cynonor.goodfm.databinding.GsViewItemOneTimesThreeBindingImpl;
import com.cynonor.goodfm.databinding.GsViewItemThreeNBindingImpl;
import com.cynonor.goodfm.databinding.GsViewMyListLayoutBindingImpl;
import com.cynonor.goodfm.databinding.GsViewRechargeCountdownViewBindingImpl;
import com.cynonor.goodfm.databinding.GsViewRecommendBookBottomLayoutBindingImpl;
import com.cynonor.goodfm.databinding.GsViewRecommendBookCenterLayoutBindingImpl;
import com.cynonor.goodfm.databinding.GsViewSearchItemTrendingBindingImpl;
import com.cynonor.goodfm.databinding.GsViewTabLayoutBindingImpl;
import com.cynonor.goodfm.databinding.GsViewVideoHorizontalItemLayoutBindingImpl;
import com.cynonor.goodfm.databinding.GsViewVideoHorizontalLayoutBindingImpl;
import com.cynonor.goodfm.databinding.GsViewVideoVerticalItemLayoutBindingImpl;
import com.cynonor.goodfm.databinding.GsWidgetEndPlayBindingImpl;
import com.cynonor.goodfm.databinding.GsWidgetUnlockEpisodeBindingImpl;
import com.cynonor.goodfm.databinding.GsWidgetUnlockRechargeBindingImpl;
import com.cynonor.goodfm.databinding.ItemAutoUnlockBindingImpl;
import com.cynonor.goodfm.databinding.ItemCommentsBindingImpl;
import com.cynonor.goodfm.databinding.ItemDetailTopViewBindingImpl;
import com.cynonor.goodfm.databinding.ItemDetailTopViewBindingSw200dpImpl;
import com.cynonor.goodfm.databinding.ItemDetailTopViewBindingSw200dpW560dpImpl;
import com.cynonor.goodfm.databinding.ItemDetailTopViewBindingSw320dpImpl;
import com.cynonor.goodfm.databinding.ItemDetailTopViewBindingSw320dpW560dpImpl;
import com.cynonor.goodfm.databinding.ItemDetailTopViewBindingSw560dpImpl;
import com.cynonor.goodfm.databinding.ItemEndRecommendBindingImpl;
import com.cynonor.goodfm.databinding.ItemExitRecommendBindingImpl;
import com.cynonor.goodfm.databinding.ItemGenresTopViewBindingImpl;
import com.cynonor.goodfm.databinding.ItemNewrechargeGridViewBindingImpl;
import com.cynonor.goodfm.databinding.ItemNoiseListBindingImpl;
import com.cynonor.goodfm.databinding.ItemPremiumCardBindingImpl;
import com.cynonor.goodfm.databinding.ItemRechargeSubsViewBindingImpl;
import com.cynonor.goodfm.databinding.ItemRechargeTopViewBindingImpl;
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
import com.cynonor.goodfm.databinding.ViewGridShelfAddBookBindingImpl;
import com.cynonor.goodfm.databinding.ViewGridShelfBindingImpl;
import com.cynonor.goodfm.databinding.ViewGridShelfGsAddBookBindingImpl;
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
import com.cynonor.goodfm.databinding.ViewItemChapterListBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemCommentBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemCommentDetailBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemCommentDetailTopBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemDigitalListItemBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemEpisodeCommentBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemNoiseBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemPlayerListBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemReaderCommentBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemSearchResultBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemStationLetterBookBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemStationLetterImageTextBindingImpl;
import com.cynonor.goodfm.databinding.ViewItemStationLetterRecommendBookBindingImpl;
import com.cynonor.goodfm.databinding.ViewLineBindingImpl;
import com.cynonor.goodfm.databinding.ViewListHistoryBindingImpl;
import com.cynonor.goodfm.databinding.ViewListItemBookBindingImpl;
import com.cynonor.goodfm.databinding.ViewListItemBookGsBindingImpl;
import com.cynonor.goodfm.databinding.ViewListItemBookMarkBindingImpl;
import com.cynonor.goodfm.databinding.ViewListItemGenresBindingImpl;
import com.cynonor.goodfm.databinding.ViewListItemGenresBindingSw200dpImpl;
import com.cynonor.goodfm.databinding.ViewListItemGenresBindingSw320dpImpl;
import com.cynonor.goodfm.databinding.ViewListItemSrtBindingImpl;
import com.cynonor.goodfm.databinding.ViewListItemSubtitlesBindingImpl;
import com.cynonor.goodfm.databinding.ViewListShelfAddBookBindingImpl;
import com.cynonor.goodfm.databinding.ViewListShelfBindingImpl;
import com.cynonor.goodfm.databinding.ViewListShelfGsAddBookBindingImpl;
import com.cynonor.goodfm.databinding.ViewListShelfGsBindingImpl;
import com.cynonor.goodfm.databinding.ViewListShelfViewGsBindingImpl;
import com.cynonor.goodfm.databinding.ViewMarkItemContentBindingImpl;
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
import com.cynonor.goodfm.databinding.ViewPopularBindingImpl;
import com.cynonor.goodfm.databinding.ViewRechargeCountdownGuideViewBindingImpl;
import com.cynonor.goodfm.databinding.ViewRechargeCountdownViewBindingImpl;
import com.cynonor.goodfm.databinding.ViewRechargeCountdownViewNewBindingImpl;
import com.cynonor.goodfm.databinding.ViewSearchAssociativeItemLayoutGsBindingImpl;
import com.cynonor.goodfm.databinding.ViewSearchBookCoverLayoutGsBindingImpl;
import com.cynonor.goodfm.databinding.ViewSearchHistoryLayoutGsBindingImpl;
import com.cynonor.goodfm.databinding.ViewSearchResultItemLayoutGsBindingImpl;
import com.cynonor.goodfm.databinding.ViewShelfManagerBottomBindingImpl;
import com.cynonor.goodfm.databinding.ViewStoreCategoryListItemBindingImpl;
import com.cynonor.goodfm.databinding.ViewStoreTitleBindingImpl;
import com.cynonor.goodfm.databinding.ViewStoreTopLayoutBindingImpl;
import com.cynonor.goodfm.databinding.ViewSubtitleBindingImpl;
import com.cynonor.goodfm.databinding.ViewTagGroupBindingImpl;
import com.cynonor.goodfm.databinding.ViewTextBtnBindingImpl;
import com.cynonor.goodfm.databinding.ViewTipAutoplayOrGuideBindingImpl;
import com.cynonor.goodfm.databinding.ViewTipLoginBindingImpl;
import com.cynonor.goodfm.databinding.ViewTitleCommonBindingImpl;
import com.cynonor.goodfm.databinding.ViewTitleMyListBindingImpl;
import com.cynonor.goodfm.databinding.ViewUnlockBookBindingImpl;
import com.cynonor.goodfm.databinding.ViewUnlockChapterBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Static table mapping each layout resource ID to a numeric layout code.
 *
 * Maps an internal layout id and its tag to the matching generated binding implementation.
 *
 * Maps a layout id plus the tag on the root view of an inflated layout to the binding class for
 * that exact layout file. The tag string names both the resource folder, such as layout or
 * layout-sw320dp-w560dp, and the layout, so one id can resolve to several classes.
 *
 * Maps each local layout id to the binding class generated for that layout, and checks the root
 * view's tag before constructing it. Every successful call builds a new binding object; nothing is
 * cached here.
 *
 * Maps layout resources to their generated binding classes. This part covers internal layout ids
 * 151 to 200 and hands out one binding per root view, after checking that the view's tag matches
 * the layout the id claims to be.
 *
 * Maps a layout id and a view tag to the matching generated binding implementation.
 *
 * Maps inflated layout views to their generated binding classes. First it turns a layout id into
 * an internal id, then it uses the view's tag to pick a resource variant.
 *
 * Subclass of the data binding library's DataBinderMapper. It carries two static tables:
 * layoutIds, an int-to-int SparseIntArray, and LayoutIdLookup.layoutIdByKey, a map from layout tag
 * strings to R.layout ids. Both are public and static, so every instance shares the same tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are internal numbers 1 to 282, one number per layout
   * no matter how many folder variants it has; the variant is decided later from the root view's
   * tag. SparseIntArray.get returns 0 for a key that was never put, and both getDataBinder
   * overloads treat a value that is not above 0 as a layout this mapper does not own, returning
   * null. The initial capacity of 282 equals the number of entries written below, so the backing
   * arrays are not resized while the static block runs.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(282);

  static {
	// Numbers are handed out consecutively in the order of these lines, starting at 1. Worked
	// trace: a root inflated from activity_batch_order looks up 1 here, getDataBinder computes (1
	// - 1) / 50 = 0 and calls internalGetViewDataBinding0, whose case LAYOUT_ACTIVITYBATCHORDER,
	// also 1, accepts only the tag layout/activity_batch_order_0. The number on this line and the
	// case label that handles it are separate literals, so changing one without the other routes
	// the layout into a case whose tag test it then fails.
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_batch_order, 1);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_batch_recharge, 2);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_batch_recharge_dialog, 3);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_bulk_order, 4);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_chapter_error_report, 5);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_chapter_list, 6);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_comments_list, 7);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_detail_comment, 8);
	// activity_email_login has four folder variants but a single resource id, so it gets the
	// single number 9 and nothing in this table tells the variants apart. Trace: 9 gives (9 - 1) /
	// 50 = 0, internalGetViewDataBinding0 reaches its case for 9, and there four tag strings are
	// tested, one per folder, each leading to its own binding class. A variant cannot get an entry
	// of its own here, because every variant shares the one R.layout key.
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_email_login, 9);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_email_login_pad_land, 10);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_email_login_pad_port, 11);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_end_recommend, 12);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_exchange, 13);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_exit_recommend, 14);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_expense_record, 15);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_expense_record_container, 16);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_expense_record_gs, 17);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_force_operation, 18);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_genres, 19);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_guide, 20);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_login, 21);
	// activity_main is number 22, which falls in block (22 - 1) / 50 = 0. Its case in
	// internalGetViewDataBinding0 tests six tags, the plain folder plus five smallest-width or
	// width-qualified folders, and LayoutIdLookup lists the same six tag strings for getLayoutId.
	// A root passed to the View[] overload under this id finds no case there and comes back as
	// null, since activity_main's bindings are built from a single view.
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_main, 22);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_play_history, 23);
	// activity_player at 24 and activity_player_car_mode at 25 are separate layout files with
	// separate resource ids, so they get separate numbers and separate cases even though one name
	// begins with the other. Only the folder prefix inside a tag, such as layout-sw200dp, marks a
	// variant of the same layout; a car-mode root never reaches the activity_player case, because
	// its resource id maps to 25 here, not 24.
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_player, 24);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_player_car_mode, 25);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_push_manager, 26);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_request_notification_permission, 27);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_setting_secondary, 28);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_splash, 29);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_station_letter_list, 30);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_store_secondary_list, 31);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_topup_retention_dialog, 32);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_unlock_chapter, 33);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_unlock_manger, 34);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_wait_unlock, 35);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_wallet_detail, 36);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_web, 37);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_white_noise, 38);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_white_noise_player, 39);
	// bottom_continue_audio_view is 40 and bottom_continue_view is 41; both sit in block (40 - 1)
	// / 50 = 0 and (41 - 1) / 50 = 0, so both are built by internalGetViewDataBinding0 from the
	// single root view. Neither has a case in the View[] overload, which handles no number below
	// 53.
	layoutIds.put(com.cynonor.goodfm.R.layout.bottom_continue_audio_view, 40);
	layoutIds.put(com.cynonor.goodfm.R.layout.bottom_continue_view, 41);
	layoutIds.put(com.cynonor.goodfm.R.layout.dialog_bind_email, 42);
	layoutIds.put(com.cynonor.goodfm.R.layout.dialog_common_help, 43);
	layoutIds.put(com.cynonor.goodfm.R.layout.dialog_play_tips, 44);
	layoutIds.put(com.cynonor.goodfm.R.layout.dialog_praise, 45);
	layoutIds.put(com.cynonor.goodfm.R.layout.dialog_rate_us, 46);
	layoutIds.put(com.cynonor.goodfm.R.layout.dialog_report, 47);
	layoutIds.put(com.cynonor.goodfm.R.layout.dialog_write_comment, 48);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_book_detail, 49);
	// 50 is the last number of the first block: (50 - 1) / 50 = 0, so fragment_book_mark_list is
	// still built by internalGetViewDataBinding0, while fragment_book_play_list on the next line
	// gets 51 and (51 - 1) / 50 = 1 sends it to internalGetViewDataBinding1. Inserting a new
	// layout above this point and renumbering the rest would push fragment_book_mark_list to 51,
	// so its case would have to move from the first method into the second as well.
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_book_mark_list, 50);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_book_play_list, 51);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_bookmark_shelf, 52);
	// fragment_catalog_item is 53, block (53 - 1) / 50 = 1. It is the lowest number the View[]
	// overload of getDataBinder handles, under LAYOUT_FRAGMENTCATALOGITEM, and the only layout
	// from 51 to 100 whose single-view case wraps the root in a one-element array; every other
	// case of internalGetViewDataBinding1 passes the view itself.
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_catalog_item, 53);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_chapter_list, 54);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_common_parent, 55);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_detail_child, 56);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_edit_profile, 57);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_episode_comments_list, 58);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_home_genres, 59);
	// fragment_home_mine is 60, block (60 - 1) / 50 = 1. Its case in internalGetViewDataBinding1
	// carries six tag tests, one per folder, and each builds a different binding class. The
	// resource id keyed on this line is the same for all six variants, which is why the tag, not
	// this table, selects the class.
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_home_mine, 60);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_home_rewards, 61);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_home_shelf, 62);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_home_shorts, 63);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_home_store, 64);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_language, 65);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_mine_play_history_container, 66);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_ml_history_gs, 67);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_my_list_gs, 68);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_page_shelf, 69);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_page_shelf_gs, 70);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_play_back_history, 71);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_play_history_container, 72);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_play_history_gs, 73);
	// fragment_player is 74 and lands in block (74 - 1) / 50 = 1. Its case accepts three tags,
	// layout-sw320dp, layout-sw200dp and the plain folder, and LayoutIdLookup lists exactly those
	// three keys for it, so every tag getLayoutId resolves to fragment_player can also be turned
	// into a binding by its case.
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_player, 74);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_read, 75);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_reader, 76);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_recharge, 77);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_recharge_gs, 78);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_recommend, 79);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_search, 80);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_search_gs, 81);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_setting, 82);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_store_native, 83);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_store_web, 84);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_tag_gather, 85);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_tag_search, 86);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_unlock_manager_container, 87);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_unlock_manger_gs, 88);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_wait_free, 89);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_wait_unlock, 90);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_wallet_detail, 91);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_wallet_history, 92);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_activity_video_player, 93);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_bottom_continue_video_view, 94);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_dialog_back_recommend_bottom_layout, 95);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_dialog_back_recommend_center_layout, 96);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_dialog_end_play, 97);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_dialog_episode_list, 98);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_dialog_follow_guide, 99);
	// gs_dialog_go_sign_in is 100, the last number of block 1 because (100 - 1) / 50 = 1;
	// gs_dialog_vip_expired on the next line is 101, and (101 - 1) / 50 = 2 sends it to
	// internalGetViewDataBinding2. The boundary sits just after each multiple of 50, so 100
	// belongs with 51 and 101 with 150.
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_dialog_go_sign_in, 100);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_dialog_vip_expired, 101);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_fragment_episode_list, 102);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_fragment_for_u, 103);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_fragment_store_native, 104);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_fragment_video_item, 105);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_fragment_video_player, 106);
	// gs_item_auto_unlock is 107, block (107 - 1) / 50 = 2, and its binding is built from an array
	// of roots, so it has a case both in internalGetViewDataBinding2 and in the View[] overload
	// under LAYOUT_GSITEMAUTOUNLOCK. Numbers 54 to 106 have no View[] case at all, which is why
	// that overload's switch jumps from 53 straight to 107.
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_item_auto_unlock, 107);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_item_episode_list, 108);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_item_floating_banner_item_view, 109);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_item_floating_banner_layout, 110);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_manager_bottom_view, 111);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_search_trending, 112);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_store_no_more_data_view, 113);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_top_discover_view, 114);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_view_black_recharge_countdown_view, 115);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_view_component_common, 116);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_view_component_recharge_new_style, 117);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_view_component_recharge_unlock_new_style, 118);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_view_component_recharge_vip_item, 119);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_view_controller, 120);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_view_episode_tab, 121);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_view_item_book_small_cover, 122);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_view_item_continue_watching, 123);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_view_item_may_like, 124);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_view_item_n_three, 125);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_view_item_one_times_three, 126);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_view_item_three_n, 127);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_view_my_list_layout, 128);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_view_recharge_countdown_view, 129);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_view_recommend_book_bottom_layout, 130);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_view_recommend_book_center_layout, 131);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_view_search_item_trending, 132);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_view_tab_layout, 133);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_view_video_horizontal_item_layout, 134);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_view_video_horizontal_layout, 135);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_view_video_vertical_item_layout, 136);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_widget_end_play, 137);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_widget_unlock_episode, 138);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_widget_unlock_recharge, 139);
	// item_auto_unlock at 140 and gs_item_auto_unlock at 107 are different layout files with
	// different resource ids and numbers; both happen to take an array of roots, so each has its
	// own case in the View[] overload, with its own tag string and class.
	layoutIds.put(com.cynonor.goodfm.R.layout.item_auto_unlock, 140);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_comments, 141);
	// item_detail_top_view is 142, block (142 - 1) / 50 = 2. It is one of five layouts with folder
	// variants that both getDataBinder overloads handle, the others being 196, 216, 226 and 255.
	// internalGetViewDataBinding2 wraps the single root in an array for each of its six folders,
	// and the View[] overload tests the same six tags under LAYOUT_ITEMDETAILTOPVIEW, which is
	// also 142.
	layoutIds.put(com.cynonor.goodfm.R.layout.item_detail_top_view, 142);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_end_recommend, 143);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_exit_recommend, 144);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_genres_top_view, 145);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_newrecharge_grid_view, 146);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_noise_list, 147);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_premium_card, 148);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_recharge_subs_view, 149);
	// item_recharge_top_view is 150 and closes block 2, since (150 - 1) / 50 = 2;
	// item_record_coins on the next line opens block 3 at 151. Both of these bindings take an
	// array of roots, so each also has a case in the View[] overload, where the block split does
	// not apply.
	layoutIds.put(com.cynonor.goodfm.R.layout.item_recharge_top_view, 150);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_record_coins, 151);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_record_expense, 152);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_record_expense_gs, 153);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_record_purchase, 154);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_record_recharge, 155);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_search_associative, 156);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_search_tag_book, 157);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_store_book_list, 158);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_store_guess_you_like_book, 159);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_store_member_view, 160);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_store_recommend_book, 161);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_store_secondary_book, 162);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_store_secondary_book_list, 163);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_store_top_view, 164);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_wait_unlock_book, 165);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_wait_unlock_recomend, 166);
	layoutIds.put(com.cynonor.goodfm.R.layout.layout_filter_category, 167);
	layoutIds.put(com.cynonor.goodfm.R.layout.layout_home_appbar, 168);
	layoutIds.put(com.cynonor.goodfm.R.layout.layout_search_history, 169);
	layoutIds.put(com.cynonor.goodfm.R.layout.layout_search_trending, 170);
	layoutIds.put(com.cynonor.goodfm.R.layout.layout_shelf_appbar, 171);
	layoutIds.put(com.cynonor.goodfm.R.layout.new_view_item_navigation_position, 172);
	layoutIds.put(com.cynonor.goodfm.R.layout.new_view_navigation_position, 173);
	// play_detail_guide_view is 174 in block (174 - 1) / 50 = 3 and is built from the single view,
	// so only internalGetViewDataBinding3 handles it; the View[] overload has no case for 174 and
	// returns null for a root array of this layout.
	layoutIds.put(com.cynonor.goodfm.R.layout.play_detail_guide_view, 174);
	// times_card_view is 175, block (175 - 1) / 50 = 3. Two constants carry this value,
	// LAYOUT_TIMESCARDVIEW for internalGetViewDataBinding3 and LAYOUT_SWTIMESCARDVIEW for the
	// View[] overload, and both cases check the plain tag layout/times_card_view_0; giving this
	// layout another number means updating both constants along with this entry.
	layoutIds.put(com.cynonor.goodfm.R.layout.times_card_view, 175);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_ad_unlock_top_layout, 176);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_batch_order_item, 177);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_book_cover_banner_item_layout, 178);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_book_cover_banner_layout, 179);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_book_cover_gallery_item_layout, 180);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_book_cover_gallery_layout, 181);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_collected_item_gs, 182);
	// view_component_banner is 183. Its binding is built from the single root in
	// internalGetViewDataBinding3, and the View[] overload has no case for 183, so a View[]
	// request for this layout returns null. Its neighbour view_component_banner_new at 184 takes
	// an array and appears in both overloads.
	layoutIds.put(com.cynonor.goodfm.R.layout.view_component_banner, 183);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_component_banner_new, 184);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_component_book_category, 185);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_component_book_cover_search_gs, 186);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_component_book_digital_list, 187);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_component_book_guess_you_like, 188);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_component_book_medium_cover, 189);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_component_book_rank, 190);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_component_book_recommend_like, 191);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_component_book_small_cover, 192);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_component_recharge, 193);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_component_recharge_grid_style, 194);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_component_recharge_linear_style, 195);
	// view_component_recharge_list_style at 196 and view_component_recharge_list_style_new at 197
	// each have three folder variants, but their bindings differ in shape: the 196 classes are
	// built from a View array and are also reachable through the View[] overload, while the 197
	// classes take a single view and the View[] overload has no case for them.
	layoutIds.put(com.cynonor.goodfm.R.layout.view_component_recharge_list_style, 196);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_component_recharge_list_style_new, 197);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_component_slide_banner, 198);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_component_slide_banner_new, 199);
	// view_component_tag_module is 200, the last number internalGetViewDataBinding3 handles,
	// because (200 - 1) / 50 = 3 while (201 - 1) / 50 = 4. view_component_wait_recommend on the
	// next line starts the block served by internalGetViewDataBinding4, which labels its cases
	// with bare literals instead of the named constants the previous block uses.
	layoutIds.put(com.cynonor.goodfm.R.layout.view_component_tag_module, 200);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_component_wait_recommend, 201);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_count_down_time, 202);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_count_down_time_card, 203);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_count_down_time_free_book, 204);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_detail_comments, 205);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_detail_panel, 206);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_detail_recommend, 207);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_detail_tags, 208);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_detail_title, 209);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_expense_titile_layout, 210);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_genre_book_book_item_layout, 211);
	// view_grid_shelf at 212 takes an array of roots, view_grid_shelf_add_book at 213 takes a
	// single view, and the same alternation repeats for the gs pair at 214 and 215. Only the
	// array-taking pair has cases in the View[] overload.
	layoutIds.put(com.cynonor.goodfm.R.layout.view_grid_shelf, 212);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_grid_shelf_add_book, 213);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_grid_shelf_gs, 214);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_grid_shelf_gs_add_book, 215);
	// view_guide is 216, block (216 - 1) / 50 = 4. Its four folder variants each have an
	// array-taking binding class, and the same four tags are tested in internalGetViewDataBinding4
	// and in the View[] overload under LAYOUT_VIEWGUIDE, in the same order, so a given tag selects
	// the same class through either entry point.
	layoutIds.put(com.cynonor.goodfm.R.layout.view_guide, 216);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_history_item_gs, 217);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_history_manager_bottom, 218);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_item_book_big_cover_free, 219);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_item_book_child_rank, 220);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_item_book_end_recommend, 221);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_item_book_exit_recommend, 222);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_item_book_new_rank, 223);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_item_book_rank, 224);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_item_book_small_cover, 225);
	// view_item_bulk_order is 226 in block 4, with a plain, an sw320dp and an sw200dp variant. The
	// plain class is tested first in both overloads and the two smallest-width classes follow;
	// LayoutIdLookup lists the same three tags, so any tag getLayoutId accepts for this layout is
	// also accepted by its cases.
	layoutIds.put(com.cynonor.goodfm.R.layout.view_item_bulk_order, 226);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_item_chapter_list, 227);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_item_comment, 228);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_item_comment_detail, 229);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_item_comment_detail_top, 230);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_item_digital_list_item, 231);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_item_episode_comment, 232);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_item_noise, 233);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_item_player_list, 234);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_item_reader_comment, 235);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_item_search_result, 236);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_item_station_letter_book, 237);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_item_station_letter_image_text, 238);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_item_station_letter_recommend_book, 239);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_line, 240);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_list_history, 241);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_list_item_book, 242);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_list_item_book_gs, 243);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_list_item_book_mark, 244);
	// view_list_item_genres is 245, block (245 - 1) / 50 = 4. Its three variants take the single
	// root view, unlike the array-taking view_list_shelf at 248, so genres has cases only in
	// internalGetViewDataBinding4 and none in the View[] overload.
	layoutIds.put(com.cynonor.goodfm.R.layout.view_list_item_genres, 245);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_list_item_srt, 246);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_list_item_subtitles, 247);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_list_shelf, 248);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_list_shelf_add_book, 249);
	// view_list_shelf_gs is 250, the last number of block 4, and it takes an array of roots;
	// view_list_shelf_gs_add_book on the next line takes a single view. The single-view overload
	// builds both, while the View[] overload has a case only for the first of the two.
	layoutIds.put(com.cynonor.goodfm.R.layout.view_list_shelf_gs, 250);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_list_shelf_gs_add_book, 251);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_list_shelf_view_gs, 252);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_mark_item_content, 253);
	// view_paytype is 254, block (254 - 1) / 50 = 5. It takes an array of roots, so it is built by
	// internalGetViewDataBinding5 from a one-element array and by the View[] overload from the
	// caller's array, both after matching layout/view_paytype_0.
	layoutIds.put(com.cynonor.goodfm.R.layout.view_paytype, 254);
	// view_play_back_history_item_layout is 255 in block 5 and is the only layout in that block
	// with folder variants, five of them. All five are built from a View array, and the five tags
	// appear in the same order in internalGetViewDataBinding5, in the View[] overload and in
	// LayoutIdLookup.
	layoutIds.put(com.cynonor.goodfm.R.layout.view_play_back_history_item_layout, 255);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_play_back_top_layout, 256);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_play_back_top_layout_gs, 257);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_play_btn_layout, 258);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_player_bind_email, 259);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_player_menu_bottom_layout, 260);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_player_srt, 261);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_popular, 262);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_recharge_countdown_guide_view, 263);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_recharge_countdown_view, 264);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_recharge_countdown_view_new, 265);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_search_associative_item_layout_gs, 266);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_search_book_cover_layout_gs, 267);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_search_history_layout_gs, 268);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_search_result_item_layout_gs, 269);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_shelf_manager_bottom, 270);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_store_category_list_item, 271);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_store_title, 272);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_store_top_layout, 273);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_subtitle, 274);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_tag_group, 275);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_text_btn, 276);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_tip_autoplay_or_guide, 277);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_tip_login, 278);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_title_common, 279);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_title_my_list, 280);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_unlock_book, 281);
	// view_unlock_chapter is 282, the highest number, so the largest block index getDataBinder can
	// compute is (282 - 1) / 50 = 5. A 283rd entry would also fall in block 5, but
	// internalGetViewDataBinding5 would need a case 283, and, for an array-taking binding, the
	// View[] overload a case too, or the new layout would get null back. SparseIntArray grows past
	// its initial capacity by itself.
	layoutIds.put(com.cynonor.goodfm.R.layout.view_unlock_chapter, 282);
  }

  /**
   * These private constants repeat the numbers 1 to 50 from layoutIds so that
   * internalGetViewDataBinding0 can use names as case labels; they qualify as case labels because
   * they are static final ints with literal initializers. Nothing links them to the table except
   * equal values: if activity_batch_order's entry said 2 while this stayed 1, its roots would
   * reach the activity_batch_recharge case and fail that tag test.
   */
  private static final int LAYOUT_ACTIVITYBATCHORDER = 1;
  private static final int LAYOUT_ACTIVITYBATCHRECHARGE = 2;
  private static final int LAYOUT_ACTIVITYBATCHRECHARGEDIALOG = 3;
  private static final int LAYOUT_ACTIVITYBULKORDER = 4;
  private static final int LAYOUT_ACTIVITYCHAPTERERRORREPORT = 5;
  private static final int LAYOUT_ACTIVITYCHAPTERLIST = 6;
  private static final int LAYOUT_ACTIVITYCOMMENTSLIST = 7;
  private static final int LAYOUT_ACTIVITYDETAILCOMMENT = 8;
  private static final int LAYOUT_ACTIVITYEMAILLOGIN = 9;
  private static final int LAYOUT_ACTIVITYEMAILLOGINPADLAND = 10;
  private static final int LAYOUT_ACTIVITYEMAILLOGINPADPORT = 11;
  private static final int LAYOUT_ACTIVITYENDRECOMMEND = 12;
  private static final int LAYOUT_ACTIVITYEXCHANGE = 13;
  private static final int LAYOUT_ACTIVITYEXITRECOMMEND = 14;
  private static final int LAYOUT_ACTIVITYEXPENSERECORD = 15;
  private static final int LAYOUT_ACTIVITYEXPENSERECORDCONTAINER = 16;
  private static final int LAYOUT_ACTIVITYEXPENSERECORDGS = 17;
  private static final int LAYOUT_ACTIVITYFORCEOPERATION = 18;
  private static final int LAYOUT_ACTIVITYGENRES = 19;
  private static final int LAYOUT_ACTIVITYGUIDE = 20;
  private static final int LAYOUT_ACTIVITYLOGIN = 21;
  /**
   * LAYOUT_ACTIVITYMAIN shares the value 22 with activity_main's entry in layoutIds. The resource
   * id of every activity_main folder variant resolves to 22 there, so this one constant labels the
   * single case that tells the six variants apart by tag.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 22;
  private static final int LAYOUT_ACTIVITYPLAYHISTORY = 23;
  private static final int LAYOUT_ACTIVITYPLAYER = 24;
  private static final int LAYOUT_ACTIVITYPLAYERCARMODE = 25;
  private static final int LAYOUT_ACTIVITYPUSHMANAGER = 26;
  private static final int LAYOUT_ACTIVITYREQUESTNOTIFICATIONPERMISSION = 27;
  private static final int LAYOUT_ACTIVITYSETTINGSECONDARY = 28;
  private static final int LAYOUT_ACTIVITYSPLASH = 29;
  private static final int LAYOUT_ACTIVITYSTATIONLETTERLIST = 30;
  private static final int LAYOUT_ACTIVITYSTORESECONDARYLIST = 31;
  private static final int LAYOUT_ACTIVITYTOPUPRETENTIONDIALOG = 32;
  private static final int LAYOUT_ACTIVITYUNLOCKCHAPTER = 33;
  private static final int LAYOUT_ACTIVITYUNLOCKMANGER = 34;
  private static final int LAYOUT_ACTIVITYWAITUNLOCK = 35;
  private static final int LAYOUT_ACTIVITYWALLETDETAIL = 36;
  private static final int LAYOUT_ACTIVITYWEB = 37;
  private static final int LAYOUT_ACTIVITYWHITENOISE = 38;
  private static final int LAYOUT_ACTIVITYWHITENOISEPLAYER = 39;
  private static final int LAYOUT_BOTTOMCONTINUEAUDIOVIEW = 40;
  private static final int LAYOUT_BOTTOMCONTINUEVIEW = 41;
  private static final int LAYOUT_DIALOGBINDEMAIL = 42;
  private static final int LAYOUT_DIALOGCOMMONHELP = 43;
  private static final int LAYOUT_DIALOGPLAYTIPS = 44;
  private static final int LAYOUT_DIALOGPRAISE = 45;
  private static final int LAYOUT_DIALOGRATEUS = 46;
  private static final int LAYOUT_DIALOGREPORT = 47;
  private static final int LAYOUT_DIALOGWRITECOMMENT = 48;
  private static final int LAYOUT_FRAGMENTBOOKDETAIL = 49;
  /**
   * 50 closes the named constants for block 0. The methods for 51 to 100, 101 to 150, 201 to 250
   * and 251 to 282 label their cases with bare literals, and the constants later in the class that
   * cover some of those numbers are used only by the View[] overload of getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTBOOKMARKLIST = 50;

  /**
   * Handles internal numbers 1 to 50, the block getDataBinder picks when (number - 1) / 50 is 0.
   * Each case compares the root's tag with the tag strings of the folders that have a binding
   * class and constructs that class from the component and the single view. A recognised number
   * with an unrecognised tag throws IllegalArgumentException naming the layout and the received
   * tag. The method is public, so it can be called directly, and then no null-tag check runs
   * before it.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Every case below ends in either a return or a throw, so control never falls through from one
    // case into the next; the only way past the switch is a number that matches no label.
    switch (layoutId) {
      case  LAYOUT_ACTIVITYBATCHORDER: {
        // The string literal is the receiver of equals, so a null tag compares false and reaches
        // the throw instead of raising NullPointerException. A tag that is not a String, or one
        // that differs in folder, name, letter case or the _0 ending, fails the same way. Only the
        // exact text layout/activity_batch_order_0 builds ActivityBatchOrderBindingImpl.
        if ("layout/activity_batch_order_0".equals(tag)) {
          // Each successful case constructs a new binding around the given root and returns it
          // without keeping a reference, so asking twice for the same view yields two distinct
          // binding objects.
          return new ActivityBatchOrderBindingImpl(component, view);
        }
        // Concatenation calls the tag object's toString, so the message shows exactly what was
        // found on the view; for example a tag of layout-sw320dp/activity_batch_order_0 is
        // reported verbatim and shows which folder the inflated file came from.
        // IllegalArgumentException is unchecked and extends RuntimeException, so it propagates out
        // of getDataBinder to whoever asked for the binding, and a handler for RuntimeException
        // catches it along with the missing-tag case.
        throw new IllegalArgumentException("The tag for activity_batch_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATCHRECHARGE: {
        if ("layout/activity_batch_recharge_0".equals(tag)) {
          return new ActivityBatchRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_batch_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATCHRECHARGEDIALOG: {
        if ("layout/activity_batch_recharge_dialog_0".equals(tag)) {
          return new ActivityBatchRechargeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_batch_recharge_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBULKORDER: {
        if ("layout/activity_bulk_order_0".equals(tag)) {
          return new ActivityBulkOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bulk_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAPTERERRORREPORT: {
        if ("layout/activity_chapter_error_report_0".equals(tag)) {
          return new ActivityChapterErrorReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chapter_error_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAPTERLIST: {
        if ("layout/activity_chapter_list_0".equals(tag)) {
          return new ActivityChapterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chapter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENTSLIST: {
        if ("layout/activity_comments_list_0".equals(tag)) {
          return new ActivityCommentsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comments_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILCOMMENT: {
        if ("layout/activity_detail_comment_0".equals(tag)) {
          return new ActivityDetailCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMAILLOGIN: {
        // Trace for a root tagged layout-sw320dp-w560dp/activity_email_login_0: this comparison
        // and the sw200dp-w560dp one fail, the third matches, and
        // ActivityEmailLoginBindingSw320dpW560dpImpl is returned. Each folder variant has its own
        // binding class, and the tag is the only input here that says which folder's file was
        // inflated, so the resource id alone could not choose among the four.
        if ("layout/activity_email_login_0".equals(tag)) {
          return new ActivityEmailLoginBindingImpl(component, view);
        }
        if ("layout-sw200dp-w560dp/activity_email_login_0".equals(tag)) {
          return new ActivityEmailLoginBindingSw200dpW560dpImpl(component, view);
        }
        if ("layout-sw320dp-w560dp/activity_email_login_0".equals(tag)) {
          return new ActivityEmailLoginBindingSw320dpW560dpImpl(component, view);
        }
        if ("layout-sw560dp/activity_email_login_0".equals(tag)) {
          return new ActivityEmailLoginBindingSw560dpImpl(component, view);
        }
        // A tag from a folder this case does not list, such as layout-sw320dp without the width
        // qualifier, reaches this throw even though the resource id was a registered one; the
        // message names only activity_email_login, and the received tag shows the folder.
        throw new IllegalArgumentException("The tag for activity_email_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMAILLOGINPADLAND: {
        if ("layout/activity_email_login_pad_land_0".equals(tag)) {
          return new ActivityEmailLoginPadLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_login_pad_land is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMAILLOGINPADPORT: {
        if ("layout/activity_email_login_pad_port_0".equals(tag)) {
          return new ActivityEmailLoginPadPortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_login_pad_port is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENDRECOMMEND: {
        if ("layout/activity_end_recommend_0".equals(tag)) {
          return new ActivityEndRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_end_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXCHANGE: {
        if ("layout/activity_exchange_0".equals(tag)) {
          return new ActivityExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exchange is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXITRECOMMEND: {
        if ("layout/activity_exit_recommend_0".equals(tag)) {
          return new ActivityExitRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exit_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPENSERECORD: {
        if ("layout/activity_expense_record_0".equals(tag)) {
          return new ActivityExpenseRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_expense_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPENSERECORDCONTAINER: {
        if ("layout/activity_expense_record_container_0".equals(tag)) {
          return new ActivityExpenseRecordContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_expense_record_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPENSERECORDGS: {
        if ("layout/activity_expense_record_gs_0".equals(tag)) {
          return new ActivityExpenseRecordGsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_expense_record_gs is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORCEOPERATION: {
        if ("layout/activity_force_operation_0".equals(tag)) {
          return new ActivityForceOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_force_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGENRES: {
        if ("layout/activity_genres_0".equals(tag)) {
          return new ActivityGenresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_genres is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        // activity_main has six variants. Trace: a root tagged layout-sw200dp/activity_main_0
        // fails the first five comparisons and builds ActivityMainBindingSw200dpImpl on the sixth,
        // while a root tagged layout/activity_main_0 matches on the second comparison and gets
        // ActivityMainBindingImpl. Adding a seventh folder needs a new test here, a matching
        // import and a key in LayoutIdLookup.
        if ("layout-sw320dp-w560dp/activity_main_0".equals(tag)) {
          return new ActivityMainBindingSw320dpW560dpImpl(component, view);
        }
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        if ("layout-sw560dp/activity_main_0".equals(tag)) {
          return new ActivityMainBindingSw560dpImpl(component, view);
        }
        if ("layout-sw200dp-w560dp/activity_main_0".equals(tag)) {
          return new ActivityMainBindingSw200dpW560dpImpl(component, view);
        }
        if ("layout-sw320dp/activity_main_0".equals(tag)) {
          return new ActivityMainBindingSw320dpImpl(component, view);
        }
        if ("layout-sw200dp/activity_main_0".equals(tag)) {
          return new ActivityMainBindingSw200dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYHISTORY: {
        if ("layout/activity_play_history_0".equals(tag)) {
          return new ActivityPlayHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_history is invalid. Received: " + tag);
      }
      // activity_player has only sw200dp and sw320dp variants and nothing with w560dp.
      // activity_player_car_mode, below, accepts the plain and sw200dp forms.
      case  LAYOUT_ACTIVITYPLAYER: {
        // Trace for activity_player: a root tagged layout-sw320dp/activity_player_0 fails the
        // plain and sw200dp tests and builds ActivityPlayerBindingSw320dpImpl. Because the
        // comparison is exact, a width-qualified tag such as
        // layout-sw320dp-w560dp/activity_player_0 does not fall back to the sw320dp class; it
        // reaches the throw.
        if ("layout/activity_player_0".equals(tag)) {
          return new ActivityPlayerBindingImpl(component, view);
        }
        if ("layout-sw200dp/activity_player_0".equals(tag)) {
          return new ActivityPlayerBindingSw200dpImpl(component, view);
        }
        if ("layout-sw320dp/activity_player_0".equals(tag)) {
          return new ActivityPlayerBindingSw320dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYERCARMODE: {
        if ("layout/activity_player_car_mode_0".equals(tag)) {
          return new ActivityPlayerCarModeBindingImpl(component, view);
        }
        if ("layout-sw200dp/activity_player_car_mode_0".equals(tag)) {
          return new ActivityPlayerCarModeBindingSw200dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player_car_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUSHMANAGER: {
        if ("layout/activity_push_manager_0".equals(tag)) {
          return new ActivityPushManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREQUESTNOTIFICATIONPERMISSION: {
        if ("layout/activity_request_notification_permission_0".equals(tag)) {
          return new ActivityRequestNotificationPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_request_notification_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSECONDARY: {
        if ("layout/activity_setting_secondary_0".equals(tag)) {
          return new ActivitySettingSecondaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_secondary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        // activity_splash, number 29, accepts four tags. Trace:
        // layout-sw200dp-w560dp/activity_splash_0 fails three comparisons and builds
        // ActivitySplashBindingSw200dpW560dpImpl on the fourth, while a layout-sw320dp tag without
        // the width part matches none and throws. The four strings are the four keys
        // LayoutIdLookup holds for activity_splash.
        if ("layout-sw560dp/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingSw560dpImpl(component, view);
        }
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        if ("layout-sw320dp-w560dp/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingSw320dpW560dpImpl(component, view);
        }
        if ("layout-sw200dp-w560dp/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingSw200dpW560dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTATIONLETTERLIST: {
        if ("layout/activity_station_letter_list_0".equals(tag)) {
          return new ActivityStationLetterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_station_letter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTORESECONDARYLIST: {
        if ("layout/activity_store_secondary_list_0".equals(tag)) {
          return new ActivityStoreSecondaryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_secondary_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPUPRETENTIONDIALOG: {
        if ("layout/activity_topup_retention_dialog_0".equals(tag)) {
          return new ActivityTopupRetentionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topup_retention_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNLOCKCHAPTER: {
        if ("layout/activity_unlock_chapter_0".equals(tag)) {
          return new ActivityUnlockChapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unlock_chapter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNLOCKMANGER: {
        if ("layout/activity_unlock_manger_0".equals(tag)) {
          return new ActivityUnlockMangerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unlock_manger is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWAITUNLOCK: {
        if ("layout/activity_wait_unlock_0".equals(tag)) {
          return new ActivityWaitUnlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wait_unlock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLETDETAIL: {
        if ("layout/activity_wallet_detail_0".equals(tag)) {
          return new ActivityWalletDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWHITENOISE: {
        if ("layout/activity_white_noise_0".equals(tag)) {
          return new ActivityWhiteNoiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_white_noise is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWHITENOISEPLAYER: {
        if ("layout/activity_white_noise_player_0".equals(tag)) {
          return new ActivityWhiteNoisePlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_white_noise_player is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMCONTINUEAUDIOVIEW: {
        if ("layout/bottom_continue_audio_view_0".equals(tag)) {
          return new BottomContinueAudioViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_continue_audio_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMCONTINUEVIEW: {
        if ("layout/bottom_continue_view_0".equals(tag)) {
          return new BottomContinueViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_continue_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBINDEMAIL: {
        if ("layout/dialog_bind_email_0".equals(tag)) {
          return new DialogBindEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_email is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONHELP: {
        if ("layout/dialog_common_help_0".equals(tag)) {
          return new DialogCommonHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_help is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPLAYTIPS: {
        if ("layout/dialog_play_tips_0".equals(tag)) {
          return new DialogPlayTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_play_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRAISE: {
        if ("layout/dialog_praise_0".equals(tag)) {
          return new DialogPraiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_praise is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATEUS: {
        if ("layout/dialog_rate_us_0".equals(tag)) {
          return new DialogRateUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREPORT: {
        if ("layout/dialog_report_0".equals(tag)) {
          return new DialogReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWRITECOMMENT: {
        if ("layout/dialog_write_comment_0".equals(tag)) {
          return new DialogWriteCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_write_comment is invalid. Received: " + tag);
      }
      // Only the default folder of this layout ships, so its plain tag is the only one accepted.
      case  LAYOUT_FRAGMENTBOOKDETAIL: {
        if ("layout/fragment_book_detail_0".equals(tag)) {
          return new FragmentBookDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_detail is invalid. Received: " + tag);
      }
      // fragment_book_mark_list is the last case of this method, at 50. The next number, 51, is
      // handled by internalGetViewDataBinding1, so a case for 51 added here would never be reached
      // through getDataBinder.
      case  LAYOUT_FRAGMENTBOOKMARKLIST: {
        if ("layout/fragment_book_mark_list_0".equals(tag)) {
          return new FragmentBookMarkListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_mark_list is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches none of the fifty labels, since every case returns or
    // throws. getDataBinder sends only 1 to 50 here, so this return is not reached through it; a
    // direct call with, say, 51 gets null back rather than an exception.
    return null;
  }

    // Creates the binding for layout ids 51 to 100 after checking the root view's tag.
    public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent DataBindingComponent, View view, int layoutId, Object tag) {
        // Labels in this switch are bare literals 51 to 100 rather than named constants; each must
        // equal the number layoutIds gives the layout named in its tags, for example 51 for
        // fragment_book_play_list. The component parameter is named DataBindingComponent, the same
        // as its type, which Java accepts because type names and variable names are resolved in
        // separate contexts; every constructor below receives that parameter.
        switch (layoutId) {
            case 51: {
                if ("layout/fragment_book_play_list_0".equals(tag)) {
                    return new FragmentBookPlayListBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_book_play_list is invalid. Received: " + tag);
            }
            case 52: {
                if ("layout/fragment_bookmark_shelf_0".equals(tag)) {
                    return new FragmentBookmarkShelfBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bookmark_shelf is invalid. Received: " + tag);
            }
            case 53: {
                if ("layout/fragment_catalog_item_0".equals(tag)) {
                    // fragment_catalog_item is the one case in this method that wraps the root in
                    // a one-element array. The View[] overload of getDataBinder builds the same
                    // class from the caller's array under LAYOUT_FRAGMENTCATALOGITEM, so through
                    // this path the binding always sees exactly one root.
                    return new FragmentCatalogItemBindingImpl(DataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for fragment_catalog_item is invalid. Received: " + tag);
            }
            case 54: {
                if ("layout/fragment_chapter_list_0".equals(tag)) {
                    return new FragmentChapterListBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_chapter_list is invalid. Received: " + tag);
            }
            case 55: {
                if ("layout/fragment_common_parent_0".equals(tag)) {
                    return new FragmentCommonParentBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_common_parent is invalid. Received: " + tag);
            }
            case 56: {
                if ("layout/fragment_detail_child_0".equals(tag)) {
                    return new FragmentDetailChildBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_detail_child is invalid. Received: " + tag);
            }
            case 57: {
                if ("layout/fragment_edit_profile_0".equals(tag)) {
                    return new FragmentEditProfileBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
            }
            case 58: {
                if ("layout/fragment_episode_comments_list_0".equals(tag)) {
                    return new FragmentEpisodeCommentsListBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_episode_comments_list is invalid. Received: " + tag);
            }
            case 59: {
                if ("layout/fragment_home_genres_0".equals(tag)) {
                    return new FragmentHomeGenresBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_genres is invalid. Received: " + tag);
            }
            case 60: {
                // fragment_home_mine, number 60, tests six tags in the order plain,
                // sw320dp-w560dp, sw320dp, sw200dp, sw200dp-w560dp, sw560dp. Trace:
                // layout-sw200dp-w560dp/fragment_home_mine_0 fails four tests and builds
                // FragmentHomeMineBindingSw200dpW560dpImpl on the fifth. These are the six keys
                // LayoutIdLookup holds for fragment_home_mine.
                if ("layout/fragment_home_mine_0".equals(tag)) {
                    return new FragmentHomeMineBindingImpl(DataBindingComponent, view);
                }
                if ("layout-sw320dp-w560dp/fragment_home_mine_0".equals(tag)) {
                    return new FragmentHomeMineBindingSw320dpW560dpImpl(DataBindingComponent, view);
                }
                if ("layout-sw320dp/fragment_home_mine_0".equals(tag)) {
                    return new FragmentHomeMineBindingSw320dpImpl(DataBindingComponent, view);
                }
                if ("layout-sw200dp/fragment_home_mine_0".equals(tag)) {
                    return new FragmentHomeMineBindingSw200dpImpl(DataBindingComponent, view);
                }
                if ("layout-sw200dp-w560dp/fragment_home_mine_0".equals(tag)) {
                    return new FragmentHomeMineBindingSw200dpW560dpImpl(DataBindingComponent, view);
                }
                if ("layout-sw560dp/fragment_home_mine_0".equals(tag)) {
                    return new FragmentHomeMineBindingSw560dpImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_mine is invalid. Received: " + tag);
            }
            case 61: {
                if ("layout/fragment_home_rewards_0".equals(tag)) {
                    return new FragmentHomeRewardsBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_rewards is invalid. Received: " + tag);
            }
            case 62: {
                if ("layout/fragment_home_shelf_0".equals(tag)) {
                    return new FragmentHomeShelfBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_shelf is invalid. Received: " + tag);
            }
            case 63: {
                if ("layout/fragment_home_shorts_0".equals(tag)) {
                    return new FragmentHomeShortsBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_shorts is invalid. Received: " + tag);
            }
            case 64: {
                if ("layout/fragment_home_store_0".equals(tag)) {
                    return new FragmentHomeStoreBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_store is invalid. Received: " + tag);
            }
            case 65: {
                if ("layout/fragment_language_0".equals(tag)) {
                    return new FragmentLanguageBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
            }
            case 66: {
                if ("layout/fragment_mine_play_history_container_0".equals(tag)) {
                    return new FragmentMinePlayHistoryContainerBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mine_play_history_container is invalid. Received: " + tag);
            }
            case 67: {
                if ("layout/fragment_ml_history_gs_0".equals(tag)) {
                    return new FragmentMlHistoryGsBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ml_history_gs is invalid. Received: " + tag);
            }
            case 68: {
                if ("layout/fragment_my_list_gs_0".equals(tag)) {
                    return new FragmentMyListGsBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_list_gs is invalid. Received: " + tag);
            }
            case 69: {
                if ("layout/fragment_page_shelf_0".equals(tag)) {
                    return new FragmentPageShelfBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_page_shelf is invalid. Received: " + tag);
            }
            case 70: {
                if ("layout/fragment_page_shelf_gs_0".equals(tag)) {
                    return new FragmentPageShelfGsBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_page_shelf_gs is invalid. Received: " + tag);
            }
            case 71: {
                if ("layout/fragment_play_back_history_0".equals(tag)) {
                    return new FragmentPlayBackHistoryBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_play_back_history is invalid. Received: " + tag);
            }
            case 72: {
                if ("layout/fragment_play_history_container_0".equals(tag)) {
                    return new FragmentPlayHistoryContainerBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_play_history_container is invalid. Received: " + tag);
            }
            case 73: {
                if ("layout/fragment_play_history_gs_0".equals(tag)) {
                    return new FragmentPlayHistoryGsBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_play_history_gs is invalid. Received: " + tag);
            }
            case 74: {
                // fragment_player, number 74, checks the two smallest-width folders before the
                // plain one. Trace: a root tagged layout/fragment_player_0 fails the sw320dp and
                // sw200dp tests and builds FragmentPlayerBindingImpl on the third, while a root
                // tagged layout-sw200dp/fragment_player_0 matches the second test.
                if ("layout-sw320dp/fragment_player_0".equals(tag)) {
                    return new FragmentPlayerBindingSw320dpImpl(DataBindingComponent, view);
                }
                if ("layout-sw200dp/fragment_player_0".equals(tag)) {
                    return new FragmentPlayerBindingSw200dpImpl(DataBindingComponent, view);
                }
                if ("layout/fragment_player_0".equals(tag)) {
                    return new FragmentPlayerBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
            }
            case 75: {
                if ("layout/fragment_read_0".equals(tag)) {
                    return new FragmentReadBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_read is invalid. Received: " + tag);
            }
            case 76: {
                if ("layout/fragment_reader_0".equals(tag)) {
                    return new FragmentReaderBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_reader is invalid. Received: " + tag);
            }
            case 77: {
                if ("layout/fragment_recharge_0".equals(tag)) {
                    return new FragmentRechargeBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recharge is invalid. Received: " + tag);
            }
            case 78: {
                if ("layout/fragment_recharge_gs_0".equals(tag)) {
                    return new FragmentRechargeGsBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recharge_gs is invalid. Received: " + tag);
            }
            case 79: {
                if ("layout/fragment_recommend_0".equals(tag)) {
                    return new FragmentRecommendBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
            }
            // fragment_search accepts the sw560dp and the default folder. With exact matches the
            // order is irrelevant; only the set of accepted tags matters.
            case 80: {
                if ("layout-sw560dp/fragment_search_0".equals(tag)) {
                    return new FragmentSearchBindingSw560dpImpl(DataBindingComponent, view);
                }
                if ("layout/fragment_search_0".equals(tag)) {
                    return new FragmentSearchBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
            }
            case 81: {
                if ("layout/fragment_search_gs_0".equals(tag)) {
                    return new FragmentSearchGsBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_gs is invalid. Received: " + tag);
            }
            case 82: {
                if ("layout/fragment_setting_0".equals(tag)) {
                    return new FragmentSettingBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
            }
            case 83: {
                if ("layout/fragment_store_native_0".equals(tag)) {
                    return new FragmentStoreNativeBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_store_native is invalid. Received: " + tag);
            }
            case 84: {
                if ("layout/fragment_store_web_0".equals(tag)) {
                    return new FragmentStoreWebBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_store_web is invalid. Received: " + tag);
            }
            case 85: {
                if ("layout/fragment_tag_gather_0".equals(tag)) {
                    return new FragmentTagGatherBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tag_gather is invalid. Received: " + tag);
            }
            case 86: {
                if ("layout/fragment_tag_search_0".equals(tag)) {
                    return new FragmentTagSearchBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tag_search is invalid. Received: " + tag);
            }
            case 87: {
                if ("layout/fragment_unlock_manager_container_0".equals(tag)) {
                    return new FragmentUnlockManagerContainerBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_unlock_manager_container is invalid. Received: " + tag);
            }
            case 88: {
                if ("layout/fragment_unlock_manger_gs_0".equals(tag)) {
                    return new FragmentUnlockMangerGsBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_unlock_manger_gs is invalid. Received: " + tag);
            }
            case 89: {
                if ("layout/fragment_wait_free_0".equals(tag)) {
                    return new FragmentWaitFreeBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wait_free is invalid. Received: " + tag);
            }
            case 90: {
                if ("layout/fragment_wait_unlock_0".equals(tag)) {
                    return new FragmentWaitUnlockBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wait_unlock is invalid. Received: " + tag);
            }
            case 91: {
                if ("layout/fragment_wallet_detail_0".equals(tag)) {
                    return new FragmentWalletDetailBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wallet_detail is invalid. Received: " + tag);
            }
            case 92: {
                if ("layout/fragment_wallet_history_0".equals(tag)) {
                    return new FragmentWalletHistoryBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wallet_history is invalid. Received: " + tag);
            }
            case 93: {
                if ("layout/gs_activity_video_player_0".equals(tag)) {
                    return new GsActivityVideoPlayerBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for gs_activity_video_player is invalid. Received: " + tag);
            }
            case 94: {
                if ("layout/gs_bottom_continue_video_view_0".equals(tag)) {
                    return new GsBottomContinueVideoViewBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for gs_bottom_continue_video_view is invalid. Received: " + tag);
            }
            case 95: {
                if ("layout/gs_dialog_back_recommend_bottom_layout_0".equals(tag)) {
                    return new GsDialogBackRecommendBottomLayoutBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for gs_dialog_back_recommend_bottom_layout is invalid. Received: " + tag);
            }
            case 96: {
                if ("layout/gs_dialog_back_recommend_center_layout_0".equals(tag)) {
                    return new GsDialogBackRecommendCenterLayoutBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for gs_dialog_back_recommend_center_layout is invalid. Received: " + tag);
            }
            case 97: {
                if ("layout/gs_dialog_end_play_0".equals(tag)) {
                    return new GsDialogEndPlayBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for gs_dialog_end_play is invalid. Received: " + tag);
            }
            case 98: {
                if ("layout/gs_dialog_episode_list_0".equals(tag)) {
                    return new GsDialogEpisodeListBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for gs_dialog_episode_list is invalid. Received: " + tag);
            }
            case 99: {
                if ("layout/gs_dialog_follow_guide_0".equals(tag)) {
                    return new GsDialogFollowGuideBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for gs_dialog_follow_guide is invalid. Received: " + tag);
            }
            // gs_dialog_go_sign_in at 100 is the last number of this block because (100 - 1) / 50
            // = 1; number 101 is computed into block 2 and goes to internalGetViewDataBinding2, so
            // no case above 100 belongs in this switch.
            case 100: {
                if ("layout/gs_dialog_go_sign_in_0".equals(tag)) {
                    return new GsDialogGoSignInBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for gs_dialog_go_sign_in is invalid. Received: " + tag);
            }

            // Unlike the other five internal methods, this one returns null through an explicit
            // default label; the effect is the same as leaving the switch, because every listed
            // case returns or throws. getDataBinder sends only 51 to 100 here, so through it this
            // branch is not reached.
            default:
                return null;
        }
    }

  /**
   * Handles 101 to 150, reached when (number - 1) / 50 is 2, for example item_comments at 141,
   * where (141 - 1) / 50 = 2. Cases here come in two constructor shapes: some bindings take the
   * root as a one-element View array, others take the View itself. The layouts built from an array
   * are exactly those that also have a case in the View[] overload of getDataBinder; the others
   * are reachable only from a single root.
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Local layout ids 101..150; the tag tells which configuration variant was inflated
    switch(layoutId) {
      // gs_dialog_vip_expired, number 101, takes the single view and has no case in the View[]
      // overload, so a View[] request for it returns null while a single-view request with the
      // plain tag builds GsDialogVipExpiredBindingImpl.
      case 101: {
        if ("layout/gs_dialog_vip_expired_0".equals(tag)) {
          return new GsDialogVipExpiredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gs_dialog_vip_expired is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/gs_fragment_episode_list_0".equals(tag)) {
          return new GsFragmentEpisodeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gs_fragment_episode_list is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/gs_fragment_for_u_0".equals(tag)) {
          return new GsFragmentForUBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gs_fragment_for_u is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/gs_fragment_store_native_0".equals(tag)) {
          return new GsFragmentStoreNativeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gs_fragment_store_native is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/gs_fragment_video_item_0".equals(tag)) {
          return new GsFragmentVideoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gs_fragment_video_item is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/gs_fragment_video_player_0".equals(tag)) {
          return new GsFragmentVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gs_fragment_video_player is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/gs_item_auto_unlock_0".equals(tag)) {
          // gs_item_auto_unlock, number 107, is built from a one-element array holding the root.
          // The View[] overload passes the caller's array unchanged to the same class under
          // LAYOUT_GSITEMAUTOUNLOCK, also 107, so the binding can receive one root or several
          // depending on the entry point.
          return new GsItemAutoUnlockBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_item_auto_unlock is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/gs_item_episode_list_0".equals(tag)) {
          return new GsItemEpisodeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gs_item_episode_list is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/gs_item_floating_banner_item_view_0".equals(tag)) {
          return new GsItemFloatingBannerItemViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_item_floating_banner_item_view is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/gs_item_floating_banner_layout_0".equals(tag)) {
          return new GsItemFloatingBannerLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_item_floating_banner_layout is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/gs_manager_bottom_view_0".equals(tag)) {
          return new GsManagerBottomViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_manager_bottom_view is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/gs_search_trending_0".equals(tag)) {
          return new GsSearchTrendingBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_search_trending is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/gs_store_no_more_data_view_0".equals(tag)) {
          return new GsStoreNoMoreDataViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_store_no_more_data_view is invalid. Received: " + tag);
      }
      // Constructor shape is set per layout, not per block: 113 is built from an array,
      // gs_top_discover_view at 114 from the single view, and 115 from an array again. Copying a
      // neighbouring case when adding a layout therefore means checking which shape the new
      // binding class accepts.
      case 114: {
        if ("layout/gs_top_discover_view_0".equals(tag)) {
          return new GsTopDiscoverViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gs_top_discover_view is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/gs_view_black_recharge_countdown_view_0".equals(tag)) {
          return new GsViewBlackRechargeCountdownViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_view_black_recharge_countdown_view is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/gs_view_component_common_0".equals(tag)) {
          return new GsViewComponentCommonBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_view_component_common is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/gs_view_component_recharge_new_style_0".equals(tag)) {
          return new GsViewComponentRechargeNewStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gs_view_component_recharge_new_style is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/gs_view_component_recharge_unlock_new_style_0".equals(tag)) {
          return new GsViewComponentRechargeUnlockNewStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gs_view_component_recharge_unlock_new_style is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/gs_view_component_recharge_vip_item_0".equals(tag)) {
          return new GsViewComponentRechargeVipItemBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_view_component_recharge_vip_item is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/gs_view_controller_0".equals(tag)) {
          return new GsViewControllerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_view_controller is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/gs_view_episode_tab_0".equals(tag)) {
          return new GsViewEpisodeTabBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_view_episode_tab is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/gs_view_item_book_small_cover_0".equals(tag)) {
          return new GsViewItemBookSmallCoverBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_view_item_book_small_cover is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/gs_view_item_continue_watching_0".equals(tag)) {
          return new GsViewItemContinueWatchingBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_view_item_continue_watching is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/gs_view_item_may_like_0".equals(tag)) {
          return new GsViewItemMayLikeBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_view_item_may_like is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/gs_view_item_n_three_0".equals(tag)) {
          return new GsViewItemNThreeBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_view_item_n_three is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/gs_view_item_one_times_three_0".equals(tag)) {
          return new GsViewItemOneTimesThreeBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_view_item_one_times_three is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/gs_view_item_three_n_0".equals(tag)) {
          return new GsViewItemThreeNBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_view_item_three_n is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/gs_view_my_list_layout_0".equals(tag)) {
          return new GsViewMyListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gs_view_my_list_layout is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/gs_view_recharge_countdown_view_0".equals(tag)) {
          return new GsViewRechargeCountdownViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_view_recharge_countdown_view is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/gs_view_recommend_book_bottom_layout_0".equals(tag)) {
          return new GsViewRecommendBookBottomLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_view_recommend_book_bottom_layout is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/gs_view_recommend_book_center_layout_0".equals(tag)) {
          return new GsViewRecommendBookCenterLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_view_recommend_book_center_layout is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/gs_view_search_item_trending_0".equals(tag)) {
          return new GsViewSearchItemTrendingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gs_view_search_item_trending is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/gs_view_tab_layout_0".equals(tag)) {
          return new GsViewTabLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_view_tab_layout is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/gs_view_video_horizontal_item_layout_0".equals(tag)) {
          return new GsViewVideoHorizontalItemLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_view_video_horizontal_item_layout is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/gs_view_video_horizontal_layout_0".equals(tag)) {
          return new GsViewVideoHorizontalLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_view_video_horizontal_layout is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/gs_view_video_vertical_item_layout_0".equals(tag)) {
          return new GsViewVideoVerticalItemLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for gs_view_video_vertical_item_layout is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/gs_widget_end_play_0".equals(tag)) {
          return new GsWidgetEndPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gs_widget_end_play is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/gs_widget_unlock_episode_0".equals(tag)) {
          return new GsWidgetUnlockEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gs_widget_unlock_episode is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/gs_widget_unlock_recharge_0".equals(tag)) {
          return new GsWidgetUnlockRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gs_widget_unlock_recharge is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/item_auto_unlock_0".equals(tag)) {
          return new ItemAutoUnlockBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_auto_unlock is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/item_comments_0".equals(tag)) {
          return new ItemCommentsBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_comments is invalid. Received: " + tag);
      }
      case 142: {
        // item_detail_top_view has six folders, each with its own binding class; these classes take
        // the root as a one-element array. Adding a variant needs a new Impl import and a new tag test here. The
        // array shape must match that class's constructor.
        if ("layout/item_detail_top_view_0".equals(tag)) {
          return new ItemDetailTopViewBindingImpl(component, new View[]{view});
        }
        if ("layout-sw200dp-w560dp/item_detail_top_view_0".equals(tag)) {
          return new ItemDetailTopViewBindingSw200dpW560dpImpl(component, new View[]{view});
        }
        if ("layout-sw560dp/item_detail_top_view_0".equals(tag)) {
          // Trace through the item_detail_top_view tests: a root tagged
          // layout-sw560dp/item_detail_top_view_0 fails the plain and sw200dp-w560dp comparisons
          // and builds ItemDetailTopViewBindingSw560dpImpl on the third, while a tag of
          // layout-sw320dp/item_detail_top_view_0 matches only the sixth.
          return new ItemDetailTopViewBindingSw560dpImpl(component, new View[]{view});
        }
        if ("layout-sw320dp-w560dp/item_detail_top_view_0".equals(tag)) {
          return new ItemDetailTopViewBindingSw320dpW560dpImpl(component, new View[]{view});
        }
        if ("layout-sw200dp/item_detail_top_view_0".equals(tag)) {
          return new ItemDetailTopViewBindingSw200dpImpl(component, new View[]{view});
        }
        if ("layout-sw320dp/item_detail_top_view_0".equals(tag)) {
          return new ItemDetailTopViewBindingSw320dpImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_detail_top_view is invalid. Received: " + tag);
      }
      // item_end_recommend at 143 takes the single view even though item_detail_top_view just
      // before it at 142 takes an array. It has no case in the View[] overload, which goes from
      // 142 straight to 145 in this range.
      case 143: {
        if ("layout/item_end_recommend_0".equals(tag)) {
          return new ItemEndRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_end_recommend is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/item_exit_recommend_0".equals(tag)) {
          return new ItemExitRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exit_recommend is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/item_genres_top_view_0".equals(tag)) {
          return new ItemGenresTopViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_genres_top_view is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/item_newrecharge_grid_view_0".equals(tag)) {
          return new ItemNewrechargeGridViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_newrecharge_grid_view is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/item_noise_list_0".equals(tag)) {
          return new ItemNoiseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_noise_list is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/item_premium_card_0".equals(tag)) {
          return new ItemPremiumCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_premium_card is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/item_recharge_subs_view_0".equals(tag)) {
          return new ItemRechargeSubsViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_recharge_subs_view is invalid. Received: " + tag);
      }
      // item_recharge_top_view, 150, closes this method's range. A View[] root of the same layout
      // reaches LAYOUT_ITEMRECHARGETOPVIEW in the other overload, which tests the identical plain
      // tag and builds the same class from the caller's array.
      case 150: {
        if ("layout/item_recharge_top_view_0".equals(tag)) {
          return new ItemRechargeTopViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_recharge_top_view is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 101 to 150, because each of the fifty cases returns or
    // throws; getDataBinder does not send such numbers here.
    return null;
  }

    /**
     * Internal ids in this block run in one unbroken sequence from 151 to 200. A new layout given
     * an id outside that range has no case in internalGetViewDataBinding3 and comes back as null, not as
     * an error. Reusing an id would make two cases collide, which Java rejects at compile time.
     */
    private static final int LAYOUT_ITEMRECORDCOINS = 151;

    /**
     * Each name in this block labels a case in internalGetViewDataBinding3, and the array-taking
     * ones also label the matching case in the View[] overload of getDataBinder.
     * LAYOUT_ITEMRECORDEXPENSE is used only by the first switch, because item_record_expense's
     * binding takes the single view. Changing a value here moves both switches at once, but the
     * layoutIds entry still has to be edited by hand.
     */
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

    /**
     * layout_filter_category, 167, is built from the single view, so this constant appears only in
     * internalGetViewDataBinding3, and a View[] request for that layout returns null.
     */
    private static final int LAYOUT_LAYOUTFILTERCATEGORY = 167;

    private static final int LAYOUT_LAYOUTHOMEAPPBAR = 168;

    private static final int LAYOUT_LAYOUTSEARCHHISTORY = 169;

    private static final int LAYOUT_LAYOUTSEARCHTRENDING = 170;

    private static final int LAYOUT_LAYOUTSHELFAPPBAR = 171;

    private static final int LAYOUT_NEWVIEWITEMNAVIGATIONPOSITION = 172;

    private static final int LAYOUT_NEWVIEWNAVIGATIONPOSITION = 173;

    private static final int LAYOUT_PLAYDETAILGUIDEVIEW = 174;

    /**
     * LAYOUT_TIMESCARDVIEW and LAYOUT_SWTIMESCARDVIEW, declared further down, both hold 175. Each
     * is used in only one of the two switches, so the shared value never appears twice as a label
     * in the same switch. Both cases test the plain times_card_view tag.
     */
    private static final int LAYOUT_TIMESCARDVIEW = 175;

    private static final int LAYOUT_VIEWADUNLOCKTOPLAYOUT = 176;

    private static final int LAYOUT_VIEWBATCHORDERITEM = 177;

    private static final int LAYOUT_VIEWBOOKCOVERBANNERITEMLAYOUT = 178;

    private static final int LAYOUT_VIEWBOOKCOVERBANNERLAYOUT = 179;

    private static final int LAYOUT_VIEWBOOKCOVERGALLERYITEMLAYOUT = 180;

    private static final int LAYOUT_VIEWBOOKCOVERGALLERYLAYOUT = 181;

    private static final int LAYOUT_VIEWCOLLECTEDITEMGS = 182;

    /**
     * view_component_banner, 183, takes the single view and has no View[] case, while
     * LAYOUT_VIEWCOMPONENTBANNERNEW at 184 takes an array and is reused as a label by the View[]
     * overload.
     */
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
     * view_component_recharge_list_style, 196, has three folder variants, each built from an
     * array; the View[] overload tests the same three tags in the same order under this constant.
     */
    private static final int LAYOUT_VIEWCOMPONENTRECHARGELISTSTYLE = 196;

    /**
     * view_component_recharge_list_style_new, 197, has three variants that each take the single
     * view, so this constant is used only in internalGetViewDataBinding3 and a View[] root for
     * this layout returns null.
     */
    private static final int LAYOUT_VIEWCOMPONENTRECHARGELISTSTYLENEW = 197;

    /**
     * view_component_slide_banner, 198, takes a single view and is used only in
     * internalGetViewDataBinding3; 199, view_component_slide_banner_new, takes an array and also
     * labels a View[] case.
     */
    private static final int LAYOUT_VIEWCOMPONENTSLIDEBANNER = 198;

    private static final int LAYOUT_VIEWCOMPONENTSLIDEBANNERNEW = 199;

    /**
     * Last id in the range handled by internalGetViewDataBinding3. Ids above 200 need a different
     * dispatcher.
     */
    private static final int LAYOUT_VIEWCOMPONENTTAGMODULE = 200;

    /**
     * The data binding runtime collects the mappers returned here together with this one, so
     * bindings of the library's base adapters module are found as well. Each call builds a new
     * list and a new instance of that library mapper; the list's initial capacity of 1 matches the
     * single entry it receives.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The fully qualified name is required: importing a type whose simple name equals that of
        // the class being declared, DataBinderMapperImpl, would conflict, so the library's mapper
        // can only be named with its package.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns the variable name stored under the given BR id in BindingVariables.variableNames.
     * SparseArray.get returns null for an id with no entry, and that null is passed back
     * unchanged; for example BR.model yields the string model, and an id not written in
     * BindingVariables yields null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = BindingVariables.variableNames.get(localId);
        return tmpVal;
    }

    // Creates the binding for the internal layout ids 151..200 after checking the view's tag.
    public final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent bindingComponent, View view,
            int localizedLayoutId, Object tag) {
        // Trace through this switch: item_search_tag_book is 157 in layoutIds, (157 - 1) / 50 = 3
        // brings it here, and LAYOUT_ITEMSEARCHTAGBOOK selects the case that wraps the root in a
        // one-element array. The labels are the named constants declared above, so this switch and
        // the View[] overload always use the same numbers for the layouts they share.
        switch(localizedLayoutId) {
            case  LAYOUT_ITEMRECORDCOINS: {
                if ("layout/item_record_coins_0".equals(tag)) {
                    // item_record_coins at 151 wraps the root in an array and item_record_expense
                    // at 152 passes it directly; the next two, 153 and 154, take arrays again, and
                    // 155 takes the view. Each case's shape follows its own binding class.
                    return new ItemRecordCoinsBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for item_record_coins is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECORDEXPENSE: {
                if ("layout/item_record_expense_0".equals(tag)) {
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
                    // layout_filter_category passes the single view and is one of seven layouts in
                    // this block that the View[] overload does not handle; the others are
                    // item_record_expense, item_record_recharge, play_detail_guide_view,
                    // view_component_banner, view_component_recharge_list_style_new and
                    // view_component_slide_banner.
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
                    // times_card_view's case here uses LAYOUT_TIMESCARDVIEW; the View[] overload
                    // reaches the same class through LAYOUT_SWTIMESCARDVIEW. Both check the plain
                    // tag only, so a tag from any other folder throws from either entry point.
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
                    // view_component_banner passes the single view and view_component_banner_new
                    // below passes an array. Each case tests only its own layout's tag strings, so
                    // a root whose number is wrong for its tag is reported by the throw rather
                    // than built into the neighbour's class.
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
                // view_component_recharge_list_style, 196, accepts three tags. Trace:
                // layout-sw200dp/view_component_recharge_list_style_0 fails the plain comparison
                // and builds ViewComponentRechargeListStyleBindingSw200dpImpl on the second, and a
                // layout-sw320dp tag builds the Sw320dp class on the third. All three classes take
                // an array.
                if ("layout/view_component_recharge_list_style_0".equals(tag)) {
                    return new ViewComponentRechargeListStyleBindingImpl(bindingComponent, new View[]{view});
                }
                if ("layout-sw200dp/view_component_recharge_list_style_0".equals(tag)) {
                    return new ViewComponentRechargeListStyleBindingSw200dpImpl(bindingComponent, new View[]{view});
                }
                if ("layout-sw320dp/view_component_recharge_list_style_0".equals(tag)) {
                    return new ViewComponentRechargeListStyleBindingSw320dpImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_component_recharge_list_style is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCOMPONENTRECHARGELISTSTYLENEW: {
                // view_component_recharge_list_style_new tests sw200dp first, then sw320dp, then
                // the plain folder, and passes the single view to each class. Its three tags are
                // the three keys LayoutIdLookup stores for this layout.
                if ("layout-sw200dp/view_component_recharge_list_style_new_0".equals(tag)) {
                    return new ViewComponentRechargeListStyleNewBindingSw200dpImpl(bindingComponent, view);
                }
                if ("layout-sw320dp/view_component_recharge_list_style_new_0".equals(tag)) {
                    return new ViewComponentRechargeListStyleNewBindingSw320dpImpl(bindingComponent, view);
                }
                if ("layout/view_component_recharge_list_style_new_0".equals(tag)) {
                    return new ViewComponentRechargeListStyleNewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_component_recharge_list_style_new is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCOMPONENTSLIDEBANNER: {
                if ("layout/view_component_slide_banner_0".equals(tag)) {
                    // view_component_slide_banner, 198, takes a single view, and
                    // view_component_slide_banner_new just below takes an array. The names differ
                    // only by the _new suffix, so copying between these two cases means changing
                    // the class, the tag and the constructor shape together.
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
            // LAYOUT_VIEWCOMPONENTTAGMODULE, 200, is the last label in this switch; its binding
            // takes an array and is reachable from the View[] overload with the same tag.
            case  LAYOUT_VIEWCOMPONENTTAGMODULE: {
                if ("layout/view_component_tag_module_0".equals(tag)) {
                    return new ViewComponentTagModuleBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_component_tag_module is invalid. Received: " + tag);
            }
        }
        // Reached only for a number outside 151 to 200, because every labelled case returns or
        // throws; getDataBinder does not send such a number here.
        return null;
    }

  /**
   * Handles 201 to 250 with literal labels. Trace: view_detail_panel is 206, (206 - 1) / 50 = 4
   * selects this method, and case 206 wraps the root in an array to build
   * ViewDetailPanelBindingImpl. The array-taking cases here correspond to the named constants from
   * LAYOUT_VIEWCOMPONENTWAITRECOMMEND to LAYOUT_VIEWLISTSHELFGS that the View[] overload uses.
   */
  public final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    switch(layoutId) {
      case 201: {
        if ("layout/view_component_wait_recommend_0".equals(tag)) {
          // view_component_wait_recommend at 201 is the first array-taking case of this block; the
          // View[] overload builds the same class under LAYOUT_VIEWCOMPONENTWAITRECOMMEND, which
          // holds 201 as a named constant while this switch uses the literal.
          return new ViewComponentWaitRecommendBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_component_wait_recommend is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/view_count_down_time_0".equals(tag)) {
          return new ViewCountDownTimeBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_count_down_time is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/view_count_down_time_card_0".equals(tag)) {
          return new ViewCountDownTimeCardBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_count_down_time_card is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/view_count_down_time_free_book_0".equals(tag)) {
          return new ViewCountDownTimeFreeBookBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_count_down_time_free_book is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/view_detail_comments_0".equals(tag)) {
          return new ViewDetailCommentsBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_detail_comments is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/view_detail_panel_0".equals(tag)) {
          return new ViewDetailPanelBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_detail_panel is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/view_detail_recommend_0".equals(tag)) {
          return new ViewDetailRecommendBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_detail_recommend is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/view_detail_tags_0".equals(tag)) {
          return new ViewDetailTagsBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_detail_tags is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/view_detail_title_0".equals(tag)) {
          return new ViewDetailTitleBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_detail_title is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/view_expense_titile_layout_0".equals(tag)) {
          return new ViewExpenseTitileLayoutBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_expense_titile_layout is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/view_genre_book_book_item_layout_0".equals(tag)) {
          return new ViewGenreBookBookItemLayoutBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_genre_book_book_item_layout is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/view_grid_shelf_0".equals(tag)) {
          return new ViewGridShelfBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_grid_shelf is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/view_grid_shelf_add_book_0".equals(tag)) {
          // view_grid_shelf_add_book, 213, passes the single view although its neighbours 212 and
          // 214 pass arrays; view_grid_shelf_gs_add_book at 215 does the same. Neither add_book
          // layout has a case in the View[] overload.
          return new ViewGridShelfAddBookBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_grid_shelf_add_book is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/view_grid_shelf_gs_0".equals(tag)) {
          return new ViewGridShelfGsBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_grid_shelf_gs is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/view_grid_shelf_gs_add_book_0".equals(tag)) {
          return new ViewGridShelfGsAddBookBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_grid_shelf_gs_add_book is invalid. Received: " + tag);
      }
      case 216: {
        // view_guide, 216, accepts four tags and tests layout-sw320dp-w560dp first. Trace:
        // layout/view_guide_0 matches the second test and builds ViewGuideBindingImpl, and
        // layout-sw200dp-w560dp/view_guide_0 matches the fourth. The four strings are the four
        // keys LayoutIdLookup stores for view_guide.
        if ("layout-sw320dp-w560dp/view_guide_0".equals(tag)) {
          return new ViewGuideBindingSw320dpW560dpImpl(bindingComponent, new View[]{view});
        }
        if ("layout/view_guide_0".equals(tag)) {
          return new ViewGuideBindingImpl(bindingComponent, new View[]{view});
        }
        if ("layout-sw560dp/view_guide_0".equals(tag)) {
          return new ViewGuideBindingSw560dpImpl(bindingComponent, new View[]{view});
        }
        if ("layout-sw200dp-w560dp/view_guide_0".equals(tag)) {
          return new ViewGuideBindingSw200dpW560dpImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_guide is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/view_history_item_gs_0".equals(tag)) {
          return new ViewHistoryItemGsBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_history_item_gs is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/view_history_manager_bottom_0".equals(tag)) {
          return new ViewHistoryManagerBottomBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_history_manager_bottom is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/view_item_book_big_cover_free_0".equals(tag)) {
          return new ViewItemBookBigCoverFreeBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_item_book_big_cover_free is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/view_item_book_child_rank_0".equals(tag)) {
          return new ViewItemBookChildRankBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_item_book_child_rank is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/view_item_book_end_recommend_0".equals(tag)) {
          return new ViewItemBookEndRecommendBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_item_book_end_recommend is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/view_item_book_exit_recommend_0".equals(tag)) {
          return new ViewItemBookExitRecommendBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_item_book_exit_recommend is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/view_item_book_new_rank_0".equals(tag)) {
          return new ViewItemBookNewRankBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_item_book_new_rank is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/view_item_book_rank_0".equals(tag)) {
          return new ViewItemBookRankBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_item_book_rank is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/view_item_book_small_cover_0".equals(tag)) {
          return new ViewItemBookSmallCoverBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_item_book_small_cover is invalid. Received: " + tag);
      }
      case 226: {
        // view_item_bulk_order, 226, accepts the plain, sw320dp and sw200dp tags. Trace:
        // layout-sw200dp/view_item_bulk_order_0 fails the first two tests and builds
        // ViewItemBulkOrderBindingSw200dpImpl from a one-element array on the third.
        if ("layout/view_item_bulk_order_0".equals(tag)) {
          return new ViewItemBulkOrderBindingImpl(bindingComponent, new View[]{view});
        }
        if ("layout-sw320dp/view_item_bulk_order_0".equals(tag)) {
          return new ViewItemBulkOrderBindingSw320dpImpl(bindingComponent, new View[]{view});
        }
        if ("layout-sw200dp/view_item_bulk_order_0".equals(tag)) {
          return new ViewItemBulkOrderBindingSw200dpImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_item_bulk_order is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/view_item_chapter_list_0".equals(tag)) {
          // From 227 on, several cases pass the single view, including view_item_chapter_list,
          // view_item_comment, view_item_episode_comment, view_item_player_list and
          // view_item_search_result. Those layouts have no case in the View[] overload, which
          // lists only 229, 230, 231, 233 and 235 between 227 and 240.
          return new ViewItemChapterListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_chapter_list is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/view_item_comment_0".equals(tag)) {
          return new ViewItemCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_comment is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/view_item_comment_detail_0".equals(tag)) {
          return new ViewItemCommentDetailBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_item_comment_detail is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/view_item_comment_detail_top_0".equals(tag)) {
          return new ViewItemCommentDetailTopBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_item_comment_detail_top is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/view_item_digital_list_item_0".equals(tag)) {
          return new ViewItemDigitalListItemBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_item_digital_list_item is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/view_item_episode_comment_0".equals(tag)) {
          return new ViewItemEpisodeCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_episode_comment is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/view_item_noise_0".equals(tag)) {
          return new ViewItemNoiseBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_item_noise is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/view_item_player_list_0".equals(tag)) {
          return new ViewItemPlayerListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_player_list is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/view_item_reader_comment_0".equals(tag)) {
          return new ViewItemReaderCommentBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_item_reader_comment is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/view_item_search_result_0".equals(tag)) {
          return new ViewItemSearchResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_search_result is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/view_item_station_letter_book_0".equals(tag)) {
          return new ViewItemStationLetterBookBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_station_letter_book is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/view_item_station_letter_image_text_0".equals(tag)) {
          return new ViewItemStationLetterImageTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_station_letter_image_text is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/view_item_station_letter_recommend_book_0".equals(tag)) {
          return new ViewItemStationLetterRecommendBookBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_station_letter_recommend_book is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/view_line_0".equals(tag)) {
          return new ViewLineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_line is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/view_list_history_0".equals(tag)) {
          return new ViewListHistoryBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_list_history is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/view_list_item_book_0".equals(tag)) {
          return new ViewListItemBookBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_list_item_book is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/view_list_item_book_gs_0".equals(tag)) {
          return new ViewListItemBookGsBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_list_item_book_gs is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/view_list_item_book_mark_0".equals(tag)) {
          return new ViewListItemBookMarkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_book_mark is invalid. Received: " + tag);
      }
      case 245: {
        // view_list_item_genres, 245, has three variants that each take the single view. Trace:
        // layout-sw320dp/view_list_item_genres_0 fails the plain and sw200dp tests and builds
        // ViewListItemGenresBindingSw320dpImpl on the third.
        if ("layout/view_list_item_genres_0".equals(tag)) {
          return new ViewListItemGenresBindingImpl(bindingComponent, view);
        }
        if ("layout-sw200dp/view_list_item_genres_0".equals(tag)) {
          return new ViewListItemGenresBindingSw200dpImpl(bindingComponent, view);
        }
        if ("layout-sw320dp/view_list_item_genres_0".equals(tag)) {
          return new ViewListItemGenresBindingSw320dpImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_genres is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/view_list_item_srt_0".equals(tag)) {
          return new ViewListItemSrtBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_srt is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/view_list_item_subtitles_0".equals(tag)) {
          return new ViewListItemSubtitlesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_subtitles is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/view_list_shelf_0".equals(tag)) {
          return new ViewListShelfBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_list_shelf is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/view_list_shelf_add_book_0".equals(tag)) {
          return new ViewListShelfAddBookBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_list_shelf_add_book is invalid. Received: " + tag);
      }
      case 250: {
        // view_list_shelf_gs, 250, is the last case here; the next number, 251, is computed into
        // block 5 and handled by internalGetViewDataBinding5.
        if ("layout/view_list_shelf_gs_0".equals(tag)) {
          return new ViewListShelfGsBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_list_shelf_gs is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 201 to 250; every case above returns or throws.
    return null;
  }

  /**
   * Handles the last block, 251 to 282, in thirty-two cases. The number parameter is named
   * internalId here, localizedLayoutId in internalGetViewDataBinding3 and layoutId in the other
   * four internal methods; all receive the value layoutIds returned. Trace: view_tag_group is 275,
   * (275 - 1) / 50 = 5, and case 275 builds ViewTagGroupBindingImpl from an array.
   */
  public final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  251: {
        // view_list_shelf_gs_add_book, 251, takes a single view and, like the other add_book
        // layouts, has no View[] case; 252 just below takes an array and has one.
        if ("layout/view_list_shelf_gs_add_book_0".equals(tag)) {
          return new ViewListShelfGsAddBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_shelf_gs_add_book is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/view_list_shelf_view_gs_0".equals(tag)) {
          return new ViewListShelfViewGsBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_list_shelf_view_gs is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/view_mark_item_content_0".equals(tag)) {
          return new ViewMarkItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mark_item_content is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/view_paytype_0".equals(tag)) {
          return new ViewPaytypeBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_paytype is invalid. Received: " + tag);
      }
      case  255: {
        // view_play_back_history_item_layout, 255, tests five folders: plain, sw320dp-w560dp,
        // sw560dp, sw320dp and sw200dp. Trace: layout-sw320dp/view_play_back_history_item_layout_0
        // fails three tests and builds the Sw320dp class on the fourth, while a tag from
        // layout-sw200dp-w560dp is not among the five and throws.
        if ("layout/view_play_back_history_item_layout_0".equals(tag)) {
          return new ViewPlayBackHistoryItemLayoutBindingImpl(component, new View[]{view});
        }
        if ("layout-sw320dp-w560dp/view_play_back_history_item_layout_0".equals(tag)) {
          return new ViewPlayBackHistoryItemLayoutBindingSw320dpW560dpImpl(component, new View[]{view});
        }
        if ("layout-sw560dp/view_play_back_history_item_layout_0".equals(tag)) {
          return new ViewPlayBackHistoryItemLayoutBindingSw560dpImpl(component, new View[]{view});
        }
        if ("layout-sw320dp/view_play_back_history_item_layout_0".equals(tag)) {
          return new ViewPlayBackHistoryItemLayoutBindingSw320dpImpl(component, new View[]{view});
        }
        if ("layout-sw200dp/view_play_back_history_item_layout_0".equals(tag)) {
          return new ViewPlayBackHistoryItemLayoutBindingSw200dpImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_play_back_history_item_layout is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/view_play_back_top_layout_0".equals(tag)) {
          return new ViewPlayBackTopLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_play_back_top_layout is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/view_play_back_top_layout_gs_0".equals(tag)) {
          return new ViewPlayBackTopLayoutGsBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_play_back_top_layout_gs is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/view_play_btn_layout_0".equals(tag)) {
          return new ViewPlayBtnLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_play_btn_layout is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/view_player_bind_email_0".equals(tag)) {
          return new ViewPlayerBindEmailBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_player_bind_email is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/view_player_menu_bottom_layout_0".equals(tag)) {
          return new ViewPlayerMenuBottomLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_player_menu_bottom_layout is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/view_player_srt_0".equals(tag)) {
          return new ViewPlayerSrtBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_player_srt is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/view_popular_0".equals(tag)) {
          // view_popular, 262, takes the single view, as do 251, 253, 264, 271 and 276 in this
          // block; the View[] overload has no case for any of them.
          return new ViewPopularBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_popular is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/view_recharge_countdown_guide_view_0".equals(tag)) {
          return new ViewRechargeCountdownGuideViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_recharge_countdown_guide_view is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/view_recharge_countdown_view_0".equals(tag)) {
          // view_recharge_countdown_view at 264 takes the single view while 263 and 265 take
          // arrays. gs_view_recharge_countdown_view at 129 is a different layout file with its own
          // number and case, handled in internalGetViewDataBinding2.
          return new ViewRechargeCountdownViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recharge_countdown_view is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/view_recharge_countdown_view_new_0".equals(tag)) {
          return new ViewRechargeCountdownViewNewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_recharge_countdown_view_new is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/view_search_associative_item_layout_gs_0".equals(tag)) {
          return new ViewSearchAssociativeItemLayoutGsBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_search_associative_item_layout_gs is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/view_search_book_cover_layout_gs_0".equals(tag)) {
          return new ViewSearchBookCoverLayoutGsBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_search_book_cover_layout_gs is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/view_search_history_layout_gs_0".equals(tag)) {
          return new ViewSearchHistoryLayoutGsBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_search_history_layout_gs is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/view_search_result_item_layout_gs_0".equals(tag)) {
          return new ViewSearchResultItemLayoutGsBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_search_result_item_layout_gs is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/view_shelf_manager_bottom_0".equals(tag)) {
          return new ViewShelfManagerBottomBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_shelf_manager_bottom is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/view_store_category_list_item_0".equals(tag)) {
          return new ViewStoreCategoryListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_category_list_item is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/view_store_title_0".equals(tag)) {
          return new ViewStoreTitleBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_store_title is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/view_store_top_layout_0".equals(tag)) {
          return new ViewStoreTopLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_store_top_layout is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/view_subtitle_0".equals(tag)) {
          return new ViewSubtitleBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_subtitle is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/view_tag_group_0".equals(tag)) {
          return new ViewTagGroupBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_tag_group is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/view_text_btn_0".equals(tag)) {
          return new ViewTextBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_text_btn is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/view_tip_autoplay_or_guide_0".equals(tag)) {
          return new ViewTipAutoplayOrGuideBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_tip_autoplay_or_guide is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/view_tip_login_0".equals(tag)) {
          return new ViewTipLoginBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_tip_login is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/view_title_common_0".equals(tag)) {
          return new ViewTitleCommonBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_title_common is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/view_title_my_list_0".equals(tag)) {
          return new ViewTitleMyListBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_title_my_list is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/view_unlock_book_0".equals(tag)) {
          return new ViewUnlockBookBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_unlock_book is invalid. Received: " + tag);
      }
      case  282: {
        // view_unlock_chapter at 282 is the highest number in layoutIds and the last case of any
        // internal method; a new layout numbered 283 would need its case added in this switch,
        // since (283 - 1) / 50 = 5 still selects this method.
        if ("layout/view_unlock_chapter_0".equals(tag)) {
          return new ViewUnlockChapterBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_unlock_chapter is invalid. Received: " + tag);
      }
    }
    // Reached only for a number this method has no case for; all thirty-two numbers getDataBinder
    // can send here have one.
    return null;
  }

  /**
   * Single-root entry point. Trace for item_detail_top_view: layoutIds gives 142, the tag is
   * non-null, (142 - 1) / 50 = 2 selects internalGetViewDataBinding2, and case 142 builds the
   * class for the tag's folder. A resource id missing from layoutIds reads as 0, skips the whole
   * block and yields null, which tells the caller this mapper does not own the layout so another
   * collected mapper can be tried.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Every value stored in layoutIds is at least 1, so a positive result is one of the 282
    // registered numbers and the 0 that SparseIntArray returns for an unknown key is the only way
    // to fail this test.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the chosen method, so its comparisons use the same
      // object this null check saw. A root with no tag fails here with RuntimeException; a root
      // whose tag is present but unrecognised fails later with IllegalArgumentException from the
      // selected case, and the two exception types tell those situations apart.
      final Object tag = view.getTag();
      if(tag == null) {
        // This message carries neither the layout name nor the resource id, because it is raised
        // before any case is chosen; the layout can be identified only from the id the caller
        // passed.
        throw new RuntimeException("view must have a tag");
      }
      // Binding creation is split into methods of 50 internal ids each.
      switch((localizedLayoutId - 1) / 50) {
        // Example of the bucketing: ids 1 to 50 give 0, 250 gives (249 / 50) = 4, and 251 to 282
        // give 5. Each target method carries its bucket's number, so moving an id across a
        // multiple of 50 means it must be handled in a different method.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Every block case passes the same four arguments and only the method differs. The
          // internal number is passed, not the resource id, because the internal methods switch on
          // 1 to 282.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        case 5: {
          // Bucket 5 covers internal ids 251 to 282, all handled by internalGetViewDataBinding5.
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when layoutIds has no positive entry for the resource id. The highest stored number
    // is 282, so the block index stays within 0 to 5 and the switch above finds a case for every
    // registered layout.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id through LayoutIdLookup.layoutIdByKey.
   * Every folder variant of a layout is a separate key with the same value, so
   * layout/activity_main_0 and layout-sw320dp/activity_main_0 both return R.layout.activity_main.
   * Unknown strings return 0, the same value layoutIds.get gives for an unknown key.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null means a null tag does not cause the first read of LayoutIdLookup;
    // that nested class is initialized only when its map is first touched. The result is the 0 a
    // lookup would also give, since no null key is ever stored.
    if (tag == null) {
      return 0;
    }
    // Keys include the folder prefix and the _0 ending and are matched exactly, so activity_main_0
    // without a folder, or a tag with different letter case, finds no entry.
    Integer tmpVal = LayoutIdLookup.layoutIdByKey.get(tag);
    // get returns null for an absent key; returning that Integer directly as an int would unbox it
    // and throw NullPointerException, so the null is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Constants from here down serve the View[] overload of getDataBinder, which switches on the
   * internal number with no block split and names only layouts whose bindings accept an array.
   * Each repeats a number from layoutIds; for example LAYOUT_FRAGMENTCATALOGITEM is 53 while
   * internalGetViewDataBinding1 uses the literal 53 for the same layout.
   */
  private static final int LAYOUT_FRAGMENTCATALOGITEM = 53;

  private static final int LAYOUT_GSITEMAUTOUNLOCK = 107;

  private static final int LAYOUT_GSITEMFLOATINGBANNERITEMVIEW = 109;

  private static final int LAYOUT_GSITEMFLOATINGBANNERLAYOUT = 110;

  private static final int LAYOUT_GSMANAGERBOTTOMVIEW = 111;

  private static final int LAYOUT_GSSEARCHTRENDING = 112;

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
   * LAYOUT_ITEMDETAILTOPVIEW is 142, the number internalGetViewDataBinding2 uses as a literal; its
   * View[] case tests the six item_detail_top_view tags in the same order.
   */
  private static final int LAYOUT_ITEMDETAILTOPVIEW = 142;

  private static final int LAYOUT_ITEMGENRESTOPVIEW = 145;

  private static final int LAYOUT_ITEMNEWRECHARGEGRIDVIEW = 146;

  private static final int LAYOUT_ITEMRECHARGESUBSVIEW = 149;

  private static final int LAYOUT_ITEMRECHARGETOPVIEW = 150;

  /**
   * Holds 175 like LAYOUT_TIMESCARDVIEW; only this name appears in the View[] overload, where it
   * labels the times_card_view case. Renumbering times_card_view means changing this constant,
   * LAYOUT_TIMESCARDVIEW and the layoutIds entry together.
   */
  private static final int LAYOUT_SWTIMESCARDVIEW = 175;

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
   * 282 is the last array-taking layout, so the View[] switch ends at the same number as
   * internalGetViewDataBinding5.
   */
  private static final int LAYOUT_VIEWUNLOCKCHAPTER = 282;

  /**
   * Entry point for a root given as an array of views. Only views[0]'s tag is read, and the whole
   * array goes to the binding constructor. It covers only layouts whose bindings take a View
   * array; for other registered layouts, such as activity_main at 22, the switch finds no case and
   * the method returns null. Unlike the single-view overload it uses one switch, with labels from
   * 53 to 282.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also ensures views[0] below
    // exists.
    if(views != null && views.length != 0) {
      // The resource id goes through the same layoutIds table as in the single-view overload, so
      // both overloads agree on each layout's internal number; this switch then uses that number
      // directly instead of dividing it into blocks.
      int localizedLayoutId = layoutIds.get(layoutId);
      if(localizedLayoutId > 0) {
        // Only the first element's tag chooses the class; tags on the other elements are not
        // compared, so the tagged root has to come first in the array.
        final Object tag = views[0].getTag();
        if(tag == null) {
          // Same check and message as the single-view overload: an untagged first root is reported
          // with RuntimeException before any layout-specific test runs.
          throw new RuntimeException("view must have a tag");
        }
        // Trace: view_paytype is 254 in layoutIds, LAYOUT_VIEWPAYTYPE is 254, and its case builds
        // ViewPaytypeBindingImpl from the caller's array after the plain tag matches. A number
        // with no label here, such as 213 for view_grid_shelf_add_book, leaves the switch and ends
        // in null.
        switch(localizedLayoutId) {
          case  LAYOUT_FRAGMENTCATALOGITEM: {
            if ("layout/fragment_catalog_item_0".equals(tag)) {
              // The caller's array is handed over as given, so the binding receives every root in
              // it, whereas internalGetViewDataBinding1 builds the same class from a one-element
              // array.
              return new FragmentCatalogItemBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for fragment_catalog_item is invalid. Received: " + tag);
          }
          // Labels jump from 53 to 107 because no layout numbered 54 to 106 has an array-taking
          // binding; gs_item_auto_unlock is the next one.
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
          // The six item_detail_top_view tags are tested in the same order as in
          // internalGetViewDataBinding2, and each leads to the same class there and here, so the
          // entry point does not change which variant class a tag selects.
          case  LAYOUT_ITEMDETAILTOPVIEW: {
            if ("layout/item_detail_top_view_0".equals(tag)) {
              return new ItemDetailTopViewBindingImpl(component, views);
            }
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
          // LAYOUT_ITEMRECORDCOINS is shared with internalGetViewDataBinding3. The next case is
          // item_record_expense_gs at 153; 152 is absent because item_record_expense takes a
          // single view.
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
          // times_card_view is labelled here with LAYOUT_SWTIMESCARDVIEW, while
          // internalGetViewDataBinding3 uses LAYOUT_TIMESCARDVIEW; both are 175 and both test only
          // the plain tag.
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
          // view_component_banner_new at 184 has a case here; view_component_banner at 183 does
          // not, so a View[] root of that layout returns null.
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
          // Three tags for view_component_recharge_list_style, in the same order as in
          // internalGetViewDataBinding3; view_component_recharge_list_style_new at 197 has no case
          // in this switch.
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
          // Between 196 and 199 this switch has no labels for 197 and 198, whose bindings take a
          // single view.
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
          // view_guide's four tags here mirror internalGetViewDataBinding4, starting with
          // layout-sw320dp-w560dp. Trace: layout-sw560dp/view_guide_0 fails two tests and builds
          // ViewGuideBindingSw560dpImpl from the caller's array on the third.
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
          // view_item_bulk_order's three tags mirror internalGetViewDataBinding4: plain first,
          // then sw320dp, then sw200dp, each building the same class as there.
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
          // The five view_play_back_history_item_layout tags mirror internalGetViewDataBinding5 in
          // order and class. Trace: layout-sw560dp/view_play_back_history_item_layout_0 matches
          // the third test.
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
          // view_unlock_chapter, 282, is the last case; every array-taking layout from 252 up to
          // here has a case in this switch.
          case  LAYOUT_VIEWUNLOCKCHAPTER: {
            if ("layout/view_unlock_chapter_0".equals(tag)) {
              return new ViewUnlockChapterBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for view_unlock_chapter is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached for a null or empty array, a resource id with no positive entry in layoutIds, or a
    // registered layout whose binding takes a single view.
    return null;
  }

  /**
   * A nested holder for the string-keyed lookup. As a static nested class, it is initialized on
   * its own first use and not when DataBinderMapperImpl itself is loaded.
   */
  // Maps the layout tag keys ("<folder>/<layout>_0") to their layout resource ids.
  public static class LayoutIdLookup {
  /**
   * Keys are tag strings of the form folder/layout_0, and values are R.layout ids, not the
   * internal numbers of layoutIds. The initial capacity of 350 equals the number of put calls
   * below; HashMap rounds it up to 512 buckets with a resize threshold of 0.75 × 512 = 384, so all
   * entries fit without rehashing.
   */
  public static final HashMap<String, Integer> layoutIdByKey = new HashMap<>(350);
    static {
        // Worked lookup: getLayoutId("layout/activity_batch_order_0") finds this entry and returns
        // R.layout.activity_batch_order, and passing that id to getDataBinder gives internal
        // number 1 through layoutIds. Going from a tag to a binding therefore takes both tables.
        layoutIdByKey.put("layout/activity_batch_order_0", R.layout.activity_batch_order);
        layoutIdByKey.put("layout/activity_batch_recharge_0", R.layout.activity_batch_recharge);
        layoutIdByKey.put("layout/activity_batch_recharge_dialog_0", R.layout.activity_batch_recharge_dialog);
        layoutIdByKey.put("layout/activity_bulk_order_0", R.layout.activity_bulk_order);
        layoutIdByKey.put("layout/activity_chapter_error_report_0", R.layout.activity_chapter_error_report);
        layoutIdByKey.put("layout/activity_chapter_list_0", R.layout.activity_chapter_list);
        layoutIdByKey.put("layout/activity_comments_list_0", R.layout.activity_comments_list);
        layoutIdByKey.put("layout/activity_detail_comment_0", R.layout.activity_detail_comment);
        // tmpLayoutId holds one resource id for a run of variant keys, so each put in the run
        // stores the same value. It is reassigned before each later run, so a put moved below a
        // reassignment would silently store the next layout's id.
        int tmpLayoutId = R.layout.activity_email_login;
        // These four keys are the four tags internalGetViewDataBinding0 tests for
        // activity_email_login, so each tag getLayoutId resolves for this layout also builds a
        // binding.
        layoutIdByKey.put("layout/activity_email_login_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw200dp-w560dp/activity_email_login_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw320dp-w560dp/activity_email_login_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw560dp/activity_email_login_0", tmpLayoutId);
        layoutIdByKey.put("layout/activity_email_login_pad_land_0", R.layout.activity_email_login_pad_land);
        layoutIdByKey.put("layout/activity_email_login_pad_port_0", R.layout.activity_email_login_pad_port);
        layoutIdByKey.put("layout/activity_end_recommend_0", R.layout.activity_end_recommend);
        layoutIdByKey.put("layout/activity_exchange_0", R.layout.activity_exchange);
        layoutIdByKey.put("layout/activity_exit_recommend_0", R.layout.activity_exit_recommend);
        layoutIdByKey.put("layout/activity_expense_record_0", R.layout.activity_expense_record);
        layoutIdByKey.put("layout/activity_expense_record_container_0", R.layout.activity_expense_record_container);
        layoutIdByKey.put("layout/activity_expense_record_gs_0", R.layout.activity_expense_record_gs);
        layoutIdByKey.put("layout/activity_force_operation_0", R.layout.activity_force_operation);
        layoutIdByKey.put("layout/activity_genres_0", R.layout.activity_genres);
        tmpLayoutId = R.layout.activity_guide;
        layoutIdByKey.put("layout/activity_guide_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw560dp/activity_guide_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw320dp-w560dp/activity_guide_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw200dp-w560dp/activity_guide_0", tmpLayoutId);
        layoutIdByKey.put("layout/activity_login_0", R.layout.activity_login);
        // The six activity_main keys here are the six tags the activity_main case tests, in the
        // same order.
        tmpLayoutId = R.layout.activity_main;
        layoutIdByKey.put("layout-sw320dp-w560dp/activity_main_0", tmpLayoutId);
        layoutIdByKey.put("layout/activity_main_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw560dp/activity_main_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw200dp-w560dp/activity_main_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw320dp/activity_main_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw200dp/activity_main_0", tmpLayoutId);
        layoutIdByKey.put("layout/activity_play_history_0", R.layout.activity_play_history);
        // Three activity_player keys, matching the plain, sw200dp and sw320dp tests of its case.
        tmpLayoutId = R.layout.activity_player;
        layoutIdByKey.put("layout/activity_player_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw200dp/activity_player_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw320dp/activity_player_0", tmpLayoutId);
        tmpLayoutId = R.layout.activity_player_car_mode;
        layoutIdByKey.put("layout/activity_player_car_mode_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw200dp-w560dp/activity_player_car_mode_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw200dp/activity_player_car_mode_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw320dp/activity_player_car_mode_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw560dp/activity_player_car_mode_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw320dp-w560dp/activity_player_car_mode_0", tmpLayoutId);
        layoutIdByKey.put("layout/activity_push_manager_0", R.layout.activity_push_manager);
        layoutIdByKey.put("layout/activity_request_notification_permission_0", R.layout.activity_request_notification_permission);
        layoutIdByKey.put("layout/activity_setting_secondary_0", R.layout.activity_setting_secondary);
        // The four activity_splash keys match the four tags its case tests, starting with
        // layout-sw560dp.
        tmpLayoutId = R.layout.activity_splash;
        layoutIdByKey.put("layout-sw560dp/activity_splash_0", tmpLayoutId);
        layoutIdByKey.put("layout/activity_splash_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw320dp-w560dp/activity_splash_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw200dp-w560dp/activity_splash_0", tmpLayoutId);
        layoutIdByKey.put("layout/activity_station_letter_list_0", R.layout.activity_station_letter_list);
        layoutIdByKey.put("layout/activity_store_secondary_list_0", R.layout.activity_store_secondary_list);
        tmpLayoutId = R.layout.activity_topup_retention_dialog;
        layoutIdByKey.put("layout-sw200dp/activity_topup_retention_dialog_0", tmpLayoutId);
        layoutIdByKey.put("layout/activity_topup_retention_dialog_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw320dp/activity_topup_retention_dialog_0", tmpLayoutId);
        layoutIdByKey.put("layout/activity_unlock_chapter_0", R.layout.activity_unlock_chapter);
        layoutIdByKey.put("layout/activity_unlock_manger_0", R.layout.activity_unlock_manger);
        layoutIdByKey.put("layout/activity_wait_unlock_0", R.layout.activity_wait_unlock);
        tmpLayoutId = R.layout.activity_wallet_detail;
        layoutIdByKey.put("layout-sw560dp/activity_wallet_detail_0", tmpLayoutId);
        layoutIdByKey.put("layout/activity_wallet_detail_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw200dp-w560dp/activity_wallet_detail_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw320dp-w560dp/activity_wallet_detail_0", tmpLayoutId);
        layoutIdByKey.put("layout/activity_web_0", R.layout.activity_web);
        layoutIdByKey.put("layout/activity_white_noise_0", R.layout.activity_white_noise);
        layoutIdByKey.put("layout/activity_white_noise_player_0", R.layout.activity_white_noise_player);
        layoutIdByKey.put("layout/bottom_continue_audio_view_0", R.layout.bottom_continue_audio_view);
        layoutIdByKey.put("layout/bottom_continue_view_0", R.layout.bottom_continue_view);
        layoutIdByKey.put("layout/dialog_bind_email_0", R.layout.dialog_bind_email);
        layoutIdByKey.put("layout/dialog_common_help_0", R.layout.dialog_common_help);
        layoutIdByKey.put("layout/dialog_play_tips_0", R.layout.dialog_play_tips);
        layoutIdByKey.put("layout/dialog_praise_0", R.layout.dialog_praise);
        layoutIdByKey.put("layout/dialog_rate_us_0", R.layout.dialog_rate_us);
        layoutIdByKey.put("layout-sw200dp/dialog_rate_us_0", R.layout.dialog_rate_us);
        layoutIdByKey.put("layout-sw320dp/dialog_rate_us_0", R.layout.dialog_rate_us);
        layoutIdByKey.put("layout/dialog_report_0", R.layout.dialog_report);
        layoutIdByKey.put("layout/dialog_write_comment_0", R.layout.dialog_write_comment);
        tmpLayoutId = R.layout.fragment_book_detail;
        layoutIdByKey.put("layout-sw320dp-w560dp/fragment_book_detail_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw200dp-w560dp/fragment_book_detail_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw560dp/fragment_book_detail_0", tmpLayoutId);
        layoutIdByKey.put("layout/fragment_book_detail_0", tmpLayoutId);
        layoutIdByKey.put("layout/fragment_book_mark_list_0", R.layout.fragment_book_mark_list);
        layoutIdByKey.put("layout/fragment_book_play_list_0", R.layout.fragment_book_play_list);
        layoutIdByKey.put("layout/fragment_bookmark_shelf_0", R.layout.fragment_bookmark_shelf);
        layoutIdByKey.put("layout/fragment_catalog_item_0", R.layout.fragment_catalog_item);
        layoutIdByKey.put("layout/fragment_chapter_list_0", R.layout.fragment_chapter_list);
        layoutIdByKey.put("layout/fragment_common_parent_0", R.layout.fragment_common_parent);
        layoutIdByKey.put("layout/fragment_detail_child_0", R.layout.fragment_detail_child);
        layoutIdByKey.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
        layoutIdByKey.put("layout/fragment_episode_comments_list_0", R.layout.fragment_episode_comments_list);
        layoutIdByKey.put("layout/fragment_home_genres_0", R.layout.fragment_home_genres);
        // Six fragment_home_mine keys in the same order as the six tests in
        // internalGetViewDataBinding1.
        tmpLayoutId = R.layout.fragment_home_mine;
        layoutIdByKey.put("layout/fragment_home_mine_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw320dp-w560dp/fragment_home_mine_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw320dp/fragment_home_mine_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw200dp/fragment_home_mine_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw200dp-w560dp/fragment_home_mine_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw560dp/fragment_home_mine_0", tmpLayoutId);
        layoutIdByKey.put("layout/fragment_home_rewards_0", R.layout.fragment_home_rewards);
        layoutIdByKey.put("layout/fragment_home_shelf_0", R.layout.fragment_home_shelf);
        layoutIdByKey.put("layout/fragment_home_shorts_0", R.layout.fragment_home_shorts);
        layoutIdByKey.put("layout/fragment_home_store_0", R.layout.fragment_home_store);
        layoutIdByKey.put("layout/fragment_language_0", R.layout.fragment_language);
        layoutIdByKey.put("layout/fragment_mine_play_history_container_0", R.layout.fragment_mine_play_history_container);
        layoutIdByKey.put("layout/fragment_ml_history_gs_0", R.layout.fragment_ml_history_gs);
        layoutIdByKey.put("layout/fragment_my_list_gs_0", R.layout.fragment_my_list_gs);
        layoutIdByKey.put("layout/fragment_page_shelf_0", R.layout.fragment_page_shelf);
        layoutIdByKey.put("layout/fragment_page_shelf_gs_0", R.layout.fragment_page_shelf_gs);
        layoutIdByKey.put("layout/fragment_play_back_history_0", R.layout.fragment_play_back_history);
        layoutIdByKey.put("layout/fragment_play_history_container_0", R.layout.fragment_play_history_container);
        layoutIdByKey.put("layout/fragment_play_history_gs_0", R.layout.fragment_play_history_gs);
        // fragment_player's three keys repeat R.layout.fragment_player instead of using
        // tmpLayoutId; both styles store the same value, so the choice affects only how the source
        // reads.
        layoutIdByKey.put("layout-sw320dp/fragment_player_0", R.layout.fragment_player);
        layoutIdByKey.put("layout-sw200dp/fragment_player_0", R.layout.fragment_player);
        layoutIdByKey.put("layout/fragment_player_0", R.layout.fragment_player);
        layoutIdByKey.put("layout/fragment_read_0", R.layout.fragment_read);
        layoutIdByKey.put("layout/fragment_reader_0", R.layout.fragment_reader);
        layoutIdByKey.put("layout/fragment_recharge_0", R.layout.fragment_recharge);
        layoutIdByKey.put("layout/fragment_recharge_gs_0", R.layout.fragment_recharge_gs);
        layoutIdByKey.put("layout/fragment_recommend_0", R.layout.fragment_recommend);
        tmpLayoutId = R.layout.fragment_search;
        layoutIdByKey.put("layout-sw320dp/fragment_search_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw320dp-w560dp/fragment_search_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw200dp-w560dp/fragment_search_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw200dp/fragment_search_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw560dp/fragment_search_0", tmpLayoutId);
        layoutIdByKey.put("layout/fragment_search_0", tmpLayoutId);
        layoutIdByKey.put("layout/fragment_search_gs_0", R.layout.fragment_search_gs);
        layoutIdByKey.put("layout/fragment_setting_0", R.layout.fragment_setting);
        layoutIdByKey.put("layout/fragment_store_native_0", R.layout.fragment_store_native);
        layoutIdByKey.put("layout/fragment_store_web_0", R.layout.fragment_store_web);
        layoutIdByKey.put("layout/fragment_tag_gather_0", R.layout.fragment_tag_gather);
        layoutIdByKey.put("layout/fragment_tag_search_0", R.layout.fragment_tag_search);
        layoutIdByKey.put("layout/fragment_unlock_manager_container_0", R.layout.fragment_unlock_manager_container);
        layoutIdByKey.put("layout/fragment_unlock_manger_gs_0", R.layout.fragment_unlock_manger_gs);
        layoutIdByKey.put("layout/fragment_wait_free_0", R.layout.fragment_wait_free);
        layoutIdByKey.put("layout/fragment_wait_unlock_0", R.layout.fragment_wait_unlock);
        layoutIdByKey.put("layout/fragment_wallet_detail_0", R.layout.fragment_wallet_detail);
        layoutIdByKey.put("layout/fragment_wallet_history_0", R.layout.fragment_wallet_history);
        layoutIdByKey.put("layout/gs_activity_video_player_0", R.layout.gs_activity_video_player);
        layoutIdByKey.put("layout/gs_bottom_continue_video_view_0", R.layout.gs_bottom_continue_video_view);
        layoutIdByKey.put("layout/gs_dialog_back_recommend_bottom_layout_0", R.layout.gs_dialog_back_recommend_bottom_layout);
        layoutIdByKey.put("layout/gs_dialog_back_recommend_center_layout_0", R.layout.gs_dialog_back_recommend_center_layout);
        layoutIdByKey.put("layout/gs_dialog_end_play_0", R.layout.gs_dialog_end_play);
        layoutIdByKey.put("layout/gs_dialog_episode_list_0", R.layout.gs_dialog_episode_list);
        layoutIdByKey.put("layout/gs_dialog_follow_guide_0", R.layout.gs_dialog_follow_guide);
        layoutIdByKey.put("layout/gs_dialog_go_sign_in_0", R.layout.gs_dialog_go_sign_in);
        layoutIdByKey.put("layout/gs_dialog_vip_expired_0", R.layout.gs_dialog_vip_expired);
        layoutIdByKey.put("layout/gs_fragment_episode_list_0", R.layout.gs_fragment_episode_list);
        layoutIdByKey.put("layout/gs_fragment_for_u_0", R.layout.gs_fragment_for_u);
        layoutIdByKey.put("layout/gs_fragment_store_native_0", R.layout.gs_fragment_store_native);
        layoutIdByKey.put("layout/gs_fragment_video_item_0", R.layout.gs_fragment_video_item);
        layoutIdByKey.put("layout/gs_fragment_video_player_0", R.layout.gs_fragment_video_player);
        layoutIdByKey.put("layout/gs_item_auto_unlock_0", R.layout.gs_item_auto_unlock);
        layoutIdByKey.put("layout/gs_item_episode_list_0", R.layout.gs_item_episode_list);
        layoutIdByKey.put("layout/gs_item_floating_banner_item_view_0", R.layout.gs_item_floating_banner_item_view);
        layoutIdByKey.put("layout/gs_item_floating_banner_layout_0", R.layout.gs_item_floating_banner_layout);
        layoutIdByKey.put("layout/gs_manager_bottom_view_0", R.layout.gs_manager_bottom_view);
        layoutIdByKey.put("layout/gs_search_trending_0", R.layout.gs_search_trending);
        layoutIdByKey.put("layout/gs_store_no_more_data_view_0", R.layout.gs_store_no_more_data_view);
        layoutIdByKey.put("layout/gs_top_discover_view_0", R.layout.gs_top_discover_view);
        layoutIdByKey.put("layout/gs_view_black_recharge_countdown_view_0", R.layout.gs_view_black_recharge_countdown_view);
        layoutIdByKey.put("layout/gs_view_component_common_0", R.layout.gs_view_component_common);
        layoutIdByKey.put("layout/gs_view_component_recharge_new_style_0", R.layout.gs_view_component_recharge_new_style);
        layoutIdByKey.put("layout/gs_view_component_recharge_unlock_new_style_0", R.layout.gs_view_component_recharge_unlock_new_style);
        layoutIdByKey.put("layout/gs_view_component_recharge_vip_item_0", R.layout.gs_view_component_recharge_vip_item);
        layoutIdByKey.put("layout/gs_view_controller_0", R.layout.gs_view_controller);
        layoutIdByKey.put("layout/gs_view_episode_tab_0", R.layout.gs_view_episode_tab);
        layoutIdByKey.put("layout/gs_view_item_book_small_cover_0", R.layout.gs_view_item_book_small_cover);
        layoutIdByKey.put("layout/gs_view_item_continue_watching_0", R.layout.gs_view_item_continue_watching);
        layoutIdByKey.put("layout/gs_view_item_may_like_0", R.layout.gs_view_item_may_like);
        layoutIdByKey.put("layout/gs_view_item_n_three_0", R.layout.gs_view_item_n_three);
        layoutIdByKey.put("layout/gs_view_item_one_times_three_0", R.layout.gs_view_item_one_times_three);
        layoutIdByKey.put("layout/gs_view_item_three_n_0", R.layout.gs_view_item_three_n);
        layoutIdByKey.put("layout-sw560dp/gs_view_my_list_layout_0", R.layout.gs_view_my_list_layout);
        layoutIdByKey.put("layout-sw320dp-w560dp/gs_view_my_list_layout_0", R.layout.gs_view_my_list_layout);
        layoutIdByKey.put("layout/gs_view_my_list_layout_0", R.layout.gs_view_my_list_layout);
        layoutIdByKey.put("layout-sw200dp/gs_view_my_list_layout_0", R.layout.gs_view_my_list_layout);
        layoutIdByKey.put("layout-sw320dp/gs_view_my_list_layout_0", R.layout.gs_view_my_list_layout);
        layoutIdByKey.put("layout-sw200dp-w560dp/gs_view_my_list_layout_0", R.layout.gs_view_my_list_layout);
        layoutIdByKey.put("layout/gs_view_recharge_countdown_view_0", R.layout.gs_view_recharge_countdown_view);
        layoutIdByKey.put("layout/gs_view_recommend_book_bottom_layout_0", R.layout.gs_view_recommend_book_bottom_layout);
        layoutIdByKey.put("layout/gs_view_recommend_book_center_layout_0", R.layout.gs_view_recommend_book_center_layout);
        layoutIdByKey.put("layout/gs_view_search_item_trending_0", R.layout.gs_view_search_item_trending);
        layoutIdByKey.put("layout/gs_view_tab_layout_0", R.layout.gs_view_tab_layout);
        layoutIdByKey.put("layout/gs_view_video_horizontal_item_layout_0", R.layout.gs_view_video_horizontal_item_layout);
        layoutIdByKey.put("layout/gs_view_video_horizontal_layout_0", R.layout.gs_view_video_horizontal_layout);
        layoutIdByKey.put("layout/gs_view_video_vertical_item_layout_0", R.layout.gs_view_video_vertical_item_layout);
        layoutIdByKey.put("layout/gs_widget_end_play_0", R.layout.gs_widget_end_play);
        layoutIdByKey.put("layout/gs_widget_unlock_episode_0", R.layout.gs_widget_unlock_episode);
        layoutIdByKey.put("layout/gs_widget_unlock_recharge_0", R.layout.gs_widget_unlock_recharge);
        layoutIdByKey.put("layout/item_auto_unlock_0", R.layout.item_auto_unlock);
        layoutIdByKey.put("layout/item_comments_0", R.layout.item_comments);
        // The six item_detail_top_view keys match the six tags tested on both getDataBinder paths.
        tmpLayoutId = R.layout.item_detail_top_view;
        layoutIdByKey.put("layout/item_detail_top_view_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw200dp-w560dp/item_detail_top_view_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw560dp/item_detail_top_view_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw320dp-w560dp/item_detail_top_view_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw200dp/item_detail_top_view_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw320dp/item_detail_top_view_0", tmpLayoutId);
        layoutIdByKey.put("layout/item_end_recommend_0", R.layout.item_end_recommend);
        layoutIdByKey.put("layout/item_exit_recommend_0", R.layout.item_exit_recommend);
        layoutIdByKey.put("layout/item_genres_top_view_0", R.layout.item_genres_top_view);
        layoutIdByKey.put("layout/item_newrecharge_grid_view_0", R.layout.item_newrecharge_grid_view);
        layoutIdByKey.put("layout/item_noise_list_0", R.layout.item_noise_list);
        layoutIdByKey.put("layout/item_premium_card_0", R.layout.item_premium_card);
        layoutIdByKey.put("layout/item_recharge_subs_view_0", R.layout.item_recharge_subs_view);
        layoutIdByKey.put("layout/item_recharge_top_view_0", R.layout.item_recharge_top_view);
        layoutIdByKey.put("layout/item_record_coins_0", R.layout.item_record_coins);
        layoutIdByKey.put("layout/item_record_expense_0", R.layout.item_record_expense);
        layoutIdByKey.put("layout/item_record_expense_gs_0", R.layout.item_record_expense_gs);
        layoutIdByKey.put("layout/item_record_purchase_0", R.layout.item_record_purchase);
        layoutIdByKey.put("layout/item_record_recharge_0", R.layout.item_record_recharge);
        layoutIdByKey.put("layout/item_search_associative_0", R.layout.item_search_associative);
        layoutIdByKey.put("layout/item_search_tag_book_0", R.layout.item_search_tag_book);
        layoutIdByKey.put("layout/item_store_book_list_0", R.layout.item_store_book_list);
        layoutIdByKey.put("layout/item_store_guess_you_like_book_0", R.layout.item_store_guess_you_like_book);
        layoutIdByKey.put("layout/item_store_member_view_0", R.layout.item_store_member_view);
        layoutIdByKey.put("layout/item_store_recommend_book_0", R.layout.item_store_recommend_book);
        layoutIdByKey.put("layout/item_store_secondary_book_0", R.layout.item_store_secondary_book);
        layoutIdByKey.put("layout/item_store_secondary_book_list_0", R.layout.item_store_secondary_book_list);
        layoutIdByKey.put("layout/item_store_top_view_0", R.layout.item_store_top_view);
        layoutIdByKey.put("layout/item_wait_unlock_book_0", R.layout.item_wait_unlock_book);
        layoutIdByKey.put("layout/item_wait_unlock_recomend_0", R.layout.item_wait_unlock_recomend);
        layoutIdByKey.put("layout/layout_filter_category_0", R.layout.layout_filter_category);
        layoutIdByKey.put("layout/layout_home_appbar_0", R.layout.layout_home_appbar);
        layoutIdByKey.put("layout/layout_search_history_0", R.layout.layout_search_history);
        layoutIdByKey.put("layout/layout_search_trending_0", R.layout.layout_search_trending);
        layoutIdByKey.put("layout/layout_shelf_appbar_0", R.layout.layout_shelf_appbar);
        layoutIdByKey.put("layout/new_view_item_navigation_position_0", R.layout.new_view_item_navigation_position);
        layoutIdByKey.put("layout/new_view_navigation_position_0", R.layout.new_view_navigation_position);
        layoutIdByKey.put("layout/play_detail_guide_view_0", R.layout.play_detail_guide_view);
        layoutIdByKey.put("layout/times_card_view_0", R.layout.times_card_view);
        layoutIdByKey.put("layout/view_ad_unlock_top_layout_0", R.layout.view_ad_unlock_top_layout);
        layoutIdByKey.put("layout/view_batch_order_item_0", R.layout.view_batch_order_item);
        layoutIdByKey.put("layout/view_book_cover_banner_item_layout_0", R.layout.view_book_cover_banner_item_layout);
        layoutIdByKey.put("layout/view_book_cover_banner_layout_0", R.layout.view_book_cover_banner_layout);
        layoutIdByKey.put("layout/view_book_cover_gallery_item_layout_0", R.layout.view_book_cover_gallery_item_layout);
        layoutIdByKey.put("layout/view_book_cover_gallery_layout_0", R.layout.view_book_cover_gallery_layout);
        layoutIdByKey.put("layout/view_collected_item_gs_0", R.layout.view_collected_item_gs);
        layoutIdByKey.put("layout/view_component_banner_0", R.layout.view_component_banner);
        layoutIdByKey.put("layout/view_component_banner_new_0", R.layout.view_component_banner_new);
        layoutIdByKey.put("layout/view_component_book_category_0", R.layout.view_component_book_category);
        layoutIdByKey.put("layout/view_component_book_cover_search_gs_0", R.layout.view_component_book_cover_search_gs);
        layoutIdByKey.put("layout/view_component_book_digital_list_0", R.layout.view_component_book_digital_list);
        layoutIdByKey.put("layout/view_component_book_guess_you_like_0", R.layout.view_component_book_guess_you_like);
        layoutIdByKey.put("layout/view_component_book_medium_cover_0", R.layout.view_component_book_medium_cover);
        layoutIdByKey.put("layout/view_component_book_rank_0", R.layout.view_component_book_rank);
        layoutIdByKey.put("layout/view_component_book_recommend_like_0", R.layout.view_component_book_recommend_like);
        layoutIdByKey.put("layout/view_component_book_small_cover_0", R.layout.view_component_book_small_cover);
        layoutIdByKey.put("layout/view_component_recharge_0", R.layout.view_component_recharge);
        layoutIdByKey.put("layout/view_component_recharge_grid_style_0", R.layout.view_component_recharge_grid_style);
        layoutIdByKey.put("layout/view_component_recharge_linear_style_0", R.layout.view_component_recharge_linear_style);
        // These three keys for view_component_recharge_list_style, and the three for the _new
        // layout after them, write the resource id directly rather than through tmpLayoutId; each
        // set matches its own layout's case.
        layoutIdByKey.put("layout/view_component_recharge_list_style_0", R.layout.view_component_recharge_list_style);
        layoutIdByKey.put("layout-sw200dp/view_component_recharge_list_style_0", R.layout.view_component_recharge_list_style);
        layoutIdByKey.put("layout-sw320dp/view_component_recharge_list_style_0", R.layout.view_component_recharge_list_style);
        layoutIdByKey.put("layout-sw200dp/view_component_recharge_list_style_new_0", R.layout.view_component_recharge_list_style_new);
        layoutIdByKey.put("layout-sw320dp/view_component_recharge_list_style_new_0", R.layout.view_component_recharge_list_style_new);
        layoutIdByKey.put("layout/view_component_recharge_list_style_new_0", R.layout.view_component_recharge_list_style_new);
        layoutIdByKey.put("layout/view_component_slide_banner_0", R.layout.view_component_slide_banner);
        layoutIdByKey.put("layout/view_component_slide_banner_new_0", R.layout.view_component_slide_banner_new);
        layoutIdByKey.put("layout/view_component_tag_module_0", R.layout.view_component_tag_module);
        layoutIdByKey.put("layout/view_component_wait_recommend_0", R.layout.view_component_wait_recommend);
        layoutIdByKey.put("layout/view_count_down_time_0", R.layout.view_count_down_time);
        layoutIdByKey.put("layout/view_count_down_time_card_0", R.layout.view_count_down_time_card);
        layoutIdByKey.put("layout/view_count_down_time_free_book_0", R.layout.view_count_down_time_free_book);
        layoutIdByKey.put("layout/view_detail_comments_0", R.layout.view_detail_comments);
        layoutIdByKey.put("layout/view_detail_panel_0", R.layout.view_detail_panel);
        layoutIdByKey.put("layout/view_detail_recommend_0", R.layout.view_detail_recommend);
        layoutIdByKey.put("layout/view_detail_tags_0", R.layout.view_detail_tags);
        layoutIdByKey.put("layout/view_detail_title_0", R.layout.view_detail_title);
        layoutIdByKey.put("layout/view_expense_titile_layout_0", R.layout.view_expense_titile_layout);
        layoutIdByKey.put("layout/view_genre_book_book_item_layout_0", R.layout.view_genre_book_book_item_layout);
        layoutIdByKey.put("layout/view_grid_shelf_0", R.layout.view_grid_shelf);
        layoutIdByKey.put("layout/view_grid_shelf_add_book_0", R.layout.view_grid_shelf_add_book);
        layoutIdByKey.put("layout/view_grid_shelf_gs_0", R.layout.view_grid_shelf_gs);
        layoutIdByKey.put("layout/view_grid_shelf_gs_add_book_0", R.layout.view_grid_shelf_gs_add_book);
        // The four view_guide keys follow the same order as both view_guide cases,
        // layout-sw320dp-w560dp first.
        tmpLayoutId = R.layout.view_guide;
        layoutIdByKey.put("layout-sw320dp-w560dp/view_guide_0", tmpLayoutId);
        layoutIdByKey.put("layout/view_guide_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw560dp/view_guide_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw200dp-w560dp/view_guide_0", tmpLayoutId);
        layoutIdByKey.put("layout/view_history_item_gs_0", R.layout.view_history_item_gs);
        layoutIdByKey.put("layout/view_history_manager_bottom_0", R.layout.view_history_manager_bottom);
        layoutIdByKey.put("layout/view_item_book_big_cover_free_0", R.layout.view_item_book_big_cover_free);
        layoutIdByKey.put("layout/view_item_book_child_rank_0", R.layout.view_item_book_child_rank);
        layoutIdByKey.put("layout/view_item_book_end_recommend_0", R.layout.view_item_book_end_recommend);
        layoutIdByKey.put("layout/view_item_book_exit_recommend_0", R.layout.view_item_book_exit_recommend);
        layoutIdByKey.put("layout/view_item_book_new_rank_0", R.layout.view_item_book_new_rank);
        layoutIdByKey.put("layout/view_item_book_rank_0", R.layout.view_item_book_rank);
        layoutIdByKey.put("layout/view_item_book_small_cover_0", R.layout.view_item_book_small_cover);
        // view_item_bulk_order's three keys, plain, sw320dp and sw200dp, are in the order of its
        // two cases.
        layoutIdByKey.put("layout/view_item_bulk_order_0", R.layout.view_item_bulk_order);
        layoutIdByKey.put("layout-sw320dp/view_item_bulk_order_0", R.layout.view_item_bulk_order);
        layoutIdByKey.put("layout-sw200dp/view_item_bulk_order_0", R.layout.view_item_bulk_order);
        layoutIdByKey.put("layout/view_item_chapter_list_0", R.layout.view_item_chapter_list);
        layoutIdByKey.put("layout/view_item_comment_0", R.layout.view_item_comment);
        layoutIdByKey.put("layout/view_item_comment_detail_0", R.layout.view_item_comment_detail);
        layoutIdByKey.put("layout/view_item_comment_detail_top_0", R.layout.view_item_comment_detail_top);
        layoutIdByKey.put("layout/view_item_digital_list_item_0", R.layout.view_item_digital_list_item);
        layoutIdByKey.put("layout/view_item_episode_comment_0", R.layout.view_item_episode_comment);
        layoutIdByKey.put("layout/view_item_noise_0", R.layout.view_item_noise);
        layoutIdByKey.put("layout/view_item_player_list_0", R.layout.view_item_player_list);
        layoutIdByKey.put("layout/view_item_reader_comment_0", R.layout.view_item_reader_comment);
        layoutIdByKey.put("layout/view_item_search_result_0", R.layout.view_item_search_result);
        layoutIdByKey.put("layout/view_item_station_letter_book_0", R.layout.view_item_station_letter_book);
        layoutIdByKey.put("layout/view_item_station_letter_image_text_0", R.layout.view_item_station_letter_image_text);
        layoutIdByKey.put("layout/view_item_station_letter_recommend_book_0", R.layout.view_item_station_letter_recommend_book);
        layoutIdByKey.put("layout/view_line_0", R.layout.view_line);
        layoutIdByKey.put("layout/view_list_history_0", R.layout.view_list_history);
        layoutIdByKey.put("layout/view_list_item_book_0", R.layout.view_list_item_book);
        layoutIdByKey.put("layout/view_list_item_book_gs_0", R.layout.view_list_item_book_gs);
        layoutIdByKey.put("layout/view_list_item_book_mark_0", R.layout.view_list_item_book_mark);
        // view_list_item_genres's three keys match the three tests in internalGetViewDataBinding4.
        layoutIdByKey.put("layout/view_list_item_genres_0", R.layout.view_list_item_genres);
        layoutIdByKey.put("layout-sw200dp/view_list_item_genres_0", R.layout.view_list_item_genres);
        layoutIdByKey.put("layout-sw320dp/view_list_item_genres_0", R.layout.view_list_item_genres);
        layoutIdByKey.put("layout/view_list_item_srt_0", R.layout.view_list_item_srt);
        layoutIdByKey.put("layout/view_list_item_subtitles_0", R.layout.view_list_item_subtitles);
        layoutIdByKey.put("layout/view_list_shelf_0", R.layout.view_list_shelf);
        layoutIdByKey.put("layout/view_list_shelf_add_book_0", R.layout.view_list_shelf_add_book);
        layoutIdByKey.put("layout/view_list_shelf_gs_0", R.layout.view_list_shelf_gs);
        layoutIdByKey.put("layout/view_list_shelf_gs_add_book_0", R.layout.view_list_shelf_gs_add_book);
        layoutIdByKey.put("layout/view_list_shelf_view_gs_0", R.layout.view_list_shelf_view_gs);
        layoutIdByKey.put("layout/view_mark_item_content_0", R.layout.view_mark_item_content);
        layoutIdByKey.put("layout/view_paytype_0", R.layout.view_paytype);
        // The five view_play_back_history_item_layout keys match the five tests in both overloads;
        // this is the last assignment of tmpLayoutId, so any later variant run would need one of
        // its own.
        tmpLayoutId = R.layout.view_play_back_history_item_layout;
        layoutIdByKey.put("layout/view_play_back_history_item_layout_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw320dp-w560dp/view_play_back_history_item_layout_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw560dp/view_play_back_history_item_layout_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw320dp/view_play_back_history_item_layout_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw200dp/view_play_back_history_item_layout_0", tmpLayoutId);
        layoutIdByKey.put("layout/view_play_back_top_layout_0", R.layout.view_play_back_top_layout);
        layoutIdByKey.put("layout/view_play_back_top_layout_gs_0", R.layout.view_play_back_top_layout_gs);
        layoutIdByKey.put("layout/view_play_btn_layout_0", R.layout.view_play_btn_layout);
        layoutIdByKey.put("layout/view_player_bind_email_0", R.layout.view_player_bind_email);
        layoutIdByKey.put("layout/view_player_menu_bottom_layout_0", R.layout.view_player_menu_bottom_layout);
        layoutIdByKey.put("layout/view_player_srt_0", R.layout.view_player_srt);
        layoutIdByKey.put("layout/view_popular_0", R.layout.view_popular);
        layoutIdByKey.put("layout/view_recharge_countdown_guide_view_0", R.layout.view_recharge_countdown_guide_view);
        layoutIdByKey.put("layout/view_recharge_countdown_view_0", R.layout.view_recharge_countdown_view);
        layoutIdByKey.put("layout/view_recharge_countdown_view_new_0", R.layout.view_recharge_countdown_view_new);
        layoutIdByKey.put("layout/view_search_associative_item_layout_gs_0", R.layout.view_search_associative_item_layout_gs);
        layoutIdByKey.put("layout/view_search_book_cover_layout_gs_0", R.layout.view_search_book_cover_layout_gs);
        layoutIdByKey.put("layout/view_search_history_layout_gs_0", R.layout.view_search_history_layout_gs);
        layoutIdByKey.put("layout/view_search_result_item_layout_gs_0", R.layout.view_search_result_item_layout_gs);
        layoutIdByKey.put("layout/view_shelf_manager_bottom_0", R.layout.view_shelf_manager_bottom);
        layoutIdByKey.put("layout/view_store_category_list_item_0", R.layout.view_store_category_list_item);
        layoutIdByKey.put("layout/view_store_title_0", R.layout.view_store_title);
        layoutIdByKey.put("layout/view_store_top_layout_0", R.layout.view_store_top_layout);
        layoutIdByKey.put("layout/view_subtitle_0", R.layout.view_subtitle);
        layoutIdByKey.put("layout/view_tag_group_0", R.layout.view_tag_group);
        layoutIdByKey.put("layout/view_text_btn_0", R.layout.view_text_btn);
        layoutIdByKey.put("layout/view_tip_autoplay_or_guide_0", R.layout.view_tip_autoplay_or_guide);
        layoutIdByKey.put("layout/view_tip_login_0", R.layout.view_tip_login);
        layoutIdByKey.put("layout/view_title_common_0", R.layout.view_title_common);
        layoutIdByKey.put("layout/view_title_my_list_0", R.layout.view_title_my_list);
        layoutIdByKey.put("layout/view_unlock_book_0", R.layout.view_unlock_book);
        // Last entry. A new layout needs a key here for each folder it ships in, besides its
        // layoutIds entry and its case.
        layoutIdByKey.put("layout/view_unlock_chapter_0", R.layout.view_unlock_chapter);
    }
  }


  /**
   * Names of the binding variables, keyed by their BR ids; convertBrIdToString reads them.
   */
  public static class BindingVariables {
    /**
     * Maps BR ids to the names of binding variables; the capacity of 61 equals the number of
     * entries below. Each key is a field of the BR class and each value is that field's name
     * spelled exactly, so renaming a variable changes both sides of its line.
     */
    public static final SparseArray<String> variableNames = new SparseArray<String>(61);

    static {
      // BR._all is the data binding library's catch-all property id, listed here like any variable
      // so convertBrIdToString can name it.
      variableNames.put(BR._all, "_all");
      variableNames.put(BR.batchOrderViewModel, "batchOrderViewModel");
      variableNames.put(BR.bookPlayListViewModel, "bookPlayListViewModel");
      variableNames.put(BR.bulkOrderViewModel, "bulkOrderViewModel");
      variableNames.put(BR.categoryPageViewModel, "categoryPageViewModel");
      variableNames.put(BR.chapterErrorReportViewModel, "chapterErrorReportViewModel");
      variableNames.put(BR.commentDetailModel, "commentDetailModel");
      variableNames.put(BR.commentListModel, "commentListModel");
      variableNames.put(BR.detailViewModel, "detailViewModel");
      variableNames.put(BR.emailViewModel, "emailViewModel");
      variableNames.put(BR.endRecommendViewModel, "endRecommendViewModel");
      variableNames.put(BR.episodeListViewModel, "episodeListViewModel");
      variableNames.put(BR.exchangeViewModel, "exchangeViewModel");
      variableNames.put(BR.exitRecommendViewModel, "exitRecommendViewModel");
      variableNames.put(BR.expenseContainerModel, "expenseContainerModel");
      variableNames.put(BR.expenseVieModel, "expenseVieModel");
      variableNames.put(BR.forUViewModel, "forUViewModel");
      variableNames.put(BR.forceOperationViewModel, "forceOperationViewModel");
      variableNames.put(BR.gSExpenseViewModel, "gSExpenseViewModel");
      variableNames.put(BR.gSPlayHistoryViewModel, "gSPlayHistoryViewModel");
      variableNames.put(BR.genresViewModel, "genresViewModel");
      variableNames.put(BR.gsMlHistoryViewModel, "gsMlHistoryViewModel");
      variableNames.put(BR.gsShelfViewModel, "gsShelfViewModel");
      variableNames.put(BR.gsStoreNativeViewModel, "gsStoreNativeViewModel");
      variableNames.put(BR.guideViewModel, "guideViewModel");
      variableNames.put(BR.historyVieModel, "historyVieModel");
      variableNames.put(BR.homeRewardsViewModel, "homeRewardsViewModel");
      variableNames.put(BR.languageModel, "languageModel");
      variableNames.put(BR.loginViewModel, "loginViewModel");
      variableNames.put(BR.mGSPlayBackHistoryModel, "mGSPlayBackHistoryModel");
      variableNames.put(BR.mainViewModel, "mainViewModel");
      variableNames.put(BR.mangerViewModel, "mangerViewModel");
      variableNames.put(BR.minePlayHistoryContainerModel, "minePlayHistoryContainerModel");
      variableNames.put(BR.mineViewModel, "mineViewModel");
      // model is one BR field shared by every layout that declares a variable named model, since
      // BR holds one id per variable name; convertBrIdToString(BR.model) returns model whichever
      // layout asked.
      variableNames.put(BR.model, "model");
      variableNames.put(BR.playHistoryContainerModel, "playHistoryContainerModel");
      variableNames.put(BR.playHistoryVieModel, "playHistoryVieModel");
      variableNames.put(BR.playerViewModel, "playerViewModel");
      variableNames.put(BR.pushViewModel, "pushViewModel");
      variableNames.put(BR.readViewModel, "readViewModel");
      variableNames.put(BR.rechargeViewModel, "rechargeViewModel");
      variableNames.put(BR.requestNotificationPermissionViewModel, "requestNotificationPermissionViewModel");
      variableNames.put(BR.searchViewModel, "searchViewModel");
      variableNames.put(BR.secondaryVieModel, "secondaryVieModel");
      variableNames.put(BR.settingViewModel, "settingViewModel");
      variableNames.put(BR.shelfBookMarkViewModel, "shelfBookMarkViewModel");
      variableNames.put(BR.shelfViewModel, "shelfViewModel");
      variableNames.put(BR.shortsViewModel, "shortsViewModel");
      variableNames.put(BR.splashViewModel, "splashViewModel");
      variableNames.put(BR.stationLetterListViewModel, "stationLetterListViewModel");
      variableNames.put(BR.storeNativeViewModel, "storeNativeViewModel");
      variableNames.put(BR.storeViewModel, "storeViewModel");
      variableNames.put(BR.topUpRetentionViewModel, "topUpRetentionViewModel");
      variableNames.put(BR.unlockManagerContainerModel, "unlockManagerContainerModel");
      variableNames.put(BR.unlockViewModel, "unlockViewModel");
      variableNames.put(BR.videoItemViewModel, "videoItemViewModel");
      variableNames.put(BR.videoPlayerViewModel, "videoPlayerViewModel");
      variableNames.put(BR.waitUnlockListViewModel, "waitUnlockListViewModel");
      variableNames.put(BR.walletDetailViewModel, "walletDetailViewModel");
      variableNames.put(BR.webViewModel, "webViewModel");
      // Last of the 61 entries. SparseArray keeps its keys sorted, so the order of these put calls
      // does not affect lookups.
      variableNames.put(BR.whiteNoiseViewModel, "whiteNoiseViewModel");
    }
  }
}
