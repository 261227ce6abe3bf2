/*
 * Runs the logic behind one item of the short-video player. It loads and unlocks chapters through
 * GSBookLoader, syncs book details, chapter lists and content versions with the server, manages
 * the shelf, preloads rewarded ads, and logs page views and errors. The UI only gets results
 * through the MutableLiveData fields. Callbacks post to them from background threads, or set them
 * on the callback thread. Local database work runs on NRSchedulers.child and UI-facing steps run
 * on NRSchedulers.main. loadBookDetail drives the refresh chain: refreshChapterList calls
 * loadChapterList, and refreshChapterContent deletes content, but each acts only when the server's
 * version is newer than the stored one.
 */
package com.cynonor.shorts.viewmodels

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.lib.ads.core.AppLovinMob
import com.lib.ads.utils.MainAdsListener
import com.cynonor.goodfm.AppConst
import com.cynonor.goodfm.R
import com.cynonor.goodfm.ad.AdPositionUtil
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.BaseViewModel
import com.cynonor.goodfm.db.DBUtils
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.log.AdjustLog
import com.cynonor.goodfm.log.GHUtils
import com.cynonor.goodfm.log.NRLog
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.model.BasicUserInfo
import com.cynonor.goodfm.model.ChapterListInfo
import com.cynonor.goodfm.model.ChapterRefreshInfo
import com.cynonor.goodfm.model.ShelfAdded
import com.cynonor.goodfm.net.BaseObserver
import com.cynonor.goodfm.net.RequestApiLib
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.JsonUtils
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.rxbus.RxBus
import com.cynonor.shorts.bookload.GSBookLoader
import com.cynonor.shorts.config.GSAppConst
import com.cynonor.shorts.db.manager.GSBookManager
import com.cynonor.shorts.db.manager.GSChapterManager
import com.cynonor.shorts.helper.ContinuePlayHelper
import com.cynonor.shorts.helper.GSPBRecommendHelper
import com.cynonor.shorts.listener.GSPreLoadListener
import com.cynonor.shorts.model.AdConfResponseModel
import com.cynonor.shorts.model.BookDetailRefreshInfo
import com.cynonor.shorts.model.GSBookEndRecommendModel
import com.cynonor.shorts.model.GSChapterOrderInfo
import com.cynonor.shorts.model.GSReaderRecommendModel
import com.cynonor.shorts.model.GSTipModel
import com.cynonor.shorts.player.GSVideoPlayerActivity

import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.HashMap

class GSVideoPlayerItemViewModel @JvmOverloads constructor(application: Application) : BaseViewModel(application) {

    /**
     * onOrderRequired posts the order here when the chapter has to be paid for and no rewarded-ad
     * unlock applies.
     */
    val chapterOrderLiveData = MutableLiveData<GSChapterOrderInfo>()
    /**
     * A countdown load posts its order here instead of to chapterOrderLiveData while ads can still
     * unlock it. That requires an ad unit id and adNumUnlock minus viewedAdNum above zero.
     */
    val adUnlockLiveData = MutableLiveData<GSChapterOrderInfo>()
    /**
     * Posted true after a successful load whose order list is not empty.
     */
    val unlockSuccessLiveData = MutableLiveData<Boolean>()
    val readerRecommendLiveData = MutableLiveData<GSReaderRecommendModel>()
    /**
     * Posted after the server's book fields overwrite the stored copy. The value is true when the
     * stored name differed from the server's name.
     */
    val bookNameChangedLiveData = MutableLiveData<Boolean>()
    /**
     * Carries one-shot tips as a GSTipModel built from a string resource. Every post in this class
     * passes 3 as the first argument.
     */
    val tipLiveData = MutableLiveData<GSTipModel>()
    val bookEndRecommendLiveData = MutableLiveData<GSBookEndRecommendModel>()
    /**
     * deleteShelfBooks writes this under the view model's lock. deleteShelfBooksByNet reads it as
     * the second id list of its report. It stays null until the first deletion.
     */
    var recommendedBookIds: ArrayList<String>? = null
    val userInfoLiveData = MutableLiveData<BasicUserInfo>()
    /**
     * Both onLoadFinished and onLoadError post true here, so observers see true after either
     * outcome.
     */
    val loadFailLiveData = MutableLiveData<Boolean>()

