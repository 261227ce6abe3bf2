package com.cynonor.goodfm.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.media.MediaBrowserServiceCompat;
import androidx.viewpager.widget.ViewPager;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.bookload.PlayerLoad;
import com.cynonor.goodfm.ui.player.PlayerActivity;
import com.cynonor.goodfm.cache.AutoStoreDataManager;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.databinding.ActivityMainBinding;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.ChapterManager;
import com.cynonor.goodfm.engage.GoodFMEngageBroadcastReceiver;
import com.cynonor.goodfm.engage.GoodFMEngageDataManager;
import com.cynonor.goodfm.listener.CommonResultListener;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.model.DialogActivityModel;
import com.cynonor.goodfm.model.NoticationBean;
import com.cynonor.goodfm.model.PromptVoiceEventModel;
import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.model.SearchResultModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.BottomTabUtils;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.RechargeUtils;
import com.cynonor.goodfm.utils.SimpleMediaUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.player.FloatPlayLayoutPad;
import com.cynonor.goodfm.view.skin.SkinBottomBarItem;
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel;
import com.cynonor.goodfm.viewmodels.CommonViewModel;
import com.cynonor.goodfm.viewmodels.MainViewModel;
import com.lib.player.PlayerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen. Five tab fragments (from BottomTabUtils.loadTabFragments) page in homeViewPage
 * under the bottom bar, in the bar's order: discover (shorts store), shorts (For You), rewards,
 * store (audio store), mine. Every secondary page is a fragment that FragmentHelper pushes into
 * home_container on top of the tabs; back presses pop that stack first. At the bottom of the
 * stack, back shows the exit recommendation while MainViewModel's exit control allows it, and
 * otherwise moves the task to the back so playback goes on.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {

    public static final int TAB_DISCOVER = 0;
    public static final int TAB_SHORTS = 1;
    public static final int TAB_REWARDS = 2;
    public static final int TAB_STORE = 3;
    public static final int TAB_MINE = 4;

    /**
     * The main screen while it exists; set on creation, cleared on destroy. Reward ads started from
     * a dialog are shown on it when it is there.
     */
    public static MainActivity sMainActivity;

    /**
     * The last main screen that came to the front; cleared on destroy. Callers check it with
     * CheckUtils before use.
     */
    public static MainActivity currentMainActivity;

    public List<BaseFragment> tabFragments;
    public int currentTab = TAB_DISCOVER;
    public SkinBottomBarItem[] tabItems;

    // Login tip: the remote "loginTip" config (1 shown, 2 hidden) and the store's own state
    // (0 default, 1 shown, 2 hidden, 3 not allowed).
    public int configLoginTipStatus = 2;
    public int storeLoginTipStatus = 0;

    public boolean isManagerMode;
    // What the shelf pages report for their manage bar while in manager mode.
    public int selectNumb;
    public int selectTotal;
    public String bottomTxt;

    public int letterUnreadCount;

    // Prompt voice for auto unlock: how many times it has been replayed, its player and timer.
    public int voiceUnlockCount;
    public SimpleMediaUtils mediaUtils;
    public PromptVoiceCountDownTimer voiceCountDownTimer;

    public GoodFMEngageBroadcastReceiver engageReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public int getBindingVariableId() {
        return BR.mainViewModel;
    }

    @Override
    public MainViewModel createViewModel() {
        // playerViewModel is application scoped, so the SKU ids the splash requested arrive here.
        playerViewModel = getAppViewModel(AppPlayerViewModel.class);
        return getActivityViewModel(MainViewModel.class);
    }

    /**
     * RechargeUtils posts the background SKU query results into this model.
     */
    public AppPlayerViewModel getAppViewModel() {
        return playerViewModel;
    }

    @Override
    public boolean shouldBindPlayerService() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        sMainActivity = this;
        currentMainActivity = this;
        AppConst.setIsMainActivityActive(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        FragmentHelper.getInstance().setMainActivity(this);
        tabItems = new SkinBottomBarItem[]{binding.discover, binding.shorts, binding.rewards, binding.store, binding.mine};
        // A copy: BottomTabUtils refills its one list for every main screen it loads tabs for.
        tabFragments = new ArrayList<>(BottomTabUtils.getInstance().loadTabFragments(getSupportFragmentManager()));
        binding.homeViewPage.setOffscreenPageLimit(tabFragments.size() - 1);
        binding.homeViewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tabFragments.get(position);
            }

            @Override
            public int getCount() {
                return tabFragments.size();
            }
        });
        binding.loginTipLayout.setVisibility(View.GONE);
        binding.viewHomeBottomMask.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        selectTab(getIntent().getIntExtra("tabNum", TAB_DISCOVER));

        // Notification taps and splash ad taps that arrived before this screen existed.
        RxBus.getDefault().subscribe(this, "sticky_notification_fcm_data", new RxBus.Callback<NoticationBean>() {
            @Override
            public void onEvent(NoticationBean bean) {
                RxBus.getDefault().removeSticky("sticky_notification_fcm_data");
                JumpPageUtils.commonNotificationJump(MainActivity.this, bean, false);
            }
        });
        RxBus.getDefault().subscribe(this, "sticky_splash_jump", new RxBus.Callback<DialogActivityModel.Info>() {
            @Override
            public void onEvent(DialogActivityModel.Info info) {
                RxBus.getDefault().removeSticky("sticky_splash_jump");
                JumpPageUtils.splashJump(MainActivity.this, info);
            }
        });
        // A deep link's book, stored and on the shelf by now, opens in the player at the link's chapter (cid), or
        // where the book stands when the link names none.
        RxBus.getDefault().subscribe(this, "adjust_open_book", new RxBus.Callback<Integer>() {
            @Override
            public void onEvent(Integer type) {
                RxBus.getDefault().removeSticky("adjust_open_book");
                long chapterId = 0;
                try {
                    chapterId = Long.parseLong(AppConst.pullCid);
                } catch (NumberFormatException e) {
                    // no chapter in the link
                }
                PlayerLoad.openPlayer(MainActivity.this, SpData.getAdjustInternalBookId(), chapterId, false);
            }
        });

        // Start-up requests. The first-install recommendation goes first, so it is in place when
        // the remote config is applied.
        viewModel.setPlayerViewModel(playerViewModel);
        viewModel.fetchFirstInstallRecommend();
        viewModel.fetchConfigList();
        viewModel.fetchAppConf();
        viewModel.fetchAppGlobalConfig();
        viewModel.showDialogIfDue();
        viewModel.registerFcmPush();
        viewModel.subscribeAllTopics();
        viewModel.subscribeOriginTopic();
        viewModel.fetchGclid();
        viewModel.cleanDBBooks();
        // Fetched 3 s later, after the config has set the exit control.
        viewModel.scheduleExitRecommend();
        engageReceiver = viewModel.registerEngageReceiver(this);
        // Engage: the books the clusters are built from, and the periodic publish job once the service is there.
        GoodFMEngageDataManager.Companion.getInstance().prepareEngageData();
        viewModel.publishClustersToEntertainment(this);
    }

    @Override
    public void observeViewModel() {
        viewModel.loginTipLiveData.observe(this, status -> {
            configLoginTipStatus = status == null ? 2 : status;
            setLoginTipUI(storeLoginTipStatus == 1);
        });
        // Product ids from the splash's SKU request are priced in the background; RechargeUtils
        // stores the results in playerViewModel.
        playerViewModel.rechargeIdList.observe(this, ids -> {
            if (!ListUtils.isEmpty(ids)) {
                RechargeUtils.checkInBackground(this, ids, "inapp");
            }
        });
        playerViewModel.subscribeIdList.observe(this, ids -> {
            if (!ListUtils.isEmpty(ids)) {
                RechargeUtils.checkInBackground(this, ids, "subs");
            }
        });
        viewModel.dialogLiveData.observe(this, this::showActivities);
    }

    /**
     * The activities of the app/activity answer go to the slots of the screens their position names; each pop-up
     * screen loads its web page (10016 shelf, 10017 and 90002 the stores, 10074 the member store) and shows it when
     * the page calls the bridge's dialogWebShow.
     */
    public void showActivities(DialogActivityModel model) {
        CommonViewModel common = getActivityViewModel(CommonViewModel.class);
        for (DialogActivityModel.Info info : model.getActivities()) {
            switch (String.valueOf(info.getPosition())) {
                case "POPUP_BOOKS":
                    common.shelfDialogInfo.setValue(info);
                    RxBus.getDefault().post(new BusEvent(10016, info));
                    break;
                case "POPUP_LIBRARY":
                    common.storePopupInfo.setValue(info);
                    RxBus.getDefault().post(new BusEvent(10017, info));
                    RxBus.getDefault().post(new BusEvent(90002, info));
                    break;
                case "POPUP_MEMBER_BOOKS":
                    common.memberStorePopupInfo.setValue(info);
                    RxBus.getDefault().post(new BusEvent(10074, info));
                    break;
            }
        }
    }

    @Override
    public void setupListeners() {
        for (int i = 0; i < tabItems.length; i++) {
            final int index = i;
            tabItems[i].setOnClickListener(v -> selectTab(index));
        }
        binding.homeViewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabStatus(position);
            }
        });
        // The continue-listening bar: play/pause in place, a tap elsewhere opens the player on its chapter.
        // Seeking stays in the player screen, which checks the free-listening limit on a seek.
        binding.fplPlayerPad.hideReader();
        binding.fplPlayerPad.setFastButtonVisible(View.GONE);
        binding.fplPlayerPad.setFloatPlayerListener(new FloatPlayLayoutPad.FloatPlayerListener() {
            @Override
            public void read() {
            }

            @Override
            public void play() {
                if (PlayerManager.getInstance().isPlaying()) {
                    PlayerManager.getInstance().pause();
                } else {
                    PlayerManager.getInstance().resume();
                }
            }

            @Override
            public void onContainerClick() {
                Chapter chapter = binding.fplPlayerPad.getCurrentChapter();
                if (chapter != null) {
                    PlayerLoad.openPlayer(MainActivity.this, chapter.bookId, chapter.id, false);
                }
            }

            @Override
            public void fastForward() {
            }

            @Override
            public void fastBack() {
            }
        });
    }

    /**
     * Shows the bar with the chapter the player has (playing or paused) and its play state; hidden while there is none.
     */
    public void updatePlayBar() {
        PlayerManager manager = PlayerManager.getInstance();
        Chapter chapter = manager.getPlayingBookId() == null || manager.getServiceBinder() == null ? null
                : DBUtils.getChapterInstance().findChapterInfo(manager.getPlayingBookId(), manager.getPlayingChapterId());
        binding.fplPlayerPad.setVisibility(chapter == null ? View.GONE : View.VISIBLE);
        if (chapter != null) {
            binding.fplPlayerPad.setPlayModel(chapter);
            binding.fplPlayerPad.setPlayStatus(manager.isPlaying());
        }
    }

    // The media browser (Android Auto): the player service hands each subtree to its first listener, the main screen,
    // which answers from AutoStoreDataManager.
    @Override
    public void loadBookStore(String parentId, MediaBrowserServiceCompat.Result result) {
        AutoStoreDataManager.Companion.getINSTANCE().getExplorerInfo(parentId, result);
    }

    @Override
    public void loadGenres(String parentId, MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result) {
        AutoStoreDataManager.Companion.getINSTANCE().getGenresData(parentId, result);
    }

    @Override
    public void loadLibrary(String parentId, MediaBrowserServiceCompat.Result result) {
        AutoStoreDataManager.Companion.getINSTANCE().getLibraryInfo(result);
    }

    @Override
    public void loadRecent(String parentId, MediaBrowserServiceCompat.Result result) {
        AutoStoreDataManager.Companion.getINSTANCE().getRecentlyData(result);
    }

    /**
     * The service's play-from-media-id: the item's book ("bookId" or "bookId&chapterId") opens as a quick open does and
     * its chapter plays without the player screen.
     */
    @Override
    public void onPlayFromMediaId(String mediaId) {
        if (mediaId == null || mediaId.isEmpty()) {
            return;
        }
        AutoStoreDataManager.Companion.getINSTANCE().quickOpenBook(mediaId.split("&")[0], new CommonResultListener<Chapter>() {
            @Override
            public void onResult(boolean success, Chapter chapter) {
                if (success) {
                    // the car's pick is the player's book and chapter: onCurrentIndexChanged finds it, the continue bar shows it
                    PlayerManager.getInstance().setPlayingBookId(chapter.bookId);
                    PlayerManager.getInstance().setPlayingChapterId(chapter.id);
                    playChapter(chapter, true);
                }
            }
        });
    }

    /**
     * The media browser's search (a car's screen): the books the server's search finds, each playable by its id as in
     * the other browse lists.
     */
    @Override
    public void loadSearch(String query, Bundle options, MediaBrowserServiceCompat.Result result) {
        searchBooks(query, (success, books) -> result.sendResult(AutoStoreDataManager.Companion.getINSTANCE().toBookMediaItems(books)));
    }

    /**
     * The service's play-from-search: the first book the server's search finds plays, as one played by its media id.
     * An empty query (the play that follows a prepare) leaves playback as it is.
     */
    @Override
    public void onPlayFromSearch(String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        searchBooks(query, (success, books) -> {
            if (!books.isEmpty()) {
                onPlayFromMediaId(books.get(0).bookId);
            }
        });
    }

    /** The first page of the server's book search, as books; none when the search fails. */
    public final void searchBooks(String query, CommonResultListener<List<Book>> listener) {
        RequestApiLib.getInstance().searchBookPage(query, 1, new BaseObserver<SearchResultModel>() {
            @Override
            public void onNetSuccess(SearchResultModel model) {
                List<Book> books = new ArrayList<>();
                if (model != null && model.getResultInfo() != null && model.getResultInfo().getRecords() != null) {
                    for (RecordsBean record : model.getResultInfo().getRecords()) {
                        Book book = new Book();
                        book.bookId = record.getBookId();
                        book.bookName = record.getBookName();
                        book.pseudonym = record.getPseudonym();
                        book.cover = record.getCover();
                        books.add(book);
                    }
                }
                listener.onResult(true, books);
            }

            @Override
            public void onNetError(int status, String msg) {
                listener.onResult(false, new ArrayList<>());
            }
        });
    }

    @Override
    public void onFirstItemTransition(boolean isPlaying) {
        super.onFirstItemTransition(isPlaying);
        updatePlayBar();
    }

    @Override
    public void onBusEvent(BusEvent event) {
        if (event == null) return;
        switch (event.type) {
            case 10015:
                // Sign-in lives in the rewards tab.
                showTabs();
                selectTab(TAB_REWARDS);
                break;
            case 10102:
                // A chapter opened while the app is in the background plays without the player
                // screen.
                if (event.data instanceof Chapter) {
                    playChapter((Chapter) event.data, true);
                }
                break;
            case 10098:
                if (event.data instanceof PromptVoiceEventModel) {
                    AppConst.promptVoiceStopped = false;
                    voiceUnlockCount = 0;
                    startVoiceCountdown((PromptVoiceEventModel) event.data);
                }
                break;
            case 10103:
                // The player page was left or came back (BaseActivity; AppConst.readTimeScene says
                // which): the playing chapter keeps its position and its listening time is reported.
                saveAndReportListening();
                break;
            case 10063:
                // Server status 999: forced update.
                JumpPageUtils.launchForceOperationPage(this, 1);
                break;
            case 10059:
                // Server status 998: forced logout.
                JumpPageUtils.launchForceOperationPage(this, 2);
                break;
            case 90009:
                // The API host changed: the start-up config is fetched again from the new host.
                viewModel.fetchConfigList();
                viewModel.fetchAppConf();
                break;
            case 210076:
                // Back after 12 hours away: the start-up config and popups are fetched again.
                viewModel.fetchConfigList();
                viewModel.showDialogIfDue();
                break;
            // The watch's commands (message/MobileDataLayerService): it asks for the chapter playing, pauses,
            // resumes and moves to the next or previous chapter through the player.
            case 5003:
                viewModel.syncChapterToWear(playingChapter());
                viewModel.syncStatusToWear(playingChapter());
                break;
            case 5005:
                PlayerManager.getInstance().skipToPrevious();
                break;
            case 5006:
                PlayerManager.getInstance().skipToNext();
                break;
            case 5007:
                PlayerManager.getInstance().resume();
                break;
            case 5008:
                PlayerManager.getInstance().pause();
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent != null && intent.hasExtra("tabNum")) {
            showTabs();
            selectTab(intent.getIntExtra("tabNum", currentTab));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        currentMainActivity = this;
        viewModel.logAppUsage();
        updatePlayBar();
    }

    @Override
    public void onBackPressed() {
        FragmentHelper helper = FragmentHelper.getInstance();
        if (helper.getBackStackDepth() > 0 || !helper.hasNoCurrentFragment()) {
            helper.popFragment(this);
            return;
        }
        if (showExitRecommend()) {
            return;
        }
        moveTaskToBack(true);
    }

    /**
     * Opens the exit recommendation when MainViewModel has fetched books for it and the exit
     * control still has a showing left in its time window. Each showing uses one up, and the next
     * books are fetched for a later back press.
     */
    public boolean showExitRecommend() {
        List<RecordsBean> books = playerViewModel.historyRecords.getValue();
        int leftNum = SpData.getExitControlLeftNum();
        if (ListUtils.isEmpty(books) || leftNum <= 0
                || SpData.getExitControlEndTime() <= SystemClock.elapsedRealtime()) {
            return false;
        }
        SpData.setExitControlLeftNum(leftNum - 1);
        JumpPageUtils.launchExitRecommend(this);
        viewModel.scheduleExitRecommend();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        if (engageReceiver != null) {
            try {
                unregisterReceiver(engageReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            engageReceiver = null;
        }
        if (voiceCountDownTimer != null) {
            voiceCountDownTimer.cancel();
        }
        releaseMediaUtils();
        if (sMainActivity == this) {
            sMainActivity = null;
            AppConst.setIsMainActivityActive(false);
        }
        if (currentMainActivity == this) {
            currentMainActivity = null;
        }
    }

    /**
     * Shows the tab at index (0 to 4) and marks it in the bottom bar.
     */
    public void selectTab(int index) {
        if (index < 0 || index >= tabFragments.size()) {
            index = TAB_DISCOVER;
        }
        binding.homeViewPage.setCurrentItem(index, false);
        updateTabStatus(index);
    }

    public final void updateTabStatus(int index) {
        currentTab = index;
        binding.homeBottom.currentItem = index;
        for (int i = 0; i < tabItems.length; i++) {
            tabItems[i].setStatus(i == index);
        }
        setLoginTipUI(storeLoginTipStatus == 1);
    }

    /**
     * Back to the first tab, above any pushed page.
     */
    public void selectHomeTab() {
        showTabs();
        selectTab(TAB_DISCOVER);
    }

    public static boolean isCurrentTabRewards() {
        return sMainActivity != null && sMainActivity.currentTab == TAB_REWARDS;
    }

    /**
     * Clears the pushed pages, so the tabs are on top again.
     */
    public final void showTabs() {
        if (!FragmentHelper.getInstance().hasNoCurrentFragment()) {
            FragmentHelper.getInstance().clearAllFragments();
        }
        onBottomTabVisible(true);
    }

    /**
     * FragmentHelper hides the bottom bar when it pushes the first page and shows it when the
     * last one is popped.
     */
    public void onBottomTabVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        binding.homeBottom.setVisibility(visibility);
        binding.line.setVisibility(visibility);
        setLoginTipUI(visible && storeLoginTipStatus == 1);
    }

    /**
     * The store's login tip state (0 default, 1 shown, 2 hidden, 3 not allowed), as the store
     * page reports it. FragmentHelper reports 2 when a page covers the tabs.
     */
    public void onBadgeCount(int state) {
        setStoreLoginTipStatus(state);
    }

    /**
     * 0 default, 1 shown, 2 hidden, 3 not allowed.
     */
    public void setStoreLoginTipStatus(int status) {
        storeLoginTipStatus = status;
        setLoginTipUI(status == 1);
    }

    /**
     * The login tip shows only on the store tab with no page above it, while logged out and while
     * the remote config allows it.
     */
    public void setLoginTipUI(boolean show) {
        boolean visible = show && configLoginTipStatus == 1 && !SpData.getLoginStatus()
                && currentTab == TAB_STORE && FragmentHelper.getInstance().hasNoCurrentFragment();
        binding.loginTipLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shelf manager mode: the bottom bar is masked and the tabs cannot be swiped until it ends.
     */
    public void entryManagerMode() {
        isManagerMode = true;
        binding.viewHomeBottomMask.setVisibility(View.VISIBLE);
        binding.homeViewPage.setCanScroll(false);
        selectNumb = 0;
    }

    public void exitManagerMode() {
        isManagerMode = false;
        binding.viewHomeBottomMask.setVisibility(View.GONE);
        binding.homeViewPage.setCanScroll(true);
        selectNumb = 0;
        selectTotal = 0;
        bottomTxt = null;
    }

    public void setSelectNumb(int selected, int total) {
        selectNumb = selected;
        selectTotal = total;
    }

    public void setBottomTxt(String text) {
        bottomTxt = text;
    }

    /**
     * Unread station letters, shown on the mine tab.
     */
    public void setLetterUnreadCount(int count) {
        letterUnreadCount = Math.max(count, 0);
    }

    public void onLetterUnread(int count) {
        setLetterUnreadCount(count);
    }

    /**
     * Waits the model's interval in seconds, then PromptVoiceCountDownTimer plays the prompt voice.
     * A running countdown is replaced.
     */
    public void startVoiceCountdown(PromptVoiceEventModel model) {
        if (voiceCountDownTimer != null) {
            voiceCountDownTimer.cancel();
        }
        voiceCountDownTimer = new PromptVoiceCountDownTimer(this, model.getInterval() * 1000L, 1000L, model);
        voiceCountDownTimer.start();
    }

    public void releaseMediaUtils() {
        if (mediaUtils != null) {
            mediaUtils.release();
            mediaUtils = null;
        }
    }

    // ---- the player service's reports (this screen is bound to it while the app runs) ----

    // Listening time since the last report, in ms: the running span's start (elapsedRealtime,
    // 0 while paused) and what was listened before it.
    public long listenStart;
    public long listened;

    /**
     * The service reports play (true) and pause (false) here, as PlayerActivity reads it.
     */
    @Override
    public void onPlayingStateChanged(boolean isPlaying) {
        viewModel.syncStatusToWear(playingChapter());
        long now = SystemClock.elapsedRealtime();
        if (!isPlaying && listenStart > 0) {
            listened += now - listenStart;
        }
        listenStart = !isPlaying ? 0 : listenStart > 0 ? listenStart : now;
    }

    public final long takeListened() {
        long now = SystemClock.elapsedRealtime();
        long time = listened + (listenStart > 0 ? now - listenStart : 0);
        listened = 0;
        if (listenStart > 0) {
            listenStart = now;
        }
        return time;
    }

    /**
     * The service's queue item changed: the book keeps the chapter now playing as its reading
     * progress, and the time listened before goes to the previous chapter's end log.
     */
    @Override
    public void onCurrentIndexChanged(int index) {
        PlayerManager manager = PlayerManager.getInstance();
        if (index < 0 || index >= manager.getQueueIds().size()) {
            return;
        }
        Chapter chapter = ChapterManager.getInstance().findChapterInfo(manager.getCurrentBookId(), manager.getQueueIds().get(index));
        if (chapter != null) {
            viewModel.updateCatalogAsync(this, chapter.bookId, chapter.id, chapter.index, takeListened());
            viewModel.syncChapterToWear(chapter);
            // the service's notification and media session name the chapter now playing
            manager.updateNotification(chapter.getChapterName(), chapter.bookName, null);
        }
    }

    /**
     * The player's progress: the watch shows the playing chapter's position and length.
     */
    @Override
    public void onProgressUpdated(long duration, long currentPosition, long bufferedPosition, int bufferedPercentage) {
        viewModel.syncPlayerDurationToWear(playingChapter());
    }

    /**
     * Next and previous from the notification, a headset or the media session at the end of the player's queue, while
     * no player screen is open (that one plays them itself): the neighbouring chapter opens through the player's load,
     * as a tap on the playing bar opens its chapter.
     */
    @Override
    public void onSkipToNextAtQueueEnd() {
        playNeighbour(true);
    }

    @Override
    public void onSkipToPreviousAtQueueStart() {
        playNeighbour(false);
    }

    private void playNeighbour(boolean next) {
        Chapter chapter = playingChapter();
        int id = chapter == null ? 0 : next ? chapter.nextChapterId : chapter.prevChapterId;
        if (PlayerActivity.currentInstance == null && id != 0) {
            PlayerLoad.openPlayer(this, chapter.bookId, id, false);
        }
    }

    /**
     * The chapter the player has, or null while it has none.
     */
    public final Chapter playingChapter() {
        PlayerManager manager = PlayerManager.getInstance();
        return ChapterManager.getInstance().findChapterInfo(manager.getCurrentBookId(), manager.getCurrentChapterId());
    }

    public final void saveAndReportListening() {
        PlayerManager manager = PlayerManager.getInstance();
        Chapter chapter = playingChapter();
        if (chapter == null) {
            return;
        }
        long position = manager.getCurrentPosition();
        ChapterManager.getInstance().updatePlayDuration(chapter.bookId, chapter.id, position);
        long length = chapter.playTime * 1000L;
        double percentage = length > 0 ? (double) position / length : 0;
        // In the order MainViewModel.trackReaderTime hands them to the read-time log: the time,
        // progress text, chapter length, book and chapter names, progress, position, reader model.
        viewModel.reportReadTime(chapter.bookId, chapter.id, chapter.index, takeListened(), "", length,
                chapter.bookName, chapter.getChapterName(), percentage, position, AppConst.readerModel, 0, 0);
    }
}
