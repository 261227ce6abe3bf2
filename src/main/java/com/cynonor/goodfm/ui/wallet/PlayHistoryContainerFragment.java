/*
 * Hosts two play-history pages in a ViewPager under a top bar and a tab bar. Page 0 is
 * GSPlayHistoryFragment (shorts) and page 1 is PlayHistoryFragment (audio). currentPage is shared
 * state: selectTab and onPageSelected set it, and toggleSelectAll, setCurrentSelectAll and
 * updateEditControl all read it to pick the child they act on. Entering edit mode switches the
 * current child into its edit or manage mode, then locks swiping and tab clicks here, so the page
 * cannot change mid-edit. Each child reports back through a PlayHistoryListener: selection counts
 * are stored per page, and the top bar's edit control is shown only while the current page's count
 * is above zero. initListener reaches the children through the adapter, so it depends on initData
 * having built the adapter first.
 */
package com.cynonor.goodfm.ui.wallet;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.wallet.PlayHistoryPageAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.databinding.FragmentMinePlayHistoryContainerBinding;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.LanguageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.viewmodels.PlayHistoryContainerModel;
import com.cynonor.shorts.ui.home.profile.GSPlayHistoryFragment;
import com.cynonor.shorts.ui.home.profile.view.GSPlayBackTopView;

import java.util.List;

public class PlayHistoryContainerFragment extends BaseFragment<FragmentMinePlayHistoryContainerBinding, PlayHistoryContainerModel> {

    /**
     * 0 means the shorts page and 1 the audio page. toggleSelectAll and setCurrentSelectAll do
     * nothing for other values.
     */
    public int currentPage = 0;

    public PlayHistoryPageAdapter pageAdapter;
    /**
     * Set by enterEditMode and cleared by exitEditMode.
     */
    public boolean editMode = false;

    // 非编辑状态用来控制是否有选中到数据,享听和短剧提前记录状态
    public int playHistorySelectedCount = 0;
    /**
     * Count reported by the shorts page listener's onCountChanged; onDataEmpty resets it to 0.
     */
    public int gsPlayHistorySelectedCount = 0;

    /**
     * Adds a fresh instance through FragmentHelper, so it opens on page 0.
     */
    public static void lunch(BaseActivity baseActivity) {
        FragmentHelper helper = FragmentHelper.getInstance();
        helper.addFragment(baseActivity, new PlayHistoryContainerFragment());
    }

    @Override
    public int getVariableId() {
        return BR.minePlayHistoryContainerModel;
    }


    @Override
    public void initViewLayout() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean isImmersionEnabled() {
        // Returns true only between enterEditMode and exitEditMode.
        return editMode;
    }

    /**
     * Blocks swiping and tab clicks and dims the tab bar to 30% alpha. currentPage therefore keeps
     * pointing at the child being edited until exitEditMode.
     */
    public void enterEditMode() {
        editMode = true;
        binding.mViewPager.setCanScroll(false);
        binding.mExpenseTitleLayout.setCanClickTab(false);
        binding.mExpenseTitleLayout.setAlpha(0.3f);
    }

    public void exitEditMode() {
        editMode = false;
        binding.mViewPager.setCanScroll(true);
        binding.mExpenseTitleLayout.setCanClickTab(true);
        // Puts the top view back into mode 1 and restores the title text, repeating the
        // screen-width check done in initData.
        binding.topView.setEditMode(1);
        // 适配小屏部机型
        if (DeviceUtils.getSmallestScreenWidth(AppConst.getApp()) < 320) {
            binding.topView.setViewTitleStr("");
        } else {
            binding.topView.setViewTitleStr(getString(R.string.str_viewed_history));
        }
        binding.mExpenseTitleLayout.setAlpha(1f);
    }

    /**
     * Returns null if the adapter is not built yet, its list is empty, or item 0 is not a
     * GSPlayHistoryFragment.
     */
    public final GSPlayHistoryFragment getGsPlayHistoryFragment() {
        if (pageAdapter != null) {
            List<BaseFragment> fragmentList = pageAdapter.getFragmentList();
            if (!ListUtils.isEmpty(fragmentList)) {
                if (fragmentList.get(0) instanceof GSPlayHistoryFragment) {
                    return (GSPlayHistoryFragment) fragmentList.get(0);
                }
            }
        }
        return null;
    }

