/*
 * Shows the chapters passed in the arguments as a five-column grid and handles taps on them.
 * initData builds the adapter from the "cid" and "data" arguments, and initListener then attaches
 * the click handler, so initData must run first. A tap on another chapter asks GSChapterManager
 * for its info. On success, the parent GSEpisodeListDialog is dismissed and GSVideoPlayerActivity
 * is launched for that chapter.
 */
package com.cynonor.shorts.player

import androidx.recyclerview.widget.GridLayoutManager
import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.BaseFragment
import com.cynonor.goodfm.databinding.GsFragmentEpisodeListBinding
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.db.manager.ChapterObserver
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.goodfm.view.toast.ToastAlone
import com.cynonor.shorts.adapter.GSEpisodeListAdapter
import com.cynonor.shorts.adapter.OnItemClick
import com.cynonor.shorts.db.manager.GSChapterManager
import com.cynonor.shorts.ui.dialog.GSEpisodeListDialog
import com.cynonor.shorts.viewmodels.GSEpisodeListViewModel
import com.cynonor.shorts.widget.GSEpisodeSpacesItem

class GSEpisodeListFragment :
    BaseFragment<GsFragmentEpisodeListBinding, GSEpisodeListViewModel>() {

    /**
     * Created in initData. Both initListener and scrollToPosition use it, so calling either one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var episodeAdapter: GSEpisodeListAdapter
    var targetIndex: Int = 0
    /**
     * Holds the id of the chapter already playing, or 0 when the "cid" argument is absent. It is
     * handed to the adapter and is also used to ignore taps on that same chapter.
     */
    var currentCid: Long = 0

    override fun getLayoutId(): Int {
        return R.layout.gs_fragment_episode_list
    }

    override fun getVariableId(): Int {
        return BR.episodeListViewModel
    }

    override fun initViewLayout() {

    }

    override fun createViewModel(): GSEpisodeListViewModel {
        return getFragmentViewModel(GSEpisodeListViewModel::class.java)
    }

    override fun initData() {
        // requireArguments throws if the fragment was created without an arguments bundle.
        targetIndex = requireArguments().getInt("targetIndex", 0)
        currentCid = requireArguments().getLong("cid", 0)
        // A missing "data" entry yields null, which is passed to the adapter unchanged.
        val list = requireArguments().getSerializable("data") as java.util.ArrayList<Chapter>?
        episodeAdapter = GSEpisodeListAdapter(this, list, currentCid)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 5)
        binding.recyclerView.addItemDecoration(
            GSEpisodeSpacesItem(
                DimensionPixelUtil.dip2px(activity, 7),
                DimensionPixelUtil.dip2px(activity, 8)
            )
        )
        binding.recyclerView.adapter = episodeAdapter
    }

    override fun loadData() {

    }

    override fun initListener() {

        episodeAdapter.setOnItemClickListener(object : OnItemClick {

            override fun onItemClick(scriptId: String?, chapterId: Long?) {
                // 点击集数
                LogUtils.d("XXXXXXXXXXXXX---callBack")
                // A tap without a chapter id cannot be looked up, so it only shows the failure
                // toast.
                if (chapterId == null) {
                    ToastAlone.showShort(getString(R.string.str_fail))
                    return
                }

                // Tapping the episode already playing does nothing and skips the lookup.
                if (chapterId == currentCid) {
                    return
                }

                GSChapterManager.getInstance().observeChapterInfo(
                    scriptId, chapterId, object : ChapterObserver() {
                        override fun error(errorCode: Int, message: String?) {
                            ToastAlone.showShort(getString(R.string.str_fail))
                        }

                        // The cast requires the parent fragment to be a GSEpisodeListDialog,
                        // otherwise it throws ClassCastException. The launch uses the tapped ids,
                        // with an empty script id when it is null.
                        override fun success(chapter: Chapter?) {
                            (requireParentFragment() as GSEpisodeListDialog).dismiss()
                            // the tap passed the adapter's double-click check already; the launcher's own check,
                            // made again after the lookup, would drop it
                            GSVideoPlayerActivity.launch(
                                requireActivity(),
                                scriptId ?: "",
                                chapterId.toString(),
                                true,
                                false,
                                0L,
                                ""
                            )
                        }
                    })

            }
        })
    }

    override fun onBusEvent(busEvent: BusEvent?) {

    }


    fun scrollToPosition(position: Int) {
        // A position at or past the item count, or a missing layout manager, leaves the list where
        // it is.
        if (position >= episodeAdapter.itemCount || binding.recyclerView.layoutManager == null) {
            return
        }
        (binding.recyclerView.layoutManager as GridLayoutManager).scrollToPositionWithOffset(
            position,
            200
        )
    }
}
