/*
 * Hosts a two-page ViewPager, with the shelf fragment at index 0 and the watched-history fragment
 * at index 1, under a tab title bar, and runs one edit mode shared by whichever page is visible.
 * Each child reports its item total through a PlayHistoryListener and its checkbox changes through
 * an IOnSelectChanged code. The container keeps per-tab totals, selected counts and all-selected
 * flags, and uses them to show the edit icon only when the visible tab has items and to swap the
 * select-all icon. handleCtaClick switches the visible child and the container together. Both
 * child lookups return null until initData has built the adapter.
 */
package com.cynonor.shorts.ui.home.profile;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.databinding.FragmentMyListGsBinding;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.ui.wallet.PlayHistoryListener;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.viewmodels.PlayHistoryContainerModel;
import com.cynonor.shorts.ui.home.profile.adapter.GSMyListAdapter;
import com.cynonor.shorts.ui.home.shelf.GSShelfPageFragment;

import java.util.List;

/**
 * GS风格的"我的列表"容器Fragment
 * 管理 GS收藏 和 GS观看历史 两个Tab的切换
 * 包含标题栏、双Tab切换、编辑模式管理等功能
 *
 */
public class GSMyListContainerFragment extends BaseFragment<FragmentMyListGsBinding, PlayHistoryContainerModel> {

    /**
     * Children are found by position in this adapter's fragment list, so the page order must stay
     * shelf first and history second.
     */
    public GSMyListAdapter adapter;
    /**
     * 0 means the collection tab and 1 the watched tab; selectTab and onPageSelected both write
     * it, so tab clicks and swipes stay in sync.
     */
    public int currentTab = 0;
    public boolean editMode = false;
    /**
     * Totals come from the children's onCountChanged or onDataEmpty callbacks; the selected counts
     * and all-selected flags below are compared against them.
     */
    public int totalShelfCount = 0;
    public int selectedShelfCount = 0;
    public int totalHistoryCount = 0;
    public int selectedHistoryCount = 0;
    public boolean shelfAllSelected = false;
    public boolean historyAllSelected = false;

    /**
     * 启动GS风格的我的列表容器页面
     */
    public static void lunch(BaseActivity activity) {
        // Each call adds a fresh instance, so no tab or edit state carries over from an earlier
        // visit.
        FragmentHelper.getInstance().addFragment(activity, new GSMyListContainerFragment());
    }

    @Override
    public int getVariableId() {
        return BR.playHistoryContainerModel;
    }

    @Override
    public void initViewLayout() {
    }

    @Override
    public void loadData() {
        // 数据在各自的子Fragment中加载
    }

    @Override
    public void initData() {
        binding.title.setCenterText(getString(R.string.str_wait_my_list));
        adapter = new GSMyListAdapter(getActivity(), getChildFragmentManager(), 1);
        binding.mViewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both children alive, so their listeners and
        // loaded lists survive tab switches.
        binding.mViewPager.setOffscreenPageLimit(2);
        // Runs before edit mode can be entered, so updateSelectAllStatus returns early here and
        // only the tab and page are set.
        selectTab(currentTab);

        // On narrow screens, below 320, the title text set above is blanked to leave room in the
        // bar.
        if (DeviceUtils.getSmallestScreenWidth(AppConst.getApp()) < 320) {
            binding.title.setCenterText("");
        } else {
            binding.title.setCenterText(getString(R.string.str_wait_my_list));
        }

        // 设置回调，监听子Fragment的选中状态
        setFragmentCallbacks();
    }

    /**
     * 设置子Fragment的选中状态回调
     */
    public final void setFragmentCallbacks() {
        // The method references route each child's selection codes into the handler for that tab's
        // own counters.
        getShelfFragment().setSelectChangedListener(this::onShelfSelectChanged);
        getHisFragment().setSelectChangedListener(this::onHistorySelectChanged);
    }

