/*
 * Backs a RecyclerView grid of episodes for a fragment. Each cell shows an episode number or a
 * trailer label, a lock mark and, for the current episode, a playing animation in place of the
 * number. The constructor finds the current chapter's position once, and onBindViewHolder passes
 * it, with the found flag, into MyHolder.bind. Taps are debounced first. They are then either
 * forwarded straight to the OnItemClick listener or, for non-clickable chapters, checked off the
 * main thread through GSChapterManager before forwarding or showing a hint toast.
 */
package com.cynonor.shorts.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseFragment
import com.cynonor.goodfm.databinding.GsItemEpisodeListBinding
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.utils.CheckDoubleClick
import com.cynonor.goodfm.utils.CheckUtils
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.TextViewUtils
import com.cynonor.goodfm.view.toast.ToastAlone
import com.cynonor.shorts.db.manager.GSChapterManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Episode grid adapter. The current position is worked out once here, so a list changed later
 * keeps the old value.
 */
class GSEpisodeListAdapter(
    mContext: BaseFragment<*, *>,
    chapters: List<Chapter?>?,
    currentChapterId: Long
) : RecyclerView.Adapter<GSEpisodeListAdapter.MyHolder>() {


    /**
     * Supplies resources and the context for inflating views, and its activity is checked before a
     * delayed click result is acted on.
     */
    private val fragment: BaseFragment<*, *>

    /**
     * Held by reference, not copied, and may contain null entries, which get neither a bind nor a
     * click listener.
     */
    private val chapters: List<Chapter?>?

    private var onItemClickListener: OnItemClick? = null

    /**
     * Stays false when no chapter matches the given id, so no cell is drawn as selected even
     * though currentPosition is then 0.
     */
    private var hasCurrentChapter = false
    private var currentPosition = 0


    init {
        fragment = mContext
        this.chapters = chapters
        if (this.chapters != null && !this.chapters.isEmpty()) {
            // The loop does not stop at a match, and null entries are skipped, so with duplicate
            // ids the last match wins; ids [5, 7, 7] with currentChapterId 7 give currentPosition
            // 2.
            for (i in this.chapters.indices) {
                if (chapters!![i] != null && chapters[i]?.id == currentChapterId) {
                    hasCurrentChapter = true
                    currentPosition = i
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; with none set, forwarding a tap does nothing, though the hint
     * toast still shows.
     */
    fun setOnItemClickListener(listener: OnItemClick) {
        this.onItemClickListener = listener
    }


    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(
            mContext: BaseFragment<*, *>,
            chapter: Chapter?,
            position: Int,
            currentPosition: Int,
            hasCurrent: Boolean
        ) {
            // The binding is looked up from the item view on every bind rather than stored in the
            // holder.
            val binding: GsItemEpisodeListBinding? =
                DataBindingUtil.bind<GsItemEpisodeListBinding>(itemView)
            if (chapter != null) {

                // 判断是否是预告片
                if (TextUtils.equals(chapter.type, "3")) {
                    // Trailer cells get the regular style and a 14sp label, one size below
                    // numbered cells.
                    TextViewUtils.setPopRegularStyle(binding?.episodeIndex)
                    binding?.episodeIndex?.setText(mContext.resources.getString(R.string.str_trailer))
                    binding?.episodeIndex?.setTextSize(14f)
                } else {
                    TextViewUtils.setEucMediumStyle(binding?.episodeIndex)
                    // Numbering skips trailers by subtracting the trailers placed before this
                    // entry. For example, index 4 with one trailer before it shows "4".
                    binding?.episodeIndex?.setText((chapter.index + 1 - (chapters?.take(position)?.count { TextUtils.equals(it?.type, "3") } ?: 0)).toString())
                    binding?.episodeIndex?.setTextSize(15f)
                }

                // The lock mark shows only when the chapter's isCharge is false and the user is
                // not VIP, so a VIP user sees no lock on any cell.
                if (!chapter.isCharge && !SpData.getVipStatus()) {
                    binding?.episodeLocked?.setVisibility(View.VISIBLE)
                } else {
                    binding?.episodeLocked?.setVisibility(View.GONE)
                }
            }

            // The selected cell swaps its number for the playing animation, and every other cell
            // shows its number again, which also resets a recycled view that was selected before.
            if (hasCurrent && position == currentPosition) {
                binding?.root?.background =
                    mContext.resources.getDrawable(R.drawable.gs_shape_episode_selected)
                binding?.episodeIndex?.setVisibility(View.GONE)
                binding?.episodePlaying?.setVisibility(View.VISIBLE)
                binding?.episodePlaying?.playAnimation()
            } else {
                binding?.root?.background =
                    mContext.resources.getDrawable(R.drawable.gs_shape_episode_unselected)
                binding?.episodeIndex?.setVisibility(View.VISIBLE)
                binding?.episodePlaying?.setVisibility(View.GONE)
            }
        }
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // The size check guards against a position beyond the list.
        if (chapters != null && !chapters.isEmpty() && position < chapters.size) {
            val chapter = chapters[position]
            if (chapter != null) {
                holder.bind(
                    fragment, chapter, position, currentPosition, hasCurrentChapter
                )
                // A new listener is set on every bind, so the lambda always captures the chapter
                // bound at this position.
                holder.itemView.setOnClickListener { v: View ->
                    if (CheckDoubleClick.isFastDoubleClick()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return@setOnClickListener
                    }
                    LogUtils.d("XXXXXXXXXXXXX---")
                    if (chapter.isClickable) {
                        LogUtils.d("XXXXXXXXXXXXX---isClickable")
                        onItemClickListener?.onItemClick(
                            chapter.bookId, chapter.id
                        )
                    } else {
                        // For a non-clickable chapter, readability comes from canReadChapter by
                        // book id and chapter index, run on the io scheduler with the result
                        // delivered on the main thread.
                        Single.create { emitter: SingleEmitter<Boolean> ->
                            val canRead: Boolean = GSChapterManager.getInstance().canReadChapter(
                                chapter.bookId,
                                chapter.index
                            )
                            emitter.onSuccess(canRead)
                        }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io()).subscribe(object : SingleObserver<Boolean> {
                                override fun onSubscribe(d: Disposable) {}
                                override fun onError(e: Throwable) {}
                                override fun onSuccess(t: Boolean) {
                                    LogUtils.d("XXXXXXXXXXXXX+++")
                                    // The result can arrive after the screen is gone, so the
                                    // activity is checked before calling the listener or showing a
                                    // toast.
                                    if (!CheckUtils.activityIsDestroy(fragment.activity)) {
                                        if (t) {
                                            onItemClickListener?.onItemClick(
                                                chapter.bookId, chapter.id
                                            )
                                        } else {
                                            ToastAlone.showShort(fragment.getString(R.string.str_chapter_hint))
                                        }
                                    }
                                }
                            })
                    }
                    // Reached right after subscribing, before the read check finishes, so the tap
                    // is recorded whatever its outcome.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // Views are inflated with the fragment's context and no parent.
        val view: View = LayoutInflater.from(fragment.requireContext())
            .inflate(R.layout.gs_item_episode_list, null)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return if (chapters != null && !chapters.isEmpty()) chapters.size else 0
    }


}
