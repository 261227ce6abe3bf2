package com.cynonor.goodfm;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import com.cynonor.goodfm.databinding.ViewListShelfGsBindingImpl;

// Maps a layout id and a view tag to the matching generated binding implementation.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Resolves layout ids 201 through 250 only. For an id in that range the result is either a new
   * binding or an exception, never null. Any other id falls through the switch and yields null, so
   * the caller must read null as "not handled here", not as a failed bind. The binding component
   * is handed unchanged to every constructor.
   */
  public final ViewDataBinding getDataBinder2(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Each case number is a fixed layout id and must stay paired with the layout named in its tag
    // and error message. If the numbering shifts without the matching id, that layout gets the
    // wrong binding class or falls to the null return.
    switch(layoutId) {
      case 201: {
        // Calling equals on the literal means a null tag does not throw NullPointerException. It
        // fails the match and reaches the throw below with "Received: null". The comparison is
        // exact and case-sensitive, including the "layout/" folder prefix and the "_0" suffix.
        if ("layout/view_component_wait_recommend_0".equals(tag)) {
          // This class is built from a one-element array holding the root view, while others (case
          // 213, for example) take the view itself. Each call must use the form its class's
          // constructor accepts; the two are not interchangeable.
          return new ViewComponentWaitRecommendBindingImpl(bindingComponent, new View[]{view});
        }
        // A known id with a wrong tag is an error, not a fallback to null. A view whose tag does
        // not match is rejected here instead of being bound with another layout's fields.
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
          // Takes the single view rather than an array, matching this class's constructor.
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
        // Layout id 216 has four resource-folder variants sharing one id. The tag prefix names the
        // folder the view came from, and each folder has its own binding class. The strings are
        // distinct and matched exactly, so the order of these checks does not change which class
        // is chosen. A new qualified folder for this layout needs its own branch here, or views
        // from it will throw.
        if ("layout-sw320dp-w560dp/view_guide_0".equals(tag)) {
          return new ViewGuideBindingSw320dpW560dpImpl(bindingComponent, new View[]{view});
        }
        // The plain "layout/" tag is one branch among four, not a default. A tag from any folder
        // not listed here still throws.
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
        // Id 226 has three variants: the default folder, sw320dp and sw200dp. The exact-match rule
        // from case 216 applies, so branch order does not matter.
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
        // This is the same three-folder pattern as case 226, but these classes take the bare view
        // rather than an array.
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
        if ("layout/view_list_shelf_gs_0".equals(tag)) {
          return new ViewListShelfGsBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_list_shelf_gs is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId is outside 201–250, since every matching case returns or throws
    // before this point.
    return null;
  }

}