    @Override
    public void initListener() {
        // Sets up the right-side text and edit icon before any listener can fire a count update.
        setupTitleActions();

        binding.title.setOnLeftClickListener(this::onBackClick);

        // The tab titles use the small text style when the smallest width is below 320.
        binding.mExpenseTitleLayout.setCommonOrSmallText(DeviceUtils.getSmallestScreenWidth(getContext()) >= 320);
        binding.mExpenseTitleLayout.setTabTitles(getString(R.string.my_list_collection),getString(R.string.my_list_watched));
        binding.mExpenseTitleLayout.setExpenseTitleLayoutListener(this::onTabSelected);

        binding.mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe only moves the pager, so the tab bar highlight is updated here to match.
                if (position == 0) {
                    binding.mExpenseTitleLayout.setSelectTitleStatus(0);
                } else {
                    binding.mExpenseTitleLayout.setSelectTitleStatus(1);
                }
                // The current tab changes before the icon and select-all state are refreshed,
                // because both read currentTab.
                currentTab = position;
                // 更新顶部iv_right显示状态
                updateRightIconVisibility(position);
                // 更新全选按钮状态
                updateSelectAllStatus();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The shelf child drives totalShelfCount; these callbacks keep the edit icon in step with
        // whether that list has items.
        getShelfFragment().setHistoryListener(new PlayHistoryListener() {
            @Override
            public void onDeleteSuccess() {
                // A successful delete in the child ends the container's edit mode and clears all
                // selection counters.
                exitEditMode();
            }

            @Override
            public void onLoadMoreFailed() {
                // A failed load-more rechecks the icon against the last known total for the
                // visible tab.
                updateRightIconVisibility(currentTab);
            }

            @Override
            public void onRefreshFailed() {

            }

            @Override
            public void onCountChanged(int count) {
                // Records the total and refreshes the edit icon for the visible tab.
                totalShelfCount = count;
                updateRightIconVisibility(currentTab);
            }

            @Override
            public void onDataEmpty() {
                // An empty list clears the right-side text and zeroes the total, which hides the
                // edit icon when this tab is visible.
                binding.title.setRightTv("");
                totalShelfCount = 0;
                updateRightIconVisibility(currentTab);
            }
        });
        // Mirrors the shelf listener for the history child, feeding totalHistoryCount instead.
        getHisFragment().setPlayHistoryListener(new PlayHistoryListener() {
            @Override
            public void onDeleteSuccess() {
                exitEditMode();
            }

            @Override
            public void onLoadMoreFailed() {
                updateRightIconVisibility(currentTab);
            }

            @Override
            public void onRefreshFailed() {

            }

            @Override
            public void onCountChanged(int count) {
                totalHistoryCount = count;
                updateRightIconVisibility(currentTab);
            }

            @Override
            public void onDataEmpty() {
                binding.title.setRightTv("");
                totalHistoryCount = 0;
                updateRightIconVisibility(currentTab);
            }
        });
    }

