/*
 * Drives the English-language home store screen: when the current language is not "en", its setup,
 * listener, event and tab methods return without doing anything. A store navigation list from
 * HomeStoreViewModel becomes a StorePageAdapter on the ViewPager, and the linked TabLayout gets
 * custom tab views. Regular and member variants of pendants, dialog lists and popups come from the
 * activity-scoped CommonViewModel and bus events, filtered by storeType (0 regular, 1 member).
 * Updates that arrive while the fragment is not visible set pending flags, and onResume replays
 * them using the current LiveData values. Child pages report scroll status back through
 * onStatusChanged, which hides the floating pendant and shows it again.
 */
package com.cynonor.goodfm.ui.home;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.StorePageAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.cache.MMCache;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.FragmentHomeStoreBinding;
import com.cynonor.goodfm.listener.StoreStatusChangedListener;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.model.CommentPopModel;
import com.cynonor.goodfm.model.DialogActivityModel;
import com.cynonor.goodfm.model.NavItemInfo;
import com.cynonor.goodfm.model.StoreNavModel;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.home.store.StoreNativeFragment;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.LanguageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.utils.PraiseDialogUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.view.bookstore.StoreTopViewLayout;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.viewmodels.CommonViewModel;
import com.cynonor.goodfm.viewmodels.GFShelfViewModel;
import com.cynonor.goodfm.viewmodels.HomeStoreViewModel;
import com.cynonor.shorts.helper.GSErrorHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fragment passes itself to StorePageAdapter as the StoreStatusChangedListener, so the pages
 * it hosts can call onStatusChanged.
 */
public class HomeStoreFragment extends BaseFragment<FragmentHomeStoreBinding, HomeStoreViewModel> implements StoreStatusChangedListener {
    public CommonViewModel commonViewModel;
    public GFShelfViewModel shelfViewModel;

    /**
     * Replaced on every non-empty nav emission. setTabAdapter then stores the same instance in
     * tabAdapter, so both fields normally point to one adapter.
     */
    public StorePageAdapter pagerAdapter;
    public StorePageAdapter tabAdapter;
    public List<NavItemInfo> navItems;

    /**
     * Set by event 10039 while the fragment is hidden. onResume clears it and runs
     * loadStoreData(true).
     */
    public boolean refreshPending = false;
    /**
     * Cleared by loadData through clearPendingReset.
     */
    public boolean pendingTopReset = false;

    /**
     * These three flags record LiveData updates that arrived while not visible. onResume clears
     * each one and replays it with the current value for the active storeType.
     */
    public boolean pendingDialog;
    public boolean pendingListData;
    public boolean pendingRecommendData;

    public String pageSource = "";
    // 0: regular store, 1: member store
    public int storeType = 0;
    /**
     * Starts true and is set back to true by resetPendant. It becomes false when a hide animation
     * starts. This stops a second hide animation from running, and it is what lets a later status
     * 0 schedule the show animation.
     */
    public boolean pendantCollapsed = true;
    /**
     * Holds the delayed reset scheduled by onStatusChanged. It is disposed when status 1 arrives
     * again or when the view is destroyed.
     */
    public Disposable pendantDisposable;

    /**
     * Kept in step by tab selection, page selection and nav loads. setupTabViews uses it to style
     * the selected tab, and refreshCurrentFragment uses it to pick a page.
     */
    public int currentTabIndex = 0;
    /**
     * True when initData finds a non-empty nav list already in the view model. The nav observer
     * then restores the saved selected position instead of resetting to page 0.
     */
    public boolean hasCachedNav = false;
    /**
     * Rebuilt from scratch each time setupTabViews runs.
     */
    public List<TextView> tabNameViews = new ArrayList<>();

    @Override
    public boolean isTrackEnabled() {
        return true;
    }