    /*****shelf begin*/
    fun addBookToShelf(book: Book?, showTip: Boolean) {
        if (book == null) return
        // The server request starts at once on the caller's thread, while the database write runs
        // on a child thread. Neither waits for the other.
        addBookWithBookId(book.bookId, book.unrealBookId)
        NRSchedulers.child(Runnable {
            val existBook: Book? = DBUtils.getGSBookInstance().findBookInfo(book.bookId)
            // An existing row is updated in place and logged as a shelf add. A book that is not
            // yet stored is inserted without those log calls.
            if (existBook != null) {
                existBook.isAddBook = 1
                existBook.bookMark = "normal"
                existBook.initStatus = 2
                DBUtils.getGSBookInstance().updateBook(existBook)
                AdjustLog.logAddShelf()
                AdjustLog.logAddToWishlistEvent(existBook.bookName, existBook.bookId)
            } else {
                book.isAddBook = 1
                book.bookMark = "normal"
                book.initStatus = 2
                DBUtils.getGSBookInstance().insertBook(book)
            }
            // postValue is used because this block runs off the main thread.
            if (showTip) {
                tipLiveData.postValue(GSTipModel(3, R.string.str_add_book_success))
            }
        })
    }

    private fun addBookWithBookId(bookId: String?, unrealBookId: String?) {
        // A blank id sends no request. The server's reply and any error are both ignored.
        if (TextUtils.isEmpty(bookId)) return
        RequestApiLib.getInstance()!!
            .addUnrealBookToShelf(bookId, unrealBookId, object : BaseObserver<ShelfAdded?>() {
                override fun onNetSuccess(added: ShelfAdded?) {

                }

                override fun onNetError(errorCode: Int, msg: String?) {

                }
            })
    }

    fun deleteShelfBooks(mBookId: String) {
        // Each call fills its own list, so it reports only its own recommended book.
        val recommendedIds = ArrayList<String>()
        // The lookup and removal run on a child thread. Nothing happens if the book is not stored.
        NRSchedulers.child(Runnable {
            val book = DBUtils.getGSBookInstance().findBookInfo(mBookId)
            if (book != null) {
                DBUtils.getGSBookInstance().removeCancelledBook(book)
                val bookIds: ArrayList<String> = ArrayList()
                // A book marked RECOMMENDED goes into the recommended list and any other book goes
                // into bookIds, so each deletion fills exactly one of the two lists.
                if ("RECOMMENDED" == book.bookMark) {
                    recommendedIds.add(book.bookId)
                } else {
                    bookIds.add(book.bookId)
                }
                // The lock keeps the field write and the read in deleteShelfBooksByNet together,
                // so a concurrent deletion cannot replace recommendedBookIds between them.
                synchronized(this@GSVideoPlayerItemViewModel) {
                    recommendedBookIds = recommendedIds
                    deleteShelfBooksByNet(bookIds)
                }
            }
        })
    }

    private fun deleteShelfBooksByNet(bookIds: List<String>) {
        // No request is sent when both the plain id list and recommendedBookIds are empty.
        if (ListUtils.isEmpty(bookIds) && ListUtils.isEmpty(
                recommendedBookIds
            )
        ) {
            return
        }
        RequestApiLib.getInstance()!!
            .reportRecommendBooks(bookIds, recommendedBookIds, object : BaseObserver<Any?>() {
                override fun onNetError(errorCode: Int, msg: String) {}
                override fun onNetSuccess(any: Any?) {}
            })
    }
    /*****shelf end */

    fun likeBook(mBookId: String, mChapterId: String, praise: Boolean) {
        // Sends a like (praise true) or an unlike for one chapter. The reply and any error are
        // ignored.
        RequestApiLib.getInstance()!!.praiseChapter(
            mBookId,
            mChapterId,
            praise,
            object : BaseObserver<Any?>() {
                override fun onNetSuccess(any: Any?) {}
                override fun onNetError(errorCode: Int, msg: String?) {

                }
            })

    }

