/*
 * Shows a paged, pull-to-refresh list of station letters, opens whatever a tapped letter points
 * to, and marks letters read one at a time or all at once. initData reads the unread count from
 * the arguments, builds the RecyclerView and adapter, and starts the first load. initListener
 * wires taps, refresh and load-more gestures, and the read-all title button. initViewLayout
 * observes the ViewModel's LiveData to fill the adapter, close the refresh or load-more indicator,
 * and swap between the list and the status view. The isRefreshing flag set by loadPage is shared
 * by those observers, and it decides which indicator they finish.
 */
package com.cynonor.goodfm.ui.letter

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynonor.goodfm.AppConst
import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.adapter.StationLetterAdapter
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.BaseFragment
import com.cynonor.goodfm.bookload.PlayerLoad
import com.cynonor.goodfm.config.Global
import com.cynonor.goodfm.databinding.ActivityStationLetterListBinding
import com.cynonor.goodfm.itemdecoration.CommonVerticalItemDecoration
import com.cynonor.goodfm.manager.FragmentHelper
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.DeviceUtils
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.view.letter.StationLetterItemViewHelper
import com.cynonor.goodfm.viewmodels.StationLetterListViewModel
import com.cynonor.shorts.widget.GSRefreshHeaderView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class StationLetterListFragment : BaseFragment<ActivityStationLetterListBinding, StationLetterListViewModel>() {
    /**
     * Count passed in through start. When it is zero, the read-all button is dimmed and tapping it
     * sends nothing. It drops to 0 once all letters are marked read.
     */
    private var letterCount = 0
    private var adapter: StationLetterAdapter? = null
    
    /**
     * Remembers whether the latest request was a refresh (true) or a load-more (false), so the
     * observers finish the matching indicator.
     */
    private var isRefreshing = false

    companion object {
        /**
         * Puts the count under "letterCount", the key initData reads back. The activity must be a
         * BaseActivity, or the cast throws.
         */
        fun start(activity: Activity, count: Int) {
            val args = Bundle()
            args.putInt("letterCount", count)
            FragmentHelper.getInstance()
                .addFragmentToHome(
                    activity as BaseActivity<*, *>, StationLetterListFragment(), args
                )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_station_letter_list
    }

    override fun getVariableId(): Int {
        return BR.stationLetterListViewModel
    }

    override fun initData() {
        // Stays visible until the empty-state or loading-state observer hides it or replaces it
        // with a message.
        binding.statusView.showLoading()
        val args = arguments
        if (args != null) {
            // A missing argument leaves the count at 0, which changeTheme then shows as a dimmed
            // read-all button.
            letterCount = args.getInt("letterCount", 0)
        }

        if (DeviceUtils.getSmallestScreenWidth(context) >= 320) {
            binding.viewTitle.setCenterText(StringUtil.getStrWithResId(activity, R.string.str_title_message))
        } else {
            binding.viewTitle.setCenterText("")
        }

        // Must run after letterCount is read, because it dims the button based on that value.
        changeTheme(this)
        
        // Setup RecyclerView and refresh
        binding.refreshLayout.setRefreshHeader(GSRefreshHeaderView(activity))
        binding.recyclerView.layoutManager = LinearLayoutManager(activity?.applicationContext)
        // Sixteen is converted to pixels once and used for both spacing arguments of the
        // decoration.
        val dip = DimensionPixelUtil.dip2px(Global.getApplication(), 16)
        binding.recyclerView.addItemDecoration(CommonVerticalItemDecoration(dip, dip))
        adapter = StationLetterAdapter(activity)
        binding.recyclerView.adapter = adapter
        
        // Initial load
        loadPage(true)
    }

    override fun loadData() {
        // Data is loaded in initData
    }

    override fun initListener() {
        // Adapter click listeners
        adapter?.setOnItemClickListener { letter, position ->
            // Log exposure
            if ("NONE" != letter.actionType) {
                StationLetterItemViewHelper.logExposure("2", letter, position)
            }
            
            // Handle action
            if (letter.actionType != null) {
                // Unknown action types open nothing, but the letter is still marked read below.
                when (letter.actionType) {
                    "READER" -> {
                        AppConst.textM = "stationMessage"
                        if (letter.extendObj != null) {
                            // bookType 5 opens the video player. Any other type opens the player
                            // or the book detail. A letter with a null extendObj opens nothing.
                            if (letter.extendObj!!.bookType == 5) {
                                JumpPageUtils.launchVideoPlayerActivity(
                                    activity, letter.action, "", false, ""
                                )
                            } else {
                                PlayerLoad.openPlayer(activity as BaseActivity?, letter.action, -1L, true)
                            }
                        }
                    }
                    "BOOK" -> {
                        if (letter.extendObj != null) {
                            if (letter.extendObj!!.bookType == 5) {
                                JumpPageUtils.launchVideoPlayerActivity(
                                    activity, letter.action, "", false, ""
                                )
                            } else {
                                JumpPageUtils.openBookDetail(activity, letter.action)
                            }
                        }
                    }
                    "RECHARGE_LIST" -> {
                        // The recharge, web and sign pages all receive the same "znx" string as
                        // their second argument.
                        JumpPageUtils.launchRecharge(activity, "znx")
                    }
                    "URL" -> {
                        JumpPageUtils.launchWeb(activity as BaseActivity?, letter.action, "znx")
                    }
                    "SIGN_TASK" -> {
                        JumpPageUtils.launchSignPage(activity, "znx")
                    }
                }
            }
            
            // Mark as read
            if (letter.readed == 0) {
                letter.readed = 1
                adapter?.notifyItemChanged(position)
                viewModel.updateReadStatus(letter.id)
            }
        }
        
        // Refresh listeners
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadPage(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadPage(true)
            }
        })
        
        // Read all button
        binding.viewTitle.setRightTextWithListener(getString(R.string.str_letter_read_all)) {
            if (letterCount > 0) {
                // -1L is sent in place of a letter id to mark all letters read. Nothing is sent
                // while the count is 0.
                viewModel.updateReadStatus(-1L)
            }
        }
    }

    override fun initViewLayout() {
        // Observe ViewModel data
        viewModel.letterList.observe(this) { letters ->
            if (isRefreshing) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            // The refresh flag goes to the adapter along with the letters, so it can tell a first
            // page apart from a following page.
            adapter?.replaceItems(letters, isRefreshing)
        }
        
        // Observe whether more data can be loaded
        viewModel.getNetworkState().observe(this) { hasMore ->
            updateLoadMoreState(hasMore)
        }
        
        // Observe load result
        viewModel.getLoadingState().observe(this) { success ->
            updateContentState(success)
        }
        
        // Observe empty state
        viewModel.getEmptyState().observe(this) { isEmpty ->
            if (isEmpty) {
                // With no letters, the whole refresh layout is hidden, so pull-to-refresh is not
                // available until the state changes.
                binding.statusView.showEmpty(getString(R.string.str_empty_no_message), R.drawable.ic_empty_message)
                binding.refreshLayout.visibility = View.GONE
            } else {
                binding.refreshLayout.visibility = View.VISIBLE
                binding.statusView.hideView()
            }
        }
        
        // Observe refresh trigger
        viewModel.allMarkedRead.observe(this) { allRead ->
            if (allRead == true) {
                letterCount = 0
                binding.viewTitle.setRightTextViewAlpha(0.5f)
                loadPage(true)
            }
        }
    }
    
    // ========== Helper methods ==========
    
    /**
     * Load page data
     */
    private fun loadPage(refresh: Boolean) {
        // Set before the request so that the observers, which fire later, finish the right
        // indicator.
        this.isRefreshing = refresh
        // The page index is updated for the refresh or load-more case before refreshLetters runs,
        // so the request uses the new index.
        viewModel.updatePageIndex(refresh)
        viewModel.refreshLetters()
    }
    
    /**
     * Update load more state
     */
    private fun updateLoadMoreState(hasMore: Boolean) {
        // Only closes the footer. A true value does nothing here, so the no-more-data footer is
        // not reopened by this method.
        if (!hasMore) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }
    
    /**
     * Update content state
     */
    private fun updateContentState(success: Boolean) {
        if (success) {
            binding.refreshLayout.visibility = View.VISIBLE
            binding.statusView.visibility = View.GONE
        } else {
            // Check current data
            val letters = viewModel.letterList.value
            // A failure keeps any list already shown. For example, a failed load-more on page 2
            // leaves page 1 visible, and the network error appears only when nothing is loaded.
            if (letters == null || letters.isEmpty()) {
                binding.statusView.showEmpty(getString(R.string.str_net_error), R.drawable.ic_empty_message)
                binding.refreshLayout.visibility = View.GONE
            }
        }
        
        if (isRefreshing) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }
    
    /**
     * Change theme
     */
    private fun changeTheme(parentFragment: StationLetterListFragment) {
        // Called only with this, so it styles this fragment's own title bar.
        parentFragment.binding.viewTitle.setRightTextColor(R.color.color_text_level1)
        if (letterCount == 0) {
            parentFragment.binding.viewTitle.setRightTextViewAlpha(0.5f)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, so the transparent status bar comes back after other screens
        // change it.
        setStatusBarColor(R.color.transparent)
    }


    override fun createViewModel(): StationLetterListViewModel {
        return getFragmentViewModel(StationLetterListViewModel::class.java)
    }

    /**
     * Bus event handler
     */
    override fun onBusEvent(mEvent: BusEvent?) {
    }
}
