/*
 * Assigns data binding variable ids: each constant names a bindable variable, and generated
 * binding classes pass that number to setVariable to pick which variable to set. The ids run from
 * 1 to 60 in ASCII order of the names, which is why the capitalised names such as
 * gSExpenseViewModel sort before genresViewModel.
 */
package com.cynonor.goodfm;

public class BR {
  /**
   * Zero is the data binding id for "all properties", used to signal that every bound value
   * changed rather than one field.
   */
  public static final int _all = 0;

  /**
   * The numbers are contiguous and follow name order, so adding or removing a variable renumbers
   * every later constant; code using these ids must be built from the same BR.
   */
  public static final int batchOrderViewModel = 1;

  public static final int bookPlayListViewModel = 2;

  public static final int bulkOrderViewModel = 3;

  public static final int categoryPageViewModel = 4;

  public static final int chapterErrorReportViewModel = 5;

  public static final int commentDetailModel = 6;

  public static final int commentListModel = 7;

  public static final int detailViewModel = 8;

  public static final int emailViewModel = 9;

  public static final int endRecommendViewModel = 10;

  public static final int episodeListViewModel = 11;

  public static final int exchangeViewModel = 12;

  public static final int exitRecommendViewModel = 13;

  public static final int expenseContainerModel = 14;

  public static final int expenseVieModel = 15;

  public static final int forUViewModel = 16;

  public static final int forceOperationViewModel = 17;

  public static final int gSExpenseViewModel = 18;

  public static final int gSPlayHistoryViewModel = 19;

  public static final int genresViewModel = 20;

  public static final int gsMlHistoryViewModel = 21;

  public static final int gsShelfViewModel = 22;

  public static final int gsStoreNativeViewModel = 23;

  public static final int guideViewModel = 24;

  public static final int historyVieModel = 25;

  public static final int homeRewardsViewModel = 26;

  public static final int languageModel = 27;

  public static final int loginViewModel = 28;

  public static final int mGSPlayBackHistoryModel = 29;

  public static final int mainViewModel = 30;

  public static final int mangerViewModel = 31;

  public static final int minePlayHistoryContainerModel = 32;

  public static final int mineViewModel = 33;

  /**
   * A generic name, so every layout that declares a variable called model shares this one id.
   */
  public static final int model = 34;

  public static final int playHistoryContainerModel = 35;

  public static final int playHistoryVieModel = 36;

  public static final int playerViewModel = 37;

  public static final int pushViewModel = 38;

  public static final int readViewModel = 39;

  public static final int rechargeViewModel = 40;

  public static final int requestNotificationPermissionViewModel = 41;

  public static final int searchViewModel = 42;

  public static final int secondaryVieModel = 43;

  public static final int settingViewModel = 44;

  public static final int shelfBookMarkViewModel = 45;

  public static final int shelfViewModel = 46;

  public static final int shortsViewModel = 47;

  public static final int splashViewModel = 48;

  public static final int stationLetterListViewModel = 49;

  public static final int storeNativeViewModel = 50;

  public static final int storeViewModel = 51;

  public static final int topUpRetentionViewModel = 52;

  public static final int unlockManagerContainerModel = 53;

  public static final int unlockViewModel = 54;

  public static final int videoItemViewModel = 55;

  public static final int videoPlayerViewModel = 56;

  public static final int waitUnlockListViewModel = 57;

  public static final int walletDetailViewModel = 58;

  public static final int webViewModel = 59;

  /**
   * Highest id; with _all there are 61 constants in total.
   */
  public static final int whiteNoiseViewModel = 60;
}
