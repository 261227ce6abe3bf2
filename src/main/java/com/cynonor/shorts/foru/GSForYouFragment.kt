/*
 * Shows recommended items in a vertical pager inside a pull-to-refresh layout, loading pages
 * through GSForUViewModel and copying each batch into a local list and the pager adapter. Every
 * load goes through netRequest: it checks the binding and the network, records whether the call is
 * a refresh, shows a placeholder or spinner, then asks the view model. The newRecommendList
 * observer takes the result, appends it, restores the saved page and ends both refresh gestures.
 * Retry clicks, bus events, swipe gestures and the page-change callback all lead to netRequest.
 * The companion holds state shared across instances, such as currentPosition.
 */
package com.cynonor.shorts.foru

import android.view.View
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import com.cynonor.goodfm.R
import com.cynonor.goodfm.BR
import com.cynonor.goodfm.base.BaseFragment
import com.cynonor.goodfm.databinding.GsFragmentForUBinding
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.goodfm.utils.NetworkUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.viewmodels.CommonViewModel
import com.cynonor.shorts.config.GSAppConst
import com.cynonor.shorts.foru.adapter.GSForUPagerAdapter
import com.cynonor.shorts.foru.widget.GSForUFooterView
import com.cynonor.shorts.foru.widget.GSForUHeaderView
import com.cynonor.shorts.helper.GSErrorHelper
import com.cynonor.shorts.model.GSDialogActivityModel
import com.cynonor.shorts.model.GSForYouModel
import com.cynonor.shorts.viewmodels.GSForUViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sobot.chat.notchlib.utils.ScreenUtil

