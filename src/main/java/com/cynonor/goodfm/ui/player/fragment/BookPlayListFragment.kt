/*
 * Shows a book's chapters in a RecyclerView for either the player or the reader, marks the current
 * chapter and tells a bottom sheet whether the list is scrolled to its top. initData reads the
 * book and chapter from the arguments and loads the chapters on an IO thread. bindChapterList then
 * builds the adapter, inserts a reward ad row when RewardVideoAdHelper asks for one, finds the
 * current index and wires row clicks to RxBus events. refreshChapterListInfo may then request
 * fresh chapter info, and updates arriving through chapterMap patch adapter rows in place.
 * changeOrder reverses the view model's list in place, and bus events refresh single rows or the
 * whole list; both need the lateinit adapter, so they check that it is initialized.
 */
package com.cynonor.goodfm.ui.player.fragment

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lib.http.common.RxObManager
import com.lib.player.PlayerManager
import com.cynonor.goodfm.AppConst
import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.ad.RewardVideoAdHelper
import com.cynonor.goodfm.adapter.player.PlayerListAdapter
import com.cynonor.goodfm.base.BaseFragment
import com.cynonor.goodfm.base.adapter.OnItemClickListener
import com.cynonor.goodfm.databinding.FragmentBookPlayListBinding
import com.cynonor.goodfm.db.DBUtils
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.db.manager.BookManager
import com.cynonor.goodfm.db.manager.BookObserver
import com.cynonor.goodfm.db.manager.ChapterManager
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.ui.dialog.DialogBookEpisodes
import com.cynonor.goodfm.ui.rewardad.RewardVideoAdViewHolder
import com.cynonor.goodfm.ui.rewardad.StickyHeaderLayout
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.rxbus.RxBus
import com.cynonor.goodfm.view.swipe.LockableBottomSheetBehavior
import com.cynonor.goodfm.viewmodels.player.BookPlayListViewModel
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BookPlayListFragment : BaseFragment<FragmentBookPlayListBinding, BookPlayListViewModel>() {

    /**
     * Built only in bindChapterList, so every other user checks ::playerListAdapter.isInitialized
     * before touching it.
     */
    lateinit var playerListAdapter: PlayerListAdapter
    private var book: Book? = null
    /**
     * Adapter index of the highlighted chapter, or -1 when none matched; ad rows in the list count
     * toward this index.
     */
    private var currentPosition = -1
    private var episodesListener: DialogBookEpisodes.DialogBookEpisodesListener? = null
    /**
     * Order currently shown; changeOrder compares against it so a repeated request does not
     * reverse the list a second time.
     */
    private var isAscOrder = true
    /**
     * Holds the chapter query subscription so onDestroy can cancel delivery to a destroyed view.
     */
    private val disposables = RxObManager()
    /**
     * Told true when the first visible row is position 0 or the empty state is showing, false
     * otherwise.
     */
    private var scrollListener: LockableBottomSheetBehavior.ScrollListener? = null
    private var waitModel = 0
    private var lastAbleWaitChapterId = 0L
    private var waitUnlockTextStyle = 0
    /**
     * Picks which id marks the current chapter (AppConst.readerChapterId or the player's current
     * id) and which bus event a row click posts.
     */
    private var isReader = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_book_play_list
    }

    override fun getVariableId(): Int {
        return BR.bookPlayListViewModel
    }

    /**
     * The book id comes from the CHAPTER argument, so without arguments it stays empty and nothing
     * is loaded.
     */
    override fun initData() {
        var bookId = ""
        var chapterId = 0L
        val arguments = arguments
        if (arguments != null) {
            // Whenever arguments exist, CHAPTER and BOOK must both be present, because these
            // non-null casts fail on a missing value.
            val chapter = arguments.getSerializable("CHAPTER") as Chapter
            bookId = chapter.bookId
            chapterId = chapter.id
            book = arguments.getSerializable("BOOK") as Book
            waitModel = arguments.getInt("waitModel")
            lastAbleWaitChapterId = arguments.getLong("lastAbleWaitChapterId")
            waitUnlockTextStyle = arguments.getInt("waitUnlockTextStyle")
            isReader = arguments.getBoolean("isReader")
        }
        if (TextUtils.isEmpty(bookId)) {
            return
        }


        // subscribeOn runs the database query on the IO scheduler and observeOn delivers the
        // result on the main thread. An empty chapter list emits nothing, so the view stays in its
        // initial state.
        Single.create<List<Chapter>> { emitter ->
            val chapterList = ChapterManager.getInstance().findAllByBookId(bookId)
            if (!ListUtils.isEmpty(chapterList)) {
                emitter.onSuccess(chapterList)
            }
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SingleObserver<List<Chapter>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(chapterList: List<Chapter>) {
                    // Binding comes first so the adapter already exists when refreshed chapter
                    // info arrives and patches its rows.
                    bindChapterList(chapterList)
                    refreshChapterListInfo(bookId, chapterList)

                }

                override fun onError(e: Throwable) {}
            })
    }

    fun bindChapterList(chapterList: List<Chapter>?) {

        if (ListUtils.isEmpty(chapterList)) return

        // Stored as a MutableList because later steps change this same object in place: ad
        // insertion here and reversal in changeOrder.
        viewModel.chapterList.value = chapterList as MutableList<Chapter>

        // Book record looked up from the first chapter's book id and handed to the adapter; it may
        // be null.
        val member_book = BookManager.getInstance().findBookInfo(chapterList[0].bookId)
        member_book?.let { itBook ->
            itBook.member
            val bookId: String = itBook.bookId
        }

        // A new adapter is made on each call and replaces the previous one on the RecyclerView.
        playerListAdapter = PlayerListAdapter(
            requireContext(),
            waitUnlockTextStyle,
            isReader,
            member_book
        )
        binding.rcPlayList.apply {
            layoutManager =
                LinearLayoutManager(binding.rcPlayList.context)
            adapter = playerListAdapter
        }

        // Re-reads the same list object that was just stored, so any ad row added below is visible
        // to the view model too.
        val chapterList = viewModel.chapterList.value
        if (chapterList != null) {
            // 检查是否需要显示广告
            if (RewardVideoAdHelper.shouldShowRewardAd(book)) {
                // 添加广告到列表
                RewardVideoAdHelper.addRewardAdToList(chapterList, binding.stickLayout)
            }

            // Items are copied after the ad is inserted, so the ad occupies a real adapter
            // position and currentPosition indexes include it.
            playerListAdapter!!.items.addAll(chapterList)

            // In reader mode the match is against AppConst.readerChapterId, otherwise against the
            // player's current id. The loop does not stop, so the last matching index wins.
            for ((i, chapter) in chapterList.asSequence().withIndex()) {
                if (isReader) {
                    if (chapter.id == AppConst.readerChapterId) {
                        currentPosition = i
                        continue
                    }
                } else {
                    if (chapter.id == PlayerManager.getInstance().getCurrentId()) {
                        currentPosition = i
                        continue
                    }
                }

            }
        }

        if (currentPosition != -1) {
            binding.rcPlayList.scrollToPosition(currentPosition)
        }

        // textF is set before posting so receivers can read the click source; event 20006 goes out
        // in reader mode, 20000 otherwise, and the episodes dialog is closed afterwards if a
        // listener was set.
        playerListAdapter!!.clickListener = (object : OnItemClickListener<Chapter> {
            override fun onItemClick(v: View, position: Int, itemData: Chapter) {
                // 记录章节点击来源
                AppConst.textF = "catalogPage"
                if (isReader) {
                    RxBus.getDefault().post(BusEvent(20006, itemData))
                } else {
                    RxBus.getDefault().post(BusEvent(20000, itemData))
                }
                if (episodesListener != null) {
                    episodesListener!!.close()
                }
            }
        })
        // Reports the initial scroll state once the list is bound, so the bottom sheet knows from
        // the start whether dragging is allowed.
        dispatchScrollState()
    }

    override fun initViewLayout() {

        // Every new list value switches between the list and the empty state view by its size.
        viewModel.chapterList.observeForever { chapterInfoList: List<Chapter> ->
            updateStatusView(chapterInfoList.size)
        }

        // 监听章节列表信息更新
        viewModel.chapterMap.observe(this) { chapterInfoMap: Map<Long, Chapter> ->
            if (::playerListAdapter.isInitialized && !chapterInfoMap.isEmpty()) {
                // Rows are patched in place and only when reductionRatio or playCount differs. For
                // example, playCount going from 10 to 12 copies the price and count fields and
                // notifies that single index.
                val items = playerListAdapter.items
                items?.let {
                    for ((index, chapter) in it.withIndex()) {
                        if (chapterInfoMap.containsKey(chapter.id)) {
                            val newChapter = chapterInfoMap[chapter.id]
                            if (newChapter != null && (chapter.reductionRatio != newChapter.reductionRatio || chapter.playCount != newChapter.playCount)) {
                                chapter.reductionRatio = newChapter.reductionRatio
                                chapter.originalPrice = newChapter.originalPrice
                                chapter.price = newChapter.price
                                chapter.playCount = newChapter.playCount
                                chapter.playCountDisplay = newChapter.playCountDisplay
                                playerListAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }

        }

    }

    override fun initListener() {
        // Each scroll state change re-checks the first visible row, so the sheet may be dragged
        // only while the list sits at position 0.
        binding.rcPlayList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val linearLayoutManager =
                    binding.rcPlayList.layoutManager as LinearLayoutManager?
                val firstVisibleItem = linearLayoutManager!!.findFirstVisibleItemPosition()
                if (scrollListener != null) scrollListener!!.onScrollEnabledChanged(
                    firstVisibleItem == 0
                )
            }

        })

        // 设置粘性头部状态变化监听器
        binding.stickLayout.setOnStickItemStateChangeListener(object :
            StickyHeaderLayout.OnStickItemStateChangeListener {
            // When the ad row becomes the sticky header, its holder is bound, its top divider is
            // hidden and an exposure is reported, in that order.
            override fun onStickItemAttached(holder: RecyclerView.ViewHolder?) {
                if (holder is RewardVideoAdViewHolder) {
                    (holder as RewardVideoAdViewHolder).apply {
                        this.onBindView() // 绑定数据
                        this.hideTopLine() // 隐藏顶部分割线
                        this.trackExpose() // 上报广告展示
                    }
                }
            }

            // pos is the adapter position of the stuck item, which is redrawn only once the
            // adapter exists.
            override fun onStickItemChanged(needTopMargin: Boolean, pos: Int) {
                // 需要顶部边距时，更新RecyclerView中对应位置的item
                if (needTopMargin && ::playerListAdapter.isInitialized) {
                    updateRewardView(pos)
                }
            }

            // A detached ad holder is asked to update its state on leaving the sticky header.
            override fun onStickItemDetached(holder: RecyclerView.ViewHolder?) {
                if (holder is RewardVideoAdViewHolder) {
                    (holder as RewardVideoAdViewHolder).updateState()
                }
            }
        })
    }

    override fun loadData() {}
    override fun needsSkinBackground(): Boolean {
        return false
    }

    // 更新章节列表广告显示
    private fun updateRewardView(adapterPosition: Int) {
        // 校验位置越界
        if (adapterPosition < 0 || adapterPosition >= playerListAdapter.items.size) {
            return
        }
        // 只处理广告项
        val chapter = playerListAdapter.items[adapterPosition]
        // Only rows flagged isRewardVideoAD are redrawn here; ordinary chapters at that position
        // are ignored.
        if (chapter == null || !chapter.isRewardVideoAD) {
            return
        }
        // RecyclerView计算布局时延后刷新
        if (!binding.rcPlayList.isComputingLayout) {
            playerListAdapter.notifyItemChanged(adapterPosition)
        } else {
            // RecyclerView rejects change notifications while it computes layout, so the refresh
            // is posted to run after the current pass.
            binding.rcPlayList.post(java.lang.Runnable {
                playerListAdapter.notifyItemChanged(
                    adapterPosition
                )
            })
        }
    }


    /**
     * 根据章节数量更新状态视图的显示/隐藏
     * @param chapterCount 当前章节总数
     */
    private fun updateStatusView(chapterCount: Int) {
        // 有章节数据，隐藏空状态，显示列表
        if (chapterCount > 0) {
            // The visibility swap happens only while the list is hidden, so repeated non-empty
            // updates change nothing.
            if (binding.rcPlayList.visibility == View.GONE) {
                binding.apply {
                    stickLayout.visibility = View.VISIBLE
                    rcPlayList.visibility = View.VISIBLE
                    statusView.visibility = View.GONE
                }
            }
        } else {
            // 无章节数据，显示空状态，隐藏列表（含广告容器）
            binding.apply {
                stickLayout.visibility = View.GONE
                rcPlayList.visibility = View.GONE
                statusView.visibility = View.VISIBLE
            }
            // Showing the empty message needs a Context; a detached fragment skips it.
            context?.let {
                binding.statusView.showEmpty(
                    it.getString(R.string.str_no_play_list_yet),
                    R.drawable.ic_empty_booklist
                )
            }
        }
    }


    /////////////////////////////////////////////////////////////////////////
    // reverse
    /////////////////////////////////////////////////////////////////////////
    fun changeOrder(isAscOrder: Boolean) {
        // Nothing to reorder while the list is empty or not yet loaded.
        if (viewModel == null || ListUtils.isEmpty(viewModel.chapterList.value)) {
            return
        }
        if (this.isAscOrder == isAscOrder) return
        // If the adapter is not built yet, isAscOrder stays unchanged, so a later call can still
        // perform the reversal.
        if (::playerListAdapter.isInitialized) {
            this.isAscOrder = isAscOrder

            // 反转数据源中的章节顺序
            val chapterList = viewModel.chapterList.value!!
            (chapterList as MutableList<Chapter>).reverse()
            // This is the same list object reversed just above. The ad is re-added through the
            // mode-aware helper with !isAscOrder after the sticky header is reset.
            val totalChapterList = viewModel.chapterList.value!!
            // 检查是否需要显示广告
            if (RewardVideoAdHelper.shouldShowRewardAd(book)) {
                // 重置粘性头部
                binding.stickLayout.reset()
                // 重新添加广告（根据排序状态）
                RewardVideoAdHelper.addRewardAdToListByMode(
                    totalChapterList,
                    binding.stickLayout,
                    !isAscOrder
                )
            }
            // 替换适配器数据
            playerListAdapter.items.clear()
            playerListAdapter.items.addAll(totalChapterList)
            if (this.currentPosition != -1) {
                // Mirrors the index into the reversed list: with 10 items, position 2 becomes 10 -
                // 1 - 2 = 7.
                currentPosition = viewModel.chapterList.value!!.size - 1 - currentPosition
                binding.rcPlayList.scrollToPosition(currentPosition)
            }

        }
    }



    @SuppressLint("NotifyDataSetChanged")
    override fun onBusEvent(event: BusEvent?) {
        when (event?.type) {
            // 当前章节变化，刷新旧位置与新位置
            20003 -> {
                if (::playerListAdapter.isInitialized) {
                    if (currentPosition != -1) {
                        playerListAdapter.notifyItemChanged(currentPosition)
                    }
                    // The event data is the new chapter's id as a Long. The old row is redrawn
                    // first, then every matching row is redrawn and the last match becomes
                    // currentPosition; items with ids 5, 6, 7 and id 7 give position 2.
                    val id = event!!.data as Long
                    var count = 0
                    val iterator: Iterator<*> = playerListAdapter.items.iterator()
                    while (iterator.hasNext()) {
                        val chapter = iterator.next() as Chapter
                        if (chapter.id.equals(id)) {
                            currentPosition = count
                            playerListAdapter.notifyItemChanged(currentPosition)
                        }
                        count++
                    }
                }
            }

            // 刷新列表
            10112 -> {
                if (::playerListAdapter.isInitialized) {
                    // Event 10112 redraws every row.
                    playerListAdapter!!.notifyDataSetChanged()
                }
            }

            10105 -> {
                // Event 10105 runs only when an ad is shown for this book: it refreshes the sticky
                // header and then the ad row at its position.
                if (RewardVideoAdHelper.shouldShowRewardAd(book)) {
                    // 刷新Sticky头部
                    binding.stickLayout.refreshStickItem()
                    // 更新粘性项对应位置的广告
                    if (::playerListAdapter.isInitialized) {
                        val pos = binding.stickLayout.stickItemPosition
                        updateRewardView(pos)
                    }
                }
            }

            // 当前书籍状态变化，刷新列表
            10106 -> {
                val bookId = event!!.data
                // The full redraw for event 10106 happens only when the event's book id equals
                // this fragment's book.
                if (book != null && bookId is String && bookId.equals(book!!.bookId)) {
                    if (::playerListAdapter.isInitialized) {
                        playerListAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }


    fun setEpisodesListener(listener: DialogBookEpisodes.DialogBookEpisodesListener?) {
        episodesListener = listener
    }

    fun setScrollListener(listener: LockableBottomSheetBehavior.ScrollListener?) {
        scrollListener = listener
    }

    /**
     * While the empty state is visible, the sheet is always allowed to drag. Otherwise the same
     * position-0 rule used by the scroll listener applies.
     */
    private fun dispatchScrollState() {
        if (binding != null && binding.statusView != null && binding.statusView.visibility == View.VISIBLE) {
            if (scrollListener != null) scrollListener!!.onScrollEnabledChanged(true)
            return
        }
        if (binding != null && binding.rcPlayList != null && binding.rcPlayList.layoutManager != null) {
            val layoutManager = binding.rcPlayList.layoutManager as LinearLayoutManager?
            val firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
            if (scrollListener != null) scrollListener!!.onScrollEnabledChanged(firstVisibleItem == 0)
        }

    }

    ///////////////////////////////////////////////////////////////////////////
    /// 创建viewModel
    ///////////////////////////////////////////////////////////////////////////
    override fun createViewModel(): BookPlayListViewModel {
        return getFragmentViewModel(BookPlayListViewModel::class.java)
    }

    /**
     * 距上次更新满一天时刷新章节列表信息
     */
    fun refreshChapterListInfo(bookId: String?, resultChapterList: List<Chapter>?) {
        // Both a non-empty chapter list and a book id are required; otherwise no request is made.
        if (ListUtils.isEmpty(resultChapterList) || TextUtils.isEmpty(bookId)) {
            return
        }
        DBUtils.getBookInstance().getBook(bookId, object : BookObserver() {
            override fun error(code: Int, msg: String?) {
            }

            override fun success(book: Book?) {
                if (book == null) return
                // The empty re-check, first-chapter lookup, timestamp write and request all run
                // inside NRSchedulers.child.
                NRSchedulers.child {
                    if (resultChapterList!!.isEmpty()) return@child
                    val firstChapter = DBUtils.getChapterInstance().findFirstChapter(bookId)
                        ?: return@child
                    // 24 × 60 × 60 × 1000 = 86,400,000 ms.
                    val oneDayMillis = 24 * 60 * 60 * 1000
                    // For example, a last update 25 hours ago passes the check. The new timestamp
                    // is saved before the request, so reopening the list within a day skips it.
                    if (System.currentTimeMillis() - book.lastTimePlayCountUpdate >= oneDayMillis) {
                        book.lastTimePlayCountUpdate = System.currentTimeMillis()
                        DBUtils.getBookInstance().updateBook(book)
                        // The request passes the book id, the first chapter's id and the number of
                        // chapters already loaded.
                        viewModel?.getChapterListInfo(book.bookId, firstChapter.id, resultChapterList.size)
                    }
                }

            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the chapter query if it is still running, then calls the ad helper's reserved
        // hook.
        disposables.clear()
        RewardVideoAdHelper.reserved()
    }
}
