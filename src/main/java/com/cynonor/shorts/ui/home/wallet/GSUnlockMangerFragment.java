/*
 * Lists the user's shelf books so auto-unlock can be managed, with loading and empty states around
 * the list. initData sets up the list and disables both refresh and load-more, because the whole
 * list arrives from a single loadShelfBooks call. It then shows the loading state until the view
 * model reports back. Results come through two observed streams: the book list goes straight to
 * the adapter, and the empty-state flag chooses between showContent and showEmptyState.
 */
package com.cynonor.shorts.ui.home.wallet;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.databinding.FragmentUnlockMangerGsBinding;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.shorts.adapter.GSUnlockMangerAdapter;
import com.cynonor.shorts.viewmodels.GSUnlockMangerViewModel;

import java.util.List;

public class GSUnlockMangerFragment extends BaseFragment<FragmentUnlockMangerGsBinding, GSUnlockMangerViewModel> {

    public GSUnlockMangerAdapter adapter;

    /**
     * Reveals the notice and the list and hides whatever status view showLoading or showEmptyState
     * put up.
     */
    private void showContent(){
        binding.tvNotice.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.statusView.hideView();
    }
    private void showEmptyState() {
        binding.recyclerView.setVisibility(View.GONE);
        String text = getString(R.string.str_history_auto_subscription_shorts);
        binding.statusView.showEmpty(text,  R.drawable.ic_empty_unlock);
    }

    /**
     * Called before the load request so the user sees progress until the empty-state observer
     * switches the view.
     */
    private void showLoading(){
        binding.recyclerView.setVisibility(View.GONE);
        binding.statusView.showLoading();
    }
    @Override
    public int getVariableId() {
        return BR.mangerViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unlock_manger_gs;
    }

    @Override
    public void initViewLayout() {
        viewModel.bookList.observe(this, new Observer<List<Book>>() {
            @Override
            public void onChanged(List<Book> books) {
                // The same true flag is passed on every emission, so each list is handed to the
                // adapter the same way.
                adapter.updateBooks(books,true);
            }
        });

        viewModel.getEmptyState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean emptyState) {
                if(emptyState){
                    showContent();
                } else {
                    showEmptyState();
                }
            }
        });
    }

    @Override
    public void initData() {
        binding.recyclerView.setVerticalLayout();
        adapter = new GSUnlockMangerAdapter(getActivity());
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        showLoading();
        viewModel.loadShelfBooks();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBusEvent(BusEvent busEvent) {

    }

    @Override
    public GSUnlockMangerViewModel createViewModel() {
        return  getFragmentViewModel(GSUnlockMangerViewModel.class);
    }
}