class GSForYouFragment :
    BaseFragment<GsFragmentForUBinding, GSForUViewModel>() {

    /**
     * Assigned only in initData; the newRecommendList observer uses it, so initData must run
     * before that observer receives a list.
     */
    private lateinit var mForUPagerAdapter: GSForUPagerAdapter
    /**
     * Mode of the last netRequest that got past the network check; the list observer reads it to
     * decide whether to clear before appending, so a refresh and a load-more share this one flag.
     */
    private var isRefresh = false

    private var commonViewModel: CommonViewModel? = null

    /**
     * Local copy of every loaded item; its size sets the prefetch point and the bounds in
     * scrollToNextVideo, and when it is empty, failures show the error view.
     */
    private var recommendList: ArrayList<GSForYouModel.Recomment> = ArrayList()

    /**
     * True until the first list delivery; chooses between the shimmer placeholder and the video
     * spinner, both when showing and when hiding.
     */
    private var isFirstLoad = true


    /**
     * Companion state outlives any one fragment instance, so currentPosition survives view
     * recreation alongside viewModel.pageIndex.
     */
    companion object {
        var isPlayFlag = false
        var isAutoScrolling = false
        var currentPosition = 0
        var isAutoPlayPending = false
        var fromSplashAd = false
    }

    override fun getLayoutId(): Int {
        return R.layout.gs_fragment_for_u
    }

    override fun getVariableId(): Int {
        return 16
    }

    override fun createViewModel(): GSForUViewModel {
        // Activity-scoped, so it is shared with other fragments of the same activity; it stays
        // null until this runs.
        commonViewModel = getActivityViewModel(CommonViewModel::class.java)
        return getFragmentViewModel(GSForUViewModel::class.java)
    }

    override fun initData() {
        val screenSize = ScreenUtil.getScreenSize(activity)
        // Height over width, so the result is at least 1 in portrait; for example 1080x2340 gives
        // about 2.167, inside the range, while 1080x1920 lands on the lower bound, which is
        // excluded.
        val screenRatio = screenSize[1] * 1.0f / screenSize[0]
        // 屏幕比例介于 16:9 与 20:9 之间
        val useOrientationMode =
            screenRatio <= 2.2222223f && screenRatio > 1.7777778f

        mForUPagerAdapter = GSForUPagerAdapter(this@GSForYouFragment, useOrientationMode)
        binding.apply {
            viewPager.adapter = mForUPagerAdapter
            viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
            // 配置 SmartRefreshLayout
            refreshLayout.setEnableRefresh(true)
            refreshLayout.setEnableLoadMore(true)
            refreshLayout.setEnableScrollContentWhenLoaded(false) // 禁止滚动留白区域
            refreshLayout.setEnableHeaderTranslationContent(false) // 禁止下拉刷新时内容区域跟随下移

            // 设置自定义刷新头部
            val customHeader = activity?.let { GSForUHeaderView(it) }

            // 设置自定义加载底部
            val customFooter = activity?.let { GSForUFooterView(it) }

            // 应用自定义头部和底部

            customHeader?.let {
                refreshLayout.setRefreshHeader(it)
            }


            customFooter?.let {
                refreshLayout.setRefreshFooter(it)
            }


            refreshLayout.setHeaderMaxDragRate(1.5f) // 设置头部下拉最大拉伸率
            refreshLayout.setHeaderTriggerRate(0.8f) // 满足率，超过后，回弹，才会触发刷新。
        }
        // When the view model still holds a list, as after the view is rebuilt, no request is
        // made: the saved page is restored and the list is republished so the observer refills the
        // adapter. recommendList is cleared first because isRefresh is false here and the observer
        // would otherwise append duplicates.
        if (viewModel.recommendList.value == null) {
            netRequest(true)
        } else {
            viewModel.pageIndex.value?.let {
                currentPosition = it
            }
            LogUtils.d("mCurrentPosition : " + currentPosition)
            recommendList.clear()
            viewModel.newRecommendList.value = viewModel.recommendList.value
        }
    }


    fun netRequest(isRefresh: Boolean) {
        if (isBindingNull()) {
            return
        }
        // 检查网络是否连接
        if (!NetworkUtils.getInstance().hasNetwork()) {
            // 显示网络错误提示
            if (ListUtils.isEmpty(recommendList)) {
                // The offline error is shown only when nothing is loaded yet: the placeholder runs
                // for two seconds, then the network error and retry countdown appear. With items
                // already loaded, going offline just ends the gestures.
                hideVideoLoading()
                binding.statusView.hideView()
                showLoadingShimmer()

                binding.statusView.postDelayed({
                    // Also skips when the fragment has no activity.
                    if (activity?.isFinishing == false) {
                        hideLoadingShimmer()
                        binding.statusView.showNetworkState()
                        GSErrorHelper.startRetryCountdown(binding.statusView)
                    }
                }, 2000)
            }
            // Both indicators are ended so a pull or load-more gesture never stays spinning
            // offline.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            return
        }

        this.isRefresh = isRefresh
        binding.statusView.hideView()

        // Load-more shows no extra indicator beyond the layout's footer.
        if (isRefresh) {
            if (isFirstLoad) {
                // 如果是首次加载，显示占位符
                showLoadingShimmer()
            } else {
                // 如果不是首次加载，显示视频的加载中状态
                showVideoLoading()
            }
        }

        LogUtils.d("netRequest -> getData " + isRefresh)
        viewModel.requestData(isRefresh)
    }


    override fun initViewLayout() {
        commonViewModel?.gsDialog?.observe(this) { info ->
            showPendant(info)
        }

        viewModel.newRecommendList.observe(this) { list ->
            if (list != null) {
                // A refresh replaces the list; a load-more appends to it.
                if (isRefresh) {
                    recommendList.clear()
                }
                var size = list.size
                for (i in 0..<size) {
                    recommendList.add(list[i])
                }
                // The adapter gets the same batch and refresh flag, keeping it in step with
                // recommendList.
                mForUPagerAdapter.appendRecommends(list, isRefresh)

                // Runs after every batch without animation; after a load-more currentPosition has
                // not changed, so the user stays on the same page.
                binding.viewPager.setCurrentItem(currentPosition, false)
            }
            // 隐藏占位符或加载状态

            if (isFirstLoad) {
                // Also runs when the list is null, so a null delivery still clears loading and
                // ends both gestures.
                hideLoadingShimmer()
            } else {
                hideVideoLoading()
            }
            isFirstLoad = false
            binding.refreshLayout.finishRefresh() // 结束下拉刷新
            binding.refreshLayout.finishLoadMore() // 结束上拉加载更多
        }

        // Clears loading; when the load is complete and nothing has been loaded, shows the network
        // error with its retry countdown.
        viewModel.completeState.observe(this) { completeState ->
            if (isFirstLoad) {
                hideLoadingShimmer()
            } else {
                hideVideoLoading()
            }

            if (completeState && ListUtils.isEmpty(recommendList)) {
                binding.statusView.showNetworkState()
                GSErrorHelper.startRetryCountdown(binding.statusView)
            }
        }

        // Load-more is switched off while the view model reports no network.
        viewModel.networkState.observe(this) { network ->
            binding.refreshLayout.setEnableLoadMore(network)
        }
    }

    override fun loadData() {
    }

    override fun initListener() {
        binding.ivClose.setOnClickListener {
            binding.clPendant.visibility = View.GONE

            // Stored as false so showPendant will not show the pendant again.
            SpData.setRecommendPendantShow(false)
        }

        // Retry prefers bootstrap when commonViewModel asks for it; otherwise it reloads the list
        // from the start.
        binding.statusView.setNetErrorClickListener {
            binding.statusView.hideView()
            val viewModel = commonViewModel
            if (viewModel != null && viewModel.shouldRefreshBootstrap()) {
                viewModel.requestBootstrap()
            } else {
                netRequest(true)
            }
        }
        binding.statusView.setClickSetListener {
            binding.statusView.hideView()
            val viewModel = commonViewModel
            if (viewModel != null && viewModel.shouldRefreshBootstrap()) {
                viewModel.requestBootstrap()
            } else {
                netRequest(true)
            }
        }

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Runs on any page change, including programmatic ones from setCurrentItem.
                GSAppConst.isAutoPayEnabled = false
                currentPosition = position

                viewModel.pageIndex.value = position

                // Prefetch: with 10 items, selecting index 8 loads more. The match is exact, so
                // jumping straight past index 8 skips it, and with a single item the target is -1,
                // which never matches.
                if (position == recommendList.size - 2) {
                    netRequest(false)
                }
            }
        })

        // 设置 SmartRefreshLayout 的监听器
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                netRequest(true) // 当下拉刷新时，重新加载数据（isRefresh=true）
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                netRequest(false) // 当上拉加载更多时，加载更多数据（isRefresh=false）
            }
        })
    }

    fun scrollToNextVideo() {
        // With 5 items and currentPosition 4, 5 < 5 fails and nothing happens, so the last item
        // never wraps around.
        if (!ListUtils.isEmpty(recommendList) && currentPosition + 1 < recommendList.size) {
            // Set before the page change so other code can tell this scroll from a user swipe.
            isAutoScrolling = true
            binding.viewPager.setCurrentItem(currentPosition + 1, false)
        }
    }

    override fun onBusEvent(busEvent: BusEvent?) {
        busEvent?.let {
            // Several event types all lead to a full refresh.
            when (it.type) {
                // 需要重新加载推荐列表的事件
                10002, 10003, 10039 -> {
                    netRequest(true)
                }

                50006 -> {
                    netRequest(true)
                }

                // 自动切换到下一个视频
                50009 -> {
                    NRSchedulers.main {
                        scrollToNextVideo()
                    }
                }

                210076 -> {
                    netRequest(true)
                }
            }
        }
    }

    fun setPagerLocked(locked: Boolean) {
        // Blocks only user swipes; setCurrentItem still changes pages.
        binding.viewPager.isUserInputEnabled = !locked
    }

    fun showPendant(info: GSDialogActivityModel.Info?) {
        if (info == null) {
            binding.clPendant.visibility = View.GONE
            return
        }

        // The pendant appears only while the stored flag is true; the close button sets it false.
        var lastPendantShow = SpData.getRecommendPendantShow()
        if (lastPendantShow) {
            binding.viewPendant.bind(info, "player")
            binding.clPendant.visibility = View.VISIBLE

            // Records which pendant was last shown.
            SpData.setLastRecommendPendantId(info.id)
        }
    }

    override fun onPause() {
        super.onPause()
        // The screen stays on only while this fragment is resumed.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (binding.videoLoading.isAnimating()) {
            binding.videoLoading.pauseAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        setStatusBarDarkFont(false)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Resumes the spinner only if it was still visible, because hideVideoLoading cancels it
        // rather than pausing it.
        if(binding.videoLoading.visibility == View.VISIBLE){
            binding.videoLoading.resumeAnimation()
        }

        val viewModel = commonViewModel
        // Bootstrap is checked again on every resume, not only on retry.
        if (viewModel != null && viewModel.shouldRefreshBootstrap()) {
            viewModel.requestBootstrap()
        }
    }

    // 填充数据时隐藏加载动画
    fun hideLoadingShimmer() {
        binding.loadingShimmer1.visibility = View.GONE // 隐藏占位符
        // stopShimmer is called only when the shimmer has started, and the same check is made for
        // the second placeholder.
        if (binding.loadingShimmer1.isShimmerStarted) {
            binding.loadingShimmer1.stopShimmer() // 停止占位动画
        }
        binding.loadingShimmer2.visibility = View.GONE // 隐藏占位符
        if (binding.loadingShimmer2.isShimmerStarted) {
            binding.loadingShimmer2.stopShimmer() // 停止占位动画
        }

    }

    private fun hideVideoLoading() {
        binding.videoLoading.visibility = View.GONE
        // Cancels the animation rather than pausing it, so the next showVideoLoading starts it
        // again.
        binding.videoLoading.cancelAnimation()
    }

    fun showLoadingShimmer() {
        binding.loadingShimmer1.visibility = View.VISIBLE // 显示占位符
        // startShimmer is called only when not already running, so repeated calls do not restart
        // the animation.
        if (!binding.loadingShimmer1.isShimmerStarted) {
            binding.loadingShimmer1.startShimmer() // 开始占位动画
        }
        binding.loadingShimmer2.visibility = View.VISIBLE // 显示占位符
        if (!binding.loadingShimmer2.isShimmerStarted) {
            binding.loadingShimmer2.startShimmer() // 开始占位动画
        }
    }

    private fun showVideoLoading() {
        binding.videoLoading.visibility = View.VISIBLE
        binding.videoLoading.playAnimation()
    }


}
