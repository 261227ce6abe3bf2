/*
 * Shows a book's episode list in a bottom sheet that fills most of the screen height.
 * setChapterInfo and, if wanted, setReaderMode must be called before show(), because show() reads
 * the lateinit chapter. show() then fetches the Book and puts a BookPlayListFragment into
 * llContainer, with the chapter, the book and the wait-unlock values as arguments. The fragment
 * receives a close callback and a scroll listener that turns sheet dragging on or off. Sort order
 * and the chapter-count text are saved with the instance state, and onResume reconnects to the
 * restored list fragment.
 */
package com.cynonor.goodfm.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gyf.immersionbar.ImmersionBar
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.BaseFragmentDialog
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.db.manager.BookManager
import com.cynonor.goodfm.db.manager.BookObserver
import com.cynonor.goodfm.ui.player.fragment.BookPlayListFragment
import com.cynonor.goodfm.utils.DeviceUtils
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.TextViewUtils
import com.cynonor.goodfm.view.swipe.LockableBottomSheetBehavior

class DialogBookEpisodes : BaseFragmentDialog() {


    private lateinit var chapter: Chapter

    private lateinit var dialogLayout: ConstraintLayout
    private var chaptersCountView: TextView? = null
    private var orderView: ImageView? = null
    private var containerLayout: LinearLayout? = null
    private var scrollListener: LockableBottomSheetBehavior.ScrollListener? = null
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Stored by setChapterInfo and passed unchanged to the list fragment's arguments in show(),
     * together with the two fields below.
     */
    var waitModel = 0
    var lastAbleWaitChapterId: Long = 0L
    var waitUnlockTextStyle: Int = 0
    private var playListFragment: BookPlayListFragment? = null
    private var dismissListener: DialogDismissListener? = null
    /**
     * Passed to the list fragment as "isReader" and never read anywhere else in this class.
     */
    private var isReader = false
    private var isOrderNormal = true
    /**
     * Assigned only from saved state, so it stays empty on a first show and is non-empty only
     * after a restore.
     */
    private var chaptersCount = ""
    override fun setDialogStyle() {
        setStyle(STYLE_NORMAL, R.style.dialog_book_episodes)
    }

    override fun initViews() {
        setAlignBottom(true)
        setMatchWidth(true)
        setCancelOnTouchOutside(true)
    }

    override fun initWidgets() {
        dialogLayout = rootView.findViewById<ConstraintLayout>(R.id.cl_dialog)!!
        chaptersCountView = rootView.findViewById(R.id.tvChaptersCount)
        orderView = rootView.findViewById(R.id.ivOrder)
        containerLayout = rootView.findViewById(R.id.llContainer)
        rootView.findViewById<View>(R.id.bg_view)?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        val lp = containerLayout?.layoutParams
        val height = DeviceUtils.getHeightReturnInt()
        var width = DeviceUtils.getWidthReturnInt()
        // The hosting context must be a BaseActivity, or this cast throws.
        val activity = context as BaseActivity<*,*>
        // On non-phone devices with a positive screenWidth, that value becomes the list width and
        // the dialog stops stretching to full width.
        if(!activity.isPhone){
            if(activity.screenWidth>0){
                width = activity.screenWidth
                setMatchWidth(false)
            }
        }


        // Taller screens get a larger share of the height for the list.
        val heightAndWidthRatio = 17/9f
        // Example: 2400x1080 gives 2.22 > 1.89, so the list height is 80% (1920 px). 1920x1080
        // gives 1.78, so it is 65% (1248 px).
        if (heightAndWidthRatio<height/width.toFloat()) {
            lp?.height = height * 80/100
        } else {
            lp?.height = height *65/100
        }
        lp?.width = width

        containerLayout?.layoutParams = lp

    }

    override fun initData() {

    }

    override fun initListener() {
        setupBottomSheet()
        orderView?.setOnClickListener {
            // The flag is flipped first, so the icon and the list both receive the new order.
            isOrderNormal = !isOrderNormal
            orderView?.setImageResource(if (isOrderNormal) R.drawable.ic_order_reverse_dialog else R.drawable.ic_order_normal_dialog)
            playListFragment?.changeOrder(isOrderNormal)
        }
    }

    interface DialogDismissListener {
        fun onDismiss()
    }

    fun setDismissListener(listener: DialogDismissListener) {
        dismissListener = listener
    }


