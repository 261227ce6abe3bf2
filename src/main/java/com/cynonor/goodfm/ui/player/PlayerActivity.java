package com.cynonor.goodfm.ui.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.player.PlayerManager;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.databinding.ActivityPlayerBinding;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.ChapterManager;
import com.cynonor.goodfm.model.SimpleChapterInfo;
import com.cynonor.goodfm.ui.dialog.BindEmailDialog;
import com.cynonor.goodfm.ui.dialog.DialogPlayerMoreMenu;
import com.cynonor.goodfm.ui.player.fragment.ChapterCommentsParentFragment;
import com.cynonor.goodfm.ui.player.fragment.PlayerFragment;
import com.cynonor.goodfm.ui.player.fragment.ReadFragment;
import com.cynonor.goodfm.ui.player.fragment.ReaderFragment;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ReaderConfig;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.share.ShareUtils;
import com.cynonor.goodfm.view.player.PlayBindEmailView;
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel;
import com.cynonor.goodfm.viewmodels.PlayerViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Player screen. The pager holds the PlayerFragment and, when reading is open, the ReaderFragment;
 * playerContainer above it takes the transcript (ReadFragment) and the chapter comments. As the
 * player service's listener it hands playback changes to those pages.
 */
public class PlayerActivity extends BaseActivity<ActivityPlayerBinding, PlayerViewModel> {

    /**
     * The player screen that was created last; cleared when it is destroyed.
     */
    public static PlayerActivity currentInstance;

    /**
     * 1 lets the PlayerFragment size its cover from the main tab (see PlayerFragment.initData).
     */
    public int launchMode;
    public String bookName;
    /**
     * Set when the chapter given at launch is to be unlocked and played as soon as it is loaded.
     */
    public boolean orderJumpPending;

    public String bookId;
    public long chapterId;

    public PlayerFragment playerFragment;
    public ReaderFragment readerFragment;
    public List<BaseFragment> pages = new ArrayList<>();

    /**
     * Position the reader asks the player to continue from (setPendingPlayback/restorePlayback).
     */
    public String pendingBookId;
    public long pendingChapterId;
    public long pendingPosition = -1;

    public boolean sharePending;

    public static void launchPlayer(Context context, String bookId, long chapterId) {
        launchPlayer(context, bookId, chapterId, true);
    }

    /**
     * @param playNow true unlocks and plays the chapter once it is loaded; false only shows it.
     */
    public static void launchPlayer(Context context, String bookId, long chapterId, boolean playNow) {
        if (context == null || TextUtils.isEmpty(bookId)) {
            return;
        }
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("playNow", playNow);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    public int getBindingVariableId() {
        return BR.playerViewModel;
    }

    @Override
    public PlayerViewModel createViewModel() {
        // The app-scoped model carries the recommendations and the order info; the PlayerViewModel
        // is shared with the PlayerFragment through the activity scope.
        playerViewModel = getAppViewModel(AppPlayerViewModel.class);
        return getActivityViewModel(PlayerViewModel.class);
    }

    public AppPlayerViewModel getAppViewModel() {
        return playerViewModel;
    }

    @Override
    public boolean shouldBindPlayerService() {
        return true;
    }

    @Override
    public void initView() {
        currentInstance = this;
        readIntent(getIntent());
        binding.emailGuideView.setVisibility(View.GONE);
        buildPages();
    }

    public final void readIntent(Intent intent) {
        bookId = intent.getStringExtra("bookId");
        chapterId = intent.getLongExtra("chapterId", 0L);
        orderJumpPending = intent.getBooleanExtra("playNow", true);
        launchMode = intent.getIntExtra("launchMode", 0);
    }

    /**
     * The listen page is always there; the read page only while reading is open for the app.
     */
    public final void buildPages() {
        pages.clear();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("bookId", bookId);
        args.putLong("chapterId", chapterId);
        args.putBoolean("isAddReader", false);
        if (playerFragment == null) {
            playerFragment = new PlayerFragment();
            playerFragment.setArguments(args);
        }
        pages.add(playerFragment);
        if (SpData.openRead()) {
            if (readerFragment == null) {
                readerFragment = new ReaderFragment();
                readerFragment.setArguments(new android.os.Bundle(args));
            }
            pages.add(readerFragment);
        } else {
            readerFragment = null;
        }
        binding.viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return pages.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The reader page has no title string of its own in the resources.
                return pages.get(position) instanceof PlayerFragment ? StringUtil.getStrWithResId(R.string.str_listen) : "Read";
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewpager);
        boolean twoPages = pages.size() > 1;
        binding.tabLayout.setVisibility(twoPages ? View.VISIBLE : View.GONE);
        binding.tabLayoutBottomLine.setVisibility(twoPages ? View.VISIBLE : View.GONE);
        binding.viewpager.setCanScroll(twoPages);
        // The server's default page: 2 opens on the reader when there is one.
        if (twoPages && SpData.getPlayerDefaultPage() == 2) {
            binding.viewpager.setCurrentItem(1, false);
        }
    }