    /**
     * 更新顶部iv_right的显示状态：有数据才显示
     */
    private void updateRightIconVisibility(int tab) {
        // 如果处于编辑模式，不修改
        if (editMode) {
            // In edit mode the icon is hidden and the cancel text is shown, so count callbacks
            // that arrive during editing must not bring the icon back.
            return;
        }

        // Only the visible tab's total decides: for example, tab 1 with totalHistoryCount 0 hides
        // the icon even if the shelf has items.
        if (tab == 0) {
            if (totalShelfCount > 0) {
                binding.title.getRightIv().setVisibility(View.VISIBLE);
            } else {
                binding.title.getRightIv().setVisibility(View.GONE);
            }
        } else {
            if (totalHistoryCount > 0) {
                binding.title.getRightIv().setVisibility(View.VISIBLE);
            } else {
                binding.title.getRightIv().setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置标题栏操作
     */
    private void setupTitleActions() {
        // The cancel text is preset here but stays hidden until enterEditMode calls showRightText.
        binding.title.setRightTv(getString(R.string.str_cancel));
        updateRightIconVisibility(currentTab);
        // Tapping the edit icon goes through onEditClick to handleCtaClick.
        binding.title.setRightIconWithClick(R.drawable.ic_view_edit_gs, this::onEditClick);
    }

    /**
     * 选择Tab
     */
    private void selectTab(int tabIndex) {
        // Any index other than 0 is treated as the watched tab.
        if (tabIndex == 0) {
            binding.mExpenseTitleLayout.setSelectTitleStatus(0);
            binding.mViewPager.setCurrentItem(0);
        } else {
            binding.mExpenseTitleLayout.setSelectTitleStatus(1);
            binding.mViewPager.setCurrentItem(1);
        }
        currentTab = tabIndex;
        updateSelectAllStatus();
    }

    @Override
    public boolean isImmersionEnabled() {
        // Immersion is turned on only while edit mode is active.
        return editMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_list_gs;
    }

    // ==================== 事件处理 ====================

    public void enterEditMode() {
        editMode = true;
        // Swiping and tab clicks are locked so that selections cannot move to the other tab while
        // editing.
        binding.mViewPager.setCanScroll(false);
        binding.mExpenseTitleLayout.setCanClickTab(false);
        binding.mExpenseTitleLayout.setEditSelectTitleStatus(currentTab);
        binding.title.showRightText();
        binding.title.hideRightIcon();
        // The back icon is replaced by the unchecked select-all icon, and its click goes to
        // onSelectAllClick.
        binding.title.setLeftIconWithClick(R.drawable.ic_select_my_list_no, this::onSelectAllClick);
    }

    public void exitEditMode() {
        // Both tabs' counters are reset, not just the edited one, so the next edit session starts
        // from zero.
        editMode = false;
        // Both tabs' selection counts and all-selected flags are reset, whichever tab was being edited.
        selectedShelfCount = 0;
        selectedHistoryCount = 0;
        shelfAllSelected = false;
        historyAllSelected = false;
        binding.mViewPager.setCanScroll(true);
        binding.mExpenseTitleLayout.setCanClickTab(true);
        binding.mExpenseTitleLayout.setSelectTitleStatus(currentTab);
        binding.title.showRightIcon();
        binding.title.hideRightText();

        if (DeviceUtils.getSmallestScreenWidth(AppConst.getApp()) < 320) {
            binding.title.setCenterText("");
        } else {
            binding.title.setCenterText(getString(R.string.str_wait_my_list));
        }

        // Restores the back icon that enterEditMode replaced with the select-all icon.
        binding.title.setLeftIvGoneText(R.drawable.ic_page_back);
    }

    public final GSShelfPageFragment getShelfFragment() {
        // Returns null when the adapter is not built yet or index 0 is not a shelf fragment.
        if (adapter != null) {
            List<BaseFragment> fragments = adapter.getFragmentList();
            if (!ListUtils.isEmpty(fragments) && fragments.get(0) instanceof GSShelfPageFragment) {
                return (GSShelfPageFragment) fragments.get(0);
            }
        }
        return null;
    }

    public final GSMLHistoryFragment getHisFragment() {
        if (adapter != null) {
            List<BaseFragment> fragments = adapter.getFragmentList();
            // The size check guards index 1 when the list holds fewer than two fragments.
            if (!ListUtils.isEmpty(fragments) && fragments.size() > 1 && fragments.get(1) instanceof GSMLHistoryFragment) {
                return (GSMLHistoryFragment) fragments.get(1);
            }
        }
        return null;
    }

    // ==================== 子Fragment回调 ====================

    @Override
    public PlayHistoryContainerModel createViewModel() {
        return getFragmentViewModel(PlayHistoryContainerModel.class);
    }

    /**
     * 书架Fragment选中数量变化回调
     * onSelectChanged: 0-移除该项 1-添加该项 2-取消全选 3-全选
     */
    public final void onShelfSelectChanged(int callbackId) {
        // Tracks the shelf selection. Example: with total 3 and 2 selected, code 1 raises the
        // count to 3, which equals the total, so the flag is set and the icon is swapped. Code 0
        // then lowers it and clears the flag. Code 1 is ignored while the flag is set, and code 3
        // only sets the count here.
        switch (callbackId) {
            case 0:
                selectedShelfCount--;
                if (shelfAllSelected) {
                    shelfAllSelected = false;
                    updateSelectAllStatus();
                }
                break;
            case 1:
                if (shelfAllSelected) {
                    return;
                }
                selectedShelfCount++;
                shelfAllSelected = selectedShelfCount == totalShelfCount;
                if (shelfAllSelected) {
                    updateSelectAllStatus();
                }
                break;
            case 2:
                selectedShelfCount = 0;
                shelfAllSelected = false;
                updateSelectAllStatus();
                break;
            case 3:
                selectedShelfCount = totalShelfCount;
                break;
        }
    }

    /**
     * 观看历史Fragment选中数量变化回调
     * onSelectChanged: 0-移除该项 1-添加该项 2-取消全选 3-全选
     */
    public final void onHistorySelectChanged(int callbackId) {
        // Same counting rules as the shelf handler, applied to the history counters and flag.
        switch (callbackId) {
            case 0:
                selectedHistoryCount--;
                if (historyAllSelected) {
                    historyAllSelected = false;
                    updateSelectAllStatus();
                }
                break;
            case 1:
                if (historyAllSelected) {
                    return;
                }
                selectedHistoryCount++;
                historyAllSelected = selectedHistoryCount == totalHistoryCount;
                if (historyAllSelected) {
                    updateSelectAllStatus();
                }
                break;
            case 2:
                selectedHistoryCount = 0;
                historyAllSelected = false;
                updateSelectAllStatus();
                break;
            case 3:
                selectedHistoryCount = totalHistoryCount;
                break;
        }
    }

    public final void updateSelectAllStatus() {
        // Outside edit mode the left slot holds the back icon, so it must not be overwritten.
        if (!editMode) {
            return;
        }
        // Only the visible tab's flag decides, so a fully selected shelf does not mark the icon as
        // checked while the watched tab is shown.
        if ((shelfAllSelected && currentTab == 0) ||
                (historyAllSelected && currentTab == 1)) {
            binding.title.setLeftIv(R.drawable.ic_select_my_list);
        } else {
            binding.title.setLeftIv(R.drawable.ic_select_my_list_no);
        }
    }

    // ==================== 事件处理 ====================

    @Override
    public void onBusEvent(BusEvent event) {
        // The event type chooses the action: 90010 closes the page, and 10061 toggles edit mode
        // exactly like the edit icon.
        if (event == null) return;

        switch (event.type) {
            case 90010:
                finish();
                break;
            case 10061:
                handleCtaClick();
                break;
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    public final void onEditClick(View view) {
        handleCtaClick();
    }

    public final void onSelectAllClick(View selectAllView) {
        // Flips the visible tab's flag and pushes it into that child's adapter, which checks or
        // unchecks every row, and then redraws the icon.
        if (currentTab == 0) {
            shelfAllSelected = !shelfAllSelected;
            getShelfFragment().getAdapter().setAllChecked(shelfAllSelected);
        } else {
            historyAllSelected = !historyAllSelected;
            getHisFragment().getAdapter().checkAll(historyAllSelected);
        }
        updateSelectAllStatus();
    }

    public final void onTabSelected(int btnPosition) {
        selectTab(btnPosition);
    }

    /**
     * 编辑按钮点击：切换当前Tab的编辑模式
     */
    public final void handleCtaClick() {
        // Acts only when the visible child has at least one item. The child's adapter mode picks
        // enter or exit, and the child and container are switched together so their modes stay
        // matched.
        if (currentTab == 0) {
            if (getShelfFragment() != null && getShelfFragment().getAdapter() != null
                    && getShelfFragment().getAdapter().getBookListSize() > 0) {
                if (getShelfFragment().getAdapter().isNormalMode()) {
                    getShelfFragment().enterEditMode();
                    enterEditMode();
                } else {
                    getShelfFragment().exitEditMode();
                    exitEditMode();
                }
            }
        } else if (currentTab == 1) {
            if (getHisFragment() != null && getHisFragment().getAdapter() != null
                    && getHisFragment().getAdapter().getRecordCount() > 0) {
                if (getHisFragment().getAdapter().isNormalMode()) {
                    getHisFragment().enterEditMode();
                    enterEditMode();
                } else {
                    getHisFragment().exitEditMode();
                    exitEditMode();
                }
            }
        }
    }

    /**
     * 子Fragment选中监听器接口
     * onSelectChanged: 0-移除该项 1-添加该项 2-取消全选 3-全选
     */
    public interface IOnSelectChanged {
        /**
         * Codes are 0 to remove one item, 1 to add one, 2 to clear all and 3 to select all.
         */
        void onSelectChanged(int callbackId);
    }
}
