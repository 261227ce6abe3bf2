/*
 * Shows a list of recommended books for a given book. The list comes either from the intent's
 * "books" extra or from the view model by bookId. recommendList switches between content and an
 * empty state, and completeState true shows the network-error state. Retry clicks on the status
 * view reload the data. Tapping a book writes it into logInfo, logs an item event and opens it
 * through JumpPageUtils; a finished swipe-back closes the screen.
 */
package com.cynonor.goodfm.ui.player

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.adapter.player.EndRecommendListAdapter
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.adapter.OnItemClickListener
import com.cynonor.goodfm.databinding.ActivityEndRecommendBinding
import com.cynonor.goodfm.log.NRLog
import com.cynonor.goodfm.model.LogInfo
import com.cynonor.goodfm.model.RecordsBean
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.utils.NetworkUtils
import com.cynonor.goodfm.utils.TextViewUtils
import com.cynonor.goodfm.utils.TimeUtils
import com.cynonor.goodfm.view.swipe.SwipeBackLayout
import com.cynonor.goodfm.viewmodels.player.EndRecommendViewModel

class EndRecommendActivity : BaseActivity<ActivityEndRecommendBinding, EndRecommendViewModel>() {
    /**
     * While null, back closes the screen as usual; once set, back hides the sheet and leaves the
     * screen open.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var bookId: String? = null
    /**
     * Holds either the list passed in or the latest list from the view model; initRecommendList
     * copies it into the adapter.
     */
    var books: List<RecordsBean>? = null
    var adapter: EndRecommendListAdapter? = null
    @JvmField
    var logInfo: LogInfo? = null

    override fun getBindingVariableId(): Int {
        return BR.endRecommendViewModel
    }

    override fun observeViewModel() {
        // A null or empty result shows the empty state with a retry button. Otherwise the content
        // shows and the list is rebuilt.
        viewModel.recommendList.observe(this, Observer { it ->
            books = it
            if (books != null && books!!.isNotEmpty()) {
                showContent()
                initRecommendList()
            } else {
                showEmpty()
            }
        })
        // Only true has an effect; false emissions are ignored.
        viewModel.completeState.observe(this, Observer {
            if (it) {
                showError()
            }
        })
    }

    override fun initData() {
        bookId = intent.getStringExtra("bookId")
        val obj = intent.getSerializableExtra("books")
        // A list passed by the caller is shown at once and no request is made. Even an empty
        // passed list counts as supplied, so loadData runs only when nothing was passed.
        obj?.let {
            books = it as List<RecordsBean>
            showContent()
            initRecommendList()
        }
        if (books == null) {
            loadData()
        }
    }

    override fun initView() {
        TextViewUtils.setPopBoldStyle(binding.tvTitle)
    }

    override fun onBusEvent(event: BusEvent?) {
    }

    override fun setupListeners() {
        // Both retry paths call loadData, so the network check runs again on every retry.
        binding.statusView.setNetErrorClickListener {
            loadData()
        }
        binding.statusView.setClickSetListener {
            loadData()
        }
        binding.sbl.setSwipeBackListener(object : SwipeBackLayout.OnSwipeBackListener {
            override fun onSwipeProgress(mView: View, fractionX: Float, fractionY: Float) {

            }

            // A swipe that is released before it completes leaves the screen open.
            override fun onSwipeFinished(mView: View, finished: Boolean) {
                if (finished)
                    finish()
            }
        })
    }

    fun loadData() {
        // Without network no request is made and the error state shows right away, so its retry
        // click comes back here.
        if (NetworkUtils.getInstance().hasNetwork()) {
            showLoading()
            viewModel.getEndRecommendBook(bookId)
        } else {
            showError()
        }
    }

    fun showLoading() {
        showLoadingDialog()
        binding.statusView.visibility = View.VISIBLE
        binding.statusView.showLoading()
    }

    override fun onBackPressed() {
        if (bottomSheetBehavior == null) {
            super.onBackPressed()
        } else if (bottomSheetBehavior != null) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Each state switch hides the loading dialog first, so it never stays over the result.
     */
    private fun showEmpty() {
        hideDialogSafely()
        binding.statusView.showEmpty(
            getString(R.string.str_empty),
            getString(R.string.str_retry)
        )
    }

    private fun showError() {
        hideDialogSafely()
        binding.statusView.showNetworkState()
    }

    private fun showContent() {
        hideDialogSafely()
        binding.statusView.hideView()
    }

    /**
     * Runs on every recommendList emission and builds a new LogInfo and adapter each time, so
     * click values written into an earlier logInfo are dropped. The adapter's items are cleared
     * and refilled from books.
     */
    private fun initRecommendList() {
        logInfo = LogInfo(
            "zztj",
            "zztj",
            "EndRecommend",
            "0",
            "zztjbfq",
            "EndRecommendBook",
            "0",
            "",
            "",
            "",
            "BOOK"
        )

        adapter = EndRecommendListAdapter(this, logInfo, bookId)
        binding.rcRecommendBooks.setLayoutManager(LinearLayoutManager(applicationContext))
        binding.rcRecommendBooks.setAdapter(adapter)
        adapter?.getItems()?.clear()
        books?.let { adapter?.getItems()?.addAll(it) }

        adapter?.setItemClickListener(object : OnItemClickListener<RecordsBean> {
            override fun onItemClick(
                view: View,
                position: Int,
                item: RecordsBean
            ) {
                // logInfo is changed in place so the event log and the navigation both carry the
                // clicked book; a tap on the third row gives content_pos "2".
                logInfo?.content_id = item.bookId
                logInfo?.content_name = item.bookName
                logInfo?.content_pos = position.toString()
                reportContentEvent("2", item)
                JumpPageUtils.storeCommonClick(
                    this@EndRecommendActivity,
                    "BOOK",
                    item.bookType,
                    item.bookId,
                    item.bookId,
                    "", "", "", logInfo
                )
            }
        })
    }

    fun getLogInfo(): LogInfo? {
        return logInfo
    }


    /**
     * Does nothing while logInfo is null. It sends this screen's bookId along with logInfo's
     * content fields and the item's recommendation fields (moduleId, recommendSource, sessionId,
     * experimentId, extStr).
     */
    private fun reportContentEvent(eid: String, bean: RecordsBean?) {
        logInfo?.let {
            NRLog.getInstance().logItemExposure(
                it.module,
                eid,
                it.channel_id,
                logInfo?.channel_name,
                logInfo?.channel_pos,
                logInfo?.column_id,
                logInfo?.column_name,
                logInfo?.column_pos,
                logInfo?.content_id,
                logInfo?.content_name,
                logInfo?.content_pos,
                logInfo?.content_type,
                bookId,
                TimeUtils.getFormatDate(),
                "",
                logInfo?.content_id,
                bean?.moduleId,
                bean?.recommendSource,
                bean?.sessionId,
                bean?.experimentId,
                bean?.extStr
            )
        }
    }



    /**
     * Transparent navigation bar, matching the full-screen transparent bars set in onCreate.
     */
    override fun getNavigationBarColor(): Int {
        return R.color.transparent
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_end_recommend
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and makes the activity full screen with transparent system
        // bars.
        immersionBar.fullScreen(true).transparentBar().init()
    }

    override fun createViewModel(): EndRecommendViewModel {
       return getActivityViewModel(EndRecommendViewModel::class.java)
    }

}