    @SuppressLint("CheckResult")
    fun loadRewardedAd(
        activity: Context,
        model: AdConfResponseModel?,
        extendParam: String?,

        ) {

        if (model == null) return

        // limitType 0, and any value other than 1, keep AD_CHAPTER_UNLOCK. Only 1 selects
        // AD_CHAPTER_UNLOCK_DAY.
        var key: String = "AD_CHAPTER_UNLOCK"
        if (model.limitType == 0) {
            key = "AD_CHAPTER_UNLOCK"
        } else if (model.limitType == 1) {
            key = "AD_CHAPTER_UNLOCK_DAY"
        }

        // Without an ad unit id, nothing is loaded. The status is logged under the chosen key with
        // arguments 0 and 1, and the method returns.
        if (TextUtils.isEmpty(model.adUnitId)) {
            NRTrackLog.logAdStatus(key, 0, 1)
            return
        }

        val adId = model.adUnitId

        // Both values come from model.tracks with the same first argument "0". adTrack is attached
        // to every ad log call below.
        val customData = AdPositionUtil.getMaxCustomData("0", model.tracks)
        val adTrack = AdPositionUtil.getTracksData("0", model.tracks)

        try {
            // Sets a global value before the ad loads, so later readers see the limit type of the
            // most recent call.
            GSAppConst.limitType = model.limitType
            // preloadAd runs on the main thread. The context passed in must be an Activity, or
            // null, for the cast to succeed.
            NRSchedulers.main {
                AppLovinMob.getInstance().preloadAd(
                    activity as Activity?, adId,
                    key, "rewarded_chapter_unlock", customData, object : MainAdsListener {
                        // Click, reward, open and close callbacks do nothing here. Only request,
                        // load, revenue and failure events are logged.
                        override fun clickAd(
                            flag: Boolean,
                            adSource: String,
                            respondId: String,
                            adId: String
                        ) {
                        }

                        override fun earnedReward(
                            flag: Boolean,
                            adSource: String,
                            respondId: String,
                            adId: String
                        ) {
                        }

                        override fun loadSuccess(
                            flag: Boolean,
                            adSource: String,
                            respondId: String,
                            adId: String,
                            placeId: String
                        ) {
                            // Each logged event has its own first argument: 0 for the request, 8
                            // for a load, 9 for paid revenue, 10 for a load error and 11 for a
                            // failure to show.
                            NRTrackLog.logAdInfoWithExtras(
                                8,
                                placeId,
                                "REWARD",
                                adId,
                                adSource,
                                respondId,
                                flag, "", extendParam, adTrack
                            )
                        }

                        // Load errors are logged under the local key instead of a place id, with
                        // the error code converted to a string.
                        override fun loadErrorWithCode(b: Boolean, i: Int, adId: String) {
                            NRTrackLog.logAdInfoWithExtras(
                                10,
                                key,
                                "REWARD",
                                adId,
                                "",
                                "",
                                false, "" + i, extendParam, adTrack
                            )
                        }

                        override fun onAdRevenuePaid(
                            flag: Boolean,
                            adSource: String,
                            respondId: String,
                            adId: String,
                            placeId: String
                        ) {
                            NRTrackLog.logAdInfoWithExtras(
                                9,
                                placeId,
                                "REWARD",
                                adId, adSource, respondId, flag, "", extendParam, adTrack
                            )
                        }

                        override fun requestAd(
                            placeStatus: Int,
                            adId: String,
                            positionId: String
                        ) {
                            NRTrackLog.logAdInfoWithExtras(
                                0,
                                positionId,
                                "REWARD",
                                adId,
                                "",
                                "",
                                false, "", extendParam, adTrack
                            )
                        }

                        override fun failToShow(
                            b: Boolean,
                            i: Int,
                            adSource: String,
                            respondId: String,
                            adId: String
                        ) {
                            // Like load errors, show failures use the local key and the code as
                            // text, with the ad source and response id added.
                            NRTrackLog.logAdInfoWithExtras(
                                11,
                                key,
                                "REWARD",
                                adId,
                                adSource,
                                respondId,
                                false, "" + i, extendParam, adTrack
                            )
                        }

                        override fun rewardedAdClosed(
                            flag: Boolean,
                            rewarded: Boolean,
                            adSource: String,
                            respondId: String,
                            adId: String
                        ) {
                        }

                        override fun rewardedAdOpened(
                            flag: Boolean,
                            adSource: String,
                            respondId: String,
                            adId: String
                        ) {
                        }
                    }
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取图书详情
     *
     * @param chapter
     */
    @SuppressLint("CheckResult")
    fun loadBookDetail(activity: FragmentActivity, chapter: Chapter?) {
        // The book must already be stored locally. If the lookup finds nothing, including when
        // chapter is null, no request is sent.
        val book: Book? = DBUtils.getGSBookInstance().findBookInfo(if ((chapter != null)) chapter.bookId else null)
        if (book == null) return
        RequestApiLib.getInstance()!!.getShortsReaderRecommend(
            if (chapter != null) chapter.bookId else null,
            chapter?.id.toString(),
            book.chapterContentVersion,
            object :
                BaseObserver<GSReaderRecommendModel>() {
                override fun onNetSuccess(model: GSReaderRecommendModel) {
                    //本地优惠及退出推荐信息存储处理
                    GSPBRecommendHelper.getInstance().setExitRecommendInfo(model.chapterExitRecommendConfVo)

                    // Both branches store the membership flag and expiry time. Event 210097 is
                    // posted only for a non-member whose end-time dialog flag is false and whose
                    // chapter buyWay equals the literal compared below.
                    if (SpData.getVipStatus() != model.isMember) {
                        SpData.setVipStatus(model.isMember)
                        SpData.setVipEndTime(model.memberExpireTime)
                        if (!model.isMember) {
                            // With a null chapter, currBuyWay is null and equals returns false.
                            // buyMemberChapter then becomes true, so no event is posted.
                            val currBuyWay: String? = if ((chapter != null)) chapter.buyWay else null
                            val buyMemberChapter: Boolean = !currBuyWay.equals("会员", ignoreCase = false)
                            if (!SpData.getVipEndTimeDialogShowStatus() && !buyMemberChapter) {
                                RxBus.getDefault().post(BusEvent(210097))
                            }
                        }
                    } else {
                        SpData.setVipStatus(model.isMember)
                        SpData.setVipEndTime(model.memberExpireTime)
                        if (!model.isMember) {
                            val currBuyWay: String? = if ((chapter != null)) chapter.buyWay else null
                            val buyMemberChapter: Boolean = !currBuyWay.equals("会员", ignoreCase = false)
                            if (!SpData.getVipEndTimeDialogShowStatus() && !buyMemberChapter) {
                                RxBus.getDefault().post(BusEvent(210097))
                            }
                        }
                    }


                    // 源书删除：删掉书架内容，提示已下架并关闭播放页
                    if (TextUtils.equals("DELETE", model.status)) {
                        NRSchedulers.child { DBUtils.getGSBookInstance().deleteBook(book) }
                        NRTrackLog.logForceDeleteBook(book.bookId, "ydq", "DELETE")

                        SpData.setSpViewedRefresh(true)
                        RxBus.getDefault().post(BusEvent(50015))
                        tipLiveData.postValue(
                            GSTipModel(
                                3, R.string.str_book_removed
                            )
                        )
                        (activity as GSVideoPlayerActivity).finishActivity()
                        return
                    }
                    if (model.book != null) {
                        // 用服务端信息更新本地书籍
                        NRSchedulers.child {
                            // The name comparison is taken before bookName is overwritten. If it
                            // came after, the two names would always match.
                            val originBook: Book = GSBookManager.getInstance().findBookInfo(model.book.bookId)
                            val nameChanged: Boolean = !TextUtils.equals(originBook.bookName, model.book.bookName)
                            originBook.cover = model.book.cover
                            originBook.bookName = model.book.bookName
                            originBook.writeStatus = model.book.writeStatus
                            originBook.chapterCount = model.book.chapterCount
                            originBook.authorId = model.book.authorId
                            originBook.contractStatus = model.book.contractStatus
                            originBook.lastChapterTime = model.book.lastChapterTime
                            originBook.lastUpdateTimeDisplay = model.book.lastUpdateTimeDisplay
                            DBUtils.getGSBookInstance().updateBook(originBook)
                            bookNameChangedLiveData.postValue(nameChanged)
                        }

                    }
                    // cid links the posted model to the chapter it was requested for.
                    model.cid = chapter?.id.toString()
                    readerRecommendLiveData.postValue(model)
                    // The !! requires a non-null chapter. refreshChapterList compares the version
                    // itself, so a version older than or equal to the stored one causes no reload.
                    refreshChapterList(
                        chapter?.bookId!!,
                        model.chapterListVersion
                    )

                    // Content refresh runs only when the response carries refresh info.
                    if (model.getChapterRefreshInfo() != null) {
                        refreshChapterContent(
                            chapter?.bookId!!,
                            model.getChapterRefreshInfo()
                        )
                    }
                }

                override fun onNetError(errorCode: Int, msg: String) {
                    // A failed request posts null, so observers of readerRecommendLiveData must
                    // handle a null model.
                    readerRecommendLiveData.postValue(null)

                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    // This subscription is handed to rxManager, as are those in loadChapterList
                    // and loadEndPlayInfo.
                    rxManager.add(disposable)
                }
            })
    }

    @SuppressLint("CheckResult")
    fun loadUserInfo() {
        RequestApiLib.getInstance()!!.getCurrentUser(object : BaseObserver<BasicUserInfo?>() {
            override fun onNetSuccess(info: BasicUserInfo?) {
                if (info != null) {
                    // setValue must be called on the main thread, so this relies on onNetSuccess
                    // being delivered there. A null result is dropped.
                    userInfoLiveData.setValue(info)
                }
            }

            override fun onNetError(errorCode: Int, msg: String) {}
        })
    }

    // 加载解锁
    fun loadChapter(
        activity: BaseActivity<*, *>?, book: Book?, chapter: Chapter?,
        autoPay: Boolean, isPreload: Boolean, isCountdown: Boolean
    ) {
        // Nothing happens if the activity, book or chapter is missing.
        if (activity == null || book == null || chapter == null) return
        // The load is tagged "PLAYER" and its last flag is false. The listener routes each outcome
        // to a LiveData or a bus event.
        GSBookLoader.getInstance()!!
            .loadSingleChapter(book, chapter, autoPay, isPreload, isCountdown, "PLAYER", false,
                object : GSBookLoader.LoadSingleChapterListener {
                    override fun onLoadSuccess(gsChapterOrderInfo: GSChapterOrderInfo) {
                        // A countdown load clears the global cross-day flag, whether it succeeds
                        // here or needs an order in onOrderRequired.
                        if (isCountdown) {
                            val countdownAdCrossDay = AppConst.countdownAdCrossDay
                            if (countdownAdCrossDay) {
                                AppConst.countdownAdCrossDay = false
                            }

                        }

                        NRSchedulers.child {
                            // Only paid chapters (price above zero) are added to the shelf and
                            // announced with event 50004, carrying isAdd and bid as JSON. Auto-pay
                            // is saved only when the countdown did not start the load.
                            if (chapter.price > 0) {
                                if (!isCountdown) {
                                    GSBookManager.getInstance().setAutoPay(book.bookId, autoPay)
                                }

                                addBookToShelf(book, false)

                                val params = HashMap<String, Any>()
                                params["isAdd"] = true
                                params["bid"] = book.bookId
                                RxBus.getDefault().post(
                                    BusEvent(
                                        50004,
                                        JsonUtils.toString(params)
                                    )
                                )
                            }
                        }
                        // On the main thread, setErrorState(true) is called and event 210095
                        // carries the book and chapter ids. unlockSuccessLiveData is posted only
                        // when the order list has entries.
                        NRSchedulers.main {
                            setErrorState(true)
                            val refreshInfo: BookDetailRefreshInfo = BookDetailRefreshInfo()
                            refreshInfo.setChapterId(chapter.id)
                            refreshInfo.setBookId(chapter.bookId)
                            RxBus.getDefault()
                                .post(BusEvent(210095, refreshInfo))

                            if (!ListUtils.isEmpty(gsChapterOrderInfo.list)) {
                                unlockSuccessLiveData.postValue(true)
                            }
                        }
                        // Only a consumption unlock records the book for continued play and marks
                        // it for refresh.
                        if (gsChapterOrderInfo.consumptionUnLock) {
                            LogUtils.e("dev====> 解锁：unlockSuccess 解锁成功")
                            ContinuePlayHelper.getHelper().saveContinueBookId(chapter.bookId)
                            ContinuePlayHelper.getHelper().markRefreshIfChanged(1, chapter.bookId)
                        }
                        // The recharge event is logged with "1" on success and "2" on error. Both
                        // are tagged PLAYER.
                        NRTrackLog.logRechargeEvent("1", true, "PLAYER", book.bookId, chapter.id)
                    }

                    override fun onLoadFinished() {
                        loadFailLiveData.postValue(true)
                    }

                    override fun onLoadError(errorCode: Int, msg: String) {
                        setErrorState(false)
                        loadFailLiveData.postValue(true)

                        // Every error is logged with book.currentCatalogId rather than the
                        // requested chapter id. Code 3015 posts event 210099 instead of the
                        // open-failure tip.
                        logChapterError(book.bookId, book.bookName, book.currentCatalogId, msg, 2)
                        if (errorCode != 3015) {
                            tipLiveData.postValue(GSTipModel(3, R.string.str_open_book_fail))
                        } else {
                            RxBus.getDefault().post(BusEvent(210099))
                        }

                        NRTrackLog.logRechargeEvent("2", true, "PLAYER", book.bookId, chapter.id)
                    }

                    override fun onOrderRequired(order: GSChapterOrderInfo) {
                        if (isCountdown) {
                            val countdownAdCrossDay = AppConst.countdownAdCrossDay
                            if (countdownAdCrossDay) {
                                AppConst.countdownAdCrossDay = false
                            }

                        }
                        // Example: adNumUnlock 3 and viewedAdNum 1 leave 2, so if an ad unit id is
                        // set the order goes only to adUnlockLiveData. With 3 and 3 the result is
                        // 0, and the order falls through to chapterOrderLiveData.
                        if (isCountdown
                            && order.orderInfo != null
                            && order.orderInfo.adUnlock
                            && order.orderInfo.adConfResponse != null
                        ) {
                            val adNumUnlock =
                                order.orderInfo.adConfResponse.adNumUnlock - order.orderInfo.adConfResponse.viewedAdNum
                            if (!TextUtils.isEmpty(order.orderInfo.adConfResponse.adUnitId) && adNumUnlock > 0) {
                                adUnlockLiveData.postValue(order)
                                return
                            }
                        }
                        chapterOrderLiveData.postValue(order)
                    }

                    override fun onLoginRequired(order: GSChapterOrderInfo) {
                        JumpPageUtils.launchLogin(activity)
                    }

                    // An expired membership clears the stored VIP flag and sets the end time to 0.
                    // Which event is posted depends on whether the end-time dialog has been shown.
                    override fun onMemberExpired() {
                        SpData.setVipStatus(false)
                        SpData.setVipEndTime(0)
                        if (!SpData.getVipEndTimeDialogShowStatus()) {
                            RxBus.getDefault().post(BusEvent(210097))
                        } else {
                            RxBus.getDefault().post(BusEvent(210099))
                        }
                    }

                    override fun onStart() {

                    }
                })
    }

    /**
     * 解锁pv
     *
     * @param pageName
     * @param book
     */
    fun logPV(pageName: String?, book: Book?, chapter: Chapter?, source: String = "") {
        // Gathers data on the second most recently read book for comparison. Both chapter lookups
        // receive a null id when their source is missing.
        val lastLastBook: Book? = GSBookManager.getInstance().findSecondLastReadBook()
        val newestChapter: Chapter?
        val lastReadMaxChapter: Chapter?
        newestChapter = GSChapterManager.getInstance().findLastChapter(if (chapter != null) chapter.bookId else null)
        lastReadMaxChapter =
            GSChapterManager.getInstance().findLastChapter(if (lastLastBook != null) lastLastBook.bookId else null)
        val params: HashMap<String, Any> = HashMap()
        // With a null book nothing is logged, although the lookups above still run.
        if (null != book) {
            params["book_id"] = book.bookId ?: ""
            params["book_name"] = book.bookName ?: ""
            params["source"] = source
            params["unreal_book_id"] =
                if (!TextUtils.isEmpty(book.unrealBookId)) book.unrealBookId else ""
            if (null != chapter) {
                // chapter.id.toString() is never an empty string, so the first branch is always
                // taken.
                params["chapter_id"] = if (!TextUtils.isEmpty(chapter.id.toString()
                    )
                ) chapter.id ?: "" else ""
                params["chapter_name"] =
                    if (!TextUtils.isEmpty(chapter.chapterName)) chapter.chapterName ?: "" else ""
                params["chapter_index"] = chapter.index
                params["is_pay"] = chapter.charged
                params["cdn"] = chapter.cdn ?: ""
                params["buy_way"] = chapter.buyWay ?: ""

                params["pay_way"] = chapter.payWay ?: ""

                params["module"] = "player"

            }
            if (null != newestChapter) {
                // read_end is true only when the newest stored chapter has no next chapter
                // (nextChapterId 0 or less) and its isRead is "0". openBook sets isRead to "0" for
                // each chapter it opens.
                params["read_end"] =
                    newestChapter.nextChapterId <= 0 && newestChapter.isRead == "0" // 是否阅读完结
            }

            if (null != lastLastBook) {
                params["last_book_id"] = lastLastBook.bookId
                params["last_book_name"] = lastLastBook.bookName
                params["last_book_chapter_id"] =
                    lastLastBook.currentCatalogId
            }
            if (lastReadMaxChapter != null) {
                // The same test as read_end, applied to the last chapter of the second most
                // recently read book.
                params["last_book_read_end"] =
                    lastReadMaxChapter.nextChapterId <= 0 && lastReadMaxChapter.isRead == "0"
            }

            // The reader source is merged into params, and both the page-view log and the play-PV
            // log use the resulting map.
            val reqInfoSource: HashMap<String, Any> = GHUtils.addReaderFrom(params, book.readerFrom)
            NRLog.getInstance().logPageView(pageName, reqInfoSource, "")
            NRTrackLog.logPlayPv(reqInfoSource, book.readerFrom)
        }
    }

    @SuppressLint("CheckResult")
    fun loadChapterList(bookId: String?, chapterListVersion: Int) {
        if (TextUtils.isEmpty(bookId)) return

        // Requests the whole list with both numeric arguments set to 0. A null or empty reply
        // leaves the stored chapters untouched. A non-empty reply is stored together with the
        // version passed in.
        RequestApiLib.getInstance()!!.getChapterListOnly(bookId, 0, 0, object :
            BaseObserver<ChapterListInfo?>() {
            override fun onNetSuccess(info: ChapterListInfo?) {
                if (info != null && !ListUtils.isEmpty(info.list)) {
                    DBUtils.getGSChapterInstance().updateBookChapters(
                        bookId,
                        info.list,
                        chapterListVersion
                    )
                }
            }

            override fun onNetError(errorCode: Int, msg: String) {

            }

            override fun onSubscribe(disposable: Disposable) {
                super.onSubscribe(disposable)
                rxManager.add(disposable)
            }
        })
    }

    @SuppressLint("CheckResult")
    fun loadEndPlayInfo(bookId: String?) {
        if (TextUtils.isEmpty(bookId)) return

        // The ids of recent books, queried with an empty argument, are sent along with the request
        // from a child thread. The setValue in the callback relies on the callback being delivered
        // on the main thread.
        NRSchedulers.child {
            val books: List<Book> = DBUtils.getGSBookInstance().findRecentBooks("")
            val bookIds: MutableList<String> = ArrayList()
            for (book: Book in books) {
                bookIds.add(book.bookId)
            }
            RequestApiLib.getInstance()!!.getShortsBookEndRecommend(bookId, bookIds, object :
                BaseObserver<GSBookEndRecommendModel?>() {
                override fun onNetSuccess(recommendModel: GSBookEndRecommendModel?) {
                    if (recommendModel != null) {
                        bookEndRecommendLiveData.setValue(recommendModel)
                    }
                }

                override fun onNetError(errorCode: Int, msg: String) {

                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    rxManager.add(disposable)
                }
            })

        }
    }

    /**
     * Logs under the event name "dksjsb" with type passed through unchanged. loadChapter passes 2.
     */
    fun logChapterError(bid: String, bookName: String, chapterId: Long, desc: String, type: Int) {
        val params = HashMap<String, Any>()
        params["bid"] = bid
        params["bookName"] = bookName
        params["cid"] = chapterId
        params["desc"] = desc
        params["type"] = type

        NRLog.getInstance().logEvent2("dksjsb", params)
    }

    // 打开书籍
    @SuppressLint("CheckResult")
    fun openBook(chapter: Chapter?) {
        if (chapter == null) return

        // Runs on a child thread and stops early if the book or the chapter is not stored.
        NRSchedulers.child(Runnable {
            val book: Book = DBUtils.getGSBookInstance().findBookInfo(chapter.bookId) ?: return@Runnable

            // The key is the book id and chapter id joined with no separator. For example, book
            // "12" and chapter 345 give "12345".
            SpData.addReadChapter(book.bookId + chapter.id)
            book.hasRead = 1
            try {
                book.currentCatalogId = chapter.id
                // chapterIndex is one-based: a chapter at index 0 stores 1. A negative index
                // leaves the old value.
                if (chapter.index > -1) {
                    book.chapterIndex = chapter.index + 1
                }
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
            // lastReadTime is stored as the current epoch milliseconds in text form.
            book.lastReadTime = java.lang.String.valueOf(System.currentTimeMillis())
            DBUtils.getGSBookInstance().updateBook(book)

            val currentChapter: Chapter =
                DBUtils.getGSChapterInstance().findChapterInfo(chapter.bookId, chapter.id) ?: return@Runnable

            // The stored chapter is updated, not the argument. Its isRead is set to "0" and
            // readTime is copied from the passed chapter.
            currentChapter.isRead = "0"
            currentChapter.readTime = chapter.readTime

            DBUtils.getGSChapterInstance().updateChapter(currentChapter)
        })

    }

    fun preloadNextChapter(chapter: Chapter?, preLoadListener: GSPreLoadListener?) {
        // Only a positive nextChapterId triggers a preload, so a last chapter, whose next id is 0
        // or below, does nothing.
        if (chapter != null && chapter.nextChapterId > 0) {
            GSBookLoader.getInstance()!!.preLoadChapterAsync(chapter.bookId, chapter.nextChapterId.toLong(), preLoadListener)
        }


    }

    fun saveBookReadRecords(chapter: Chapter?, duration: Long) {
        if (chapter == null) return
        // Reports progress from a child thread with the boolean argument fixed to true. The reply
        // is ignored.
        NRSchedulers.child{
            RequestApiLib.getInstance()
                .reportReadProgress(chapter.bookId, chapter.id.toString(), chapter.index,
                    duration, true, object : BaseObserver<Any?>() {
                        override fun onNetSuccess(any: Any?) {}
                        override fun onNetError(errorCode: Int, msg: String) {}
                    })
        }
    }

    fun uploadAccomplish(bid: String, time: Long) {
        if (TextUtils.isEmpty(bid)) return
        // A blank book id sends nothing. The reply is ignored.
        RequestApiLib.getInstance()!!.requestChapterInfo(bid, time, object : BaseObserver<Any?>() {
            override fun onNetSuccess(any: Any?) {

            }

            override fun onNetError(errorCode: Int, msg: String?) {}
        })
    }

    //刷新章节目录
    private fun refreshChapterList(bookId: String, chapterListVersion: Int) {
        // Reloads only when the stored version is strictly lower. For example, stored 4 and server
        // 5 reload, but stored 5 and server 5 do not. A book that is not stored is skipped.
        NRSchedulers.child {
            val book = DBUtils.getGSBookInstance().findBookInfo(bookId)
            if (book != null && book.chapterListVersion < chapterListVersion) {
                loadChapterList(bookId, chapterListVersion)
            }
        }
    }

    //刷新章节内容
    private fun refreshChapterContent(bookId: String, chapterRefreshInfo: ChapterRefreshInfo) {
        // An empty chapter list returns early even if the content version is newer, so the stored
        // version is not raised in that case.
        if (ListUtils.isEmpty(chapterRefreshInfo.chapterList)) {
            return
        }
        NRSchedulers.child {
            val book = DBUtils.getGSBookInstance().findBookInfo(bookId)
            if (book != null && book.chapterContentVersion < chapterRefreshInfo.chapterContentVersion) {
                // The stored content version is raised only after the listed chapters' content has
                // been deleted. Later calls with the same version then skip this block.
                GSBookLoader.getInstance().deleteChapterContent(
                    chapterRefreshInfo.chapterList,
                    null,
                    bookId
                )
                DBUtils.getGSBookInstance().updateChapterContentVersion(bookId, chapterRefreshInfo.chapterContentVersion)
            }
        }
    }
}
