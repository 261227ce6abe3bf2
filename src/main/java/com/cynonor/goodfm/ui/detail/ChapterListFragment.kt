/*
 * Shows a book's chapters as a paged list that grows at either end, keeps the playing chapter
 * highlighted and in view, and sends taps to playback, unlocking or a per-chapter action dialog.
 * loadChapters is the entry point: it stores the book's parameters and then restores a saved list,
 * appends chapters it was given, or asks the view model for a page. Pages the view model posts to
 * limitedChapters reach appendChapters, which merges them into chapterList, looks up the Book, and
 * hands them to updateAdapterList to copy into the adapter and locate the current chapter.
 * chapterList and chapterAdapter.items are kept in step so one index names the same row in both,
 * and the reward ad row is inserted into both. Before recreation the adapter items, first visible
 * row and dialog state go into the view model, where loadChapters, restoreScrollPosition and
 * initData read them back.
 */
package com.cynonor.goodfm.ui.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lib.http.common.RxObManager
import com.lib.player.PlayerManager
import com.cynonor.goodfm.AppConst
import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.ad.RewardVideoAdHelper
import com.cynonor.goodfm.adapter.bookDetails.ChapterListAdapter
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.BaseFragment
import com.cynonor.goodfm.base.adapter.AdapterOperationEnum
import com.cynonor.goodfm.base.adapter.OnAdapterClickListener
import com.cynonor.goodfm.base.adapter.OnItemClickListener
import com.cynonor.goodfm.bookload.BookLoader
import com.cynonor.goodfm.bookload.PlayerLoad
import com.cynonor.goodfm.databinding.FragmentChapterListBinding
import com.cynonor.goodfm.db.DBUtils
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.db.entity.BookMark
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.db.manager.BookObserver
import com.cynonor.goodfm.model.PlayerMoreBean
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.ui.dialog.DialogChapterMore
import com.cynonor.goodfm.ui.dialog.DialogCommonSelectListener
import com.cynonor.goodfm.ui.rewardad.RewardVideoAdViewHolder
import com.cynonor.goodfm.ui.rewardad.StickyHeaderLayout
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.PlayerHelper
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.rxbus.RxBus
import com.cynonor.goodfm.view.toast.ToastAlone
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel
import com.cynonor.goodfm.viewmodels.DetailViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import kotlin.math.max

/**
 * Pages delivered before loadChapters has set bookId are dropped by the limitedChapters observer,
 * so loadChapters must run before any chapters can appear.
 */
class ChapterListFragment : BaseFragment<FragmentChapterListBinding, DetailViewModel>() {
    /**
     * Compared with the size of the initial chapter list to decide whether the last chapter still
     * has to be loaded.
     */
    private var chapterTotal = 0
    /**
     * This and the next three fields are only stored here and passed to the adapter through
     * setBookInfo.
     */
    private var bookStage = 0
    private var firstChapterId: Long = 0
    private var loadMode = 0
    private var pageSize = 0
    /**
     * Chooses where the next delivered page goes: true appends it after the last row, false
     * inserts it before the first. It must be set before the request, because the page arrives
     * later through the observer.
     */
    private var loadNext = true
    /**
     * Set only by onLoadMore so restoreScrollPosition leaves the list where the user scrolled
     * after a page is added at the bottom; restoreScrollPosition clears it again.
     */
    private var loadingMore = false
    /**
     * Non-null from opening the dialog until an item is picked; onSaveInstanceState reads its
     * isShowing state.
     */
    private var chapterMoreDialog: DialogChapterMore? = null
    private var memberLevel = 0

