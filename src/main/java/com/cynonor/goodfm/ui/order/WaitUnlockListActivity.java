/*
 * Shows a tabbed pager of content waiting to be unlocked, and asks for fresh data every time the
 * screen resumes. onResume shows a loading dialog and calls the view model. When waitModelLiveData
 * emits, onDataLoaded hides the dialog and setupAdapter builds a new page adapter, binds the tabs
 * to the pager and restyles every tab through setupTabs. The shared field currentPage picks which
 * tab setupTabs highlights; the pager listener updates it and setupAdapter resets it to 0. The
 * model's tips text decides whether a help icon is shown, and that icon toggles a tip panel.
 */
package com.cynonor.goodfm.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.WaitUnlockPageAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.databinding.ActivityWaitUnlockBinding;
import com.cynonor.goodfm.model.WaitModel;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel;
import com.cynonor.goodfm.viewmodels.WaitUnlockListViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WaitUnlockListActivity extends BaseActivity<ActivityWaitUnlockBinding, WaitUnlockListViewModel> {

    /**
     * Stays null until the first non-null model arrives; setupTabs returns early while it is null.
     */
    public WaitUnlockPageAdapter pageAdapter;
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * Last tips text read from the model; it is assigned inside the condition in onDataLoaded.
     */
    public String tips;
    /**
     * Index of the selected page; setupTabs compares each tab index with it to decide which tab
     * gets the selected style.
     */
    public int currentPage = 0;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, WaitUnlockListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Non-phone devices close right after the base setup; finish only schedules the close, so
        // the method still returns normally.
        if (!isPhone) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog stays up until onDataLoaded or onUnlockChanged hides it. Because this runs on
        // every resume, coming back to the screen loads again and rebuilds the adapter.
        showLoadingDialog();
        viewModel.loadWaitList();
    }

    @Override
    public void onBusEvent(BusEvent event) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_unlock;
    }


    @Override
    public int getBindingVariableId() {
        return BR.waitUnlockListViewModel;
    }

    @Override
    public void initData() {
        ((ActivityWaitUnlockBinding)binding).ivBack.setOnClickListener(this::onBackClick);
        ((ActivityWaitUnlockBinding)binding).ivRight.setOnClickListener(this::onTipClick);
    }

    /**
     * Gives every tab a custom view, then styles it. The current page gets a visible bottom marker
     * and the select color; the other tabs get an invisible marker and the default color. It then
     * swaps in a single selection listener that restyles tabs as the user changes them.
     */
    public final void setupTabs() {
        if (pageAdapter == null)
            return;

        for (int i = 0; i < pageAdapter.getCount(); i++) {
            TabLayout.Tab tab = ((ActivityWaitUnlockBinding)binding).tabLayout.getTabAt(i);
            if (tab != null) {
                // An existing custom view is reused, so repeated calls do not inflate a second
                // one.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_common_item);
                }

                TextView titleTv = tab.getCustomView().findViewById(R.id.tabName);
                titleTv.setText(pageAdapter.getPageTitle(i));
                if (i == currentPage) {
                    TextViewUtils.setPopMediumStyle(titleTv);

                    tab.getCustomView().findViewById(R.id.tabBottom).setVisibility(View.VISIBLE);

                    //应用皮肤后获取的颜色值
                    int targetRes = SkinUtils.Companion.getTargetRes2(R.color.store_tab_color_select);
                    // A zero from the skin lookup falls back to the unskinned color resource, so a
                    // zero resource id never reaches getColor.
                    titleTv.setTextColor(ContextCompat.getColor(getApplicationContext(), targetRes != 0 ? targetRes : R.color.store_tab_color_select));
                } else {
                    TextViewUtils.setPopMediumStyle(titleTv);

                    // 应用皮肤后获取的颜色值
                    int targetRes = SkinUtils.Companion.getTargetRes2(R.color.store_tab_color_def);
                    tab.getCustomView().findViewById(R.id.tabBottom).setVisibility(View.INVISIBLE);
                    titleTv.setTextColor(ContextCompat.getColor(getApplicationContext(), targetRes != 0 ? targetRes : R.color.store_tab_color_def));
                }
                // Clears the long-press tooltip that TabLayout would otherwise show for each tab.
                TooltipCompat.setTooltipText(tab.view, null);
            }

        }
        // The old listener is removed before a new one is added. Without this, each reload would
        // stack another listener, and every tab change would run the styling and the pager switch
        // several times.
        if (tabSelectedListener != null) {
            ((ActivityWaitUnlockBinding)binding).tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    if (tab.getCustomView() != null) {
                        tab.getCustomView().findViewById(R.id.tabBottom).setVisibility(View.VISIBLE);
                        // 应用皮肤后获取的颜色值
                        int targetRes = SkinUtils.Companion.getTargetRes2(R.color.store_tab_color_select);
                        TextView titleTv = tab.getCustomView().findViewById(R.id.tabName);
                        titleTv.setTextColor(ContextCompat.getColor(getApplicationContext(), targetRes != 0 ? targetRes : R.color.store_tab_color_select));
                        // A tab the user selects is styled semi-bold, and onTabUnselected sets it
                        // back to medium.
                        TextViewUtils.setPopSemiBoldStyle(tab.getCustomView().findViewById(R.id.tabName));

                        ((ActivityWaitUnlockBinding)binding).viewpager.setCurrentItem(tab.getPosition());
                    }
                }
                // The analytics call runs even when the tab or its custom view is null.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    if (tab.getCustomView() != null) {
                        tab.getCustomView().findViewById(R.id.tabBottom).setVisibility(View.INVISIBLE);
                        TextViewUtils.setPopMediumStyle(tab.getCustomView().findViewById(R.id.tabName));
                        // 应用皮肤后获取的颜色值
                        int targetRes = SkinUtils.Companion.getTargetRes2(R.color.store_tab_color_def);
                        TextView titleTv = tab.getCustomView().findViewById(R.id.tabName);
                        titleTv.setTextColor(ContextCompat.getColor(getApplicationContext(), targetRes != 0 ? targetRes : R.color.store_tab_color_def));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        ((ActivityWaitUnlockBinding)binding).tabLayout.addOnTabSelectedListener(tabSelectedListener);

    }


    @SensorsDataInstrumented
    public final void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onTipClick(View view) {
        // Each click flips the tip panel between visible and gone.
        if (((ActivityWaitUnlockBinding)binding).layoutTip.getVisibility() == View.VISIBLE) {
            ((ActivityWaitUnlockBinding)binding).layoutTip.setVisibility(View.GONE);
        } else {
            ((ActivityWaitUnlockBinding)binding).layoutTip.setVisibility(View.VISIBLE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A null model is ignored and the previous adapter stays in place. The offscreen limit is set
     * to the fragment count, so with 3 fragments the limit is 3 and every page stays alive once it
     * has been created.
     */
    public final void setupAdapter(WaitModel waitModel) {
        if (waitModel == null)
            return;

        pageAdapter = new WaitUnlockPageAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, waitModel);
        ((ActivityWaitUnlockBinding)binding).viewpager.setAdapter(pageAdapter);
        ((ActivityWaitUnlockBinding)binding).viewpager.setOffscreenPageLimit(pageAdapter.getFragments().size());
        ((ActivityWaitUnlockBinding)binding).tabLayout.setupWithViewPager(((ActivityWaitUnlockBinding)binding).viewpager);
        ((ActivityWaitUnlockBinding)binding).viewpager.setCurrentItem(0);
        // Reset before setupTabs so the highlighted tab is tab 0, the same page set just above.
        currentPage = 0;
        setupTabs();
    }


    @Override
    public WaitUnlockListViewModel createViewModel() {
        playerViewModel = getAppViewModel(AppPlayerViewModel.class);
        return getActivityViewModel(WaitUnlockListViewModel.class);
    }

    @Override
    public void observeViewModel() {
        viewModel.getEmptyState().observe(this,this::onUnlockChanged);

        viewModel.waitModelLiveData.observe(this, waitModel -> onDataLoaded(waitModel));

    }

    /**
     * Any emitted value hides the loading dialog. The Boolean is unboxed, so it must not be null;
     * true goes on to onUnlockReady.
     */
    private void onUnlockChanged(Boolean aBoolean) {
        hideDialogSafely();
        if (aBoolean) {
            onUnlockReady();
        }
    }

    /**
     * setupAdapter skips a null model, but the reads below still call methods on waitModel, so it
     * must not be null here.
     */
    public final void onDataLoaded(WaitModel waitModel) {
        hideDialogSafely();
        setupAdapter(waitModel);

        // The tab strip is shown only when the model's list is not empty.
        if (!ListUtils.isEmpty(waitModel.getList())) {
            ((ActivityWaitUnlockBinding)binding).tabLayout.setVisibility(View.VISIBLE);
        } else {
            ((ActivityWaitUnlockBinding)binding).tabLayout.setVisibility(View.GONE);
        }

        // When the tips are empty the help icon is hidden, but tvTip is still given the same text
        // so the panel matches the model.
        if (!TextUtils.isEmpty((tips = waitModel.getTips()))) {
            ((ActivityWaitUnlockBinding)binding).ivRight.setVisibility(View.VISIBLE);
            ((ActivityWaitUnlockBinding)binding).ivRight.setImageResource(R.drawable.ic_question_wait);
            ((ActivityWaitUnlockBinding)binding).tvTip.setText(tips);
        } else {
            ((ActivityWaitUnlockBinding)binding).ivRight.setVisibility(View.GONE);
            ((ActivityWaitUnlockBinding)binding).tvTip.setText(tips);
        }
    }

    private void onUnlockReady() {

    }

    @Override
    public void setupListeners() {
        ((ActivityWaitUnlockBinding)binding).viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the page the pager settles on, whether it got there by a swipe or by a
                // setCurrentItem call.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
