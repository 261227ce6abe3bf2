/*
 * Shows a full-screen bottom dialog listing a book's chapters as tabbed pages of 50 episodes each.
 * Callers put chapters in with showWithChapters before the dialog is shown, because onCreateView
 * runs initData, and initData reads the chapters list to choose between the empty state and the
 * pager. splitIntoPages cuts the list into pages and tab titles on the calling thread. It then
 * builds one GSEpisodeListFragment per page and looks up the current chapter on a worker thread,
 * and hands the results to the adapter and tab strip on the main thread.
 */
package com.cynonor.shorts.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gyf.immersionbar.ImmersionBar
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseFragment
import com.cynonor.goodfm.databinding.GsDialogEpisodeListBinding
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.CheckUtils
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.rxbus.RxBus
import com.cynonor.shorts.adapter.GSEpisodePagerAdapter
import com.cynonor.shorts.db.manager.GSBookManager
import com.cynonor.shorts.db.manager.GSChapterManager
import com.cynonor.shorts.player.GSEpisodeListFragment
import com.cynonor.shorts.view.swipe.SwipeBackLayout

class GSEpisodeListDialog : DialogFragment() {

    lateinit var binding: GsDialogEpisodeListBinding
    /**
     * Filled on a worker thread in splitIntoPages and read on the main thread afterwards;
     * replaceChapters clears it before rebuilding.
     */
    var fragments = mutableListOf<BaseFragment<*, *>>()
    var tabTitles: MutableList<String> = mutableListOf()
    lateinit var pagerAdapter: GSEpisodePagerAdapter
    /**
     * Page and row of the chapter identified by chapterId, derived from its index in
     * splitIntoPages; both stay 0 when that chapter is not found.
     */
    var pageIndex = 0
    var itemIndex = 0
    private var chapterId: Long = 0

    /**
     * Source list for the pages; it has to be filled before onCreateView runs, since initData
     * decides the empty state from it.
     */
    var chapters: MutableList<Chapter> = mutableListOf()
    private var bookId: String = ""

