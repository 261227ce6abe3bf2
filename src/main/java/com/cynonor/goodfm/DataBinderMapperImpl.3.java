package com.cynonor.goodfm;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import com.cynonor.goodfm.databinding.FragmentSearchBindingSw200dpImpl;
import com.cynonor.goodfm.databinding.FragmentSearchBindingSw200dpW560dpImpl;
import com.cynonor.goodfm.databinding.FragmentSearchBindingSw320dpImpl;
import com.cynonor.goodfm.databinding.FragmentSearchBindingSw320dpW560dpImpl;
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

/**
 * Maps a layout id plus the tag on the root view of an inflated layout to the binding class for
 * that exact layout file. The tag string names both the resource folder, such as layout or
 * layout-sw320dp-w560dp, and the layout, so one id can resolve to several classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for layout ids 51 to 100 after checking the root view's tag.
    public final ViewDataBinding getDataBinder3(DataBindingComponent DataBindingComponent, View view, int layoutId, Object tag) {
        // Each id covers one layout name. The tag then decides which folder variant was actually
        // inflated. Ids and tag strings must stay in step with the layout resources. A tag that
        // matches no listed variant throws rather than falling back to another class, because
        // variant classes need not expect the same views.
        switch (layoutId) {
            // Every case uses "literal".equals(tag), so a null tag is never dereferenced. It fails
            // every comparison and reaches the throw, whose message then reads "Received: null".
            case 51: {
                // The match is exact and case-sensitive, including the trailing "_0". A tag with
                // any other suffix or folder prefix for this layout falls through to the
                // exception.
                if ("layout/fragment_book_play_list_0".equals(tag)) {
                    return new FragmentBookPlayListBindingImpl(DataBindingComponent, view);
                }
                // The thrown IllegalArgumentException carries the received tag so the mismatching
                // layout can be identified. Nothing is caught here, so the exception always
                // propagates to the caller.
                throw new IllegalArgumentException("The tag for fragment_book_play_list is invalid. Received: " + tag);
            }
            case 52: {
                if ("layout/fragment_bookmark_shelf_0".equals(tag)) {
                    return new FragmentBookmarkShelfBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bookmark_shelf is invalid. Received: " + tag);
            }
            // This is the only case in this range whose constructor receives the root view wrapped
            // in a one-element View array instead of the bare view. Changing the argument shape
            // would select a different constructor of that class.
            case 53: {
                if ("layout/fragment_catalog_item_0".equals(tag)) {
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
            // fragment_home_mine has six variants: the default folder, sw200dp, sw320dp, sw560dp,
            // and sw200dp or sw320dp combined with w560dp. Every variant has its own binding
            // class. Adding a resource folder for this layout needs a matching branch, or views
            // inflated from it will throw below.
            case 60: {
                if ("layout/fragment_home_mine_0".equals(tag)) {
                    return new FragmentHomeMineBindingImpl(DataBindingComponent, view);
                }
                // The comparisons are exact string equality against distinct tags, so at most one
                // branch can match. The order of these checks does not change which class is
                // returned. For example, "layout-sw320dp-w560dp/fragment_home_mine_0" only matches
                // here and never the plain sw320dp branch below.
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
                // This is reached when the tag names another folder, another layout, or is null.
                // Only the six folders listed above are accepted for this id.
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
            // fragment_player accepts only three folders: default, sw200dp and sw320dp. Unlike
            // home_mine and search, a tag from a w560dp or sw560dp folder is not listed and
            // throws.
            case 74: {
                if ("layout-sw320dp/fragment_player_0".equals(tag)) {
                    return new FragmentPlayerBindingSw320dpImpl(DataBindingComponent, view);
                }
                if ("layout-sw200dp/fragment_player_0".equals(tag)) {
                    return new FragmentPlayerBindingSw200dpImpl(DataBindingComponent, view);
                }
                // The plain "layout/" variant is checked last here and first in other cases. Since
                // matching is exact, that placement has no effect on the result.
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
            // fragment_search has the same six folder variants as fragment_home_mine, but they are
            // tested in a different order. With exact matches the order is irrelevant; only the
            // set of accepted tags matters.
            case 80: {
                if ("layout-sw320dp/fragment_search_0".equals(tag)) {
                    return new FragmentSearchBindingSw320dpImpl(DataBindingComponent, view);
                }
                if ("layout-sw320dp-w560dp/fragment_search_0".equals(tag)) {
                    return new FragmentSearchBindingSw320dpW560dpImpl(DataBindingComponent, view);
                }
                if ("layout-sw200dp-w560dp/fragment_search_0".equals(tag)) {
                    return new FragmentSearchBindingSw200dpW560dpImpl(DataBindingComponent, view);
                }
                if ("layout-sw200dp/fragment_search_0".equals(tag)) {
                    return new FragmentSearchBindingSw200dpImpl(DataBindingComponent, view);
                }
                if ("layout-sw560dp/fragment_search_0".equals(tag)) {
                    return new FragmentSearchBindingSw560dpImpl(DataBindingComponent, view);
                }
                // The unqualified default layout is still compared explicitly. A null or unknown
                // tag does not default to FragmentSearchBindingImpl.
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
            // The tag literal, the layout name in the message and the class name all use the
            // spelling "manger" for this layout. Keep that spelling, because the tag must equal
            // the string stored on the inflated view character for character.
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
            case 100: {
                if ("layout/gs_dialog_go_sign_in_0".equals(tag)) {
                    return new GsDialogGoSignInBindingImpl(DataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for gs_dialog_go_sign_in is invalid. Received: " + tag);
            }

            // An id outside 51 to 100 returns null instead of throwing. A null result therefore
            // means this method has no entry for the id, while a known id with a wrong tag throws.
            // Callers can tell the two apart: null for an unknown id, an exception for a known id
            // with a bad tag.
            default:
                return null;
        }
    }

}
