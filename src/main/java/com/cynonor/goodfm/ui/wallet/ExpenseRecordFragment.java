/*
 * Lists expense records page by page from ExpenseViewModel. initViewLayout registers three
 * observers. A record list is handed to the adapter, an empty state closes the running indicator
 * and shows either the list or an empty view, and a network state sets the no-more-data flag and
 * adds the bottom footer once. initData builds the list, turns off pull-to-refresh, shows the
 * loading view and starts the first load. Each later load-more pull requests the next page. The
 * isRefresh field records which kind of request is running, so the observers can tell a first load
 * from a load-more.
 */
package com.cynonor.goodfm.ui.wallet;

import android.view.View;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.ExpenseRecordAdapter;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.databinding.ActivityExpenseRecordBinding;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.view.common.BottomView;
import com.cynonor.goodfm.view.recyclerview.HeaderAdapter;
import com.cynonor.goodfm.viewmodels.ExpenseViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class ExpenseRecordFragment extends BaseFragment<ActivityExpenseRecordBinding,ExpenseViewModel> {

    public ExpenseRecordAdapter recordAdapter;
    public HeaderAdapter headerAdapter;
    /**
     * Set by loadData just before each request. bindRecords and onRecordsLoaded read it when the
     * answer arrives.
     */
    public boolean isRefresh;

    /**
     * Guards addFooter so bottomView is appended to headerAdapter at most once, however many times
     * the no-more-data state arrives.
     */
    public boolean footerAdded;
    public BottomView bottomView;

    @Override
    public int getVariableId() {
        return BR.expenseVieModel;
    }

    @Override
    public void initViewLayout() {
        // Observers are registered with this fragment as lifecycle owner, so updates only reach
        // the views while it is active.
        viewModel.getExpenseRecords().observe(this, this::bindRecords);
        viewModel.getEmptyState().observe(this, this::onRecordsLoaded);
        viewModel.getNetworkState().observe(this,this::updateNoMoreData);
    }

    @Override
    public void loadData() {

    }

    @Override
    public ExpenseViewModel createViewModel() {
        return getFragmentViewModel(ExpenseViewModel.class);
    }

    /**
     * The first call appends bottomView. Later calls do nothing.
     */
    public void addFooter() {
        if (!footerAdded) {
            footerAdded = true;
            headerAdapter.addFooter(bottomView);
        }
    }

    @Override
    public void initData() {
        binding.recyclerView.setVerticalLayout();
        recordAdapter = new ExpenseRecordAdapter(getActivity(), 0);
        // HeaderAdapter wraps the record adapter so that a footer view can be appended below the
        // records.
        headerAdapter=new HeaderAdapter(recordAdapter);
        binding.recyclerView.setAdapter(headerAdapter);

        // Pull-to-refresh is off, so the only refresh-type request is the initial loadData(true)
        // below.
        binding.refreshLayout.setEnableRefresh(false);
        binding.statusView.showLoading();
        bottomView=new BottomView(getActivity());
        bottomView.setText(getString(R.string.str_unlock_his_tip_audio));
        // Calls the private overload; the no-argument loadData override is left empty.
        loadData(true);
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {

    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        if (NetworkUtils.getInstance().hasNetwork()) {
            loadData(false);
        } else {
            // Without network, no request is made. The load-more indicator this pull started is
            // closed here, so it doesn't spin forever.
            binding.refreshLayout.finishLoadMore();
        }
    }


    private void bindRecords(List entities) {
        // isRefresh tells the adapter whether this batch answers the first load (true) or a
        // load-more (false).
        recordAdapter.addItems(entities, isRefresh);
    }

    private void onRecordsLoaded(Boolean isEmpty) {
        // Closes the indicator that matches the request in flight; the first load goes through
        // finishRefresh.
        if (isRefresh) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
        if (isEmpty) {
            showEmptyView();
        } else {
            // The loading view shown in initData stays up until the first non-empty answer hides
            // it here.
            binding.statusView.hideView();
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }
    private void updateNoMoreData(Boolean loadMore) {
        // The flag is inverted: loadMore true means more pages exist. For example, loadMore false
        // sets no-more-data to true and adds the footer.
        binding.refreshLayout.setNoMoreData(!loadMore);
        if(!loadMore){
            addFooter();
        }
    }

    private void loadData(boolean isRefresh) {
        // Stored before the request is made, so the observers read the right kind even if the
        // answer comes back at once.
        this.isRefresh = isRefresh;
        viewModel.loadRecords(isRefresh);
    }
    private void showEmptyView(){
        binding.recyclerView.setVisibility(View.GONE);
        binding.statusView.showEmpty(getString(R.string.str_history_unlock_episodes), R.drawable.ic_empty_unlock);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expense_record;
    }
}
