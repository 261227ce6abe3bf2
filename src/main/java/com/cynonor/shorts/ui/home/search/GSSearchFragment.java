/*
 * Runs a search screen: an edit box that shows the saved history with trending words, live
 * suggestions while the user types, and paged results, with no-result and network-error states.
 * The view model publishes history, results, suggestions, recommendations and two status flags;
 * initViewLayout observes them and each observer swaps which panel is visible. Typing goes through
 * afterTextChanged to submitQuery for suggestions, while doSearch and searchAgain reset paging,
 * load results and save the typed text to history. The textWatcherEnabled and isRefresh fields tie
 * these paths together across asynchronous callbacks.
 */
package com.cynonor.shorts.ui.home.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.FragmentSearchGsBinding;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Search;
import com.cynonor.goodfm.log.AdjustLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.dialog.DevDialog;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.InputUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.KeyboardUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.shorts.model.GSHotWord;
import com.cynonor.shorts.model.GSSearchRecommends;
import com.cynonor.shorts.model.GSSearchResultModel;
import com.cynonor.shorts.ui.home.search.adapter.GSSearchAssociativeAdapter;
import com.cynonor.shorts.ui.home.search.adapter.GSSearchResultAdapter;
import com.cynonor.shorts.ui.home.search.view.GSSearchHistoryView;
import com.cynonor.shorts.ui.home.search.view.GSSearchResultItemDecoration;
import com.cynonor.shorts.ui.home.search.view.GSSearchTrendingView;
import com.cynonor.shorts.viewmodels.GSSearchViewModel;
import com.cynonor.shorts.widget.GSPullLoadMoreRecyclerView;

import java.util.List;

public class GSSearchFragment extends BaseFragment<FragmentSearchGsBinding, GSSearchViewModel> {

