/*
 * Hosts the home shelf screen: a tab strip or account header over a ViewPager of shelf pages, a
 * collapsible banner bar, a floating pendant, and sign-in and wait-unlock icons in the top bar.
 * initData builds the pager and tabs and sizes the top bar, initViewLayout subscribes to the
 * fragment and activity view models, and initListener wires clicks, tab styling, pull-to-refresh
 * and page tracking. Work that arrives while the fragment is not visible is parked in boolean
 * flags and replayed in onResume. Bus events and public methods let the host and child pages
 * switch manager mode, toggle icons, feed banners and end refreshes.
 */
package com.cynonor.goodfm.ui.home;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.ShelfPageAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.FragmentHomeShelfBinding;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.listener.StoreStatusChangedListener;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.model.CommentPopModel;
import com.cynonor.goodfm.model.DialogActivityModel;
import com.cynonor.goodfm.model.PlayerMoreBean;
import com.cynonor.goodfm.model.ShelfOperation;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.dialog.DialogBookListManager;
import com.cynonor.goodfm.ui.home.shelf.BookmarkFragment;
import com.cynonor.goodfm.ui.home.shelf.EpisodesFragment;
import com.cynonor.goodfm.ui.home.shelf.ProfileFragment;
import com.cynonor.goodfm.ui.home.shelf.ShelfPageFragment;
import com.cynonor.goodfm.utils.AnimatorUtils;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.IntentUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.LanguageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.PraiseDialogUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.goodfm.viewmodels.CommonViewModel;
import com.cynonor.goodfm.viewmodels.HomeShelfViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

/**
 * HomeShelfFragment: 首页书架
 */
public class HomeShelfFragment extends BaseFragment<FragmentHomeShelfBinding, HomeShelfViewModel> implements StoreStatusChangedListener {

    /**
     * Created in initData; the refresh listener, manager dialog and the select/lookup helpers all
     * reach the child pages through it.
     */
    private ShelfPageAdapter adapter;
    /**
     * Index of the selected pager page, written by onPageSelected; 0 routes actions to the book
     * list page and 1 to the bookmark page.
     */
    private int mCurrentPosition;
    //语言选择
    private String selectLan = "";
    /**
     * Assigned here but not read anywhere in this class.
     */
    private boolean needAnimation = false;
    /**
     * Activity-scoped view model, obtained in createViewModel before the fragment model, so the
     * pendant and dialog observers and onResume can read it.
     */
    private CommonViewModel mainViewModel;
    /**
     * True between entryManagerMode and exitManagerMode; onBackPressed returns it.
     */
    private boolean isManageMode = false;
    /**
     * 是否显示 浮窗图片 如悬浮运营位
     */
    private boolean isShowFloatImage = true;

