/*
 * Shows the player's history records as a recommendation list in a swipe-to-dismiss screen. If the
 * shared player view model has no history, the screen closes at once. Otherwise initData copies
 * the history into the screen's view model, and its observer switches the status view between
 * empty and content and builds the list. A tap on an item writes that item into the shared
 * logInfo, logs it and opens it. A completed swipe or the close button finishes the screen.
 */
package com.cynonor.goodfm.ui.home

import android.os.Build
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.adapter.ExitRecommendListAdapter
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.adapter.OnItemClickListener
import com.cynonor.goodfm.databinding.ActivityExitRecommendBinding
import com.cynonor.goodfm.log.NRLog
import com.cynonor.goodfm.model.LogInfo
import com.cynonor.goodfm.model.RecordsBean
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.DeviceUtils
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.TextViewUtils
import com.cynonor.goodfm.utils.TimeUtils
import com.cynonor.goodfm.view.swipe.SwipeBackLayout
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel
import com.cynonor.goodfm.viewmodels.ExitRecommendViewModel

class ExitRecommendActivity : BaseActivity<ActivityExitRecommendBinding, ExitRecommendViewModel>() {

    private var listAdapter: ExitRecommendListAdapter? = null
    var recommendList: List<RecordsBean>? = null
    /**
     * Built in initRecommendList. Its content fields are overwritten on every click, so they
     * always describe the last tapped item.
     */
    var logInfo: LogInfo? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_exit_recommend
    }

    override fun getBindingVariableId(): Int {
        return BR.exitRecommendViewModel
    }

    /**
     * Returns false only on API 26 exactly. Every other version defers to the base class.
     */
    override fun isNotAndroidO(): Boolean {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return false;
        }
        return super.isNotAndroidO()
    }

    override fun initData() {
        // Finishes and returns early, so recommendListLiveData is never set and no list is built.
        if (ListUtils.isEmpty(playerViewModel.historyRecords.value)) {
            finish()
            return
        }
        viewModel.recommendListLiveData.value = playerViewModel.historyRecords.value
    }

    override fun initView() {
        immersionBar.transparentBar().init()
        TextViewUtils.setPopBoldStyle(binding.tvTitle)
        var layoutParams = binding.ivTopBg.layoutParams as ConstraintLayout.LayoutParams
        // Multiplies before dividing so integer math keeps precision. For example, a 1080 px wide
        // screen gives 1080 * 106 / 375 = 305.
        layoutParams.height = DeviceUtils.getWidthReturnInt() * 106 / 375
    }

    override fun createViewModel(): ExitRecommendViewModel {
        // Assigns playerViewModel here because initData reads its historyRecords.
        playerViewModel = getAppViewModel(AppPlayerViewModel::class.java)
        return getActivityViewModel(ExitRecommendViewModel::class.java)
    }

    override fun onBusEvent(event: BusEvent?) {

    }

    override fun setupListeners() {
        binding.sbl.setSwipeBackListener(object : SwipeBackLayout.OnSwipeBackListener {
            override fun onSwipePositionChanged(mView: View, offsetX: Float, offsetY: Float) {

            }

            // A swipe that snaps back reports finished as false and leaves the screen open.
            override fun onSwipeFinished(mView: View, finished: Boolean) {
                if (finished) {
                    finish()
                }
            }
        })

        binding.close.setOnClickListener {
            finish()
        }
    }

    override fun observeViewModel() {
        // Every emission that holds items builds a new adapter, layout manager and click listener
        // from scratch.
        viewModel.recommendListLiveData.observe(this) {
            recommendList = it
            if (recommendList.isNullOrEmpty()) {
                showEmptyState()
            } else {
                showContent()
                initRecommendList()
            }
        }
        // Only a true value shows the loading state. A false value changes nothing.
        viewModel.completeState.observe(this) {
            if (it) {
                showLoading()
            }
        }
    }

    /**
     * Creates the logging context with fixed module and column values, binds a vertical list and
     * fills it with recommendList.
     */
    private fun initRecommendList() {
        logInfo = LogInfo(
            "tcwl",
            "tcwl",
            "ExitRecommend",
            "0",
            "tcwl", "ExitRecommendBook", "0", "", "", "",
            "BOOK"
        )
        listAdapter = ExitRecommendListAdapter(this, logInfo)
        binding.rcRecommendBooks.layoutManager = LinearLayoutManager(applicationContext)
        binding.rcRecommendBooks.adapter = listAdapter
        // Clears the items before adding, so the adapter holds exactly the current list.
        listAdapter?.items?.clear()
        recommendList?.let { listAdapter?.items?.addAll(it) }
        listAdapter?.setItemClickListener(object : OnItemClickListener<RecordsBean> {
            override fun onItemClick(v: View, i: Int, item: RecordsBean) {
                // The position is the zero-based adapter index as a string. These fields are set
                // before trackEvent and storeCommonClick, so both receive the tapped book.
                logInfo?.content_id = item.bookId
                logInfo?.content_name = item.bookName
                logInfo?.content_pos = i.toString()
                trackEvent("2", item)
                JumpPageUtils.storeCommonClick(
                    this@ExitRecommendActivity, "BOOK", item.bookType, item.bookId,
                    item.bookId, "", "", "", logInfo
                )
            }
        })
    }

    /**
     * Logs nothing while logInfo is null. The clicked book's id is passed both as content_id and
     * again later, after the formatted date. Recommendation metadata comes from the bean and may
     * be null.
     */
    private fun trackEvent(action: String, bean: RecordsBean?) {
        if (logInfo != null) {
            NRLog.getInstance().logItemExposure(
                logInfo!!.module, action,
                logInfo!!.channel_id, logInfo!!.channel_name,
                logInfo!!.channel_pos,
                logInfo!!.column_id, logInfo!!.column_name,
                logInfo!!.column_pos, logInfo!!.content_id,
                logInfo!!.content_name, logInfo!!.content_pos,
                logInfo!!.content_type, "", TimeUtils.getFormatDate(), "",
                logInfo!!.content_id, bean?.moduleId, bean?.recommendSource,
                bean?.sessionId, bean?.experimentId, bean?.extStr
            )
        }
    }


    private fun showEmptyState() {
        // Each state helper dismisses any dialog first, then updates statusView.
        hideDialogSafely()
        binding.statusView.showEmpty(getString(R.string.str_empty), getString(R.string.str_retry))
    }


    private fun showLoading() {
        hideDialogSafely()
        binding.statusView.showLoading()
    }

    private fun showContent() {
        hideDialogSafely()
        binding.statusView.hideView()
    }

}