    companion object {
        /**
         * The book id and chapter id travel in the arguments Bundle under "bid" and "cid", which
         * initData reads back.
         */
        fun newInstance(cid: Long, bid: String): GSEpisodeListDialog {
            val dialog = GSEpisodeListDialog()
            val args: Bundle = bundleOf(
                "bid" to bid,
                "cid" to cid,
            )
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Gives each page its own ArrayList instead of a subList view of the source, so the page can
     * be stored with putSerializable and stays intact when replaceChapters clears the source list.
     */
    fun copyChapters(list: List<Chapter>): ArrayList<Chapter> {
        val newList = ArrayList<Chapter>()

        // 复制源列表的内容到新的ArrayList中
        for (i in list.indices) {
            newList.add(list[i])
        }

        return newList
    }

    fun initData() {
        chapterId = requireArguments().getLong("cid", 0)
        bookId = requireArguments().getString("bid", "")
        // A missing or empty "bid" leaves the dialog with only its inflated layout: no pager, tabs
        // or title are set up.
        if (TextUtils.isEmpty(bookId)) return
        if (ListUtils.isEmpty(chapters)) {
            binding.videoStatus.visibility = View.VISIBLE
            binding.videoErrorDes.text =
                requireActivity().resources.getString(R.string.str_store_empty)
            binding.title.text = resources.getString(R.string.str_list)
        } else {
            // pagerAdapter is only initialised on this branch, and splitIntoPages and
            // replaceChapters use it later.
            pagerAdapter =
                GSEpisodePagerAdapter(childFragmentManager)
            binding.viewPager.adapter = pagerAdapter
            binding.tabEpisode.setupWithPager(0, binding.viewPager, tabTitles)
            val chapter = chapters[0]
            // The first chapter's bookId replaces the argument value, and this is the id that
            // splitIntoPages passes to the chapter lookups.
            bookId = chapter?.bookId.toString()
            splitIntoPages(50, chapters)
            binding.videoStatus.visibility = View.GONE
            // The book name comes from a database lookup on a worker thread and is then set on the
            // title from the main thread.
            NRSchedulers.child {
                val book =
                    GSBookManager.getInstance().findBookInfo(chapters[0]?.bookId.toString())
                NRSchedulers.main {
                    binding.title.text = book?.bookName
                }
            }
        }
    }

    /**
     * 切分页
     */
    fun splitIntoPages(pageSize: Int, chapters: MutableList<Chapter>) {
        val result = ArrayList<ArrayList<Chapter>>()
        // Example with pageSize 50 and 120 chapters: 120 % 50 is 20, so the loop runs 3 times,
        // giving "1 - 50", "51 - 100" and a last short page "101 - 120". With 30 chapters the loop
        // runs once; the end index 50 is past 30, so the single page is "1 - 30".
        if (chapters.size % pageSize != 0) {
            for (i in 0 until chapters.size / pageSize + 1) {
                val startIndex = i * pageSize
                val endIndex = startIndex + pageSize
                if (endIndex < chapters.size) {
                    result.add(copyChapters(chapters.subList(startIndex, endIndex)))
                    tabTitles.add("${startIndex + 1} - $endIndex")
                } else if (endIndex > chapters.size) {
                    result.add(copyChapters(chapters.subList(startIndex, chapters.size)))
                    tabTitles.add("${startIndex + 1} - ${chapters.size}")
                } else if (chapters.size < pageSize) {
                    result.add(copyChapters(chapters.subList(0, chapters.size)))
                    tabTitles.add("1 - ${chapters.size}")
                }
            }
        } else if (chapters.size % pageSize == 0) {
            // Exact multiples take this loop, e.g. 100 chapters give exactly two pages, "1 - 50"
            // and "51 - 100", with no trailing empty page.
            for (i in 0 until chapters.size / pageSize) {
                val startIndex = i * pageSize
                val endIndex = startIndex + pageSize
                if (endIndex <= chapters.size) {
                    result.add(copyChapters(chapters.subList(startIndex, endIndex)))
                    tabTitles.add("${startIndex + 1} - $endIndex")
                } else if (endIndex > chapters.size) {
                    result.add(copyChapters(chapters.subList(startIndex, chapters.size)))
                    tabTitles.add("${startIndex + 1} - ${chapters.size}")
                } else if (chapters.size < pageSize) {
                    result.add(copyChapters(chapters.subList(0, chapters.size)))
                    tabTitles.add("1 - ${chapters.size}")
                }
            }
        }

        NRSchedulers.child {
            val defaultLockedIndex =
                GSChapterManager.getInstance().findFirstUnchargedChapter(bookId)?.index ?: 0
            for (i in 0 until result.size) {
                val fragment = GSEpisodeListFragment()
                val args = Bundle()
                args.putSerializable("data", result[i])
                args.putInt("targetIndex", defaultLockedIndex)
                args.putLong("cid", chapterId)
                fragment.arguments = args
                fragments.add(fragment)
            }

            val chapter = GSChapterManager.getInstance().findChapterInfo(bookId, chapterId)
            if (chapter != null) {
                val index = chapter.index
                // Example: chapter index 73 gives pageIndex 73 / 50 = 1 and itemIndex 73 % 50 =
                // 23, the second tab and its 24th row. The divisor matches the page size of 50
                // used by the callers.
                pageIndex = index / 50
                itemIndex = index % 50
            }
            // Adapter and tab updates happen on the main thread, once every fragment has been
            // built.
            NRSchedulers.main {
                pagerAdapter.setFragments(fragments)
                binding.tabEpisode.bindTitles(tabTitles, pageIndex)
                // The bound check stops a stored chapter index past the last page from selecting a
                // page that does not exist.
                if (pageIndex < pagerAdapter.count) {
                    binding.viewPager.setCurrentItem(pageIndex, false)
                    val childFragment = pagerAdapter.getItem(pageIndex)
                    (childFragment as GSEpisodeListFragment).scrollToPosition(itemIndex)
                }
            }
        }
    }


    /**
     * A null or empty list changes nothing. Otherwise chapters, titles and fragments are all
     * cleared before the split, so the old pages are not appended to.
     */
    fun replaceChapters(chapters: ArrayList<Chapter>?) {
        if (!ListUtils.isEmpty(chapters)) {
            this.chapters.clear()
            tabTitles.clear()
            fragments.clear()
            this.chapters.addAll(chapters!!)
            splitIntoPages(50, this.chapters)

        }
    }


    fun initListeners() {
        // Tapping outside the panel, finishing a swipe-back and pressing the close image all
        // dismiss the dialog and post the same bus event.
        binding.rootElse.setOnClickListener {
            dismiss()
            RxBus.getDefault().post(BusEvent(50008))
        }
        binding.sbl.setSwipeBackListener(object : SwipeBackLayout.OnSwipeBackListener {
            override fun onViewPositionChanged(mView: View, xOff: Float, yOff: Float) {
            }

            override fun onViewSwipeFinished(mView: View, isEnd: Boolean) {
                if (isEnd){
                    dismiss()
                    RxBus.getDefault().post(BusEvent(50008))
                }
            }

        })
        binding.imgClose.setOnClickListener {
            dismiss()
            RxBus.getDefault().post(BusEvent(50008))
        }
    }

    /**
     * The window is stretched to fill the screen and pinned to the bottom, but only while the
     * hosting activity is not destroyed.
     */
    fun setWindowLayout() {
        if (!CheckUtils.activityIsDestroy(requireActivity())) {
            val window = dialog?.window ?: return
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            );
        }
    }

    /**
     * The chapters are appended to the existing list rather than replacing it, and this happens
     * before show() so that initData sees them.
     */
    fun showWithChapters(
        manager: FragmentManager,
        tag: String?, chapters: ArrayList<Chapter>?
    ) {
        if (!ListUtils.isEmpty(chapters)) {
            this.chapters.addAll(chapters!!)
        }
        show(manager, tag)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog_full style is applied in onCreate, before the dialog window is created.
        setStyle(STYLE_NORMAL, R.style.dialog_full)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Window layout and listeners are set up after initData, and every one of these steps
        // needs binding to be assigned first.
        binding = GsDialogEpisodeListBinding.inflate(layoutInflater)
        initData()
        setWindowLayout()
        initListeners()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_100_07080A)
            .navigationBarColor(R.color.color_100_000000)
            .navigationBarDarkIcon(false)
            .statusBarDarkFont(false)
            .fitsSystemWindows(true)
            .init()
    }


}
