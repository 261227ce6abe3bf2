/*
 * Runs the listening screen of the player. It binds chapter, book, cover, subtitle and progress
 * data to the layout, turns button, seek-bar and scroll input into PlayerManager calls, and reacts
 * to playback callbacks that the hosting PlayerActivity forwards. initViewLayout wires LiveData
 * observers from the shared PlayerViewModel and from the activity's AppPlayerViewModel. initData
 * takes the book and chapter either from PlayerManager after a saved state or from the arguments,
 * then loadChapters reads the chapter list off the main thread. Chapter switches follow one
 * pattern: look up the Book, then let PlayerHelper.isChargeable choose between direct playback and
 * PlayerLoad.unlockChapter. Flags such as isPlayEnded, recommendShown, prevNextDisabled and
 * isUnlockPending are shared across these paths, and Rx subscriptions are collected in rxObManager
 * so onDestroy can dispose them together.
 */
package com.cynonor.goodfm.ui.player.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.BarHide;
import com.lib.http.common.RxObManager;
import com.lib.player.PlayerManager;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.AppContext;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.ad.GFAdHelper;
import com.cynonor.goodfm.adapter.StoreAdapter;
import com.cynonor.goodfm.adapter.player.RecommendAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.bookload.PlayerLoad;
import com.cynonor.goodfm.databinding.FragmentPlayerBinding;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.BookMark;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.BookManager;
import com.cynonor.goodfm.db.manager.BookObserver;
import com.cynonor.goodfm.db.manager.ChapterManager;
import com.cynonor.goodfm.db.manager.ChapterObserver;
import com.cynonor.goodfm.itemdecoration.GridSpacingItemDecoration;
import com.cynonor.goodfm.itemdecoration.StoreItemDecoration;
import com.cynonor.goodfm.listener.PromptVoiceUnlockListener;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.log.event.Event_bfqandj;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.model.BookInLibraryState;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.PromptVoiceEventModel;
import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.model.SectionInfo;
import com.cynonor.goodfm.model.SubtitleInfo;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.dialog.DialogBookEpisodes;
import com.cynonor.goodfm.ui.dialog.DialogCommonSimpleSelect;
import com.cynonor.goodfm.ui.player.PlayerActivity;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.CompatUtils;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.utils.PlayerHelper;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.SubtitleUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.PlayerTextDrawable;
import com.cynonor.goodfm.view.swipe.LockableBottomSheetBehavior;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel;
import com.cynonor.goodfm.viewmodels.PlayerViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class PlayerFragment extends BaseFragment<FragmentPlayerBinding, PlayerViewModel> {

    /**
     * Collects the Disposables of the background lookups started in this fragment; onDestroy
     * clears them together so results arriving after destruction are not delivered.
     */
    public RxObManager rxObManager = new RxObManager();
    /**
     * Assigned in initData, but several listeners re-fetch it from PlayerManager.getInstance()
     * when it is still null, because they can fire before initData has run.
     */
    public PlayerManager playerManager;
    /**
     * Activity-level model taken from PlayerActivity in initViewLayout; it supplies the section
     * and recommendation lists and the loading flag that is raised before a chapter switch.
     */
    public AppPlayerViewModel appPlayerViewModel;

    public RecommendAdapter recommendAdapter;
    public StoreAdapter storeAdapter;
    public LogInfo logInfo;

    public String bookId; // 当前正在播放的书籍
    /**
     * Updated in onChapterChanged only after checkChapterFinished has used the previous value, so
     * during that call it still names the chapter that was playing before.
     */
    public long chapterId; // 当前正在播放的章节
    public Chapter currentChapter; // 当前播放对象
    /**
     * Read only from the fragment arguments, in both branches of initData.
     */
    public boolean isAddReader;
    public PlayerTextDrawable thumbDrawable; // 进度条滑块
    /**
     * Set to 3 once the settings menu has been shown; refreshPendingTab copies it into
     * viewModel.remainingCount, where handleTabChange looks for the value 3.
     */
    public int pendingTab;
    public boolean isSeeking = false; // 是否滑动进度条
    public TextView seekTipView; // 拖动时弹窗
    /**
     * Any value other than 0 and -1 is a number of minutes, as setSleepTimer multiplies it by 60
     * 000 to get milliseconds.
     */
    public int sleepTimerMode = 0; // 0-不开启 -1-播放完本集
    /**
     * Last value observed from viewModel.waitModel; it is passed to the episodes dialog and to the
     * reader fragment's setPageIndex.
     */
    public int playMode = 0;
    /**
     * While true the next and previous buttons are grey and disabled, updateProgressUi skips its
     * chapter-length handling, and an ended chapter does not continue automatically; bus event
     * 10067 sets it and each chapter change clears it.
     */
    public boolean prevNextDisabled;
    /**
     * Last value observed from viewModel.lastAbleWaitChapterId, passed to the episodes dialog and
     * to the reader fragment as a play time offset.
     */
    public long sectionPosition = 0L;
    /**
     * 1 when the observed expiry time lies in the past, otherwise 0; see onPromotionChanged.
     */
    public int promotionState = 0;

    /**
     * Mirrors viewModel.endRecommendShown; while true, neither onResume nor the end-of-playback
     * path opens the end recommendation view again.
     */
    public boolean recommendShown;
    /**
     * True between onPause and onResume; bus event 10093 is deferred through pendingPriceCheck
     * while it is set.
     */
    public boolean isPaused;
    /**
     * Set when play status 3 arrives and cleared by status 2 or 4 (unless prevNextDisabled) and on
     * every chapter change; togglePlay uses it to restart through unlockAndPlay.
     */
    public boolean isPlayEnded;
    /**
     * Set by onChapterUnlocked and cleared by play status 2; while set, the play paths reset
     * PlayerManager's current id to 0 before starting playback.
     */
    public boolean isUnlockPending;
    /**
     * Makes bus event 20052 start at most one unlock flow; onResume resets it.
     */
    public boolean unlockRequested;
    /**
     * Holds a price check that arrived while paused until onResume runs resumeUnlockCheck.
     */
    public boolean pendingPriceCheck;
    /**
     * Holds a chapter-list refresh requested by bus event 10102 until the next onResume.
     */
    public boolean pendingRefresh;
    /**
     * Last non-empty recommendation list; updateLayoutForCover reads it to decide whether the
     * recommendation title is shown.
     */
    public List<RecordsBean> recommendRecords;
    public DialogCommonSimpleSelect simpleSelectDialog;

    /**
     * Whether the scroll view is at its top; forwarded to scrollListener on each scroll change.
     */
    public boolean atTop = true;
    public LockableBottomSheetBehavior.ScrollListener scrollListener;
    /**
     * Tracks which cover size updateLayoutForCover last applied; showRecommendList keeps the
     * recommendation title hidden while it is true.
     */
    public boolean isCoverLarge = false;


    @Override
    public int getVariableId() {
        return BR.playerViewModel;
    }

    @Override
    public boolean needsSkinBackground() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_player;
    }

    @Override
    public PlayerViewModel createViewModel() {
        return getActivityViewModel(PlayerViewModel.class);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initViewLayout() {
        // Returns before the cast on the next line, which requires the host activity to be alive
        // and to be a PlayerActivity.
        if (CheckUtils.activityIsDestroy(getActivity())) return;
        appPlayerViewModel = ((PlayerActivity) getActivity()).getAppViewModel();
        // Each observer is bound to the fragment as lifecycle owner, so LiveData delivers values
        // only while the fragment is active and drops the observer once it is destroyed.
        appPlayerViewModel.sectionList.observe(this, this::showStoreSections);
        appPlayerViewModel.recordsList.observe(this, this::onRecommendLoaded);
        viewModel.addedToShelf.observe(this, this::updateLibraryButton);
        viewModel.pendingState.observe(this, this::onLoadingChanged);
        viewModel.speedText.observe(this, this::onSpeedChanged);
        viewModel.playRequested.observe(this, this::onPlayRequested);
        viewModel.endRecommendShown.observe(this, this::onAutoRecommendChanged);
        viewModel.waitModel.observe(this, this::onPlayModeChanged);
        viewModel.lastAbleWaitChapterId.observe(this, this::onSectionPositionChanged);
        viewModel.waitExpireTimestamp.observe(this, this::onPromotionChanged);
    }

    @Override
    public void initData() {
        playerManager = PlayerManager.getInstance();
        // Cover sizing here happens only for launch mode 1: a main tab index of 2 selects the
        // large cover, any other index the normal one.
        if (activity != null && ((PlayerActivity) activity).launchMode == 1) {
            if (AppContext.getInstance().getMainTabIndex() == 2) {
                isCoverLarge = true;
                updateLayoutDelayed(true, "PlayerFragment initData 1");
            } else {
                isCoverLarge = false;
                updateLayoutDelayed(false, "PlayerFragment initData 2");
            }
        }
        // adjustLayoutMargins and initSeekBar run before the restore branch below, which calls
        // thumbDrawable.updateTime and so needs the thumb created by initSeekBar.
        adjustLayoutMargins();
        initSeekBar();

        // Restore path: unlockState is set to true in onSaveInstanceState, so after recreation the
        // ids come from the player that kept running, provided it has a non-empty source and a
        // positive current id.
        if (viewModel.unlockState != null && viewModel.unlockState.getValue() != null && viewModel.unlockState.getValue() && !TextUtils.isEmpty(PlayerManager.getInstance().getCurrentSource()) && PlayerManager.getInstance().getCurrentId() > 0) {
            bookId = PlayerManager.getInstance().getCurrentSource();
            chapterId = PlayerManager.getInstance().getCurrentId();
            isAddReader = getArguments().getBoolean("isAddReader");
            thumbDrawable.updateTime(playerManager.getCurrentPosition(), playerManager.getDuration());

            if (getReadFragment() != null) {
                getReadFragment().updateDrawable(playerManager.getCurrentPosition(), playerManager.getDuration());
            }

            if (playerManager.getDuration() > 0) {
                // Position as a percentage, for example 45 000 ms played of 180 000 ms gives 45
                // 000 * 100 / 180 000 = 25; the duration check above avoids dividing by zero.
                int progress = (int) (playerManager.getCurrentPosition() * 100 / playerManager.getDuration());
                binding.seekbarProgress.setProgress(progress);
                if (getReadFragment() != null) {
                    getReadFragment().setSeekProgress(progress);
                }
            }

        } else {
            // Fresh-start path: book and chapter come from the arguments, and nothing is set when
            // there are no arguments, which makes loadChapters close the screen.
            if (getArguments() != null) {
                bookId = getArguments().getString("bookId");
                chapterId = getArguments().getLong("chapterId");
                isAddReader = getArguments().getBoolean("isAddReader");

                if (!TextUtils.isEmpty(bookId) && appPlayerViewModel != null && appPlayerViewModel.recordsList != null) {
                    List<RecordsBean> baseBeans = appPlayerViewModel.recordsList.getValue();
                    // With no recommendation records yet, bus event 10094 is posted carrying the
                    // chapter id as a Long.
                    if (ListUtils.isEmpty(baseBeans)) {
                        RxBus.getDefault().post(new BusEvent(10094, Long.valueOf(chapterId)));
                    }
                }
            }
        }

        TextViewUtils.setPopSemiBoldStyle(binding.bookChapterName);

        // Reads the chapter list; initPlayerUi has no body, and postAdLoad defers the banner until
        // the root view has been measured.
        loadChapters();
        initPlayerUi();
        postAdLoad();
    }

    @Override
    public void initListener() {

        // Each vertical scroll updates atTop and notifies the bottom-sheet scroll listener.
        binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) this::onScrollChanged);

        binding.seekbarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The listener may fire before initData has assigned the player, so it is fetched
                // lazily here.
                if (playerManager == null) {
                    playerManager = PlayerManager.getInstance();
                }

                // Only user drags update the tip and the thumb; setProgress calls made by
                // updateProgressUi arrive with fromUser false and are ignored here.
                if (fromUser && playerManager != null) {
                    isSeeking = true;

                    long duration = playerManager.getDuration();
                    // Maps the 0–100 bar onto the player duration, for example progress 40 of a
                    // 300 000 ms track gives 40 * 300 000 / 100 = 120 000 ms.
                    long currentTime = seekBar.getProgress() * duration / 100;

                    // The tip view is created on the first drag event and added to relAll before
                    // layoutTimeTip, because layoutTimeTip edits the RelativeLayout params that
                    // addView assigns.
                    if (seekTipView == null) {
                        seekTipView = new TextView(getContext());
                        binding.relAll.addView(seekTipView);
                        layoutTimeTip();
                    }

                    StringBuilder stringBuffer = new StringBuilder(TimeUtils.getFormatTimeStr(currentTime)).append("/").append(TimeUtils.getFormatTimeStr(duration));
                    seekTipView.setText(stringBuffer.toString());

                    if (thumbDrawable != null) {
                        thumbDrawable.updateTime(currentTime, duration);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Clearing isSeeking lets updateProgressUi move the bar again; the tip view is
                // removed and dropped so the next drag creates a fresh one.
                isSeeking = false;
                if (seekTipView != null) {
                    binding.relAll.removeView(seekTipView);
                    seekTipView = null;
                }

                if (playerManager == null) {
                    playerManager = PlayerManager.getInstance();
                }

                if (currentChapter != null && playerManager != null) {
                    // Target uses the stored chapter length in seconds rather than the player
                    // duration, for example playTime 600 and progress 25 give 600 * 1000 * 25 /
                    // 100 = 150 000 ms.
                    long targetPosition = currentChapter.playTime * 1000 * seekBar.getProgress() / 100;
                    playerManager.seekTo(targetPosition);
                    // With switchPath true, reaching the preview node is also reported through
                    // logArriveTimeNode.
                    checkFreeTimeout(targetPosition, true);
                    playerManager.play();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        binding.ivBookMenu.setOnClickListener(this::onBookMenuClick);
        binding.ivMore.setOnClickListener(view -> {
            openPlayerSettings();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.ivShareBook.setOnClickListener(this::onShareClick);

        binding.ivComments.setOnClickListener(this::onCommentsClick);
        binding.ivPurchase.setOnClickListener(this::onPurchaseClick);
        binding.tvLibrary.setOnClickListener(this::onLibraryClick);
        binding.clBookItemLayout.setOnClickListener(this::onBookItemClick);
        binding.ivPlayerPlay.setOnClickListener(this::onPlayClick);
        binding.ivPlayerNext.setOnClickListener(this::onNextClick);
        binding.ivPlayerPrev.setOnClickListener(this::onPrevClick);
        binding.ivPlayerFastForward.setOnClickListener(this::onFastForwardClick);
        binding.ivPlayerBack.setOnClickListener(this::onFastBackClick);

    }

    /**
     * 操作栏-书籍目录
     */
    @SensorsDataInstrumented
    private void onBookMenuClick(View view) {
        // Ignores taps before a chapter is known and rapid repeat taps, while the click is still
        // reported to the auto-track helper.
        if (currentChapter == null || CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Event_bfqandj.log(4, currentChapter);
        DialogBookEpisodes dialogBookEpisodes = DialogBookEpisodes.Companion.newInstance("");
        // The dialog receives the values cached from the view-model observers for play mode,
        // section position and promotion state.
        dialogBookEpisodes.setChapterInfo(currentChapter, playMode, sectionPosition, promotionState);
        dialogBookEpisodes.show(getChildFragmentManager(), "DialogBookEpisodes");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 操作栏-分享
     */
    @SensorsDataInstrumented
    private void onShareClick(View view) {
        // Share and purchase taps are forwarded to the host activity only while it is alive.
        if (!CheckUtils.activityIsDestroy(getActivity())) {
            Event_bfqandj.log(31, currentChapter);
            ((PlayerActivity) getActivity()).shareBook();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 操作栏-评论
     */
    @SensorsDataInstrumented
    private void onCommentsClick(View view) {
        if (!CheckUtils.activityIsDestroy(getActivity())) {
            if (currentChapter != null) {
                Event_bfqandj.log(30, currentChapter);
                ((PlayerActivity) getActivity()).openChapterComments(currentChapter.bookId, currentChapter.id);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPurchaseClick(View view) {
        if (!CheckUtils.activityIsDestroy(getActivity())) {
            Event_bfqandj.log(32, currentChapter);
            ((PlayerActivity) getActivity()).reloadPlayer();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 加入书架按钮
     */
    @SensorsDataInstrumented
    private void onLibraryClick(View view) {
        // Runs only while the shelf state is unknown or false, so a book already on the shelf is
        // not added again.
        if (currentChapter != null && (viewModel.addedToShelf == null || viewModel.addedToShelf.getValue() == null || !viewModel.addedToShelf.getValue())) {
            // The reader fragment, when present, hides its own add button so both screens agree.
            if (getReaderFragment() != null) {
                getReaderFragment().hideAddLibraryButton();
            }
            Event_bfqandj.log(34, currentChapter);
            viewModel.addToShelf(currentChapter.bookId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 书籍信息区域
     */
    @SensorsDataInstrumented
    private void onBookItemClick(View view) {
        if (currentChapter != null) {
            JumpPageUtils.openBookDetail(getActivity(), currentChapter.bookId, false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 控制条-播放/暂停
     */
    @SensorsDataInstrumented
    public final void onPlayClick(View view) {
        // Checked before togglePlay: when something is playing this tap pauses it, and a cover ad
        // is queued for after the next layout pass.
        if (PlayerManager.getInstance().isPlaying()) {
            loadCoverAdAsync();
        }
        togglePlay(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 控制条-下一章
     */
    @SensorsDataInstrumented
    public final void onNextClick(View view) {
        playNextChapter(true);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 控制条-上一章
     */
    @SensorsDataInstrumented
    public final void onPrevClick(View view) {
        playPrevChapter(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 控制条-快进
     */
    @SensorsDataInstrumented
    public final void onFastForwardClick(View view) {
        fastForward(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 控制条-快退
     */
    @SensorsDataInstrumented
    public final void onFastBackClick(View view) {
        rewind(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void updateLayoutDelayed(Boolean large, String source) {
        if (binding == null) {
            // Before the binding exists the layout cannot be changed, so the request is handed to
            // a WaitForViewRunnable scheduled 200 ms later.
            NRSchedulers.childDelay(new WaitForViewRunnable(PlayerFragment.this, source), 200L);
        } else {
            updateLayoutForCover(large, source);
        }
    }

    /**
     * 调整封面的显示大小
     */
    public void updateLayoutForCover(Boolean large, String source) {
        if (getContext() == null || binding == null) {
            return;
        }
        // The cover sits in a ConstraintLayout and the controller in a RelativeLayout; the casts
        // depend on that layout structure.
        ViewGroup.MarginLayoutParams layoutParamsImg = (ConstraintLayout.LayoutParams) binding.bookCover.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsParent = (RelativeLayout.LayoutParams) binding.consController.getLayoutParams();

        if (!large) {
            isCoverLarge = false;
            // Normal cover size: 150 dp on devices whose smallest width is below 320 dp, otherwise
            // 239 dp.
            if (DeviceUtils.getSmallestScreenWidth(getContext()) < 320) {
                layoutParamsImg.width = (int) getResources().getDimension(R.dimen.dp_150);
                layoutParamsImg.height = (int) getResources().getDimension(R.dimen.dp_150);
            } else {
                layoutParamsImg.width = (int) getResources().getDimension(R.dimen.dp_239);
                layoutParamsImg.height = (int) getResources().getDimension(R.dimen.dp_239);
            }

            ConstraintLayout.LayoutParams storeParams = (ConstraintLayout.LayoutParams) binding.rcStore.getLayoutParams();
            // The recommendation title and its 20 dp gap appear only when records have arrived and
            // the adapter exists; otherwise the store list moves up to a zero margin.
            if (!ListUtils.isEmpty(recommendRecords) && recommendAdapter != null) {
                binding.tvTitleRecommend.setVisibility(View.VISIBLE);
                storeParams.topMargin = DimensionPixelUtil.dip2px(AppConst.getApp(), 20);
            } else {
                binding.tvTitleRecommend.setVisibility(View.GONE);
                storeParams.topMargin = 0;
            }

            // Each branch removes the other branch's rule first, so the controller is not both
            // pinned to the bottom and placed below the chapter name.
            layoutParamsParent.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParamsParent.addRule(RelativeLayout.BELOW, R.id.book_chapter_name);

        } else {
            isCoverLarge = true;
            // Large mode shrinks the cover to 150 dp, hides the recommendation title and pins the
            // controller to the bottom of the parent.
            layoutParamsImg.width = (int) getResources().getDimension(R.dimen.dp_150);
            layoutParamsImg.height = (int) getResources().getDimension(R.dimen.dp_150);

            binding.tvTitleRecommend.setVisibility(View.GONE);

            layoutParamsParent.removeRule(RelativeLayout.BELOW);
            layoutParamsParent.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        }
        binding.bookCover.setLayoutParams(layoutParamsImg);
        binding.consController.setLayoutParams(layoutParamsParent);

    }

    public void notifyScrollListener() {

        if (scrollListener != null) {
            scrollListener.onScrollEnabledChanged(atTop);
        }
    }

    public final void onScrollChanged(View scrollView, int x, int y, int oldX, int oldY) {
        // atTop is true exactly when the vertical scroll offset is 0; the listener is notified on
        // every change, not only when the value flips.
        atTop = scrollView.getScrollY() == 0;
        notifyScrollListener();
    }


    public final void loadChapters() {
        if (CheckUtils.activityIsDestroy(getActivity())) {
            return;
        }

        // Also resets the fast-seek step and speed label before any chapter data arrives.
        if (playerManager == null) {
            playerManager = PlayerManager.getInstance();
        }

        // The fast-seek step is stored as a string so fastForward and rewind can parse it back
        // with Integer.parseInt.
        viewModel.fastTime.setValue(String.valueOf(SpData.getFastTime()));
        // A missing stored speed yields 1f, which becomes the label "1.0X"; setting speedText
        // triggers onSpeedChanged, which applies the speed to the player.
        viewModel.speedText.setValue(MMKV.defaultMMKV().decodeFloat("sp.player.speed", 1f) + "X");

        // Without a book id there is nothing to play, so a toast is shown and the activity is
        // closed.
        if (TextUtils.isEmpty(bookId)) {
            ToastAlone.showShort(R.string.str_book_find_null);

            getActivity().finish();
            return;
        }

        // subscribeOn applies to the emitter wherever it sits in the chain, so loadChapterList
        // runs on the io scheduler and ChapterListObserver receives the result on the main thread.
        Single.<List<Chapter>>create(this::loadChapterList).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new ChapterListObserver(this));
    }

    public final void loadChapterList(SingleEmitter emitter) throws Exception {
        // An empty or missing chapter list is sent as an error rather than an empty success.
        List<Chapter> list = ChapterManager.getInstance().findAllByBookId(bookId);
        if (ListUtils.isEmpty(list)) {
            emitter.onError(new NullPointerException());
        } else {
            emitter.onSuccess(list);
        }
    }

    public final void loadChapterPlayerInfo() {
        // Refreshes the shelf state for the current chapter's book through the view model.
        viewModel.updateAddLibraryState(currentChapter);
    }

    public final void onRecommendLoaded(List records) {
        // Empty record lists are ignored here; the second argument is 1 when store sections are
        // already present, which selects the single-row layout in initRecommendList.
        if (ListUtils.isNotEmpty(records)) {
            LiveData sections = appPlayerViewModel.sectionList;
            showRecommendList(records, (sections != null && ListUtils.isNotEmpty((List) sections.getValue())) ? 1 : 0);
        }
    }

    public final void showRecommendList(List<RecordsBean> records, int hasSectionSize) {
        recommendRecords = records;
        // The store list's top margin follows the recommendation list: 0 without records, 20 dp
        // with them.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.rcStore.getLayoutParams();
        if (ListUtils.isEmpty(records)) {
            binding.tvTitleRecommend.setVisibility(View.GONE);
            layoutParams.topMargin = 0;
            return;
        } else {
            // 显示推荐列表
            if (recommendAdapter == null) {
                // 初始化
                initRecommendList(hasSectionSize);
            }
            // In large-cover mode the title stays hidden even when records exist.
            if (!isCoverLarge) {
                binding.tvTitleRecommend.setVisibility(View.VISIBLE);
            }

            TextViewUtils.setPopSemiBoldStyle(binding.tvTitleRecommend);
            layoutParams.topMargin = DimensionPixelUtil.dip2px(AppConst.getApp(), 20);
        }
        // The adapter is told which book the recommendations were shown for.
        if (currentChapter != null) {
            recommendAdapter.setPageSource(currentChapter.bookId);
        }

        recommendAdapter.updateRecords(records, true, "");
    }

    /**
     * Colours and icon are resolved through SkinUtils so the active skin applies to both states.
     */
    private void updateLibraryButton(boolean addedToShelf) {
        if (addedToShelf) {
            SkinUtils.Companion.setTextColor2(binding.tvLibrary, R.color.color_player_library_text_sel);
            binding.tvLibrary.setSolidColor(CompatUtils.getColor(SkinUtils.Companion.getTargetRes2(R.color.color_player_library_bg_sel)));
            TextViewUtils.setViewLeftDrawable(getActivity(), binding.tvLibrary, R.drawable.ic_player_added);
        } else {
            SkinUtils.Companion.setTextColor2(binding.tvLibrary, R.color.color_player_library_text_nor);
            binding.tvLibrary.setSolidColor(CompatUtils.getColor(SkinUtils.Companion.getTargetRes2(R.color.color_player_library_bg_nor)));
            TextViewUtils.setViewLeftDrawable(getActivity(), binding.tvLibrary, SkinUtils.Companion.getTargetRes2(R.drawable.ic_player_add));

        }
        // Broadcasts the new shelf state for this bookId under the tag "book_in_library_state".
        RxBus.getDefault().postWithTag(new BookInLibraryState(bookId, addedToShelf), "book_in_library_state");

    }

    private void onLoadingChanged(Boolean loading) {
        // The loading value itself is not used; every change hides the activity's loading dialog.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideDialogSafely();
        }
    }

    public final void onSpeedChanged(String speedText) {
        float speed;
        // Parses labels such as "1.5X" into 1.5 and stores the value; an empty or null label plays
        // at 1.0 without storing it.
        if (speedText != null && speedText.length() > 0) {
            speed = Float.parseFloat(speedText.replace("X", ""));
            setPlaySpeed(speed);
            MMKV.defaultMMKV().encode("sp.player.speed", speed);
        } else {
            speed = 1.0f;
            setPlaySpeed(speed);
        }
    }

    public final void onPlayRequested(Boolean requested) {
        // Acts only on a true request and only when a chapter is known.
        if (!requested || currentChapter == null) {
            return;
        }
        if (playerManager == null) {
            playerManager = PlayerManager.getInstance();
        }

        if (getActivity() != null) {
            ((BaseActivity) getActivity()).playChapter(currentChapter, true);
        }

        // A prepared but idle player resumes; in every other case play() is called.
        if (playerManager.isPrepared() && !playerManager.isPlaying()) {
            playerManager.resume();
        } else {
            playerManager.play();
        }

        // Starts from the chapter's saved position in milliseconds.
        playerManager.seekTo(currentChapter.playDuration);

        // Resetting the flag to false means the next true value is handled again, and the false
        // value itself returns at the first check.
        viewModel.playRequested.setValue(false);
    }


    public void setPlaySpeed(float speed) {
        // Requires playerManager to be set; it is assigned in initData and by loadChapters before
        // speedText is first set.
        playerManager.setSpeed(speed);
    }

    public void updateSpeedText(String speed) {
        viewModel.speedText.setValue(speed);
    }


    public final void onAutoRecommendChanged(Boolean shown) {
        recommendShown = shown;
    }

    public final void onPlayModeChanged(Integer mode) {
        // Null values from the LiveData are ignored so the cached mode is kept.
        if (mode == null) {
            return;
        }
        playMode = mode;
        if (((PlayerActivity) getActivity()).getReaderFragment() != null) {
            ((PlayerActivity) getActivity()).getReaderFragment().setPageIndex(playMode);
        }
    }

    public final void onSectionPositionChanged(Long position) {
        if (position == null) {
            return;
        }

        sectionPosition = position;
        if (((PlayerActivity) getActivity()).getReaderFragment() != null) {
            ((PlayerActivity) getActivity()).getReaderFragment().setPlayTimeOffset(sectionPosition);
        }
    }

    public final void onPromotionChanged(Long endTime) {
        if (endTime == null) {
            return;
        }
        // An expiry time greater than 0 that lies in the past gives 1; zero or a future time gives
        // 0.
        if (endTime > 0 && endTime < System.currentTimeMillis()) {
            promotionState = 1;
        } else {
            promotionState = 0;
        }
        if (((PlayerActivity) getActivity()).getReaderFragment() != null) {
            ((PlayerActivity) getActivity()).getReaderFragment().setTotalCount(promotionState);
        }
    }

    public final void playChapter(final Chapter chapter) {
        if (chapter == null) {
            return;
        }

        // Without a network connection nothing is started and only a toast is shown.
        if (!NetworkUtils.getInstance().hasNetwork()) {
            ToastAlone.showShort(R.string.str_net_error);
            return;
        }

        // The Book is read on the io scheduler and the decision is made back on the main thread.
        Observable.<Book>create(emitter -> {
            Book book = BookManager.getInstance().findBookInfo(chapter.bookId);
            emitter.onNext(book);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BookObserver() {
            @Override
            public void success(Book book) {
                if (book == null) {
                    ToastAlone.showShort(R.string.str_book_find_null);
                    return;
                }
                // When isChargeable returns true the activity plays the chapter directly and the
                // current speed label is applied again.
                if (PlayerHelper.Companion.isChargeable(book, chapter)) {
                    if (getActivity() != null) {
                        ((BaseActivity) getActivity()).playChapter(chapter, true);
                    }

                    if (viewModel.speedText.getValue() != null) {
                        setPlaySpeed(Float.parseFloat(viewModel.speedText.getValue().replace("X", "")));
                    }
                } else {
                    // Otherwise the unlock flow starts with source "SourcePlayerSwitch" and the
                    // spinner is hidden.
                    AppConst.playerSource = "SourcePlayerSwitch";
                    PlayerLoad.unlockChapter((BaseActivity) getActivity(), chapter, false, false);

                    binding.ivPlayerProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(int errorCode, String message) {
                ToastAlone.showShort(R.string.str_book_find_null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                rxObManager.add(d);
            }
        });

    }

    public void showProgressLoading(boolean show) {
        if (isBindingNull()) {
            return;
        }
        if (show) {
            binding.ivPlayerProgress.setVisibility(View.VISIBLE);
        } else {
            binding.ivPlayerProgress.setVisibility(View.GONE);
        }
        // The subtitle view is told about the loading state in both cases.
        binding.playerSRTView.onLoadingChanged(show);
    }

    public final void checkChapterFinished(long currentId) {
        // Only the "end of this chapter" sleep mode (-1) needs this check.
        if (sleepTimerMode != -1) {
            return;
        }
        Observable.<Chapter>create(emitter -> loadChapterInfo(currentId, emitter))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChapterObserver() {

                    @Override
                    public void success(Chapter chapter) {
                        // Compares the newly current chapter with the one that was playing; the
                        // timer is reset only when the new chapter id is larger.
                        if (chapter != null && currentChapter.id > chapter.id) {
                            // Counts as finished when the saved position is within 3 s of the
                            // chapter length, for example 598 000 ms against 600 s gives |598 -
                            // 600| = 2.
                            if (Math.abs(chapter.playDuration / 1000 - chapter.playTime) <= 3) {
                                resetSleepTimer();
                            }
                        }
                    }

                    @Override
                    public void error(int errorCode, String message) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        rxObManager.add(d);
                    }
                });
    }

    @Override
    public void onBusEvent(final BusEvent event) {
        if (event == null) {
            return;
        }

        int type = event.type;
        // Event 20000 carries a Chapter and plays it with source 2, which selects the
        // "SourcePlayerList" unlock source.
        if (type == 20000) {
            Chapter chapter = (Chapter) event.getData();
            playChapterWithSource(chapter, 2);
        } else if (type == 20001) {
            // Event 20001 carries a BookMark; the chapter is read on the io scheduler and played
            // with source 1.
            final BookMark bookMark = (BookMark) event.data;

            Single.<Chapter>create(emitter -> {
                Chapter chapter = DBUtils.getChapterInstance().findChapterInfo(bookMark.bookId, bookMark.chapterId);
                if (chapter != null) {
                    emitter.onSuccess(chapter);
                } else {
                    emitter.onError(new NullPointerException());
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new SingleObserver<Chapter>() {
                @Override
                public void onSubscribe(Disposable d) {
                    rxObManager.add(d);
                }

                @Override
                public void onSuccess(Chapter chapter) {
                    if (chapter != null) {
                        // The bookmark's start position is saved as the chapter's play position
                        // before playback, so the queued path in playChapterWithSource seeks to
                        // it.
                        chapter.setPlayDuration(bookMark.getStartPos());
                        ChapterManager.getInstance().updateChapter(chapter);
                        playChapterWithSource(chapter, 1);
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        } else if (type == 20052) {
            Chapter chapter = currentChapter;
            // Starts the unlock flow for the current chapter once; unlockRequested stays set until
            // the next onResume.
            if (chapter != null && !unlockRequested) {
                unlockRequested = true;
                AppConst.playerSource = "SourcePlayerSwitch";
                PlayerLoad.unlockChapter((BaseActivity) getActivity(), currentChapter, false, false);
            }
        } else if (type == 10067) {
            // Event 10067 disables the next and previous buttons until the chapter changes.
            prevNextDisabled = true;
            updateNextPrevButtons();
        } else if (type == 10093) {
            // Event 10093 runs the price check at once, or holds it until onResume while the
            // fragment is paused.
            if (isPaused) {
                pendingPriceCheck = true;
            } else {
                resumeUnlockCheck();
            }
        } else if (type == 10102) {
            pendingRefresh = true;
        } else if (type == 20007) {
            resetSleepTimer();
        } else if (type == 20008) {
            refreshAdLayout();
        } else if (type == 10109) {
            // Event 10109 marks the shelf button as added only when its book id matches the book
            // on screen.
            if (event.data instanceof String) {
                String addedBookId = (String) event.data;
                if (!TextUtils.isEmpty(this.bookId) && !TextUtils.isEmpty(addedBookId) && addedBookId.equals(this.bookId)) {
                    updateLibraryButton(true);
                }
            }
        }

    }

    public void onChapterChanged(Chapter chapter) {
        // Ads are refreshed first, and currentChapter is replaced even when the new value is null.
        refreshAdLayout();
        currentChapter = chapter;
        if (chapter == null) {
            return;
        }
        if (isBindingNull()) {
            return;
        }

        loadSubtitles("playItemChange");

        binding.bookChapterName.setText(currentChapter.getChapterName());
        // A chapter from another book reloads the book details, cover and promotion labels through
        // changeCurrentBook.
        if (!TextUtils.equals(currentChapter.bookId, bookId)) {
            bookId = currentChapter.bookId;
            changeCurrentBook(bookId);
        }
        // Runs before chapterId is updated below, so it checks the chapter that was playing before
        // this change.
        checkChapterFinished(chapterId);

        // Playback state flags start fresh for the new chapter.
        prevNextDisabled = false;
        recommendShown = false;
        isPlayEnded = false;

        if (currentChapter != null) {
            chapterId = currentChapter.id;
            // Announces the new chapter id on the bus as event 20003.
            RxBus.getDefault().post(new BusEvent(20003, Long.valueOf(chapterId)));
        }

        updateNextPrevButtons();

        loadChapterPlayerInfo();
    }

    public final void onBookLoaded(Book book) {
    }

    public final void onBookInfoChanged(Book book) {
    }

    public final void playChapterWithSource(final Chapter chapter, final int source) {
        if (playerManager == null) {
            playerManager = PlayerManager.getInstance();
        }

        if (chapter == null) {
            return;
        }
        if (!NetworkUtils.getInstance().hasNetwork()) {
            ToastAlone.showShort(R.string.str_net_error);
            return;
        }

        // While an unlock is pending the player's current id is reset to 0 and playChapter takes
        // over, including its own network and book checks.
        if (isUnlockPending) {
            PlayerManager.getInstance().setCurrentId(0L);
            playChapter(chapter);
            return;
        }
        // Choosing the chapter that is already current does nothing.
        if (currentChapter != null && chapter.id.equals(currentChapter.id)) {
            return;
        }

        BookManager.getInstance().getBookWithNull(chapter.bookId, new SingleObserver<Book>() {
            @Override
            public void onSubscribe(Disposable d) {
                rxObManager.add(d);
            }

            @Override
            public void onSuccess(Book book) {
                // When isChargeable returns false playback pauses and the unlock flow starts, with
                // an unlock source chosen from the caller's source value.
                if (!PlayerHelper.Companion.isChargeable(book, chapter)) {
                    PlayerManager.getInstance().pause();

                    if (source == 2) {
                        AppConst.playerSource = "SourcePlayerList";
                    } else {
                        AppConst.playerSource = "SourcePlayerSwitch";
                    }
                    PlayerLoad.unlockChapter((PlayerActivity) getActivity(), chapter, false, false, AppConst.readerModel, source);

                } else {
                    // A chapter already in the player queue is jumped to at its saved position;
                    // otherwise the activity loads it.
                    int index = playerManager.indexOfId(chapter.id);
                    if (index >= 0) {
                        playerManager.seekItemTo(index, chapter.getPlayDuration());
                    } else {
                        if (getActivity() != null) {
                            ((PlayerActivity) getActivity()).playChapter(chapter, true);
                        }
                    }

                    // Playback is started only when it is not already running.
                    if (!playerManager.isPlaying()) {
                        playerManager.play();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public final void changeCurrentBook(final String bookId) {
        // The Book is read on the io scheduler and applied on the main thread.
        Observable.<Book>create(emitter -> {
            Book book = DBUtils.getBookInstance().findBookInfo(bookId);
            emitter.onNext(book);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BookObserver() {
            @Override
            public void success(Book book) {
                if (book != null) {
                    // onBookChanged runs before loadCover because it sets the promotion values
                    // that loadCover reads for the cover labels.
                    onBookChanged(book);
                    loadCover(book.cover);
                    onBookLoaded(book);
                }
            }

            @Override
            public void error(int errorCode, String message) {
            }

            @Override
            public void onSubscribe(Disposable d) {
                rxObManager.add(d);
            }
        });
    }

    public final void handleTabChange() {
        // A remaining count of 3 opens the settings menu; any positive count is then reset to 0 so
        // it is handled once.
        if (viewModel.remainingCount != null && viewModel.remainingCount.getValue() != null && viewModel.remainingCount.getValue() > 0) {
            if (viewModel.remainingCount.getValue() == 3) {
                openPlayerSettings();
            }
            viewModel.remainingCount.setValue(0);
        }
    }

    public final void initPlayerUi() {
    }

    public final void loadCover(String cover) {
        // An empty cover is looked up in the database on a background thread, and loadCover is
        // called again on the main thread with the stored cover.
        if (TextUtils.isEmpty(cover) && currentChapter != null) {
            NRSchedulers.child(this::loadCoverFromDb);
        }

        // The possibly empty cover is still passed to both image views right away.
        ImageLoaderUtils.with(this).displayImage(cover, binding.bookCover);

        ImageLoaderUtils.with(this).displayImage(cover, binding.bookCoverSmall);
        // Promotion type 2 shows the free label, type 1 with a positive ratio shows a discount
        // label, and any other case clears the promotion label and shows the member label only
        // when MemberManager allows it.
        if (AppConst.getCurrentBookPromotionType() == 2) {
            binding.bookCover.setMemberLabel(false, false);
            binding.bookCover.setPromotionLabel(true, 2, StringUtil.getStrWithResId(R.string.str_promotion_free));

        } else if (AppConst.getCurrentBookPromotionType() == 1 && AppConst.getCurrentBookReductionRatio() > 0) {
            binding.bookCover.setMemberLabel(false, false);
            // The ratio is shown as a percentage, for example a ratio of 30 formats the label with
            // "30%".
            binding.bookCover.setPromotionLabel(true, 1, String.format(StringUtil.getStrWithResId(R.string.str_premium_off_short2), AppConst.getCurrentBookReductionRatio() + "%"));

        } else {
            binding.bookCover.setPromotionLabel(true, 0, "");
            if (MemberManager.Companion.getInstance().isPromptAllowed(PlayerManager.getInstance().getMember())) {
                binding.bookCover.setMemberLabel(true, true);

            } else {
                binding.bookCover.setMemberLabel(false, false);
            }
        }
        // The same cover is also loaded as a Bitmap so the activity can build its gradient.
        loadCoverBitmap(cover);
    }

    /**
     * 封面为空时从数据库读取书籍封面
     */
    public final void loadCoverFromDb() {
        // Runs on a background thread; the book lookup and the chapter update happen there, and
        // only the UI update is posted to the main thread.
        Book book = DBUtils.getBookInstance().findBookInfo(currentChapter.bookId);
        if (book != null && !TextUtils.isEmpty(book.cover)) {
            if (currentChapter != null) {
                currentChapter.setCover(book.cover);
            }
            NRSchedulers.main(() -> onCoverFound(book));
        }
    }

    public final void onCoverFound(Book book) {
        loadCover(book.cover);
    }


    public final void loadCoverBitmap(String coverUrl) {
        if (TextUtils.isEmpty(coverUrl) || CheckUtils.activityIsDestroy(getActivity())) {
            return;
        }

        // Falls back to the default cover drawable; the activity liveness is checked again when
        // the bitmap arrives because loading is asynchronous.
        ImageLoaderUtils.with(getActivity()).loadWithTarget(coverUrl, R.drawable.default_cover, new CustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (CheckUtils.activityIsDestroy(getActivity())) return;
                ((PlayerActivity) getActivity()).applyCoverGradient(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    public final void initSeekBarStyle() {
        binding.seekbarProgress.setProgressDrawable(CompatUtils.getDrawable(getActivity(), SkinUtils.Companion.getTargetRes2(R.drawable.player_seekbar_style)));
    }

    public final void loadBookInfo(final Book book) {
        // A book passed in is applied at once; with null the book is fetched by the current
        // bookId.
        if (book != null) {
            applyBook(book);
        } else {
            BookManager.getInstance().getBookWithNull(bookId, new SingleObserver<Book>() {
                @Override
                public void onSubscribe(Disposable d) {
                    rxObManager.add(d);
                }

                @Override
                public void onSuccess(Book book) {
                    applyBook(book);
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }

    }

    public void applyBook(Book book) {
        if (book == null) {
            return;
        }
        // Fills the title and author fields and hands the book to the view model to refresh the
        // shelf state.
        TextViewUtils.setPopMediumStyle(binding.tvLibrary);
        TextViewUtils.setTextWithPopMedium(binding.tvBookName, book.getBookName());

        binding.tvAuthor.setText(book.getPseudonym());

        viewModel.updateAddShelfState(book);

        onBookLoaded(book);

    }

    public final void onBookChanged(Book book) {
        // Copies the book's voice and member settings into the player before any cover labels are
        // drawn.
        playerManager.setTts(book.getTts());
        playerManager.setTtsRecommendSourceType(book.getTtsRecommendSourceType());
        playerManager.setTtsSelectedType(book.getTtsSelectedType());
        playerManager.setMember(book.getMember());
        // A promotion counts only until its end time; after that, or without promotion data, type
        // and ratio are reset to 0.
        if (book.promotionInfo != null && System.currentTimeMillis() < book.promotionInfo.getEndTime()) {
            AppConst.setCurrentBookPromotionType(book.promotionInfo.getPromotionType());
            AppConst.setCurrentBookReductionRatio(book.promotionInfo.getReductionRatio());
        } else {
            AppConst.setCurrentBookPromotionType(0);
            AppConst.setCurrentBookReductionRatio(0);
        }
    }

    public final void updateNextPrevButtons() {
        // While disabled both buttons are grey and not clickable, whatever the chapter neighbours
        // are.
        if (prevNextDisabled) {
            binding.ivPlayerNext.setImageResource(R.drawable.ic_player_next_gray);
            binding.ivPlayerPrev.setImageResource(R.drawable.ic_player_prev_gray);

            binding.ivPlayerNext.setEnabled(false);
            binding.ivPlayerPrev.setEnabled(false);

            return;
        }

        binding.ivPlayerNext.setEnabled(true);
        binding.ivPlayerPrev.setEnabled(true);
        // A neighbour id of 0 greys the matching button but leaves it enabled; the click handlers
        // check the id again.
        if (currentChapter != null && currentChapter.nextChapterId == 0) {
            binding.ivPlayerNext.setImageResource(R.drawable.ic_player_next_gray);
        } else {
            binding.ivPlayerNext.setImageResource(R.drawable.ic_player_next);
        }

        if (currentChapter != null && currentChapter.prevChapterId == 0) {
            binding.ivPlayerPrev.setImageResource(R.drawable.ic_player_prev_gray);
        } else {
            binding.ivPlayerPrev.setImageResource(R.drawable.ic_player_prev);
        }
    }

    public final void initSeekBar() {
        initSeekBarStyle();
        // The thumb is a text drawable that shows the time, updated with updateTime from the
        // progress paths.
        thumbDrawable = new PlayerTextDrawable(AppConst.getApp());
        binding.seekbarProgress.setThumb(thumbDrawable);

        // A negative offset of half of 76 dp centres the wide time thumb on the track position.
        binding.seekbarProgress.setThumbOffset(-(DimensionPixelUtil.dip2px(AppConst.getApp(), 76) / 2));

        // A full secondary progress fills the whole track behind the primary progress.
        binding.seekbarProgress.setSecondaryProgress(100);
    }

    public void setBookAndChapter(final String bookId, final long chapterId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        // Setting both ids and reloading replaces the chapter list used by the screen.
        loadChapters();
    }

    public void onSleepTimerChanged(long remaining) {
        updateSleepTimerText(remaining);

        // A remaining time of 0 tells the activity that the sleep timer has ended.
        if (remaining == 0 && getActivity() != null) {
            ((PlayerActivity) getActivity()).onSleepTimerCleared();
        }
    }

    final void updateSleepTimerText(long remaining) {
        // Mode -1 shows the end-of-chapter label whatever the remaining time is; otherwise 0 hides
        // the label and any other value is shown formatted.
        if (sleepTimerMode == -1) {
            if (binding.tvSleepTimer.getVisibility() == View.GONE) {
                binding.tvSleepTimer.setVisibility(View.VISIBLE);
            }
            binding.tvSleepTimer.setText(R.string.str_end_of_chapter);
        } else if (remaining == 0) {
            binding.tvSleepTimer.setVisibility(View.GONE);
        } else {
            if (binding.tvSleepTimer.getVisibility() == View.GONE) {
                binding.tvSleepTimer.setVisibility(View.VISIBLE);
            }
            binding.tvSleepTimer.setText(TimeUtils.getFormatTimeStr(remaining));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the current reading mode as listening; trackPlayEvent reports this value.
        AppConst.readerModel = "listen";
        // Work deferred while the fragment was paused is carried out here, each flag being cleared
        // before its action.
        if (pendingRefresh) {
            pendingRefresh = false;
            viewModel.setCanUpdate(true);
            viewModel.updateChapterList(bookId);
        }
        if (pendingPriceCheck) {
            pendingPriceCheck = false;
            resumeUnlockCheck();
        }
        // Posts bus event 10088 with 1 here, and onPause posts it with 3.
        RxBus.getDefault().post(new BusEvent(10088, Integer.valueOf(1)));


        if (playerManager == null) {
            playerManager = PlayerManager.getInstance();
        }

        isPaused = false;
        // If playback ended while the screen was hidden, the end recommendation opens now, unless
        // it was shown already or automatic recommendation is on.
        if (isPlayEnded && !recommendShown) {
            // 显示底部推荐
            if (currentChapter != null && currentChapter.playDuration > 0 && !SpData.autoRecommend()) {
                trackPlayEvent("LIST", "");
                viewModel.showEndRecommendView((BaseActivity) getActivity(), currentChapter);
            }
        }
        // Allows bus event 20052 to start another unlock flow.
        unlockRequested = false;

        updatePlayIcon(playerManager.isPlaying());
        // Keeps the system bars visible each time the screen returns.
        if (((BaseActivity) getActivity()).getImmersionBar() != null) {
            ((BaseActivity) getActivity()).getImmersionBar().hideBar(BarHide.FLAG_SHOW_BAR).init();
        }

        refreshAdLayout();

        // Ad layout is refreshed and the banner resumes to match onPause.
        GFAdHelper.getInstance().resumeBannerAd();
    }

    public final void resumeUnlockCheck() {
        // Passing exactly the node in milliseconds meets the threshold in checkFreeTimeout, so the
        // result depends only on isTimeNodeEnabled.
        if (currentChapter != null && currentChapter.getPriceTimeNode() > 0) {
            checkFreeTimeout(currentChapter.getPriceTimeNode() * 1000L, false);
        }
    }

    /**
     * 播放位置超过试听节点时暂停并解锁
     */
    public final void checkFreeTimeout(long position, boolean switchPath) {
        // The free preview ends at getPriceTimeNode() seconds; for example with a node of 60 a
        // position of 61 500 ms gives 61 ≥ 60, so playback snaps back to 60 000 ms, pauses and the
        // unlock flow starts.
        if (currentChapter != null && AppConst.isTimeNodeEnabled && currentChapter.getPriceTimeNode() > 0 && position / 1000 >= currentChapter.getPriceTimeNode()) {
            playerManager.seekTo(currentChapter.getPriceTimeNode() * 1000L);
            playerManager.pause();
            AppConst.playerSource = "SourcePlayerSwitch";
            PlayerLoad.unlockChapter((BaseActivity) getActivity(), currentChapter, false, false);
            if (switchPath) {
                NRLog.getInstance().logArriveTimeNode(currentChapter.bookId, currentChapter.id, currentChapter.index, currentChapter.getPriceTimeNode(), false, true);
            }
        }
    }

    public void onPositionChanged(long position) {
        // Subtitles follow each position update, then the bar and thumb are refreshed.
        binding.playerSRTView.updateSubtitle(position);
        updateProgressUi();
    }

    public void onChapterUnlocked(String chapterId, String bookId, String unlockSource, String extra) {
        // Only marks the unlock as pending; the arguments are not used.
        isUnlockPending = true;
    }

    final void updateProgress(long position, long duration) {

        // A zero duration skips the thumb and bar to avoid dividing by zero, but the read fragment
        // is still updated.
        if (thumbDrawable != null && duration != 0) {
            thumbDrawable.updateTime(position, duration);
            binding.seekbarProgress.setProgress((int) (position * 100 / duration));
        }
        if (getReadFragment() != null) {
            getReadFragment().updateProgress(position, duration);
        }
    }

    public void updateProgressUi() {
        if (playerManager == null) {
            playerManager = PlayerManager.getInstance();
        }

        if (isBindingNull()) {
            return;
        }

        // With prev/next disabled the player's own position and duration are shown directly,
        // without the stored chapter length.
        if (prevNextDisabled) {
            updateProgress(playerManager.getCurrentPosition(), playerManager.getDuration());
            return;
        }

        // A drag in progress, a missing chapter or an empty player item leaves the UI unchanged.
        if (isSeeking || currentChapter == null || playerManager.getCurrentItem() == null) {
            return;
        }

        long duration = playerManager.getDuration();

        // The stored length in seconds takes priority over the player duration whenever it is
        // known.
        if (currentChapter.playTime != 0) {
            duration = currentChapter.playTime * 1000;
        }

        thumbDrawable.updateTime(playerManager.getCurrentPosition(), duration);
        if (getReadFragment() != null) {
            getReadFragment().updateDrawable(playerManager.getCurrentPosition(), duration);
        }

        if (currentChapter.playTime != 0) {
            // For example 90 000 ms into a 600 s chapter gives 90 000 * 100 / 600 000 = 15.
            int progress = (int) (playerManager.getCurrentPosition() * 100 / (currentChapter.playTime * 1000));
            binding.seekbarProgress.setProgress(progress);
            if (getReadFragment() != null) {
                getReadFragment().setSeekProgress(progress);
            }
        }

        if (playerManager.isPlaying()) {
            // If the player reports a different whole-second length while playing, for example 183
            // 400 ms against a stored 180, the stored length becomes 183 and is saved off the main
            // thread.
            if (playerManager.getDuration() > 0 && playerManager.getDuration() / 1000 != currentChapter.playTime) {
                currentChapter.playTime = playerManager.getDuration() / 1000;

                NRSchedulers.child(new Runnable() {
                    @Override
                    public void run() {
                        savePlayTime();
                    }
                });
            }
        }
    }

    public final void savePlayTime() {
        // Reads the chapter again from the database and saves only the new length, leaving its
        // other stored fields as they are.
        Chapter chapter = ChapterManager.getInstance().findChapterInfo(currentChapter.bookId, currentChapter.id);
        if (chapter != null) {
            chapter.playTime = playerManager.getDuration() / 1000;
            ChapterManager.getInstance().updateChapter(chapter);
        }
    }

    public void refreshPendingTab() {
        // The remaining count that handleTabChange reads comes from pendingTab.
        viewModel.remainingCount.setValue(pendingTab);
    }

    public void changeQuality(PlayerActivity activity, int quality) {
        // Asking for a quality below the chapter's stored quality shows a toast, but the request
        // still goes on.
        if (currentChapter != null && quality < currentChapter.getQuality()) {
            ToastAlone.showShort(R.string.str_download_highest_quality);
        }

        // The chapter is replayed only when the mapped quality differs from the stored one, so
        // choosing the current quality does nothing.
        if (!SpData.getPlayQuality().equals(PlayerHelper.Companion.bitrateToQuality(quality))) {
            SpData.setPlayQuality(PlayerHelper.Companion.bitrateToQuality(quality));
            activity.playChapter(currentChapter, true);

            trackClick("bfzlxz");
        }
    }

    public void changeTtsType(PlayerActivity activity, Book book, int type) {
        // A changed voice type is saved to the player and the book record, reported, and the
        // chapter is replayed with it; the same type does nothing.
        if (book.getTtsSelectedType() != type) {
            viewModel.updateChapters(currentChapter.bookId, currentChapter.id);
            PlayerManager.getInstance().setTtsSelectedType(type);

            book.setTtsSelectedType(type);
            BookManager.getInstance().updateBook(book);
            trackTtsSelect("ttsqhsy", type);

            activity.playChapter(currentChapter, true);
        }
    }

    public void setSleepTimer(int sleepMode) {
        sleepTimerMode = sleepMode;
        SpData.setPlayerSleepTime(sleepMode);
        PlayerManager.getInstance().setSleepTimer(sleepMode);
        // Minutes to milliseconds, for example 30 gives 1 800 000 ms; for -1 the value is negative
        // but updateSleepTimerText shows the end-of-chapter label first.
        long sleepTimeMs = sleepMode * 60 * 1000L;
        updateSleepTimerText(sleepTimeMs);

        // In end-of-chapter mode the queue is cut down so playback cannot move on to other items.
        if (sleepTimerMode == -1) {
            PlayerManager.getInstance().removeOtherMediaItems();

            PlayerManager.getInstance().getQueueIds().clear();
        }
    }

    private boolean isPlayerOnTop() {
        try {
            // Reads the activity's static current instance; any exception is swallowed and counts
            // as false.
            PlayerActivity activity = PlayerActivity.currentInstance;
            if (activity != null && activity.isEmailGuideVisible()) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    public void updatePlayIcon(boolean isLoading) {
        if (isBindingNull()) {
            return;
        }
        // A true argument shows the play icon and false shows the pause icon.
        if (isLoading) {
            binding.ivPlayerPlay.setImageResource(R.drawable.ic_player_play);
        } else {
            binding.ivPlayerPlay.setImageResource(R.drawable.ic_player_pause);
        }
    }


    public final void resetSleepTimer() {
        // The activity is told first, then the label is hidden and the mode returns to 0.
        if (getActivity() != null) {
            ((PlayerActivity) getActivity()).onSleepTimerCleared();
        }
        binding.tvSleepTimer.setVisibility(View.GONE);
        sleepTimerMode = 0;
    }


    public final void loadBookAndPlay(final Chapter chapter) {
        if (chapter == null) {
            return;
        }

        BookManager.getInstance().getBook(chapter.bookId, new BookObserver() {
            @Override
            public void success(Book book) {
                // When isChargeable returns true the loading flag is raised and playChapter runs;
                // otherwise playback pauses and the unlock flow starts.
                if (PlayerHelper.Companion.isChargeable(book, chapter)) {
                    if (isUnlockPending) {
                        PlayerManager.getInstance().setCurrentId(0L);
                    }
                    appPlayerViewModel.loading.setValue(true);
                    playChapter(chapter);
                } else {
                    PlayerManager.getInstance().pause();
                    AppConst.playerSource = "SourcePlayerSwitch";

                    PlayerLoad.unlockChapter((BaseActivity) getActivity(), chapter, false, false);

                }

            }

            @Override
            public void error(int errorCode, String message) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxObManager.add(d);
            }
        });

    }

    public void playNextChapter(final boolean isClick) {
        // Rapid repeat taps and a missing chapter stop here.
        if (CheckDoubleClick.isFastDoubleClick() || currentChapter == null) {
            return;
        }
        // The manual-switch flag is set before the neighbour check, so it is set even when there
        // is no next chapter.
        AppConst.isManualSwitch = true;

        if (playerManager == null) {
            playerManager = PlayerManager.getInstance();
        }

        if (isClick) {
            Event_bfqandj.log(11, currentChapter);
        }

        // Id 0 means there is no next chapter; unlike the previous button, no toast is shown.
        if (currentChapter.nextChapterId == 0) {
            return;
        }

        // A next chapter already in the player queue is reached with skipToNext; otherwise it is
        // read from the database and goes through loadBookAndPlay.
        if (!playerManager.getQueueIds().contains((long) currentChapter.nextChapterId)) {
            Single.<Chapter>create(this::findNextChapter).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new SingleObserver<Chapter>() {
                @Override
                public void onSubscribe(Disposable d) {
                    rxObManager.add(d);
                }

                @Override
                public void onSuccess(Chapter chapter) {
                    if (CheckUtils.activityIsDestroy(getActivity())) return;
                    if (chapter == null) {
                        return;
                    }

                    loadBookAndPlay(chapter);
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        } else {
            appPlayerViewModel.loading.setValue(true);
            playerManager.skipToNext();
        }
    }

    public final void findNextChapter(final SingleEmitter emitter) throws Exception {
        // A missing row becomes an error, so the observer's success branch receives only found
        // chapters.
        Chapter chapter = ChapterManager.getInstance().findChapterInfo(currentChapter.bookId, currentChapter.nextChapterId);
        if (chapter == null) {
            emitter.onError(new NullPointerException());
        } else {
            emitter.onSuccess(chapter);
        }
    }


    public void playPrevChapter(final boolean isClick) {
        if (CheckDoubleClick.isFastDoubleClick() || currentChapter == null) {
            return;
        }

        AppConst.isManualSwitch = true;

        if (playerManager == null) {
            playerManager = PlayerManager.getInstance();
        }

        if (isClick) {
            Event_bfqandj.log(10, currentChapter);
        }

        // Id 0 means there is no earlier chapter, which is reported with a toast.
        if (currentChapter.prevChapterId == 0) {
            ToastAlone.showShort(R.string.str_player_no_more_in_front);
            return;
        }

        // Same choice as playNextChapter: a queued chapter uses playPrevious, otherwise it is
        // loaded from the database.
        if (!playerManager.getQueueIds().contains((long) currentChapter.prevChapterId)) {
            Single.<Chapter>create(this::findPrevChapter).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new SingleObserver<Chapter>() {
                @Override
                public void onSubscribe(Disposable d) {
                    rxObManager.add(d);
                }

                @Override
                public void onSuccess(Chapter chapter) {
                    if (CheckUtils.activityIsDestroy(getActivity())) return;

                    if (chapter == null) {
                        return;
                    }

                    loadBookAndPlay(chapter);
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        } else {
            appPlayerViewModel.loading.setValue(true);
            playerManager.playPrevious();
        }
    }

    public final void findPrevChapter(final SingleEmitter emitter) throws Exception {
        // Unlike findNextChapter, the lookup result goes straight to onSuccess.
        Chapter chapter = ChapterManager.getInstance().findChapterInfo(currentChapter.bookId, currentChapter.prevChapterId);
        emitter.onSuccess(chapter);
    }

    public void fastForward(final boolean clickPlayer) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        // The step is in seconds and defaults to 30 when no value is set. viewModel.fastTime must
        // hold a plain integer string, because Integer.parseInt rejects anything else.
        int fastTime = 30;
        if (viewModel.fastTime.getValue() != null) {
            fastTime = Integer.parseInt(viewModel.fastTime.getValue());
        }

        // The position is read before seeking so the preview check uses the intended target, for
        // example 40 000 ms plus a 15 s step gives 55 000 ms.
        long currentTime = PlayerManager.getInstance().getCurrentPosition();
        PlayerManager.getInstance().seekRelative(1, fastTime * 1000L);

        checkFreeTimeout(currentTime + fastTime * 1000L, true);

        if (clickPlayer) {
            Event_bfqandj.log(13, currentChapter);
        }
    }

    public void rewind(final boolean clickPlayer) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        int fastTime = 30;
        if (viewModel.fastTime.getValue() != null) {
            fastTime = Integer.parseInt(viewModel.fastTime.getValue());
        }

        // Direction 0 steps backwards by the same configurable number of seconds; no preview check
        // is needed when moving back.
        PlayerManager.getInstance().seekRelative(0, fastTime * 1000L);

        if (clickPlayer) {
            Event_bfqandj.log(12, currentChapter);
        }
    }

    public void togglePlay(boolean isClick) {
        // Order of checks: network, chapter, ended playback, pending unlock, disabled neighbours,
        // and only then plain pause or resume.
        if (!NetworkUtils.getInstance().hasNetwork()) {
            ToastAlone.showShort(R.string.str_net_error);
            return;
        }

        if (playerManager == null) {
            playerManager = PlayerManager.getInstance();
        }

        if (currentChapter == null) {
            return;
        }

        // After the end of a chapter, a tap continues through unlockAndPlay with the loading case
        // on and the unlock dialog off.
        if (isPlayEnded) {
            unlockAndPlay(currentChapter, true, false);
            return;
        }

        // While an unlock is pending the player is reopened for the current chapter with open
        // source "codeJump".
        if (isUnlockPending) {
            PlayerManager.getInstance().setCurrentId(0L);
            AppConst.openSource = "codeJump";
            PlayerLoad.openPlayer((BaseActivity) getActivity(), currentChapter.bookId, currentChapter.id.longValue(), false);
            return;
        }

        // With neighbours disabled and nothing playing, the current chapter is started again from
        // scratch.
        if (prevNextDisabled && !playerManager.isPlaying()) {
            playChapter(currentChapter);
            return;
        }

        // When isPlaying() is true the click pauses. Otherwise playback resumes in place if the
        // chapter is queued, or starts fresh.
        if (playerManager.isPlaying()) {
            playerManager.pause();

            if (isClick) {
                Event_bfqandj.log(16, currentChapter);
            }
        } else {
            // Resume in place needs a prepared player and the current chapter in the queue;
            // otherwise playChapter reloads it.
            if (playerManager.isPrepared() && !isPlayEnded && playerManager.getQueueIds().contains(currentChapter.id)) {
                playerManager.resume();
            } else {
                playChapter(currentChapter);
            }

            if (isClick) {
                Event_bfqandj.log(15, currentChapter);
            }
        }
    }

    public void setPlaying(boolean playing) {
        updatePlayIcon(playing);

        // The subtitle view follows the same play state as the icon.
        binding.playerSRTView.onPlayStateChanged(playing);
    }

    public final void loadChapterInfo(final long chapterId, final ObservableEmitter emitter) throws Exception {
        // Looks up the chapter in the current book, which is why checkChapterFinished relies on
        // bookId being set.
        Chapter chapter = ChapterManager.getInstance().findChapterInfo(bookId, chapterId);
        emitter.onNext(chapter);
        emitter.onComplete();
    }

    public void onPlayStatusChanged(int playStatus, String source) {
        switch (playStatus) {
            case 3:
                // State 3 marks playback as ended. Auto-continue runs only in the foreground,
                // outside the playerOutside case, only while prev/next are enabled and not when
                // the sleep timer stops at the end of the chapter.
                isPlayEnded = true;
                if (!prevNextDisabled && sleepTimerMode != -1) {
                    if (!AppConst.appInBackground && !AppConst.s_AppHasAcess2) {
                        AppConst.unlockScene = AppConst.getScene();
                        unlockAndPlay(currentChapter, false, true);
                    }
                }

                // End-of-chapter sleep mode is consumed here: the label, the mode and the stored
                // setting are reset and playback is paused.
                if (sleepTimerMode == -1) {
                    binding.tvSleepTimer.setVisibility(View.GONE);
                    sleepTimerMode = 0;
                    SpData.resetPlayerSleepTime();
                    resetSleepTimer();
                    playerManager.pause();
                }
                updatePlayIcon(false);
                // With automatic recommendation on and neighbours disabled, the disabled state is
                // cleared and no recommendation view is shown.
                if (SpData.autoRecommend() && prevNextDisabled) {
                    prevNextDisabled = false;
                    return;
                }
                // The end recommendation opens only in the foreground, once per chapter, and only
                // when something was played and automatic recommendation is off.
                if (!isPaused && !recommendShown) {
                    // 显示底部推荐
                    if (currentChapter != null && currentChapter.playDuration > 0 && !SpData.autoRecommend()) {
                        trackPlayEvent("LIST", "");
                        viewModel.showEndRecommendView((BaseActivity) getActivity(), currentChapter);
                    }

                }
                break;
            case 2:
                // Status 2 ends a pending unlock; like status 4 it resets the end-of-playback
                // flags unless the neighbours are disabled.
                isUnlockPending = false;
                if (!prevNextDisabled) {
                    isPlayEnded = false;
                    recommendShown = false;
                }
                break;
            case 4:
                if (!prevNextDisabled) {
                    isPlayEnded = false;
                    recommendShown = false;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        // Posts bus event 10088 with 3 and pauses the banner; onResume undoes both.
        RxBus.getDefault().post(new BusEvent(10088, Integer.valueOf(3)));
        GFAdHelper.getInstance().pauseBannerAd();
    }

    public final void unlockAndPlay(final Chapter chapter, final boolean showLoading, boolean showUnlockDialog) {
        if (chapter == null) {
            return;
        }

        // Without a network nothing happens besides the toast.
        if (!NetworkUtils.getInstance().hasNetwork()) {
            ToastAlone.showShort(R.string.str_net_error);
            return;
        }

        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                // The book is read on a background thread and the decision is posted back to the
                // main thread.
                final Book book = DBUtils.getBookInstance().findBookInfo(chapter.bookId);
                NRSchedulers.main(new Runnable() {
                    @Override
                    public void run() {
                        // When isChargeable returns false the spinner is hidden and the unlock
                        // flow starts for this chapter itself.
                        if (!PlayerHelper.Companion.isChargeable(book, chapter)) {
                            binding.ivPlayerProgress.setVisibility(View.GONE);
                            AppConst.playerSource = "SourcePlayerSwitch";
                            PlayerLoad.unlockChapter((PlayerActivity) getActivity(), chapter, false, false);

                            return;
                        }

                        // Moves on to the next chapter only when one exists and the saved position
                        // is within 3 s of the end, for example 597 500 ms against 600 s gives
                        // |597 - 600| = 3, which fails the strict test.
                        if (chapter.nextChapterId > 0 && Math.abs(chapter.playDuration / 1000 - chapter.playTime) < 3) {
                            // Snaps the progress to the saved position so the bar looks finished
                            // while the next chapter loads.
                            updateProgress(currentChapter.playDuration, currentChapter.playTime * 1000L);

                            Observable.<Chapter>create(emitter -> emitNextChapter(chapter, emitter)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ChapterObserver() {
                                @Override
                                public void success(Chapter nextChapter) {
                                    // The next chapter goes straight to the unlock flow only when
                                    // it has no preview limit and is either not charged or has no
                                    // CDN. Otherwise the current chapter is replayed when
                                    // showLoading was requested, and the next one plays when the
                                    // chapter ended.
                                    if (nextChapter != null && (!nextChapter.isCharge() || TextUtils.isEmpty(nextChapter.getCdn())) && nextChapter.getPriceTimeNode() == 0) {
                                        binding.ivPlayerProgress.setVisibility(View.GONE);
                                        // The unlock dialog variant also listens for prompt-voice
                                        // events and starts the automatic unlock when the event
                                        // asks for it.
                                        if (showUnlockDialog) {
                                            AppConst.playerSource = "SourcePlayerSwitch";
                                            PlayerLoad.unlockChapter((PlayerActivity) getActivity(), nextChapter, false, false, AppConst.readerModel, 1, new PromptVoiceUnlockListener() {
                                                @Override
                                                public void onPromptVoiceEvent(@NonNull PromptVoiceEventModel event) {
                                                    if (CheckUtils.activityIsDestroy(getActivity())) {
                                                        return;
                                                    }
                                                    if (event.isAutoUnlock()) {
                                                        PlayerLoad.startAutoUnlock((PlayerActivity) getActivity(), book, nextChapter, event);
                                                    }

                                                }
                                            });
                                        } else {
                                            AppConst.playerSource = "SourcePlayerSwitch";
                                            PlayerLoad.unlockChapter((PlayerActivity) getActivity(), nextChapter, false, false);
                                        }


                                    } else if (showLoading) {
                                        playChapter(chapter);
                                    } else {
                                        playChapter(nextChapter);
                                    }
                                }

                                @Override
                                public void error(int errorCode, String message) {
                                    // If the next chapter cannot be read, only the loading case
                                    // replays the current chapter.
                                    if (showLoading) {
                                        playChapter(chapter);
                                    }
                                }
                            });
                        } else if (showLoading) {
                            playChapter(chapter);
                        }
                    }
                });
            }
        });
    }

    private void emitNextChapter(Chapter chapter, final ObservableEmitter emitter) throws Exception {
        // A missing next chapter becomes an error so only the error branch handles it.
        Chapter nextChapter = ChapterManager.getInstance().findChapterInfo(chapter.bookId, chapter.nextChapterId);
        if (nextChapter == null) {
            emitter.onError(new NullPointerException());
        } else {
            emitter.onNext(nextChapter);
            emitter.onComplete();
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks the state so that initData, after recreation, restores the ids from PlayerManager
        // instead of the arguments.
        viewModel.unlockState.setValue(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Subtitles are cleared only when they were in use for the current chapter.
        if (currentChapter != null && currentChapter.isSupportSRT() && SpData.isOpenSubtitles()) {
            binding.playerSRTView.clearSubtitles();
        }

        if (rxObManager != null) {
            // Disposes every subscription collected so far, stopping callbacks into this fragment.
            rxObManager.clear();
        }

        if (simpleSelectDialog != null && simpleSelectDialog.isShowing()) {
            simpleSelectDialog.dismiss();
            simpleSelectDialog = null;
        }

        // Also releases the ad helper that banner and cover ads share.
        GFAdHelper.getInstance().release();
    }

    public void adjustLayoutMargins() {
        int viewHeight = DeviceUtils.getHeightReturnInt();
        int viewWidth = DeviceUtils.getWidthReturnInt();

        // When isActivityFinishing() returns true, the control buttons get side margins; otherwise
        // the book and controller blocks get top and side margins.
        if (isActivityFinishing()) {
            int margin = 0;
            int smallestWidth = DeviceUtils.getSmallestScreenWidth(AppConst.getApp());
            // Margins apply only from 320 dp smallest width with a height-to-width ratio of at
            // most 2.0, for example 1920 / 1080 ≈ 1.78 gets 16 dp while 2340 / 1080 ≈ 2.17 gets
            // none.
            if (smallestWidth >= 320 && (2.0f >= ((float) viewHeight) / viewWidth)) {
                margin = DimensionPixelUtil.dip2px(AppConst.getApp(), 16);
            } else {
                margin = 0;
            }

            if (margin > 0) {
                ConstraintLayout.LayoutParams layoutParamsK = (ConstraintLayout.LayoutParams) binding.ivPlayerPrev.getLayoutParams();
                layoutParamsK.rightMargin = margin;
                binding.ivPlayerPrev.setLayoutParams(layoutParamsK);

                ConstraintLayout.LayoutParams layoutParamsR = (ConstraintLayout.LayoutParams) binding.ivPlayerBack.getLayoutParams();
                layoutParamsR.rightMargin = margin;
                binding.ivPlayerBack.setLayoutParams(layoutParamsR);

                ConstraintLayout.LayoutParams layoutParamsRR = (ConstraintLayout.LayoutParams) binding.tvPlayerFastBack.getLayoutParams();
                layoutParamsRR.rightMargin = margin;
                binding.tvPlayerFastBack.setLayoutParams(layoutParamsRR);
                TextViewUtils.setPopMediumStyle(binding.tvPlayerFastBack);


                ConstraintLayout.LayoutParams layoutParamsM = (ConstraintLayout.LayoutParams) binding.ivPlayerNext.getLayoutParams();
                layoutParamsM.leftMargin = margin;
                binding.ivPlayerNext.setLayoutParams(layoutParamsM);

                ConstraintLayout.LayoutParams layoutParamsF = (ConstraintLayout.LayoutParams) binding.ivPlayerFastForward.getLayoutParams();
                layoutParamsF.leftMargin = margin;
                binding.ivPlayerFastForward.setLayoutParams(layoutParamsF);

                ConstraintLayout.LayoutParams layoutParamsFF = (ConstraintLayout.LayoutParams) binding.tvPlayerFastForward.getLayoutParams();
                layoutParamsFF.leftMargin = margin;
                binding.tvPlayerFastForward.setLayoutParams(layoutParamsFF);
                TextViewUtils.setPopMediumStyle(binding.tvPlayerFastForward);

            }
        } else {
            LinearLayout.LayoutParams readLayoutParams = (LinearLayout.LayoutParams) binding.bookLayout.getLayoutParams();
            LinearLayout.LayoutParams playerLayoutParams = (LinearLayout.LayoutParams) binding.clPlayerController.getLayoutParams();
            // Wider than 4:3 uses tighter top margins (16 dp and 24 dp), for example 1600 / 1000 =
            // 1.6; narrower screens get 24 dp and 32 dp.
            if ((double) viewWidth / viewHeight > 1.3333333333333333) {
                readLayoutParams.topMargin = DimensionPixelUtil.dip2px(AppConst.getApp(), 16);
                playerLayoutParams.topMargin = DimensionPixelUtil.dip2px(AppConst.getApp(), 24);
            } else {
                readLayoutParams.topMargin = DimensionPixelUtil.dip2px(AppConst.getApp(), 24);
                playerLayoutParams.topMargin = DimensionPixelUtil.dip2px(AppConst.getApp(), 32);
            }

            // Side margins grow with the screen width: 48 dp above 720 dp, 16 dp from 600 dp;
            // narrower screens keep the layout's own margins.
            if (DeviceUtils.getScreenWidthDP(AppConst.getApp()) > 720) {
                playerLayoutParams.setMarginStart(DimensionPixelUtil.dip2px(AppConst.getApp(), 48));
                playerLayoutParams.setMarginEnd(DimensionPixelUtil.dip2px(AppConst.getApp(), 48));
            } else if (DeviceUtils.getScreenWidthDP(AppConst.getApp()) >= 600) {
                playerLayoutParams.setMarginStart(DimensionPixelUtil.dip2px(AppConst.getApp(), 16));
                playerLayoutParams.setMarginEnd(DimensionPixelUtil.dip2px(AppConst.getApp(), 16));
            }
        }
    }

    public final void initRecommendList(int hasSectionSize) {
        // Fixed tracking parameters attached to each recommendation item.
        logInfo = new LogInfo("bfq", "bfq", "PlayerRecommend", "0", "bfqtj", "PlayerRecommendBook", "0", "", "", "", "BOOK");
        recommendAdapter = new RecommendAdapter(getActivity().getApplicationContext(), bookId, logInfo);
        int margin = DimensionPixelUtil.dip2px(getContext(), 4);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.rcRecommend.getLayoutParams();

        // Mode 1 (store sections present) uses a single-row list with a computed item width; mode
        // 0 uses a grid.
        if (hasSectionSize == 1) {
            int width;
            if (isActivityFinishing()) {
                // Five fourteenths of the screen width minus dp_40, for example (1080 - 120) * 5 /
                // 14 = 342 px in integer division.
                width = ((DeviceUtils.getWidthReturnInt() - getResources().getDimensionPixelSize(R.dimen.dp_40)) * 5 / 14);
            } else {
                width = DimensionPixelUtil.dip2px(getContext(), 160);
            }
            layoutParams.setMarginStart(0);
            layoutParams.setMarginEnd(0);
            recommendAdapter.setImageWidth(width);
            recommendAdapter.setShowExtra(false);
            binding.rcRecommend.setGridManager(1);
            binding.rcRecommend.addItemDecoration(new StoreItemDecoration(margin * 6, margin * 4));

        } else if (hasSectionSize == 0) {
            int verItemSpace = margin * 6;
            int spanCount = 2;
            // The span count is recomputed from the activity's dialog width only when that width
            // is positive; otherwise two columns and a 24 dp gap are kept.
            if (!isActivityFinishing() || DeviceUtils.isLandScreen((BaseActivity) getContext())) {
                int gridWidth = ((PlayerActivity) getActivity()).dialogWidth;
                if (gridWidth > 0) {
                    int availableWidth = gridWidth - margin * 4;
                    int maxImageWidth = margin * 24;
                    int[] spanArray = DeviceUtils.getSpanCountArray(2, availableWidth, maxImageWidth, verItemSpace);
                    spanCount = spanArray[0];
                    verItemSpace = spanArray[1];
                }
            }

            layoutParams.setMarginStart(margin * 4);
            binding.rcRecommend.setPadding(0, 0, 0, margin * 9);
            // Grid rows get a left margin of 16 dp and a 36 dp bottom padding.
            binding.rcRecommend.setLayoutManager(new GridLayoutManager(getActivity().getApplicationContext(), spanCount));
            binding.rcRecommend.addItemDecoration(new GridSpacingItemDecoration(spanCount, verItemSpace));
        }

        binding.rcRecommend.setLayoutParams(layoutParams);
        binding.rcRecommend.setAdapter(recommendAdapter);
    }

    public final void showStoreSections(List<SectionInfo> sectionList) {
        if (ListUtils.isNotEmpty(sectionList)) {
            // The store adapter is created once, on the first non-empty list; later lists only
            // update its sections, and empty lists change nothing.
            if (storeAdapter == null) {
                // 首次显示
                storeAdapter = new StoreAdapter(getContext(), "bfq", "bfq", "0", 0);
                binding.rcStore.setVisibility(View.VISIBLE);
                binding.rcStore.setVerticalLayout();
                binding.rcStore.setAdapter(storeAdapter);
                // The bottom padding is 0 while the activity's email guide is visible, otherwise
                // 36 dp.
                if (isPlayerOnTop()) {
                    binding.rcStore.setPadding(0, 0, 0, DimensionPixelUtil.dip2px(0));

                } else {
                    binding.rcStore.setPadding(0, 0, 0, DimensionPixelUtil.dip2px(36));
                }

            }
            storeAdapter.updateSections(sectionList, true);
        }
    }

    public final void layoutTimeTip() {
        int color = SkinUtils.getTargetResId(R.color.color_text_seekbar);
        // Skin lookups returning 0 fall back to the default colour and background.
        seekTipView.setTextColor(ContextCompat.getColor(getContext(), color != 0 ? color : R.color.color_text_seekbar));
        int background = SkinUtils.getTargetResId(R.drawable.shape_player_toast);
        seekTipView.setBackgroundResource(background != 0 ? background : R.drawable.shape_player_toast);
        seekTipView.setGravity(Gravity.CENTER);
        seekTipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // These params are the RelativeLayout params assigned by addView, so the tip can sit above
        // the controller and be centred.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) seekTipView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.cons_controller);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.bottomMargin = DimensionPixelUtil.dip2px(AppConst.getApp(), 12);
        layoutParams.width = DimensionPixelUtil.dip2px(AppConst.getApp(), 96);
        layoutParams.height = DimensionPixelUtil.dip2px(AppConst.getApp(), 36);
        seekTipView.setLayoutParams(layoutParams);
    }

    public void setScrollListener(LockableBottomSheetBehavior.ScrollListener listener) {
        this.scrollListener = listener;
    }

    public ReadFragment getReadFragment() {
        try {
            // Any failure, such as a null or different host activity, is caught and returns null,
            // so callers only need a null check.
            return ((PlayerActivity) getActivity()).getReadFragment();
        } catch (Exception e) {

        }
        return null;
    }

    public ReaderFragment getReaderFragment() {
        try {
            return ((PlayerActivity) getActivity()).getReaderFragment();
        } catch (Exception e) {

        }
        return null;
    }

    public final void postAdLoad() {
        // Posting to the root view delays the ad until after layout, so getMeasuredWidth returns
        // the real width.
        binding.clRoot.post(this::loadBannerAd);
    }

    public final void loadBannerAd() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            int width = binding.clRoot.getMeasuredWidth();
            GFAdHelper.getInstance().showBannerAd(activity, binding.flBannerAdContainer, width);
        }
    }

    public final void loadCoverAdAsync() {
        // Same post-after-layout pattern, used for the cover ad shown after a pause.
        binding.clRoot.post(this::loadCoverAd);
    }

    public final void loadCoverAd() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            int width = binding.clRoot.getMeasuredWidth();
            GFAdHelper.getInstance().showCoverAdAfterPause(activity, binding.flCoverAdContainer, width);
        }
    }

    public final void refreshAdLayout() {
        // Posts both interval-based cover ad checks after layout; called on chapter change, on
        // resume and by bus event 20008.
        binding.clRoot.post(this::loadCoverAds);
    }

    public final void loadCoverAds() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            int width = binding.clRoot.getMeasuredWidth();
            GFAdHelper.getInstance().showCoverAdByTimeInterval(activity, binding.flCoverAdContainer, width);
            GFAdHelper.getInstance().showCoverAdByChapterInterval(activity, binding.flCoverAdContainer, width);
        }
    }

    public final void trackPlayEvent(String type, String openBid) {
        // Copies the field once so every entry comes from the same chapter object.
        Chapter localCurrentChapter = this.currentChapter;
        HashMap<String, Object> payload = new HashMap<>();
        payload.put("type", type);
        if (localCurrentChapter != null) {
            payload.put("bid", localCurrentChapter.bookId);
            payload.put("bookName", localCurrentChapter.bookName);
            payload.put("cid", localCurrentChapter.id);
            payload.put("chapterName", localCurrentChapter.chapterName);
            // The chapter index is reported one-based, for example index 0 is sent as 1.
            payload.put("cIndex", localCurrentChapter.index + 1);

        }
        payload.put("reader_model", AppConst.readerModel);
        payload.put("openBid", openBid);
        NRTrackLog.INSTANCE.reportMapData("bfqtjsjyd", payload);
    }

    public final void trackClick(String eventCode) {
        Chapter localCurrentChapter = this.currentChapter;
        if (localCurrentChapter != null) {
            HashMap<String, Object> extras = new HashMap<>();
            extras.put("bid", localCurrentChapter.bookId);
            // Chapter ids are sent as strings in these click and voice-selection events.
            extras.put("cid", localCurrentChapter.id + "");
            NRTrackLog.INSTANCE.reportEventSink(eventCode, extras);
        }
    }

    public final void trackTtsSelect(String eventCode, int soundType) {
        Chapter localCurrentChapter = this.currentChapter;
        if (localCurrentChapter != null) {
            HashMap<String, Object> extras = new HashMap<>();
            extras.put("bid", localCurrentChapter.bookId);
            extras.put("cid", localCurrentChapter.id + "");
            extras.put("soundType", soundType + "");
            NRTrackLog.INSTANCE.reportEvent(eventCode, extras);
        }
    }

    public void openPlayerSettings() {
        if (currentChapter == null) {
            return;
        }

        BookManager.getInstance().getBook(currentChapter.bookId, new BookObserver() {
            @Override
            public void success(Book book) {
                // After the menu is shown, pendingTab is set to 3 so refreshPendingTab can reopen
                // it through handleTabChange.
                if (getActivity() != null) {
                    ((PlayerActivity) getActivity()).showMoreMenu(book, PlayerFragment.this);
                    pendingTab = 3;
                }
            }

            @Override
            public void error(int errorCode, String message) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }
        });
    }

    public final void loadSubtitles(String source) {
        // Subtitles load only when a chapter exists, the user has turned them on and the chapter
        // supports them; in every other case the view is hidden.
        if (currentChapter != null && SpData.isOpenSubtitles() && currentChapter.isSupportSRT()) {
            binding.playerSRTView.clearSubtitles();

            // Tapping the subtitle view opens the reading screen at the current progress.
            binding.playerSRTView.setOnClickListener(PlayerFragment.this::onSrtClick);

            Single.<List<SubtitleInfo>>create(PlayerFragment.this::loadSubtitleList).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new SingleObserver<List<SubtitleInfo>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    rxObManager.add(d);
                }

                @Override
                public void onSuccess(List<SubtitleInfo> subtitleInfoList) {
                    // A non-empty list shows the subtitles with their guide and reports action 1;
                    // an empty result hides the view.
                    if (ListUtils.isNotEmpty(subtitleInfoList)) {
                        binding.playerSRTView.setVisibility(View.VISIBLE);
                        binding.playerSRTView.setSubtitles(subtitleInfoList);
                        binding.playerSRTView.showGuide();

                        trackActionAsync(1, false);

                    } else {
                        binding.playerSRTView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        } else {
            binding.playerSRTView.setVisibility(View.GONE);
        }
    }

    public final void loadSubtitleList(SingleEmitter emitter) throws Exception {
        // Fetches subtitles for the current chapter, or emits null when there is none.
        List<SubtitleInfo> subtitleInfos = currentChapter != null ? SubtitleUtils.Companion.fetchSubtitles(currentChapter.getSubtitles2(), currentChapter.bookId, currentChapter.getId()) : null;
        emitter.onSuccess(subtitleInfos);
    }

    @SensorsDataInstrumented
    public final void onSrtClick(View v) {
        if (currentChapter != null) {
            // Reports action 2, with whether the subtitle guide was still pending before it is
            // cleared below.
            trackActionAsync(2, SpData.isPlayerSRTShowGuide());

            ReadFragment.Companion.start(getActivity(), R.id.playerContainer, currentChapter.bookId, currentChapter.id, binding.seekbarProgress.getProgress());
        }
        // The guide flag is cleared and the guide hidden even when no chapter is set.
        SpData.setPlayerSRTShowGuide(false);
        binding.playerSRTView.hideGuide();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void trackActionAsync(int actionType, boolean isFirst) {
        // The tracking map is built and sent on a background thread.
        NRSchedulers.child(() -> trackSubtitleAction(actionType, isFirst));
    }

    public final void trackSubtitleAction(int actionType, boolean isFirst) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", String.valueOf(actionType));
        map.put("position", "bfq");
        if (currentChapter != null) {
            map.put("bid", currentChapter.bookId);
            map.put("cid", currentChapter.id);
            map.put("index", currentChapter.index);
        }

        // Only the click action (2) carries the is_first_click field.
        if (actionType == 2) {
            map.put("is_first_click", isFirst);
        }

        NRTrackLog.INSTANCE.reportEvent("zmrk", map);
    }

}