    /**
     * Created in initAdapter; event handlers that can run earlier check isInitialized first.
     */
    private lateinit var chapterAdapter: ChapterListAdapter
    private var book: Book? = null
    /**
     * The chapter the player reports, or the first row as a fallback once a list is shown.
     */
    private var currentChapter: Chapter? = null
    /**
     * True when the player's current source is this book. It decides whether a tap seeks inside
     * the running queue or opens a new playback, and whether the playing row is tracked at all.
     */
    private var playingThisBook = false
    /**
     * Mirrors chapterAdapter.items row for row, the reward ad row included.
     */
    private var chapterList: ArrayList<Chapter> = ArrayList()
    /**
     * Row of the playing chapter, -1 until it is found; scrollToPosition ignores negative values.
     */
    private var currentIndex = -1
    /**
     * Last first visible row, taken before a refresh or a state save so that position can be
     * restored.
     */
    private var firstVisiblePosition = -1
    private var bookId = ""
    /**
     * Collects the subscriptions of the book lookups made in appendChapters and updateAdapterList.
     */
    private val disposables: RxObManager = RxObManager()


    /**
     * Binds the adapter to the RecyclerView and routes the two kinds of row events: the "more"
     * control opens the action dialog, a plain tap goes to onChapterClick. It runs from
     * initListener, before any page can reach the adapter.
     */
    private fun initAdapter() {
        chapterAdapter = ChapterListAdapter(requireContext())
        binding.rcChapter.layoutManager = LinearLayoutManager(getContext())
        binding.rcChapter.adapter = chapterAdapter
        chapterAdapter.adapterClickListener = object : OnAdapterClickListener<Chapter> {
            override fun onAdapterClick(operation: AdapterOperationEnum, i: Int, chapter: Chapter) {
                when (operation) {
                    AdapterOperationEnum.CHAPTER_MORE -> {
                        showChapterMoreDialog(i, chapter)
                    }

                    else -> {}
                }
            }
        }
        chapterAdapter.itemClickListener = object : OnItemClickListener<Chapter> {
            override fun onItemClick(v: View, i: Int, item: Chapter) {
                onChapterClick(item, i)
            }
        }
    }

    override fun needsSkinBackground(): Boolean = false

    override fun getVariableId(): Int {
        return BR.detailViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_chapter_list
    }

    /**
     * Both observers are tied to this fragment's lifecycle, so deliveries stop when the fragment
     * is destroyed.
     */
    override fun initViewLayout() {
        viewModel.limitedChapters.observe(this, Observer { list: List<Chapter>? ->
            if (viewModel.cachedChapters.value != null && !ListUtils.isEmpty(
                    viewModel.cachedChapters.value
                )
            ) {
                // While a saved list waits in cachedChapters, live pages are ignored. loadChapters
                // clears cachedChapters before reposting the saved list, which is why that repost
                // still gets through.
                return@Observer
            }
            if (!TextUtils.isEmpty(bookId) && !ListUtils.isEmpty(list)) {
                appendChapters(list!!)
            }
        })

        // The app-wide player's current chapter drives the row highlight and the scroll position.
        appPlayerViewModel.currentChapter.observe(this) { chapter: Chapter? ->
            if(chapter!= null)onCurrentChapterChanged(chapter)
        }
    }

    override fun createViewModel(): DetailViewModel {
        // The app-scoped player view model has to be assigned here, because the observers and
        // onChapterClick use it.
        appPlayerViewModel = getAppViewModel(AppPlayerViewModel::class.java)
        return getFragmentViewModel(DetailViewModel::class.java)
    }

    /**
     * Reopens the chapter dialog after recreation when onSaveInstanceState recorded it as showing,
     * using the saved row and chapter. Resetting the flag makes it reopen only once.
     */
    override fun initData() {
        val loadingMore = viewModel.isLoadingMore.value
        if (loadingMore != null) {
            if (loadingMore && viewModel.lastReadChapter.value != null && viewModel.pageIndex.value != null) {
                val pageIndex = viewModel.pageIndex.value
                showChapterMoreDialog(pageIndex!!, viewModel.lastReadChapter.value)
                viewModel.isLoadingMore.setValue(false)
            }
        }
    }