    public final PlayHistoryFragment getPlayHistoryFragment() {
        if (pageAdapter != null) {
            List<BaseFragment> fragmentList = pageAdapter.getFragmentList();
            if (!ListUtils.isEmpty(fragmentList)) {
                // Needs at least two fragments; a one-page list returns null even when it is not
                // empty.
                if (fragmentList.size() > 1 && fragmentList.get(1) instanceof PlayHistoryFragment) {
                    return (PlayHistoryFragment) fragmentList.get(1);
                }
            }
        }
        return null;
    }

    @Override
    public PlayHistoryContainerModel createViewModel() {
        return getFragmentViewModel(PlayHistoryContainerModel.class);
    }

    // 切换当前页的编辑状态
    public final void toggleSelectAll() {
        if (currentPage == 1) {
            if (getPlayHistoryFragment() != null) {
                if (getPlayHistoryFragment().getAdapter() != null && getPlayHistoryFragment().getAdapter().getRecordCount() > 0) {
                    if (getPlayHistoryFragment().getAdapter().isNormalMode()) {
                        getPlayHistoryFragment().enterEditMode();
                        enterEditMode();
                    } else {
                        getPlayHistoryFragment().exitEditMode();
                        exitEditMode();
                    }
                }
            }
        } else if (currentPage == 0) {
            // 短剧播放历史
            GSPlayHistoryFragment fragment = getGsPlayHistoryFragment();
            if (fragment != null) {
                if (getGsPlayHistoryFragment().getAdapter() != null && getGsPlayHistoryFragment().getAdapter().getRecordCount() > 0) {
                    if (getGsPlayHistoryFragment().getAdapter().isNormalMode()) {
                        getGsPlayHistoryFragment().enterManageMode();
                        enterEditMode();
                    } else {
                        getGsPlayHistoryFragment().exitManageMode();
                        exitEditMode();
                    }
                }

            }
        }
    }

    /**
     * Passes the check-all state from the top bar to the current page's adapter only; the other
     * page's selection is left as it is.
     */
    public final void setCurrentSelectAll(boolean isAll) {
        if (currentPage == 1) {
            if (getPlayHistoryFragment() != null) {
                if (getPlayHistoryFragment().getAdapter() != null) {
                    getPlayHistoryFragment().getAdapter().setAllChecked(isAll);
                }
            }
        } else if (currentPage == 0) {
            // 短剧播放历史
            GSPlayHistoryFragment fragment = getGsPlayHistoryFragment();
            if (fragment != null) {
                if (getGsPlayHistoryFragment().getAdapter() != null) {
                    getGsPlayHistoryFragment().getAdapter().setAllChecked(isAll);
                }

            }
        }
    }

    /**
     * fragment回调给容器
     */
    public void updateSelectStatus(boolean isAll) {
        // Only updates the top bar's select-all indicator; no child is changed from here.
        binding.topView.setAllSelectStatus(isAll);
    }

    /**
     * Position 0 reads the shorts count and any other position reads the audio count. For example,
     * a shorts count of 3 at position 0 shows the control, and an audio count of 0 at position 1
     * hides it.
     */
    public final void updateEditControl(int position) {
        // 编辑按钮
        if (position == 0) {
            // 短剧
            if (gsPlayHistorySelectedCount > 0) {
                binding.topView.setControlEditShow(true);
            } else {
                binding.topView.setControlEditShow(false);
            }
        } else {
            // 有声
            if (playHistorySelectedCount > 0) {
                binding.topView.setControlEditShow(true);
            } else {
                binding.topView.setControlEditShow(false);
            }
        }
    }

    public final void refreshEditControl() {
        updateEditControl(currentPage);
    }

