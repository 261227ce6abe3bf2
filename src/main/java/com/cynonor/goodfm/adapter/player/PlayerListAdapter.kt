/*
 * Feeds a RecyclerView of chapters from an observable list, drawing reward-video ad entries with
 * RewardVideoAdViewHolder and every other entry with a data-bound chapter row. Once attached to a
 * RecyclerView, the adapter registers ChapterListChangedCallback on its current list. Each list
 * event is routed back into one of the adapter's replace/update/insert/reset/remove methods, which
 * store the sender list and issue the matching notify call. Binding a chapter row highlights the
 * current chapter, lays a lock cover over it when no access check passes, and adjusts spacing next
 * to ad entries. Taps pass a double-click guard before reaching clickListener.
 */
package com.cynonor.goodfm.adapter.player

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.lib.player.PlayerManager
import com.cynonor.goodfm.AppConst
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.adapter.OnItemClickListener
import com.cynonor.goodfm.databinding.ViewItemPlayerListBinding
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

/**
 * listType is only passed to MemberManager.isAllowed when rows are bound. isTwoColumn picks both
 * the ad span count and which current-chapter check is used. book only supplies the bookId handed
 * to ad holders.
 */
class PlayerListAdapter(
    context: Context, listType: Int, isTwoColumn: Boolean, book: Book?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each callback method replaces this with the sender list. The callback stays registered on
     * the list held at onAttachedToRecyclerView time, so assigning a different list here does not
     * move the registration.
     */
    var items: ObservableArrayList<Chapter> = ObservableArrayList()
        private set
    var clickListener: OnItemClickListener<Chapter>? = null
    var context: Context
    private val listType: Int
    private val isTwoColumn: Boolean
    private val book: Book?

    private val chapterListCallback: ChapterListChangedCallback = ChapterListChangedCallback(this)

    /**
     * These are converted from dp to pixels once, using the constructor's context, and shared by
     * every row in bindItem.
     */
    val spaceTiny: Int = DimensionPixelUtil.dip2px(context, 2)
    val spaceSmall: Int = DimensionPixelUtil.dip2px(context, 12)
    val spaceMedium: Int = DimensionPixelUtil.dip2px(context, 16)
    val spaceLarge: Int = DimensionPixelUtil.dip2px(context, 22)
    val spaceXSmall: Int = DimensionPixelUtil.dip2px(context, 6)

    init {
        this.context = context
        this.listType = listType
        this.isTwoColumn = isTwoColumn
        this.book = book
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ad entries get type 1001. All others get the base adapter's default type, which
     * onCreateViewHolder treats as a chapter row because it only tests for 1001.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position].isRewardVideoAD) {
            // view type of the reward video ad item
            return 1001
        }
        return super.getItemViewType(position)
    }

    /**
     * Turns ObservableList events into fine-grained adapter notifications so RecyclerView can
     * animate edits. It keeps a strong reference to the adapter, and its registration is paired
     * with the attach and detach overrides.
     */
    class ChapterListChangedCallback
        (private val adapter: PlayerListAdapter) :
        ObservableList.OnListChangedCallback<ObservableArrayList<Chapter>>() {
        /**
         * Called whenever it changes
         */
        override fun onChanged(newItems: ObservableArrayList<Chapter>) {
            adapter.replaceItems(newItems)
        }

        /**
         * Called when a range of items is changed.
         *
         * @param newItems   The collection that changed.
         * @param positionStart The starting index of the changed range.
         * @param itemCount  The number of changed items.
         */
        override fun onItemRangeChanged(
            newItems: ObservableArrayList<Chapter>,
            positionStart: Int,
            itemCount: Int
        ) {
            adapter.updateItemRange(newItems, positionStart, itemCount)
        }


        /**
         * Called when a range of items is inserted.
         *
         * @param newItems   The collection that changed.
         * @param positionStart The starting index of the inserted range.
         * @param itemCount  The number of inserted items.
         */
        override fun onItemRangeInserted(
            newItems: ObservableArrayList<Chapter>,
            positionStart: Int,
            itemCount: Int
        ) {
            adapter.insertItemRange(newItems, positionStart, itemCount)
        }

        /**
         * Called when a range of items is moved.
         *
         * @param newItems   The collection that changed.
         * @param fromPosition The position from which the items were moved.
         * @param toPosition   The new position of the items.
         * @param itemCount    The number of moved items.
         */
        override fun onItemRangeMoved(
            newItems: ObservableArrayList<Chapter>,
            fromPosition: Int,
            toPosition: Int,
            itemCount: Int
        ) {
            // Moves are not mapped to notifyItemMoved; the whole list is refreshed through
            // resetItems instead.
            adapter.resetItems(newItems)
        }

        /**
         * Called when a range of items is removed.
         *
         * @param sender   The collection that changed.
         * @param positionStart The starting index of the removed range.
         * @param itemCount  The number of removed items.
         */
        override fun onItemRangeRemoved(
            sender: ObservableArrayList<Chapter>,
            positionStart: Int,
            itemCount: Int
        ) {
            adapter.removeItemRange(sender, positionStart, itemCount)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(items: ObservableArrayList<Chapter>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun updateItemRange(items: ObservableArrayList<Chapter>, positionStart: Int, itemCount: Int) {
        this.items = items
        notifyItemRangeChanged(positionStart, itemCount)
    }

    fun insertItemRange(items: ObservableArrayList<Chapter>, positionStart: Int, itemCount: Int) {
        this.items = items
        notifyItemRangeInserted(positionStart, itemCount)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetItems(items: ObservableArrayList<Chapter>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun removeItemRange(items: ObservableArrayList<Chapter>, positionStart: Int, itemCount: Int) {
        this.items = items
        notifyItemRangeRemoved(positionStart, itemCount)
    }


    /**
     * Registering on attach and removing on detach ties the callback's lifetime to the
     * RecyclerView. Removal runs against whatever list items holds at detach time.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.items.addOnListChangedCallback(chapterListCallback)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.items.removeOnListChangedCallback(chapterListCallback)
    }

    /**
     * An ad holder's timer is cancelled as soon as its row is handed back for reuse.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is RewardVideoAdViewHolder) {
            holder.cancelTimer()
        }

    }

    /**
     * Ad rows bind without the Chapter, while chapter rows receive the item at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RewardVideoAdViewHolder) {
            holder.onBindView()
        } else if (holder is PlayListChapterItemViewHolder) {
            holder.bind(holder, items[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An ad row spans 2 columns in two-column mode, otherwise 1, and receives the book's id,
        // which is null when book is null.
        if (viewType == 1001) {
            val spanCount = if (isTwoColumn) 2 else 1
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_chapter_list_reward_video_ad_for_play_list, parent, false)
            return RewardVideoAdViewHolder(view, spanCount, book?.bookId)
        } else {
            // Inflating through DataBindingUtil attaches the binding to binding.root, which lets
            // bind later recover it from itemView.
            val binding = DataBindingUtil.inflate<ViewItemPlayerListBinding>(
                LayoutInflater.from(context), R.layout.view_item_player_list, parent, false
            )
            return PlayListChapterItemViewHolder(binding.root, context, this)
        }
    }

    class PlayListChapterItemViewHolder(itemView: View, context: Context, adapter: PlayerListAdapter) : RecyclerView.ViewHolder(itemView) {
        var context: Context
        var adapter: PlayerListAdapter

        init {
            this.context = context
            this.adapter = adapter
        }

        /**
         * Most properties here are set on both branches of each check, because a reused holder
         * would otherwise keep the previous chapter's colour, animation or overlay.
         */
        fun bindItem(binding: ViewItemPlayerListBinding, item: Chapter, position: Int) {

            binding.setModel(item)

            ImageLoaderUtils.with(context)
                .loadRounded(
                    item.cover,
                    binding.ivBookCover,
                    DimensionPixelUtil.dip2px(context, 4),
                    SkinUtils.getTargetRes2(R.drawable.default_cover)
                )

            TextViewUtils.setTextWithPopMedium(binding.tvChapterName, item.chapterName)

            TextViewUtils.setPopRegularStyle(binding.tvPlays)
            binding.tvPlays.text = String.format(StringUtil.getStrWithResId(R.string.str_plays), item.getPlayCountDisplay())

            TextViewUtils.setPopRegularStyle(binding.tvDuration)
            // playTime is scaled by 1000 before formatting, so a playTime of 90 reaches
            // getFormatTimeStr as 90000.
            binding.tvDuration.text = TimeUtils.getFormatTimeStr(item.playTime * 1000)

            var isPlaying = false
            // Two-column mode compares the chapter id with AppConst.readerChapterId and only
            // recolours the title, leaving animPlaying and isPlaying untouched. Single-column mode
            // needs the book id to equal PlayerManager's current source and the chapter id to
            // equal its current id; only then does it show the playing animation and set
            // isPlaying. A null item.id never matches in either mode.
            if (adapter.isTwoColumn) {
                if (item.id != null && item.id == AppConst.readerChapterId) {
                    binding.tvChapterName.setTextColor(context.resources.getColor(R.color.color_brand, null))
                } else {
                    SkinUtils.setTextColor2(binding.tvChapterName, R.color.color_player_chapter_list_chapter_name)
                }
            } else {
                if (TextUtils.equals(item.bookId, PlayerManager.getInstance().getCurrentSource())
                    && item.id != null && item.id == PlayerManager.getInstance().getCurrentId()) {

                    binding.tvChapterName.setTextColor(context.resources.getColor(R.color.color_brand, null))
                    binding.animPlaying.setVisibility(View.VISIBLE)
                    isPlaying = true

                } else {
                    SkinUtils.setTextColor2(binding.tvChapterName, R.color.color_player_chapter_list_chapter_name)
                    binding.animPlaying.setVisibility(View.GONE)
                }
            }

            // The row counts as unlocked when any of these four checks passes. Otherwise it gets
            // the dimmed coverTop overlay, the status icon and no right padding on the title. In
            // the unlocked case coverTop shows only for the playing chapter, which can happen only
            // in single-column mode.
            if (item.isCharge ||
                MemberManager.getInstance().isAllowed(adapter.listType) ||
                AppConst.getCurrentBookPromotionType() == 2 ||
                AppConst.isTimesCardAvailable()) {
                binding.tvChapterName.setPadding(adapter.spaceSmall, 0, adapter.spaceSmall, 0)
                if (isPlaying) {
                    binding.coverTop.setVisibility(View.VISIBLE)
                } else {
                    binding.coverTop.setVisibility(View.GONE)
                }
                binding.ivStatus.setVisibility(View.GONE)
            } else {
                binding.tvChapterName.setPadding(adapter.spaceSmall, 0, 0, 0)
                binding.coverTop.setVisibility(View.VISIBLE)
                // A non-clickable overlay does not consume taps, so they still reach the row's
                // click listener.
                binding.coverTop.setClickable(false)
                binding.ivStatus.setVisibility(View.VISIBLE)
                binding.coverTop.setSolidColor(SkinUtils.getTargetColor2(R.color.color_50_000000))
            }

            // Rows flagged isRewardVideoADTopItem drop the divider and keep only spaceTiny bottom
            // padding, leaving their margins as a previous bind set them. Rows flagged
            // isRewardVideoADBottomItem get smaller top margins (spaceXSmall, spaceSmall) than an
            // ordinary row (spaceMedium, spaceLarge).
            if (item.isRewardVideoADTopItem) {
                binding.line.setVisibility(View.GONE)
                binding.clItemViewContent.setPadding(0, 0, 0, adapter.spaceTiny)
            } else {
                binding.line.setVisibility(View.VISIBLE)
                binding.clItemViewContent.setPadding(0, 0, 0, adapter.spaceMedium)
                val coverParams = binding.ivBookCover.getLayoutParams() as ViewGroup.MarginLayoutParams
                val tvNameParams = binding.tvChapterName.getLayoutParams() as ViewGroup.MarginLayoutParams
                if (item.isRewardVideoADBottomItem) {
                    coverParams.topMargin = adapter.spaceXSmall
                    tvNameParams.topMargin = adapter.spaceSmall
                } else {
                    coverParams.topMargin = adapter.spaceMedium
                    tvNameParams.topMargin = adapter.spaceLarge
                }
                // Setting the params again makes the margin changes take effect in the next layout
                // pass.
                binding.ivBookCover.setLayoutParams(coverParams)
                binding.tvChapterName.setLayoutParams(tvNameParams)
            }
        }

        /**
         * The binding cannot be null here because onCreateViewHolder inflated itemView through
         * DataBindingUtil. Every bind installs a new click listener in place of the previous one.
         */
        fun bind(holder: RecyclerView.ViewHolder, item: Chapter, position: Int) {
            val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)!!
            bindItem(binding as ViewItemPlayerListBinding, item,position)
            holder.itemView.setOnClickListener {
                // At tap time the listener reads bindingAdapterPosition and fetches the item from
                // adapter.items, rather than using the position captured at bind time. NO_POSITION
                // (-1) is skipped. The SensorsData tracking call runs on every tap, including taps
                // dropped by the double-click guard.
                if (!CheckDoubleClick.isFastDoubleClick()) {
                    if (adapter.clickListener != null && holder.bindingAdapterPosition >= 0) {
                        adapter.clickListener!!.onItemClick(
                            it,
                            holder.bindingAdapterPosition,
                            adapter.items[holder.bindingAdapterPosition]
                        )
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

}
