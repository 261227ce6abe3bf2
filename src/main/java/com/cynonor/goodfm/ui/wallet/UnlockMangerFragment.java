/*
 * Shows the list of books that have automatic subscription, loaded once with no refresh or paging.
 * initData creates the adapter, turns off both refresh gestures, shows the loading status and asks
 * the view model for the books. The observers in initViewLayout then fill the adapter and switch
 * between the list and an empty page according to the empty state.
 */
package com.cynonor.goodfm.ui.wallet;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.UnlockMangerAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.databinding.ActivityUnlockMangerBinding;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.viewmodels.UnlockMangerViewModel;

import java.util.List;

public class UnlockMangerFragment extends BaseFragment<ActivityUnlockMangerBinding, UnlockMangerViewModel> {

    public UnlockMangerAdapter adapter;

    @Override
    public void onBusEvent(BusEvent event) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unlock_manger;
    }

    @Override
    public int getVariableId() {
        return BR.mangerViewModel;
    }

    @Override
    public UnlockMangerViewModel createViewModel() {
        return getFragmentViewModel(UnlockMangerViewModel.class);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViewLayout() {
        viewModel.bookListLiveData.observe(this, new Observer<List<Book>>() {
            @Override
            public void onChanged(List<Book> bookList) {
                // Each delivery passes true, so the whole book list is given to the adapter every
                // time instead of being added as a page.
                adapter.setData(bookList, true);
            }
        });

        viewModel.getEmptyState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isNotEmpty) {
                // A true value means the list has books and shows it; false shows the empty page.
                if (isNotEmpty) {
                    // 显示有书籍列表
                    showList();
                } else {
                    // 显示无数据页面
                    showEmptyView();
                }
            }
        });
    }

    //列表为空
    private void showEmptyView() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.statusView.showEmpty(getString(R.string.str_history_auto_subscription), R.drawable.ic_empty_common);
    }

    private void showLoading() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.statusView.showLoading();
    }

    //正常展示列表书籍
    public final void showList() {
        // The notice text is made visible only together with a non-empty list.
        binding.tvNotice.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.statusView.hideView();
    }


    @Override
    public void initData() {

        binding.recyclerView.setVerticalLayout();
        adapter = new UnlockMangerAdapter(getActivity());
        binding.recyclerView.setAdapter(adapter);
        // Refresh and load-more are both turned off because the whole list comes from the single
        // loadShelfBooks call.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        // The loading status hides the list until the first empty-state value picks either the
        // list or the empty page.
        showLoading();
        viewModel.loadShelfBooks();
    }

    @Override
    public void initListener() {

    }

    public static void lunch(BaseActivity activity) {
        FragmentHelper.Companion.getInstance().addFragment(activity, new UnlockMangerFragment());
    }

}
