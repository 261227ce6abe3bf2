/*
 * Shows one store channel as a list of sections with pull-to-refresh and load-more, backed by
 * StoreNativeViewModel LiveData. initData reads the channel arguments and builds the StoreAdapter.
 * It also records in useCachedData whether the view model already holds records; if not, it starts
 * a load. Observers set up in initViewLayout merge each store response into the view model's
 * sectionList, remove sections with some view types, and hand the list to the adapter; other
 * observers switch between the list and the status view and set the no-more-data flag. Refresh,
 * load-more, retry clicks, scrollToTopAndRefresh and a finished countdown all request data through
 * requestData. Vertical scrolling drives a login-tip state that is reported to MainActivity.
 */
package com.cynonor.goodfm.ui.home.store;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.StoreAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.FragmentStoreNativeBinding;
import com.cynonor.goodfm.listener.StoreStatusChangedListener;
import com.cynonor.goodfm.model.BookStoreModel;
import com.cynonor.goodfm.model.SectionInfo;
import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.refresh.StoreRefreshHeader;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.view.CountDownTimeFreeBookView;
import com.cynonor.goodfm.view.bookstore.component.SlideBannerComponent;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.viewmodels.StoreNativeViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class StoreNativeFragment extends BaseFragment<FragmentStoreNativeBinding, StoreNativeViewModel>
        implements SlideBannerComponent.BannerChangedListener, CountDownTimeFreeBookView.OnCountDownTimeListener {

    public StoreAdapter adapter;
    /**
     * Shared flag for the request in flight: it is set by requestData and by the refreshState
     * observer. finishRefreshOrLoad uses it to pick which indicator to stop, and the store
     * observer uses it to clear sectionList and passes it to the adapter.
     */
    public boolean isRefresh = true;
    /**
     * Mirrors the no-more-data setting last applied to refreshLayout by updateLoadState.
     */
    public boolean noMoreData;

    public String channelId;
    public String channelName;
    public int channelPos;
    public int type;
    public String layerId;

    /**
     * True when initData found records already held by the view model. While set, loadData skips
     * loading and the network-state observer ignores hasMore; requestData clears it.
     */
    public boolean useCachedData = false;
    public int loginTipState = 0; // 0: initial, 1: shown, 2: hidden, 3: disabled
    /**
     * Minimum vertical scroll per event, in pixels, needed to change the login-tip state; set in
     * initData from 3 dp.
     */
    public int scrollThreshold;
    public StoreStatusChangedListener statusChangedListener;
    public List<SectionInfo> sections;

    /**
     * Offline, the network status view is shown only when no sections are loaded, so existing
     * content stays visible. The spinner is stopped here because no response will arrive to stop
     * it.
     */
    private void requestData(boolean isRefresh) {
        useCachedData = false;
        this.isRefresh = isRefresh;
        if(!NetworkUtils.getInstance().isNetworkAvailable()){
            if (ListUtils.isEmpty(sections)) {
                binding.statusView.showNetworkState();
            }
            finishRefreshOrLoad();
        } else {
            viewModel.requestStoreFromNet(isRefresh, channelId, layerId,false);
        }
    }

    /**
     * Both early returns mean MainActivity.onBadgeCount is called only on a real state change
     * while the activity is alive, and it receives the new state number.
     */
    private void updateLoginTipState(int newState) {
        if (CheckUtils.activityIsDestroy(getActivity())) return;
        if (loginTipState == newState) return;
        loginTipState = newState;

        if(getActivity() instanceof MainActivity){
            ((MainActivity)getActivity()).onBadgeCount(newState);
        }
    }
    /**
     * Only replaces the list with the empty view when nothing is loaded yet; an empty load-more
     * page leaves the shown sections alone.
     */
    private void showEmptyStatus() {
        if (ListUtils.isEmpty(sections)) {
            binding.statusView.showEmpty(
                    getString(R.string.str_empty),getResources().getString(R.string.str_retry));
            binding.childRecyclerView.setVisibility(View.GONE);
        }
    }
    @Override
    public int getVariableId() {
        return BR.storeNativeViewModel;
    }

    @Override
    public void initViewLayout() {
        viewModel.getStoreData().observe(this, new Observer<BookStoreModel>() {
            @Override
            public void onChanged(BookStoreModel bookStoreModel) {
                // Kept in the field so requestData and showEmptyStatus can check whether anything
                // has been loaded.
                sections = bookStoreModel.getRecords();

                if (sections.size() > 0) {
                    boolean isLandScreen = false;
                    if (!CheckUtils.activityIsDestroy(getActivity())) {
                        isLandScreen = DeviceUtils.isLandScreen((BaseActivity) getActivity());
                    }

                    if (useCachedData) {
                        // Cached data is the whole list, so it is handed to the adapter as a
                        // refresh.
                        isRefresh = true;
                    } else {
                        // A refresh drops the accumulated sections before the new page is
                        // appended, while a load-more keeps them. For example, 5 sections plus a
                        // 3-section load-more page gives 8, but a refresh that returns 3 leaves 3.
                        if (isRefresh && viewModel.sectionList != null && viewModel.sectionList.getValue() != null){
                            viewModel.sectionList.getValue().clear();
                        }

                        if (viewModel.sectionList != null && viewModel.sectionList.getValue() != null) {
                            viewModel.sectionList.getValue().addAll(bookStoreModel.getRecords());
                        } else {
                            // When the LiveData has no list yet, the received records become the
                            // list itself.
                            viewModel.sectionList.setValue(bookStoreModel.getRecords());
                        }
                    }

                    // The adapter gets a fresh copy, so filtering below does not remove entries
                    // from sections or sectionList.
                    List<SectionInfo> list = new ArrayList<>();
                    if (useCachedData) {
                        // The cached path shows everything accumulated in sectionList, falling
                        // back to just this response's records.
                        if (viewModel.sectionList != null && viewModel.sectionList.getValue() != null) {
                            list.addAll(viewModel.sectionList.getValue());
                            if (!isActivityFinishing() || isLandScreen) {
                                removeFilteredSections(list);
                            }

                            adapter.updateSections(list, isRefresh);
                        } else {
                            list.addAll(sections);
                            if (!isActivityFinishing() || isLandScreen) {
                                removeFilteredSections(list);
                            }

                            adapter.updateSections(list, isRefresh);
                        }
                    } else {
                        list.addAll(sections);
                        if ((!isActivityFinishing() || isLandScreen)) {
                            removeFilteredSections(list);
                        }
                        adapter.updateSections(list, isRefresh);
                    }
                }
            }
        });

        viewModel.refreshState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRefresh) {
                StoreNativeFragment.this.isRefresh = isRefresh;
            }
        });

        viewModel.getEmptyState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEmpty) {
                // Runs first, while isRefresh still describes the request that produced this
                // result, so the matching header or footer indicator stops.
                finishRefreshOrLoad();

                if (isEmpty) {
                    showEmptyStatus();
                } else {
                    if (binding != null) {
                        if (binding.childRecyclerView.getVisibility() == View.GONE
                                || binding.childRecyclerView.getVisibility() == View.INVISIBLE) {
                            // The retry listeners hide the list before reloading, so it has to be
                            // shown again once data arrives.
                            binding.childRecyclerView.setVisibility(View.VISIBLE);
                        }

                        binding.statusView.hideView();
                    }
                }
            }
        });

        viewModel.getNetworkState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasMore) {
                // Cached data did not come from a paged request, so its hasMore value does not
                // change load-more.
                if (!useCachedData) {
                    updateLoadState(hasMore);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // If initData found cached records, no load starts here, so the view model's records are
        // not reloaded when the fragment is set up again.
        if (!useCachedData) {
            viewModel.loadStoreWithCache(channelId, layerId);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_native;
    }

    @Override
    public StoreNativeViewModel createViewModel() {
        return getFragmentViewModel(StoreNativeViewModel.class);
    }

    /**
     * The binding null check lets outside callers invoke this after the view is destroyed.
     * requestData(true) clears sectionList when the data arrives.
     */
    public void scrollToTopAndRefresh(){
        if (binding != null) {
            binding.childRecyclerView.scrollToPosition(0);
            binding.refreshLayout.autoRefresh();
            requestData(true);
        }
    }

    @Override
    public boolean needsSkinBackground() {
        return false;
    }

    @Override
    public void onBusEvent(BusEvent event) {

    }


    /**
     * Despite the name, this calls stopBanners on the adapter and runs from onResume.
     */
    public void notifyAdapterResume() {
        if (adapter != null) {
            adapter.stopBanners();
        }
    }


    /**
     * Works in place on the caller's list. For example, sections with view types 1, 6, 3 and 19
     * leave 1 and 3. Null or empty input returns at once.
     */
    public final void removeFilteredSections(List<SectionInfo> list) {
        if (ListUtils.isEmpty(list)) return;

        List<SectionInfo> filteredList = new ArrayList<>();

        for (SectionInfo section : list) {
            if (section.getViewType() == 6 ||
                    section.getViewType() == 7 ||
                    section.getViewType() == 19) {
                filteredList.add(section);
            }
        }

        // Collecting matches first and removing afterwards avoids changing the list while the
        // for-each loop walks it.
        list.removeAll(filteredList);
    }


    public final void resetNoMoreData() {
        if (noMoreData) {
            noMoreData = false;
        }
    }

    public final void markNoMoreData() {
        if (!noMoreData) {
            noMoreData = true;
        }
    }

    @Override
    public void initData() {
        // Without arguments the channel fields keep their defaults: null strings and 0 ints.
        Bundle bundle = getArguments();
        if (bundle != null) {
            channelId = bundle.getString("channelId");
            channelName = bundle.getString("channelName");
            channelPos = bundle.getInt("channelPos");
            type = bundle.getInt("type");
            layerId = bundle.getString("layerId");
        }
        binding.refreshLayout.setEnableLoadMore(true);
        binding.childRecyclerView.initView();

        // The channel position is passed as text, so position 2 becomes "2".
        adapter = new StoreAdapter(getContext(), channelId, channelName,
                channelPos + "", type);
        adapter.setBannerListener(this);
        adapter.setCountDownListener(this);
        binding.childRecyclerView.setAdapter(adapter);

        // The loading view stays up until the empty-state observer either hides it or shows the
        // empty view.
        binding.statusView.showLoadingState();

        // 优先使用ViewModel中缓存的数据
        if (viewModel.getStoreData() != null && viewModel.getStoreData().getValue() != null
                && viewModel.getStoreData().getValue().getRecords().size() > 0) {
            // The data observer registered in initViewLayout reads this flag to replay the cached
            // list instead of merging it again.
            useCachedData = true;
        } else {
            // 没有缓存数据时，从网络加载
            viewModel.loadStoreIfStale(channelId, layerId, channelPos);
        }

        // 初始化滑动阈值
        scrollThreshold = DimensionPixelUtil.dip2px(Global.getApplication(), 3);

        // 检查登录状态
        if (SpData.getLoginTipStatusNum() + 1 > 10 || type == 1 ) {
            // State 3 makes onScrolled return at once. A stored count of 10 gives 11 > 10 and
            // disables the tip, a count of 9 does not; channel type 1 always disables it.
            loginTipState = 3;
        }
    }


    @Override
    public void initListener() {
        StoreRefreshHeader refreshHeader = new StoreRefreshHeader(getActivity(), false);
        binding.refreshLayout.setRefreshHeader(refreshHeader);

        binding.statusView.setNetErrorClickListener(new StatusView.NetErrorClickListener() {
            @Override
            public void onNetErrorClick(View v) {
                // Hiding the list and showing loading gives the retry a clean screen; the
                // empty-state observer shows the list again.
                binding.childRecyclerView.setVisibility(View.GONE);
                binding.statusView.showLoadingState();
                requestData(true);
            }
        });

        // Same retry path as the network-error click, used by the status view's other button.
        binding.statusView.setClickSetListener(new StatusView.SetClickListener() {
            @Override
            public void onSetClick(View v) {
                binding.childRecyclerView.setVisibility(View.GONE);
                binding.statusView.showLoadingState();
                requestData(true);
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                requestData(true);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(false);
            }
        });

        binding.childRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll state changes are passed on only if a listener was set through
                // setStatusChangedListener.
                if (statusChangedListener != null) {
                    statusChangedListener.onStatusChanged(newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (loginTipState == 3) return;

                // Scrolling up (dy below 0) shows the tip and scrolling down hides it. With a 6 px
                // threshold, dy of -10 sets state 1, while dy of 4 changes nothing.
                if (dy < 0) {
                    // Returning when already in the target state avoids an updateLoginTipState
                    // call for every scroll event.
                    if (loginTipState == 1) return;
                    if (Math.abs(dy) > scrollThreshold) {
                        updateLoginTipState(1);
                        LogUtils.d("LoginTip-show");
                    }
                } else {
                    if (loginTipState == 2) return;
                    if (Math.abs(dy) > scrollThreshold) {
                        updateLoginTipState(2);
                        LogUtils.d("LoginTip-hide");
                    }
                }
            }
        });
    }

    public void setStatusChangedListener(StoreStatusChangedListener listener) {
        this.statusChangedListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // Banners are cleared when the view goes away, because the adapter outlives the
            // binding while the fragment instance is kept.
            adapter.clearBanners();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        notifyAdapterResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Needs a live binding; it is called from requestData and the empty-state observer.
     */
    public final void finishRefreshOrLoad() {
        if (isRefresh) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }

    /**
     * Sets the footer state and keeps noMoreData in step: isMore false blocks further load-more,
     * and true allows it again.
     */
    public final void updateLoadState(boolean isMore) {
        binding.refreshLayout.setNoMoreData(!isMore);
        if (!isMore) {
            markNoMoreData();
        } else {
            resetNoMoreData();
        }
    }

    @Override
    public void onCountDownChanged(boolean finished) {
        // Only the finishing tick reloads; intermediate countdown changes are ignored.
        if (finished) {
            requestData(true);
        }
    }

    @Override
    public void onPageChanged(int pageCount, String pageInfo, StoreItemInfo itemInfo) {

    }
}