    /**
     * Only acts while the pendant is visible. Status 1 cancels any scheduled reset and, if the
     * pendant is at rest, starts the hide animation. Status 0 after a hide schedules
     * postPendantReset 600 ms later. Example: statuses 1, 0, 1 within 600 ms hide the pendant,
     * schedule a reset, then cancel it, so the pendant stays hidden. Other status values are
     * ignored.
     */
    @Override
    public void onStatusChanged(int status) {
        if (status == 1 && binding.viewPendant.getVisibility() == View.VISIBLE) {
            if (pendantDisposable != null && !pendantDisposable.isDisposed()) {
                pendantDisposable.dispose();
            }
            if (pendantCollapsed) {
                pendantCollapsed = false;
                binding.viewPendant.startHideAnim();
            }
        } else if (status == 0 && binding.viewPendant.getVisibility() == View.VISIBLE) {
            if (!pendantCollapsed) {
                pendantDisposable = NRSchedulers.childDelay(() -> postPendantReset(), 600L);
            }
        }
    }

    /**
     * Guards against a null binding, since bus events can arrive when no view binding exists. The
     * hide is posted to the pendant's message queue instead of running inline.
     */
    public final void hidePendantAsync() {
        if (binding == null) {
            return;
        }
        binding.viewPendant.post(() -> hidePendant());
    }

    /**
     * Sets the pendant to GONE before releasing it, so it is no longer shown when release runs.
     */
    public final void hidePendant() {
        binding.viewPendant.setVisibility(View.GONE);
        binding.viewPendant.release();
    }

    @Override
    public int getVariableId() {
        return BR.storeViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_store;
    }

    @Override
    public void initViewLayout() {

        if (!TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en")) {
            return;
        }

        //channel data
        viewModel.getStoreNavModel().observe(this, new Observer<StoreNavModel>() {
            @Override
            public void onChanged(StoreNavModel storeNavModel) {

                navItems = storeNavModel.getNavList();
                // An empty or missing nav list leaves the existing pager and tabs untouched.
                if (ListUtils.isEmpty(navItems)) {
                    return;
                }

                if (pagerAdapter != null) {
                    pagerAdapter.clear();
                    pagerAdapter = null;
                }

                pagerAdapter = new StorePageAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, navItems, storeType, HomeStoreFragment.this);
                binding.storeViewpager.setAdapter(pagerAdapter);

                // Falls back to page 0 when no position has been saved.
                int currentPosition = 0;
                if (viewModel.selectedPosition.getValue() != null) {
                    currentPosition = viewModel.selectedPosition.getValue();
                }

                // The saved position is restored only when the nav was already cached. Otherwise
                // the index resets to 0 and the pager jumps to item 0 below without animation.
                currentTabIndex = 0;
                if (hasCachedNav) {
                    currentTabIndex = currentPosition;
                    pagerAdapter.setCurrentPosition(currentPosition);
                }

                // setupTabLayout linked the TabLayout to this ViewPager, and that link rebuilds
                // the tabs from the adapter. Custom tab views are therefore applied after
                // setAdapter.
                setTabAdapter(pagerAdapter);

                if (!hasCachedNav) {
                    binding.storeViewpager.setCurrentItem(0, false);
                }
                // The offscreen limit equals the page count, which keeps every channel page alive
                // next to the current one instead of recreating it on swipe.
                binding.storeViewpager.setOffscreenPageLimit(navItems.size());

            }
        });