    override fun initListener() {
        initAdapter()
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Asks for up to 200 chapters starting from the last row's nextChapterId; with
            // loadNext true the page is appended when it arrives.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (chapterList.isNotEmpty()) {
                    loadNext = true
                    loadingMore = true
                    viewModel.loadChaptersLimitNum(
                        bookId,
                        chapterList[chapterList.size - 1].nextChapterId.toLong(), true, 200
                    )
                }
            }

            // Asks for up to 200 chapters relative to the first row's id with the direction flag
            // false; with loadNext false the page is inserted at the top.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (chapterList.isNotEmpty()) {
                    loadNext = false
                    viewModel.loadChaptersLimitNum(
                        bookId,
                        chapterList[0].id, false, 200
                    )
                }
            }
        })

        // When the reward ad row sticks to the top, its holder is bound, drawn without its top
        // line and counted as exposed. When it unsticks, the holder only refreshes its state.
        binding.stickLayout.setOnStickItemStateChangeListener(object :
            StickyHeaderLayout.OnStickItemStateChangeListener {
            override fun onStickItemShown(holder: RecyclerView.ViewHolder?) {
                if (holder is RewardVideoAdViewHolder) {
                    holder.onBindView()
                    holder.hideTopLine()
                    holder.trackExpose()
                }
            }

            override fun onStickStateChanged(isStick: Boolean, position: Int) {
                if (isStick && this@ChapterListFragment::chapterAdapter.isInitialized) {
                    updateRewardAd(position)
                }
            }

            override fun onStickItemHidden(holder: RecyclerView.ViewHolder?) {
                if (holder is RewardVideoAdViewHolder) {
                    holder.updateState()
                }
            }
        })
    }

    override fun loadData() {
    }

    /**
     * Reloads from the database as many chapters as are now listed, starting from 0, and replaces
     * both lists with the result, so per-chapter state read from the database shows again without
     * changing how far the list reaches. Events for another book, or arriving before any list is
     * shown, are ignored. The first visible row is read before the swap and scrolled back to
     * afterwards.
     */
    private fun refreshChapters(newBookId: String) {
        if (!TextUtils.equals(bookId, newBookId) || chapterList.isEmpty()) return

        if (binding.rcChapter.layoutManager != null) {
            firstVisiblePosition =
                (binding.rcChapter.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        }

        val refreshList = DBUtils.getChapterInstance()
            .findNextChaptersLimitNum(bookId, 0, chapterList.size)

        if (RewardVideoAdHelper.shouldShowRewardAd(book)) {
            RewardVideoAdHelper.addRewardAdToList(refreshList, binding.stickLayout)
        }

        chapterList.clear()
        chapterList.addAll(refreshList)
        chapterAdapter.items.clear()
        chapterAdapter.items.addAll(refreshList)

        scrollToPosition(firstVisiblePosition)
    }

    /**
     * Linear scan that returns the first row with a non-null id equal to the target.
     */
    private fun findChapterIndex(chapters: List<Chapter>, targetChapterId: Long): Int {
        val size = chapters.size
        for (i in 0 until size) {
            if (chapters[i].id != null && chapters[i].id == targetChapterId) {
                return i
            }
        }
        // Returns -1 when no chapter matches, so callers keep the current row.
        return -1
    }

    /**
     * Copies the chapter's identity and playback position into a new bookmark stamped with the
     * current time. totalPos is playTime times 1000, so 95 becomes 95000. The !! operators throw
     * when the chapter has no id or no play duration.
     */
    private fun buildBookMark(chapter: Chapter?): BookMark? {
        if (chapter == null) return null
        val bookMark = BookMark()
        bookMark.bookId = chapter.bookId
        bookMark.bookName = chapter.bookName
        bookMark.chapterId = chapter.id!!
        bookMark.chapterName = chapter.chapterName
        bookMark.markTime = System.currentTimeMillis()
        bookMark.startPos = chapter.getPlayDuration()!!
        bookMark.totalPos = chapter.playTime * 1000
        bookMark.cover = chapter.cover
        return bookMark
    }

    /**
     * When PlayerHelper.isChargeable returns false, the book is fetched so unlocking can open in
     * "reader" mode (openReaderStatus 2) or "listen" mode (any other value). Otherwise the chapter
     * is marked as this book's playback and the player opens on it.
     */
    private fun playChapterOrUnlock(chapter: Chapter?) {
        if (chapter == null) return

        if (!PlayerHelper.isChargeable(book, chapter)) {
            DBUtils.getBookInstance().getBook(chapter.bookId, object : BookObserver() {
                override fun success(book: Book) {
                    val openReaderStatus = if (book.openReaderStatus == 2) "reader" else "listen"
                    if (activity != null) {
                        AppConst.sourcePlayerSwitch = "SourceBDList"
                        PlayerLoad.unlockChapter(
                            activity as BaseActivity<*, *>?,
                            chapter,
                            false,
                            false,
                            openReaderStatus,
                            2
                        )
                    }
                }

                override fun error(code: Int, msg: String) {}
            })
            return
        }

        playingThisBook = true
        AppConst.openPlayerFrom = "bookDetail"
        PlayerLoad.openPlayer(activity as BaseActivity<*, *>, chapter.bookId, chapter.id!!, false)
    }

    /**
     * Taps take one of four paths: the unlock flow, a fresh playback when another book is playing,
     * reopening the player when the tapped chapter is already current, or a seek inside the
     * running queue followed by play.
     */
    private fun onChapterClick(chapter: Chapter, i: Int) {
        if (!PlayerHelper.isChargeable(book, chapter)) {
            DBUtils.getBookInstance().getBook(chapter.bookId, object : BookObserver() {
                override fun success(book: Book) {
                    val openReaderStatus = if (book.openReaderStatus == 2) "reader" else "listen"
                    if (activity != null) {
                        AppConst.sourcePlayerSwitch = "SourceBDList"
                        PlayerLoad.unlockChapter(
                            activity as BaseActivity<*, *>?,
                            chapter,
                            false,
                            false,
                            openReaderStatus,
                            2
                        )
                    }
                }

                override fun error(code: Int, msg: String) {}
            })
            return
        }

        if (!playingThisBook) {
            playChapterOrUnlock(chapter)
            return
        }

        // A position past the end of chapterList means the tap refers to a row that is no longer
        // there, so it is ignored.
        if (i >= chapterList.size) return
        if (chapter.id == PlayerManager.getInstance().getCurrentId()) {
            if (activity != null) {
                AppConst.openPlayerFrom = "bookDetail"
                PlayerLoad.openPlayer(activity as BaseActivity<*, *>, bookId, chapter.id!!, false)
            }
            return
        }

        // Seeks to the chapter's saved play position inside the current queue; a negative result
        // skips the seek but playback still starts.
        val timeline = PlayerManager.getInstance().indexOfId(chapter.id!!)
        if (timeline >= 0) {
            PlayerManager.getInstance().seekItemTo(timeline, chapter.getPlayDuration()!!)
        }
        PlayerManager.getInstance().play()
        // Signals loading to views that observe the shared player view model while the player
        // switches chapters.
        appPlayerViewModel?.loading?.postValue(true)
        if (activity != null) {
            AppConst.openPlayerFrom = "bookDetail"
            PlayerLoad.openPlayer(activity as BaseActivity<*, *>, bookId, chapter.id!!, false)
        }
    }

    /**
     * Scroll restore after a page is shown. A position saved before recreation is used once and
     * then cleared; otherwise the list goes to the playing row. After a load-more nothing scrolls,
     * so appended rows do not pull the list away.
     */
    private fun restoreScrollPosition() {
        if (currentChapter == null && chapterList.isNotEmpty()) {
            currentChapter = chapterList[0]
        }

        if (!loadingMore) {
            val chapterIndex = viewModel.chapterIndex.value
            if (chapterIndex != null && chapterIndex >= 0) {
                scrollToPosition(chapterIndex)
                viewModel.chapterIndex.setValue(null)
            } else {
                scrollToPosition(currentIndex)
            }
        }
        loadingMore = false
    }

    /**
     * Negative positions are ignored. When the target lies above the sticky ad row, the stuck
     * header is collapsed: with the ad at row 30, scrolling to row 10 collapses it.
     */
    private fun scrollToPosition(position: Int) {
        if (position > -1) {
            binding.rcChapter.scrollToPosition(position)
            if (position < binding.stickLayout.getStickItemPosition()) {
                binding.stickLayout.collapseStick()
            }
        }
    }

    /**
     * chapterList grows at once, but the adapter is only fed after the asynchronous book lookup,
     * so for that moment chapterList can be ahead of adapter.items. If the lookup fails, the page
     * is still shown, only without the book's info. playingThisBook is recomputed from the player
     * on every page.
     */
    private fun appendChapters(chapters: List<Chapter>) {
        if (binding == null) return

        if (loadNext) {
            chapterList.addAll(chapters)
        } else {
            chapterList.addAll(0, chapters)
        }

        // Runs on every delivered page, so both refresh spinners stop whether the page came from a
        // pull or from loadChapters.
        updateRefreshState()

        playingThisBook = TextUtils.equals(bookId, PlayerManager.getInstance().getCurrentSource())

        DBUtils.getBookInstance().getBookWithNull(bookId, object : SingleObserver<Book> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onSuccess(loadedBook: Book) {
                book = loadedBook
                // The book's member value is given to the adapter as its charge index, together
                // with the paging parameters from loadChapters.
                chapterAdapter.chargeIndex = loadedBook.member
                chapterAdapter.bookId = loadedBook.bookId
                chapterAdapter.setBookInfo(
                    bookStage,
                    firstChapterId,
                    loadMode,
                    pageSize,
                    loadedBook
                )
                memberLevel = loadedBook.member
                updateAdapterList(chapters)
            }

            override fun onError(e: Throwable) {
                updateAdapterList(chapters)
            }
        })
    }

    /**
     * Copies a delivered page into the adapter, inserting the reward ad row into appended pages
     * when the book should show one. Prepended pages never get an ad row. When this book is
     * playing, the current chapter is then looked up to set currentIndex and restore the scroll.
     */
    private fun updateAdapterList(chapters: List<Chapter>?) {
        if (!chapterList.isEmpty()) {
            binding.rcChapter.visibility = View.VISIBLE
        }

        if (!chapters.isNullOrEmpty()) {
            if (loadNext) {
                if (RewardVideoAdHelper.shouldShowRewardAd(book)) {
                    // When the ad is already stuck at the top, it is refreshed in place and no
                    // second ad row is added.
                    if (binding.stickLayout.isStickShown()) {
                        binding.stickLayout.refreshStick()
                    } else {
                        // Both branches give the adapter's size before this page, which is where
                        // the new page will start in the adapter.
                        val itemCount =
                            if (chapterAdapter.items.isEmpty()) 0 else chapterAdapter.items.size
                        // Start of the page inside chapterList, which already holds it: with 400
                        // rows after a 200-row page, pageStart is 200.
                        val pageStart = max(0, chapterList.size - chapters.size)
                        RewardVideoAdHelper.addRewardAdToListAt(
                            chapters,
                            binding.stickLayout,
                            itemCount
                        )
                        // chapterList takes the page as the adapter gets it, ad row included.
                        chapterList.subList(pageStart, chapterList.size).clear()
                        chapterList.addAll(chapters)
                    }
                }
                chapterAdapter.items.addAll(chapters)
            } else {
                chapterAdapter.items.addAll(0, chapters)
            }
        }

        // restoreScrollPosition, and with it the reset of loadingMore, runs only when this book is
        // playing.
        if (playingThisBook) {
            DBUtils.getBookInstance().getBookWithNull(bookId, object : SingleObserver<Book> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(book: Book) {
                    // The loop does not stop at a match, so if an id appears twice the last row
                    // wins.
                    for (i in chapterList.indices) {
                        if (chapterList[i].id == book.currentCatalogId) {
                            currentChapter = chapterList[i]
                            currentIndex = i
                        }
                    }
                    restoreScrollPosition()
                }

                override fun onError(e: Throwable) {
                    restoreScrollPosition()
                }
            })
        }
    }

    /**
     * Lets the host set the flag directly; appendChapters overwrites it from the player on the
     * next page.
     */
    fun setPlayingThisBook(playing: Boolean) {
        playingThisBook = playing
    }


    /**
     * Stores the paging parameters, then fills the list from the first source that applies: a list
     * saved before recreation, the chapters the caller passed, or a database lookup on a
     * background thread.
     */
    fun loadChapters(
        targetBookId: String,
        initialChapters: List<Chapter>?,
        total: Int,
        stage: Int,
        firstId: Long,
        mode: Int,
        pageSz: Int
    ) {
        bookId = targetBookId
        chapterTotal = total
        bookStage = stage
        firstChapterId = firstId
        loadMode = mode
        pageSize = pageSz

        if (::chapterAdapter.isInitialized) {
            chapterAdapter.bookId = targetBookId
        }

        // Nothing can be loaded until the view model exists; the parameters above are still kept.
        if (viewModel == null) return

        val savedChapters = viewModel.cachedChapters.value
        if (savedChapters != null && !ListUtils.isEmpty(savedChapters)) {
            val restored = viewModel.cachedChapters.value
            // Cleared before reposting so the limitedChapters observer accepts this list instead
            // of skipping it.
            viewModel.cachedChapters.value= null
            viewModel.limitedChapters.setValue(restored)
            return
        }

        if (!initialChapters.isNullOrEmpty()) {
            appendChapters(initialChapters)
            // Given 50 chapters of a 300-chapter book, the last chapter is fetched separately.
            if (initialChapters.size < total) {
                viewModel.loadLastChapterAsync(bookId)
            }
            return
        }

        DBUtils.getBookInstance().getBook(targetBookId, object : BookObserver() {
            override fun success(book: Book?) {
                if (book == null) return
                loadNext = true

                NRSchedulers.child {
                    val firstChapter =
                        DBUtils.getChapterInstance().findFirstChapter(bookId)
                    val lastChapter =
                        DBUtils.getChapterInstance().findLastChapter(bookId)

                    // A local value; the currentChapter field is not changed here.
                    val currentChapter = DBUtils.getChapterInstance()
                        .findChapterInfo(bookId, book.currentCatalogId)

                    // Loads from the first chapter through 50 chapters past the saved one: with
                    // index 120 the limit is 171. With no saved chapter the limit is 200.
                    val offset = if (currentChapter != null) currentChapter.index + 51 else 200
                    viewModel.loadChaptersLimitNum(
                        bookId,
                        firstChapter.id!!,
                        true,
                        offset
                    )

                    // 检查并更新播放计数
                    val allChaptersList = DBUtils.getChapterInstance()
                        .findAllByBookId(bookId)
                    // When the stored catalog ends (the last chapter has no next id), the play
                    // count is refreshed at most once per 24 hours (86,400,000 ms). Otherwise the
                    // timestamp is reset and the last chapter is fetched. The book is saved
                    // afterwards in both cases.
                    if (!allChaptersList.isNullOrEmpty() && lastChapter.nextChapterId <= 0) {
                        if (allChaptersList.isNotEmpty()
                            && System.currentTimeMillis() - book.lastTimePlayCountUpdate >= 24 * 60 * 60 * 1000
                        ) {
                            book.lastTimePlayCountUpdate = System.currentTimeMillis()
                            BookLoader.getInstance().refreshPlayCount(
                                book.bookId,
                                firstChapter.id!!,
                                allChaptersList.size
                            )
                        }
                    } else {
                        book.lastTimePlayCountUpdate = System.currentTimeMillis()
                        viewModel.loadLastChapterAsync(bookId)
                    }
                    DBUtils.getBookInstance().updateBook(book)
                }
            }

            override fun error(code: Int, msg: String?) {}
        })
    }

    /**
     * Stops both spinners and turns off load-more when the last row has nextChapterId 0, and
     * pull-to-refresh when the first row has prevChapterId 0. Nothing here turns them back on.
     */
    private fun updateRefreshState() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()

        if (!chapterList.isEmpty()) {
            if (chapterList[chapterList.size - 1].nextChapterId == 0) {
                binding.refreshLayout.setEnableLoadMore(false)
            }
            if (chapterList[0].prevChapterId == 0) {
                binding.refreshLayout.setEnableRefresh(false)
            }
        }
    }

    /**
     * Saves the row and chapter in the view model so initData can reopen the dialog after
     * recreation. The field is cleared once an item is picked.
     */
    private fun showChapterMoreDialog(pageIndex: Int, chapter: Chapter?) {
        if (chapter == null) return

        chapterMoreDialog = DialogChapterMore(
            activity, chapter, "", Gravity.BOTTOM,
            object : DialogCommonSelectListener {

                override fun onItemSelected(index: Int, obj: Any) {
                    if (obj is PlayerMoreBean) {
                        onMoreItemClick(obj, pageIndex, chapter)
                    }
                    chapterMoreDialog = null
                }
            })
        chapterMoreDialog?.show()

        viewModel.pageIndex.setValue(pageIndex)
        viewModel.lastReadChapter.setValue(chapter)
    }

    /**
     * Picks the action by comparing the selected item's text with string resources: an exact match
     * for the first four, a prefix match for the rest. The first matching branch wins.
     */
    private fun onMoreItemClick(
        bean: PlayerMoreBean?,
        listPosition: Int,
        chapterBack: Chapter?
    ) {
        val chapter = chapterBack ?: return
        when {
            bean?.content == getString(R.string.str_book_details_chapter_add) -> {
                // The database write and bus post run on a background thread, while the success
                // toast shows at once without waiting for them.
                NRSchedulers.child {
                    DBUtils.getChapterInstance().addLibrary(chapter.bookId, chapter.id!!)
                    RxBus.getDefault().post(BusEvent(10053))
                    viewModel.addChapterBookToShelf(
                        chapter,
                        "BOOKDETAIL_CHAPTER_LIST_POP_CLICK"
                    )
                    if (SpData.getBookshelfAutoDownload() && "1" == chapter.isDownload) {
                        context?.let { PlayerHelper.downloadChapter(it, chapter) }
                    }
                }
                ToastAlone.showShort(getString(R.string.str_add_episode_success))
            }

            bean?.content == getString(R.string.str_book_details_chapter_down) -> {
                // A download starts only when toggleDownload returns false.
                if(!PlayerHelper.toggleDownload(context, chapter))context?.let {
                    PlayerHelper.downloadChapter(
                        it,
                        chapter
                    )
                }
            }

            bean?.content == getString(R.string.str_book_details_chapter_remove) -> {
                context?.let {
                    PlayerHelper.removeDownload(it, chapter)
                    ToastAlone.showShort(getString(R.string.str_remove_episode_success))
                }
            }

            bean?.content == getString(R.string.str_book_details_chapter_view) -> {
                JumpPageUtils.launchMain(activity)
                RxBus.getDefault().post(BusEvent(20012, chapter))
            }

            bean?.content?.startsWith(getString(R.string.str_book_details_chapter_comment)) == true -> {
                JumpPageUtils.launchComments(activity, bookId, chapter.id!!)
            }

            bean?.content?.startsWith(getString(R.string.str_book_details_bookmark_add)) == true -> {
                val bookMark = buildBookMark(chapter)
                if (bookMark != null) {
                    NRSchedulers.child {
                        DBUtils.getBookMarkInstance().insertMark(bookMark)
                        RxBus.getDefault().post(BusEvent(10089))
                    }
                    viewModel.addChapterBookToShelf(
                        chapter,
                        "MARK_CHAPTER_LIST"
                    )
                    ToastAlone.showShort(R.string.str_add_success)
                }
            }

            bean?.content?.startsWith(getString(R.string.str_book_details_bookmark_delete)) == true -> {
                // Unlike inserting a bookmark, this deletion runs on the calling thread.
                DBUtils.getBookMarkInstance().deleteMark(chapter.bookId, chapter.id!!)
                ToastAlone.showShort(R.string.str_delete_success)
            }

            bean?.content?.startsWith(getString(R.string.str_book_details_chapter_play)) == true -> {
                onChapterClick(chapter, listPosition)
            }

            else -> {}
        }
    }

    /**
     * Moves the highlight to the chapter the player reports and scrolls to it. Reports are ignored
     * when another book is playing or no list is shown yet.
     */
    private fun onCurrentChapterChanged(chapter: Chapter?) {
        if (!playingThisBook) return
        if (chapterList.isEmpty()) return

        if (chapter != null) {
            currentChapter = chapter
        } else {
            return
        }

        var index = findChapterIndex(chapterList, currentChapter!!.id!!)
        if (RewardVideoAdHelper.shouldShowRewardAd(book)) {
            // When the playing chapter lands on the ad row's position, the ad is inserted into
            // chapterList again, the adapter copy is rebuilt, and the index is searched again
            // because the rows have shifted.
            if (index > 0 && index == binding.stickLayout.getStickItemPosition()) {
                RewardVideoAdHelper.addRewardAdToList(chapterList, binding.stickLayout)
                chapterAdapter.items.clear()
                chapterAdapter.items.addAll(chapterList)

                index = findChapterIndex(chapterList, currentChapter!!.id!!)
            }
        }

        // The old row is redrawn first so its highlight clears. Going from row 5 to row 6 redraws
        // 5, then 6, then scrolls to 6. If the chapter is not found, only the old row is redrawn
        // and the scroll stays at the old row.
        chapterAdapter.notifyItemChanged(currentIndex)

        if (index != -1 && currentIndex != index) {
            currentIndex = index
            chapterAdapter.notifyItemChanged(currentIndex)
        }

        scrollToPosition(currentIndex)
    }


    /**
     * Redraws the row only when the position is in range and that row is a reward ad.
     */
    private fun updateRewardAd(position: Int) {
        if (position < 0 || position >= chapterAdapter.items.size) return

        val adItem = chapterAdapter.items.get(position)
        if (adItem == null || !adItem.isRewardVideoAD) return

        // A change notified while RecyclerView computes a layout is deferred to the next frame
        if (binding.rcChapter.isComputingLayout) {
            binding.rcChapter.post { chapterAdapter.notifyItemChanged(position) }
        } else {
            chapterAdapter.notifyItemChanged(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBusEvent(bus: BusEvent?) {
        // Events without a type are ignored; each recognised code below has its own handling.
        val code = bus?.type ?: return

        when (code) {
            20000 -> {
                // the chapter picked in the player's list: its row comes into view
                val moveTop = chapterAdapter.items.indexOfFirst { it.id == (bus.data as Chapter).id }
                binding.rcChapter.scrollToPosition(moveTop)
            }

            10062 -> {
                if (bus.data is String) {
                    // Only events that carry a book id as a String trigger a refresh, and
                    // refreshChapters also checks that the id matches this book.
                    refreshChapters(bus.data as String)
                }
            }

            10072,
            10081,
            10112 -> {
                if (::chapterAdapter.isInitialized) {
                    chapterAdapter.notifyDataSetChanged()
                }
            }

            // Refreshes the stuck ad and its row, but only for books that show the reward ad.
            10105 -> {
                if (RewardVideoAdHelper.shouldShowRewardAd(book)) {
                    binding.stickLayout.refreshStick()
                    if (::chapterAdapter.isInitialized) {
                        updateRewardAd(binding.stickLayout.getStickItemPosition())
                    }
                }
            }

            // A full rebind, but only for events that carry this book's id.
            10106 -> if (bus.data is String && bus.data == bookId && ::chapterAdapter.isInitialized) {
                chapterAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RewardVideoAdHelper.reserved()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Once a live list exists, the saved copy is dropped so a later loadChapters does not
        // restore it over newer data.
        if (chapterList.isNotEmpty()) viewModel.cachedChapters.value = null
        // Rebinds all rows on return when a playing row is known, so row state that changed
        // elsewhere shows again.
        if (::chapterAdapter.isInitialized && currentIndex >= 0) {
            chapterAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Saves the adapter rows, the first visible row (a -1 becomes 0) and whether the chapter
     * dialog is open. loadChapters, restoreScrollPosition and initData read these back after
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val viewModel = viewModel
        if (viewModel != null) {
            viewModel.cachedChapters.value = chapterAdapter.items
            if (binding.rcChapter.layoutManager != null) {
                firstVisiblePosition =
                    (binding.rcChapter.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            }
            viewModel.chapterIndex.setValue(max(0, firstVisiblePosition))
            viewModel.isLoadingMore.setValue(if (chapterMoreDialog != null) chapterMoreDialog!!.isShowing else false)
        }
    }
}