    @Override
    public void initData() {
        // True only when the current language equals "en"; it decides both the tab bar's
        // visibility and what the page adapter receives.
        boolean isApkInDebug = TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en");
        if (isApkInDebug) {
            binding.viewBottomLine2.setVisibility(View.GONE);
            binding.mExpenseTitleLayout.setTabTitles(getString(R.string
                            .str_main_menu_shorts),
                    getString(R.string.str_main_menu_audio_book));
        } else {
            binding.viewBottomLine2.setVisibility(View.VISIBLE);
            binding.mExpenseTitleLayout.setVisibility(View.GONE);
        }

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; the other page stops at started.
        pageAdapter = new PlayHistoryPageAdapter(getActivity(), getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, isApkInDebug);
        binding.mViewPager.setAdapter(pageAdapter);
        binding.mViewPager.setOffscreenPageLimit(2);

        // Runs after setAdapter so setCurrentItem has pages to select. It also writes currentPage
        // back.
        selectTab(currentPage);

        // 全面屏适配
        int statusHeight = ImmersionBar.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.topView.getLayoutParams();
        layoutParams.topMargin = statusHeight;
        binding.topView.setLayoutParams(layoutParams);
        // 适配小屏部机型
        if (DeviceUtils.getSmallestScreenWidth(AppConst.getApp()) < 320) {
            binding.topView.setViewTitleStr("");
        } else {
            binding.topView.setViewTitleStr(getString(R.string.str_viewed_history));

        }
    }

    @Override
    public void initListener() {
        binding.topView.setPlayBackTopViewLister(new GSPlayBackTopView.PlayBackTopViewLister() {
            @Override
            public void onAllSelectChanged(boolean isSelectAll) {
                setCurrentSelectAll(isSelectAll);
            }

            @Override
            public void onEdit() {
                // Edit and Cancel both call the same toggle, which decides the direction from the
                // child adapter's isNormalMode. Only Edit logs a click.
                toggleSelectAll();
                NRTrackLog.instance.logMyShelfMoreClick("pylist_click","MOREBTN");
            }

            @Override
            public void onCancel() {
                toggleSelectAll();
            }

            @Override
            public void onBack() {
                finish();
            }
        });
        binding.mExpenseTitleLayout.setExpenseTitleLayoutListener(this::onTabTitleClicked);
        binding.mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Updated before updateEditControl, which reads the new page's selection count.
                currentPage = i;
                binding.mExpenseTitleLayout.setSelectTitleStatus(currentPage);
                updateEditControl(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The listener is attached only if the adapter has already created the audio page here. If
        // it is null, that child never reports back.
        if (getPlayHistoryFragment() != null) {
            getPlayHistoryFragment().setPlayHistoryListener(new PlayHistoryListener() {
                @Override
                public void onDeleteSuccess() {
                    exitEditMode();
                }

                @Override
                public void onLoadMoreFailed() {
                    updateEditControl(currentPage);
                }

                @Override
                public void onRefreshFailed() {
                    refreshEditControl();
                }

                @Override
                public void onCountChanged(int sizeCount) {
                    // Only stores the count; the edit control is redrawn on the next page change
                    // or failure or empty callback.
                    playHistorySelectedCount = sizeCount;
                }

                @Override
                public void onDataEmpty() {
                    playHistorySelectedCount = 0;
                    // Clears the stored count and hides the edit control if the audio page is the
                    // one showing.
                    updateEditControl(currentPage);
                }
            });
        }

        if (getGsPlayHistoryFragment() != null) {
            getGsPlayHistoryFragment().setListener(new PlayHistoryListener() {
                @Override
                public void onDeleteSuccess() {
                    exitEditMode();
                }

                @Override
                public void onLoadMoreFailed() {
                    updateEditControl(currentPage);
                }

                @Override
                public void onRefreshFailed() {
                    refreshEditControl();
                }

                @Override
                public void onCountChanged(int sizeCount) {
                    gsPlayHistorySelectedCount = sizeCount;
                }

                @Override
                public void onDataEmpty() {
                    gsPlayHistorySelectedCount = 0;
                    updateEditControl(currentPage);
                }
            });
        }
    }

    private void onTabTitleClicked(int position) {
        selectTab(position);
    }

    /**
     * Any position other than 0 shows page 1. currentPage is assigned after setCurrentItem because
     * onPageSelected does not fire when the page is already current.
     */
    private void selectTab(int position) {
        if (position == 0) {
            binding.mExpenseTitleLayout.setSelectTitleStatus(0);
            binding.mViewPager.setCurrentItem(0);
        } else {
            binding.mExpenseTitleLayout.setSelectTitleStatus(1);
            binding.mViewPager.setCurrentItem(1);
        }
        currentPage = position;
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {
        // A null event is ignored instead of dereferenced.
        if (busEvent == null) {
            return;
        }
        // Event type 10061 triggers the same edit-mode toggle as the top bar's Edit button.
        if (busEvent.type == 10061) {
            toggleSelectAll();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_play_history_container;
    }

}
