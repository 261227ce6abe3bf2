package com.cynonor.goodfm;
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
import com.cynonor.goodfm.databinding.ActivityGuideBindingSw200dpW560dpImpl;
import com.cynonor.goodfm.databinding.ActivityGuideBindingSw320dpW560dpImpl;
import com.cynonor.goodfm.databinding.ActivityGuideBindingSw560dpImpl;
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
import com.cynonor.goodfm.databinding.ActivityPlayerCarModeBindingSw200dpW560dpImpl;
import com.cynonor.goodfm.databinding.ActivityPlayerCarModeBindingSw320dpImpl;
import com.cynonor.goodfm.databinding.ActivityPlayerCarModeBindingSw320dpW560dpImpl;
import com.cynonor.goodfm.databinding.ActivityPlayerCarModeBindingSw560dpImpl;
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
import com.cynonor.goodfm.databinding.ActivityTopupRetentionDialogBindingSw200dpImpl;
import com.cynonor.goodfm.databinding.ActivityTopupRetentionDialogBindingSw320dpImpl;
import com.cynonor.goodfm.databinding.ActivityUnlockChapterBindingImpl;
import com.cynonor.goodfm.databinding.ActivityUnlockMangerBindingImpl;
import com.cynonor.goodfm.databinding.ActivityWaitUnlockBindingImpl;
import com.cynonor.goodfm.databinding.ActivityWalletDetailBindingImpl;
import com.cynonor.goodfm.databinding.ActivityWalletDetailBindingSw200dpW560dpImpl;
import com.cynonor.goodfm.databinding.ActivityWalletDetailBindingSw320dpW560dpImpl;
import com.cynonor.goodfm.databinding.ActivityWalletDetailBindingSw560dpImpl;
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
import com.cynonor.goodfm.databinding.DialogRateUsBindingSw200dpImpl;
import com.cynonor.goodfm.databinding.DialogRateUsBindingSw320dpImpl;
import com.cynonor.goodfm.databinding.DialogReportBindingImpl;
import com.cynonor.goodfm.databinding.DialogWriteCommentBindingImpl;
import com.cynonor.goodfm.databinding.FragmentBookDetailBindingImpl;
import com.cynonor.goodfm.databinding.FragmentBookDetailBindingSw200dpW560dpImpl;
import com.cynonor.goodfm.databinding.FragmentBookDetailBindingSw320dpW560dpImpl;
import com.cynonor.goodfm.databinding.FragmentBookDetailBindingSw560dpImpl;
import com.cynonor.goodfm.databinding.FragmentBookMarkListBindingImpl;

