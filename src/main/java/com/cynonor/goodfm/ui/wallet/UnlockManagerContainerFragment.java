/*
 * Hosts a two-page ViewPager for automatic-subscription management and keeps it in step with a tab
 * title bar. initData sets the title, picks the starting tab from the user's attribution type and
 * attaches the page adapter. Taps on the title bar move the pager through selectTab, and swipes on
 * the pager update the title bar through the page-change listener, so both controls always show
 * the same page.
 */
package com.cynonor.goodfm.ui.wallet;

import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.wallet.UnlockManagerPageAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.databinding.FragmentUnlockManagerContainerBindingImpl;
import com.cynonor.goodfm.helper.UserAttributionHelper;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.viewmodels.UnlockManagerContainerModel;

public class UnlockManagerContainerFragment extends BaseFragment<FragmentUnlockManagerContainerBindingImpl, UnlockManagerContainerModel> {

    public UnlockManagerPageAdapter pageAdapter;

    /**
     * Page index to open first: 1 for shorts-type users and 0 otherwise, set in initData before
     * the pager is shown.
     */
    public int defaultTab = 0;
    @Override
    public void onBusEvent(BusEvent event) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unlock_manager_container;
    }

    @Override
    public int getVariableId() {
        return BR.unlockManagerContainerModel;
    }

    @Override
    public UnlockManagerContainerModel createViewModel() {
        return getFragmentViewModel(UnlockManagerContainerModel.class);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViewLayout() {

    }

    @Override
    public void initData() {

        binding.title.setCenterText(getString(R.string.str_auto_subscription));
        binding.title.setLineVisibility(View.GONE);

        if (UserAttributionHelper.isShortsType()) {
            defaultTab = 1;
        } else {
            defaultTab = 0;
        }

        // With this behavior only the visible page's fragment is brought to the resumed state, and
        // the other page stays started.
        pageAdapter = new UnlockManagerPageAdapter(getActivity(), getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        binding.mViewPager.setAdapter(pageAdapter);
        // A limit of 2 covers both pages, so neither page fragment is destroyed when the user
        // switches between them.
        binding.mViewPager.setOffscreenPageLimit(2);

        selectTab(defaultTab);
    }

    @Override
    public void initListener() {

        // Tab点击事件
        binding.mExpenseTitleLayout.setExpenseTitleLayoutListener(id -> onTabSelected(id));

        binding.mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 highlights the first title and any other page highlights the second,
                // matching the mapping in selectTab.
                if (position == 0) {
                    binding.mExpenseTitleLayout.setSelectTitleStatus(0);
                } else {
                    binding.mExpenseTitleLayout.setSelectTitleStatus(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onTabSelected(int id) {
        selectTab(id);
    }

    private void selectTab(int currentTab) {

        // Any value other than 0 selects the second page, so an unexpected id still lands on a
        // valid page instead of going out of range.
        if (currentTab == 0) {
            binding.mExpenseTitleLayout.setSelectTitleStatus(0);
            binding.mViewPager.setCurrentItem(0);
        } else {
            binding.mExpenseTitleLayout.setSelectTitleStatus(1);
            binding.mViewPager.setCurrentItem(1);
        }
    }

    public static void lunch(BaseActivity activity) {
        FragmentHelper.Companion.getInstance().addFragment(activity, new UnlockManagerContainerFragment());
    }

}
