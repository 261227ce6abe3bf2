/*
 * Shows the user's expense records as a paged list and adds a closing footer once no more pages
 * remain. initData wraps the record adapter in a header adapter so a footer can be appended, shows
 * a loading state and requests the first page. The view model then answers through three observed
 * streams: the record list, an empty flag and a has-more flag. The refreshing field holds the mode
 * of the latest request, so the result handlers know which indicator to close and whether the
 * adapter gets a first or a following page.
 */
package com.cynonor.shorts.ui.home.wallet;

import android.view.View;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.ExpenseRecordAdapter;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.databinding.ActivityExpenseRecordGsBinding;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.view.common.BottomView;
import com.cynonor.goodfm.view.recyclerview.HeaderAdapter;
import com.cynonor.shorts.viewmodels.GSExpenseViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class GSExpenseRecordFragment extends BaseFragment<ActivityExpenseRecordGsBinding, GSExpenseViewModel> {

    public ExpenseRecordAdapter adapter;
    public HeaderAdapter headerAdapter;
    /**
     * Mode of the most recent request. loadRecords sets it before calling the view model, and the
     * handlers read it later when results arrive.
     */
    public boolean refreshing;
    public BottomView bottomView;
    /**
     * Guards addBottomView so the footer is appended at most once, however often a false has-more
     * value is emitted.
     */
    public boolean bottomViewAdded;

    private void handleLoadMore(RefreshLayout refreshLayout) {
        // With no network nothing is requested, but the pending indicator still has to be closed
        // or it would keep spinning.
        if (NetworkUtils.getInstance().hasNetwork()) {
            loadRecords(false);
        } else {
            if (refreshing) {
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
        }
    }

    private void showRecords(List list) {
        // refreshing is passed on so the adapter can tell a first page from a following one.
        adapter.updateRecords(list, refreshing);
    }


    private void handleLoadResult(Boolean isEmpty) {
        if (refreshing) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
        // The indicator is closed first in both cases, so an empty result never leaves it running.
        if (isEmpty) {
            showEmptyView();
        } else {
            binding.statusView.hideView();
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void handleHasMore(Boolean hasMore) {
        // Setting no-more-data stops further load-more callbacks, and the footer tells the user
        // the list has ended.
        binding.refreshLayout.setNoMoreData(!hasMore);
        if (!hasMore) {
            addBottomView();
        }
    }

    private void loadRecords(boolean refresh) {
        this.refreshing = refresh;
        viewModel.loadRecords(refresh);
    }

    private void showEmptyView() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.statusView.showEmpty(getString(R.string.str_expense_empty_gs), R.drawable.ic_empty_unlock);
    }

    @Override
    public int getVariableId() {
        return BR.gSExpenseViewModel;
    }

    @Override
    public void initViewLayout() {
        viewModel.getExpenseRecords().observe(this, list -> showRecords(list));
        viewModel.getEmptyState().observe(this, isEmpty -> handleLoadResult(isEmpty));
        viewModel.getNetworkState().observe(this, hasMore -> handleHasMore(hasMore));
    }

    @Override
    public void loadData() {

    }

    @Override
    public GSExpenseViewModel createViewModel() {
        return getFragmentViewModel(GSExpenseViewModel.class);
    }

    public void addBottomView(){
        if (!bottomViewAdded) {
            bottomViewAdded = true;
            // The footer goes on the header adapter rather than the record adapter, so the record
            // list itself does not hold it.
            headerAdapter.addFooter(bottomView);
        }
    }

    @Override
    public void initData() {
        binding.recyclerView.setVerticalLayout();
        adapter = new ExpenseRecordAdapter(getActivity(),1);
        headerAdapter = new HeaderAdapter(adapter);
        binding.recyclerView.setAdapter(headerAdapter);
        // Only load-more is enabled. The first page comes from loadRecords(true) below, not from a
        // pull gesture.
        binding.refreshLayout.setEnableRefresh(false);
        binding.statusView.showLoading();
        bottomView = new BottomView(getActivity());
        bottomView.setText(getString(R.string.str_unlock_his_tip_video));
        loadRecords(true);
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout ->{
            handleLoadMore(refreshLayout);
        });
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expense_record_gs;
    }

}