    @Override
    public void observeViewModel() {
        viewModel.shareUrl.observe(this, url -> {
            if (!sharePending || TextUtils.isEmpty(url)) {
                return;
            }
            sharePending = false;
            String name = TextUtils.isEmpty(bookName) ? "" : bookName;
            String message = String.format(StringUtil.getStrWithResId(R.string.str_share_tip), name) + "\n" + url;
            ShareUtils.shareSheet(this, message, null, bookId);
        });
        viewModel.bulkOrderInfo.observe(this, info -> {
            if (info != null) {
                JumpPageUtils.openBulkOrder(this, bookId, bookName, "player", info);
            }
        });
        viewModel.emailGuideBonus.observe(this, bonus -> {
            if (bonus == null || bonus <= 0) {
                return;
            }
            binding.emailGuideView.setEmailGuideBonus(bonus);
            binding.emailGuideView.setVisibility(View.VISIBLE);
            SpData.setShowPlayerBindEmailCount(SpData.getShowPlayerBindEmailCount() + 1);
            SpData.setShowPlayerBindEmailLastTime(System.currentTimeMillis());
            viewModel.logEmailGuide("1", currentChapter, bonus);
        });
        // A change of the open-read flag (fetchAppGlobal) rebuilds the pages.
        playerViewModel.finished.observe(this, changed -> {
            if (changed != null && changed) {
                playerViewModel.finished.setValue(false);
                buildPages();
            }
        });
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(bookId)) {
            finish();
            return;
        }
        viewModel.fetchAppGlobal(playerViewModel);
        viewModel.fetchEmailBonus();
    }

    @Override
    public void setupListeners() {
        binding.topClose.setOnClickListener(v -> finish());
        binding.topShare.setOnClickListener(v -> shareBook());
        binding.emailGuideView.setOnBindEmailViewListener(new PlayBindEmailView.OnBindEmailViewListener() {
            @Override
            public void onBind() {
                binding.emailGuideView.setVisibility(View.GONE);
                viewModel.logEmailGuide("2", currentChapter, emailBonus());
                new BindEmailDialog(PlayerActivity.this, "bfq").show();
            }

            @Override
            public void onClose() {
                binding.emailGuideView.setVisibility(View.GONE);
                viewModel.logEmailGuide("3", currentChapter, emailBonus());
            }
        });
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Back on the listen page, playback continues where the reader was.
                if (position == 0) {
                    restorePlayback();
                }
            }
        });
    }

    public final int emailBonus() {
        Integer bonus = viewModel.emailGuideBonus.getValue();
        return bonus == null ? 0 : bonus;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readIntent(intent);
        if (playerFragment != null && !TextUtils.isEmpty(bookId)) {
            playerFragment.setBookAndChapter(bookId, chapterId);
        }
        selectFirstTab();
    }

    @Override
    public void onBusEvent(BusEvent event) {
    }

    /**
     * While the player is on screen its scene is "player" (AppConst.getScene) and a chapter that ends moves on to the
     * next (PlayerFragment.onPlayStatusChanged); elsewhere it is "playerOutside".
     */
    @Override
    public void onResume() {
        super.onResume();
        AppConst.s_AppHasAcess2 = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        AppConst.s_AppHasAcess2 = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (currentInstance == this) {
            currentInstance = null;
        }
    }

    // ---- called by the pages ----

    public void shareBook() {
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        sharePending = true;
        viewModel.fetchShareUrl(bookId);
    }

    public void openChapterComments(String bookId, long chapterId) {
        ChapterCommentsParentFragment.Companion.startChapterComments(this, R.id.playerContainer, bookId, chapterId, true, false);
    }

    /**
     * The purchase button: asks for the bulk order of the chapters after the current one; the
     * answer opens the bulk order page (see observeViewModel).
     */
    public void reloadPlayer() {
        Chapter chapter = playerFragment != null ? playerFragment.currentChapter : currentChapter;
        if (chapter == null) {
            return;
        }
        showLoadingDialog();
        viewModel.queryBulkOrder(this, chapter.bookId, chapter.id);
    }

    public ReadFragment getReadFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.playerContainer);
        return fragment instanceof ReadFragment ? (ReadFragment) fragment : null;
    }

    public ReaderFragment getReaderFragment() {
        return readerFragment;
    }

    public View getPlayerRootView() {
        return binding == null ? null : binding.rootView;
    }

    /**
     * Tints the screen background from the cover: a vertical gradient from the cover's average
     * colour to transparent.
     */
    public void applyCoverGradient(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || binding == null) {
            return;
        }
        int color = Bitmap.createScaledBitmap(bitmap, 1, 1, true).getPixel(0, 0);
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{color, Color.TRANSPARENT});
        binding.coverBg.setBackground(drawable);
    }

    /**
     * Called when the sleep timer ends or is reset. The screen keeps nothing of its own for it.
     */
    public void onSleepTimerCleared() {
    }

    public void showMoreMenu(Book book, PlayerFragment fragment) {
        if (book == null || fragment == null || CheckUtils.activityIsDestroy(this)) {
            return;
        }
        Chapter chapter = fragment.currentChapter;
        DialogPlayerMoreMenu menu = new DialogPlayerMoreMenu(this, book, chapter, new DialogPlayerMoreMenu.OnMenuClickListener() {
            @Override
            public void onReportErrorClick() {
                if (chapter == null) {
                    return;
                }
                fragment.refreshPendingTab();
                SimpleChapterInfo info = new SimpleChapterInfo();
                info.setBookId(chapter.bookId);
                info.setChapterId(String.valueOf(chapter.id));
                info.setChapterName(chapter.getChapterName());
                info.setChapterIndex(chapter.index);
                JumpPageUtils.launchChapterErrorReport(PlayerActivity.this, info);
            }

            @Override
            public void onCarModeClick() {
                if (chapter == null) {
                    return;
                }
                fragment.refreshPendingTab();
                JumpPageUtils.launchCarMode(PlayerActivity.this, chapter.bookId, chapter.id);
            }

            @Override
            public void onSleepTimeSelected(int minute) {
                fragment.setSleepTimer(minute);
            }

            @Override
            public void onBookDetailClick() {
                JumpPageUtils.openBookDetail(PlayerActivity.this, book.bookId, false);
            }

            @Override
            public void onVoiceTypeSelected(int voiceType) {
                fragment.changeTtsType(PlayerActivity.this, book, voiceType);
            }

            @Override
            public void onSpeedSelected(String speed) {
                fragment.updateSpeedText(speed);
            }

            @Override
            public void onQualitySelected(int quality) {
                fragment.changeQuality(PlayerActivity.this, quality);
            }
        });
        menu.show();
    }

    public void onChapterLoaded(Chapter chapter) {
        if (chapter == null) {
            return;
        }
        currentChapter = chapter;
        bookId = chapter.bookId;
        chapterId = chapter.id;
        if (!TextUtils.isEmpty(chapter.bookName)) {
            bookName = chapter.bookName;
        }
        // The launch request is used up by the first load.
        orderJumpPending = false;
        playerViewModel.currentChapter.setValue(chapter);
    }

    /**
     * Play/pause from the transcript page.
     */
    public void switchPlayState(boolean isClick) {
        if (playerFragment != null) {
            playerFragment.togglePlay(isClick);
        }
    }

    /**
     * The transcript asked for the next chapter.
     */
    public void updatePlayerFragmentState(boolean isClick) {
        if (playerFragment != null) {
            playerFragment.playNextChapter(isClick);
        }
    }

    public void showBottomBar(boolean animated) {
        if (binding == null) {
            return;
        }
        binding.topController.animate().cancel();
        binding.topController.setVisibility(View.VISIBLE);
        if (animated) {
            binding.topController.setAlpha(0f);
            binding.topController.animate().alpha(1f).setDuration(200L).start();
        } else {
            binding.topController.setAlpha(1f);
        }
    }

    public void hideTopController(boolean animated) {
        if (binding == null) {
            return;
        }
        binding.topController.animate().cancel();
        if (animated) {
            binding.topController.animate().alpha(0f).setDuration(200L)
                    .withEndAction(() -> binding.topController.setVisibility(View.GONE)).start();
        } else {
            binding.topController.setVisibility(View.GONE);
        }
    }

    public boolean isEmailGuideVisible() {
        return binding != null && binding.emailGuideView.getVisibility() == View.VISIBLE;
    }

    public void hideSystemBars() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    /**
     * Shows the status bar; with hideNavigation the navigation bar stays hidden.
     */
    public void showSystemUi(boolean hideNavigation) {
        ImmersionBar.with(this).hideBar(hideNavigation ? BarHide.FLAG_HIDE_NAVIGATION_BAR : BarHide.FLAG_SHOW_BAR).init();
    }

    /**
     * Status bar icons follow the reader theme: light icons at night, dark ones by day.
     */
    public void updateSystemBarStyle() {
        ImmersionBar.with(this).statusBarDarkFont(!ReaderConfig.getReaderNightMode()).init();
    }

    public void selectFirstTab() {
        if (binding != null) {
            binding.viewpager.setCurrentItem(0);
        }
    }

    /**
     * Drops the read page, leaving only the player.
     */
    public void clearPageAdapter() {
        if (readerFragment == null) {
            return;
        }
        pages.remove(readerFragment);
        readerFragment = null;
        if (binding.viewpager.getAdapter() != null) {
            binding.viewpager.getAdapter().notifyDataSetChanged();
        }
        binding.tabLayout.setVisibility(View.GONE);
        binding.tabLayoutBottomLine.setVisibility(View.GONE);
        binding.viewpager.setCanScroll(false);
        selectFirstTab();
    }

    public void setPendingPlayback(String bookId, long chapterId, long positionMs) {
        pendingBookId = bookId;
        pendingChapterId = chapterId;
        pendingPosition = positionMs;
    }

    /**
     * Continues playback at the position the reader left: the same chapter seeks there, another
     * chapter is opened in the player.
     */
    public void restorePlayback() {
        if (TextUtils.isEmpty(pendingBookId) || pendingChapterId <= 0 || playerFragment == null) {
            return;
        }
        PlayerManager manager = PlayerManager.getInstance();
        if (TextUtils.equals(pendingBookId, manager.getCurrentBookId()) && pendingChapterId == manager.getCurrentChapterId()) {
            if (pendingPosition >= 0 && !manager.isPrepared()) {
                manager.seekTo(pendingPosition);
            }
        } else {
            Chapter chapter = ChapterManager.getInstance().findChapterInfo(pendingBookId, pendingChapterId);
            if (chapter != null && pendingPosition >= 0) {
                chapter.setPlayDuration(pendingPosition);
                ChapterManager.getInstance().updateChapter(chapter);
            }
            playerFragment.setBookAndChapter(pendingBookId, pendingChapterId);
        }
        pendingBookId = null;
        pendingChapterId = 0;
        pendingPosition = -1;
        selectFirstTab();
    }

    // ---- player service callbacks, handed to the pages ----

    /**
     * The service reports the play state as a code: 1 playing, 2 started, 3 ended, 4 error.
     */
    @Override
    public void onPlayStatusChanged(int errorCode, String errorMessage) {
        super.onPlayStatusChanged(errorCode, errorMessage);
        if (playerFragment != null && playerFragment.isAdded()) {
            playerFragment.onPlayStatusChanged(errorCode, errorMessage);
        }
    }

    @Override
    public void onPlayingStateChanged(boolean isPlaying) {
        if (playerFragment != null && playerFragment.isAdded()) {
            playerFragment.setPlaying(isPlaying);
        }
        ReadFragment readFragment = getReadFragment();
        if (readFragment != null) {
            readFragment.updatePlayIcon(isPlaying);
        }
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        if (playerFragment != null && playerFragment.isAdded()) {
            playerFragment.showProgressLoading(isLoading);
        }
    }

    /**
     * The service's 500 ms position tick while playing: the player page's subtitle line and progress, and the transcript.
     */
    @Override
    public void onPlaybackPositionChanged(long position) {
        keepPosition(position);
        if (playerFragment != null && playerFragment.isAdded() && playerFragment.getView() != null) {
            playerFragment.onPositionChanged(position);
        }
        ReadFragment readFragment = getReadFragment();
        if (readFragment != null) {
            readFragment.onPlayPosition(position);
        }
    }

    @Override
    public void onProgressUpdated(long duration, long currentPosition, long bufferedPosition, int bufferedPercentage) {
        keepPosition(currentPosition);
        if (playerFragment != null && playerFragment.isAdded()) {
            playerFragment.updateProgressUi();
        }
        ReadFragment readFragment = getReadFragment();
        if (readFragment != null) {
            readFragment.onPlayPosition(currentPosition);
        }
    }

    /**
     * The chapter playing keeps its position: at its end the player moves on from there, or opens the end of the
     * book (PlayerFragment.onPlayStatusChanged). A position of another item than the player's chapter is not its own.
     */
    public final void keepPosition(long position) {
        androidx.media3.common.MediaItem item = PlayerManager.getInstance().getCurrentItem();
        if (playerFragment != null && playerFragment.currentChapter != null && item != null
                && TextUtils.equals(item.mediaId, String.valueOf(playerFragment.currentChapter.id))) {
            playerFragment.currentChapter.playDuration = position;
        }
    }

    /**
     * Next from the notification, a headset or the media session at the end of the service's queue (the chapter
     * playing): the next chapter, as the player's next button.
     */
    @Override
    public void onSkipToNextAtQueueEnd() {
        if (playerFragment != null && playerFragment.isAdded()) {
            playerFragment.playNextChapter(false);
        }
    }

    /**
     * Previous from the notification, a headset or the media session at the start of the queue: the previous chapter.
     */
    @Override
    public void onSkipToPreviousAtQueueStart() {
        if (playerFragment != null && playerFragment.isAdded()) {
            playerFragment.playPrevChapter(false);
        }
    }

    /**
     * The service reports the remaining sleep time here.
     */
    @Override
    public void onSleepTimerChanged(long remaining) {
        if (playerFragment != null && playerFragment.isAdded()) {
            playerFragment.onSleepTimerChanged(remaining);
        }
    }

    /**
     * The current queue item changed: the player shows the chapter now playing.
     */
    @Override
    public void onCurrentIndexChanged(int index) {
        PlayerManager manager = PlayerManager.getInstance();
        // the queue ids stand in the order of the player's items: the item now at index is the chapter playing
        if (index >= 0 && index < manager.getQueueIds().size()) {
            manager.setPlayingChapterId(manager.getQueueIds().get(index));
        }
        Chapter chapter = ChapterManager.getInstance().findChapterInfo(manager.getCurrentBookId(), manager.getCurrentChapterId());
        if (chapter == null) {
            return;
        }
        playerViewModel.currentChapter.setValue(chapter);
        // the service's notification names the chapter now playing
        manager.updateNotification(chapter.getChapterName(), chapter.bookName, null);
        if (playerFragment != null && playerFragment.isAdded()) {
            playerFragment.onChapterChanged(chapter);
        }
        ReadFragment readFragment = getReadFragment();
        if (readFragment != null) {
            readFragment.setBookAndChapter(chapter.bookId, chapter.id);
        }
    }
}
