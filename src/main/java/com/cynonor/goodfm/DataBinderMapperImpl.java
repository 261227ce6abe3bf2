package com.cynonor.goodfm;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/*
 * Static table mapping each layout resource ID to a numeric layout code.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource ID to a layout code; the codes run 1 to 282 with no gaps and no
   * repeats. SparseIntArray.get(int) returns 0 for a key that is not present, so the codes start
   * at 1 and 0 means "no entry for this layout". The initial capacity of 282 equals the number of
   * put calls below, so filling the table never grows the backing arrays. Adding layouts still
   * works, because SparseIntArray grows as needed; only the initial sizing falls behind. The field
   * is static, so all instances of the mapper share this one table.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(282);

  static {
	// The class initializer fills the table exactly once, before any code can read layoutIds, and
	// the JVM makes the finished table visible to every thread. Entries are listed in alphabetical
	// order of layout name, and the codes follow that order: activity_batch_order gets 1 and
	// view_unlock_chapter gets 282. If a layout is inserted in the middle and the later entries
	// are renumbered, every later code shifts by one. Anything that compares against these codes
	// must change with them. A repeated key in a second put silently overwrites the first value. A
	// repeated value makes two layouts indistinguishable by code. SparseIntArray keeps its keys
	// sorted and binary-searches them, so the order of the puts never changes a lookup result. The
	// order only affects insertion cost: ascending keys append, while out-of-order keys shift the
	// arrays.
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_batch_order, 1);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_batch_recharge, 2);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_batch_recharge_dialog, 3);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_bulk_order, 4);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_chapter_error_report, 5);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_chapter_list, 6);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_comments_list, 7);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_detail_comment, 8);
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
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_main, 22);
	layoutIds.put(com.cynonor.goodfm.R.layout.activity_play_history, 23);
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
	// Layouts starting with bottom_ take codes 40 and 41, right after the last activity_ entry
	// (activity_white_noise_player, 39).
	layoutIds.put(com.cynonor.goodfm.R.layout.bottom_continue_audio_view, 40);
	layoutIds.put(com.cynonor.goodfm.R.layout.bottom_continue_view, 41);
	// Layouts starting with dialog_ take codes 42 to 48, from dialog_bind_email through
	// dialog_write_comment.
	layoutIds.put(com.cynonor.goodfm.R.layout.dialog_bind_email, 42);
	layoutIds.put(com.cynonor.goodfm.R.layout.dialog_common_help, 43);
	layoutIds.put(com.cynonor.goodfm.R.layout.dialog_play_tips, 44);
	layoutIds.put(com.cynonor.goodfm.R.layout.dialog_praise, 45);
	layoutIds.put(com.cynonor.goodfm.R.layout.dialog_rate_us, 46);
	layoutIds.put(com.cynonor.goodfm.R.layout.dialog_report, 47);
	layoutIds.put(com.cynonor.goodfm.R.layout.dialog_write_comment, 48);
	// Layouts starting with fragment_ take codes 49 to 92, from fragment_book_detail through
	// fragment_wallet_history. The group has 44 entries: 92 - 49 + 1.
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_book_detail, 49);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_book_mark_list, 50);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_book_play_list, 51);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_bookmark_shelf, 52);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_catalog_item, 53);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_chapter_list, 54);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_common_parent, 55);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_detail_child, 56);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_edit_profile, 57);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_episode_comments_list, 58);
	layoutIds.put(com.cynonor.goodfm.R.layout.fragment_home_genres, 59);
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
	// Layouts starting with gs_ take codes 93 to 139, from gs_activity_video_player through
	// gs_widget_unlock_recharge. They sit together because the names share that prefix and sort
	// together, not because of what they contain.
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_activity_video_player, 93);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_bottom_continue_video_view, 94);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_dialog_back_recommend_bottom_layout, 95);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_dialog_back_recommend_center_layout, 96);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_dialog_end_play, 97);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_dialog_episode_list, 98);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_dialog_follow_guide, 99);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_dialog_go_sign_in, 100);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_dialog_vip_expired, 101);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_fragment_episode_list, 102);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_fragment_for_u, 103);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_fragment_store_native, 104);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_fragment_video_item, 105);
	layoutIds.put(com.cynonor.goodfm.R.layout.gs_fragment_video_player, 106);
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
	// Layouts starting with item_ take codes 140 to 166, from item_auto_unlock through
	// item_wait_unlock_recomend. Names are used exactly as the resources spell them, so a renamed
	// layout moves to its new alphabetical slot.
	layoutIds.put(com.cynonor.goodfm.R.layout.item_auto_unlock, 140);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_comments, 141);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_detail_top_view, 142);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_end_recommend, 143);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_exit_recommend, 144);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_genres_top_view, 145);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_newrecharge_grid_view, 146);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_noise_list, 147);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_premium_card, 148);
	layoutIds.put(com.cynonor.goodfm.R.layout.item_recharge_subs_view, 149);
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
	// Layouts starting with layout_ take codes 167 to 171.
	layoutIds.put(com.cynonor.goodfm.R.layout.layout_filter_category, 167);
	layoutIds.put(com.cynonor.goodfm.R.layout.layout_home_appbar, 168);
	layoutIds.put(com.cynonor.goodfm.R.layout.layout_search_history, 169);
	layoutIds.put(com.cynonor.goodfm.R.layout.layout_search_trending, 170);
	layoutIds.put(com.cynonor.goodfm.R.layout.layout_shelf_appbar, 171);
	// Codes 172 to 175 cover the four names that sort between layout_ and view_:
	// new_view_item_navigation_position, new_view_navigation_position, play_detail_guide_view and
	// times_card_view.
	layoutIds.put(com.cynonor.goodfm.R.layout.new_view_item_navigation_position, 172);
	layoutIds.put(com.cynonor.goodfm.R.layout.new_view_navigation_position, 173);
	layoutIds.put(com.cynonor.goodfm.R.layout.play_detail_guide_view, 174);
	layoutIds.put(com.cynonor.goodfm.R.layout.times_card_view, 175);
	// Layouts starting with view_ take the remaining codes, 176 to 282. At 107 entries this is the
	// largest group, and it is the only one that reaches the capacity passed to the constructor.
	layoutIds.put(com.cynonor.goodfm.R.layout.view_ad_unlock_top_layout, 176);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_batch_order_item, 177);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_book_cover_banner_item_layout, 178);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_book_cover_banner_layout, 179);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_book_cover_gallery_item_layout, 180);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_book_cover_gallery_layout, 181);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_collected_item_gs, 182);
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
	layoutIds.put(com.cynonor.goodfm.R.layout.view_component_recharge_list_style, 196);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_component_recharge_list_style_new, 197);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_component_slide_banner, 198);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_component_slide_banner_new, 199);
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
	layoutIds.put(com.cynonor.goodfm.R.layout.view_grid_shelf, 212);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_grid_shelf_add_book, 213);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_grid_shelf_gs, 214);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_grid_shelf_gs_add_book, 215);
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
	layoutIds.put(com.cynonor.goodfm.R.layout.view_list_item_genres, 245);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_list_item_srt, 246);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_list_item_subtitles, 247);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_list_shelf, 248);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_list_shelf_add_book, 249);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_list_shelf_gs, 250);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_list_shelf_gs_add_book, 251);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_list_shelf_view_gs, 252);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_mark_item_content, 253);
	layoutIds.put(com.cynonor.goodfm.R.layout.view_paytype, 254);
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
	// This is the last entry, and its code equals the capacity given to SparseIntArray. A layout
	// added after it would take code 283 and push the entry count past the initial capacity of
	// 282. The map still accepts it, but the constructor argument no longer matches the table
	// size.
	layoutIds.put(com.cynonor.goodfm.R.layout.view_unlock_chapter, 282);
  }
}
