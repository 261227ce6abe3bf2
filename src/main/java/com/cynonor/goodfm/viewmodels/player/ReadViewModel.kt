/*
 * Sends listening and reading analytics for a book's chapters: when a chapter starts and ends, how
 * long it was read, elapsed-time stats and server read records. Each public method first runs
 * cheap argument checks on the calling thread. It then moves database lookups and reporting onto
 * NRSchedulers.child. There it looks up the chapter by book id and chapter id, and stops silently
 * when no row is found. beginChapterRead keeps currentChapterId between calls and consumes the
 * global AppConst.enterWay. Ad-event keys are saved through SpData so milestone events are not
 * sent twice.
 */
package com.cynonor.goodfm.viewmodels.player

import android.app.Application
import android.os.SystemClock
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.cynonor.goodfm.AppConst
import com.cynonor.goodfm.base.BaseViewModel
import com.cynonor.goodfm.db.DBUtils
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.log.AdjustLog
import com.cynonor.goodfm.log.GHUtils
import com.cynonor.goodfm.log.NRLog
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.log.SensorLog
import com.cynonor.goodfm.model.SubtitleInfo
import com.cynonor.goodfm.net.BaseObserver
import com.cynonor.goodfm.net.RequestApiLib
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.utils.ErrorUtils
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.goodfm.utils.NumUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.SubtitleUtils
import com.tencent.mmkv.MMKV

import java.text.DecimalFormat
import java.util.HashMap

import io.reactivex.disposables.Disposable

class ReadViewModel(application: Application): BaseViewModel(application) {
    /**
     * Chapter id from the last beginChapterRead call that found its chapter; it stays 0 until then
     * and is compared there so the page-view events fire only when the chapter changes.
     */
    var currentChapterId: Long = 0
    var messageLiveData = MutableLiveData<String>()
    var firstLiveData = MutableLiveData<Boolean>()
    var subscribedLiveData = MutableLiveData<Boolean>()

    /**
     * Sends the event with channel "FACEBOOK" and value 1; the success result is ignored and
     * failures only show a toast through ErrorUtils, so callers get no feedback.
     */
    private fun reportReadInfo(eventName: String, params: HashMap<String, Any>) {
        RequestApiLib.getInstance().reportEvent(eventName, "FACEBOOK", 1, params, object :
            BaseObserver<Any?>() {
            override fun onNetSuccess(data: Any?) {}

            override fun onNetError(code: Int, msg: String) {
                ErrorUtils.errorToast(code, msg, "")
            }
        })
    }

    /**
     * startTime must come from SystemClock.elapsedRealtime, and 0 means timing never started, so
     * nothing is sent; for example a start of 10000 read at 70000 reports a duration of 60000 ms.
     */
    fun reportReadDuration(bid: String, cid: Long, startTime: Long) {

        if (startTime == 0L)
            return

        val params = HashMap<String, Any>()

        params["bid"] = bid
        params["cid"] = cid
        params["duration"] = SystemClock.elapsedRealtime() - startTime

        NRTrackLog.reportEventStat("bfqydymtlsc", params)
    }

    fun logReadTime(book: Book?, chapterId: Long, readDuration: Long) {
        // Durations under one second are dropped before any background work is queued.
        if (book == null || readDuration < 1000) {
            return
        }
        var delayTime = readDuration
        // The cap is 18,000,000 ms, so 20,000,000 becomes 18,000,000 and is reported as 18000
        // seconds; the division truncates, so 1999 ms reports 1.
        val MAX_DURATION = 5 * 60 * 60 * 1000L //5小时
        if (delayTime > MAX_DURATION) {
            delayTime = MAX_DURATION
        }

        NRSchedulers.child {

            val chapter =
                DBUtils.getChapterInstance().findChapterInfo(book.bookId, chapterId)
                    ?: return@child

            // This global scene is set before every log, so any other code reading readTimeScene
            // sees "player" afterwards.
            AppConst.readTimeScene = "player"
            NRTrackLog.logReadTime(
                book.bookId, chapterId,
                chapter.index + 1, delayTime / 1000,
                chapter.playTime,
                book.bookName,chapter.chapterName, "reader"
            )
        }
    }

