/*
 * Shows unlocked-episode records in a two-page ViewPager under a tab title bar. initData checks
 * whether the current language is "en": if so, the tab bar gets shorts and audio-book titles;
 * otherwise the tab bar is hidden and the title's divider line is shown. It then builds the pager
 * adapter and opens the page in currentTab, so currentTab must be set before initData runs. Tab
 * clicks go through selectTab, and swipes only update the tab highlight through onPageSelected.
 */
package com.cynonor.goodfm.ui.wallet;

import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.wallet.ExpensePageAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.databinding.ActivityExpenseRecordContainerBinding;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.LanguageUtils;
import com.cynonor.goodfm.viewmodels.ExpenseContainerModel;

public class ExpenseRecordContainerFragment extends BaseFragment<ActivityExpenseRecordContainerBinding, ExpenseContainerModel> {

    public ExpensePageAdapter pageAdapter;
    public int currentTab = 0; // 目前用于控制进入界面是短剧还是有声界面(0是短剧，1是有声)

    /**
     * Adds a fresh instance through FragmentHelper, so currentTab keeps its default of 0 and the
     * first page opens.
     */
    public static void lunch(BaseActivity baseActivity) {
        FragmentHelper helper = FragmentHelper.getInstance();
        helper.addFragment(baseActivity, new ExpenseRecordContainerFragment());
    }

    @Override
    public int getVariableId() {
        return BR.expenseContainerModel;
    }

    @Override
    public void initViewLayout() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public ExpenseContainerModel createViewModel() {
        return getFragmentViewModel(ExpenseContainerModel.class);
    }

    @Override
    public void initData() {
        binding.title.setCenterText(getString(R.string.str_episodes_unlocked));
        // True only when the current language equals "en"; the same flag is passed to the page
        // adapter below.
        boolean isApkInDebug = TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en");
        if (isApkInDebug) {
            binding.title.setLineVisibility(View.GONE);
            binding.mExpenseTitleLayout.setTabTitles(getString(R.string
                            .str_main_menu_shorts),
                    getString(R.string.str_main_menu_audio_book));
        } else {
            binding.title.setLineVisibility(View.VISIBLE);
            binding.mExpenseTitleLayout.setVisibility(View.GONE);
        }
        // The adapter needs the child fragment manager, because its pages are fragments nested
        // inside this one.
        pageAdapter = new ExpensePageAdapter(getActivity(), getChildFragmentManager(), 1, isApkInDebug);
        binding.mViewPager.setAdapter(pageAdapter);
        // A limit of 2 is at least the number of tabs, so a swipe back and forth does not tear
        // down the other page.
        binding.mViewPager.setOffscreenPageLimit(2);

        // Runs after the adapter is attached; setCurrentItem on a ViewPager with no adapter would
        // not select the page.
        selectTab(currentTab);
    }

    @Override
    public void initListener() {
        binding.mExpenseTitleLayout.setExpenseTitleLayoutListener(this::onTitleClicked);
        binding.mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab highlight in step with the page when the user swipes instead of
                // tapping a tab.
                binding.mExpenseTitleLayout.setSelectTitleStatus(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public final void onTitleClicked(int position) {
        selectTab(position);
    }

    /**
     * Any type other than 0 selects page 1; for example, 5 opens page 1.
     */
    public final void selectTab(int type) {
        if (type == 0) {
            binding.mExpenseTitleLayout.setSelectTitleStatus(0);
            binding.mViewPager.setCurrentItem(0);
        } else {
            binding.mExpenseTitleLayout.setSelectTitleStatus(1);
            binding.mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expense_record_container;
    }
}
