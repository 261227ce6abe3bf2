/*
 * Shows recommended books for the current book and chapter as a two-column grid in a bottom sheet.
 * initData reads bookId and chapterId, builds the adapter and grid, and requests recommendations
 * when the network is available. The view model then drives the status view: recommendList shows
 * either the content or the empty state, and a true completeState shows the network error.
 * Retrying from the status view reruns the request, and the scroll listener tells the bottom sheet
 * whether dragging is allowed.
 */
package com.cynonor.goodfm.ui.player.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.adapter.player.RecommendAdapter
import com.cynonor.goodfm.base.BaseFragment
import com.cynonor.goodfm.databinding.FragmentRecommendBinding
import com.cynonor.goodfm.model.LogInfo
import com.cynonor.goodfm.model.RecordsBean
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.utils.NetworkUtils
import com.cynonor.goodfm.view.swipe.LockableBottomSheetBehavior
import com.cynonor.goodfm.viewmodels.player.EndRecommendViewModel

/**
 * @Description: 大家还在听底部推荐弹窗
 */
class RecommendFragment : BaseFragment<FragmentRecommendBinding, EndRecommendViewModel>() {

    var recommendAdapter: RecommendAdapter? = null
    /**
     * Holds the last list emitted by recommendList, including null or empty lists.
     */
    var recordList: List<RecordsBean>? = null
    var bookId: String? = null
    /**
     * Stays 0 when the arguments carry no chapterId.
     */
    var chapterId: Long = 0
    var logInfo: LogInfo? = null
    /**
     * Optional; receives true only when the first visible grid item is position 0.
     */
    var scrollListener: LockableBottomSheetBehavior.ScrollListener? = null

    override fun getVariableId(): Int {
        return BR.endRecommendViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_recommend
    }

    override fun initViewLayout() {

        // A non-empty list hides the status view and hands the records to the adapter; a null or
        // empty list shows the empty state instead.
        viewModel.recommendList.observe(this) { it ->
            recordList = it
            if (!it.isNullOrEmpty()) {
                showContent()
                recommendAdapter?.updateRecords(it, true, "")
            } else {
                showEmptyState()
            }
        }


        // Only a true value triggers the error view; false is ignored.
        viewModel.completeState.observe(this) {
            if (it) {
                showError()
            }
        }
    }

    override fun loadData() {

    }

    override fun needsSkinBackground(): Boolean {
        return false;
    }

    override fun createViewModel(): EndRecommendViewModel {
        return getFragmentViewModel(EndRecommendViewModel::class.java)
    }

    override fun initData() {

        // This must run before initRecyclerView, because the adapter receives bookId when it is
        // built.
        arguments?.let {
            bookId = it.getString("bookId")
            chapterId = it.getLong("chapterId", 0)
        }

        //初始化listview
        initRecyclerView()

        loadRecommendBooks()
    }

    private fun initRecyclerView() {
        // Built before the adapter, which takes it as a constructor argument.
        logInfo = LogInfo(
            "bfq", "bfq",
            "PlayerRecommend", "0",
            "bfqtj",
            "PlayerRecommendBook", "0", "", "", "", "BOOK"
        )

        recommendAdapter = RecommendAdapter(activity?.applicationContext, bookId, logInfo)

        val gridLayoutManager: RecyclerView.LayoutManager? = GridLayoutManager(
            activity?.applicationContext,
            2
        )
        binding.rcRecommend.layoutManager = gridLayoutManager
        binding.rcRecommend.adapter = recommendAdapter

        // Sets per-item spacing for the grid. Every item gets a 16dp bottom, the first row gets a
        // 16dp top, and each column gets 16dp on its outer edge and 12dp on its inner edge.
        binding.rcRecommend.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: android.view.View,
                parent: androidx.recyclerview.widget.RecyclerView,
                state: androidx.recyclerview.widget.RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                val layoutManager = parent.layoutManager
                if (layoutManager is GridLayoutManager) {
                    val spanCount = layoutManager.spanCount
                    // With 2 columns, positions 0 and 1 form the first row and get the top margin.
                    // Position 3 gives (3 + 1) % 2 == 0, so it is in the right column with 12dp
                    // left, 16dp right and no top margin. Position 0 falls in the left column with
                    // 16dp left, 12dp right and a 16dp top.
                    val position = parent.getChildAdapterPosition(view)

                    // 第一行顶部 margin = 16dp
                    // 其他行顶部 margin = 0
                    val topMargin = if (position < spanCount) {
                        resources.getDimensionPixelOffset(R.dimen.dp_16)
                    } else 0

                    // 左右 margin 根据 position 奇偶性决定
                    if ((position + 1) % spanCount == 0) {
                        // 右列
                        outRect.set(
                            resources.getDimensionPixelOffset(R.dimen.dp_12),
                            topMargin,
                            resources.getDimensionPixelOffset(R.dimen.dp_16),
                            resources.getDimensionPixelOffset(R.dimen.dp_16)
                        )
                    } else {
                        // 左列
                        outRect.set(
                            resources.getDimensionPixelOffset(R.dimen.dp_16),
                            topMargin,
                            resources.getDimensionPixelOffset(R.dimen.dp_12),
                            resources.getDimensionPixelOffset(R.dimen.dp_16)
                        )
                    }
                }
            }
        })
    }


    private fun loadRecommendBooks() {
        // Without a network, no request is made and the network error view is shown; with a
        // network, the loading view is shown before the request.
        if (NetworkUtils.getInstance().hasNetwork()) {
            showLoading()
            viewModel.getRecommendBook(bookId, chapterId)
        } else {
            showError()
        }
    }

    private fun showEmptyState() {
        binding.statusView.showEmpty(
            getString(R.string.str_shelf_book_empty),
            getString(R.string.str_shelf_browser)
        )
    }

    private fun showLoading() {
        binding.statusView.visibility = View.VISIBLE
        binding.statusView.showLoading()
    }

    private fun showError() {
        binding.statusView.showNetworkState()
    }

    private fun showContent() {
        binding.statusView.hideView()
        // Tells the refresh layout there is nothing more to load once a non-empty result arrives.
        binding.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    override fun initListener() {
        // Retry reruns the same network check and request.
        binding.statusView.setNetErrorClickListener {
            loadRecommendBooks()
        }

        binding.statusView.setClickSetListener {
            activity?.let {
                JumpPageUtils.launchMain(it, 1)
            }
        }

        binding.rcRecommend.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The cast works because GridLayoutManager extends LinearLayoutManager. With the
                // grid at its top, the first visible position is 0 and dragging is allowed; any
                // other first position disables it.
                val layoutManager = binding?.rcRecommend?.layoutManager as LinearLayoutManager

                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                scrollListener?.onScrollEnabledChanged(firstVisibleItemPosition == 0) // 顶部时允许滑动底部
            }
        })
    }

    override fun onBusEvent(event: BusEvent?) {

    }
}