        // A true value shows the empty view, and only when no nav items exist. A false value
        // restores the divider line and hides the status view.
        viewModel.getEmptyState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    showEmptyState();
                } else {
                    binding.line.setVisibility(View.VISIBLE);
                    binding.statusView.hideView();
                }
            }
        });

        // Regular and member sources are observed side by side. Each handler drops updates that do
        // not match storeType.
        commonViewModel.storePendantInfo.observe(this, this::onDialogInfoChanged);

        commonViewModel.eighthDialogList.observe(this, this::onStoreListChanged);

        commonViewModel.memberStorePendantInfo.observe(this, this::onMemberDialogChanged);

        commonViewModel.memberStoreDialogList.observe(this, this::onMemberListChanged);

        commonViewModel.thirdDialogList.observe(this, this::onRecommendListChanged);

        commonViewModel.memberStoreRecommendList.observe(this, this::onMemberRecommendListChanged);
    }

    @Override
    public boolean needsSkinBackground() {
        return false;
    }


    @Override
    public void initData() {
        if (!TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en")) {
            return;
        }

        // The page-view event records the previous page and storeType before any layout work.
        this.trackPageView();

        // Measure top padding and apply it to CoordinatorLayout
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        binding.coordinatorLayout.setPadding(0, statusBarHeight, 0, 0);
        setupTabLayout(binding.storeViewpager);

        // Tab tags are the Integer indexes set in setupTabViews. Selecting a tab updates
        // currentTabIndex and restyles its label, and unselecting restyles the label back.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    if (tab.getTag() != null && tab.getTag() instanceof Integer) {
                        int index = (int) tab.getTag();
                        currentTabIndex = index;
                    }
                    TextView tabName = tab.getCustomView().findViewById(R.id.tabName);
                    updateTabStyle(true, tabName);
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView tabName = tab.getCustomView().findViewById(R.id.tabName);
                    updateTabStyle(false, tabName);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // When the view model still holds a nav list, no request is made and hasCachedNav is set.
        // Otherwise the saved position resets to 0, the nav list is requested if not cached, and
        // the shelf is refreshed.
        if (viewModel.getStoreNavModel() != null && viewModel.getStoreNavModel().getValue() != null && viewModel.getStoreNavModel().getValue().getNavList().size() > 0) {
            hasCachedNav = true;
        } else {
            viewModel.selectedPosition.setValue(0);
            loadNavIfMissing();
            shelfViewModel.refreshShelf();
        }

        // Installs TransitionCallBack for shared-element exit transitions started from this
        // fragment.
        setExitSharedElementCallback(new TransitionCallBack());
    }

    /**
     * A request is made only when MMCache has no "navList" entry. When that entry exists, this
     * method triggers no load.
     */
    private void loadNavIfMissing() {
        if (MMCache.getCache("navList") == null) {
            loadStoreData(false);
        }
    }


    @Override
    public void loadData() {
        if (pendingTopReset) {
            clearPendingReset();
        }
    }


    @Override
    public void initListener() {

        if (!TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en")) {
            return;
        }

        /* no network*/
        binding.statusView.setNetErrorClickListener(new StatusView.NetErrorClickListener() {
            @Override
            public void onNetErrorClick(View view) {
                binding.statusView.showLoading();
                if (commonViewModel != null && commonViewModel.hasFailedRequest()) {
                    commonViewModel.retryFailedRequest();
                } else {
                    loadStoreData(false);
                }
            }
        });

        // Always reloads the nav list, unlike the network-error click, which may only retry the
        // failed request.
        binding.statusView.setClickSetListener(new StatusView.SetClickListener() {
            @Override
            public void onSetClick(View view) {
                binding.statusView.showLoading();
                loadStoreData(false);
            }
        });

        binding.topView.setStoreTopViewLayoutListener(new StoreTopViewLayout.StoreTopViewLayoutListener() {
            @Override
            public void onSearchClick() {
                // Opens search with an empty keyword and then logs the key event with the "sc"
                // source.
                JumpPageUtils.openSearch(getContext(), "", null);

                NRTrackLog.INSTANCE.logKeyEvent("2", "", "sc");

            }

            @Override
            public void onRightClick() {
                JumpPageUtils.launchAudioShelf(getActivity());
                NRTrackLog.sjrk("2", "sc");
            }
        });

        // Page changes keep three things in step: the field, the view model's selectedPosition
        // (read back by the nav observer when the nav is cached) and the adapter's current
        // position.
        binding.storeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTabIndex = position;
                viewModel.selectedPosition.setValue(position);

                if (tabAdapter != null) {
                    tabAdapter.setCurrentPosition(currentTabIndex);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * The empty view is shown only when no pages exist. An empty signal while pages are present
     * leaves them on screen.
     */
    private void showEmptyState() {
        if (ListUtils.isEmpty(navItems)) {
            binding.line.setVisibility(View.INVISIBLE);
            binding.statusView.showEmpty(getString(R.string.str_empty), getResources().getString(R.string.str_retry));
            bindErrorState();
        }
    }

    /**
     * Hides the divider, shows the no-network view and starts the retry countdown through
     * bindErrorState.
     */
    private void showNoNetworkState() {
        binding.line.setVisibility(View.INVISIBLE);
        binding.statusView.showNetworkState();
        bindErrorState();
    }

    /**
     * When offline, the no-network view appears only when there are no nav items, so existing
     * pages stay visible. With from true, the current adapter is cleared before the nav request.
     * Events 10039 and refreshPending use that path, while the retry and cache paths pass false.
     */
    private void loadStoreData(boolean from) {
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            if (ListUtils.isEmpty(navItems)) {
                showNoNetworkState();
            }
            return;
        }

        binding.statusView.showLoading();
        if (from && pagerAdapter != null) {
            pagerAdapter.clear();
        }
        viewModel.requestNavList();

    }

    /**
     * Besides returning the fragment-scoped store view model, this assigns commonViewModel, which
     * is shared at activity scope, and the fragment-scoped shelfViewModel. initViewLayout and
     * initData read both without null checks.
     */
    @Override
    public HomeStoreViewModel createViewModel() {
        commonViewModel = getActivityViewModel(CommonViewModel.class);
        shelfViewModel = getFragmentViewModel(GFShelfViewModel.class);
        return getFragmentViewModel(HomeStoreViewModel.class);
    }


    public void clearPendingReset() {
        pendingTopReset = false;
    }

    /**
     * Regular-store handler: it ignores the update when storeType is 1. While hidden it only sets
     * pendingDialog, and onResume later shows the pendant from storePendantInfo.
     */
    public final void onDialogInfoChanged(DialogActivityModel.Info info) {
        if (info == null || storeType == 1) {
            return;
        }
        if (!visible) {
            pendingDialog = true;
            return;
        }
        showPendant(info);
    }

    /**
     * Empty lists and member-store mode are ignored. While hidden, the hit tracking is deferred
     * through pendingListData.
     */
    public final void onStoreListChanged(List list) {
        if (ListUtils.isEmpty(list) || storeType == 1) {
            return;
        }

        if (!visible) {
            pendingListData = true;
            return;
        }
        trackDialogHits(list);
    }

    /**
     * Same pattern as onStoreListChanged, but for the recommend list, deferred through
     * pendingRecommendData.
     */
    public final void onRecommendListChanged(List list) {
        if (ListUtils.isEmpty(list) || storeType == 1) {
            return;
        }

        if (!visible) {
            pendingRecommendData = true;
            return;
        }
        trackDialogHits(list);
    }

    /**
     * Member-store counterpart of onDialogInfoChanged. It ignores the update when storeType is 0.
     */
    public final void onMemberDialogChanged(DialogActivityModel.Info info) {
        if (info == null || storeType == 0) {
            return;
        }

        if (!visible) {
            pendingDialog = true;
            return;
        }

        showPendant(info);
    }

    /**
     * Member-store counterpart of onStoreListChanged. It shares the pendingListData flag, which
     * onResume resolves by storeType.
     */
    public final void onMemberListChanged(List list) {
        if (ListUtils.isEmpty(list) || storeType == 0) {
            return;
        }

        if (!visible) {
            pendingListData = true;
            return;
        }
        trackDialogHits(list);
    }

    /**
     * Member-store counterpart of onRecommendListChanged. It shares the pendingRecommendData flag.
     */
    public final void onMemberRecommendListChanged(List list) {
        if (ListUtils.isEmpty(list) || storeType == 0) {
            return;
        }

        if (!visible) {
            pendingRecommendData = true;
            return;
        }
        trackDialogHits(list);
    }

    /**
     * Stores the pendant id under the key for the active store type and binds the view with a
     * matching source tag ("hysc" or "sc"). On devices whose smallest screen width is under 320,
     * for example 300, the pendant becomes a 60 dp square. Every shown pendant is also recorded
     * with trackDialogHit.
     */
    public final void showPendant(DialogActivityModel.Info info) {
        if (info == null) {
            return;
        }

        if (storeType == 1) {
            SpData.setLastMemberStorePendantId(info.getId());
            binding.viewPendant.bindData(info, "hysc");
        } else {
            SpData.setLastStorePendantId(info.getId());
            binding.viewPendant.bindData(info, "sc");
        }

        binding.viewPendant.setVisibility(View.VISIBLE);

        int width = DeviceUtils.getSmallestScreenWidth(AppConst.getApp());
        if (width < 320) {
            ViewGroup.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.viewPendant.getLayoutParams();
            layoutParams.width = DimensionPixelUtil.dip2px(AppConst.getApp(), 60);
            layoutParams.height = layoutParams.width;
        }

        trackDialogHit(info);
    }

    /**
     * Posting makes the show animation run through the pendant's message queue, even when the
     * delay fires on another scheduler.
     */
    public final void postPendantReset() {
        binding.viewPendant.post(() -> resetPendant());
    }

    /**
     * Marks the pendant as at rest again, so the next status 1 can hide it.
     */
    public final void resetPendant() {
        pendantCollapsed = true;
        binding.viewPendant.startShowAnim();
    }

    /**
     * Each dialog event has a regular type checked against storeType 0 and a member type checked
     * against storeType 1. Popup and praise events that arrive while hidden set the inherited
     * flags, which onResume handles. Events 10003, 10039, 90001 and 10008 apply to both store
     * types.
     */
    @Override
    public void onBusEvent(BusEvent event) {
        if (!TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en")) {
            return;
        }

        if (event == null) {
            return;
        }

        if (event.type == 10017 && storeType == 0) {
            // The event payload is cast directly to DialogActivityModel.Info, and a null payload
            // is skipped.
            DialogActivityModel.Info data = (DialogActivityModel.Info) event.getData();
            if (data != null) {
                showWebDialog(data, "schd", "sc");
            }
        } else if (event.type == 10074 && storeType == 1) {
            DialogActivityModel.Info data = (DialogActivityModel.Info) event.getData();

            if (data != null) {
                showWebDialog(data, "hyschd", "hysc");
            }
        } else if (event.type == 10019 && storeType == 0) {
            if (visible) {
                showActivityDialog();
                // The hit is tracked with the popup info that is current in the shared view model
                // at this moment.
                trackDialogHit(commonViewModel.storePopupInfo.getValue());
            } else {
                activityDialogPending = true;
            }
        } else if (event.type == 10075 && storeType == 1) {
            if (visible) {
                showActivityDialog();
                trackDialogHit(commonViewModel.memberStorePopupInfo.getValue());
            } else {
                activityDialogPending = true;
            }
        } else if (event.type == 10078 && storeType == 0) {
            if (visible) {
                showPraiseDialog();
            } else {
                dialogShown = true;
            }
        } else if (event.type == 10079 && storeType == 1) {
            if (visible) {
                showPraiseDialog();
            } else {
                dialogShown = true;
            }
        } else if (event.type == 10003) {
            // Reloads the nav without clearing pages first, then syncs the bookshelf.
            loadStoreData(false);
            shelfViewModel.syncBookShelf();
        } else if (event.type == 10039) {
            // A visible fragment refreshes at once with the adapter cleared. Otherwise the refresh
            // waits for onResume.
            if (visible) {
                loadStoreData(true);
            } else {
                refreshPending = true;
            }
        } else if (event.type == 90001) {
            hidePendantAsync();
        } else if (event.type == 10008) {
            shelfViewModel.syncAllBooks();
        }
    }

    /**
     * Any Throwable from building or logging the event is swallowed, so a logging failure cannot
     * stop initData. isPremium is storeType as text, "0" or "1".
     */
    public void trackPageView() {
        try {
            HashMap<String, Object> map = new HashMap<>();
            String prePage = NRLog.getInstance().getCurrentPage();
            map.put("prepage", prePage);

            String isMember = String.valueOf(storeType);
            map.put("isPremium", isMember);
            NRLog.getInstance().logFragmentView(this, map, null);

        } catch (Throwable e) {
        }

    }

    /**
     * Cancels a scheduled pendant reset, so it cannot post to the pendant view after that view is
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (pendantDisposable != null && !pendantDisposable.isDisposed()) {
            pendantDisposable.dispose();
        }

    }


    /**
     * onFragmentReady and popup hit tracking run before super.onResume. The rest runs after it:
     * setting the current page, a deferred refresh, a retry of any failed request, replay of
     * deferred pendant and list data, and finally a deferred praise dialog.
     */
    @Override
    public void onResume() {
        onFragmentReady();

        if (activityDialogPending) {
            if (commonViewModel != null) {
                int type = storeType;
                if (type == 0) {
                    trackDialogHit(commonViewModel.storePopupInfo.getValue());
                } else if (type == 1) {
                    trackDialogHit(commonViewModel.memberStorePopupInfo.getValue());
                }
            }
        }

        super.onResume();

        AppConst.currentPage = "sc";

        // The flag is cleared before the load, so each deferred refresh is consumed only once.
        if (refreshPending) {
            refreshPending = false;
            loadStoreData(true);
        }

        if (commonViewModel != null) {

            // Handle pending network status error
            if (commonViewModel.hasFailedRequest()) {
                // A failed request is retried on every resume while the failure is still recorded,
                // with the loading view shown first.
                binding.statusView.showLoading();
                commonViewModel.retryFailedRequest();
            }

            // The pendant is rebuilt from the latest LiveData value rather than the one that
            // arrived while hidden. A null value is ignored by showPendant.
            if (pendingDialog) {
                pendingDialog = false;

                int type = storeType;

                if (type == 0) {
                    showPendant(commonViewModel.storePendantInfo.getValue());
                } else if (type == 1) {
                    showPendant(commonViewModel.memberStorePendantInfo.getValue());
                }

            }

            if (pendingListData) {
                pendingListData = false;

                int type = storeType;
                if (type == 0) {
                    trackDialogHits(commonViewModel.eighthDialogList.getValue());
                } else if (type == 1) {
                    trackDialogHits(commonViewModel.memberStoreDialogList.getValue());
                }
            }

            if (pendingRecommendData) {
                pendingRecommendData = false;

                int type = storeType;
                if (type == 0) {
                    trackDialogHits(commonViewModel.thirdDialogList.getValue());
                } else if (type == 1) {
                    trackDialogHits(commonViewModel.memberStoreRecommendList.getValue());
                }
            }

        }

        // Consumes the praise request deferred by events 10078 or 10079.
        if (dialogShown) {
            dialogShown = false;
            showPraiseDialog();
        }


    }

    /**
     * The praise model lookup uses 4 for the member store and 1 for the regular store, paired with
     * the source tags "hysc" and "sc". The dialog shows only when a model is found and the
     * activity is not destroyed, and the activity is cast to BaseActivity.
     */
    public final void showPraiseDialog() {
        CommentPopModel commentPopModel = null;
        String source = "";
        if (storeType == 1) {
            commentPopModel = PraiseDialogUtils.Companion.findPraiseModel(4);
            source = "hysc";
        } else {

            commentPopModel = PraiseDialogUtils.Companion.findPraiseModel(1);
            source = "sc";
        }

        if (commentPopModel != null && !CheckUtils.activityIsDestroy(getActivity())) {
            PraiseDialogUtils.Companion.showPraiseDialog((BaseActivity) getActivity(), source, commentPopModel);
        }

    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Does nothing without pages or when currentTabIndex is out of range. It scrolls and refreshes
     * only when the adapter returns a StoreNativeFragment for that index.
     */
    public void refreshCurrentFragment() {

        if (pagerAdapter == null || ListUtils.isEmpty(pagerAdapter.getData())) {
            return;
        }

        if (currentTabIndex < pagerAdapter.getCount()) {
            Fragment item = pagerAdapter.getItem(currentTabIndex);
            if (item instanceof StoreNativeFragment) {
                ((StoreNativeFragment) item).scrollToTopAndRefresh();
            }
        }

    }

    /**
     * The status view is tagged with the fragment name before the retry countdown starts on it.
     */
    public final void bindErrorState() {
        binding.statusView.setTag(getFragmentName());
        GSErrorHelper.INSTANCE.startRetryCountdown(binding.statusView);
    }

    /**
     * A null adapter leaves tabAdapter and the tab views unchanged.
     */
    public void setTabAdapter(StorePageAdapter storePageAdapter) {
        if (storePageAdapter == null) {
            return;
        }

        this.tabAdapter = storePageAdapter;
        setupTabViews();

    }

    /**
     * Links the tabs to the pager, so tabs follow the adapter's pages and titles.
     */
    public void setupTabLayout(ViewPager viewPager) {
        if (viewPager == null) {
            return;
        }
        binding.tabLayout.setupWithViewPager(viewPager);
    }


    /**
     * Existing custom views are reused and only inflated when absent. Each tab's tag is its index,
     * which the tab listener reads. Padding is 10 dp on the first tab's left and the last tab's
     * right. With 3 tabs that gives left 10, none, right 10. With a single tab only the first-tab
     * branch runs, so it gets left padding only.
     */
    private void setupTabViews() {
        if (!TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en")) {
            return;
        }

        if (tabAdapter == null || tabAdapter.getCount() == 0) {
            return;
        }

        tabNameViews.clear();

        int padding10 = DimensionPixelUtil.dip2px(Global.getApplication(), 10);
        for (int i = 0; i < tabAdapter.getCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.view_store_channel_tab_layout);
                }

                tab.setTag(i);

                if (i == 0) {
                    tab.getCustomView().setPadding(padding10, 0, 0, 0);
                } else if (i == tabAdapter.getCount() - 1) {
                    // last tab with right padding
                    tab.getCustomView().setPadding(0, 0, padding10, 0);
                } else {
                    // middle tabs
                    tab.getCustomView().setPadding(0, 0, 0, 0);
                }

                TextView tabName = tab.getCustomView().findViewById(R.id.tabName);
                tabName.setText(tabAdapter.getPageTitle(i));

                // The label is styled selected when its index matches currentTabIndex, which may
                // be a restored position.
                tabNameViews.add(tabName);
                if (i == currentTabIndex) {
                    updateTabStyle(true, tabName);
                } else {
                    updateTabStyle(false, tabName);
                }

                // Clearing the tooltip text removes the long-press tooltip that TabLayout tabs
                // would otherwise show.
                TooltipCompat.setTooltipText(tab.view, null);
            }
        }
    }

    /**
     * A selected label gets the semi-bold style, white text and the selected background. An
     * unselected label gets the regular style and skin-resolved text color and background. Both
     * background drawables pass through the skin lookup.
     */
    public final void updateTabStyle(boolean select, TextView tabName) {
        if (tabName == null) {
            return;
        }

        int colorId = SkinUtils.Companion.getTargetRes2(R.color.color_tab_un_select_text);
        if (select) {
            TextViewUtils.setPopSemiBoldStyle(tabName);
            tabName.setTextColor(ContextCompat.getColor(Global.getApplication(), R.color.white));
            tabName.setBackground(ContextCompat.getDrawable(getContext(), SkinUtils.Companion.getTargetRes2(R.drawable.shape_store_channel_tab_bg_select)));
        } else {
            TextViewUtils.setPopRegularStyle(tabName);
            tabName.setTextColor(ContextCompat.getColor(Global.getApplication(), colorId));
            tabName.setBackground(ContextCompat.getDrawable(getContext(), SkinUtils.Companion.getTargetRes2(R.drawable.shape_store_channel_tab_bg)));
        }
    }


    /**
     * Forces the shared element to full opacity before its snapshot is captured, so a faded view
     * is captured opaque.
     */
    public static class TransitionCallBack extends SharedElementCallback {
        @Override
        public Parcelable onCaptureSharedElementSnapshot(View sharedElement, Matrix viewToGlobalMatrix, RectF screenBounds) {
            sharedElement.setAlpha(1f);
            return super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds);
        }

    }


}
