/*
 * Drives the in-app search screen, moving between five panels: history and trending, live
 * suggestions, results, a no-result panel with fallback hot words and recommendations, and an
 * empty state. Typing feeds SearchViewModel.submitQuery, and submitting goes through performSearch
 * to searchBooks. LiveData observers registered in initViewLayout route the replies into render
 * methods that pick the visible panel and record it in viewState. The fields keyword, isNewSearch,
 * watchTextChanges and isRebuild are shared by the text watcher, the click handlers and the
 * observers. They decide whether results replace or extend the list, whether a text change is
 * handled, and whether replayed LiveData values after view recreation are rendered.
 */
package com.cynonor.goodfm.ui.search;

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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.SearchAssociativeAdapter;
import com.cynonor.goodfm.adapter.SearchResultAdapter;
import com.cynonor.goodfm.adapter.search.StoreRankListAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.FragmentSearchBinding;
import com.cynonor.goodfm.db.entity.Search;
import com.cynonor.goodfm.db.manager.SearchManager;
import com.cynonor.goodfm.itemdecoration.StoreRankItemDecoration;
import com.cynonor.goodfm.log.AdjustLog;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.model.AssociativeInfo;
import com.cynonor.goodfm.model.HotWord;
import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.model.SearchRecommends;
import com.cynonor.goodfm.model.SearchResultInfo;
import com.cynonor.goodfm.model.SearchResultModel;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.dialog.DevDialog;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.InputUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.KeyboardUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.view.search.SearchHistoryView;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.goodfm.viewmodels.SearchViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;

/**
 * Screen that owns the search field, the suggestion list, the rank list and the paged result list;
 * the view model keeps data across view recreation while this class keeps only view state.
 */
public class SearchFragment extends BaseFragment<FragmentSearchBinding, SearchViewModel> {
    public SearchAssociativeAdapter associativeAdapter;
    public SearchResultAdapter resultAdapter;
    /**
     * Trimmed text of the search field, refreshed by afterTextChanged and performSearch; also
     * seeded from the "searchKey" argument and passed to adapters for highlighting and to
     * analytics.
     */
    public String keyword;
    /**
     * When false, the next afterTextChanged does nothing but reset this to true, so a programmatic
     * setText (history, hot word or suggestion click) does not also start a suggestion query.
     */
    public boolean watchTextChanges = true;
    /**
     * True when the next result page should replace the list, false when it should be appended;
     * onLoadMore sets it false and performSearch sets it true.
     */
    public boolean isNewSearch = true;
    /**
     * Set in initData when the view model already holds recommendations, meaning the view was
     * recreated and observers will replay old values; those handlers then render only the panel
     * the LiveData flags say was visible. It is cleared by a search action or two seconds after a
     * text change.
     */
    public boolean isRebuild = false;
    public StoreRankListAdapter rankListAdapter;
    /**
     * Visible panel: 0 history/trending, 1 suggestions, 2 results, 3 no-result, 4 empty; any value
     * above 0 makes back return to history instead of leaving.
     */
    public int viewState = 0;

    /**
     * Adds a new instance to the home container; context must be a BaseActivity or the cast
     * throws.
     */
    public static void lunch(Context context) {
        BaseActivity baseActivity = (BaseActivity) context;
        FragmentHelper.Companion.getInstance().addFragmentToHome(baseActivity, new SearchFragment());
    }

    /**
     * Same as above but stores searchKey under "searchKey", which initData reads to prefill the
     * field and search immediately.
     */
    public static void lunch(Context context, String searchKey) {
        BaseActivity baseActivity = (BaseActivity) context;
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", searchKey);
        FragmentHelper.Companion.getInstance().addFragmentToHome(baseActivity, new SearchFragment(), bundle);
    }

