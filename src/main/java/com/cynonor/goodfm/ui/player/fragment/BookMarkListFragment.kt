/*
 * Shows the bookmarks of the current book in a list inside a bottom sheet and lets the user play
 * or delete them. initData loads the bookmarks for the book of the Chapter passed in the
 * arguments, stores them in the view model's bookmarkList and fills the adapter. The observer set
 * up in initViewLayout then switches between the list and the empty state view. Adapter clicks are
 * turned into RxBus events, and the scroll listener tells the bottom sheet whether dragging is
 * allowed. initListener reads the lateinit adapter, so initData must have run before it.
 */
package com.cynonor.goodfm.ui.player.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.adapter.player.BookMarkListAdapter
import com.cynonor.goodfm.base.BaseFragment
import com.cynonor.goodfm.base.adapter.AdapterOperationEnum
import com.cynonor.goodfm.base.adapter.OnAdapterClickListener
import com.cynonor.goodfm.databinding.FragmentBookMarkListBinding
import com.cynonor.goodfm.db.entity.BookMark
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.db.manager.BookMarkManager
import com.cynonor.goodfm.ui.dialog.DialogBookEpisodes
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.rxbus.RxBus
import com.cynonor.goodfm.view.swipe.LockableBottomSheetBehavior
import com.cynonor.goodfm.viewmodels.player.BookPlayListViewModel

class BookMarkListFragment :
    BaseFragment<FragmentBookMarkListBinding, BookPlayListViewModel>() {
    /**
     * Created in initData; any access before that throws because the property is lateinit.
     */
    lateinit var mBookMarkListAdapter: BookMarkListAdapter

    /**
     * Optional; on play its close() is called so the host dialog is dismissed after the event is
     * posted.
     */
    var episodesListener: DialogBookEpisodes.DialogBookEpisodesListener? = null
    /**
     * Optional; receives true only when the list's first visible row is position 0.
     */
    var scrollListener: LockableBottomSheetBehavior.ScrollListener? = null

    override fun getVariableId(): Int {
        return BR.bookPlayListViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_book_mark_list
    }

    override fun initViewLayout() {
        // The observer is bound to the fragment lifecycle (the binding outlives the view and this
        // runs once per binding), so it stops when the fragment is destroyed.
        viewModel.bookmarkList.observe(this) { bookMarks ->
            updateEmptyState(bookMarks.size)
        }
    }

    override fun loadData() {
    }

    override fun needsSkinBackground(): Boolean {
        return false
    }

    override fun createViewModel(): BookPlayListViewModel {
        return getFragmentViewModel(BookPlayListViewModel::class.java)
    }

    /**
     * Switches between the list and the status view by item count. With size 3 and the list
     * hidden, the list becomes visible and the status view is hidden; if the list is already
     * visible, nothing changes. With size 0 the list is hidden, and the empty message is set only
     * while the fragment still has a context.
     */
    fun updateEmptyState(size: Int) {
        if (size > 0) {
            if (binding.rcMarkList.visibility == View.GONE) {
                binding.rcMarkList.visibility = View.VISIBLE
                binding.statusView.setVisibility(View.GONE)
            }
        } else {
            binding.rcMarkList.visibility = View.GONE
            binding.statusView.setVisibility(View.VISIBLE)
            // 使用 context 安全获取字符串
            context?.let {
                binding.statusView.showEmpty(
                    it.getString(R.string.str_no_book_mark_yet),
                    R.drawable.ic_empty_mark
                )
            }
        }
    }

    override fun initData() {
        // When arguments are present, they must hold a Chapter under "CHAPTER", and its bookId
        // selects the bookmarks. Assigning value notifies the bookmarkList observer, which updates
        // the empty state.
        arguments?.let { args ->
            val bookMarksList = BookMarkManager.getInstance()
                .getMarksbyBookID((args.getSerializable("CHAPTER") as Chapter).bookId)
            viewModel.bookmarkList.value = bookMarksList
        }

        mBookMarkListAdapter = BookMarkListAdapter(activity?.applicationContext)
        binding.rcMarkList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mBookMarkListAdapter
        }
        
        // 只有在有数据时才添加到适配器
        viewModel.bookmarkList.value?.let { bookMarks ->
            mBookMarkListAdapter.items.addAll(bookMarks)
        }
    }

    override fun initListener() {
        mBookMarkListAdapter.setAdapterClickListener(object :
            OnAdapterClickListener<BookMark> {
            override fun onAdapterClick(
                operation: AdapterOperationEnum,
                pos: Int,
                item: BookMark
            ) {

                when (operation) {
                    // Posts the bookmark with event code 20001 for the RxBus subscriber to act on,
                    // then closes the dialog.
                    AdapterOperationEnum.BOOKMARK_PLAY -> {
                        RxBus.getDefault().post(BusEvent(20001, item))
                        episodesListener?.close()
                    }

                    // Removes the item from the adapter's list, recomputes the empty state from
                    // the remaining count, then posts code 20002 with the removed bookmark. For
                    // example, deleting the only bookmark leaves size 0 and shows the empty
                    // message.
                    AdapterOperationEnum.BOOKMARK_DELETE -> {
                        viewModel.bookmarkList?.let {
                            mBookMarkListAdapter.getItems().remove(item)
                            updateEmptyState(mBookMarkListAdapter.getItems().size)
                            RxBus.getDefault()
                                .post(BusEvent(20002, item))
                        }
                    }

                    else -> {}
                }

            }
        })

        binding.rcMarkList.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports true only when position 0 is the first visible row, so the sheet can be
                // dragged only while the list is at its top. With row 4 first, it reports false.
                val layoutManager: LinearLayoutManager =
                    binding?.rcMarkList?.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
                scrollListener?.onScrollEnabledChanged(firstVisibleItemPosition == 0)
            }

        })
    }

    override fun onBusEvent(event: BusEvent?) {
    }

}
