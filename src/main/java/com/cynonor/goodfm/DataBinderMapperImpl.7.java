package com.cynonor.goodfm;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodfm.databinding.ViewListShelfGsAddBookBindingImpl;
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

/**
 * Maps inflated layout views to their generated binding classes. First it turns a layout id into
 * an internal id, then it uses the view's tag to pick a resource variant.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to an internal id starting at 1. The initial capacity 282 equals the
   * highest internal id handled in this class.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(282);

  /**
   * Builds the binding for internal ids 251 to 282. Each id accepts only its exact layout tag and
   * throws on any other tag; an id outside this range falls through to null.
   */
  public final ViewDataBinding createBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  251: {
        if ("layout/view_list_shelf_gs_add_book_0".equals(tag)) {
          return new ViewListShelfGsAddBookBindingImpl(component, view);
        }
        // The internal id matched but the tag did not. This happens when the view came from a
        // layout other than the one this id was registered for.
        throw new IllegalArgumentException("The tag for view_list_shelf_gs_add_book is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/view_list_shelf_view_gs_0".equals(tag)) {
          // This binding's constructor takes an array of root views, so the single root view is
          // wrapped in a one-element array.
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
        if ("layout/view_play_back_history_item_layout_0".equals(tag)) {
          return new ViewPlayBackHistoryItemLayoutBindingImpl(component, new View[]{view});
        }
        // Each tag names the resource folder variant the view was inflated from, and each variant
        // has its own binding class. The tags are compared for exact equality, so the order of
        // these checks does not change which class is chosen.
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
        // None of the known variant folders matched, which includes a tag that is not a String.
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
          // This constructor takes the root view directly rather than an array.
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
        if ("layout/view_unlock_chapter_0".equals(tag)) {
          return new ViewUnlockChapterBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_unlock_chapter is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // localizedLayoutId is that internal id, not a resource id, and it is passed on unchanged to
    // the bucket methods.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, so a layout id with no binding
    // gives 0 and ends in the null return below.
    if(localizedLayoutId > 0) {
      // A bound layout's root view must carry the generated tag, because the tag selects the
      // binding class. It is checked once here for every bucket.
      final Object tag = view.getTag();
      // A null tag throws here before any dispatch, instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Binding creation is split into methods of 50 internal ids each.
      switch((localizedLayoutId - 1) / 50) {
        // Example of the bucketing: ids 1 to 50 give 0, 250 gives (249 / 50) = 4, and 251 to 282
        // give 5. The target method names do not follow bucket order, so moving an id across a
        // multiple of 50 means it must be handled in a different method.
        case 0: {
          return getDataBinder1(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return getDataBinder3(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return getDataBinder4(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return createBindingForLayout(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return getDataBinder2(component, view, localizedLayoutId, tag);
        }
        case 5: {
          // Bucket 5 covers internal ids 251 to 282, all handled by createBinding in this class.
          return createBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unmapped layout ids, and also for internal ids above 300, which fall outside
    // every bucket.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag has no layout and gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 means no layout is known for this tag. Callers must treat it as no match, not as a real
    // id.
    return tmpVal == null ? 0 : tmpVal;
  }
}