    @Override
    public int getVariableId() {
        return BR.searchViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public SearchViewModel createViewModel() {
        return getFragmentViewModel(SearchViewModel.class);
    }

    /**
     * Observers are bound to the fragment's lifecycle, so a recreated view receives the view
     * model's latest values right away; that replay is why isRebuild exists.
     */
    @Override
    public void initViewLayout() {
        viewModel.searchResultLiveData.observe(this, this::onSearchResult);
        viewModel.associativeLiveData.observe(this, this::onAssociativeResult);
        viewModel.recommendsLiveData.observe(this, this::onRecommendsLoaded);
        viewModel.historyLiveData.observe(this, this::onHistoryLoaded);
        // Empty, network and loading states come from base view model getters and are routed to
        // onLoadFinished, setHasMoreData and onResultLoadState respectively.
        viewModel.getEmptyState().observe(this, this::onLoadFinished);
        viewModel.getNetworkState().observe(this, this::setHasMoreData);
        viewModel.getLoadingState().observe(this, this::onResultLoadState);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            keyword = getArguments().getString("searchKey");
        }
        binding.searchEdit.setHint(getResources().getString(R.string.str_store_search));
        // 适配状态栏
        if (getActivity() != null) {
            // Pushes the search bar below the status bar: top margin = status bar height plus 8dp
            // converted to pixels.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.searchLayout
                    .getLayoutParams();
            layoutParams.topMargin = ImmersionBar.getStatusBarHeight(activity)
                    + DimensionPixelUtil.dip2px(Global.getApplication(), 8);
        }

        // 设置搜索关键词推荐列表适配器
        LinearLayoutManager associativeLayoutManager = new LinearLayoutManager(getActivity());
        associativeLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.associativeRecycler.setLayoutManager(associativeLayoutManager);

        // 设置搜索结果适配器
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // Keeps up to 10 recycled holders of view type 0 for the result list instead of the
        // default pool size.
        pool.setMaxRecycledViews(0, 10);

        binding.searchResult.setRecycledViewPool(pool);
        LinearLayoutManager resultLayoutManager = new LinearLayoutManager(getActivity());
        resultLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.searchResult.setLayoutManager(resultLayoutManager);
        // Pull-to-refresh is off; the swipe layout is used only for load-more paging.
        binding.swipeLayout.setEnableRefresh(false);
        associativeAdapter = new SearchAssociativeAdapter();
        binding.associativeRecycler.setAdapter(associativeAdapter);
        // init rankListAdapter
        rankListAdapter = new StoreRankListAdapter(getContext());
        binding.rankRecyclerview.setHorizontalLayout();
        binding.rankRecyclerview.setAdapter(rankListAdapter);
        binding.rankRecyclerview.addItemDecoration(new StoreRankItemDecoration());
        resultAdapter = new SearchResultAdapter(getActivity());
        binding.searchResult.setAdapter(resultAdapter);

        // A prefilled key is searched as a non-typed search, so the typed-search analytics events
        // are skipped.
        if (!TextUtils.isEmpty(keyword)) {
            binding.searchEdit.setText(keyword);
            performSearch(false);
        }
        // No cached recommendations means a first load: reset the result and suggestion flags and
        // fetch; a cached value means the view was rebuilt, so the old flags are kept for the
        // replay.
        if (viewModel.recommendsLiveData == null || viewModel.recommendsLiveData.getValue() == null) {
            viewModel.searchResultViewLiveData.setValue(false);
            viewModel.associativeRecyclerLiveData.setValue(false);
            viewModel.loadRecommends();
        } else {
            isRebuild = true;
            LogUtils.e(" rebuild=true");
        }
        viewModel.setupSuggestSearch();
        viewModel.loadSearchHistory();

        // Keyboard is shown after 200 ms rather than at once, letting the field be laid out and
        // attached before focus is requested.
        NRSchedulers.mainDelay(this::showKeyboard, 200L);
        // All four touch listeners dismiss the keyboard when the user drags a list.
        binding.historyTrendingLayout.setOnTouchListener(this::onHistoryTouch);
        binding.associativeRecycler.setOnTouchListener(this::onAssociativeTouch);
        binding.trendingView.setOnTouchListener(this::onTrendingTouch);
        binding.bookRecommend.setOnTouchListener(this::onRecommendTouch);
    }

