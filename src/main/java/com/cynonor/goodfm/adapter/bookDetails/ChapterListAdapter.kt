/*
 * Displays a book's chapter list in a RecyclerView and mixes in reward-video ad rows, which use
 * view type 1001. Chapters live in an ObservableArrayList. While the adapter is attached, a
 * callback turns each list event into the matching notify call. Chapter rows are bound through
 * data binding. Each row compares itself with PlayerManager's current source and id to show a
 * playing state, and shows a lock overlay based on charge, membership, book status and times-card
 * checks. bookId, chargeIndex and setBookInfo feed that binding, so they must be set before rows
 * are created or bound.
 */
package com.cynonor.goodfm.adapter.bookDetails

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.lib.player.PlayerManager
import com.cynonor.goodfm.AppConst
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.adapter.OnAdapterClickListener
import com.cynonor.goodfm.base.adapter.OnItemClickListener
import com.cynonor.goodfm.databinding.ViewItemChapterListBinding
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.manager.MemberManager
import com.cynonor.goodfm.ui.rewardad.RewardVideoAdViewHolder
import com.cynonor.goodfm.utils.CheckDoubleClick
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.ImageLoaderUtils
import com.cynonor.goodfm.utils.SkinUtils
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.TextViewUtils
import com.cynonor.goodfm.utils.TimeUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ChapterListAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The setter is private, so the list is only replaced by the callback-driven methods below,
     * which store the sender list that raised the event.
     */
    var items: ObservableArrayList<Chapter> = ObservableArrayList()
        private set
    /**
     * One instance is kept so the same object can be registered in onAttachedToRecyclerView and
     * unregistered in onDetachedFromRecyclerView.
     */
    protected var listChangedCallback: ChapterListChangedCallback =
        ChapterListChangedCallback(this)
    var context: Context = context
    protected var totalChapters: Int = 0
    protected var chapterId: Long = 0
    protected var startIndex: Int = 0
    /**
     * Read by the lock check in bindItem; a value of 2 keeps the lock overlay off whatever the
     * charge or membership state.
     */
    protected var bookStatus: Int = 0
    /**
     * Passed to MemberManager.isAllowed when deciding whether an uncharged chapter is shown
     * locked.
     */
    var chargeIndex: Int = 0
    var itemClickListener: OnItemClickListener<Chapter>? = null
    var adapterClickListener: OnAdapterClickListener<Chapter>? = null
    protected var book: Book? = null
    var bookId: String = ""
     /**
      * When false, the number view is hidden and the divider's start margin is set to 16dp.
      */
     var showChapterNumber = true
    /**
     * Spacings are converted from dp to pixels once per adapter and shared by every holder for
     * padding and margins; for example, 16dp at density 2 gives 32px.
     */
    val smallSpacing = DimensionPixelUtil.dip2px(context, 2)
    val mediumSpacing = DimensionPixelUtil.dip2px(context, 12)
    val largeSpacing = DimensionPixelUtil.dip2px(context, 16)
    val extraLargeSpacing = DimensionPixelUtil.dip2px(context, 22)
    val tinySpacing = DimensionPixelUtil.dip2px(context, 6)

    /**
     * Keeps the adapter so binding can read adapter-wide settings and clicks can look up the
     * current item.
     */
    class ChapterItemViewHolder(itemView: View, mContext: Context, adapter: ChapterListAdapter) :
        RecyclerView.ViewHolder(itemView) {
        private var context: Context = mContext
        private var adapter: ChapterListAdapter = adapter
        // Pads one-digit values with a leading zero: 7 gives "07", 12 gives "12".
        fun formatIndex(index: Int): String {
            return if (index < 10) {
                "0" + index
            } else {
                index.toString()
            }
        }

        fun bindItem(binding: ViewItemChapterListBinding, item: Chapter, position: Int) {
            binding.model = item
            // 设置封面
            ImageLoaderUtils.with(context).loadRounded(
                item.cover,
                binding.ivBookCover,
                DimensionPixelUtil.dip2px(context, 4),
                SkinUtils.getTargetRes(R.drawable.default_cover)
            )
            // 章节名称
            TextViewUtils.setTextWithPopMedium(binding.tvChapterName, item.chapterName)

            if (adapter.showChapterNumber) {
                binding.tvNum.visibility = View.VISIBLE

                // Chapter index is zero-based, so index 4 is shown as "05".
                var chapterPos = item.index + 1
                // 章节编号
                binding.tvNum.text = formatIndex(chapterPos)
            } else {
                binding.tvNum.visibility = View.GONE

                // 调整分割线的起始边距
                val lineLayoutParams =
                    binding.line.layoutParams as ConstraintLayout.LayoutParams
                lineLayoutParams.marginStart = DimensionPixelUtil.dip2px(context, 16)
                binding.line.layoutParams = lineLayoutParams
            }

            binding.tvPlays.text =
                String.format(StringUtil.getStrWithResId(R.string.str_plays), item.playCountDisplay)
            // playTime is scaled by 1000 before formatting, so 90 becomes 90000.
            binding.tvDuration.text = TimeUtils.getFormatTimeStr(item.playTime * 1000)
            var isPlaying = false
            // A row counts as playing only when its bookId matches the player's current source and
            // its id matches the current id; TextUtils.equals tolerates nulls.
            if (TextUtils.equals(
                    item.bookId,
                    PlayerManager.getInstance().getCurrentSource()
                ) && item.id == PlayerManager.getInstance().getCurrentId()
            ) {
                isPlaying = true
                context.resources?.let {
                    binding.tvChapterName.setTextColor(it.getColor(R.color.color_brand, null))
                }
                binding.animPlaying.visibility = View.VISIBLE
            } else {
                SkinUtils.setTextColor2(binding.tvChapterName, R.color.color_blk09_E7E7E7)
                binding.animPlaying.visibility = View.GONE
            }

            // 是否锁章节
            if (!item.isCharge && !MemberManager.getInstance()
                    .isAllowed(adapter.chargeIndex) && adapter.bookStatus != 2 && !AppConst.isTimesCardAvailable()
            ) {
                // 调整左侧间距
                binding.tvChapterName.setPadding(adapter.mediumSpacing, 0, 0, 0)
                // Reached only when all four hold: isCharge is false, membership does not allow
                // chargeIndex, bookStatus is not 2 and no times card is available. Any one failing
                // leaves the row unlocked.
                binding.coverTop.visibility = View.VISIBLE
                // A non-clickable overlay does not consume taps, so they reach the item view's
                // click listener.
                binding.coverTop.isClickable = false
                binding.ivStatus.visibility = View.VISIBLE
                binding.coverTop.setSolidColor(SkinUtils.getTargetColor(R.color.color_50_000000))
            } else {
                // 调整左右间距
                binding.tvChapterName.setPadding(adapter.mediumSpacing, 0, adapter.mediumSpacing, 0)
                // The same cover overlay also marks the playing row when it is unlocked; the
                // status icon stays hidden.
                if (isPlaying) {
                    binding.coverTop.visibility = View.VISIBLE
                } else {
                    binding.coverTop.visibility = View.GONE
                }
                binding.ivStatus.visibility = View.GONE
            }

            // The row just above an ad drops its divider and keeps only 2dp of bottom padding; its
            // margins are not changed here.
            if (item.isRewardVideoADTopItem) {
                binding.line.visibility = View.GONE
                binding.clItemViewContent.setPadding(0, 0, 0, adapter.smallSpacing)
            } else {
                binding.line.visibility = View.VISIBLE
                binding.clItemViewContent.setPadding(0, 0, 0, adapter.largeSpacing)

                val layoutParamsForCover =
                    binding.ivBookCover.layoutParams as ViewGroup.MarginLayoutParams
                val layoutParamsForChapterName =
                    binding.tvChapterName.layoutParams as ViewGroup.MarginLayoutParams
                // The row just below an ad uses 6dp and 12dp top margins instead of 16dp and 22dp.
                if (item.isRewardVideoADBottomItem) {
                    layoutParamsForCover.topMargin = adapter.tinySpacing
                    layoutParamsForChapterName.topMargin = adapter.mediumSpacing
                } else {
                    layoutParamsForCover.topMargin = adapter.largeSpacing
                    layoutParamsForChapterName.topMargin = adapter.extraLargeSpacing
                }
                // Reassigning layoutParams makes the views pick up the changed margins.
                binding.ivBookCover.layoutParams = layoutParamsForCover
                binding.tvChapterName.layoutParams = layoutParamsForChapterName
            }
        }


        // The binding lookup relies on the view having been inflated through DataBindingUtil in
        // onCreateViewHolder; otherwise the !! throws.
        fun bind(holder: RecyclerView.ViewHolder, item: Chapter, position: Int) {
            val binding =
                DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as ViewItemChapterListBinding?
            bindItem(binding!!, item, position)
            // The listener is reset on every bind. It reads bindingAdapterPosition at click time,
            // so inserts or removals after binding still resolve to the current item. A negative
            // position, meaning the holder is no longer bound, skips the callback.
            holder.itemView.setOnClickListener {
                // Fast repeated taps are ignored, but the click is still reported to analytics.
                if (CheckDoubleClick.isFastDoubleClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }
                if (adapter.itemClickListener != null && holder.bindingAdapterPosition >= 0) {
                    adapter.itemClickListener!!.onItemClick(
                        it,
                        holder.bindingAdapterPosition,
                        adapter.items[holder.bindingAdapterPosition]
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)

            }
        }

    }

    /**
     * Bridges ObservableList events to the adapter, handing over the sender list each time.
     */
    class ChapterListChangedCallback :
        ObservableList.OnListChangedCallback<ObservableArrayList<Chapter>> {
        var adapter: ChapterListAdapter

        constructor(adapter: ChapterListAdapter) : super() {
            this.adapter = adapter
        }

        override fun onChanged(sender: ObservableArrayList<Chapter>) {
            adapter.replaceItems(sender)
        }

        override fun onItemRangeChanged(
            sender: ObservableArrayList<Chapter>,
            positionStart: Int,
            itemCount: Int
        ) {
            adapter.updateItemRange(sender, positionStart, itemCount)
        }

        override fun onItemRangeInserted(
            sender: ObservableArrayList<Chapter>,
            positionStart: Int,
            itemCount: Int
        ) {
            adapter.insertItemRange(sender, positionStart, itemCount)
        }

        override fun onItemRangeMoved(
            sender: ObservableArrayList<Chapter>,
            fromPosition: Int,
            toPosition: Int,
            itemCount: Int
        ) {
            // A moved range is not reported as a move; it triggers a full reload.
            adapter.reloadItems(sender)
        }

        override fun onItemRangeRemoved(
            sender: ObservableArrayList<Chapter>,
            positionStart: Int,
            itemCount: Int
        ) {
            adapter.removeItemRange(sender, positionStart, itemCount)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * Ad items get type 1001, which onCreateViewHolder checks; all other items fall back to the
     * default type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item.isRewardVideoAD) {
            // 激励视频广告条目
            return 1001
        }
        return super.getItemViewType(position)
    }

    @SuppressLint("NotifyDataSetChanged")
     fun replaceItems(items: ObservableArrayList<Chapter>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Stores the sender list and then issues the range notification, so positions refer to the
     * list as already changed. The insert and remove methods below follow the same pattern.
     */
    fun updateItemRange(items: ObservableArrayList<Chapter>, positionStart: Int, itemCount: Int) {
        this.items = items
        notifyItemRangeChanged(positionStart, itemCount)
    }

    fun insertItemRange(items: ObservableArrayList<Chapter>, positionStart: Int, itemCount: Int) {
        this.items = items
        notifyItemRangeInserted(positionStart, itemCount)
    }

    @SuppressLint("NotifyDataSetChanged")
     fun reloadItems(items: ObservableArrayList<Chapter>) {
        this.items = items
        notifyDataSetChanged()
    }

     fun removeItemRange(items: ObservableArrayList<Chapter>, positionStart: Int, itemCount: Int) {
        this.items = items
        notifyItemRangeRemoved(positionStart, itemCount)
    }

     /**
      * Does not notify, so rows already bound keep their lock state until they are bound again.
      */
     fun setBookInfo(
        totalChapters: Int,
        chapterId: Long,
        startIndex: Int,
        bookStatus: Int,
        book: Book
    ) {
        this.book = book
        this.totalChapters = totalChapters
        this.chapterId = chapterId
        this.startIndex = startIndex
        this.bookStatus = bookStatus
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Registration happens only while attached; changes made while detached are not forwarded.
        items.addOnListChangedCallback(listChangedCallback)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ad holders bind themselves; chapter holders get the item at this position.
        if (holder is RewardVideoAdViewHolder) {
            // 绑定广告视图
            holder.onBindView()
        }else if (holder is ChapterItemViewHolder) {
            val item = items[position]
            holder.bind(holder,item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1001) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_chapter_list_reward_video_ad,
                parent,
                false
            )
            // bookId is read when the holder is created, so it must be set before ad rows are laid
            // out.
            return RewardVideoAdViewHolder(view, 3,bookId)
        }

        // Inflated through DataBindingUtil so bind can later retrieve the binding from the item
        // view.
        val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.view_item_chapter_list,
            parent,
            false
        ) as ViewItemChapterListBinding
        return ChapterItemViewHolder(itemBinding.root, context, this)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Removes the callback from whichever list is current at detach time.
        items.removeOnListChangedCallback(listChangedCallback)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Stops the ad holder's timer when its view is recycled.
        if (holder is RewardVideoAdViewHolder) {
            // 回收广告视图
            holder.cancelTimer()
        }
    }
}