    fun beginChapterRead(book: Book?, chapterId: Long) {

        // The null check runs on the background thread too, so a null book just queues a task that
        // returns at once.
        NRSchedulers.child {
            if (book == null) {
                return@child
            }
            val bookId = book.bookId
            val bookName = book.bookName
            try {
                // An empty book id or chapter id 0 skips all reporting for this call.
                if (!TextUtils.isEmpty(bookId) && chapterId != 0L) {
                    val chapter =
                        DBUtils.getChapterInstance().findChapterInfo(bookId, chapterId)
                            ?: return@child

                    val serialStatus =
                        if (TextUtils.equals("Completed", book.writeStatus)) "completed" else "ongoing"
                    // If no entry point was set, "other" is used, and the value is cleared further
                    // down once it has been sent.
                    if (TextUtils.isEmpty(AppConst.enterWay)) {
                        AppConst.enterWay = "other"
                    }
                    // Any hasRead other than 1 counts as a first read of the book, and any
                    // isPlayed other than "0", null included, marks the chapter as a first read.
                    val readItemFirstRead = book.hasRead != 1
                    val readChapterFirstRead = !TextUtils.equals("0", chapter.isPlayed)

                    val params = HashMap<String, Any>()
                    // 阅读器模型
                    params["reader_model"] = "reader"

                    params["bid"] = bookId
                    params["cid"] = chapterId
                    params["isPay"] = chapter.charged
                    params["cidNum"] = chapter.index + 1
                    params["readNum"] = "" + SpData.getReadChapterNum()
                    params["consumeType"] = chapter.consumeType
                    // The speed comes from MMKV with a default of 1, so an unset value is sent as
                    // "1.0X".
                    params["speed"] = MMKV.defaultMMKV().decodeFloat("sp.player.speed", 1f)
                        .toString() + "X"
                    params["encryptMode"] = SpData.SupportDrm()
                    params["member"] = "" + book.member
                    params["subtitle"] = if (TextUtils.isEmpty(chapter.subtitle)) 0 else 1
                    params["imgUrls"] = !TextUtils.isEmpty(chapter.imgUrls)
                    params["subtitles"] = if (TextUtils.isEmpty(chapter.subtitles)) 0 else 1
                    params["content"] = if (TextUtils.isEmpty(chapter.content)) 0 else 1
                    params["openSubtitles"] = SpData.isOpenSubtitles()
                    params["playerOpenRead"] = SpData.openRead()

                    params["item_name"] = bookName
                    params["chapter_name"] = chapter.chapterName
                    params["chapter_word_number"] = chapter.wordNum
                    params["enter_way"] = AppConst.enterWay
                    params["serial_status"] = serialStatus

                    params["item_is_first_read"] = readItemFirstRead
                    params["chapter_is_first_read"] = readChapterFirstRead

                    params["is_first_time_read"] = SpData.isGlobalFirstBook()

                    params["buy_way"] = chapter.buyWay
                    params["pay_way"] = chapter.payWay
                    params["player_source"] = AppConst.playerSource

                    // The member flag is replaced by a Boolean only after logPageView has run, so
                    // the sensor-only report gets true or false.
                    var p = GHUtils.addReaderFrom(params, book.readerFrom)

                    if (currentChapterId != chapterId) {
                        NRLog.getInstance().logPageView("PlayerChapter", p, null)
                        p["member"] = book.member == 1
                        NRTrackLog.reportSensorOnly("PlayerChapter", p)
                    }

                    // This is updated even when the id did not change, and only after the chapter
                    // lookup succeeded.
                    currentChapterId = chapterId

                    SensorLog.getInstance().readChapterBegin(
                        "reader",
                        bookId,
                        bookName,
                        chapterId,
                        chapter.index + 1,
                        chapter.chapterName,
                        chapter.wordNum,
                        AppConst.enterWay,
                        serialStatus,
                        readItemFirstRead,
                        readChapterFirstRead,
                        chapter.buyWay,
                        chapter.payWay
                    )

                    // Clearing it here makes the next chapter fall back to "other" unless a caller
                    // sets a new entry point.
                    AppConst.enterWay = ""

                    // For books with initStatus 4, free chapters numbered 1 to 10 log an Adjust
                    // event; for example index 2 becomes 3 and the event name is "read_chapter_"
                    // plus NumUtils.numToEnglish(3).
                    if (book.initStatus == 4 && chapter.price <= 0) {
                        //记录免费阅读章节数
                        var index = chapter.index
                        index++
                        if(index<=10){
                            AdjustLog.logReadChapterEvent(
                                "read_chapter_"+ NumUtils.numToEnglish(index),
                                bookId,
                                "$chapterId",
                                index
                            )
                        }

                        val firstTollChapter =
                            DBUtils.getChapterInstance().findFirstTollChapter(bookId)
                        if (firstTollChapter != null) {
                            // The chapter just before the first paid chapter counts as the last
                            // free one; prevChapterId is widened to Long for the comparison.
                            if (chapterId == firstTollChapter.prevChapterId.toLong()) {
                                AdjustLog.logReadChapterEvent(
                                    "read_last_free",
                                    bookId,
                                    "$chapterId",
                                    -1
                                )
                            }
                        }
                    }

                    //上报facebook
                    if (book.initStatus == 4 && !TextUtils.isEmpty(book.paramType) && !TextUtils.equals(
                            "8",
                            book.paramType
                        ) && chapter.index + 1 <= 30
                    ) {
                        //阅读事件上报
                        var newNum = chapter.index + 1
                        // The key is the book id followed by the chapter id. Saved keys are
                        // appended as "&" plus the key, and the check is a substring match on that
                        // whole string. A later "free" entry also contains the plain key, so once
                        // reader_last_free is saved, both branches are skipped for that chapter.
                        val eventKey = bookId + chapterId
                        val eventListStr = SpData.getUploadEvent()
                        // A null stored string throws here; the exception is caught below and no
                        // event is sent.
                        if (!eventListStr!!.contains(eventKey)) {
                            // Only chapter numbers 3, 5, 7 and 10 send a milestone event, and the
                            // outer check keeps chapter numbers at 30 or below.
                            if (newNum == 3 || newNum == 5 || newNum == 7 || newNum == 10) {
                                val eventName = "reader_" + NumUtils.numToEnglish(newNum)
                                if (!TextUtils.isEmpty(eventName)) {
                                    val readMap = HashMap<String, Any>()
                                    readMap["bookId"] = bookId
                                    readMap["chapterId"] = chapterId.toString()
                                    readMap["paramType"] = book.paramType
                                    reportReadInfo(eventName, readMap)
                                    SpData.saveUploadEvent("&$eventKey")
                                }
                            }
                            val firstTollChapter =
                                DBUtils.getChapterInstance().findFirstTollChapter(bookId)
                            if (firstTollChapter != null) {
                                if (chapterId == firstTollChapter.prevChapterId.toLong()) {
                                    val readMap = HashMap<String, Any>()
                                    readMap["bookId"] = bookId
                                    readMap["chapterId"] = chapterId.toString()
                                    readMap["paramType"] = book.paramType
                                    reportReadInfo("reader_last_free", readMap)
                                    SpData.saveUploadEvent("&" + eventKey + "free")
                                }
                            }
                        }
                    }


                }
            } catch (e: java.lang.Exception) {
                // Any exception is logged and dropped, so failures in reporting never reach the
                // player code that called this.
                LogUtils.e(e.message)
            }

        }
    }

