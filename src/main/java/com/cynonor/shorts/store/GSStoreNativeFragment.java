/*
 * Runs the native store (home feed) page: it picks a nav channel, loads its sections through
 * GSStoreNativeViewModel, and feeds them to a GSStoreAdapter wrapped in a HeaderAdapter.
 * View-model LiveData observers registered in initViewLayout and initData drive the flow: store
 * models go through applyStoreModel, which folds the recommendation sections together and, on a
 * refresh, inserts a continue-watching section built from locally read books. Scroll callbacks
 * accumulate scrollOffset, which sets the gradient mask and floating background alpha, and combine
 * the idle, at-top and resumed flags into uiHandler messages that switch banner autoplay. Pendant,
 * popup and dialog-list data arriving while the page is not visible are held in pending flags and
 * handled in onResume. Bus events trigger reloads, shelf syncs, player refreshes and
 * continue-watching updates.
 */
package com.cynonor.shorts.store;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.SharedElementCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.gyf.immersionbar.ImmersionBar;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.GsFragmentStoreNativeBinding;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.listener.StoreStatusChangedListener;
import com.cynonor.goodfm.model.DialogActivityModel;
import com.cynonor.goodfm.model.NavItemInfo;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.CountDownTimeFreeBookView;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.view.recyclerview.HeaderAdapter;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.goodfm.viewmodels.CommonViewModel;
import com.cynonor.shorts.helper.GSErrorHelper;
import com.cynonor.shorts.model.GSBookStoreModel;
import com.cynonor.shorts.model.GSRecommendNewBookInfo;
import com.cynonor.shorts.model.GSSectionInfo;
import com.cynonor.shorts.model.GSStoreItemInfo;
import com.cynonor.shorts.model.GSStoreLoadNewBookInfo;
import com.cynonor.shorts.model.RefreashContinueWatching;
import com.cynonor.shorts.store.adapter.GSStoreAdapter;
import com.cynonor.shorts.utils.GSStorePlayerHelper;
import com.cynonor.shorts.view.GSStorePageDecoration;
import com.cynonor.shorts.viewmodels.GSShelfViewModel;
import com.cynonor.shorts.viewmodels.GSStoreNativeViewModel;
import com.cynonor.shorts.widget.GSPullLoadMoreRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GSStoreNativeFragment extends BaseFragment<GsFragmentStoreNativeBinding,GSStoreNativeViewModel> implements CountDownTimeFreeBookView.OnCountDownTimeListener {
    /**
     * Sum of every dy seen in onScrolled, in pixels; it is set back to 0 when the list can no
     * longer scroll up or when resetToTop runs, so drift from missed events does not pile up.
     */
    public int scrollOffset;
    public GSShelfViewModel shelfViewModel;
    public GSStoreAdapter storeAdapter;
    /**
     * Three dp in pixels, set in initData and compared against the size of each scroll step.
     */
    public int scrollThreshold;
    public HeaderAdapter headerAdapter;
    /**
     * Time of the last continue-watching update; refreshContinueWatching ignores calls that come
     * within 500 ms of it.
     */
    public long lastLoadTime = 0;
    /**
     * True when initData found records already held by the view model, so the next applyStoreModel
     * shows the cached sections instead of rebuilding them; loadStoreData clears it.
     */
    public boolean hasPreloadedData = false;
    /**
     * Updated from the activity in applyStoreModel; when true, applyScrollOffset hides the
     * banner-driven fades.
     */
    public boolean landscape;
    public GSStorePageDecoration pageDecoration;
    /**
     * Lets onScrolled start video autoplay on the first scroll only.
     */
    public boolean firstScroll = true;
    /**
     * True while the pendant is expanded; it guards against collapsing it twice during one drag.
     */
    public boolean pendantReady = true;
    public boolean emptyState = true;
    /**
     * Height of the top bar, 44 dp plus the status bar, set in preInit and used as the range for
     * the gradient fade.
     */
    public int headerHeight = 0;
    /**
     * Pending delayed re-expand of the pendant; a new drag disposes it so the pendant stays
     * collapsed while scrolling continues.
     */
    public Disposable hideDelayDisposable;
    public CommonViewModel commonViewModel;
    /**
     * isScrollIdle, isAtTop and isResumed must all be true for updatePlayerState to turn banner
     * autoplay on.
     */
    public boolean isScrollIdle = true;
    public boolean isAtTop = true;
    public boolean isResumed = false;
    /**
     * Main-thread handler: message 123 turns banner autoplay on, 124 turns it off, and 456 blurs
     * the image URL in msg.obj into the floating background; the adapter receives this handler in
     * initData.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Both autoplay messages act only while isActivityFinishing() returns true; otherwise
            // they are dropped.
            if (msg.what == 123) {
                if (isActivityFinishing()) {
                    refreshAdapterState(true);
                }
            } else if (msg.what == 124) {
                if (isActivityFinishing()) {
                    refreshAdapterState(false);
                }
            }else if (msg.what== 456){
                // msg.obj must be a String, otherwise the cast throws; 15 is the blur amount
                // handed to the image loader.
                ImageLoaderUtils.with(activity).displayBlur((String) msg.obj,binding.ivFloatingBg,15);
            }

        }
    };

   /**
    * Set when pendant, dialog-list or recommend-list data arrive while the page is not visible;
    * onResume clears each flag and handles the stored value.
    */
   public boolean pendingPendant;
   public boolean pendingSectionList;
   public boolean pendingRecommendList;
    /**
     * Read by showSkeleton so that a skeleton change after the shimmer was hidden does not show it
     * again.
     */
    public boolean shimmerShowing = true;
    /**
     * True while the current load is a pull refresh or first load; it selects between replacing
     * and appending sections and is also set by the view model's pullRefreshState.
     */
    public boolean refreshing;
    /**
     * Receives every RecyclerView scroll state change, when it is set.
     */
    public StoreStatusChangedListener statusChangedListener;

    /**
     * Drops every section whose view type is 6, in place; an empty or null list is left untouched.
     */
    private void removeViewType6Sections(List<GSSectionInfo> sections) {
        if (ListUtils.isEmpty(sections))
            return;
        List<GSSectionInfo> toRemove = new ArrayList<>();
        for (GSSectionInfo s : sections) {
            if (s.getViewType() == 6)
                toRemove.add(s);
        }
        // Matches are collected first and removed afterwards, because removing from the list
        // inside the for-each loop would throw ConcurrentModificationException.
        sections.removeAll(toRemove);
    }


    /**
     * Tags the status view with this fragment's name before the error helper starts its retry
     * countdown on it.
     */
    private void setErrorStatus() {
        binding.statusView.setTag(getFragmentName());
        GSErrorHelper.INSTANCE.startRetryCountdown(binding.statusView);
    }

    private void finishPullRefresh() {
        binding.recyclerView.finishLoading();
    }

    /**
     * Full-page error: hides the list and the shimmer so only the status view with the retry
     * button stays on screen.
     */
    private void showNetError() {
        binding.statusView.showState(getString(R.string.str_net_err), getResources().getString(R.string.str_try_again), R.drawable.ic_empty_no_net);
        binding.recyclerView.setVisibility(View.GONE);
        setShimmerVisible(false);
        setErrorStatus();
    }

    /**
     * Used when there is no nav and no network; unlike showNetError it leaves the list and shimmer
     * visibility to the caller.
     */
    private void showNoDataStatus() {
        binding.statusView.showNetworkState();
        setErrorStatus();
    }

    /**
     * Stores the pendant id, binds it under the "gssc" source and shows it; a null info does
     * nothing.
     */
    private void showPendant(DialogActivityModel.Info info) {
        if (info == null) return;
        SpData.setLastStorePendantId(info.getId());
        binding.viewPendant.bindData(info, "gssc");
        binding.viewPendant.setVisibility(View.VISIBLE);
        // Adapt the new pendant icon size when the screen is very small
        if (DeviceUtils.getSmallestScreenWidth(AppConst.getApp()) < 320) {
            // Screens whose smallest width is below 320 get a fixed 60 dp square pendant; the
            // layout params object is changed in place.
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.viewPendant.getLayoutParams();
            layoutParams.height = layoutParams.width = DimensionPixelUtil.dip2px(AppConst.getApp(), 60);
        }
        // The hit is recorded each time the pendant is shown, including the deferred show from
        // onResume.
        trackDialogHit(info);
    }

    /**
     * Hiding is posted to the pendant view so it runs on the UI thread after pending layout work;
     * a destroyed view (null binding) is skipped.
     */
    private void postHidePendant() {
        if(binding == null) {
            return;
        }
        binding.viewPendant.post(GSStoreNativeFragment.this::hidePendant);
    }

    /**
     * The search banner only animates while the fragment is resumed, so the current isResumed
     * value is passed along with the data.
     */
    private void applySearchHotData(List list) {
        binding.topSearch.setSearchHotDataForBanner(list);
        binding.topSearch.setSearchBannerStatus(isResumed);
    }

    /**
     * Runs on a worker thread from applyStoreModel during a refresh: reads the top read books,
     * inserts a continue-watching section, then posts the submit to the main thread.
     */
    private void mergeContinueWatching(List<GSSectionInfo> result) {
        // Database read; this is why the method is called off the main thread.
        List<Book> books = DBUtils.getGSBookInstance().findTopReadBooks();
        if (result.size() > 0 && !ListUtils.isEmpty(books)) {
            List<GSStoreItemInfo> storeItemBookInfoList = new ArrayList<>(); // Convert History Data Display List
            for (int i = 0; i < books.size(); i++) {
                Book book = books.get(i);
                storeItemBookInfoList.add(new GSStoreItemInfo(0L, "", "", "", "", "",
                        book.bookId, book.bookName, 0, book.pseudonym, book.introduction, book.cover,
                        0, book.viewCountDisplay, 0, 0L, null, false, 0, null, book.experimentId, book.moduleId
                        , book.sessionId, book.ext, book.recommendSource, "", book.ratings, "", "", "", book.bookType, 0,
                        book.promotionInfo, book.chapterIndex, book.chapterCount));
            }
            // Section built with 19, the same value refreshContinueWatching looks for with
            // getViewType(), and the items converted above.
            GSSectionInfo sectionInfo = new GSSectionInfo(0, 0L, getResources().getString(R.string.str_continue_watching),
                    "", false, "", 0, "", 19, storeItemBookInfoList, ",",
                    "", "", "", 0, "", 0, "", false, false, "0", 0L, 0, 0, false, false);
            // If there is a Banner in the data list, put the history below the Banner
            if (result.get(0).getStyle().equals("SLIDE_BANNER")) {
                if (bookStoreModel != null && bookStoreModel.continueWatchingIsShow()) {
                    result.add(1, sectionInfo);
                }
            } else {
                // Add history reads to the top if there is no banner
                if (bookStoreModel != null && bookStoreModel.continueWatchingIsShow()) {
                    result.add(0, sectionInfo);
                }
            }
        }
        // An empty result posts nothing, so the adapter keeps its previous sections.
        if (result.size() > 0) {
            NRSchedulers.main(() -> {
            // View type 6 sections are stripped only when isActivityFinishing() returns false.
            if (!isActivityFinishing()) {
                removeViewType6Sections(result);
            }
            // On a refresh the banner state of the first section is saved to SpData and the
            // decoration, so the next initData can choose the skeleton and spacing before any data
            // arrives.
            if (refreshing){
                boolean hasBanner = result.get(0).getStyle().equals("SLIDE_BANNER");
                SpData.setStoreHasBanner(hasBanner);
                pageDecoration.setHeaderExpanded(hasBanner);
            }
            submitSections(result,refreshing);
            // The view model keeps the submitted list, which applyStoreModel reuses as the cache
            // when hasPreloadedData is set.
            viewModel.sectionList.setValue(result);
            });
        }
    }

    private void applyHasMore(Boolean hasMore) {
        binding.recyclerView.setHasMore(hasMore);
    }

    /**
     * showLoading doubles as the refresh flag: true reloads the first page, false loads the next
     * page. Without a selected nav channel it requests the nav list instead, and the nav observer
     * then loads the store.
     */
    private void loadStoreData(boolean showLoading) {
        refreshing = showLoading;
        // Cleared so the resulting applyStoreModel takes the fresh-data path instead of replaying
        // the cache.
        hasPreloadedData = false;
        if(viewModel.getSelectedNav() != null && !TextUtils.isEmpty(viewModel.getSelectedNav().getChannelId())) {
            viewModel.loadStoreData(showLoading,viewModel.getSelectedNav().getChannelId(),viewModel.getSelectedNav().getLayerId());
        }else {
            viewModel.loadNavList();
        }
    }

    @Override
    public int getVariableId() {
        return BR.gsStoreNativeViewModel;
    }

    @Override
    public void preInit() {
        // Top bar height in pixels: 44 dp plus the status bar; e.g. at density 3 and a 72 px
        // status bar this is 132 + 72 = 204.
        headerHeight = DimensionPixelUtil.dip2px(activity, 44) + ImmersionBar.getStatusBarHeight(this);
        // Place the search bar below the status bar
        int topMargin = ImmersionBar.getStatusBarHeight(activity) + DimensionPixelUtil.dip2px(activity, 4);
        // Pushes the search bar 4 dp below the status bar; the params object is edited in place.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.topSearch.getLayoutParams();
        layoutParams.topMargin = topMargin;
    }

    // Scroll to top
    public void scrollToTop() {
        if(binding == null) {
            return;
        }
        // Jumps without animation; resetToTop runs 100 ms later to reset the scroll offset, the
        // alpha values and banner autoplay.
        binding.recyclerView.getRecyclerView().scrollToPosition(0);
        binding.recyclerView.postDelayed(GSStoreNativeFragment.this::resetToTop, 100);
    }



    @Override
    public void initViewLayout() {
        // Registers every view-model observer; loadInitialChannel runs in between and may start a
        // load before the nav observer exists.
        viewModel.searchHotData.observe(this, list -> applySearchHotData(list));
        //cache select nav
        loadInitialChannel();
        // Each new nav item goes through loadChannel, which consumes the global nav and starts a
        // refresh load.
        viewModel.getNavItemData().observe(this, GSStoreNativeFragment.this::onNavItemChanged);
        viewModel.getStoreData().observe(this, model -> applyStoreModel(model));
        // Keeps the local refreshing flag in step with the view model, which decides how
        // applyStoreModel merges the next model.
        viewModel.pullRefreshState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshing = aBoolean;
            }
        });
        // Called when a load finishes: it always stops the pull-refresh indicator, then chooses
        // between content and the error page.
        viewModel.getEmptyState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean empty) {
                // Handling pull refresh
                finishPullRefresh();
                emptyState = empty;
                // show net error
                if (empty) {
                    // An empty response with sections already on screen keeps the old content and
                    // only hides the status view.
                    if (storeAdapter != null && storeAdapter.getSections() != null && storeAdapter.getSections().size() > 0) {
                        binding.statusView.hideView();
                    } else {
                        showNetError();
                    }
                } else {
                    binding.statusView.hideView();
                    // The list may have been hidden by showNetError; it is shown again on the
                    // first non-empty response.
                    if(binding.recyclerView.getVisibility() == View.GONE || binding.recyclerView.getVisibility() == View.INVISIBLE) {
                        binding.recyclerView.setVisibility(View.VISIBLE);
                    }
                    setShimmerVisible(false);
                }
            }
        });
        // The value is treated as the "has more pages" flag for load-more.
        viewModel.getNetworkState().observe(this, hasMore -> applyHasMore(hasMore));
        viewModel.newBookInfo.observe(this, recommendNewBookInfo -> {
            applyNewBookInfo(recommendNewBookInfo);
        });
        // Pendant and dialog-list data live in the activity-scoped CommonViewModel; each handler
        // defers its work while the page is not visible.
        commonViewModel.storePendantInfo.observe(this, info -> onDialogInfoChanged(info));
        commonViewModel.eighthDialogList.observe(this, list -> onEighthDialogList(list));
        commonViewModel.thirdDialogList.observe(this, list -> onThirdDialogList(list));

    }

    /**
     * Turns banner autoplay on or off; does nothing until the adapter holds at least one section.
     */
    public final void refreshAdapterState(boolean isResumed) {
        if (storeAdapter != null && storeAdapter.getSections() != null && storeAdapter.getSections().size() > 0) {
            storeAdapter.setBannerAutoPlay(isResumed);
        }
    }

    // Show floating bg map transparency
    public final void updateFloatingBgAlpha(float dy) {
        // Cover alpha follows the square of dy/200 up to 200 px, then 1; e.g. dy = 100 gives 0.5²
        // = 0.25. At 400 px or more the alpha is left as it was.
        if (dy <= 0) {
            binding.viewFloatingBgCover.setAlpha(0f);
        } else if (dy < 200) {
            // A gradient effect of 0-200 alpha from slow to fast
            float ratio = dy / 200.0f;
            binding.viewFloatingBgCover.setAlpha(ratio * ratio);  // Use power 2 to get fast
        } else if (dy < 400) {
            // The 200 to 399 band pins the alpha at 1 so a fast fling past 200 still ends fully
            // covered.
            binding.viewFloatingBgCover.setAlpha(1f);
        }
    }

    /**
     * Recomputes the gradient mask and, when the banner is enabled, the floating background cover
     * for a scroll offset in pixels.
     */
    public void applyScrollOffset(float dy) {
        // -1 is a sentinel meaning "read the offset from the list" instead of using the passed
        // value.
        if (dy == -1){
            dy = binding.recyclerView.getOffsetY();
        }

        try {
            if (getContext() == null) {
                return;
            }

            // The banner-driven fade applies only when the banner is enabled,
            // isActivityFinishing() returns true and the screen is not landscape; in every other
            // case the mask is held fully opaque.
            boolean isVisible = viewModel.isEnableBanner();
            if (!isActivityFinishing() || landscape) {
                isVisible = false;
            }

            // headerHeight is the fade range, so the mask reaches full alpha after scrolling one
            // header height.
            updateGradientAlpha(dy, isVisible, headerHeight);
             if (isVisible) {
                 updateFloatingBgAlpha(dy);
            }

        } catch (Exception exception) {
            // Any exception during the update is logged and swallowed, so a scroll callback never
            // crashes the page.
            LogUtils.e("getParentFragment cannot converted ...");
        }
    }
    /**
     * Update gradient mask alpha based on scroll offset
     */
    public final void updateGradientAlpha(float dy, Boolean isVisible, float tabHeight) {

        if (!isVisible) {  // The mask is always fully shown
            setGradientAlpha(1f);
            return;
        }

        if (dy <= 0) {  // No mask at the top
            setGradientAlpha(0f);
        } else if (dy < tabHeight) {   // Fade the mask in while scrolling through the header height
            // The expression reduces to dy / tabHeight; e.g. dy = 51 with tabHeight = 204 gives an
            // alpha of 0.25.
            setGradientAlpha( 1f - (1f - dy / tabHeight));
        } else {
            setGradientAlpha(1f);
        }
    }


    @Override
    public void loadData() {
        if (viewModel != null) {
            // With a nav already selected the store reloads for its layer; otherwise the reload
            // waits for the first selected nav.
            if (viewModel.getSelectedNav() != null) {
                viewModel.reloadStoreData(viewModel.getSelectedNav().getLayerId());
            } else {
                // Reload once a channel has been selected
                viewModel.selectedNav.observe(this, navItemInfo -> reloadWithLayer(navItemInfo));
            }
        }
    }

    /**
     * Phone-style skeleton only for landscape on phones; everything else uses the pad skeleton.
     * The landscape argument comes from the saved banner flag in initData.
     */
    public final void showSkeleton(boolean landscape) {
        if (landscape && DeviceUtils.isPhone(activity)) {
            binding.skeleton.setImageResource(R.drawable.store_skeleton_phone);
        } else {
            binding.skeleton.setImageResource(R.drawable.store_skeleton_pad);
        }
        // Only shows the shimmer if it has not already been hidden.
        if (shimmerShowing) setShimmerVisible(true);
    }

    @Override
    public boolean needsSkinBackground() {
        return false;
    }


    /**
     * Sets the alpha of the gradient mask and line
     */
    public void setGradientAlpha(float alpha) {
        // The last alpha lives in the view model, so an unchanged value skips the view updates and
        // a recreated view can restore it in initData.
        if (viewModel.scrollOffset == alpha) {
            return;
        }
        viewModel.scrollOffset = alpha;
        binding.gradientMask.setAlpha(alpha);
        binding.gradientLine.setAlpha(alpha);
    }

    /**
     * Reads the top read books on a worker thread, then on the main thread removes, inserts or
     * refills the continue-watching section (view type 19). Skipped when no sections are shown or
     * the last update was under 500 ms ago.
     */
    public void refreshContinueWatching(String key) {
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                // Database read off the main thread; the list is captured for the main-thread
                // step.
                final List<Book> books = DBUtils.getGSBookInstance().findTopReadBooks();
                NRSchedulers.main(new Runnable() {
                    @Override
                    public void run() {
                // Runs on the main thread; an empty adapter means the page has not loaded, so
                // nothing is inserted.
                if (storeAdapter == null || ListUtils.isEmpty(storeAdapter.getSections()))
                    return;

                // Guards against back-to-back triggers, e.g. resume and playback events arriving
                // together.
                if (lastLoadTime > 0 && System.currentTimeMillis() - lastLoadTime < 500) {
                    return;
                }
                // Only the first section with view type 19 is used.
                int index = -1;
                if (storeAdapter != null && storeAdapter.getSections().size() > 0) {
                    for (int i = 0; i < storeAdapter.getSections().size(); i++) {
                        if (storeAdapter.getSections().get(i).getViewType() == 19) {
                            index = i;
                            break;
                        }
                    }
                }
                List<GSStoreItemInfo> storeItemBookInfoList = new ArrayList<>();
                // No books left: the existing section is removed; newItems stays empty, so the
                // later in-place update skips it.
                if(ListUtils.isEmpty(books) && index != -1) {
                    storeAdapter.getSections().remove(index);
                    storeAdapter.postRefresh();
                }
                if (!ListUtils.isEmpty(books)) {
                    for (int i = 0; i < books.size(); i++) {
                        Book book = books.get(i);
                        storeItemBookInfoList.add(new GSStoreItemInfo(0L, "", "", "", "", "",
                                book.bookId, book.bookName, 0, book.pseudonym, book.introduction, book.cover,
                                0, book.viewCountDisplay, 0, 0L, null, false, 0, null, book.experimentId, book.moduleId
                                , book.sessionId, book.ext, book.recommendSource, "", book.ratings, "", "", "",
                                book.bookType, 0, book.promotionInfo, book.chapterIndex, book.chapterCount));
                    }
                }
                final List<GSStoreItemInfo> newItems = storeItemBookInfoList;
                // No section yet and books exist: a new section is inserted into a copy of the
                // list and submitted as a refresh.
                if(index == -1 && !ListUtils.isEmpty(newItems)) {
                    if (storeAdapter != null && storeAdapter.getSections().size() > 0) {
                        // A copy, so the adapter's current list is not changed before the submit.
                        List<GSSectionInfo> sections = new ArrayList<>();
                        sections.addAll(storeAdapter.getSections());
                        // Create history reads
                        GSSectionInfo sectionInfo = new GSSectionInfo(0, 0L, getResources().getString(R.string.str_continue_watching),
                                "", false, "", 0, "", 19, newItems, ",",
                                "", "", "", 0, "", 0, "", false, false, "0", 0L, 0, 0, false, false);
                        // If there is a Banner in the data list, put the history below the Banner
                        if (storeAdapter.getSections().get(0).getStyle().equals("SLIDE_BANNER")) {
                            sections.add(1, sectionInfo);
                        } else {
                            sections.add(0, sectionInfo);
                        }
                        NRSchedulers.main(new Runnable() {
                            @Override
                            public void run() {
                                if (!ListUtils.isEmpty(sections)) {
                                    // Submitted as a refresh so the adapter replaces its list with
                                    // the copy that includes the new section.
                                    submitSections(sections,true);
                                    lastLoadTime = System.currentTimeMillis();
                                }
                            }
                        });
                    }
                }else {
                    // An existing section gets its items swapped in place. Index and size are
                    // checked again when the posted update runs because the section list may have
                    // changed since the scan.
                    int finalIndex = index;
                    NRSchedulers.main(new Runnable() {
                        @Override
                        public void run() {
                            if (storeAdapter != null && storeAdapter.getSections().size() > 0) {
                                if (finalIndex > -1 && finalIndex < storeAdapter.getSections().size() && !ListUtils.isEmpty(newItems)){
                                    storeAdapter.getSections().get(finalIndex).setItems(newItems);
                                    storeAdapter.notifyItemChanged(finalIndex);
                                    lastLoadTime = System.currentTimeMillis();
                                }
                            }
                        }
                    });
                }

                    }
                });
            }
        });
    }
    @Override
    public void onCountDownChanged(boolean isCountDownFinish) {

    }
    /**
     * isRefresh is passed to the adapter to choose between replacing and appending.
     */
    public final void submitSections(List<GSSectionInfo> sections,boolean isRefresh){
        storeAdapter.addSections(sections,isRefresh);
    }

    /**
     * Consumes the nav item left in AppConst.navItemInfo. Without it, an offline device gets the
     * no-data state and an online one requests the nav list.
     */
    public final void loadInitialChannel() {
        NavItemInfo navItemInfo = AppConst.navItemInfo;
        if (navItemInfo == null) {
            // Offline with no nav: the shimmer stops and the status view takes its place.
            if (!NetworkUtils.getInstance().hasNetwork()) {
                setShimmerVisible(false);
                showNoDataStatus();
            } else {
                viewModel.loadNavList();
            }
            return;
        }
        // A stored nav with an empty channel id starts no load here.
        if (!TextUtils.isEmpty(navItemInfo.getChannelId())) {
            loadChannel(navItemInfo);
        }
    }

    /**
     * Selects the nav and starts a refresh load for its channel and layer.
     */
    public void loadChannel(@NotNull NavItemInfo navItemInfo) {
        // The global nav is cleared so it is used only once.
        if (AppConst.navItemInfo != null){
            AppConst.navItemInfo = null;
        }
        // Skipped when the view is gone, since the load results would have no binding to draw
        // into.
        if (isBindingNull()) return;
        if (!TextUtils.isEmpty(navItemInfo.getLogExtStr())) {
            // Mutates the passed object: the layer id gains "_cscfbj_" plus the log extension,
            // e.g. layer "L1" with extension "x" becomes "L1_cscfbj_x", and each later call on the
            // same object appends again.
            navItemInfo.setLayerId(navItemInfo.getLayerId() + "_cscfbj_" + navItemInfo.getLogExtStr());
        }
        viewModel.selectNav(navItemInfo);
        // getSelectedNav() is read back after selectNav, so the load uses the nav the view model
        // now holds.
        viewModel.loadStoreData(true,viewModel.getSelectedNav().getChannelId(),viewModel.getSelectedNav().getLayerId());
    }
    @Override
    public void initData() {
        // Builds the adapter chain and decoration, chooses the skeleton, and decides whether
        // cached data can be shown. Runs before any store model is delivered.
        scrollThreshold = DimensionPixelUtil.dip2px(Global.getApplication(), 3);
        binding.recyclerView.setLinearLayout();
        ((SimpleItemAnimator)binding.recyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter gets uiHandler, through which messages such as the 456 blur request reach
        // this fragment.
        storeAdapter = new GSStoreAdapter(getContext(),getFragmentName(),uiHandler);
        if (viewModel.getSelectedNav() != null){
            storeAdapter.setSource(viewModel.getSelectedNav().getChannelId(),viewModel.getSelectedNav().getTitle(),"0");
        }
        // The store adapter is wrapped so the pull-load list can add its header and footer rows.
        headerAdapter = new HeaderAdapter(storeAdapter);
        binding.recyclerView.setAdapter(headerAdapter);
        // The banner flag saved at the last refresh decides the skeleton and the decoration before
        // fresh data exists.
        boolean hasGsBanner = SpData.getStoreHasBanner();
        showSkeleton(hasGsBanner);
        // Set the interval between different data
        pageDecoration = new GSStorePageDecoration(28, 24, 14, 8, hasGsBanner);
        // Spacing between sections; the header-expanded flag is updated after each refresh in
        // mergeContinueWatching.
        binding.recyclerView.addItemDecoration(pageDecoration);
        // Keeps shared elements opaque when their exit snapshot is taken.
        setExitSharedElementCallback(new TransitionCallBack());
        // The first model delivered is treated as a refresh.
        refreshing = true;
        // Records already in the view model mean a cached page can be shown; otherwise the shelf
        // is synced as well.
        if (viewModel.getStoreData() != null && viewModel.getStoreData().getValue() != null && viewModel.getStoreData().getValue().getRecords().size() > 0) {
            hasPreloadedData = true;
        } else shelfViewModel.syncShelfAsync(true);
        binding.recyclerView.setPullRefreshEnable(true);
        viewModel.loadSearchHotList();
        // With isActivityFinishing() false the mask starts fully opaque; otherwise the alpha saved
        // in the view model is restored.
        if(!isActivityFinishing()) {
            setGradientAlpha(1f);
        }else {
            setGradientAlpha(viewModel.scrollOffset);
        }
        // refreshingState is posted from scroll, pause and resume changes; each post recomputes
        // banner autoplay through updatePlayerState.
        viewModel.refreshingState.observe(this,aBoolean -> updatePlayerState(aBoolean));
    }

    @Override
    public void initListener() {
        //Load again after deep network error
        binding.statusView.setNetErrorClickListener(new StatusView.NetErrorClickListener() {
            @Override
            public void onNetErrorClick(View view) {
                // Retry from the network error page: shows the shimmer and reloads the first page.
                binding.statusView.hideView();
                setShimmerVisible(true);
                loadStoreData(true);
            }
        });

        // Load again after failure
        binding.statusView.setClickSetListener(new StatusView.SetClickListener() {
            @Override
            public void onSetClick(View view) {
                // Same retry path for the settings-style error button.
                binding.statusView.hideView();
                setShimmerVisible(true);
                loadStoreData(true);
            }
        });

        // Load-more fetches the next page; pull-refresh clears the list, reloads from the first
        // page and releases the cover player.
        binding.recyclerView.setOnPullLoadMoreListener(new GSPullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadStoreData(false);
            }

            @Override
            public void onRefresh() {
                // Cleared first so old sections are not shown while the refresh loads.
                storeAdapter.clear();
                loadStoreData(true);
                GSStorePlayerHelper.INSTANCE.releasePlayer();
                RxBus.getDefault().post(new BusEvent(50014,2));
            }
        });

        // Drives the pendant collapse and expand, the autoplay state, the scroll offset and the
        // cover player from list scrolling.
        binding.recyclerView.addScrollListener(new RecyclerView.OnScrollListener() {
            private void resetPendant() {
                pendantReady = true;
                binding.viewPendant.expand();
            }

            // Called from a delayed task, so the expand is posted to the pendant view to run on
            // the UI thread.
            private void resetPendantDelayed() {
                binding.viewPendant.post(this::resetPendant);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Idle and at-top states are tracked only while isActivityFinishing() returns
                // true; posting refreshingState then updates banner autoplay.
                if (isActivityFinishing()){
                    isScrollIdle = newState == RecyclerView.SCROLL_STATE_IDLE;
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    isAtTop = firstVisibleItemPosition == 0;
                    viewModel.refreshingState.postValue(isScrollIdle);

                    // headerHeight * 2 is past the fade range, so the mask ends fully opaque; e.g.
                    // a 204 px header gives 408, which also leaves the floating cover alpha
                    // unchanged.
                    if (isScrollIdle && !isAtTop){
                        // Stopped away from the top: show the mask fully
                        applyScrollOffset(headerHeight * 2);
                    }

                }

                if (null != statusChangedListener) {
                    statusChangedListener.onStatusChanged(newState);
                }
                // A drag cancels any pending re-expand and collapses the pendant once.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && binding.viewPendant.getVisibility() == View.VISIBLE) {
                    if (hideDelayDisposable != null && !hideDelayDisposable.isDisposed()) {
                        hideDelayDisposable.dispose();
                    }
                    if (pendantReady) {
                        pendantReady = false;
                        binding.viewPendant.collapse();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && binding.viewPendant.getVisibility() == View.VISIBLE && !pendantReady) {
                    // After scrolling stops with the pendant collapsed, it expands again after a
                    // 600 delay unless a new drag cancels it.
                    hideDelayDisposable = NRSchedulers.childDelay(this::resetPendantDelayed, 600);
                }

                // Automatically play the video at the specific position at the time of stop scrolling
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    storeAdapter.autoPlayVisible(binding.recyclerView.getRecyclerView());
                    GSStorePlayerHelper.INSTANCE.refreshFirstCoverPlayer(recyclerView,false);
                    // When the list cannot scroll up it is at the very top, so the accumulated
                    // offset is forced to 0 to undo drift.
                    boolean isVisibleForScroll = recyclerView.canScrollVertically(-1);
                    if(!isVisibleForScroll){
                        scrollOffset = 0;
                        applyScrollOffset(scrollOffset);
                    }
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Offset is a running sum of deltas and depends on every scroll event being seen.
                scrollOffset += dy;
                applyScrollOffset(scrollOffset);
                // Autoplay is kicked once on the first scroll; later starts come from idle states.
                if (firstScroll) {
                    // Automatically play the video of the specific location when the first sliding rolling
                    storeAdapter.autoPlayVisible(binding.recyclerView.getRecyclerView());
                    firstScroll = false;
                }
                if(dy < 0) {
                    if (Math.abs(dy) > scrollThreshold) {
                        boolean isMainActivity = getActivity() instanceof MainActivity;
                    }

                }else {
                    if (Math.abs(dy) > scrollThreshold) {
                        boolean isMainActivity = getActivity() instanceof MainActivity;
                    }

                }
                // Checked on every scroll step so the cover player reacts when its item leaves the
                // screen.
                GSStorePlayerHelper.INSTANCE.checkPlayerVisibility();
            }
        });
    }

    @Override
    public GSStoreNativeViewModel createViewModel() {
        // CommonViewModel is scoped to the activity and so shared with other fragments; the shelf
        // and store view models belong to this fragment.
        commonViewModel =  getActivityViewModel(CommonViewModel.class);
        shelfViewModel = getFragmentViewModel(GSShelfViewModel.class);
        return getFragmentViewModel(GSStoreNativeViewModel.class);
    }

    /**
     * Records the choice in shimmerShowing and starts or stops the animation only when its state
     * differs, so repeated calls are harmless.
     */
    public final void setShimmerVisible(boolean visible) {
        shimmerShowing = visible;
        if (visible) {
            binding.statusShimmer.setVisibility(View.VISIBLE);
            if (!binding.statusShimmer.isShimmerStarted()) {
                binding.statusShimmer.startShimmer();
            }
        } else {
            binding.statusShimmer.setVisibility(View.GONE);
            if (binding.statusShimmer.isShimmerStarted()) {
                binding.statusShimmer.stopShimmer();
            }
        }
    }

    /**
     * Hides the pendant and releases its resources; showPendant must bind again before it is
     * shown.
     */
    public final void hidePendant() {
        binding.viewPendant.setVisibility(View.GONE);
        binding.viewPendant.release();
    }

    @Override
    public void onBusEvent(BusEvent event) {
        // Maps bus event types to reloads, shelf syncs, dialog handling, player refreshes and
        // continue-watching updates; unknown types are ignored.
        switch (event.type) {
            case 10002:
            case 10003:
            case 10039:
                // These three events reload the first page and request a shelf sync.
                loadStoreData(true);
                shelfViewModel.requestBookShelfSync(false);
                break;
            case 10009:
                shelfViewModel.syncShelfAsync(false);
                break;
            case 10019:
                // Shown immediately when visible; otherwise activityDialogPending is set and
                // onResume records the hit.
                if (visible) {
                    showActivityDialog();
                    activityDialogPending = false;
                    trackDialogHit(commonViewModel.storePopupInfo.getValue());
                }else{
                    activityDialogPending = true;
                }
                break;
            case 10020:
                // The event data must be an Integer for the search bar badge.
                binding.topSearch.setSignNo((Integer) event.getData());
                break;
            case 10090:
                // Clears both the global and the selected nav, so the next loadStoreData requests
                // the nav list.
                AppConst.navItemInfo = null;
                viewModel.selectNav(null);
                break;
            case 50003:
                // Continue-watching refresh; it only runs when the data asks for a refresh and the
                // store model enables the section. onResume posts this same event type.
                RxBus.getDefault().post(new BusEvent(50014,1));
                RefreashContinueWatching refreashContinueWatching = (RefreashContinueWatching) event.getData();
                if (refreashContinueWatching != null && refreashContinueWatching.getRefresh()) {
                    if (bookStoreModel != null && bookStoreModel.continueWatchingIsShow()) {
                        refreshContinueWatching(refreashContinueWatching.getFrom());
                    }
                }
                break;
            case 90001:
                postHidePendant();
                break;
            case 90002:
                // A missing payload shows nothing.
                DialogActivityModel.Info data = (null == event.getData()) ? null : (DialogActivityModel.Info) event.getData();
                if(null != data) {
                    showWebDialog(data,"schd","gssc");
                }
                break;
            case 90003:
                // Marks the page as not resumed and turns banner autoplay off through
                // refreshingState.
                isResumed = false;
                viewModel.refreshingState.postValue(false);
                break;
            case 90008:
                // Event data must be a Boolean; true runs onResume and false runs onPause
                // directly.
                boolean isRefresh = (boolean) event.getData();
                if(isRefresh) {
                    onResume();
                }else{
                    onPause();
                }
                break;
            case 210092:
                GSStoreLoadNewBookInfo storeLoadNewBookInfo = (GSStoreLoadNewBookInfo) event.getData();
                // Only loads when the event's channel id, title and position "0" match the
                // selected nav, the same values given to setSource.
                if(storeLoadNewBookInfo != null && viewModel.getSelectedNav() != null && storeLoadNewBookInfo.getChannelId().equals(viewModel.getSelectedNav().getChannelId())
                && storeLoadNewBookInfo.getChannelName().equals(viewModel.getSelectedNav().getTitle())
                        && storeLoadNewBookInfo.getChannelPos().equals("0")) {
                    viewModel.loadNewBookInfo(storeLoadNewBookInfo);
                }
                break;
            case 210305:
                // Refreshes the first cover player without the resume-specific flag.
                GSStorePlayerHelper.INSTANCE.refreshFirstCoverPlayer(binding.recyclerView.getRecyclerView(),false);
                break;
            default:break;

        }

    }

    /**
     * Pending 123 and 124 messages are removed before a new one is sent, so only the latest state
     * reaches the handler.
     */
    public final void updatePlayerState(Boolean aBoolean) {
                uiHandler.removeMessages(123);
                uiHandler.removeMessages(124);
        if (isActivityFinishing()){
                // Autoplay goes on only when idle, at the top and resumed; any other mix sends the
                // off message.
                if (isScrollIdle && isAtTop && isResumed){
                    uiHandler.sendEmptyMessage(123);
                }else {
                    uiHandler.sendEmptyMessage(124);
                }
            }
    }

    /**
     * Each new nav item from the view model starts a channel load.
     */
    public final void onNavItemChanged(NavItemInfo navItemInfo) {
        loadChannel(navItemInfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gs_fragment_store_native;
    }

    /**
     * Resets each shared element's alpha to 1 before its exit snapshot is taken, so a faded view
     * is captured fully opaque.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static class TransitionCallBack extends SharedElementCallback {
        @Override
        public Parcelable onCaptureSharedElementSnapshot(View sharedElement, Matrix viewToGlobalMatrix, RectF screenBounds) {
            sharedElement.setAlpha(1);
            return super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds);
        }
    }

    @Override
    public void onDestroyView() {
        //Cancel the loop call
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        // Cancels a pending pendant re-expand so it cannot touch the destroyed view.
        if (hideDelayDisposable != null && !hideDelayDisposable.isDisposed()) {
            hideDelayDisposable.dispose();
        }
        // A nav left over from an earlier launch is cleared so it is not used by the next view.
        if (AppConst.navItemInfo != null){
            AppConst.navItemInfo = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback, the search banner and banner autoplay while the page is in the
        // background.
        GSStorePlayerHelper.INSTANCE.pausePlayer(); // Pause the cover player
        isResumed = false;
        binding.topSearch.setSearchBannerStatus(false);
        if (viewModel != null){
            viewModel.refreshingState.postValue(isResumed);
        }
        // The off message is sent only when sections exist, mirroring refreshAdapterState.
        if (storeAdapter !=null && storeAdapter.getSections() != null && storeAdapter.getSections().size()>0){
            uiHandler.sendEmptyMessage(124);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarDarkFont(false);
        isResumed = true;
        binding.topSearch.setSearchBannerStatus(true);
        // Posted so the cover player refresh runs after the list has laid out.
        binding.recyclerView.getRecyclerView().post(() -> refreshCoverPlayer());
        if (commonViewModel != null) {
            // Deferred items are handled once each and their flags cleared: the popup hit, the
            // pendant, and the two dialog lists.
            if (activityDialogPending) { activityDialogPending = false; trackDialogHit(commonViewModel.storePopupInfo.getValue()); }
            if (pendingPendant) {  pendingPendant = false; showPendant(commonViewModel.storePendantInfo.getValue()); }
            if (pendingSectionList) { pendingSectionList = false; trackDialogHits(commonViewModel.eighthDialogList.getValue()); }
            if (pendingRecommendList) { pendingRecommendList = false; trackDialogHits(commonViewModel.thirdDialogList.getValue()); }
        }
        if (viewModel != null){
            viewModel.refreshingState.postValue(isResumed);
        }
        // Triggers the continue-watching refresh path through the bus so books read while away
        // appear.
        RxBus.getDefault().post(new BusEvent(50003,new RefreashContinueWatching(true,"onResume")));
        // Banner autoplay turns back on when there is content.
        if (storeAdapter !=null && storeAdapter.getSections() != null && storeAdapter.getSections().size()>0){
            uiHandler.sendEmptyMessage(123);
        }
    }


    /**
     * Latest store model, set in applyStoreModel; continueWatchingIsShow() on it decides whether
     * continue-watching sections are added.
     */
    public GSBookStoreModel bookStoreModel;
    /**
     * Handles each store model from the view model. Assumes a nav is selected, since its channel
     * and title are read without a check.
     */
    public final void applyStoreModel(GSBookStoreModel bookStoreModel) {
        storeAdapter.setSource(viewModel.getSelectedNav().getChannelId(), viewModel.getSelectedNav().getTitle(), "0");
        GSStoreNativeFragment.this.bookStoreModel = bookStoreModel;
        // Records are cast to GSSectionInfo one by one; an empty page returns before any state
        // changes.
        List<GSSectionInfo> records = new ArrayList<>();
        for (int i = 0; i < bookStoreModel.getRecords().size(); i++) {
            records.add( (GSSectionInfo)bookStoreModel.getRecords().get(i));
        }
        // Do not handle empty data
        List<GSSectionInfo> result = new ArrayList<>();
        if (ListUtils.isEmpty(records)) {
            return;
        }
        // Orientation is read only while the activity is still alive.
        if (!CheckUtils.activityIsDestroy(getActivity())) {
            landscape = DeviceUtils.isLandScreen((BaseActivity) getActivity());
        }

        // Cached path: the cached sections are replayed, or a fresh refresh load starts when there
        // is no cache or isActivityFinishing() is true in portrait.
        if (hasPreloadedData) { // Show the cached sections first
            refreshing = true;
            List<GSSectionInfo> cachedSections = new ArrayList<>();
            if (viewModel.sectionList != null && viewModel.sectionList.getValue() != null) {
                cachedSections.addAll(viewModel.sectionList.getValue());
                // Here the cache is dropped: the list scrolls to the top and a new refresh load
                // replaces it.
                if (isActivityFinishing() && !landscape) {
                    scrollToTop();
                    hasPreloadedData = false;
                    if (viewModel.getSelectedNav() != null) {
                        viewModel.loadStoreData(true,viewModel.getSelectedNav().getChannelId(),viewModel.getSelectedNav().getLayerId());
                    }
                } else {
                    // Cached sections go through the same view type 6 filter as fresh ones before
                    // they are submitted.
                    removeViewType6Sections(cachedSections);
                    submitSections(cachedSections,refreshing);
                }
            } else {
                // No cache to show, so the first page is loaded again.
                hasPreloadedData = false;
                if (viewModel.getSelectedNav() != null) {
                    viewModel.loadStoreData(true,viewModel.getSelectedNav().getChannelId(),viewModel.getSelectedNav().getLayerId());
                }
            }
        } else {
            if(viewModel.sectionList != null && viewModel.sectionList.getValue() != null) {
                // The previous list is cleared in place; the adapter's list is rebuilt from the
                // new records below.
                viewModel.sectionList.getValue().clear();
            }
            boolean hasRecommend = false;
            int recommendIndex = -1;
            // When loading more, look for an existing recommendation section
            if (!refreshing && storeAdapter != null && storeAdapter.getSections() != null) {
                // During load-more, finds the first recommendation section that already has items.
                for (int i = 0; i < storeAdapter.getSections().size(); i++) {
                    if (storeAdapter.getSections().get(i).getStyle().equals("RECOMMEND_MAY_YOU_LIKE")
                            && !ListUtils.isEmpty(storeAdapter.getSections().get(i).items)) {
                        hasRecommend = true;
                        recommendIndex = i;
                        break;
                    }
                }
            }

            // Load-more with an existing recommendation section: only RECOMMEND_MAY_YOU_LIKE
            // records are used, and their items are appended to it.
            if (!refreshing && hasRecommend && recommendIndex > -1) {
                // Non-PullRefresh scene recommendation update
                List<GSSectionInfo> sections = new ArrayList<>();
                // Shallow copy: the section objects are shared, so appending items also changes
                // the section the adapter holds.
                sections.addAll(storeAdapter.getSections());
                for (int i = 0; i < records.size(); i++) {
                    if (records.get(i).getStyle().equals("RECOMMEND_MAY_YOU_LIKE")) {
                        sections.get(recommendIndex).items.addAll(records.get(i).items);
                    }
                }

                if (sections.size() > 0) {
                    submitSections(sections,true);
                    viewModel.sectionList.setValue(sections);
                }
            } else {
                // The recommendation section is only displayed once
                boolean hasRecommendation = false;
                int recommendationIndex = -1;
                // E.g. records [A, R1, B, R2] give result [A, R1, B]; R1 sits at index 1 and takes
                // the R2 items it does not already contain.
                for (int i = 0; i < records.size(); i++) {
                    if (!records.get(i).getStyle().equals("RECOMMEND_MAY_YOU_LIKE")) {
                        result.add(records.get(i));
                    } else {
                        // Later recommendation sections fold into the first recommendation section
                        // in result. Items already present (by equals) are skipped.
                        if (hasRecommendation) {
                            // Add recommendations of items
                            List<GSStoreItemInfo> recommendGSBook = result.get(recommendationIndex).items;
                            List<GSStoreItemInfo> newRecommendItems = records.get(i).items;
                            for (GSStoreItemInfo newRecommendItem : newRecommendItems) {
                                // Duplicates are skipped by equals, so the same book appearing in
                                // two recommendation pages is listed once.
                                if (!recommendGSBook.contains(newRecommendItem)) {
                                    recommendGSBook.add(newRecommendItem);
                                }
                            }
                        } else {
                            // The index is the section's position in result, counted before it is
                            // added.
                            recommendationIndex = result.size();
                            result.add(records.get(i));
                            hasRecommendation = true;
                        }
                    }
                }
                // On refresh the continue-watching merge happens off the main thread and its submit
                // is posted back to it. A load-more submits directly.
                if (refreshing) {    // Add pull to refresh history read
                    // The DB read in mergeContinueWatching runs on a worker thread, and the submit
                    // happens later on the main thread.
                    NRSchedulers.child(() -> mergeContinueWatching(result));
                } else {
                    if (result.size() > 0) {
                        // Same view type 6 filter as mergeContinueWatching, applied before the
                        // appended sections are submitted.
                        if (!isActivityFinishing()) {
                            removeViewType6Sections(result);
                        }
                        submitSections(result,refreshing);
                        viewModel.sectionList.setValue(result);
                    }
                }
            }
        }

        // Reset the scroll-dependent alpha after a refresh
        if (refreshing) {
            // A refresh starts at the top, so the mask and cover alpha are reset to offset 0.
            applyScrollOffset(0);
        }



    }

    // Apply newly loaded books to their section
    public final void applyNewBookInfo(GSRecommendNewBookInfo storeNewBook) {
        // Applies a "load new books" response to the section it asked for; a missing response or
        // request returns quietly, and a missing section shows a loading error toast.
        if(storeNewBook == null) {
            return;
        }
        GSStoreLoadNewBookInfo storeLoadNewBookInfo = storeNewBook.getGSStoreLoadNewBookInfo();
        if(storeLoadNewBookInfo == null) {
            return;
        }
        GSSectionInfo sectionInfo = storeNewBook.getSectionInfo();
        if(sectionInfo == null) {
            ToastAlone.showShort(getResources().getString(R.string.str_error_loading));
            return;
        }
        // The section is updated only if column_pos is in range and its column id still matches,
        // so a response for a list that has changed since is dropped.
        if(storeAdapter != null && storeAdapter.getSections().size() > 0
                && storeLoadNewBookInfo.getColumn_pos() < storeAdapter.getSections().size()
                && storeAdapter.getSections().get(storeLoadNewBookInfo.getColumn_pos()).getColumnId() ==(storeLoadNewBookInfo.getColumn_id())) {
            List<GSStoreItemInfo> items = sectionInfo.items;
            if(items != null && items.size() > 0) {
                // The index of the last returned item is saved so the next request continues after
                // it.
                viewModel.saveNewBookRecommendIndex(sectionInfo.items.get(sectionInfo.items.size() - 1).getIndex());
            }
            storeAdapter.getSections().get(storeLoadNewBookInfo.getColumn_pos()).setMore(sectionInfo.isMore());
            storeAdapter.getSections().get(storeLoadNewBookInfo.getColumn_pos()).setItems(items);
            // Only the changed section is rebound; change animations were turned off in initData.
            storeAdapter.notifyItemChanged(storeLoadNewBookInfo.getColumn_pos());
        }
    }

    /**
     * Shows the pendant while visible; otherwise pendingPendant makes onResume show the current
     * value.
     */
    public final void onDialogInfoChanged(DialogActivityModel.Info info) {
        if (info == null) return;
        if (visible) showPendant(info);
        else
            pendingPendant = true;
    }

    /**
     * Hits are recorded while visible and the list is then set to null so it is not recorded
     * again; otherwise onResume handles it.
     */
    public final void onEighthDialogList(List list) {
        if (ListUtils.isEmpty(list)) return;
        if (visible) {
            trackDialogHits(list);
            // The null post fires this observer again, and the empty check at the top ends that
            // call.
            commonViewModel.eighthDialogList.postValue(null);
        } else pendingSectionList = true;
    }

    /**
     * Same deferral as the eighth list, but the list is kept after tracking.
     */
    public final void onThirdDialogList(List list) {
        if (ListUtils.isEmpty(list)) return;
        if (visible) {
            trackDialogHits(list);
        } else pendingRecommendList = true;
    }

    /**
     * The argument is not read; the reload uses the view model's selected nav, which the observed
     * change has just set.
     */
    public final void reloadWithLayer(NavItemInfo navItemInfo) {
        if (viewModel.getSelectedNav() != null)
            viewModel.reloadStoreData(viewModel.getSelectedNav().getLayerId());
    }

    /**
     * Refreshes the first cover player with the resume flag, after the list has laid out.
     */
    public final void refreshCoverPlayer() {
        GSStorePlayerHelper.INSTANCE.refreshFirstCoverPlayer(binding.recyclerView.getRecyclerView(),true);
    }

    /**
     * Runs 100 ms after scrollToTop: banner autoplay on, offset back to 0, and the alpha values
     * recomputed for the top.
     */
    public final void resetToTop() {
        refreshAdapterState(true);
        scrollOffset = 0;
        applyScrollOffset(0);
    }

}