    /**
     * Hides the keyboard on ACTION_MOVE and returns false so the view still receives the event and
     * scrolls normally.
     */
    public final boolean onHistoryTouch(View v, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            if (isInputActive(binding.searchEdit)) {
                hideInput(binding.searchEdit);
            }
        }
        return false;
    }

    public final boolean onAssociativeTouch(View v, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            if (isInputActive(binding.searchEdit)) {
                hideInput(binding.searchEdit);
            }
        }
        return false;
    }

    public final boolean onTrendingTouch(View v, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            if (isInputActive(binding.searchEdit)) {
                hideInput(binding.searchEdit);
            }
        }
        return false;
    }

    public final boolean onRecommendTouch(View v, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            if (isInputActive(binding.searchEdit)) {
                hideInput(binding.searchEdit);
            }
        }
        return false;
    }

    @Override
    public void loadData() {

    }

    /**
     * Called through a delayed post from initData.
     */
    private void showKeyboard() {
        KeyboardUtils.showKeyboard(binding.searchEdit);
    }

    /**
     * 隐藏输入法
     */
    public void hideInput(View v) {
        if (v != null) {
            try {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    if (imm.isActive()) {
                        imm = (InputMethodManager) getActivity().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(),
                                InputMethodManager.RESULT_UNCHANGED_SHOWN);
                    }
                    binding.searchEdit.clearFocus();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 是否输入框处于激活状态
     */
    public final boolean isInputActive(View v) {
        try {
            if (v != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    return imm.isActive();
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public void initListener() {
        binding.imgBack.setOnClickListener(this::onBackClick);
        binding.tvSearch.setOnClickListener(this::onSearchClick);
        binding.imageClear.setOnClickListener(this::onClearClick);
        binding.searchEdit.setOnEditorActionListener(this::onEditorAction);
        // Handles every edit of the field, whether typed or set in code.
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit made during a rebuild schedules isRebuild to clear after 2000 ms, so
                // replayed text changes in that window do not query suggestions.
                if (isRebuild) {
                    NRSchedulers.childDelay(new Runnable() {
                        @Override
                        public void run() {
                            isRebuild = false;
                        }
                    }, 2000L);
                }
                keyword = s.toString().trim();
                // Empty text returns to history and hides the clear icon; non-empty text queries
                // suggestions, whose reply arrives in onAssociativeResult.
                if (watchTextChanges) {
                    if (keyword.isEmpty()) {
                        showHistoryTrending();
                        binding.imageClear.setVisibility(View.GONE);
                    } else {
                        // 搜索或者编辑搜索
                        if (binding.tvSearch.getVisibility() == View.GONE) {
                            binding.imageClear.setVisibility(View.VISIBLE);
                        }
                        if (!isRebuild) {
                            // The untrimmed text is submitted here, while keyword holds the
                            // trimmed form.
                            viewModel.submitQuery(s.toString());
                        }
                    }
                } else {
                    // Consumes the one-shot suppression set before a programmatic setText.
                    watchTextChanges = true;
                }
            }
        });
        InputUtils.search(binding.searchEdit);
        binding.searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts on key release only, so one Enter press starts one search; returning true
                // stops further handling of that key.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        LogUtils.med("[KEY] click Enter Key, Go to search");
                        performSearch(true);
                        return true;
                    }
                }
                return false;
            }

        });

        // Both long-click handlers open the dev dialog only when the field holds the exact literal
        // checked there.
        binding.tvSearch.setOnLongClickListener(this::onSearchLongClick);

        binding.imageClear.setOnLongClickListener(this::onClearLongClick);


        binding.swipeLayout.setOnLoadMoreListener(this::onLoadMore);

        associativeAdapter.setItemClickListener(new SearchAssociativeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String trending) {
                if (TextUtils.isEmpty(trending)) {
                    return;
                }
                watchTextChanges = false;
                binding.searchEdit.setText(trending);
                performSearch(false);
            }
        });
    }

    public final boolean onSearchLongClick(View view) {
        if (android.text.TextUtils.equals("g_test_ip", binding.searchEdit.getText().toString())) {
            showDevDialog();
        }
        return true;
    }

    /**
     * A button search is a typed search, so analytics are logged; isRebuild is cleared first so
     * later results render unconditionally.
     */
    @SensorsDataInstrumented
    private void onSearchClick(View v) {
        isRebuild = false;
        performSearch(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only the keyboard's search action is consumed; other editor actions fall through to default
     * handling.
     */
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            isRebuild = false;
            performSearch(true);
            return true;
        }
        return false;
    }

    @SensorsDataInstrumented
    private void onClearClick(View v) {
        // Setting empty text triggers afterTextChanged, which switches back to history and hides
        // the clear icon.
        binding.searchEdit.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Hides the keyboard first, then, as in onBackPressed, steps back to history from any other
     * panel or closes the screen from history.
     */
    @SensorsDataInstrumented
    private void onBackClick(View v) {
        hideInput(binding.searchEdit);
        if (viewState > 0) {
            resetToHistory();
            binding.searchEdit.setText("");
        } else {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final boolean onClearLongClick(View view) {
        if (android.text.TextUtils.equals("g_test_ip", binding.searchEdit.getText().toString())) {
            showDevDialog();
        }
        return true;
    }

    /**
     * 展示gm Dialog
     */
    public final void showDevDialog() {
        // Does nothing unless dev mode is enabled in stored preferences.
        if (!SpData.getDevModStatus()) {
            return;
        }
        DevDialog devDialog = new DevDialog(getActivity());
        devDialog.show();
    }

    /**
     * 执行搜索逻辑
     *
     * @param isTyping 是否用户输入的搜素，点击推荐词不是用户输入
     */
    public final void performSearch(boolean isTyping) {
        if (!NetworkUtils.getInstance().hasNetwork()) {
            ToastAlone.showShort(R.string.str_network_error);
            return;
        }
        keyword = binding.searchEdit.getText().toString().trim();
        // An all-space query trims to empty and is handled like no text: results cleared, history
        // shown, keyboard hidden.
        if (TextUtils.isEmpty(keyword) || keyword.length() == 0) {
            resultAdapter.clearData();
            showHistoryTrending();
            hideInput(binding.searchEdit);
            return;
        } else {
            // Marks the next reply as a fresh list and tells the view model to restart paging
            // before requesting books for keyword.
            isNewSearch = true;
            viewModel.advancePage(true);
            viewModel.searchBooks(keyword);
            // Search-key analytics are logged only for typed searches; taps on history, hot words
            // or suggestions pass false.
            if (isTyping) {
                trackSearchEvent("ssgjc", binding.searchEdit.getText().toString());

                AdjustLog.logSearchEvent(keyword);
                NRTrackLog.INSTANCE.logSskeyClick("1", binding.searchEdit.getText().toString(), "searchBtn");
            }
        }
        // This runs only for a non-empty keyword, so an empty one never reaches insertSearchHistory.
        Search search = new Search();
        search.searchKey = keyword;
        // Each search is stored with bookType 1 and the current time in milliseconds, presumably
        // so history can be ordered by recency.
        search.bookType = 1;
        search.time = System.currentTimeMillis();
        SearchManager.getInstance().insertSearchHistory(search);
        hideInput(binding.searchEdit);
    }

    /**
     * Status view helpers do nothing once the host activity is destroyed, since replies may arrive
     * after it closes.
     */
    public void hideStatus() {
        if (CheckUtils.activityIsDestroy(getActivity()))
            return;
        binding.statusView.hideView();
    }

    public void showLoading() {
        if (CheckUtils.activityIsDestroy(getActivity()))
            return;
        binding.statusView.showLoading();
    }

    /**
     * Ends any pending load-more, hides the title bar via setTitleVisible(true) and shows the
     * network-error status.
     */
    public void showErrorState() {
        if (CheckUtils.activityIsDestroy(getActivity()))
            return;
        binding.statusView.hideView();
        binding.swipeLayout.finishLoadMore();
        setTitleVisible(true);
        binding.statusView.showNetworkState();

    }

    /**
     * Argument meaning is inverted relative to titleLayout: true hides the title and records that
     * the results panel is not shown, false shows it and records that results are shown. That flag
     * is what rebuild replay checks.
     */
    public final void setTitleVisible(Boolean visible) {
        if (visible) {
            LogUtils.e("titleLayout隐藏");
            binding.titleLayout.setVisibility(View.GONE);
            viewModel.searchResultViewLiveData.setValue(false);
        } else {
            LogUtils.e("titleLayout显示");
            binding.titleLayout.setVisibility(View.VISIBLE);
            viewModel.searchResultViewLiveData.setValue(true);
        }
    }

    /**
     * Used when a search gives nothing to show, not even fallback hot words or recommendations;
     * hides every other panel and clears the result list.
     */
    private void showEmptyView() {
        viewState = 4;
        binding.statusView.setStatusImgViewMargin(getResources().getDimensionPixelSize(R.dimen.dp_161));
        binding.statusView.hideView();
        binding.statusView.showEmpty(getString(R.string.str_search_empty), R.drawable.ic_empty_search);
        resultAdapter.clearData();
        setTitleVisible(true);
        LogUtils.e("showEmptyView");
        // 隐藏热词列表、联想列表
        binding.historyTrendingLayout.setVisibility(View.GONE);
        binding.associativeRecycler.setVisibility(View.GONE);
        viewModel.associativeRecyclerLiveData.setValue(false);
        // 隐藏无结果列表
        binding.noResultLayout.setVisibility(View.GONE);
        viewModel.searchResultEmptyViewLiveData.setValue(false);
    }

    /**
     * 切换热词、历史列表到联想词视图
     */
    public final void showAssociativeView() {
        // 无搜索词时不显示联想视图
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        viewState = 1;
        binding.historyTrendingLayout.setVisibility(View.GONE);
        binding.statusView.hideView();
        setTitleVisible(true);
        LogUtils.e("showAssociativeView");
        // 显示联想列表
        binding.associativeRecycler.setVisibility(View.VISIBLE);
        viewModel.associativeRecyclerLiveData.setValue(true);
        // 隐藏无结果列表
        binding.noResultLayout.setVisibility(View.GONE);
        viewModel.searchResultEmptyViewLiveData.setValue(false);
    }

    /**
     * 切换搜索结果视图
     */
    public final void showResultView() {
        viewState = 2;
        binding.historyTrendingLayout.setVisibility(View.GONE);
        binding.statusView.hideView();
        setTitleVisible(false);
        // 隐藏联想列表
        binding.associativeRecycler.setVisibility(View.GONE);
        viewModel.associativeRecyclerLiveData.setValue(false);
        // 隐藏无结果列表
        binding.noResultLayout.setVisibility(View.GONE);
        viewModel.searchResultEmptyViewLiveData.setValue(false);
    }

    /**
     * 切换无结果列表视图
     */
    public final void showNoResultView() {
        viewState = 3;
        binding.historyTrendingLayout.setVisibility(View.GONE);
        binding.statusView.hideView();
        setTitleVisible(true);
        LogUtils.e("showNoResultView");
        // 隐藏联想列表
        binding.associativeRecycler.setVisibility(View.GONE);
        viewModel.associativeRecyclerLiveData.setValue(false);
        // 显示无结果列表
        binding.noResultLayout.setVisibility(View.VISIBLE);
        viewModel.searchResultEmptyViewLiveData.setValue(true);
    }

    /**
     * 切换热词、历史列表视图
     */
    public final void showHistoryTrending() {
        if (isRebuild) {
            if (viewModel.searchResultViewLiveData.getValue() != null && viewModel.searchResultViewLiveData.getValue()) {
                setTitleVisible(false);
            }
            if (viewModel.associativeRecyclerLiveData.getValue() != null && viewModel.associativeRecyclerLiveData.getValue()) {
                binding.associativeRecycler.setVisibility(View.VISIBLE);
                viewModel.associativeRecyclerLiveData.setValue(true);
            }
            return;
        }
        viewState = 0;
        binding.historyTrendingLayout.setVisibility(View.VISIBLE);
        // Lets the trending view recompute its own visibility from the data it holds.
        binding.trendingView.updateVisibility();
        binding.statusView.hideView();
        setTitleVisible(true);
        LogUtils.e("showHisTrending");
        // 隐藏联想列表
        binding.associativeRecycler.setVisibility(View.GONE);
        viewModel.associativeRecyclerLiveData.setValue(false);
        // 隐藏无结果列表
        binding.noResultLayout.setVisibility(View.GONE);
        viewModel.searchResultEmptyViewLiveData.setValue(false);
    }

    /**
     * During a rebuild a replayed result is drawn only if the results panel or the no-result panel
     * was visible before, so a stale result cannot cover the history panel.
     */
    public final void onSearchResult(SearchResultModel searchResultModel) {
        LogUtils.e("searchResultViewLiveData11,,," + isRebuild + ",,,," + viewModel.searchResultViewLiveData.getValue());
        if (isRebuild) {
            if (viewModel.searchResultViewLiveData.getValue() != null && viewModel.searchResultViewLiveData.getValue()) {
                renderSearchResult(searchResultModel);
                binding.swipeLayout.finishLoadMore();
                LogUtils.e("searchResultViewLiveData");
            } else if (viewModel.searchResultEmptyViewLiveData.getValue() != null && viewModel.searchResultEmptyViewLiveData.getValue()) {
                renderSearchResult(searchResultModel);
                binding.swipeLayout.finishLoadMore();
                LogUtils.e("searchResultEmptyViewLiveData");
            }

        } else {
            renderSearchResult(searchResultModel);
            binding.swipeLayout.finishLoadMore();
        }
    }

    /**
     * Same replay rule: cached suggestions are redrawn during a rebuild only if the suggestion
     * list was visible; otherwise each reply shows the suggestion panel, which itself skips an
     * empty keyword.
     */
    public final void onAssociativeResult(List<AssociativeInfo> strings) {
        LogUtils.e("associativeRecyclerLiveData11,,," + isRebuild + ",,," + viewModel.associativeRecyclerLiveData.getValue());
        if (isRebuild) {
            if (viewModel.associativeRecyclerLiveData.getValue() != null && viewModel.associativeRecyclerLiveData.getValue()) {
                associativeAdapter.setData(strings, keyword);
                showAssociativeView();
                LogUtils.e("associativeRecyclerLiveData");
            }
        } else {
            associativeAdapter.setData(strings, keyword);
            showAssociativeView();
        }
    }

    /**
     * Fills the history panel: hot words in the trending view, then the rank list if present, else
     * the recommendation block, else neither.
     */
    public final void onRecommendsLoaded(SearchRecommends recommends) {
        if (recommends == null) {
            return;
        }

        // Any non-empty data also hides the loading status, since the first load started from a
        // blank screen.
        if (recommends.hotWordsInfo != null && !ListUtils.isEmpty(recommends.hotWordsInfo.getSearchWordsVos())) {
            hideStatus();
            binding.trendingView.setVisibility(View.VISIBLE);
            binding.trendingView.bindHotWords(recommends.hotWordsInfo.getSearchWordsVos(),
                    recommends.hotWordsInfo.getLayerId(), "ssym", this::onTrendingWordClick);
        } else {
            binding.trendingView.setVisibility(View.GONE);
        }

        // 如果存在推荐权重数据，优先使用推荐权重数据
        if (recommends.rankList != null && !ListUtils.isEmpty(recommends.rankList)) {
            hideStatus();
            binding.rankRecyclerview.setVisibility(View.VISIBLE);
            binding.bookRecommend.setVisibility(View.GONE);
            rankListAdapter.setSections(recommends.rankList);
        } else if (recommends.recommendInfo != null && !ListUtils.isEmpty(recommends.recommendInfo.items)) {
            hideStatus();
            binding.bookRecommend.setVisibility(View.VISIBLE);
            binding.rankRecyclerview.setVisibility(View.GONE);
            recommends.recommendInfo.setName(getString(R.string.str_search_recommend_title));
            binding.bookRecommend.bindData(recommends.recommendInfo, "ssym", "Search",
                    "0", "sstj",
                    0, "ssym", true, "");
        } else {
            binding.bookRecommend.setVisibility(View.GONE);
            binding.rankRecyclerview.setVisibility(View.GONE);
        }
        LogUtils.e("热词&推荐书");
        // Arrival of recommendations always routes through showHistoryTrending, which switches to
        // history unless a rebuild is in progress.
        showHistoryTrending();
    }

    /**
     * Guarded against a null binding since the reply may arrive after the view is gone; a non-null
     * list shows the history view even when empty.
     */
    public final void onHistoryLoaded(List<Search> history) {
        if (binding == null) {
            return;
        }

        if (history != null) {
            binding.historyView.setVisibility(View.VISIBLE);
            binding.historyView.bindHistory(history, new SearchHistoryView.TrendingListener() {
                @Override
                public void onItemDelete(String key) {
                    viewModel.deleteHistory(key);
                }

                @Override
                public void onItemClick(String key) {
                    // Same pattern as other taps: suppress the text watcher, set the key, search
                    // without typed analytics, then put the cursor at the end of the key.
                    watchTextChanges = false;
                    binding.searchEdit.setText(key);
                    performSearch(false);
                    binding.searchEdit.setSelection(key.length());
                }

                @Override
                public void deleteAll() {
                    binding.historyView.setVisibility(View.GONE);
                    // Clears stored history directly through SearchManager; the view model's
                    // history data is not reloaded here.
                    SearchManager.getInstance().deleteAll();
                }
            });
        } else {
            binding.historyView.setVisibility(View.GONE);
        }
    }

    /**
     * Hot words whose action type is "BOOK" open content directly, the video player when bookType
     * is 5 and book detail otherwise; any other type searches for the word's tags.
     */
    public final void onTrendingWordClick(HotWord hotWord) {
        String tags = hotWord.getTags();
        String type = hotWord.getActionType();
        String action = hotWord.getAction();
        int bookType = hotWord.getBookType();
        trackSearchEvent("ssrc", tags);
        if ("BOOK".equals(type)) {
            hideInput(binding.searchEdit);
            if (bookType == 5) {
                JumpPageUtils.launchVideoPlayerActivity((BaseActivity) getActivity(),
                        action, "", false, "");
            } else {
                JumpPageUtils.openBookDetail(getActivity(), action);
            }
        } else {
            watchTextChanges = false;
            binding.searchEdit.setText(tags);
            performSearch(false);
            binding.searchEdit.setSelection(tags.length());
        }
    }

    /**
     * Same handling as onTrendingWordClick, for hot words shown in the no-result panel; both log
     * the tags under the same event.
     */
    public final void onNoResultWordClick(HotWord hotWord) {
        String tags = hotWord.getTags();
        String type = hotWord.getActionType();
        String action = hotWord.getAction();
        int bookType = hotWord.getBookType();
        trackSearchEvent("ssrc", tags);
        if ("BOOK".equals(type)) {
            hideInput(binding.searchEdit);
            if (bookType == 5) {
                JumpPageUtils.launchVideoPlayerActivity((BaseActivity) getActivity(),
                        action, "", false, "");
            } else {
                JumpPageUtils.openBookDetail(getActivity(), action);
            }
        } else {
            watchTextChanges = false;
            binding.searchEdit.setText(tags);
            performSearch(false);
            binding.searchEdit.setSelection(tags.length());
        }
    }

    /***
     * 请求数据状态回调，如果出错，展示对应状态页
     * @param success 成功还是失败
     */
    public final void onResultLoadState(Boolean success) {
        if (!success) {
            showErrorState();
        }
    }

    /**
     * From any panel other than history, returns to history and consumes the press; from history
     * it pops this fragment and returns false.
     */
    @Override
    public boolean onBackPressed() {
        LogUtils.d("VN : onBackPressed");
        if (viewState > 0) {
            resetToHistory();
            binding.searchEdit.setText("");
            return true;
        }
        FragmentHelper.Companion.getInstance().popFragment(getActivity());
        return false;

    }

    /**
     * 切换到历史搜索视图
     */
    public final void resetToHistory() {
        viewState = 0;
        setTitleVisible(true);
        binding.historyTrendingLayout.setVisibility(View.VISIBLE);
        binding.statusView.hideView();
        // 隐藏联想列表
        binding.associativeRecycler.setVisibility(View.GONE);
        viewModel.associativeRecyclerLiveData.setValue(false);
        // 隐藏无结果列表
        binding.noResultLayout.setVisibility(View.GONE);
        viewModel.searchResultEmptyViewLiveData.setValue(false);

        viewModel.loadSearchHistory();
    }

    /**
     * A load-more appends: isNewSearch is set false before retrySearch, so renderSearchResult adds
     * the page instead of replacing the list.
     */
    public final void onLoadMore(RefreshLayout refreshLayout) {
        if (NetworkUtils.getInstance().hasNetwork()) {
            isNewSearch = false;
            viewModel.retrySearch();
        } else {
            ToastAlone.showShort(R.string.str_network_error);
            // Passing false ends the load-more spinner as a failure so the user can pull again.
            binding.swipeLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {
    }

    /**
     * 处理列表数据到达的逻辑
     *
     * @param hasData hasData
     */
    private void onLoadFinished(Boolean hasData) {
        if (isNewSearch) {
            binding.swipeLayout.finishRefresh();
        } else {
            binding.swipeLayout.finishLoadMore();
        }
        if (hasData) {
            showLoading();
        } else {
            hideStatus();
        }
    }

    /**
     * 埋点 搜索事件
     */
    private void trackSearchEvent(String searchName, String searchKey) {
        NRLog.getInstance().logModuleEvent("ssym", searchName, searchKey, null);
    }

    /**
     * Logged only when a search ends in the empty or no-result state, carrying the current
     * keyword.
     */
    public final void trackSearchResult() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("searchKey", keyword);
        NRLog.getInstance().logEvent2("sswjg", map);
    }

    /**
     * 加载更多是否还有数据逻辑
     *
     * @param hasData hasData
     */
    private void setHasMoreData(boolean hasData) {
        binding.swipeLayout.setNoMoreData(!hasData);
    }

    /**
     * Chooses the panel for a search reply. A null model shows the empty view. A missing result
     * info goes to the no-result branch, and a model with records shows results. In every failure
     * case the no-result event is logged.
     */
    public final void renderSearchResult(SearchResultModel searchResultModel) {

        if (searchResultModel == null) {
            showEmptyView();
            trackSearchResult();
            return;
        }

        SearchResultInfo searchInfo = searchResultModel.getResultInfo();

        // No result info: bind hot words if any. With no recommendations the empty view shows when
        // hot words are also missing, else the no-result panel. Any recommendations are bound and
        // shown in the no-result panel.
        if (searchInfo == null) {
            boolean isEmpty;
            // 热词为空时隐藏热词区域
            if (searchResultModel.getHotWords() == null || searchResultModel.getHotWords().isEmpty()) {
                binding.noResultTrendingView.setVisibility(View.GONE);
                isEmpty = true;
            } else {
                binding.noResultTrendingView.bindHotWords(searchResultModel.getHotWords(),
                        "", "ssjg", this::onNoResultWordClick);
                isEmpty = false;
            }

            if (searchResultModel.getRecommendInfo() == null || !searchResultModel.getRecommendInfo().isContainsData()) {
                if (isEmpty) {
                    // 热词与推荐都为空时，显示空视图
                    showEmptyView();
                } else {
                    showNoResultView();
                }
            } else {
                searchResultModel.getRecommendInfo().setName(getString(R.string.str_search_recommend_title));
                binding.noResultRecommend.bindData(searchResultModel.getRecommendInfo(), "ssjg",
                        "Search", "0", "ssjg", 0,
                        "ssjg", true, "");
                showNoResultView();
            }

            trackSearchResult();

        } else {
            List<RecordsBean> rankList = searchResultModel.getResultInfo().getRecords();

            if (!ListUtils.isEmpty(rankList)) {
                // Outside a rebuild the view model keeps the full accumulated list: cleared on a
                // new search, then extended by each page, so it can be replayed after recreation.
                if (!isRebuild) {
                    if (isNewSearch) {
                        if (viewModel.searchRecordsLiveData != null && viewModel.searchRecordsLiveData.getValue() != null) {
                            viewModel.searchRecordsLiveData.getValue().clear();
                        }
                    }
                    if (viewModel.searchRecordsLiveData != null && viewModel.searchRecordsLiveData.getValue() != null) {
                        viewModel.searchRecordsLiveData.getValue().addAll(rankList);
                    } else if (viewModel.searchRecordsLiveData != null) {
                        viewModel.searchRecordsLiveData.setValue(rankList);
                    }
                }
                showResultView();
                // On a rebuild the whole cached list is rendered as a fresh list; with no cache,
                // only this page is shown.
                if (isRebuild) {
                    isNewSearch = true;
                    if (viewModel.searchRecordsLiveData != null && viewModel.searchRecordsLiveData.getValue() != null) {
                        resultAdapter.setData(viewModel.searchRecordsLiveData.getValue(), isNewSearch, keyword);
                    } else {
                        resultAdapter.setData(rankList, isNewSearch, keyword);
                    }
                } else {
                    resultAdapter.setData(rankList, isNewSearch, keyword);
                }

                // Only a fresh, non-rebuilt search jumps back to the top; appended pages and
                // restored lists keep their scroll position.
                if (isNewSearch && !isRebuild) {
                    binding.searchResult.scrollToPosition(0);
                }
                int pages = searchResultModel.getResultInfo().getPages();
                int current = searchResultModel.getResultInfo().getCurrent();
                // Paging continues while pages exceeds current: pages=3, current=1 allows more;
                // pages=3, current=3 ends paging.
                if (pages > current) {
                    setHasMoreData(true);
                } else {
                    setHasMoreData(false);
                    binding.swipeLayout.setNoMoreData(true);
                }
            } else {
                // An empty page means nothing was found when it is a new search or the list is
                // empty; after earlier pages it only marks the end of paging.
                if (isNewSearch || resultAdapter.getItemCount() == 0) {
                    showEmptyView();
                    trackSearchResult();
                } else {
                    binding.swipeLayout.setNoMoreData(true);
                }
            }

        }
    }

    /**
     * Reapplies a transparent status bar with light icons each time the screen returns to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        setStatusBarColor(R.color.transparent);
        setStatusBarDarkFont(false);
    }
}