    fun endChapterRead(book: Book?, chapterId: Long, readDuration: Long) {
        if (book == null) return
        // Non-positive durations are ignored, and longer ones are capped at 5 hours as in
        // logReadTime.
        if (readDuration <= 0) {
            return
        }

        var delayTime = readDuration
        val MAX_DURATION = 5 * 60 * 60 * 1000L //5小时
        if (delayTime > MAX_DURATION) {
            delayTime = MAX_DURATION
        }

        NRSchedulers.child {
            val bookId = book?.bookId
            val bookName = book.bookName
            try {
                if (!TextUtils.isEmpty(bookId) && chapterId != 0L) {
                    val chapter =
                        DBUtils.getChapterInstance().findChapterInfo(bookId, chapterId)
                            ?: return@child

                    val serialStatus =
                        if (TextUtils.equals("Completed", book.writeStatus)) "completed" else "ongoing"

                    val readItemFirstRead = book.hasRead != 1
                    val readChapterFirstRead = !TextUtils.equals("0", chapter.isPlayed)

                    var duration = delayTime


                    var percent = 0.0

                    // The math treats playTime as seconds. With playTime 300, the duration is
                    // capped at 600,000 ms, and a playDuration of 150,000 gives a percent of 0.5.
                    // A playTime of 0 leaves the percent at 0 and the duration uncapped.
                    if (chapter.playTime != 0L) {
                        if (duration > 2 * 1000 * chapter.playTime) {
                            duration = 2 * 1000 * chapter.playTime
                        }
                        val playDuration = chapter.playDuration
                        val time = chapter.playTime
                        percent = playDuration.toDouble() / 1000 / time.toDouble()
                    }

                    // A chapter with no previous chapter reports 0, one with no next chapter
                    // reports 2, and all others report 1; a lone chapter with neither reports 0.
                    var chapterPosition =
                        if (chapter.prevChapterId == 0) 0 else if (chapter.nextChapterId == 0) 2 else 1

                    // The pattern groups thousands and always keeps two decimals, so 0.5 becomes
                    // "0.50" and 1234.5 becomes "1,234.50".
                    val percentStr: String = DecimalFormat("###,##0.00").format(percent)

                    SensorLog.getInstance().readChapterEnd(
                        "reader",
                        bookId,
                        bookName,
                        chapterId,
                        chapter.index + 1,
                        chapter.chapterName,
                        chapter.wordNum,
                        serialStatus,
                        readItemFirstRead,
                        readChapterFirstRead,
                        chapter.buyWay,
                        chapter.payWay,
                        "",
                        0,
                        duration,
                        "",
                        chapterPosition.toString(),
                        percentStr,
                    )
                }
            } catch (e: java.lang.Exception) {
                LogUtils.e(e.message)
            }

        }
    }

    fun saveReadRecord(bid: String, chapterId:Long, startTime: Long) {
        // A start time of 0 or a chapter id of 0 means there is nothing to record.
        if (startTime == 0L) return
        if (chapterId == 0L) return

        // The elapsed time is measured before the task is queued, so a delay on the background
        // thread does not add to it.
        var playDuration = SystemClock.elapsedRealtime() - startTime

        NRSchedulers.child {
            val chapter = DBUtils.getChapterInstance().findChapterInfo(bid, chapterId) ?: return@child

            // Unlike the other reports, this one passes the raw chapter.index without adding 1;
            // network errors are ignored without any message.
            RequestApiLib.getInstance().reportReadTime(chapter?.bookId, chapter?.id!!.toLong(),
                chapter.index, playDuration, object : BaseObserver<Any?>() {
                    override fun onNetSuccess(data: Any?) {}

                    override fun onNetError(code: Int, msg: String) {
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }
                })
        }
    }

    /**
     * Delegates the lookup of the subtitle entry for the playback position to SubtitleUtils and
     * returns its index unchanged.
     */
    fun findSubtitleIndex(subtitles: List<SubtitleInfo>?, position: Long): Int {
        return SubtitleUtils.findSubtitleIndex(subtitles, position)
    }

}