    /**
     * Holds the key passed to openSearch, shown as the hint, until the first edit; after that it
     * holds the trimmed edit text. So an untouched field still searches for the hint key.
     */
    public String searchKeyword;
    public GSSearchResultAdapter searchResultAdapter;
    public GSSearchAssociativeAdapter associativeAdapter;
    /**
     * One-shot flag: code that sets the edit text itself clears it first, so the next
     * afterTextChanged skips the suggestion query and only re-arms the flag. While it is false,
     * arriving suggestions are dropped.
     */
    public boolean textWatcherEnabled = true;
    /**
     * True for a fresh search, where page one replaces the list and scrolls to top; false during
     * load-more, where renderSearchResult appends and treats an empty page as the end of the list.
     */
    public boolean isRefresh = true;


    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_gs;
    }

    @Override
    public void initViewLayout() {
        // Each observer redraws one part of the screen; all are tied to this fragment's lifecycle.
        viewModel.searchHistory.observe(this, this::showHistory);
        viewModel.searchResult.observe(this, this::onSearchResult);
        viewModel.associativeInfos.observe(this, this::showAssociativeList);
        viewModel.recommends.observe(this, this::showRecommends);
        // The value from getEmptyState drives the loading spinner, and the value from
        // getLoadingState is read as network availability.
        viewModel.getEmptyState().observe(this, this::onLoadingChanged);
        viewModel.getLoadingState().observe(this, this::onNetStateChanged);
    }

    private void onLoadingChanged(Boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
            // Also stops the load-more footer, so a finished page load never leaves it spinning.
            binding.searchedRecycler.finishLoading();
        }
    }

    private void onNetStateChanged(Boolean hasNet) {
        if (!hasNet) {
            showNetError();
        }
    }

    public final void onSearchResult(GSSearchResultModel data) {
        // Clearing the flag here means the first edit after a result is rendered only re-arms it,
        // and suggestions that arrive before then are ignored.
        textWatcherEnabled = false;
        renderSearchResult(data);
    }

    public final void showHistory(List histories) {
        if (ListUtils.isEmpty(histories)) {
            binding.historyLayout.setVisibility(View.GONE);
            // Clearing as well as hiding keeps stale entries from showing if the layout is made
            // visible later.
            binding.historyLayout.clearItems();
        } else {
            binding.historyLayout.setVisibility(View.VISIBLE);
            binding.historyLayout.setSearchHistory(histories);
        }
    }

    private void showAssociativeList(List data) {
        // Suggestions that arrive after a search has started, while the flag is false, are dropped
        // so they do not cover the result list.
        if (ListUtils.isEmpty(data) || !textWatcherEnabled) {
            return;
        }
        associativeAdapter.setData(data, searchKeyword);
        showAssociativeResult();
    }

    public final void showRecommends(GSSearchRecommends recommends) {
        if (recommends == null) {
            return;
        }

        // The trending block shows only when hot words exist; otherwise it is hidden so an earlier
        // list does not linger.
        if (recommends.hotWordsInfo != null && !ListUtils.isEmpty(recommends.hotWordsInfo.getSearchWordsVos())) {
            binding.trendingView.setVisibility(View.VISIBLE);
            binding.trendingView.setData(recommends.hotWordsInfo.getSearchWordsVos(), recommends.hotWordsInfo.getLayerId(), "gsssym", new GSSearchTrendingView.TrendingListener() {

                @Override
                public void onWordClick(GSHotWord word) {
                    String tags = word.getTags();
                    String actionType = word.getActionType();
                    String action = word.getAction();

                    // A BOOK word opens the player with its action value as the id; any other type
                    // runs a search for its tags.
                    if (TextUtils.equals("BOOK", actionType)) {
                        if (!TextUtils.isEmpty(action)) {
                            JumpPageUtils.launchVideoPlayerActivity((BaseActivity) getActivity(), action, "", false, "gsssym");
                        }
                    } else {
                        // Clear the flag before setText so this programmatic text change submits
                        // no suggestion query.
                        textWatcherEnabled = false;
                        binding.searchEdit.setText(tags);
                        // Passing false skips the search-click and Adjust tracking that an
                        // explicit search tap records.
                        doSearch(false);
                        // Caret at 0 shows the start of long tags once the keyboard is hidden.
                        binding.searchEdit.setSelection(0);
                        binding.searchClear.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            binding.trendingView.setVisibility(View.GONE);
        }

        if (recommends.recommendInfo != null && !ListUtils.isEmpty(recommends.recommendInfo.items)) {
            binding.bookRecommend.setVisibility(View.VISIBLE);
            // The section title is replaced with the local "you might like" string before binding.
            recommends.recommendInfo.setName(getString(R.string.str_you_might_like));
            binding.bookRecommend.bindData(recommends.recommendInfo, "gsssym", "Search", "0", "gsssym", "");
        } else {
            binding.bookRecommend.setVisibility(View.GONE);
        }
    }


    @Override
    public void loadData() {
    }


    @Override
    public GSSearchViewModel createViewModel() {
        return getFragmentViewModel(GSSearchViewModel.class);
    }

    /**
     * Reports whether the input method is active at all, not for this view specifically; the view
     * is only null-checked.
     */
    private boolean isInputMethodActive(View view) {
        if (view == null) {
            return false;
        }
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                return imm.isActive();
            }
        } catch (Exception e) {
            // A detached fragment makes getActivity() return null, and the resulting exception
            // ends here as false.
            return false;
        }
        return false;
    }

    public final void trackPageView(String firstBannerId, String secondBannerId) {
        String desc = "";
        // Only result and no-result page views carry the typed text as their description; other
        // pages log an empty one.
        if (TextUtils.equals(secondBannerId, "gsssnoresult") || TextUtils.equals(secondBannerId, "gsssjg")) {
            if (binding.searchEdit != null && !TextUtils.isEmpty(binding.searchEdit.getText())) {
                desc = binding.searchEdit.getText().toString();
            }
        }

        NRTrackLog.INSTANCE.logSymbolShow(firstBannerId, secondBannerId, desc);
    }

    /**
     * The key goes into the arguments bundle, and initData reads it back as the hint and the
     * initial searchKeyword.
     */
    public static void openSearch(BaseActivity activity, String searchKey) {
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", searchKey);
        FragmentHelper.Companion.getInstance().addFragmentToHome(activity, new GSSearchFragment(), bundle);
    }

    @Override
    public void initData() {
        int statusBarHeight = ImmersionBar.getStatusBarHeight(activity);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.llTitleBar.getLayoutParams();
        // Places the title bar just below the status bar with a 4dp gap, e.g. 72px status bar at
        // density 3 gives 72 + 12 = 84px.
        layoutParams.topMargin = statusBarHeight + DimensionPixelUtil.dip2px(Global.getApplication(), 4);
        binding.llTitleBar.setLayoutParams(layoutParams);

        Bundle bundle = getArguments();
        if (bundle != null) {
            searchKeyword = bundle.getString("searchKey");
        }
        // Without a key the generic hint is shown instead.
        if (!TextUtils.isEmpty(searchKeyword)) {
            binding.searchEdit.setHint(searchKeyword);
        } else {
            binding.searchEdit.setHint(getString(R.string.str_search_hint));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.associativeRecycler.setLayoutManager(linearLayoutManager);
        binding.associativeRecycler.addItemDecoration(new GSSearchResultItemDecoration(
                DimensionPixelUtil.dip2px(Global.getApplication(), 16),
                DimensionPixelUtil.dip2px(Global.getApplication(), 20),
                DimensionPixelUtil.dip2px(Global.getApplication(), 24)));
        associativeAdapter = new GSSearchAssociativeAdapter();
        binding.associativeRecycler.setAdapter(associativeAdapter);

        // A private pool keeps up to 10 recycled views of type 0 for the result list.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 10);
        binding.searchedRecycler.getRecyclerView().setRecycledViewPool(pool);
        binding.searchedRecycler.setLinearLayout();
        // Only load-more paging is used; pull-to-refresh is turned off.
        binding.searchedRecycler.setPullRefreshEnable(false);
        binding.searchedRecycler.addItemDecoration(new GSSearchResultItemDecoration(
                DimensionPixelUtil.dip2px(Global.getApplication(), 16),
                DimensionPixelUtil.dip2px(Global.getApplication(), 20),
                DimensionPixelUtil.dip2px(Global.getApplication(), 24)));
        searchResultAdapter = new GSSearchResultAdapter(getActivity());
        binding.searchedRecycler.setAdapter(searchResultAdapter);

        // The spinner stays up until the view model reports loading false through
        // onLoadingChanged.
        showLoading();
        viewModel.observeSuggestions();
        viewModel.loadSearchHistory();
        viewModel.loadRecommends();

        trackPageView("1", "gsssmain");

        InputUtils.search(binding.searchEdit);

        // Showing the keyboard 200ms later gives the edit box time to be laid out and focusable.
        NRSchedulers.mainDelay(this::showKeyboard, 200L);

        // These listeners return false, so scrolling and clicks still reach the views; a drag only
        // hides the keyboard first.
        binding.associativeRecycler.setOnTouchListener((v, event) -> onAssociativeTouch(v, event));
        binding.trendingView.setOnTouchListener((v, event) -> onTrendingTouch(v, event));
        binding.bookRecommend.setOnTouchListener((v, event) -> onBookRecommendTouch(v, event));
    }

    private void showKeyboard() {
        KeyboardUtils.showKeyboard(binding.searchEdit);
    }

    /**
     * Hides the keyboard on ACTION_MOVE only, so plain taps on suggestions leave it open.
     */
    private boolean onAssociativeTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (isInputMethodActive(binding.searchEdit)) {
                setKeyboardVisible(binding.searchEdit, false);
            }
        }
        return false;
    }

    private boolean onTrendingTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (isInputMethodActive(binding.searchEdit)) {
                setKeyboardVisible(binding.searchEdit, false);
            }
        }
        return false;
    }

    private boolean onBookRecommendTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (isInputMethodActive(binding.searchEdit)) {
                setKeyboardVisible(binding.searchEdit, false);
            }
        }
        return false;
    }

    @Override
    public void initListener() {
        binding.back.setOnClickListener(
                v -> {
                    Editable text = binding.searchEdit.getText();
                    // With text present and history hidden (results, suggestions or no-result
                    // shown), back resets to the history page instead of leaving; otherwise it
                    // closes the screen.
                    if (text != null && !TextUtils.isEmpty(text.toString()) && binding.historyTrendingLayout.getVisibility() == View.GONE) {
                        viewModel.loadSearchHistory();
                        binding.searchEdit.setText("");
                        binding.searchEdit.setHint(getString(R.string.str_search_hint));
                        binding.searchClear.setVisibility(View.GONE);
                        showHistoryTrending();
                    } else {
                        setKeyboardVisible(binding.searchEdit, false);
                        finish();
                    }
                });
        // Tapping any of these background areas hides the keyboard.
        binding.llContentView.setOnClickListener(v -> setKeyboardVisible(binding.searchEdit, false));
        binding.trendingView.setOnClickListener(v -> setKeyboardVisible(binding.searchEdit, false));
        binding.bookRecommend.setOnClickListener(v -> setKeyboardVisible(binding.searchEdit, false));
        binding.noResultLayoutChild.setOnClickListener(v -> setKeyboardVisible(binding.searchEdit, false));
        binding.historyLayout.setOnClickListener(v -> setKeyboardVisible(binding.searchEdit, false));
        binding.searchClear.setOnClickListener(
                v -> {
                    // In dev mode, a specific text typed into the field opens the dev dialog
                    // instead of clearing it.
                    if (SpData.getDevModStatus() && TextUtils.equals("g_test_ip", binding.searchEdit.getText().toString())) {
                        showDevDialog();
                        return;
                    }
                    setKeyboardVisible(binding.searchEdit, true);

                    binding.searchEdit.setHint(
                            getString(
                                    R.string.str_search_hint));
                    // With the watcher enabled, this empty text also reaches afterTextChanged,
                    // which shows the history page again.
                    binding.searchEdit.setText("");
                    binding.searchClear.setVisibility(View.GONE);

                    showHistoryTrending();
                });

        binding.historyLayout.setSearchHistoryViewListener(
                new GSSearchHistoryView.SearchHistoryViewListener() {
                    @Override
                    public void onHistoryDelete(String history) {
                        if (!TextUtils.isEmpty(history)) {
                            // Only the view model is asked to delete; the list refreshes through
                            // the searchHistory observer.
                            viewModel.deleteSearchHistory(history);
                        }
                    }

                    @Override
                    public void onHistoryClick(String history) {
                        if (!TextUtils.isEmpty(history)) {
                            // Same flow as a trending-word tap: set the text without a suggestion
                            // query, search without click tracking, caret at start.
                            textWatcherEnabled = false;
                            binding.searchEdit.setText(history);
                            doSearch(false);
                            binding.searchEdit.setSelection(0);
                            binding.searchClear.setVisibility(View.VISIBLE);
                        }
                    }
                });

        binding.search.setOnClickListener(
                view -> {
                    // If the field was never edited, searchKeyword still holds the hint key, so
                    // tapping search fills the field with it and searches for it.
                    if (!TextUtils.isEmpty(searchKeyword)) {
                        binding.searchEdit.setText(searchKeyword);
                        binding.searchEdit.setSelection(searchKeyword.length());
                        binding.searchClear.setVisibility(View.VISIBLE);
                    }
                    doSearch(true);
                });

        binding.searchedRecycler.setOnPullLoadMoreListener(new GSPullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

                // Load-more marks the next result as an append before asking the view model for
                // more.
                if (NetworkUtils.getInstance().hasNetwork()) {
                    isRefresh = false;
                    viewModel.refreshSearch();
                } else {
                    ToastAlone.showShort(R.string.str_net_error);
                    // Without network the footer is stopped at once, since no result will arrive
                    // to stop it.
                    binding.searchedRecycler.finishLoading();
                }
            }
        });
        binding.searchedRecycler.addScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Movements of 0 or 1 pixel are ignored so small jitter does not close the
                // keyboard.
                if (Math.abs(dy) > 1) {
                    if (isInputMethodActive(binding.searchEdit)) {
                        setKeyboardVisible(binding.searchEdit, false);
                    }
                }
            }
        });
        binding.searchEdit.setOnEditorActionListener(this::onEditorAction);
        binding.searchEdit.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Trimmed text decides emptiness: "  " counts as empty, shows history and
                        // hides the clear button.
                        searchKeyword = editable.toString().trim();
                        if (textWatcherEnabled) {
                            if (searchKeyword.isEmpty()) {
                                showHistoryTrending();
                            } else {
                                // The untrimmed text goes to the suggestion query.
                                viewModel.submitQuery(editable.toString());
                            }
                        } else {
                            // Re-arms the flag after one skipped change, so later typing queries
                            // suggestions again.
                            textWatcherEnabled = true;
                        }

                        // Runs whether or not the watcher is armed, so the clear button always
                        // follows the field's content.
                        if (searchKeyword.isEmpty()) {
                            binding.searchClear.setVisibility(View.GONE);
                        } else {
                            binding.searchClear.setVisibility(View.VISIBLE);
                        }
                    }
                });

        binding.statusView.setNetErrorClickListener(this::onNetErrorRetry);
    }

    private void onNetErrorRetry(View view) {
        // Rapid repeated taps on retry are ignored.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        // Retry only re-runs a search when there is a keyword; it does not reload history or
        // recommendations.
        if (!TextUtils.isEmpty(searchKeyword)) {
            searchAgain();
        }
    }

    /**
     * Like doSearch but with no network check and no keyboard handling; it always records the
     * search-click event.
     */
    public final void searchAgain() {
        isRefresh = true;
        viewModel.updatePage(true);
        viewModel.loadSearchResult(searchKeyword);
        saveSearchHistory();
        trackSearchClick("1", binding.searchEdit.getText().toString());
    }

    private void doSearch(boolean isClick) {
        if (NetworkUtils.getInstance().hasNetwork()) {
            // The trimmed field text replaces any hint key, so an empty field never searches for
            // the hint.
            searchKeyword = binding.searchEdit.getText().toString().trim();

            // Page is reset before loading so the result replaces the list; the typed text is then
            // saved to history.
            if (!TextUtils.isEmpty(searchKeyword) && searchKeyword.length() != 0) {
                isRefresh = true;
                viewModel.updatePage(true);
                viewModel.loadSearchResult(searchKeyword);
                saveSearchHistory();

                // Only explicit searches from the button or IME action are tracked, not taps on
                // history or trending words.
                if (isClick) {
                    trackSearchClick("1", binding.searchEdit.getText().toString());
                    AdjustLog.logSearchEvent(searchKeyword);
                }
            } else {
                // An empty query clears old results and returns to the history page.
                searchResultAdapter.clearData();
                showHistoryTrending();
                setKeyboardVisible(binding.searchEdit, false);
            }
            setKeyboardVisible(binding.searchEdit, false);
        } else {
            // Without network only a toast is shown; the keyboard and current panel stay as they
            // are.
            ToastAlone.showShort(R.string.str_net_error);
        }
    }

    /**
     * Logs the keyword under the "searchBtn" position.
     */
    private void trackSearchClick(String bannerId, String keywords) {
        NRTrackLog.INSTANCE.logGsKeyEvent(bannerId, keywords, "searchBtn", "");
    }

    private void setSearchHasMore(boolean hasMore) {
        binding.searchedRecycler.setHasMore(hasMore);
    }

    /**
     * The show methods each set one panel visible and hide the others, and skip everything once
     * the activity is destroyed.
     */
    private void showSearchResult() {
        if (CheckUtils.activityIsNotDestroy(getActivity())) {
            trackPageView("1", "gsssjg");
            binding.historyTrendingLayout.setVisibility(View.GONE);
            binding.statusView.hideView();
            binding.searchedRecycler.setVisibility(View.VISIBLE);
            binding.associativeRecycler.setVisibility(View.GONE);
            binding.noResultLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Empty state uses the status view's message and hides every other panel.
     */
    private void showEmptyResult() {
        if (CheckUtils.activityIsNotDestroy(getActivity())) {
            binding.statusView.showEmpty(getString(R.string.str_empty_result), R.drawable.ic_empty_search);
            binding.searchedRecycler.setVisibility(View.GONE);
            binding.historyTrendingLayout.setVisibility(View.GONE);
            binding.associativeRecycler.setVisibility(View.GONE);
            binding.noResultLayout.setVisibility(View.GONE);
        }
    }

    private void showAssociativeResult() {
        // Suggestions that arrive after the field was emptied are not shown over the history page.
        if (TextUtils.isEmpty(searchKeyword)) {
            return;
        }

        if (CheckUtils.activityIsNotDestroy(getActivity())) {
            trackPageView("1", "gssslx");
            binding.historyTrendingLayout.setVisibility(View.GONE);
            binding.statusView.hideView();
            binding.searchedRecycler.setVisibility(View.GONE);
            binding.associativeRecycler.setVisibility(View.VISIBLE);
            binding.noResultLayout.setVisibility(View.GONE);
        }
    }

    private void showNoResult() {
        if (CheckUtils.activityIsNotDestroy(getActivity())) {
            binding.historyTrendingLayout.setVisibility(View.GONE);
            binding.statusView.hideView();
            binding.searchedRecycler.setVisibility(View.GONE);
            binding.associativeRecycler.setVisibility(View.GONE);
            binding.noResultLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showDevDialog() {
        // Dev mode is checked again here, so the dialog never opens when it is off.
        if (!SpData.getDevModStatus()) {
            return;
        }
        DevDialog devDialog = new DevDialog(getActivity());
        devDialog.show();
    }

    public final void saveSearchHistory() {
        // Saves the untrimmed field text with the current time and book type 5, then reloads
        // history so the new entry appears.
        if (binding.searchEdit != null && !TextUtils.isEmpty(binding.searchEdit.getText())) {
            String searchKey = binding.searchEdit.getText().toString();

            Search search = new Search();
            search.time = System.currentTimeMillis();
            search.searchKey = searchKey;
            search.bookType = 5;
            DBUtils.getSearchInstance().insertSearchKeyHistory(search);
            viewModel.loadSearchHistory();
        }
    }

    /**
     * Also asks the trending view to refresh its own visibility, which depends on whether it holds
     * words.
     */
    private void showHistoryTrending() {
        if (CheckUtils.activityIsNotDestroy(getActivity())) {
            trackPageView("1", "gsssmain");
            binding.historyTrendingLayout.setVisibility(View.VISIBLE);
            binding.trendingView.updateVisibility();
            binding.statusView.hideView();
            binding.searchedRecycler.setVisibility(View.GONE);
            binding.associativeRecycler.setVisibility(View.GONE);
            binding.noResultLayout.setVisibility(View.GONE);
        }
    }

    public final void renderSearchResult(GSSearchResultModel resp) {
        // A null response shows the empty state and logs a no-result page view.
        if (resp == null) {
            showEmptyResult();
            trackPageView("1", "gsssnoresult");
            return;
        }

        // Stays true only when the no-result page has no hot words; it picks between the empty
        // state and the no-result layout.
        boolean noResult = true;
        if (resp.getResultInfo() == null) {
            if (resp.getHotWords() != null && !resp.getHotWords().isEmpty()) {
                binding.noResultTrendingView.setVisibility(View.VISIBLE);
                binding.noResultTrendingView.setData(resp.getHotWords(), "", "gsssjg", new GSSearchTrendingView.TrendingListener() {

                    @Override
                    public void onWordClick(GSHotWord word) {
                        String tags = word.getTags();
                        String actionType = word.getActionType();
                        String action = word.getAction();

                        // Same as the trending handler in showRecommends, except the caret goes to
                        // the end of the tags and the clear button is left as it is.
                        if ("BOOK".equals(actionType)) {
                            if (!TextUtils.isEmpty(action)) {
                                JumpPageUtils.launchVideoPlayerActivity((BaseActivity) getActivity(), action, "", false, "gsssym");
                            }
                        } else {
                            textWatcherEnabled = false;
                            binding.searchEdit.setText(tags);
                            doSearch(false);
                            binding.searchEdit.setSelection(tags.length());
                        }
                    }
                });
                noResult = false;
            } else {
                binding.noResultTrendingView.setVisibility(View.GONE);
            }

            // With recommendations the no-result layout shows; without them it shows only if hot
            // words exist. E.g. no hot words and no recommendations gives the empty state.
            if (resp.getRecommendInfo() != null && resp.getRecommendInfo().isContainsData()) {
                resp.getRecommendInfo().setName(getString(R.string.str_you_might_like));
                binding.noResultRecommend.bindData(resp.getRecommendInfo(), "gsssjg", "SearchResult", "0", "gsssjg", "");
                showNoResult();
            } else {

                if (noResult) {
                    showEmptyResult();
                } else {
                    showNoResult();
                }
            }

            trackPageView("1", "gsssnoresult");
        } else {
            List<RecordsBean> recordsBeans = resp.getResultInfo().getRecords();
            if (!ListUtils.isEmpty(recordsBeans)) {
                showSearchResult();
                // isRefresh tells the adapter whether to replace or append, and a fresh search
                // also scrolls back to the top.
                searchResultAdapter.setData(recordsBeans, isRefresh, searchKeyword);
                if (isRefresh) {
                    binding.searchedRecycler.scrollToTop();
                }

                // More pages remain while pages exceeds current, e.g. pages 3, current 2 enables
                // load-more; pages 3, current 3 ends it.
                if (resp.getResultInfo().getPages() > resp.getResultInfo().getCurrent()) {
                    setSearchHasMore(true);
                } else {
                    setSearchHasMore(false);
                    binding.searchedRecycler.setHasMore(false);
                }
            } else {
                // An empty page on a fresh search, or with nothing listed yet, is a real
                // no-result; during load-more it just means the list has ended.
                if (isRefresh || searchResultAdapter.getItemCount() == 0) {
                    showEmptyResult();

                    trackPageView("1", "gsssnoresult");
                } else {
                    binding.searchedRecycler.setHasMore(false);
                }
            }
        }
    }

    @Override
    public void onBusEvent(BusEvent event) {
        if (event == null) {
            return;
        }

        // This bus event only triggers a history reload.
        if (event.type == 10010) {
            viewModel.loadSearchHistory();
        }
    }

    /**
     * Handles the keyboard's search key like the search button, including filling an untouched
     * field with the hint key; returning true consumes the action.
     */
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(searchKeyword)) {
                binding.searchEdit.setText(searchKeyword);
                binding.searchEdit.setSelection(searchKeyword.length());
                binding.searchClear.setVisibility(View.VISIBLE);
            }
            doSearch(true);
            return true;
        }
        return false;
    }

    /**
     * 隐藏和显示键盘
     *
     * @param view
     */
    public void setKeyboardVisible(View view, boolean show) {
        // Does nothing for a null view, and any exception, such as from a detached fragment, is
        // swallowed.
        if (view != null) {
            try {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // Before showing, the caret moves to the end of a non-empty keyword and the
                    // field takes focus.
                    if (show) {
                        if (!TextUtils.isEmpty(searchKeyword)) {
                            binding.searchEdit.setSelection(searchKeyword.length());
                            binding.searchEdit.requestFocus();
                        }
                        InputMethodManager inputManager = (InputMethodManager)
                                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // toggleSoftInput flips the current keyboard state rather than forcing it
                        // open.
                        inputManager.toggleSoftInput(0,
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    } else {
                        // Hides only when an input method is active, using the given view's window
                        // token.
                        if (imm.isActive()) {
                            InputMethodManager inputManager = (InputMethodManager)
                                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        // After hiding, the caret moves to the start and focus is dropped, so a
                        // long keyword shows from its beginning.
                        if (!TextUtils.isEmpty(searchKeyword)) {
                            binding.searchEdit.setSelection(0);
                            binding.searchEdit.clearFocus();
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Handles back like the back button: it returns true after resetting to the history page, or
     * pops this fragment and returns false.
     */
    @Override
    public boolean isImmersionEnabled() {
        try {
            Editable editable = binding.searchEdit.getText();
            if (editable != null && !TextUtils.isEmpty(editable.toString()) && binding.historyTrendingLayout.getVisibility() == View.GONE) {
                viewModel.loadSearchHistory();
                binding.searchEdit.setText("");
                binding.searchEdit.setHint(Global.getApplication().getString(R.string.str_search_hint));
                binding.searchClear.setVisibility(View.GONE);

                showHistoryTrending();

                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Reached when there is no text or history is already showing, and also if reading the
        // views threw.
        FragmentHelper.Companion.getInstance().popFragment(getActivity());
        return false;
    }

    /**
     * Guarded like the panel methods so no view is touched after the activity is destroyed.
     */
    public void showLoading() {
        if (CheckUtils.activityIsNotDestroy(getActivity())) {
            binding.statusView.showLoading();
        }
    }

    /**
     * Hides the results and stops the load-more footer before showing the error with its retry
     * action.
     */
    public void showNetError() {
        if (CheckUtils.activityIsNotDestroy(getActivity())) {
            binding.statusView.hideView();
            binding.searchedRecycler.finishLoading();
            binding.searchedRecycler.setVisibility(View.GONE);
            binding.statusView.showNetError(getString(R.string.str_net_err), getString(R.string.str_try_again));
        }
    }

    /**
     * Hides only the status view; panels stay as they are.
     */
    public void hideLoading() {
        if (CheckUtils.activityIsNotDestroy(getActivity())) {
            binding.statusView.hideView();
        }
    }
}
