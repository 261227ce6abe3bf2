package com.cynonor.goodfm;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import com.cynonor.goodfm.databinding.GsViewMyListLayoutBindingSw200dpImpl;
import com.cynonor.goodfm.databinding.GsViewMyListLayoutBindingSw200dpW560dpImpl;
import com.cynonor.goodfm.databinding.GsViewMyListLayoutBindingSw320dpImpl;
import com.cynonor.goodfm.databinding.GsViewMyListLayoutBindingSw320dpW560dpImpl;
import com.cynonor.goodfm.databinding.GsViewMyListLayoutBindingSw560dpImpl;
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

/**
 * Maps each local layout id to the binding class generated for that layout, and checks the root
 * view's tag before constructing it. Every successful call builds a new binding object; nothing is
 * cached here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The component is forwarded unchanged to every constructor. layoutId selects the case, and tag
   * selects among the resource-folder variants of the same layout. The result is a new binding,
   * null for an unknown id, or an IllegalArgumentException when the id is known but the tag is
   * not.
   */
  public final ViewDataBinding getDataBinderByLayoutId(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Local layout ids 101..150; the tag tells which configuration variant was inflated
    switch(layoutId) {
      // Each case has the same shape: one exact tag test per resource folder the layout lives in,
      // then a throw naming the layout. Ids must stay unique in this switch, since a duplicate
      // case label does not compile.
      case 101: {
        // The literal is on the left of equals, so a null tag fails the test instead of raising
        // NullPointerException, and the throw below then reports "Received: null". The tag must
        // match exactly, including the folder prefix and the "_0" suffix.
        if ("layout/gs_dialog_vip_expired_0".equals(tag)) {
          return new GsDialogVipExpiredBindingImpl(component, view);
        }
        // A known layout id with an unexpected tag is an error, not a miss. This stops a view
        // inflated from a different layout, or one whose tag was changed, from being bound with
        // this class.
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
          // This binding's constructor takes an array of roots, so the single inflated view is
          // wrapped in a one-element array, while other cases pass the view directly. The shape
          // must follow each Impl's constructor, and swapping it for a given case does not
          // compile.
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
        // The layout gs_view_my_list_layout exists in six resource folders, and each folder has
        // its own binding class, so the folder prefix in the tag picks the class. Matching uses
        // exact string equality, so the order of these tests does not change the result. For
        // example, the tag "layout-sw320dp-w560dp/gs_view_my_list_layout_0" matches only the
        // second test and yields GsViewMyListLayoutBindingSw320dpW560dpImpl. If a new folder is
        // added for this layout without a matching test here, its tag falls through to the throw
        // below.
        if ("layout-sw560dp/gs_view_my_list_layout_0".equals(tag)) {
          return new GsViewMyListLayoutBindingSw560dpImpl(component, view);
        }
        if ("layout-sw320dp-w560dp/gs_view_my_list_layout_0".equals(tag)) {
          return new GsViewMyListLayoutBindingSw320dpW560dpImpl(component, view);
        }
        if ("layout/gs_view_my_list_layout_0".equals(tag)) {
          return new GsViewMyListLayoutBindingImpl(component, view);
        }
        if ("layout-sw200dp/gs_view_my_list_layout_0".equals(tag)) {
          return new GsViewMyListLayoutBindingSw200dpImpl(component, view);
        }
        if ("layout-sw320dp/gs_view_my_list_layout_0".equals(tag)) {
          return new GsViewMyListLayoutBindingSw320dpImpl(component, view);
        }
        if ("layout-sw200dp-w560dp/gs_view_my_list_layout_0".equals(tag)) {
          return new GsViewMyListLayoutBindingSw200dpW560dpImpl(component, view);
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
        // This follows the same six-folder scheme as id 128, but these classes take the root as a
        // one-element array. Adding a variant needs a new Impl import and a new tag test here. The
        // array shape must match that class's constructor.
        if ("layout/item_detail_top_view_0".equals(tag)) {
          return new ItemDetailTopViewBindingImpl(component, new View[]{view});
        }
        if ("layout-sw200dp-w560dp/item_detail_top_view_0".equals(tag)) {
          return new ItemDetailTopViewBindingSw200dpW560dpImpl(component, new View[]{view});
        }
        if ("layout-sw560dp/item_detail_top_view_0".equals(tag)) {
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
      case 150: {
        if ("layout/item_recharge_top_view_0".equals(tag)) {
          return new ItemRechargeTopViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_recharge_top_view is invalid. Received: " + tag);
      }
    }
    // Ids with no case, meaning anything outside 101..150, return null instead of throwing. Only a
    // known id with a bad tag is an error, so a caller must be ready for a null result.
    return null;
  }

}
