package com.cynonor.goodfm;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Subclass of the data binding library's DataBinderMapper. It carries two static tables:
 * layoutIds, an int-to-int SparseIntArray, and LayoutIdLookup.layoutIdByKey, a map from layout tag
 * strings to R.layout ids. Both are public and static, so every instance shares the same tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized for 282 entries. That is how many distinct R.layout ids the 350 keys below name once
   * folder variants sharing one id are counted once: 350 keys minus 68 extra folder keys leaves
   * 282. SparseIntArray keeps its keys in sorted arrays and grows by copying them, so presizing
   * spares those copies up to 282 entries. SparseIntArray.get returns 0 for a missing key, unlike
   * the HashMap below, which returns null.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(282);

  // Maps the layout tag keys ("<folder>/<layout>_0") to their layout resource ids.
  public static class LayoutIdLookup {
  /**
   * The map ends up with 350 entries, one per put below. HashMap rounds a requested capacity of
   * 350 up to a 512-slot table. With the default load factor of 0.75 its resize threshold is 384,
   * so filling it never rehashes. The 385th key, 35 more than today, triggers one resize. Raise
   * this number together with the entry count.
   */
  public static final HashMap<String, Integer> layoutIdByKey = new HashMap<>(350);
    static {
        // A key must match the tag text exactly: folder name, a slash, the layout name, then "_0".
        // A different folder prefix or suffix makes a separate entry. A tag with no matching key
        // makes get return null rather than any id.
        layoutIdByKey.put("layout/activity_batch_order_0", R.layout.activity_batch_order);
        layoutIdByKey.put("layout/activity_batch_recharge_0", R.layout.activity_batch_recharge);
        layoutIdByKey.put("layout/activity_batch_recharge_dialog_0", R.layout.activity_batch_recharge_dialog);
        layoutIdByKey.put("layout/activity_bulk_order_0", R.layout.activity_bulk_order);
        layoutIdByKey.put("layout/activity_chapter_error_report_0", R.layout.activity_chapter_error_report);
        layoutIdByKey.put("layout/activity_chapter_list_0", R.layout.activity_chapter_list);
        layoutIdByKey.put("layout/activity_comments_list_0", R.layout.activity_comments_list);
        layoutIdByKey.put("layout/activity_detail_comment_0", R.layout.activity_detail_comment);
        // A layout that ships in several resource folders still has one R.layout id. That id is
        // read once into tmpLayoutId and stored under every folder's key. Here four keys, the base
        // folder plus three qualified ones, all resolve to activity_email_login's id.
        int tmpLayoutId = R.layout.activity_email_login;
        layoutIdByKey.put("layout/activity_email_login_0", tmpLayoutId);
        // Qualified folders appear as "layout-sw<N>dp" and "layout-sw<N>dp-w560dp", with N being
        // 200, 320 or 560. Each folder string is its own key even when the id is the same. A tag
        // whose folder has no put here finds nothing.
        layoutIdByKey.put("layout-sw200dp-w560dp/activity_email_login_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw320dp-w560dp/activity_email_login_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw560dp/activity_email_login_0", tmpLayoutId);
        // Unlike the folder variants just above, _pad_land and _pad_port are separate layout
        // names. Each has its own R.layout id and only a base-folder key. They do not share
        // activity_email_login's id.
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
        // activity_main is one of six layouts with keys for all six folders: base, sw200dp,
        // sw320dp, sw560dp, sw200dp-w560dp and sw320dp-w560dp. These six entries all hold the one
        // id read into tmpLayoutId.
        tmpLayoutId = R.layout.activity_main;
        // The order of puts inside a group does not matter because every key differs, so no put
        // overwrites another. A repeated key would replace the earlier value without any error,
        // since HashMap.put keeps only the last value for a key.
        layoutIdByKey.put("layout-sw320dp-w560dp/activity_main_0", tmpLayoutId);
        layoutIdByKey.put("layout/activity_main_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw560dp/activity_main_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw200dp-w560dp/activity_main_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw320dp/activity_main_0", tmpLayoutId);
        layoutIdByKey.put("layout-sw200dp/activity_main_0", tmpLayoutId);
        layoutIdByKey.put("layout/activity_play_history_0", R.layout.activity_play_history);
        tmpLayoutId = R.layout.activity_player;
        // Each group lists its own set of folders. activity_player has keys for the base, sw200dp
        // and sw320dp folders only. A lookup of "layout-sw560dp/activity_player_0" or any w560dp
        // variant of it returns null.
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
        // The spelling inside the key string and the R.layout field name agree, as on every line
        // here. Renaming the resource means changing both halves of the line, or the key will no
        // longer line up with the id it names.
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
        // These keys read R.layout.dialog_rate_us directly instead of going through tmpLayoutId.
        // The stored value is the same either way, because every read of the static field yields
        // the same int.
        layoutIdByKey.put("layout-sw200dp/dialog_rate_us_0", R.layout.dialog_rate_us);
        layoutIdByKey.put("layout-sw320dp/dialog_rate_us_0", R.layout.dialog_rate_us);
        layoutIdByKey.put("layout/dialog_report_0", R.layout.dialog_report);
        layoutIdByKey.put("layout/dialog_write_comment_0", R.layout.dialog_write_comment);
        // fragment_book_detail has keys for the base, sw560dp and both w560dp folders, but none
        // for plain sw200dp or sw320dp. Lookups from those two folders return null.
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
        // fragment_player is keyed under the base, sw200dp and sw320dp folders, all with the same
        // id read three times. There are no sw560dp or w560dp keys for it.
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
        // All six folder keys for gs_view_my_list_layout read the R.layout field directly. The
        // result is the same single id as the tmpLayoutId groups.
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
        // item_detail_top_view is another six-folder group. Five of its six keys are folder
        // variants beyond the base, the largest number of extra keys any one layout adds.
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
        layoutIdByKey.put("layout/view_component_recharge_list_style_0", R.layout.view_component_recharge_list_style);
        // view_component_recharge_list_style and view_component_recharge_list_style_new are
        // distinct layouts with distinct ids. Each has its own base, sw200dp and sw320dp keys, so
        // editing one trio leaves the other's lookups unchanged.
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
        // view_guide has the base, sw560dp and both w560dp keys, like activity_guide. Plain
        // sw200dp and sw320dp have no key for either of them.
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
        // view_item_bulk_order, like view_list_item_genres further down, has keys only for the
        // base, sw200dp and sw320dp folders. Each of those layouts adds two extra entries to the
        // 350.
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
        // This group has five keys. It has no "layout-sw200dp-w560dp" entry, so a tag from that
        // folder finds nothing even though the sw320dp-w560dp key is present.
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
        layoutIdByKey.put("layout/view_unlock_chapter_0", R.layout.view_unlock_chapter);
    }
  }
}
