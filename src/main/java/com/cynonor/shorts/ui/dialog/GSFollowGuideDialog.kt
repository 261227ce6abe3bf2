/*
 * Offers a full-screen prompt to follow a book after a chapter has been watched for a while, and
 * logs each show, follow and close. The shouldShow gate combines library state, notification
 * permission, watch time and a per-day show counter, which show() increments. The position string
 * decides which activity-scoped view model handles the follow action: "player" adds the book to
 * the shelf and broadcasts the change, and any other value collects the passed Book. Each close
 * path calls the listener after dismissing.
 */
package com.cynonor.shorts.ui.dialog

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.BaseDialog
import com.cynonor.goodfm.databinding.GsDialogFollowGuideBinding
import com.cynonor.goodfm.db.DBUtils
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.JsonUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.rxbus.RxBus
import com.cynonor.goodfm.view.toast.ToastAlone
import com.cynonor.shorts.helper.PushGuideHelper
import com.cynonor.shorts.viewmodels.GSVideoItemViewModel
import com.cynonor.shorts.viewmodels.GSVideoPlayerItemViewModel

class GSFollowGuideDialog(
    private val activity: BaseActivity<*, *>,
    private val chapter: Chapter,
    private val position: String,
    private val listener: GSFollowGuideDialogListener? = null,
    private val book: Book? = null
) : BaseDialog(activity) {

    private var binding: GsDialogFollowGuideBinding
    private var playerViewModel: GSVideoPlayerItemViewModel? = null
    private var videoViewModel: GSVideoItemViewModel? = null

    companion object {
        /**
         * Example: a readTime of 21000 gives 21 > 20 and passes, while 20999 gives 20 after
         * integer division and fails. At most two shows a day pass, because show() raises the
         * counter each time.
         */
        fun shouldShow(chapter: Chapter): Boolean {
            val notInLibrary = !chapter.inLibrary
            val canPush = PushGuideHelper.canPostNotifications
            val readLongEnough = chapter.readTime / 1000 > 20
            val underDailyLimit = SpData.getTodayShowFollowDialogTimes() < 2
            return notInLibrary && canPush && readLongEnough && underDailyLimit
        }
    }

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.gs_dialog_follow_guide,
            null, false
        )
        setContentView(binding.root)
        // ViewModelProvider(activity) returns the view model owned by the activity, so this dialog
        // works on the same instance as the activity's screens; only one of the two fields is ever
        // set.
        if (TextUtils.equals("player", position)) {
            playerViewModel = ViewModelProvider(activity).get(GSVideoPlayerItemViewModel::class.java)
        } else {
            videoViewModel = ViewModelProvider(activity).get(GSVideoItemViewModel::class.java)
        }
    }

    /**
     * The action codes used here are "1" when shown, "2" on follow, and "3" on close or back.
     */
    private fun trackAction(action: String) {
        NRTrackLog.instance.logChapterOpenTrigger(
            action,
            chapter.bookId,
            chapter.id.toString(),
            chapter.chapterName,
            position
        )
    }

    override fun initView() {
    }

    override fun initData() {
        // Touching outside cannot dismiss the dialog, so it closes only through its buttons or
        // back.
        setCanceledOnTouchOutside(false)
    }

    override fun initListener() {
        binding.btnFollow.setOnClickListener {
            if (TextUtils.equals("player", position)) {
                // The book record is loaded on a worker thread. The inLibrary flag and the bus
                // event below are set right away, without waiting for that lookup.
                NRSchedulers.child {
                    val bookInfo: Book? =
                        DBUtils.getGSBookInstance().findBookInfo(chapter.bookId)
                    bookInfo?.also {
                        playerViewModel?.addBookToShelf(bookInfo, false)
                        ToastAlone.showShort(R.string.str_add_book_success)
                    }
                }

                chapter.inLibrary = true
                val map: MutableMap<String, Any> = HashMap()
                map["isAdd"] = chapter.inLibrary
                map["bid"] =
                    chapter.bookId
                // The event carries a JSON map with "isAdd" and "bid" so that other screens can
                // update their follow state.
                RxBus.getDefault().post(BusEvent(50004, JsonUtils.toString(map)))
            } else {
                book?.apply {
                    // The book's chapterIndex is set to one past this chapter's index before it is
                    // collected, e.g. index 4 stores 5. A null book skips the whole block,
                    // including the inLibrary update.
                    chapterIndex = chapter.index + 1
                    videoViewModel?.doCollect(activity, book)
                    chapter.inLibrary = true
                }
            }


            trackAction("2")
            dismiss()
            listener?.onConfirm()
        }
        binding.btnClose.setOnClickListener {
            dismiss()
            trackAction("3")
            listener?.onCancel()
        }
    }

    override fun fitWindowToScreen() {
        window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        trackAction("3")
        listener?.onCancel()
    }

    override fun show() {
        super.show()
        // The show is logged and counted only after super.show(), which feeds the daily limit
        // checked by shouldShow.
        trackAction("1")
        SpData.setTodayShowFollowDialogTimes(SpData.getTodayShowFollowDialogTimes() + 1)
    }

}