    private fun setupBottomSheet() {
        // The sheet opens fully expanded. The onResume listener later casts this behavior to
        // LockableBottomSheetBehavior, so dialogLayout must use that class whenever that code
        // runs.
        bottomSheetBehavior = BottomSheetBehavior.from<View>(dialogLayout)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any partial collapse hides the sheet; hiding dismisses the dialog.
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // Dismissing after detach is skipped, and any exception from dismissing is
                        // printed instead of crashing.
                        if (!isDetached) {
                            try {
                                dismissAllowingStateLoss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                    else -> {
                    }
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
    }


    fun setChapterInfo(chapter: Chapter, waitModel: Int, lastAbleWaitChapterId: Long, style: Int) {
        this.chapter = chapter
        this.waitModel = waitModel
        this.lastAbleWaitChapterId = lastAbleWaitChapterId
        this.waitUnlockTextStyle = style
    }

    fun setReaderMode(isReader: Boolean) {
        this.isReader = isReader
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Reads the module string put in by newInstance, defaulting to empty if the arguments or
        // the key are missing.
        setModule(args?.getString("module", "") ?: "")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        inflateView(inflater, R.layout.dialog_book_episodes)
        // Restores what onSaveInstanceState wrote, so a recreated dialog keeps its sort order and
        // count text.
        savedInstanceState?.apply {
            isOrderNormal = getBoolean("isOrderNormal", true)
            chaptersCount = getString("chaptersCount", "")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }


    override fun onResume() {
        super.onResume()
        // After a restore, the child fragment manager already holds the list fragment, but this
        // field is null. The first child is taken only if it is a BookPlayListFragment.
        if (playListFragment == null && !ListUtils.isEmpty(childFragmentManager.fragments)) {
            val fragment = childFragmentManager.fragments[0]
            if (fragment is BookPlayListFragment) {
                playListFragment = fragment
            }
        }
        // Listeners are not kept across recreation, so they are attached again here. This happens
        // only when restored count text exists, so a first show skips it and show() wires the
        // fragment instead.
        if (!TextUtils.isEmpty(chaptersCount)) {
            chaptersCountView?.let {
                TextViewUtils.setTextWithPopSemiBold(it, chaptersCount)
            }
            orderView?.setImageResource(if (isOrderNormal) R.drawable.ic_order_reverse_dialog else R.drawable.ic_order_normal_dialog)
            playListFragment?.changeOrder(isOrderNormal)
            scrollListener = object : LockableBottomSheetBehavior.ScrollListener {
                override fun onScrollEnabledChanged(isScrollEnabled: Boolean) {
                    (bottomSheetBehavior as LockableBottomSheetBehavior<*>).setDraggable(isScrollEnabled)
                }
            }
            playListFragment?.setScrollListener(scrollListener)
            playListFragment?.setEpisodesListener(object : DialogBookEpisodesListener {
                override fun close() {
                    dismissAllowingStateLoss()
                }
            })
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isOrderNormal", isOrderNormal)
        // The displayed text is saved rather than the book, so a restore can show the count
        // without fetching the book again.
        chaptersCountView?.let {
            outState.putString("chaptersCount", it.text.toString())
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStatusBar()
    }

    fun initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .navigationBarColor(R.color.color_dialog_bg_level2)
                .init()

    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        val bookManager = BookManager.getInstance()
        // The load is asynchronous. If it fails, error() does nothing, and the sheet stays open
        // with no list and no count.
        bookManager.getBook(chapter.bookId, object : BookObserver() {
            override fun success(book: Book?) {
                // The callback may arrive after the dialog has been removed. getString and
                // childFragmentManager need an attached fragment, so the callback returns early.
                if (!isAdded) return
                chaptersCountView?.let {
                    TextViewUtils.setTextWithPopSemiBold(it, String.format(getString(R.string.str_total_chapters), book?.chapterCount.toString()))
                }
                scrollListener = object : LockableBottomSheetBehavior.ScrollListener {
                    override fun onScrollEnabledChanged(isScrollEnabled: Boolean) {
                        (bottomSheetBehavior as LockableBottomSheetBehavior<*>).setDraggable(isScrollEnabled)
                    }
                }
                val bundle = Bundle()
                bundle.putSerializable("CHAPTER", chapter)
                bundle.putSerializable("BOOK", book)
                bundle.putInt("waitModel", waitModel)
                bundle.putLong("lastAbleWaitChapterId", lastAbleWaitChapterId)
                bundle.putInt("waitUnlockTextStyle", waitUnlockTextStyle)
                bundle.putBoolean("isReader", isReader)
                // A new fragment is created on each successful load and replaces any fragment
                // already in llContainer.
                playListFragment = BookPlayListFragment()
                playListFragment?.arguments = bundle
                playListFragment?.setEpisodesListener(object : DialogBookEpisodesListener {
                    override fun close() {
                        dismissAllowingStateLoss()
                    }
                })
                playListFragment?.setScrollListener(scrollListener)
                playListFragment?.let {
                    childFragmentManager.beginTransaction()
                            .replace(R.id.llContainer, it)
                            .commit()
                }
            }

            override fun error(code: Int, message: String?) {}
        })
    }


    companion object {

        /**
         * Stores module in the arguments so onCreate can read it back after recreation.
         */
        fun newInstance(module: String): DialogBookEpisodes {
            val fragment = DialogBookEpisodes()
            val args = Bundle()
            args.putString("module", module)
            fragment.arguments = args
            return fragment
        }
    }


    interface DialogBookEpisodesListener {
        fun close()
    }
}