// Maps an internal layout id and its tag to the matching generated binding implementation.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * These are the case labels for the switch below. They run from 1 to 50 with no gaps and no 0.
   * They must stay distinct, because duplicate values would stop the switch from compiling. An id
   * outside 1 to 50 reaches no case and yields null.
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
   * This is the highest id. A new layout would take 51 and needs its own case below, or lookups
   * for it return null instead of a binding.
   */
  private static final int LAYOUT_FRAGMENTBOOKMARKLIST = 50;

  /**
   * Public static final only fixes the reference: any code can still put or remove entries, and
   * every reader sees those changes for the whole process. 282 is only the starting capacity;
   * SparseIntArray grows past it, so holding more keys is not an error. Its get(int) returns 0 for
   * an absent key, and no LAYOUT_ constant below is 0, so an id of 0 passed to
   * internalGetViewDataBinding ends at the final return null.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(282);

  /**
   * Builds the binding for one inflated root view. layoutId selects the case, and tag must then
   * equal one of that case's strings exactly. The two failure modes differ: an id with no case
   * returns null, while a known id with an unmatched tag throws IllegalArgumentException. Each
   * check calls equals on the literal, so a null tag never causes a NullPointerException; it
   * matches nothing and is reported as "Received: null". A tag that is not a String also matches
   * nothing, since String.equals returns false for any other type.
   */
  public final ViewDataBinding internalGetViewDataBinding(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Every case block ends in a return or a throw, so no break is needed and control never falls
    // into the next case.
    switch (layoutId) {
      case  LAYOUT_ACTIVITYBATCHORDER: {
        if ("layout/activity_batch_order_0".equals(tag)) {
          return new ActivityBatchOrderBindingImpl(component, view);
        }
        // Reached when the id is known but the tag matches no branch, for example a tag without
        // the "_0" suffix, with another folder prefix, or naming another layout.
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
      // One layout id can cover several qualifier folders. The folder prefix in the tag picks the
      // subclass; for example "layout-sw560dp/activity_email_login_0" yields
      // ActivityEmailLoginBindingSw560dpImpl. The whole tag is compared, not just its prefix, so
      // the order of these checks has no effect. This layout has no plain sw200dp or sw320dp
      // variant, so a tag with either of those prefixes throws.
      case  LAYOUT_ACTIVITYEMAILLOGIN: {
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
        throw new IllegalArgumentException("The tag for activity_email_login is invalid. Received: " + tag);
      }
      // The pad_land and pad_port layouts have their own ids and binding classes rather than being
      // qualifier variants of activity_email_login. Each one accepts only its plain "layout/" tag.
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
      // These are the same four folders accepted for activity_email_login, listed in a different
      // order. Because matching is exact, the accepted set is what matters, not the order.
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        if ("layout-sw560dp/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingSw560dpImpl(component, view);
        }
        if ("layout-sw320dp-w560dp/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingSw320dpW560dpImpl(component, view);
        }
        if ("layout-sw200dp-w560dp/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingSw200dpW560dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // This layout has six variants, and a qualified one is checked first. That is harmless
      // because only exact equality counts. A new folder variant of activity_main needs its own
      // branch here, or inflating it throws.
      case  LAYOUT_ACTIVITYMAIN: {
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
      // activity_player_car_mode, below, accepts all five qualified forms plus the plain one.
      case  LAYOUT_ACTIVITYPLAYER: {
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
      // Six accepted tags: the plain folder, sw200dp, sw320dp, sw560dp, and the two w560dp
      // combinations. Any other prefix for this layout throws.
      case  LAYOUT_ACTIVITYPLAYERCARMODE: {
        if ("layout/activity_player_car_mode_0".equals(tag)) {
          return new ActivityPlayerCarModeBindingImpl(component, view);
        }
        if ("layout-sw200dp-w560dp/activity_player_car_mode_0".equals(tag)) {
          return new ActivityPlayerCarModeBindingSw200dpW560dpImpl(component, view);
        }
        if ("layout-sw200dp/activity_player_car_mode_0".equals(tag)) {
          return new ActivityPlayerCarModeBindingSw200dpImpl(component, view);
        }
        if ("layout-sw320dp/activity_player_car_mode_0".equals(tag)) {
          return new ActivityPlayerCarModeBindingSw320dpImpl(component, view);
        }
        if ("layout-sw560dp/activity_player_car_mode_0".equals(tag)) {
          return new ActivityPlayerCarModeBindingSw560dpImpl(component, view);
        }
        if ("layout-sw320dp-w560dp/activity_player_car_mode_0".equals(tag)) {
          return new ActivityPlayerCarModeBindingSw320dpW560dpImpl(component, view);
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
      // The sw560dp branch comes before the plain one. With exact matching, this changes nothing
      // about which class is built for a given tag.
      case  LAYOUT_ACTIVITYSPLASH: {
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
      // The sw200dp, plain and sw320dp tags are the same three folders accepted for
      // activity_player and dialog_rate_us. The listed order has no effect.
      case  LAYOUT_ACTIVITYTOPUPRETENTIONDIALOG: {
        if ("layout-sw200dp/activity_topup_retention_dialog_0".equals(tag)) {
          return new ActivityTopupRetentionDialogBindingSw200dpImpl(component, view);
        }
        if ("layout/activity_topup_retention_dialog_0".equals(tag)) {
          return new ActivityTopupRetentionDialogBindingImpl(component, view);
        }
        if ("layout-sw320dp/activity_topup_retention_dialog_0".equals(tag)) {
          return new ActivityTopupRetentionDialogBindingSw320dpImpl(component, view);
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
      // The accepted set is the same four folders as activity_email_login, activity_guide and
      // activity_splash, so a plain sw320dp tag throws here too.
      case  LAYOUT_ACTIVITYWALLETDETAIL: {
        if ("layout-sw560dp/activity_wallet_detail_0".equals(tag)) {
          return new ActivityWalletDetailBindingSw560dpImpl(component, view);
        }
        if ("layout/activity_wallet_detail_0".equals(tag)) {
          return new ActivityWalletDetailBindingImpl(component, view);
        }
        if ("layout-sw200dp-w560dp/activity_wallet_detail_0".equals(tag)) {
          return new ActivityWalletDetailBindingSw200dpW560dpImpl(component, view);
        }
        if ("layout-sw320dp-w560dp/activity_wallet_detail_0".equals(tag)) {
          return new ActivityWalletDetailBindingSw320dpW560dpImpl(component, view);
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
        if ("layout-sw200dp/dialog_rate_us_0".equals(tag)) {
          return new DialogRateUsBindingSw200dpImpl(component, view);
        }
        if ("layout-sw320dp/dialog_rate_us_0".equals(tag)) {
          return new DialogRateUsBindingSw320dpImpl(component, view);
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
      // The unqualified tag is checked last here. Each string is distinct, so the order does not
      // change which class is built.
      case  LAYOUT_FRAGMENTBOOKDETAIL: {
        if ("layout-sw320dp-w560dp/fragment_book_detail_0".equals(tag)) {
          return new FragmentBookDetailBindingSw320dpW560dpImpl(component, view);
        }
        if ("layout-sw200dp-w560dp/fragment_book_detail_0".equals(tag)) {
          return new FragmentBookDetailBindingSw200dpW560dpImpl(component, view);
        }
        if ("layout-sw560dp/fragment_book_detail_0".equals(tag)) {
          return new FragmentBookDetailBindingSw560dpImpl(component, view);
        }
        if ("layout/fragment_book_detail_0".equals(tag)) {
          return new FragmentBookDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKMARKLIST: {
        if ("layout/fragment_book_mark_list_0".equals(tag)) {
          return new FragmentBookMarkListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_mark_list is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matched no case above. For any id outside 1 to 50 the caller gets
    // null, not an exception, and must handle that itself.
    return null;
  }

}