    /**
     * Pixel sizes computed once from the application context at construction; at density 3, dp55
     * is 165 px and dp16 is 48 px.
     */
    private int dp4 = DimensionPixelUtil.dip2px(Global.getApplication(), 4);
    private int dp8 = DimensionPixelUtil.dip2px(Global.getApplication(), 8);
    private int dp12 = DimensionPixelUtil.dip2px(Global.getApplication(), 12);
    private int dp16 = DimensionPixelUtil.dip2px(Global.getApplication(), 16);
    private int dp55 = DimensionPixelUtil.dip2px(Global.getApplication(), 55);
    /**
     * Set by the pendant observer when data arrives while not visible; onResume clears it and
     * shows the latest pendant.
     */
    private boolean needShowPendant;
    /**
     * Deferred-tracking flags, each set by its list observer while not visible and cleared and
     * replayed by onResume.
     */
    private boolean needTrackPendantInfoList;
    private boolean needTrackDialogInfoList;
    /**
     * Offset listener for the banner app bar, kept so resetAppBarLayout can remove the old one
     * before adding another.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener;


    @Override
    public boolean needsSkinBackground() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Grabs the activity-level CommonViewModel as a side effect, so every observer that uses
     * mainViewModel must run after this.
     */
    @Override
    public HomeShelfViewModel createViewModel() {
        mainViewModel = getActivityViewModel(CommonViewModel.class);
        return getFragmentViewModel(HomeShelfViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_shelf;
    }

    @Override
    public int getVariableId() {
        return 35;
    }

    @Override
    public void initData() {
        // The adapter goes on the pager before setupWithViewPager so the TabLayout creates one tab
        // per page; initTabLayout depends on those tabs existing.
        adapter = new ShelfPageAdapter(getChildFragmentManager(), 1, this);
        // Keeps two pages on each side alive, so the refresh listener can reach every child
        // fragment.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.viewpager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewpager);
        binding.refreshLayout.setEnableLoadMore(false);
        initTabLayout();
        setTopView();
        // Starts with the banner hidden and the content pushed below the top bar;
        // setShelfOperation switches it on later.
        resetAppBarLayout(false);
        checkToShowUserAccountInfo();

    }

    /**
     * When AppConst.sIsPersonalCenterRevision is set, the tab strip is hidden and a tappable
     * account header is shown instead, opening the profile page; otherwise only the tabs show.
     */
    private void checkToShowUserAccountInfo() {

        if (!AppConst.sIsPersonalCenterRevision) {
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.clUserAccountInfo.setVisibility(View.GONE);
        } else {
            binding.tabLayout.setVisibility(View.GONE);
            binding.clUserAccountInfo.setVisibility(View.VISIBLE);
            binding.clUserAccountInfo.setContentDescription(StringUtil.getStrWithResId(R.string.str_click_to_go_to_profile_center));
            TextViewUtils.setPopSemiBoldStyle(binding.mineUserName);
            binding.clUserAccountInfo.setOnClickListener(v -> {
                ProfileFragment.lunchFromShelf((BaseActivity) getActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            updateUserInfo();
        }
    }

    /**
     * Logged-in users with a stored avatar URL get a circle-cropped image with the default avatar
     * as placeholder and error fallback; logged-in users without one, and visitors, get the
     * looping default_avatar.json animation played back and forth. The visitor case also swaps the
     * name for the localized visitor label.
     */
    private void updateUserInfo() {
        if (isLoggedIn()) {
            TextViewUtils.setText(binding.mineUserName, SpData.getUserName());

            if (!TextUtils.isEmpty(SpData.getUserPfp())) {
                // Stops any running avatar animation before loading the image into the same view.
                binding.mineAvatar.clearAnimation();
                RequestOptions options = new RequestOptions()
                        .transform(new CircleCrop())
                        .placeholder(R.drawable.mine_default_avatar)
                        .error(R.drawable.mine_default_avatar);

                ImageLoaderUtils.with(HomeShelfFragment.this).loadImageWithOptions(SpData.getUserPfp(), binding.mineAvatar, options);
            } else {
                binding.mineAvatar.setAnimation("default_avatar.json");
                binding.mineAvatar.setRepeatMode(ValueAnimator.REVERSE);
                binding.mineAvatar.setRepeatCount(ValueAnimator.INFINITE);
                binding.mineAvatar.playAnimation();
            }
        } else {
            TextViewUtils.setText(binding.mineUserName, StringUtil.getStrWithResId(getActivity(), R.string.str_visitor));
            binding.mineAvatar.setAnimation("default_avatar.json");
            binding.mineAvatar.setRepeatMode(ValueAnimator.REVERSE);
            binding.mineAvatar.setRepeatCount(ValueAnimator.INFINITE);
            binding.mineAvatar.playAnimation();
        }
    }

    /**
     * Styles each tab's custom view to match mCurrentPosition: the selected tab gets bold 18dp
     * text, a visible underline and the select color, and the others get medium 16dp text, a
     * hidden underline (INVISIBLE, so the layout keeps its space) and the default color. Does
     * nothing when there are no pages.
     */
    private void initTabLayout() {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
            if (tabAt != null) {
                // Inflates the custom layout only once, so calling this again restyles the
                // existing views.
                if (tabAt.getCustomView() == null) {
                    tabAt.setCustomView(R.layout.tab_shelf_item);
                }
                TextView name = tabAt.getCustomView().findViewById(R.id.tabName);
                name.setText(adapter.getPageTitle(i));

                // Only the first two tabs get accessibility descriptions; any further tab keeps
                // its default.
                if (i == 0) {
                    name.setContentDescription(StringUtil.getStrWithResId(R.string.str_help_shelf_books));
                } else if (i == 1) {
                    name.setContentDescription(StringUtil.getStrWithResId(R.string.str_help_shelf_bookmark));
                }

                if (i == mCurrentPosition) {

                    TextViewUtils.setPopBoldStyle(name);
                    name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    tabAt.getCustomView().findViewById(R.id.tabBottom).setVisibility(View.VISIBLE);

                    int targetRes = SkinUtils.Companion.getTargetRes(getActivity(), R.color.shelf_tab_color_select);
                    // getTargetRes returns 0 when the skin has no override, in which case the base
                    // color resource is used.
                    name.setTextColor(ContextCompat.getColor(getActivity(), targetRes != 0 ? targetRes : R.color.shelf_tab_color_select));

                } else {
                    TextViewUtils.setPopMediumStyle(name);

                    name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

                    int targetRes = SkinUtils.Companion.getTargetRes(getActivity(), R.color.shelf_tab_color_def);

                    tabAt.getCustomView().findViewById(R.id.tabBottom).setVisibility(View.INVISIBLE);

                    name.setTextColor(ContextCompat.getColor(getActivity(), targetRes != 0 ? targetRes : R.color.shelf_tab_color_def));

                }

            }
        }
    }

    /**
     * Grows the top bar by the status bar height and pads its content down by the same amount,
     * then places the divider line just below it. Example: status bar 72 px and dp55 165 px give a
     * 237 px bar with 72 px top padding and the line at topMargin 237.
     */
    private void setTopView() {
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        int newHeight = dp55 + statusBarHeight;
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) binding.clTop.getLayoutParams();
        lp.height = newHeight;
        binding.clTop.setLayoutParams(lp);
        binding.clTop.setPadding(0, statusBarHeight, 0, 0);
        // Shifts the refresh header start by half the status bar height.
        binding.refreshLayout.setHeaderInsetStartPx(statusBarHeight / 2);
        CoordinatorLayout.LayoutParams lineLp = (CoordinatorLayout.LayoutParams) binding.audioTopLine.getLayoutParams();
        lineLp.topMargin = newHeight;
        binding.audioTopLine.setLayoutParams(lineLp);
        showOrHideWaitUnlockIcon();
        // Score 0 hides the sign badge count until an event supplies a real score.
        handleSignTag(0);
    }

    /**
     * 根据条件 显示或隐藏等待解锁 图标
     */
    private void showOrHideWaitUnlockIcon() {
        if (isNeedHideWaitUnlockIcon()) {
            binding.ivWaitUnlock.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutRight.getLayoutParams();
            layoutParams.width = DimensionPixelUtil.dip2px(getContext(), 96);
        } else {
            if (binding.ivWaitUnlock.getVisibility() == View.GONE) {
                binding.ivWaitUnlock.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutRight.getLayoutParams();
                layoutParams.width = DimensionPixelUtil.dip2px(getContext(), 138);
            }
        }
    }

    /**
     * 是否需要隐藏等待解锁图标 true:隐藏, false : 显示
     */
    private boolean isNeedHideWaitUnlockIcon() {
        if (!isActivityFinishing()) {
            return true;
        } else {
            if (viewModel.showWaitUnlockIcon == null || viewModel.showWaitUnlockIcon.getValue() == null) {
                return true;
            } else {
                return !viewModel.showWaitUnlockIcon.getValue();
            }
        }
    }

    /**
     * Replays work deferred while hidden: a pending activity-dialog hit is tracked before
     * super.onResume, then the bootstrap refresh, the pendant and the list tracking run, each flag
     * cleared first so it fires once.
     */
    @Override
    public void onResume() {
        dismissFloatingMenu();
        if (activityDialogPending && mainViewModel != null) {
            trackDialogHit(mainViewModel.shelfDialogInfo.getValue());
        }
        super.onResume();
        // Marks the shelf as the current main module for code elsewhere that reads
        // AppConst.mainModule.
        AppConst.mainModule = "sj";
        if (mainViewModel != null) {
            if (mainViewModel.shouldRefreshBootstrap()) {
                mainViewModel.requestBootstrap();
            }

            if (needShowPendant) {
                needShowPendant = false;
                showPendant(mainViewModel.shelfPendantInfo.getValue());
            }
            if (needTrackPendantInfoList) {
                needTrackPendantInfoList = false;
                trackDialogHits(mainViewModel.shelfPendantInfoList.getValue());
            }
            if (needTrackDialogInfoList) {
                needTrackDialogInfoList = false;
                trackDialogHits(mainViewModel.shelfDialogInfoList.getValue());
            }
        }

        // dialogShown is set by event 10077 while hidden; the praise dialog is shown once the page
        // is visible.
        if (dialogShown) {
            dialogShown = false;
            showPraiseDialog();
        }
        if (binding != null) {
            // Resume passes 1 to the banner and onPause passes 2, so the banner knows when the
            // page is on screen.
            binding.appBarLayout.setBannerStatus(1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null) {
            binding.appBarLayout.setBannerStatus(2);
        }
    }


    /**
     * 展示评价弹窗
     */
    private void showPraiseDialog() {
        // Argument 0 selects the praise config for this entry point; nothing shows if no model
        // matches or the activity is already destroyed.
        CommentPopModel commentPopModel = PraiseDialogUtils.Companion.findPraiseModel(0);
        if (commentPopModel != null && !CheckUtils.activityIsDestroy(getActivity())) {
            PraiseDialogUtils.Companion.showPraiseDialog((BaseActivity) getActivity(), "sj", commentPopModel);
        }
    }


    @Override
    public void initViewLayout() {
        // Result of a language switch: the loading dialog is always dismissed, then success
        // applies selectLan and restarts the main activity, while failure shows a network error
        // toast.
        viewModel.lagStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (CheckUtils.activityIsDestroy(getActivity())) {
                    return;
                }
                ((BaseActivity) getActivity()).hideDialogSafely();
                if (success) {
                    LanguageUtils.changeLanguage(getActivity(), selectLan);
                    IntentUtils.resetMainActivity((BaseActivity) getActivity());
                } else {
                    ToastAlone.showFailure(R.string.str_network_error);
                }
            }
        });


        // Null pendant info is ignored; otherwise it shows now if visible, or sets needShowPendant
        // so onResume fetches the latest value from the LiveData.
        mainViewModel.shelfPendantInfo.observe(this, info -> {
            if (info == null) {
                return;
            }

            if (!visible) {
                needShowPendant = true;
            } else {
                showPendant(info);
            }
        });

        // Empty lists are skipped; when hidden, only a flag is set and onResume rereads the
        // current LiveData value, so intermediate lists are not tracked.
        mainViewModel.shelfPendantInfoList.observe(this, infoList -> {
            if (ListUtils.isEmpty(infoList)) {
                return;
            }
            if (!visible) {
                needTrackPendantInfoList = true;
            } else {
                trackDialogHits(infoList);
            }
        });

        mainViewModel.shelfDialogInfoList.observe(this, infoList -> {
            if (ListUtils.isEmpty(infoList)) {
                return;
            }
            if (!visible) {
                needTrackDialogInfoList = true;
            } else {
                trackDialogHits(infoList);
            }
        });

        // The value itself is not used; showOrHideWaitUnlockIcon reads it back from the view
        // model.
        viewModel.showWaitUnlockIcon.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showWaitUnlockIcon) {
                // 此时可能出现页面销毁却回调的清况
                if (CheckUtils.activityIsDestroy(getActivity())) {
                    return;
                }
                showOrHideWaitUnlockIcon();
            }
        });
    }

    /**
     * Dispatches bus events by type code. Types 10018 and 10077 follow the same visible-or-defer
     * pattern as the observers; 20012 collapses the banner and jumps to page 1; 10040 and 10020
     * drive the lock and sign badges; 10112 and 10022 refresh the account header.
     */
    @Override
    public void onBusEvent(BusEvent event) {
        if (event == null) return;
        if (event.type == 10016) {
            // Type 10016 carries a DialogActivityModel.Info; a null payload shows nothing.
            DialogActivityModel.Info info = (DialogActivityModel.Info) event.getData();
            if (info != null) {
                //直接弹窗
                showWebDialog(info, "sjhd", "sj");
            }
        } else if (event.type == 10020) {
            handleSignTag((Integer) event.getData());
        } else if (event.type == 10018) {
            if (visible) {
                showActivityDialog();
                trackDialogHit(mainViewModel.shelfDialogInfo.getValue());
            } else {
                activityDialogPending = true;
            }
        } else if (event.type == 10077) {
            if (visible) {
                showPraiseDialog();
            } else {
                dialogShown = true;
            }
        } else if (event.type == 20012) {
            binding.appBarLayout.setExpanded(false);
            binding.viewpager.setCurrentItem(1);
        } else if (event.type == 10040) { // 设置待解锁图标显示逻辑
            // The payload is checked to be a Boolean before the cast, so other data is ignored.
            if (event.getData() != null && event.getData() instanceof Boolean) {
                handleWaitTag((Boolean) event.getData());
            }
        } else if (event.type == 10112 || event.type == 10022) {
            updateUserInfo();
        }
    }

    /**
     * Disposes the delayed pendant reset so it cannot post to views after the view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pendantDisposable != null && !pendantDisposable.isDisposed()) {
            pendantDisposable.dispose();
        }
    }

    /**
     * With the task center enabled, the sign icon shows and the count badge shows the score, or
     * hides when it is 0; otherwise both are hidden. The badge update is posted to the view's
     * message queue.
     */
    private void handleSignTag(int score) {
        if (SpData.isEnableTaskCenter()) {
            binding.ivSignTag.setVisibility(View.VISIBLE);
            binding.tvSignTag.post(() -> {
                if (score == 0) {
                    binding.tvSignTag.setVisibility(View.GONE);
                } else {
                    binding.tvSignTag.setVisibility(View.VISIBLE);
                    binding.tvSignTag.setText(String.valueOf(score));
                }
            });
        } else {
            binding.ivSignTag.setVisibility(View.GONE);
            binding.tvSignTag.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles only the lock badge text; the wait-unlock icon itself is handled by
     * showOrHideWaitUnlockIcon. The change is posted through the icon view's queue.
     */
    private void handleWaitTag(boolean show) {
        binding.ivWaitUnlock.post(() -> {
            if (show) {
                binding.tvLockTag.setVisibility(View.VISIBLE);
            } else {
                binding.tvLockTag.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void initListener() {
        // Repeats initTabLayout's selected and unselected styling as tabs change, and also flips
        // the name's selected state.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView name = tab.getCustomView().findViewById(R.id.tabName);
                    name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    name.setSelected(true);
                    tab.getCustomView().findViewById(R.id.tabBottom).setVisibility(View.VISIBLE);
                    int targetRes = SkinUtils.Companion.getTargetRes(getActivity(), R.color.shelf_tab_color_select);
                    name.setTextColor(ContextCompat.getColor(getActivity(), targetRes != 0 ? targetRes : R.color.shelf_tab_color_select));

                    TextViewUtils.setPopBoldStyle(name);
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView name = tab.getCustomView().findViewById(R.id.tabName);
                    name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    tab.getCustomView().findViewById(R.id.tabBottom).setVisibility(View.INVISIBLE);
                    TextViewUtils.setPopMediumStyle(name);

                    name.setSelected(false);

                    int targetRes = SkinUtils.Companion.getTargetRes(getActivity(), R.color.shelf_tab_color_def);
                    name.setTextColor(ContextCompat.getColor(getActivity(), targetRes != 0 ? targetRes : R.color.shelf_tab_color_def));

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        binding.ivSignTag.setOnClickListener(v -> {
            JumpPageUtils.launchSignPage((BaseActivity) getActivity(), "sj");
            SensorLog.getInstance().buttonAction("sj", 2, "sign");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A fast double click is still reported to analytics but does not open the page again.
        binding.ivWaitUnlock.setOnClickListener(v -> {
            if (CheckDoubleClick.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            JumpPageUtils.launchWaitUnlock((BaseActivity) getActivity());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.ivShelfEdit.setOnClickListener(v -> {
            if (CheckDoubleClick.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            showManagerDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Pull-to-refresh fans out to every cached child page of a known type; other fragments are
        // skipped. The indicator is stopped later by finishRefresh or setShelfOperation.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                List<BaseFragment> fragments = adapter.getFragments();
                for (BaseFragment baseFragment : fragments) {
                    if (baseFragment instanceof ShelfPageFragment) {
                        ShelfPageFragment fragment = (ShelfPageFragment) baseFragment;
                        fragment.refresh();
                    } else if (baseFragment instanceof EpisodesFragment) {
                        EpisodesFragment fragment = (EpisodesFragment) baseFragment;
                        fragment.refresh();
                    } else if (baseFragment instanceof BookmarkFragment) {
                        BookmarkFragment fragment = (BookmarkFragment) baseFragment;
                        fragment.refresh();
                    }
                }
            }
        });


        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the index is stored; tab styling is done by the tab listener.
                mCurrentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Opens the manage menu, offering the book list entries when page 0 is current. The chosen
     * item is matched by its displayed text against localized strings, so the menu labels must
     * come from those same resources. Both list and cover mode flip the stored layout flag and
     * relayout the book list, and each logs the mode picked.
     */
    private void showManagerDialog() {
        new DialogBookListManager(activity, "sj", viewModel.getManagerList(mCurrentPosition == 0), (type, position) -> {
            if (adapter != null && adapter.getBookListFragment() != null) {
                String title = ((PlayerMoreBean) position).getContent();
                // 书架-编辑
                if (TextUtils.equals(title, StringUtil.getStrWithResId(R.string.str_shelf_edit_books))) {
                    adapter.getBookListFragment().entryManagerMode();
                } else if (TextUtils.equals(title, StringUtil.getStrWithResId(R.string.str_shelf_edit_marks))) {
                    // 收藏-编辑
                    adapter.getBookmarkFragment().entryManagerMode();
                } else if (TextUtils.equals(title, StringUtil.getStrWithResId(R.string.str_shelf_list_mode))) {
                    // 列表模式
                    SpData.setSpShelfList(!SpData.isShelfList());

                    adapter.getBookListFragment().changeLayout();
                    logShelfMode("list");

                } else if (TextUtils.equals(title, StringUtil.getStrWithResId(R.string.str_shelf_cover_mode))) {
                    // 封面模式
                    SpData.setSpShelfList(!SpData.isShelfList());
                    adapter.getBookListFragment().changeLayout();
                    logShelfMode("cover");
                }
            }
        }).show();
    }

    /**
     * 记录当前设置的模式
     */
    private void logShelfMode(String mode) {
        // Builds and sends the analytics event on a background scheduler so the click handler does
        // not wait on it.
        NRSchedulers.child(() -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("uid", SpData.getUserId());
            map.put("mode", mode);
            NRTrackLog.INSTANCE.logEvent("shelfMode", map);
        });
    }

    @Override
    public void loadData() {
        // Starts the repeating shake on the sign icon once data loading begins.
        AnimatorUtils.setShakeAnimator(binding.ivSignTag, 1f, 1f, 10f, 2000L);
    }

    public void statusChanged(int type, boolean nightMode, boolean isHot) {

    }

    /**
     * Locks the page for editing: paging stops, each tab view in the tab strip (the TabLayout's
     * first child) stops taking clicks, and pull-to-refresh is disabled. exitManagerMode reverses
     * each step.
     */
    public void entryManagerMode() {
        if (binding == null) return;
        isManageMode = true;
        binding.viewpager.setCanScroll(false);
        LinearLayout tabStrip = (LinearLayout) binding.tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            if (tabView != null) {
                tabView.setClickable(false);
            }
        }
        binding.refreshLayout.setEnableRefresh(false);
    }

    public void exitManagerMode() {
        if (binding == null) return;
        isManageMode = false;
        binding.viewpager.setCanScroll(true);
        LinearLayout tabStrip = (LinearLayout) binding.tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            if (tabView != null) {
                tabView.setClickable(true);
            }
        }
        binding.refreshLayout.setEnableRefresh(true);
    }

    /**
     * True only while in manager mode; false otherwise.
     */
    @Override
    public boolean onBackPressed() {
        return isManageMode;
    }

    /**
     * Lays out the banner area. With banners, the app bar is scrolled back to offset 0, shown
     * below the top bar, and the content follows it with a scrolling behavior; without, the app
     * bar is gone and the content sits directly under the top bar with no behavior. Any earlier
     * offset listener is removed first so repeated calls do not stack listeners.
     */
    private void resetAppBarLayout(boolean hasShelfOperation) {
        int newHeight = dp55 + ImmersionBar.getStatusBarHeight(this);
        int contentTopMargin = newHeight + dp8;
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        if (offsetChangedListener != null) {
            binding.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener);
            offsetChangedListener = null;
        }
        if (hasShelfOperation) {
            CoordinatorLayout.LayoutParams appBarlp = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = appBarlp.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                }
            }
            binding.appBarLayout.setVisibility(View.VISIBLE);
            binding.appBarLayout.setTopMargin(contentTopMargin);
            View ctlTitle = binding.appBarLayout.findViewById(R.id.ctl_title);
            ctlTitle.setMinimumHeight(newHeight - dp4);
            lp.topMargin = dp12;
            binding.contentLayout.setLayoutParams(lp);
            lp.setBehavior(new AppBarLayout.ScrollingViewBehavior());
            offsetChangedListener = (layout, verticalOffset) -> {
                if (binding.appBarLayout.getTotalScrollRange() > 0) {
                    // Maps the collapse progress onto the top margin. Example at density 3 with a
                    // 72 px status bar: margin 261, range 400; offset -50 gives 32 (below dp16 of
                    // 48, line hidden) and offset -100 gives 65 (line shown per
                    // showOrHideTopLine).
                    int value = contentTopMargin * Math.abs(verticalOffset) / binding.appBarLayout.getTotalScrollRange();
                    if (value < dp16) {
                        binding.audioTopLine.setVisibility(View.INVISIBLE);
                    } else {
                        showOrHideTopLine();
                    }
                }
            };
            binding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
        } else {
            binding.appBarLayout.setTopMargin(0);
            binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) null);
            binding.appBarLayout.setVisibility(View.GONE);
            lp.topMargin = contentTopMargin;
            lp.setBehavior(null);
            binding.contentLayout.setLayoutParams(lp);
        }
    }

    /**
     * 根据条件 来决定是否显示下面的topline
     */
    public void showOrHideTopLine() {
        if (adapter == null || adapter.getBookListFragment() == null) {
            binding.audioTopLine.setVisibility(View.VISIBLE);
            return;
        }

        boolean isPickFavorGenresShowing = adapter.getBookListFragment().isPickFavorGenresShowing();
        if (isPickFavorGenresShowing) {
            binding.audioTopLine.setVisibility(View.INVISIBLE);
        } else {
            binding.audioTopLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置书架运营位
     */
    public void setShelfOperation(ShelfOperation shelfOperation) {
        if (shelfOperation == null || ListUtils.isEmpty(shelfOperation.shelfBanners) || !isActivityFinishing()) {
            resetAppBarLayout(false);
            return;
        }
        binding.appBarLayout.bindShelfBannerInfo(shelfOperation.shelfBanners);
        binding.refreshLayout.finishRefresh();
        resetAppBarLayout(true);
    }

    public void finishRefresh() {
        if (binding != null) {
            binding.refreshLayout.finishRefresh();
        }
    }

    /**
     * Shows the floating pendant, shrinking it to a 60dp square on screens narrower than 320dp,
     * then stores its id and tracks the impression.
     */
    private void showPendant(DialogActivityModel.Info info) {
        if (info == null) {
            return;
        }

        binding.viewPendant.bindData(info, "sj");
        binding.viewPendant.setVisibility(View.VISIBLE);
        // 小屏幕时将挂件尺寸设为 60dp
        if (DeviceUtils.getSmallestScreenWidth(AppConst.getApp()) < 320) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.viewPendant.getLayoutParams();
            layoutParams.height = layoutParams.width = DimensionPixelUtil.dip2px(AppConst.getApp(), 60);
        }

        SpData.setLastShelfPendantId(info.getId());
        trackDialogHit(info);
    }

    /**
     * 滚动状态的改变
     */
    @Override
    public void onStatusChanged(int state) {
        if (state == 1 && binding.viewPendant.getVisibility() == View.VISIBLE) {
            if (pendantDisposable != null && !pendantDisposable.isDisposed()) {
                pendantDisposable.dispose();
            }
            // 滑动时挂件移到右侧
            if (isShowFloatImage) {
                isShowFloatImage = false;
                binding.viewPendant.startToRight();
            }
        } else if (state == 0 && binding.viewPendant.getVisibility() == View.VISIBLE && !isShowFloatImage) {
            // 停止滑动后延时复位
            pendantDisposable = NRSchedulers.childDelay(() -> binding.viewPendant.post(() -> {
                isShowFloatImage = true;
                binding.viewPendant.resetPosition();
            }), 600L);
        }
    }

    /**
     * Holds the delayed pendant reset, disposed on the next scroll start or in onDestroyView.
     */
    private Disposable pendantDisposable;

    /**
     * Applies select-all to the book list on page 0 or the bookmarks on page 1; other pages are
     * ignored. Nothing happens when the book list page is missing.
     */
    public void setAllItemSelectStatus(boolean isSelected) {
        if (adapter == null || adapter.getBookListFragment() == null) return;
        if (mCurrentPosition == 0)
            adapter.getBookListFragment().setAllItemSelectStatus(isSelected);
        else if (mCurrentPosition == 1) {
            adapter.getBookmarkFragment().setAllItemSelectStatus(isSelected);
        }
    }

    public HomeShelfViewModel getHomeShelfViewModel() {
        return viewModel;
    }

    /**
     * 设置待解锁icon visibility
     */
    public static void updateWaitUnlockIconVisibility(HomeShelfFragment homeShelfFragment, boolean isShow) {

        if (homeShelfFragment == null || homeShelfFragment.getHomeShelfViewModel() == null) {
            return;
        }

        homeShelfFragment.getHomeShelfViewModel().showWaitUnlockIcon.setValue(isShow);
    }

    /**
     * Returns null when the adapter or the book list page is not available yet.
     */
    public Book getShelfFirstBook() {
        if (adapter == null || adapter.getBookListFragment() == null) {
            return null;
        }
        return adapter.getBookListFragment().getShelfFirstBook();
    }
}
