/*
 * Sends analytics events to two backends, NRLog and SensorLog, building each event twice: a
 * HashMap for NRLog.logEvent2 or logPageView, and a JSONObject (or the same map converted by
 * JsonUtils.mapToJsonObject) for SensorLog. Some methods hand their work to NRSchedulers.child as
 * a lambda and read book and chapter rows from DBUtils and player speed from MMKV inside it; the
 * rest build and send directly on the caller's thread. Where a put can throw, the try block
 * usually wraps the SensorLog call, so a failure drops only the SensorLog copy after NRLog has
 * already received its map. Several methods give NRLog null-defaulted values while SensorLog gets
 * the raw ones, so the two copies of one event can differ in which keys they hold. The unlock
 * pager and read-time methods also read shared AppConst values and write some back.
 */
package com.cynonor.goodfm.log

import android.text.TextUtils
import com.cynonor.goodfm.AppConst
import com.cynonor.goodfm.db.DBUtils
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.helper.AttributeHelper
import com.cynonor.goodfm.model.UnlockChapterPagerLogModel
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.utils.GsonUtils
import com.cynonor.goodfm.utils.JsonUtils
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.goodfm.utils.PlayerHelper
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.TimeUtils
import com.cynonor.shorts.config.GSAppConst
import com.cynonor.shorts.model.GSChapterOrderInfo
import com.cynonor.shorts.model.TracksBean
import com.tencent.mmkv.MMKV
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps no mutable state of its own; the only shared values it changes are AppConst.enterWay, set
 * to "other" by the pager and read-time methods when it is empty, and AppConst.readTimeScene,
 * cleared after a readTime event is sent.
 */
object NRTrackLog {

    /**
     * Callers also reach this object as NRTrackLog.instance; the field holds the object itself.
     */
    @JvmField
    val instance: NRTrackLog = this

    /**
     * Sends ggjstc_show from inside the lambda passed to NRSchedulers.child, with the four
     * arguments captured by that lambda. The SensorLog call sits inside the try, so a
     * JSONException from one of the puts skips only the SensorLog copy; NRLog has already been
     * called by then.
     */
    fun logWatchAdUnlockDialog(action: String?, position: String?, bookId: String?, chapterId: String?) {
        NRSchedulers.child {
            val eventMap = HashMap<String?, Any?>()
            eventMap["action"] = action
            eventMap["position"] = position
            eventMap["book_id"] = bookId
            eventMap["chapter_id"] = chapterId
            NRLog.getInstance().logEvent2("ggjstc_show", eventMap)
            val sensorObject = JSONObject()
            try {
                sensorObject.put("action", action)
                sensorObject.put("position", position)
                sensorObject.put("book_id", bookId)
                sensorObject.put("chapter_id", chapterId)
                SensorLog.getInstance().logEvent("ggjstc_show", sensorObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds bfyc on the caller's thread with camelCase keys that are identical on both sides.
     * Unlike most methods here, the SensorLog call comes after the try block, so if a put throws,
     * the event still goes to SensorLog carrying the keys put before the failure. A null argument
     * passed to JSONObject.put removes that key instead of storing null, so SensorLog omits it.
     */
    fun logPlayErrorEvent(
        bid: String?, bookName: String?, cid: String?, cdn: String?,
        expType: String?, expMsg: String?, playerErrorCode: String?,
        errorMsg: String?, desc: String?
    ) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["bid"] = bid
        eventMap["bookName"] = bookName
        eventMap["cid"] = cid
        eventMap["cdn"] = cdn
        eventMap["expType"] = expType
        eventMap["expMsg"] = expMsg
        eventMap["playerErrorCode"] = playerErrorCode
        eventMap["errorMsg"] = errorMsg
        eventMap["desc"] = desc
        NRLog.getInstance().logEvent2("bfyc", eventMap)
        val sensorObject = JSONObject()
        try {
            sensorObject.put("bid", bid)
            sensorObject.put("bookName", bookName)
            sensorObject.put("cid", cid)
            sensorObject.put("cdn", cdn)
            sensorObject.put("expType", expType)
            sensorObject.put("expMsg", expMsg)
            sensorObject.put("playerErrorCode", playerErrorCode)
            sensorObject.put("errorMsg", errorMsg)
            sensorObject.put("desc", desc)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        SensorLog.getInstance().logEvent("bfyc", sensorObject)
    }

    /**
     * reportEventRecord, reportEventSink and reportEvent have identical bodies: the caller's map
     * goes to NRLog.logEvent2 as given and to SensorLog after JsonUtils.mapToJsonObject converts
     * it, so both backends see the same keys under the caller's event name.
     */
    fun reportEventRecord(eventName: String?, params: HashMap<String?, Any?>?) {
        NRLog.getInstance().logEvent2(eventName, params)
        SensorLog.getInstance().logEvent(eventName, JsonUtils.mapToJsonObject(params))
    }

    fun reportEventSink(eventName: String?, params: HashMap<String?, Any?>?) {
        NRLog.getInstance().logEvent2(eventName, params)
        SensorLog.getInstance().logEvent(eventName, JsonUtils.mapToJsonObject(params))
    }

    /**
     * reportEvent is the shared path used by logAutoUnlockBtnClick, logChapterEvent and
     * logRechargeGiftBanner, so any change to its body alters those three events as well.
     */
    fun reportEvent(eventName: String?, params: HashMap<String?, Any?>?) {
        NRLog.getInstance().logEvent2(eventName, params)
        SensorLog.getInstance().logEvent(eventName, JsonUtils.mapToJsonObject(params))
    }

    /**
     * The four-argument bfqrk sends action, position, bid and cid with the same keys on both sides
     * and has no try block. With literal keys and Int, String or Long values, JSONObject.put has
     * nothing to reject here.
     */
    @JvmStatic
    fun bfqrk(action: Int, position: String, bid: String, cid: Long) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["action"] = action
        eventMap["position"] = position
        eventMap["bid"] = bid
        eventMap["cid"] = cid
        NRLog.getInstance().logEvent2("bfqrk", eventMap)
        val sensorObject = JSONObject()
        sensorObject.put("action", action)
        sensorObject.put("position", position)
        sensorObject.put("bid", bid)
        sensorObject.put("cid", cid)
        SensorLog.getInstance().logEvent("bfqrk", sensorObject)
    }

    /**
     * This overload matches the four-argument one plus continue_play_type and uses the same bfqrk
     * event code, so receivers can tell the two apart only by whether that key is present.
     */
    @JvmStatic
    fun bfqrk(action: Int, position: String, bid: String, cid: Long, continuePlayType: Int) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["action"] = action
        eventMap["position"] = position
        eventMap["bid"] = bid
        eventMap["cid"] = cid
        eventMap["continue_play_type"] = continuePlayType
        NRLog.getInstance().logEvent2("bfqrk", eventMap)
        val sensorObject = JSONObject()
        sensorObject.put("action", action)
        sensorObject.put("position", position)
        sensorObject.put("bid", bid)
        sensorObject.put("cid", cid)
        sensorObject.put("continue_play_type", continuePlayType)
        SensorLog.getInstance().logEvent("bfqrk", sensorObject)
    }

    /**
     * The book is looked up in the GS book store inside the scheduler lambda. When findBookInfo
     * returns null, return@child leaves the lambda before either map is built, so neither backend
     * logs anything for an unknown book.
     */
    fun logChapterListShow(bid: String?) {
        NRSchedulers.child {
            val albumEntity = DBUtils.getGSBookInstance().findBookInfo(bid) ?: return@child
            val eventMap = HashMap<String?, Any?>()
            eventMap["book_id"] = albumEntity.bookId
            eventMap["book_name"] = albumEntity.bookName
            // NRLog records a page view named ChapterListDialog, while SensorLog receives the
            // event zjlbtc_show. The two sides use different names for the same screen, so
            // renaming one does not rename the other.
            NRLog.getInstance().logPageView("ChapterListDialog", eventMap, null)
            val sensorObject = JSONObject()
            try {
                sensorObject.put("book_id", albumEntity.bookId)
                sensorObject.put("book_name", albumEntity.bookName)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            SensorLog.getInstance().logEvent("zjlbtc_show", sensorObject)
        }
    }

    /**
     * bookIds is sent as one string under book_ids, exactly as the caller formatted it; this
     * method neither splits nor counts the ids, and module is passed through the same way.
     */
    fun logDeleteBookClick(bookIds: String?, module: String?) {
        NRSchedulers.child {
            val eventMap = HashMap<String?, Any?>()
            eventMap["book_ids"] = bookIds
            eventMap["module"] = module
            NRLog.getInstance().logEvent2("etdb_click", eventMap)
            val sensorObject = JSONObject()
            try {
                sensorObject.put("book_ids", bookIds)
                sensorObject.put("module", module)
                SensorLog.getInstance().logEvent("etdb_click", sensorObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both payloads are filled before either send, and one try covers the whole body, so a
     * JSONException from any put stops both NRLog and SensorLog from receiving bqcxbqbgdj. hot is
     * sent as a Boolean on each side.
     */
    fun logSearchTagEvent(action: String?, tagId: String?, name: String?, labelGroup: String?, hot: Boolean) {
        NRSchedulers.child {
            try {
                val eventMap = HashMap<String?, Any?>()
                val sensorObject = JSONObject()
                eventMap["action"] = action
                eventMap["tagId"] = tagId
                eventMap["name"] = name
                eventMap["labelGroup"] = labelGroup
                eventMap["hot"] = hot
                sensorObject.put("action", action)
                sensorObject.put("tagId", tagId)
                sensorObject.put("name", name)
                sensorObject.put("labelGroup", labelGroup)
                sensorObject.put("hot", hot)
                NRLog.getInstance().logEvent2("bqcxbqbgdj", eventMap)
                SensorLog.getInstance().logEvent("bqcxbqbgdj", sensorObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A null chapterId becomes 0L on both sides. NRLog gets bookType and pull_uType exactly as
     * passed, possibly null, while SensorLog.logPullBookFail receives 1 for each null:
     * pull_bookType = null reaches NRLog as null and SensorLog as 1.
     */
    @JvmStatic
    fun logPullBookFail(bookId: String?, chapterId: Long?, pull_bookType: Int?, pull_uType: Int?) {

        val eventMap = HashMap<String?, Any?>()
        eventMap["bid"] = bookId
        eventMap["cid"] = chapterId ?: 0L
        // paramType is read from AppConst when this runs, so it reports whatever that shared field
        // holds at the moment of the failure rather than anything the caller passes in;
        // SensorLog.logPullBookFail is not given this value.
        eventMap["paramType"] = AppConst.paramType
        eventMap["bookType"] = pull_bookType
        eventMap["pull_uType"] = pull_uType
        NRLog.getInstance().logEvent2("hwdbslqyc", eventMap)

        SensorLog.getInstance()
            .logPullBookFail(bookId, chapterId ?: 0L, pull_bookType ?: 1, pull_uType ?: 1)

    }

    /**
     * NRLog receives qzscsj from this map, but SensorLog.forceDeleteBook receives the three raw
     * arguments rather than eventMap, so a key added to eventMap reaches only NRLog.
     */
    fun logForceDeleteBook(bookId:String?,source:String?,type:String?){
        val eventMap = HashMap<String?, Any?>()
        eventMap["bookId"] = bookId
        eventMap["source"] = source
        eventMap["type"] = type
        NRLog.getInstance().logEvent2("qzscsj", eventMap)

        //神策打点
        SensorLog.getInstance().forceDeleteBook(bookId,source,type)
    }

    /**
     * Only the NRLog map replaces a null bookName with ""; SensorLog.gs_chapterAutoUnlock receives
     * the raw nullable name together with the other three arguments.
     */
    fun logChapterAutoUnlock(bookId:String?, bookName:String?, autoPay:Boolean, origin:String?) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["bookId"] = bookId
        eventMap["bookName"] = bookName ?: ""
        eventMap["autoPay"] = autoPay
        eventMap["origin"] = origin
        NRLog.getInstance().logEvent2("sjzdjs", eventMap)
        SensorLog.getInstance()
            .gs_chapterAutoUnlock(bookId, bookName, autoPay, origin)
    }

    /**
     * Returns before scheduling anything when bean is null. limitByDay is evaluated here, outside
     * the lambda; it is true only when orderInfo, its orderInfo, its adConfResponse and
     * unlockByDay() are all present and the last returns true, and the !! chain inside is only
     * reached in that true branch.
     */
    fun logUnlockEpisodeClick(bean: Chapter?, position: String?, orderInfo: GSChapterOrderInfo?) {
        if (bean == null) return
        val limitByDay: Boolean? = orderInfo?.orderInfo?.adConfResponse?.unlockByDay()
        NRSchedulers.child {
            // The book name comes from the GS book store; a missing row sends "" for book_name on
            // both sides rather than dropping the event.
            val albumEntity = DBUtils.getGSBookInstance().findBookInfo(bean.bookId)
            val eventMap = HashMap<String?, Any?>()
            eventMap["book_id"] = bean.bookId
            eventMap["book_name"] = albumEntity?.bookName ?: ""
            eventMap["chapter_id"] = bean.id
            eventMap["chapter_name"] = bean.chapterName
            eventMap["chapter_index"] = bean.index
            eventMap["position"] = position
            // limit_type is fixed at 1 in this branch. can_unlock is true only while the daily
            // limit exceeds the chapters already viewed: dayLimit 5 with dayViewedChapter 3 gives
            // true, while 5 with 5 gives false.
            if (limitByDay == true) {
                val adConfResponse = orderInfo!!.orderInfo.adConfResponse!!
                eventMap["limit_type"] = 1
                eventMap["can_unlock"] =
                    adConfResponse.dayLimit > adConfResponse.dayViewedChapter
                eventMap["day_limit"] = adConfResponse.dayLimit
                eventMap["day_viewed"] = adConfResponse.dayViewedChapter
            }

            NRLog.getInstance().logEvent2("jjjstc_click", eventMap)
            val sensorObject = JSONObject()
            try {
                sensorObject.put("book_id", bean.bookId)
                sensorObject.put("book_name", albumEntity?.bookName ?: "")
                sensorObject.put("chapter_id", bean.id)
                sensorObject.put("chapter_name", bean.chapterName)
                sensorObject.put("chapter_index", bean.index)
                sensorObject.put("position", position)
                // The SensorLog copy repeats the same day-limit branch with the same keys, so both
                // backends carry limit_type, can_unlock, day_limit and day_viewed together or not
                // at all.
                if (limitByDay == true) {
                    val adConfResponse = orderInfo!!.orderInfo.adConfResponse!!
                    sensorObject.put("limit_type", 1)
                    sensorObject.put(
                        "can_unlock", adConfResponse.dayLimit > adConfResponse.dayViewedChapter)
                    sensorObject.put("day_limit", adConfResponse.dayLimit)
                    sensorObject.put("day_viewed", adConfResponse.dayViewedChapter)
                }
                SensorLog.getInstance().logEvent("jjjstc_click", sensorObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns without scheduling when list is null or empty. Only the first chapter in list
     * describes the event, however many entries the list holds.
     */
    fun logUnlockEpisodeExposure(gsChapterOrderInfo: GSChapterOrderInfo) {
        if (gsChapterOrderInfo.list == null || gsChapterOrderInfo.list.size <= 0) return
        NRSchedulers.child {
            val tracksBean: TracksBean? = gsChapterOrderInfo.orderInfo?.adConfResponse?.tracks
            val bean = gsChapterOrderInfo.list[0]
            // The ad button counts as shown only when adUnlock is true and adUnitId is neither
            // null nor empty according to TextUtils.isEmpty.
            val isAdVisible = gsChapterOrderInfo.orderInfo.adUnlock && !TextUtils.isEmpty(gsChapterOrderInfo.orderInfo.adUnitId)
            val albumEntity = DBUtils.getGSBookInstance().findBookInfo(bean.bookId)
            val eventMap = HashMap<String?, Any?>()
            eventMap["book_id"] = bean.bookId
            eventMap["book_name"] = albumEntity?.bookName ?: ""
            eventMap["chapter_id"] = bean.id
            eventMap["chapter_name"] = bean.chapterName
            eventMap["chapter_index"] = bean.index
            eventMap["ad_btn_show"] = isAdVisible
            eventMap["ad_btn_limit"] = isAdVisible
            // limit_type is sent only when adConfResponse exists, carrying its limitType
            // unchanged; with no ad config the key is absent from both copies.
            gsChapterOrderInfo.orderInfo?.adConfResponse?.let { eventMap["limit_type"] = it.limitType }

            val limitNum = gsChapterOrderInfo.orderInfo?.adConfResponse?.dayLimit
            val viewedNum = gsChapterOrderInfo.orderInfo?.adConfResponse?.dayViewedChapter
            // ad_btn_limit is true when no daily views remain: dayLimit 3 with 3 viewed gives 3 -
            // 3 = 0, so true; dayLimit 5 with 2 viewed gives 3, so false. When either count is
            // missing it is sent as false.
            if (limitNum != null && viewedNum != null) {
                eventMap["ad_btn_limit"] = (limitNum - viewedNum) <= 0
            } else {
                eventMap["ad_btn_limit"] = false
            }

            // The seven match fields are sent only when a match exists whose confId is 0 or more;
            // a confId of -1 leaves them all out. NRLog gets camelCase keys here, and SensorLog
            // gets snake_case keys for the same values below.
            if(tracksBean?.match!=null && tracksBean.match.confId>-1){
                eventMap["confId"] = tracksBean.match.confId
                eventMap["userSetId"] = tracksBean.match.userSetId
                eventMap["userSetName"] = tracksBean.match.userSetName
                eventMap["groupId"] = tracksBean.match.groupId
                eventMap["groupName"] = tracksBean.match.groupName
                eventMap["resourceId"] = tracksBean.match.resourceId
                eventMap["resourceName"] = tracksBean.match.resourceName
            }
            // notMatchList goes out as a single JSON string produced by GsonUtils.toJson, not as a
            // nested object, so receivers have to parse it; a null list leaves the key out.
            tracksBean?.notMatchList?.apply {
                eventMap["notMatchList"] = GsonUtils.toJson(this)
            }

            // NRLog records this as a page view named UnlockDialog, whereas SensorLog gets the
            // event jjjstc_show. The SensorLog call comes after the try, so a failed put still
            // sends whatever keys were set before it.
            NRLog.getInstance().logPageView("UnlockDialog", eventMap, null)
            val sensorObject = JSONObject()
            try {
                sensorObject.put("book_id", bean.bookId)
                sensorObject.put("book_name", albumEntity?.bookName ?: "")
                sensorObject.put("chapter_id", bean.id)
                sensorObject.put("chapter_name", bean.chapterName)
                sensorObject.put("chapter_index", bean.index)
                sensorObject.put("ad_btn_show", isAdVisible)
                gsChapterOrderInfo.orderInfo?.adConfResponse?.let { sensorObject.put("limit_type", it.limitType) }
                if (limitNum != null && viewedNum != null) {
                    sensorObject.put("ad_btn_limit", (limitNum - viewedNum) <= 0)
                } else {
                    sensorObject.put("ad_btn_limit", false)
                }

                if(tracksBean?.match!=null && tracksBean.match.confId>-1){
                    sensorObject.put("conf_id", tracksBean.match.confId)
                    sensorObject.put("user_set_id", tracksBean.match.userSetId)
                    sensorObject.put("user_set_name", tracksBean.match.userSetName)
                    sensorObject.put("group_id", tracksBean.match.groupId)
                    sensorObject.put("group_name", tracksBean.match.groupName)
                    sensorObject.put("resource_id", tracksBean.match.resourceId)
                    sensorObject.put("resource_name", tracksBean.match.resourceName)
                }

                tracksBean?.notMatchList?.apply {
                    sensorObject.put("not_match_list", GsonUtils.toJson(this))
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }
            SensorLog.getInstance().logEvent("jjjstc_show", sensorObject)
        }
    }

    /**
     * Runs in the scheduler lambda. Chapter keys are included only when lastChapter is non-null,
     * and book_name falls back to "" when the GS book store has no row. NRLog logs a
     * VipExpiredDialog page view, while SensorLog gets hygqtc_show.
     */
    @JvmStatic
    fun vipExpiredExposure(bookId: String, lastChapter: Chapter?) {
        NRSchedulers.child {
            val albumEntity = DBUtils.getGSBookInstance().findBookInfo(bookId)
            val eventMap = HashMap<String?, Any?>()
            eventMap["book_id"] = bookId
            eventMap["book_name"] = albumEntity?.bookName ?: ""
            lastChapter?.let {
                eventMap["chapter_id"] = it.id
                eventMap["chapter_name"] = it.chapterName
                eventMap["chapter_index"] = it.index
            }
            NRLog.getInstance().logPageView("VipExpiredDialog", eventMap, null)
            val sensorObject = JSONObject()
            try {
                sensorObject.put("book_id", bookId)
                sensorObject.put("book_name", albumEntity?.bookName ?: "")
                lastChapter?.let {
                    sensorObject.put("chapter_id", it.id)
                    sensorObject.put("chapter_name", it.chapterName)
                    sensorObject.put("chapter_index", it.index)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            SensorLog.getInstance().logEvent("hygqtc_show", sensorObject)
        }
    }

    /**
     * bonus_rate arrives as a String and is sent as text on both sides; nothing here parses or
     * formats it.
     */
    @JvmStatic
    fun zwczbnLog(action: String, bonus_rate: String) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["action"] = action
        eventMap["bonus_rate"] = bonus_rate
        NRLog.getInstance().logEvent2("zwczbn", eventMap)
        val sensorObject = JSONObject()
        try {
            sensorObject.put("action", action)
            sensorObject.put("bonus_rate", bonus_rate)
            SensorLog.getInstance().logEvent("zwczbn", sensorObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Same shape as logMyFollowListClick but sent as pylist_click; the work runs inside
     * NRSchedulers.child, and the SensorLog send sits inside the try.
     */
    fun logPlayListClick(bid: String?, position: String?) {
        NRSchedulers.child {
            val eventMap = HashMap<String?, Any?>()
            eventMap["book_id"] = bid
            eventMap["position"] = position
            NRLog.getInstance().logEvent2("pylist_click", eventMap)

            val sensorObject = JSONObject()
            try {
                sensorObject.put("book_id", bid)
                sensorObject.put("position", position)
                SensorLog.getInstance().logEvent("pylist_click", sensorObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Private helper sending sjfx with page, bid and type under the same keys on both sides; a
     * throwing put skips only the SensorLog copy.
     */
    private fun shareClick(page: String?, bid: String?, type: String?) {

        val eventMap = HashMap<String?, Any?>()
        eventMap["page"] = page
        eventMap["bid"] = bid
        eventMap["type"] = type
        NRLog.getInstance().logEvent2("sjfx", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("page", page)
            sensorObject.put("bid", bid)
            sensorObject.put("type", type)
            SensorLog.getInstance().logEvent("sjfx", sensorObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Private helper sending dljg with snake_case login keys; the three values are stored
     * unchanged, so result codes and descriptions are whatever strings the caller supplies.
     */
    private fun loginResult(loginType: String?, loginResult: String?, loginDesc: String?) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["login_type"] = loginType
        eventMap["login_result"] = loginResult
        eventMap["login_desc"] = loginDesc
        NRLog.getInstance().logEvent2("dljg", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("login_type", loginType)
            sensorObject.put("login_result", loginResult)
            sensorObject.put("login_desc", loginDesc)
            SensorLog.getInstance().logEvent("dljg", sensorObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Private helper sending dlym_click with login_type as its only key.
     */
    private fun loginTypeClick(loginType: String?) {

        val eventMap = HashMap<String?, Any?>()
        eventMap["login_type"] = loginType
        NRLog.getInstance().logEvent2("dlym_click", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("login_type", loginType)
            SensorLog.getInstance().logEvent("dlym_click", sensorObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Private helper sending wdym_click with position as its only key.
     */
    private fun myPageClick(position: String?) {

        val eventMap = HashMap<String?, Any?>()
        eventMap["position"] = position
        NRLog.getInstance().logEvent2("wdym_click", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("position", position)
            SensorLog.getInstance().logEvent("wdym_click", sensorObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Private helper sending wdymme_click with action as its only key.
     */
    private fun myPageMenberClick(action: String?) {

        val eventMap = HashMap<String?, Any?>()
        eventMap["action"] = action
        NRLog.getInstance().logEvent2("wdymme_click", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("action", action)
            SensorLog.getInstance().logEvent("wdymme_click", sensorObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the other private helpers, the event name comes from the caller, and the action
     * argument is stored under position rather than action on both sides.
     */
    private fun mySettingAccountClick(action: String?, nrEventName: String?) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["position"] = action
        NRLog.getInstance().logEvent2(nrEventName, eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("position", action)
            SensorLog.getInstance().logEvent(nrEventName, sensorObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The keys keep the camelCase names mCode and actCode on both backends instead of the
     * snake_case used by most events here.
     */
    private fun jymidLog(mCode: String?, actCode: String?) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["mCode"] = mCode
        eventMap["actCode"] = actCode
        NRLog.getInstance().logEvent2("jymid", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("mCode", mCode)
            sensorObject.put("actCode", actCode)
            SensorLog.getInstance().logEvent("jymid", sensorObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * chapterId is a String here, so it is sent as text, unlike the Long chapter ids that bfqrk
     * and logPullBookFail send.
     */
    @JvmStatic
    fun qdydtcLog(action: String, bookId: String, chapterId: String) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["action"] = action
        eventMap["book_id"] = bookId
        eventMap["chapter_id"] = chapterId
        NRLog.getInstance().logEvent2("qdydtc", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("action", action)
            sensorObject.put("book_id", bookId)
            sensorObject.put("chapter_id", chapterId)
            SensorLog.getInstance().logEvent("qdydtc", sensorObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The red-dot count arrives as a String and is sent as text; a caller holding a number has to
     * convert it first.
     */
    @JvmStatic
    fun rwhdbgLog(redDotCount: String) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["red_dot_count"] = redDotCount
        NRLog.getInstance().logEvent2("rwhdbg", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("red_dot_count", redDotCount)
            SensorLog.getInstance().logEvent("rwhdbg", sensorObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends rwzxbg with source and source_name, both non-null Strings, under the same keys on both
     * sides.
     */
    @JvmStatic
    fun rwzxbgLog(source: String, sourceName: String) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["source"] = source
        eventMap["source_name"] = sourceName
        NRLog.getInstance().logEvent2("rwzxbg", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("source", source)
            sensorObject.put("source_name", sourceName)
            SensorLog.getInstance().logEvent("rwzxbg", sensorObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Everything runs in the scheduler lambda. The map is HashMap<String, Any>, so each nullable
     * argument gets a default: "" for strings and 0L for cid. prepage is NRLog's currentPage at
     * the moment the lambda runs, not at the call, and unit is always "CHAPTER".
     */
    fun logRechargeEvent(result: String?, confirm: Boolean, from: String?, bid: String?, cid: Long?) {
        NRSchedulers.child {
            val eventMap = HashMap<String, Any>()
            eventMap["result"] = result ?: ""
            eventMap["prepage"] = NRLog.getInstance().currentPage ?: ""
            // autoPay is a database lookup by book id, done separately for the NRLog map here and
            // for the SensorLog object below.
            eventMap["autoPay"] = DBUtils.getGSBookInstance().isAutoPayByBookId(bid)
            eventMap["confirm"] = confirm
            eventMap["bid"] = bid ?: ""
            eventMap["cid"] = cid ?: 0L
            eventMap["unit"] = "CHAPTER"
            eventMap["from"] = from ?: ""
            NRLog.getInstance().logEvent2("dzdgjg", eventMap)

            val sensorObject = JSONObject()
            try {
                sensorObject.put("result", result ?: "")
                sensorObject.put("prepage", NRLog.getInstance().currentPage ?: "")
                sensorObject.put("autoPay", DBUtils.getGSBookInstance().isAutoPayByBookId(bid))
                sensorObject.put("confirm", confirm)
                sensorObject.put("bid", bid ?: "")
                sensorObject.put("cid", cid ?: 0L)
                sensorObject.put("unit", "CHAPTER")
                sensorObject.put("from", from ?: "")
                SensorLog.getInstance().logEvent("dzdgjg", sensorObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * NRLog receives defaults for nulls (0, false, 0, "", false), but SensorLog receives the raw
     * nullable values. Because org.json's put with a null value removes the key, a null showType
     * simply leaves show_type out of the SensorLog event.
     */
    fun logCheckoutResult(
        result: Int?,
        checkoutState: Boolean?,
        showType: Int?,
        identical: Boolean?,
        currencyCode: String?
    ) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["result"] = result ?: 0
        eventMap["checkout_state"] = checkoutState?:false
        eventMap["show_type"] = showType?:0
        eventMap["currency_code"] = currencyCode ?: ""
        eventMap["identical"] = identical ?: false
        NRLog.getInstance().logEvent2("bdhzz", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("result", result)
            sensorObject.put("checkout_state", checkoutState)
            sensorObject.put("show_type", showType)
            sensorObject.put("currency_code", currencyCode)
            sensorObject.put("identical", identical)
            SensorLog.getInstance().logEvent("bdhzz", sensorObject)
        } catch (e: Exception) {
            LogUtils.d("Exception")
        }
    }

    /**
     * dunit is 1 when the first entry of timeMemberPaymentList has a non-empty dunit and 0
     * otherwise; when ListUtils.isEmpty reports the list empty, the key is omitted. position is
     * always set.
     */
    fun logRechargeListPopup(orderInfo: GSChapterOrderInfo?, position: String) {
        val hasEmphasized = orderInfo?.payListPopResponse?.timeMemberPaymentList

        val eventMap = HashMap<String?, Any>()
        if (!ListUtils.isEmpty(hasEmphasized)) {
            eventMap["dunit"] = if (!TextUtils.isEmpty(orderInfo!!.payListPopResponse.timeMemberPaymentList!![0].dunit)) 1 else 0
        }
        eventMap["position"] = position
        NRLog.getInstance().logEvent2("cztc_dj", eventMap)

        // SensorLog.logHiveToSensor takes the same HashMap that NRLog received rather than a
        // JSONObject built here, so both sides carry one set of keys.
        SensorLog.getInstance().logHiveToSensor("cztc_dj", eventMap)
    }

    /**
     * Uses the same dunit rule as logRechargeListPopup, then adds show_more, show_ad and the first
     * chapter's fields before sending cztc_bg to both backends through one map.
     */
    fun logRechargeBackground(gsChapterOrderInfo: GSChapterOrderInfo, showAd: Int) {
        val eventMap = HashMap<String?, Any>()

        val hasEmphasized = gsChapterOrderInfo.payListPopResponse?.timeMemberPaymentList
        if (!ListUtils.isEmpty(hasEmphasized)) {
            eventMap["dunit"] = if (!TextUtils.isEmpty(gsChapterOrderInfo.payListPopResponse.
                timeMemberPaymentList!![0].dunit)
            ) 1 else 0
        }
        // show_more is 1 only when payListPopResponse exists and its showMore is exactly true; a
        // null response or a null flag counts as 0.
        val showMore: Boolean = if (gsChapterOrderInfo.payListPopResponse?.showMore == true) true else false
        eventMap["show_more"] = if (showMore) 1 else 0
        eventMap["show_ad"] = showAd
        // Book and chapter fields come from the first chapter in list and are added only when
        // ListUtils.isEmpty reports the list non-empty; each falls back to "" or 0L if that entry
        // or field is null.
        if (!ListUtils.isEmpty(gsChapterOrderInfo.list)) {
            eventMap["book_id"] = gsChapterOrderInfo.list?.get(0)?.bookId ?: ""
            eventMap["chapter_id"] = gsChapterOrderInfo.list?.get(0)?.id ?: 0L
            eventMap["chapter_name"] = gsChapterOrderInfo.list?.get(0)?.chapterName ?: ""
        }

        NRLog.getInstance().logEvent2("cztc_bg", eventMap)

        SensorLog.getInstance().logHiveToSensor("cztc_bg", eventMap)
    }

    /**
     * The fixed ad fields go in first and the caller's params are merged last with putAll, so a
     * params key such as position or limit_type replaces the value set above: params mapping
     * limit_type to 2 overrides GSAppConst.limitType in the NRLog copy.
     */
    fun logAdInfoWithExtras(
        type: Int,
        position: String?,
        adStyle: String?,
        adUnitId: String?,
        adSource: String?,
        requestId: String?,
        isUseCache: Boolean,
        errorCode: String?,
        bookId: String?,
        params: HashMap<out String?, *>?
    ) {

        val eventMap = HashMap<String?, Any?>()
        eventMap["type"] = type
        eventMap["position"] = position
        eventMap["ad_style"] = adStyle
        eventMap["ad_id"] = adUnitId
        eventMap["ad_source"] = adSource
        eventMap["respond_id"] = requestId
        eventMap["use_cache"] = isUseCache
        eventMap["error_code"] = errorCode
        eventMap["book_id"] = bookId
        // limit_type from GSAppConst is added only to the NRLog map; SensorLog.adInfo receives the
        // individual arguments and the caller's params, not eventMap.
        eventMap["limit_type"] = GSAppConst.limitType

        if (params != null) {
            eventMap.putAll(params)
        }
        NRLog.getInstance().logEvent2("adinfosj", eventMap)

        SensorLog.getInstance().adInfo(
            type,
            position,
            adStyle,
            adUnitId,
            adSource,
            requestId,
            isUseCache,
            errorCode,
            bookId,
            asEventMap(params)
        )
    }

    /**
     * Same ad keys as logAdInfoWithExtras, but with a bonus string instead of caller extras and
     * without limit_type; SensorLog.adInfo is called with bonus as its last argument.
     */
    fun logAdInfo(
        type: Int,
        position: String?,
        adStyle: String?,
        adUnitId: String?,
        adSource: String?,
        requestId: String?,
        isUseCache: Boolean,
        errorCode: String?,
        bookId: String?,
        bonus: String?
    ) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["type"] = type
        eventMap["position"] = position
        eventMap["ad_style"] = adStyle
        eventMap["ad_id"] = adUnitId
        eventMap["ad_source"] = adSource
        eventMap["respond_id"] = requestId
        eventMap["use_cache"] = isUseCache
        eventMap["error_code"] = errorCode
        eventMap["book_id"] = bookId
        eventMap["bonus"] = bonus

        NRLog.getInstance().logEvent2("adinfosj", eventMap)

        // 神策打点
        SensorLog.getInstance().adInfo(
            type,
            position,
            adStyle,
            adUnitId,
            adSource,
            requestId,
            isUseCache,
            errorCode,
            bookId,
            bonus
        )
    }

    /**
     * Argument names and keys do not line up: afStatus becomes action, source becomes type, action
     * becomes content (af_content on the SensorLog side) and rule becomes desc. NRLog gets "" for
     * each null, while SensorLog omits null keys.
     */
    fun logAfCallback(afStatus: String?, source: String?, action: String?, rule: String?) {
        val eventMap = HashMap<String?, Any>()
        eventMap["action"] = afStatus ?: ""
        eventMap["type"] = source ?: ""
        eventMap["content"] = action ?: ""
        eventMap["desc"] = rule ?: ""
        NRLog.getInstance().logEvent2("afCallback", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("type", source)
            sensorObject.put("action", afStatus)
            sensorObject.put("af_content", action)
            sensorObject.put("desc", rule)
            SensorLog.getInstance().logEvent("afCallback", sensorObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every argument is a non-null String, so both copies always carry all five notify keys; only
     * JSONException is caught, and it is logged through LogUtils.d.
     */
    fun logNotifyClick(action: String, notificationId: String, parentId: String, version: String, position: String) {

        val eventMap = HashMap<String?, Any?>()
        eventMap["action"] = action
        eventMap["notification_id"] = notificationId
        eventMap["parent_id"] = parentId
        eventMap["version"] = version
        eventMap["position"] = position
        NRLog.getInstance().logEvent2("notify", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("action", action)
            sensorObject.put("notification_id", notificationId)
            sensorObject.put("parent_id", parentId)
            sensorObject.put("version", version)
            sensorObject.put("position", position)
            SensorLog.getInstance().logEvent("notify", sensorObject)
        } catch (e: JSONException) {
            LogUtils.d("JSONException")
        }
    }

    /**
     * Parameter and key names differ: action is stored as method_name, myMethod as my_data and
     * erroMethod as error_data, with the same keys on both sides.
     */
    fun logMethodCallError(action: String?, myMethod: String?, erroMethod: String?) {

        val eventMap = HashMap<String?, Any?>()
        eventMap["method_name"] = action
        eventMap["my_data"] = myMethod
        eventMap["error_data"] = erroMethod
        NRLog.getInstance().logEvent2("cwpc", eventMap)

        val sonObject = JSONObject()
        try {
            sonObject.put("method_name", action)
            sonObject.put("my_data", myMethod)
            sonObject.put("error_data", erroMethod)
            SensorLog.getInstance().logEvent("cwpc", sonObject)
        } catch (e: JSONException) {
            LogUtils.d("JSONException")
        }
    }

    //上报归因数据
    fun logAttribution(attribution: String?, campaign: String?) {
        // adjustId is read from SpData when this runs. NRLog gets "" for each null, while
        // SensorLog's put drops null keys, so a missing adjust id is an empty string on one side
        // and an absent key on the other.
        val adjustId = SpData.getAdjustAdId()

        val eventMap = HashMap<String?, Any>()
        eventMap["attribution"] = attribution ?: ""
        eventMap["campaign"] = campaign ?: ""
        eventMap["adjustId"] = adjustId ?: ""  //追加参数 展示adjust上报后的adid
        NRLog.getInstance().logEvent2("attribution", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("attribution", attribution)
            sensorObject.put("campaign", campaign)
            sensorObject.put("adjustId", adjustId)  //追加参数 展示adjust上报后的adid
            SensorLog.getInstance().logEvent("attribution", sensorObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * cdn is stored as type, url as host and result as desc on both sides. NRLog keeps nulls as
     * they are, and SensorLog omits them.
     */
    fun logCdnSwitch(cdn: String?, url: String?, result: String?) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["type"] = cdn
        eventMap["host"] = url
        eventMap["desc"] = result
        NRLog.getInstance().logEvent2("cdnqh", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("type", cdn)
            sensorObject.put("host", url)
            sensorObject.put("desc", result)
            SensorLog.getInstance().logEvent("cdnqh", sensorObject)
        } catch (e: JSONException) {
            LogUtils.d("JSONException")
        }
    }

    /**
     * All nullable strings become "" on both sides, so both payloads always carry all five keys;
     * the SensorLog object is built in an apply block with no try around it.
     */
    fun logDurationEvent(type: String?, duration: Long, position: String?, chapterId: String?, bookId: String?) {
        val eventMap = HashMap<String?, Any>()
        eventMap["type"] = type ?: ""
        eventMap["duration"] = duration
        eventMap["position"] = position ?: ""
        eventMap["chapter_id"] = chapterId ?: ""
        eventMap["book_id"] = bookId ?: ""
        NRLog.getInstance().logEvent2("qbsc", eventMap)

        //神策打点
        SensorLog.getInstance().logEvent("qbsc", JSONObject().apply {
            put("type", type ?: "")
            put("duration", duration)
            put("position", position ?: "")
            put("chapter_id", chapterId ?: "")
            put("book_id", bookId ?: "")
        })
    }

    /**
     * errorCode is sent under error_desc and errorMsg under request_id. NRLog gets "" for nulls
     * and SensorLog omits null keys. The JSONObject is created inside the try, so any failure
     * there skips only the SensorLog copy.
     */
    fun logDomainError(action: String?, errorCode: String?, errorMsg: String?, path: String?, domain: String?) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["action"] = action ?: ""
        eventMap["error_desc"] = errorCode ?: ""
        eventMap["request_id"] = errorMsg ?: ""
        eventMap["path"] = path ?: ""
        eventMap["domain"] = domain ?: ""

        NRLog.getInstance().logEvent2("csbyym", eventMap)


        try {
            val sensorObject = JSONObject()
            sensorObject.put("action", action)
            sensorObject.put("error_desc", errorCode)
            sensorObject.put("request_id", errorMsg)
            sensorObject.put("path", path)
            sensorObject.put("domain", domain)
            SensorLog.getInstance().logEvent("csbyym", sensorObject)
        } catch (e: Exception) {
            LogUtils.d("Exception")
        }
    }

    /**
     * Sends lanchange with source, current_language and switch_language, all non-null, under the
     * same keys on both sides.
     */
    fun logLanguageChange(source: String,currentLanguage: String,switchLanguage: String) {
        val eventMap = HashMap<String?, Any?>().apply {
            put("source", source)
            put("current_language", currentLanguage)
            put("switch_language", switchLanguage)
        }
        NRLog.getInstance().logEvent2("lanchange", eventMap)
        val sensorObject = JSONObject()
        try {
            sensorObject.put("source", source)
            sensorObject.put("current_language", currentLanguage)
            sensorObject.put("switch_language", switchLanguage)
            SensorLog.getInstance().logEvent("lanchange", sensorObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * NRLog gets "" for a null type or url, and SensorLog drops those keys instead; a failure
     * while building the SensorLog object is logged through LogUtils.d.
     */
    fun logHostSwitch(type:String?, url:String?) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["type"] = type ?: ""
        eventMap["host"] = url ?: ""

        NRLog.getInstance().logEvent2("host", eventMap)

        try {
            val sensorObject = JSONObject()
            sensorObject.put("type", type)
            sensorObject.put("host", url)

            SensorLog.getInstance().logEvent("host", sensorObject)
        } catch (e: Exception) {
            LogUtils.d("Exception")
        }
    }

    /**
     * appInfo is stored as source_data and signInfo as request_method. Every null becomes "" on
     * both sides, and no try surrounds the SensorLog puts.
     */
    fun logJniError(errorCode: String?, errorMsg: String?, appInfo: String?, signInfo: String?) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["error_code"] = errorCode ?: ""
        eventMap["error_message"] = errorMsg ?: ""
        eventMap["source_data"] = appInfo ?: ""
        eventMap["request_method"] = signInfo ?: ""

        NRLog.getInstance().logEvent2("jnicw", eventMap)

        val sensorObject = JSONObject()
        sensorObject.put("error_code",errorCode ?: "")
        sensorObject.put("error_message",errorMsg ?: "")
        sensorObject.put("source_data",appInfo ?: "")
        sensorObject.put("request_method",signInfo ?: "")
        SensorLog.getInstance().logEvent("jnicw", sensorObject)
    }

    /**
     * code goes out under result. NRLog gets "" for null strings, while SensorLog receives them
     * raw and so drops those keys.
     */
    fun logBalanceQueryResult(code: Int, type: String?, errorCode: String?, desc: String?) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["result"] = code
        eventMap["type"] = type ?: ""
        eventMap["desc"] = desc ?: ""
        eventMap["error_code"] = errorCode ?: ""

        NRLog.getInstance().logEvent2("hqbdhsj", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("result", code)
            sensorObject.put("type", type)
            sensorObject.put("desc", desc)
            sensorObject.put("error_code", errorCode)
            SensorLog.getInstance().logEvent("hqbdhsj", sensorObject)
        } catch (e: Exception) {
            LogUtils.d("Exception")
        }
    }

    /**
     * The caller's eventReason is the event name on both sides, so this one method can produce
     * several event codes. chapterCountViewDay maps to chapter_count_view_day and chapterCountDay
     * to chapter_count_day despite their order in the parameter list, and a null count removes its
     * key on the SensorLog side.
     */
    fun logAdUnlockTrigger(
        eventReason: String?,
        location: String?,
        action: String?,
        bookId: String?,
        chapterId: String?,
        needAd: Int?,
        viewAd: Int?,
        chapterCountViewDay: Int?,
        chapterCountDay: Int?
    ) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["location"] = location
        eventMap["action"] = action
        eventMap["book_id"] = bookId
        eventMap["chapter_id"] = chapterId
        eventMap["need_ad"] = needAd
        eventMap["view_ad"] = viewAd
        eventMap["chapter_count_day"] = chapterCountDay
        eventMap["chapter_count_view_day"] = chapterCountViewDay
        NRLog.getInstance().logEvent2(eventReason, eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("location",location)
            sensorObject.put("action",action)
            sensorObject.put("book_id",bookId)
            sensorObject.put("chapter_id",chapterId)
            sensorObject.put("need_ad",needAd)
            sensorObject.put("view_ad",viewAd)
            sensorObject.put("chapter_count_day",chapterCountDay)
            sensorObject.put("chapter_count_view_day",chapterCountViewDay)
            SensorLog.getInstance().logEvent(eventReason, sensorObject)
        } catch (e: JSONException) {
            LogUtils.d("JSONException")
        }
    }

    /**
     * Parameter names and keys differ: position becomes action, requestId becomes key and code
     * becomes position, on both sides.
     */
    fun logKeyEvent(position: String?, requestId: String?, code: String?) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["action"] = position
        eventMap["key"] = requestId
        eventMap["position"] = code

        NRLog.getInstance().logEvent2("ssrk", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("action", position)
            sensorObject.put("key", requestId)
            sensorObject.put("position", code)
            SensorLog.getInstance().logEvent("ssrk", sensorObject)
        } catch (e: JSONException) {
            LogUtils.d("JSONException")
        }
    }

    /**
     * limit_type is read from GSAppConst when this runs and sent alongside the ad unit id on both
     * sides.
     */
    @JvmStatic
    fun adloading3Log(adUnitId: String) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["ad_unit_id"] = adUnitId
        eventMap["limit_type"] = GSAppConst.limitType
        NRLog.getInstance().logEvent2("ggjzcs", eventMap)
        val sensorObject = JSONObject()
        try {
            sensorObject.put("ad_unit_id", adUnitId)
            sensorObject.put("limit_type", GSAppConst.limitType)
            SensorLog.getInstance().logEvent("ggjzcs", sensorObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * bookName and originBookName fall back to "", and the ids and action are non-null Strings, so
     * both copies always carry all five keys.
     */
    @JvmStatic
    fun endPlayLog(action: String, bookId: String, bookName: String?, originBookId: String, originBookName: String?) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["action"] = action
        eventMap["book_id"] = bookId
        eventMap["book_name"] = bookName ?: ""
        eventMap["origin_book_id"] = originBookId
        eventMap["origin_book_name"] = originBookName ?: ""
        NRLog.getInstance().logEvent2("zztjsj", eventMap)
        val sensorObject = JSONObject()
        try {
            sensorObject.put("action", action)
            sensorObject.put("book_id", bookId)
            sensorObject.put("book_name", bookName ?: "")
            sensorObject.put("origin_book_id", originBookId)
            sensorObject.put("origin_book_name", originBookName ?: "")
            SensorLog.getInstance().logEvent("zztjsj", sensorObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Widget variant sent as zztjsj_b. Every nullable field becomes "", so a missing origin
     * chapter is sent as an empty string rather than left out.
     */
    @JvmStatic
    fun endPlayWidgetLog(
        action: String, bookId: String?, bookName: String?, chapterId: String?, chapterName: String?,
        originBookId: String?, originBookName: String?, originChapterId: String?, originChapterName: String?
    ) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["action"] = action
        eventMap["book_id"] = bookId ?: ""
        eventMap["book_name"] = bookName ?: ""
        eventMap["chapter_id"] = chapterId ?: ""
        eventMap["chapter_name"] = chapterName ?: ""
        eventMap["origin_book_id"] = originBookId ?: ""
        eventMap["origin_book_name"] = originBookName ?: ""
        eventMap["origin_chapter_id"] = originChapterId ?: ""
        eventMap["origin_chapter_name"] = originChapterName ?: ""
        NRLog.getInstance().logEvent2("zztjsj_b", eventMap)
        val sensorObject = JSONObject()
        try {
            sensorObject.put("action", action)
            sensorObject.put("book_id", bookId ?: "")
            sensorObject.put("book_name", bookName ?: "")
            sensorObject.put("chapter_id", chapterId ?: "")
            sensorObject.put("chapter_name", chapterName ?: "")
            sensorObject.put("origin_book_id", originBookId ?: "")
            sensorObject.put("origin_book_name", originBookName ?: "")
            sensorObject.put("origin_chapter_id", originChapterId ?: "")
            sensorObject.put("origin_chapter_name", originChapterName ?: "")
            SensorLog.getInstance().logEvent("zztjsj_b", sensorObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * No try block is used; with literal keys and non-null String values, JSONObject.put has
     * nothing to reject.
     */
    @JvmStatic
    fun sjrk(action: String, position: String) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["action"] = action
        eventMap["position"] = position
        NRLog.getInstance().logEvent2("sjrk", eventMap)
        val sensorObject = JSONObject()
        sensorObject.put("action", action)
        sensorObject.put("position", position)
        SensorLog.getInstance().logEvent("sjrk", sensorObject)
    }

    /**
     * Sends tab3dj with show_red_dot as a Boolean on both sides.
     */
    @JvmStatic
    fun tab3djLog(showRedDot: Boolean) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["show_red_dot"] = showRedDot
        NRLog.getInstance().logEvent2("tab3dj", eventMap)
        val sensorObject = JSONObject()
        try {
            sensorObject.put("show_red_dot", showRedDot)
            SensorLog.getInstance().logEvent("tab3dj", sensorObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns before scheduling when model is null. Inside the lambda it reads the book and
     * chapter from the main book and chapter stores, not the GS store the dialog events use, fills
     * fallbacks for missing rows, adds model fields and shared AppConst values, and sends
     * unlockChapteBulkPager. An exception before the NRLog call is caught and printed, and then
     * neither backend gets the event.
     */
    fun logBatchPurchasePager(bookId: String?, chapterId: Long, model: UnlockChapterPagerLogModel?) {
        if (model == null) return
        NRSchedulers.child {
            try {
                val book = DBUtils.getBookInstance().findBookInfo(bookId)
                val chapter = DBUtils.getChapterInstance().findChapterInfo(bookId, chapterId)
                // Speed comes from the MMKV float sp.player.speed, defaulting to 1.0, and is
                // formatted with Kotlin's Float toString plus X: 1.0f becomes "1.0X" and 1.25f
                // becomes "1.25X".
                val speed = "${MMKV.defaultMMKV().decodeFloat("sp.player.speed", 1.0f)}X"
                // This writes shared state: an empty enterWay is replaced with "other" in AppConst
                // itself, so enter_way below and every later reader of AppConst.enterWay see
                // "other".
                if (TextUtils.isEmpty(AppConst.enterWay)) {
                    AppConst.enterWay = "other"
                }
                var serialStatus = "ongoing"
                var chapterNumber = 0
                val itemFirstRead: Boolean
                val readerFrom: String
                val bookName: String
                if (book != null) {
                    // serial_status becomes completed only for an exact, case-sensitive
                    // "Completed" writeStatus; any other value, or a missing book, leaves ongoing.
                    if (TextUtils.equals("Completed", book.writeStatus)) {
                        serialStatus = "completed"
                    }
                    // item_is_first_read is false only when hasRead is exactly 1; a missing book
                    // counts as a first read.
                    itemFirstRead = book.hasRead != 1
                    readerFrom = book.readerFrom
                    bookName = book.bookName
                } else {
                    itemFirstRead = true
                    bookName = ""
                    readerFrom = ""
                }
                val wordNum: Int
                val buyWay: String
                val payWay: String
                val chapterName: String
                val chapterFirstRead: Boolean
                if (chapter != null) {
                    // chapter_is_first_read is false only when isPlayed is the string "0"; any
                    // other value, including null, gives true, and a missing chapter row also
                    // gives true.
                    chapterFirstRead = !TextUtils.equals("0", chapter.isPlayed)
                    wordNum = chapter.wordNum
                    buyWay = chapter.buyWay
                    payWay = chapter.payWay
                    chapterName = chapter.chapterName
                    // chapter.index is zero-based here, so index 0 gives chapter_number 1. Without
                    // a chapter row chapterNumber stays 0, and both cIndex and chapter_number then
                    // report 0.
                    chapterNumber = chapter.index + 1
                } else {
                    chapterFirstRead = true
                    wordNum = 0
                    chapterName = ""
                    buyWay = ""
                    payWay = ""
                }
                val eventMap = HashMap<String?, Any?>()
                // Model fields are copied through unchanged. The ids also appear twice, bookId as
                // bid and item_id and chapterId as cid and chapter_id, so each pair carries the
                // same value.
                eventMap["chapters_pos"] = model.chapters_pos
                eventMap["payments_pos"] = model.payments_pos
                eventMap["desc"] = model.desc
                eventMap["unlock_more_des"] = model.unlock_more_des
                eventMap["orderInfo_type"] = model.orderInfo_type
                eventMap["crossChapterLimit"] = model.isCrossChapterLimit
                eventMap["batchChapterPurchase"] = model.isBatchChapterPurchase
                eventMap["balanceEnough"] = model.isBalanceEnough
                eventMap["sourceFrom"] = model.sourceFrom
                eventMap["batchPurchaseInfo"] = model.batchPurchaseInfo
                eventMap["title"] = model.title
                eventMap["startChapterId"] = model.startChapterId
                eventMap["endChapterId"] = model.endChapterId
                eventMap["chapterCount"] = model.chapterCount
                eventMap["reductionRatio"] = model.reductionRatio
                eventMap["amountTotal"] = model.amountTotal
                eventMap["originalAmountTotal"] = model.originalAmountTotal
                eventMap["startChapterIndex"] = model.startChapterIndex
                eventMap["endChapterIndex"] = model.endChapterIndex
                eventMap["bid"] = bookId
                eventMap["cid"] = chapterId
                eventMap["cIndex"] = chapterNumber
                eventMap["auto_status"] = model.isAuto_status
                eventMap["is_show_sound"] = model.isIs_show_sound
                eventMap["chapter_action"] = model.chapter_action
                // chapter_action selects extra keys: 2 adds is_default_sel, 5 adds error_code and
                // error_msg_description with "" for a null message, and any other value adds
                // neither.
                if (model.chapter_action == 2) {
                    eventMap["is_default_sel"] = model.isIs_default_sel
                } else if (model.chapter_action == 5) {
                    eventMap["error_code"] = model.error_code
                    eventMap["error_msg_description"] = model.error_msg_description ?: ""
                }
                eventMap["unlock_num"] = model.unlock_num
                eventMap["unlock_model"] = model.unlock_model
                eventMap["current_balance"] = model.current_balance
                eventMap["current_bonus"] = model.current_bonus
                eventMap["current_coins"] = model.current_coins
                eventMap["speed"] = speed
                // trigger_scene, reader_model and enter_way are read from AppConst when the lambda
                // runs, so they reflect shared state at that moment rather than at the call.
                eventMap["trigger_scene"] = AppConst.getUnlockScene()
                eventMap["reader_model"] = AppConst.readerModel
                eventMap["item_id"] = bookId
                eventMap["item_name"] = bookName
                eventMap["chapter_id"] = chapterId
                eventMap["chapter_number"] = chapterNumber
                eventMap["chapter_name"] = chapterName
                eventMap["chapter_word_number"] = wordNum
                eventMap["enter_way"] = AppConst.enterWay
                eventMap["serial_status"] = serialStatus
                eventMap["item_is_first_read"] = itemFirstRead
                eventMap["chapter_is_first_read"] = chapterFirstRead
                // is_first_time_read comes from SpData's global flag, not from this book or
                // chapter.
                eventMap["is_first_time_read"] = SpData.isGlobalFirstBook()
                eventMap["buy_way"] = buyWay
                eventMap["pay_way"] = payWay
                // PlayerHelper.isNoDrm receives the chapter row, which is null when the lookup
                // found nothing.
                eventMap["noDrm"] = PlayerHelper.isNoDrm(chapter)
                eventMap["in_app_scenario"] = model.in_app_scenario
                eventMap["singleChapterPayload"] = model.singleChapterPayload
                // readerFrom is the book's readerFrom, or "" with no book;
                // StringUtil.getDefaultWhitNull is given "" as its default.
                GHUtils.addReaderFrom(eventMap, StringUtil.getDefaultWhitNull(readerFrom, ""))
                // is_pull is true only when origin equals "dbnzs". This method never puts an
                // origin key itself, so the cast relies on an earlier step having stored a String
                // there; a null or non-String origin makes the cast throw, the catch below takes
                // it, and neither backend receives the event.
                eventMap["is_pull"] = TextUtils.equals(eventMap["origin"] as String, "dbnzs")
                // When GHUtils has push info for this book, resetExtJson is given the finished map
                // and that info before sending; otherwise the map goes out as built.
                val bookPushInfo = GHUtils.getBookPushInfo(bookId)
                if (bookPushInfo != null) {
                    GHUtils.resetExtJson(eventMap, bookPushInfo)
                }
                // Both sends use the same map, and SensorLog gets it through
                // JsonUtils.mapToJsonObject, so its keys match NRLog's one for one.
                NRLog.getInstance().logEvent2("unlockChapteBulkPager", eventMap)
                SensorLog.getInstance().logEvent("unlockChapteBulkPager", JsonUtils.mapToJsonObject(eventMap))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same lookups, fallbacks and shared keys as logBatchPurchasePager, plus the recharge
     * fields from the model. It is sent as unlockBulkGearPopPager and has no
     * chapter_action-specific keys.
     */
    fun logBatchRechargeList(bookId: String?, chapterId: Long, model: UnlockChapterPagerLogModel?) {
        if (model == null) return
        NRSchedulers.child {
            try {
                val book = DBUtils.getBookInstance().findBookInfo(bookId)
                val chapter = DBUtils.getChapterInstance().findChapterInfo(bookId, chapterId)
                val speed = "${MMKV.defaultMMKV().decodeFloat("sp.player.speed", 1.0f)}X"
                // As in the other pager methods, an empty AppConst.enterWay is overwritten with
                // "other" here, and that value persists for later events.
                if (TextUtils.isEmpty(AppConst.enterWay)) {
                    AppConst.enterWay = "other"
                }
                var serialStatus = "ongoing"
                var chapterNumber = 0
                val itemFirstRead: Boolean
                val readerFrom: String
                val bookName: String
                if (book != null) {
                    if (TextUtils.equals("Completed", book.writeStatus)) {
                        serialStatus = "completed"
                    }
                    itemFirstRead = book.hasRead != 1
                    readerFrom = book.readerFrom
                    bookName = book.bookName
                } else {
                    bookName = ""
                    readerFrom = ""
                    itemFirstRead = true
                }
                val wordNum: Int
                val buyWay: String
                val payWay: String
                val chapterName: String
                val chapterFirstRead: Boolean
                if (chapter != null) {
                    chapterFirstRead = !TextUtils.equals("0", chapter.isPlayed)
                    wordNum = chapter.wordNum
                    buyWay = chapter.buyWay
                    payWay = chapter.payWay
                    chapterName = chapter.chapterName
                    chapterNumber = chapter.index + 1
                } else {
                    chapterFirstRead = true
                    wordNum = 0
                    chapterName = ""
                    buyWay = ""
                    payWay = ""
                }
                val eventMap = HashMap<String?, Any?>()
                // prepage here is model.prepage as the caller set it, not NRLog's currentPage as
                // in logRechargeEvent.
                eventMap["pos"] = model.pos
                eventMap["product_id"] = model.product_id
                eventMap["prepage"] = model.prepage
                eventMap["amount"] = model.amount
                eventMap["coins"] = model.coins
                eventMap["bonus"] = model.bonus
                eventMap["real_recharge"] = model.real_recharge
                eventMap["page_level"] = model.page_level
                eventMap["batchPurchasePayload"] = model.batchPurchasePayload
                eventMap["chapters_pos"] = model.chapters_pos
                eventMap["payments_pos"] = model.payments_pos
                eventMap["desc"] = model.desc
                eventMap["unlock_more_des"] = model.unlock_more_des
                eventMap["orderInfo_type"] = model.orderInfo_type
                eventMap["crossChapterLimit"] = model.isCrossChapterLimit
                eventMap["batchChapterPurchase"] = model.isBatchChapterPurchase
                eventMap["balanceEnough"] = model.isBalanceEnough
                eventMap["sourceFrom"] = model.sourceFrom
                eventMap["batchPurchaseInfo"] = model.batchPurchaseInfo
                eventMap["title"] = model.title
                eventMap["startChapterId"] = model.startChapterId
                eventMap["endChapterId"] = model.endChapterId
                eventMap["chapterCount"] = model.chapterCount
                eventMap["reductionRatio"] = model.reductionRatio
                eventMap["amountTotal"] = model.amountTotal
                eventMap["originalAmountTotal"] = model.originalAmountTotal
                eventMap["startChapterIndex"] = model.startChapterIndex
                eventMap["endChapterIndex"] = model.endChapterIndex
                eventMap["bid"] = bookId
                eventMap["cid"] = chapterId
                eventMap["cIndex"] = chapterNumber
                eventMap["auto_status"] = model.isAuto_status
                eventMap["is_show_sound"] = model.isIs_show_sound
                eventMap["chapter_action"] = model.chapter_action
                eventMap["unlock_num"] = model.unlock_num
                eventMap["unlock_model"] = model.unlock_model
                eventMap["current_balance"] = model.current_balance
                eventMap["current_bonus"] = model.current_bonus
                eventMap["current_coins"] = model.current_coins
                eventMap["speed"] = speed
                eventMap["trigger_scene"] = AppConst.getUnlockScene()
                eventMap["reader_model"] = AppConst.readerModel
                eventMap["item_id"] = bookId
                eventMap["item_name"] = bookName
                eventMap["chapter_id"] = chapterId
                eventMap["chapter_number"] = chapterNumber
                eventMap["chapter_name"] = chapterName
                eventMap["chapter_word_number"] = wordNum
                eventMap["enter_way"] = AppConst.enterWay
                eventMap["serial_status"] = serialStatus
                eventMap["item_is_first_read"] = itemFirstRead
                eventMap["chapter_is_first_read"] = chapterFirstRead
                eventMap["is_first_time_read"] = SpData.isGlobalFirstBook()
                eventMap["buy_way"] = buyWay
                eventMap["pay_way"] = payWay
                eventMap["noDrm"] = PlayerHelper.isNoDrm(chapter)
                eventMap["in_app_scenario"] = model.in_app_scenario
                eventMap["singleChapterPayload"] = model.singleChapterPayload
                GHUtils.addReaderFrom(eventMap, StringUtil.getDefaultWhitNull(readerFrom, ""))
                // Same origin cast rule as in logBatchPurchasePager; a missing origin drops
                // this event too.
                eventMap["is_pull"] = TextUtils.equals(eventMap["origin"] as String, "dbnzs")
                val bookPushInfo = GHUtils.getBookPushInfo(bookId)
                if (bookPushInfo != null) {
                    GHUtils.resetExtJson(eventMap, bookPushInfo)
                }
                NRLog.getInstance().logEvent2("unlockBulkGearPopPager", eventMap)
                SensorLog.getInstance().logEvent("unlockBulkGearPopPager", JsonUtils.mapToJsonObject(eventMap))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same lookups and fallbacks as logBatchPurchasePager, sent as unlockChaptePager. It adds
     * chapter_time from the chapter's playTime, which is 0 when the row is missing.
     */
    fun logUnlockChapterPager(bookId: String?, chapterId: Long, model: UnlockChapterPagerLogModel?) {
        if (model == null) return
        NRSchedulers.child {
            try {
                val book = DBUtils.getBookInstance().findBookInfo(bookId)
                val chapter = DBUtils.getChapterInstance().findChapterInfo(bookId, chapterId)
                val speed = "${MMKV.defaultMMKV().decodeFloat("sp.player.speed", 1.0f)}X"
                if (TextUtils.isEmpty(AppConst.enterWay)) {
                    AppConst.enterWay = "other"
                }
                var serialStatus = "ongoing"
                var chapterNumber = 0
                val itemFirstRead: Boolean
                val readerFrom: String
                val bookName: String
                if (book != null) {
                    if (TextUtils.equals("Completed", book.writeStatus)) {
                        serialStatus = "completed"
                    }
                    itemFirstRead = book.hasRead != 1
                    readerFrom = book.readerFrom
                    bookName = book.bookName
                } else {
                    bookName = ""
                    readerFrom = ""
                    itemFirstRead = true
                }
                val wordNum: Int
                val chapterName: String
                val payWay: String
                val buyWay: String
                val chapterFirstRead: Boolean
                val playTime: Long
                if (chapter != null) {
                    chapterFirstRead = !TextUtils.equals("0", chapter.isPlayed)
                    wordNum = chapter.wordNum
                    buyWay = chapter.buyWay
                    payWay = chapter.payWay
                    playTime = chapter.playTime
                    chapterName = chapter.chapterName
                    chapterNumber = chapter.index + 1
                } else {
                    payWay = ""
                    chapterName = ""
                    buyWay = ""
                    chapterFirstRead = true
                    wordNum = 0
                    playTime = 0L
                }
                val eventMap = HashMap<String?, Any?>()
                eventMap["chapter_time"] = playTime
                // unit comes from the model here, whereas logRechargeEvent always sends CHAPTER.
                eventMap["unit"] = model.unit
                eventMap["auto_status"] = model.isAuto_status
                eventMap["is_show_sound"] = model.isIs_show_sound
                eventMap["chapter_action"] = model.chapter_action
                eventMap["unlock_num"] = model.unlock_num
                // is_support_wait and chapter_price appear only in this pager event; unlike the
                // bulk pagers, no bid, cid or cIndex keys are sent, only item_id, chapter_id and
                // chapter_number.
                eventMap["is_support_wait"] = model.isIs_support_wait
                eventMap["unlock_model"] = model.unlock_model
                eventMap["current_balance"] = model.current_balance
                eventMap["current_bonus"] = model.current_bonus
                eventMap["current_coins"] = model.current_coins
                eventMap["chapter_price"] = model.chapter_price
                eventMap["orderInfo_type"] = model.orderInfo_type
                eventMap["speed"] = speed
                eventMap["trigger_scene"] = AppConst.getUnlockScene()
                eventMap["reader_model"] = AppConst.readerModel
                eventMap["item_id"] = bookId
                eventMap["item_name"] = bookName
                eventMap["chapter_id"] = chapterId
                eventMap["chapter_number"] = chapterNumber
                eventMap["chapter_name"] = chapterName
                eventMap["chapter_word_number"] = wordNum
                eventMap["enter_way"] = AppConst.enterWay
                eventMap["serial_status"] = serialStatus
                eventMap["item_is_first_read"] = itemFirstRead
                eventMap["chapter_is_first_read"] = chapterFirstRead
                eventMap["is_first_time_read"] = SpData.isGlobalFirstBook()
                eventMap["buy_way"] = buyWay
                eventMap["pay_way"] = payWay
                eventMap["noDrm"] = PlayerHelper.isNoDrm(chapter)
                // autoUnlockType and countdownInterval are copied from the model unchanged.
                eventMap["autoUnlockType"] = model.autoUnlockType
                eventMap["countdownInterval"] = model.countdownInterval
                GHUtils.addReaderFrom(eventMap, StringUtil.getDefaultWhitNull(readerFrom, ""))
                // Same origin cast rule as in logBatchPurchasePager.
                eventMap["is_pull"] = TextUtils.equals(eventMap["origin"] as String, "dbnzs")
                val bookPushInfo = GHUtils.getBookPushInfo(bookId)
                if (bookPushInfo != null) {
                    GHUtils.resetExtJson(eventMap, bookPushInfo)
                }
                NRLog.getInstance().logEvent2("unlockChaptePager", eventMap)
                SensorLog.getInstance().logEvent("unlockChaptePager", JsonUtils.mapToJsonObject(eventMap))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs in the scheduler lambda and reads the same book and chapter rows as the pager events,
     * but bookName, chapterName and chapterNumber come from the arguments rather than from those
     * rows. There is no guard before scheduling, so the lambda is always queued.
     */
    fun logReadTime(
        bookId: String?, chapterId: Long, chapterNumber: Int, readTime: Long, maxOffsetTime: Long,
        bookName: String?, chapterName: String?, readerModel: String?
    ) {
        NRSchedulers.child {
            try {
                val book = DBUtils.getBookInstance().findBookInfo(bookId)
                val chapter = DBUtils.getChapterInstance().findChapterInfo(bookId, chapterId)
                val speed = "${MMKV.defaultMMKV().decodeFloat("sp.player.speed", 1.0f)}X"
                if (TextUtils.isEmpty(AppConst.enterWay)) {
                    AppConst.enterWay = "other"
                }
                // wordNum and chapterFirstRead start at 0 and true, and keep those values when the
                // chapter row is missing.
                var serialStatus = "ongoing"
                var wordNum = 0
                var chapterFirstRead = true
                val itemFirstRead: Boolean
                val readerFrom: String
                if (book != null) {
                    if (TextUtils.equals("Completed", book.writeStatus)) {
                        serialStatus = "completed"
                    }
                    itemFirstRead = book.hasRead != 1
                    readerFrom = book.readerFrom
                } else {
                    itemFirstRead = true
                    readerFrom = ""
                }
                val buyWay: String
                val payWay: String
                if (chapter != null) {
                    chapterFirstRead = !TextUtils.equals("0", chapter.isPlayed)
                    wordNum = chapter.wordNum
                    // buy_way and pay_way fall back to "" both for a missing row and for a null
                    // field on a row that exists.
                    buyWay = chapter.buyWay ?: ""
                    payWay = chapter.payWay ?: ""
                } else {
                    buyWay = ""
                    payWay = ""
                }
                // 有上限时不超过上限（reader 模式上限翻倍），否则取实际时长
                var offsetTime = maxOffsetTime
                // offset_time is readTime capped at a limit. With maxOffsetTime 30, reader mode
                // doubles the cap to 60, so readTime 50 gives 50 and readTime 80 gives 60; any
                // other mode keeps 30, so readTime 50 gives 30. A maxOffsetTime of 0 or below
                // means no cap, and readTime is sent unchanged.
                if (offsetTime > 0L) {
                    if (readerModel == "reader") {
                        offsetTime = 2 * offsetTime
                        if (readTime <= offsetTime) {
                            offsetTime = readTime
                        }
                    } else if (readTime <= offsetTime) {
                        offsetTime = readTime
                    }
                } else {
                    offsetTime = readTime
                }
                val eventMap = HashMap<String?, Any?>()
                eventMap["speed"] = speed
                eventMap["offset_time"] = offsetTime
                // trigger_scene here is the read-time scene from AppConst.getReadTimeScene, not
                // the unlock scene that the pager events use.
                eventMap["trigger_scene"] = AppConst.getReadTimeScene()
                eventMap["reader_model"] = readerModel
                eventMap["item_id"] = bookId
                eventMap["item_name"] = bookName
                eventMap["chapter_id"] = chapterId
                eventMap["chapter_number"] = chapterNumber
                eventMap["chapter_name"] = chapterName
                eventMap["chapter_word_number"] = wordNum
                eventMap["enter_way"] = AppConst.enterWay
                eventMap["serial_status"] = serialStatus
                eventMap["item_is_first_read"] = itemFirstRead
                eventMap["chapter_is_first_read"] = chapterFirstRead
                eventMap["is_first_time_read"] = SpData.isGlobalFirstBook()
                eventMap["buy_way"] = buyWay
                eventMap["pay_way"] = payWay
                eventMap["noDrm"] = PlayerHelper.isNoDrm(chapter)
                GHUtils.addReaderFrom(eventMap, StringUtil.getDefaultWhitNull(readerFrom, ""))
                eventMap["is_pull"] = TextUtils.equals(eventMap["origin"] as String, "dbnzs")
                val bookPushInfo = GHUtils.getBookPushInfo(bookId)
                if (bookPushInfo != null) {
                    GHUtils.resetExtJson(eventMap, bookPushInfo)
                }
                NRLog.getInstance().logEvent2("readTime", eventMap)
                SensorLog.getInstance().logEvent("readTime", JsonUtils.mapToJsonObject(eventMap))
                // readTimeScene is cleared only after both sends return; if an exception skips
                // this line, the old scene stays in place for the next readTime event.
                AppConst.readTimeScene = ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * isPlayFail is always false from this method, and trigger_scene is the unlock scene read when
     * the lambda runs. The catch block is empty, so any failure here is dropped without a stack
     * trace.
     */
    fun logRechargeVoiceTip(
        bookId: String?, chapterId: Long, chapterIndex: Int, promptVoicePath: String, balanceEnough: Boolean,
        interval: Int, times: Int, autoUnlock: Boolean, curPlayNum: Int
    ) {
        NRSchedulers.child {
            try {
                val eventMap = HashMap<String?, Any?>()
                eventMap["bid"] = bookId
                eventMap["cid"] = chapterId
                eventMap["cIndex"] = chapterIndex
                eventMap["promptVoicePath"] = promptVoicePath
                eventMap["balanceEnough"] = balanceEnough
                eventMap["interval"] = interval
                eventMap["times"] = times
                eventMap["autoUnlock"] = autoUnlock
                eventMap["curPlayNum"] = curPlayNum
                eventMap["trigger_scene"] = AppConst.getUnlockScene()
                eventMap["isPlayFail"] = false
                NRLog.getInstance().logEvent2("czyyts", eventMap)
                SensorLog.getInstance().logEvent("czyyts", JsonUtils.mapToJsonObject(eventMap))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Extra keys depend on position: 3 adds isAddShelf when it is non-null and, when that is
     * false, also adds user_res_zone if given; 5 and 6 add isClick when it is non-null. Position 3
     * with isAddShelf false and a zone sends both extras, while position 4 sends only position,
     * bid and bookName.
     */
    fun logBookDetailClick(
        position: Int, bid: String?, bookName: String?, isAddShelf: Boolean?, userResZone: String?, isClick: Boolean?
    ) {
        NRSchedulers.child {
            try {
                val eventMap = HashMap<String?, Any?>()
                val sensorObject = JSONObject()
                eventMap["position"] = position
                eventMap["bid"] = bid
                eventMap["bookName"] = bookName
                sensorObject.put("position", position)
                sensorObject.put("bid", bid)
                sensorObject.put("bookName", bookName)
                if (position == 3 && isAddShelf != null) {
                    eventMap["isAddShelf"] = isAddShelf
                    sensorObject.put("isAddShelf", isAddShelf)
                    if (!isAddShelf && userResZone != null) {
                        eventMap["user_res_zone"] = userResZone
                        sensorObject.put("user_res_zone", userResZone)
                    }
                }
                if ((position == 5 || position == 6) && isClick != null) {
                    eventMap["isClick"] = isClick
                    sensorObject.put("isClick", isClick)
                }
                NRLog.getInstance().logEvent2("sjxqandj", eventMap)
                SensorLog.getInstance().logEvent("sjxqandj", sensorObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same tag keys as logSearchTagEvent plus bid and bookName, sent as sjxqbqbgdj; one try covers
     * both maps and both sends.
     */
    fun logBookDetailTag(
        action: String?, bid: String?, bookName: String?, tagId: String?, name: String?, labelGroup: String?,
        hot: Boolean
    ) {
        NRSchedulers.child {
            try {
                val eventMap = HashMap<String?, Any?>()
                val sensorObject = JSONObject()
                eventMap["action"] = action
                eventMap["bid"] = bid
                eventMap["bookName"] = bookName
                eventMap["tagId"] = tagId
                eventMap["name"] = name
                eventMap["labelGroup"] = labelGroup
                eventMap["hot"] = hot
                sensorObject.put("action", action)
                sensorObject.put("bid", bid)
                sensorObject.put("bookName", bookName)
                sensorObject.put("tagId", tagId)
                sensorObject.put("name", name)
                sensorObject.put("labelGroup", labelGroup)
                sensorObject.put("hot", hot)
                NRLog.getInstance().logEvent2("sjxqbqbgdj", eventMap)
                SensorLog.getInstance().logEvent("sjxqbqbgdj", sensorObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same shape as logPlayListClick but sent as mdfwlist_click, with book_id and position under
     * the same keys on both sides.
     */
    fun logMyFollowListClick(bid: String?, position: String?) {
        NRSchedulers.child {
            val eventMap = HashMap<String?, Any?>()
            eventMap["book_id"] = bid
            eventMap["position"] = position
            NRLog.getInstance().logEvent2("mdfwlist_click", eventMap)

            val sensorObject = JSONObject()
            try {
                sensorObject.put("book_id", bid)
                sensorObject.put("position", position)
                SensorLog.getInstance().logEvent("mdfwlist_click", sensorObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The event name comes from the caller, and position is the only key; both sends happen inside
     * the scheduler lambda.
     */
    fun logMyShelfMoreClick(eventName: String?, position: String?) {
        NRSchedulers.child {
            val eventMap = HashMap<String?, Any?>()
            eventMap["position"] = position
            NRLog.getInstance().logEvent2(eventName, eventMap)

            val sensorObject = JSONObject()
            try {
                sensorObject.put("position", position)
                SensorLog.getInstance().logEvent(eventName, sensorObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Built as a plain map and sent through reportEvent, so both backends get identical keys under
     * autoUnlockBtnClick.
     */
    fun logAutoUnlockBtnClick(isSelected: Boolean, des: String?, bid: String?, cid: Long, cIndex: Int) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["auto_unlock_btn_isSel"] = isSelected
        eventMap["des"] = des
        eventMap["bid"] = bid
        eventMap["cid"] = cid
        eventMap["cIndex"] = cIndex
        reportEvent("autoUnlockBtnClick", eventMap)
    }

    /**
     * NRLog gets every null replaced by a default, while SensorLog.playClick gets module,
     * position, bookId and bookName raw and defaults only for the chapter fields and clickStatus.
     */
    fun logPlayerClick(
        module: String?, position: String?, bookId: String?, bookName: String?, chapterId: Long?,
        chapterName: String?, chapterIndex: Int?, clickStatus: Boolean?
    ) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["module"] = module ?: ""
        eventMap["position"] = position ?: ""
        eventMap["book_id"] = bookId ?: ""
        eventMap["book_name"] = bookName ?: ""
        eventMap["chapter_id"] = chapterId ?: 0L
        eventMap["chapter_name"] = chapterName ?: ""
        eventMap["chapter_index"] = chapterIndex ?: 0
        eventMap["click_status"] = clickStatus ?: false
        NRLog.getInstance().logEvent2("player_click", eventMap)
        SensorLog.getInstance().playClick(
            module, position, bookId, bookName, chapterId ?: 0L, chapterName ?: "",
            chapterIndex ?: 0, clickStatus ?: false
        )
    }

    /**
     * As in logPlayerClick, NRLog gets defaults for every null, but SensorLog.playError gets
     * module, errorCode, errorDesc, bookId and bookName raw and defaults only for the chapter
     * fields and visible.
     */
    fun logPlayerError(
        module: String?, errorCode: String?, errorDesc: String?, bookId: String?, bookName: String?,
        chapterId: Long?, chapterName: String?, chapterIndex: Int?, visible: Boolean?
    ) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["module"] = module ?: ""
        eventMap["error_code"] = errorCode ?: ""
        eventMap["error_desc"] = errorDesc ?: ""
        eventMap["book_id"] = bookId ?: ""
        eventMap["book_name"] = bookName ?: ""
        eventMap["chapter_id"] = chapterId ?: 0L
        eventMap["chapter_name"] = chapterName ?: ""
        eventMap["chapter_index"] = chapterIndex ?: 0
        eventMap["visible"] = visible ?: false
        NRLog.getInstance().logEvent2("player_error", eventMap)
        SensorLog.getInstance().playError(
            module, errorCode, errorDesc, bookId, bookName, chapterId ?: 0L, chapterName ?: "",
            chapterIndex ?: 0, visible ?: false
        )
    }

    /**
     * Only SensorLog is called. The unchecked cast passes on the caller's map as the same object,
     * typed as HashMap<String?, Any?>, without checking its entries.
     */
    @Suppress("UNCHECKED_CAST")
    fun logPlayPv(params: HashMap<out String?, *>, source: String?) {
        SensorLog.getInstance().playPv(params as HashMap<String?, Any?>, source)
    }

    /**
     * Also SensorLog only: the map and the optional JSONObject go to the playPv overload that
     * takes both.
     */
    fun logPlayPvWithObject(params: HashMap<String?, Any?>, sensorObject: JSONObject?) {
        SensorLog.getInstance().playPv(params, sensorObject)
    }

    /**
     * SensorLog.playWatch receives defaults only for the chapter fields and chapterCount;
     * watchTime, totalTime, currentTime, readProgress and experimentId go through raw even though
     * NRLog gets "" or 0L for them.
     */
    fun logPlayerWatch(
        module: String?, position: String?, bookId: String?, bookName: String?, chapterId: Long?,
        chapterName: String?, chapterIndex: Int?, chapterCount: Int?, watchTime: String?, totalTime: Long?,
        currentTime: Long?, readProgress: String?, experimentId: String?
    ) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["module"] = module ?: ""
        eventMap["position"] = position ?: ""
        eventMap["book_id"] = bookId ?: ""
        eventMap["book_name"] = bookName ?: ""
        eventMap["chapter_id"] = chapterId ?: 0L
        eventMap["chapter_name"] = chapterName ?: ""
        eventMap["chapter_index"] = chapterIndex ?: 0
        eventMap["chapter_count"] = chapterCount ?: 0
        eventMap["watch_time"] = watchTime ?: ""
        eventMap["total_time"] = totalTime ?: 0L
        eventMap["current_time"] = currentTime ?: 0L
        eventMap["read_progress"] = readProgress ?: ""
        eventMap["experiment_id"] = experimentId ?: ""
        NRLog.getInstance().logEvent2("player_watch", eventMap)
        SensorLog.getInstance().playWatch(
            module, position, bookId, bookName, chapterId ?: 0L, chapterName ?: "",
            chapterIndex ?: 0, chapterCount ?: 0, watchTime, totalTime, currentTime, readProgress,
            experimentId
        )
    }

    /**
     * Both ids are non-null Strings sent under the same snake_case keys; a JSONException is logged
     * through LogUtils.d.
     */
    fun logClickPlayChapter(bookId: String, chapterId: String) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["book_id"] = bookId
        eventMap["chapter_id"] = chapterId
        NRLog.getInstance().logEvent2("djbfqtz", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("book_id", bookId)
            sensorObject.put("chapter_id", chapterId)
            SensorLog.getInstance().logEvent("djbfqtz", sensorObject)
        } catch (e: JSONException) {
            LogUtils.d("JSONException")
        }
    }

    /**
     * No try block is used; a non-null String and an Int give JSONObject.put nothing to reject.
     */
    fun logAutoUnlockSwitch(position: String, autoSwitchState: Int) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["position"] = position
        eventMap["auto_switch_state"] = autoSwitchState
        NRLog.getInstance().logEvent2("zdjsan", eventMap)
        val sensorObject = JSONObject()
        sensorObject.put("position", position)
        sensorObject.put("auto_switch_state", autoSwitchState)
        SensorLog.getInstance().logEvent("zdjsan", sensorObject)
    }

    /**
     * Sends zjydtc with the same five keys on both sides; null values are kept in the NRLog map
     * and dropped from the SensorLog object.
     */
    fun logChapterOpenTrigger(
        action: String?, bookId: String?, chapterId: String?, chapterName: String?, position: String?
    ) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["action"] = action
        eventMap["book_id"] = bookId
        eventMap["chapter_id"] = chapterId
        eventMap["chapter_name"] = chapterName
        eventMap["position"] = position
        NRLog.getInstance().logEvent2("zjydtc", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("action", action)
            sensorObject.put("book_id", bookId)
            sensorObject.put("chapter_id", chapterId)
            sensorObject.put("chapter_name", chapterName)
            sensorObject.put("position", position)
            SensorLog.getInstance().logEvent("zjydtc", sensorObject)
        } catch (e: JSONException) {
            LogUtils.d("JSONException")
        }
    }

    /**
     * metaRefTimestamp is multiplied by 1000 before formatting, so a value of 1,000 becomes
     * 1,000,000. camJson is sent as content to NRLog and as af_content to SensorLog.
     */
    fun logMetaCam(camJson: String) {
        try {
            // ad_click_time holds the formatted string, while actual_timestamp carries
            // metaRefTimestamp without the multiply, so the two keys hold different scales of the
            // same moment.
            val time: String = TimeUtils.getGMT8Time(AttributeHelper.metaRefTimestamp * 1000)
            val eventMap = HashMap<String?, Any?>()
            eventMap["content"] = camJson
            eventMap["is_ct"] = AttributeHelper.metaIsCt
            eventMap["actual_timestamp"] = AttributeHelper.metaRefTimestamp
            eventMap["ad_click_time"] = time
            NRLog.getInstance().logEvent2("metaCam", eventMap)

            val sensorObject = JSONObject()
            sensorObject.put("af_content", camJson)
            sensorObject.put("is_ct", AttributeHelper.metaIsCt)
            sensorObject.put("actual_timestamp", AttributeHelper.metaRefTimestamp)
            sensorObject.put("ad_click_time", time)
            SensorLog.getInstance().logEvent("metaCam", sensorObject)
        } catch (e: JSONException) {
            LogUtils.d("JSONException")
        }
    }

    /**
     * errorMsg is put on both sides before the chapter check, outside any try. The chapter's bid,
     * cid and bookName are added only for a non-null chapter, and only those puts are guarded.
     */
    fun logPlayFailTip(chapter: Chapter?, errorMsg: String?) {
        val eventMap = HashMap<String?, Any?>()
        val sensorObject = JSONObject()
        eventMap["errorMsg"] = errorMsg
        sensorObject.put("errorMsg", errorMsg)
        if (chapter != null) {
            eventMap["bid"] = chapter.bookId
            eventMap["cid"] = chapter.id
            eventMap["bookName"] = chapter.bookName
            try {
                sensorObject.put("bid", chapter.bookId)
                sensorObject.put("bookName", chapter.bookName)
                sensorObject.put("cid", chapter.id)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        NRLog.getInstance().logEvent2("bfsbtsyy", eventMap)
        SensorLog.getInstance().logEvent("bfsbtsyy", sensorObject)
    }

    /**
     * Sent under the caller's event name through reportEvent. The book and chapter keys appear only
     * when chapter is non-null.
     */
    fun logChapterEvent(chapter: Chapter?, eventName: String?) {
        val eventMap = HashMap<String?, Any?>()
        if (chapter != null) {
            eventMap["bid"] = chapter.bookId
            eventMap["cid"] = chapter.id
            eventMap["bookName"] = chapter.bookName
        }
        reportEvent(eventName, eventMap)
    }

    /**
     * location is the only optional key; when it is null, both copies leave it out, and every
     * other argument is non-null and always sent.
     */
    fun logRecommendBookShow(
        action: String, style: Int, bookId: String, bookName: String, chapterId: String, chapterName: String,
        recommendBookId: String, recommendBookName: String, recommendChapterId: String,
        recommendChapterName: String, position: Int, location: String?
    ) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["action"] = action
        eventMap["style"] = style
        eventMap["book_id"] = bookId
        eventMap["book_name"] = bookName
        eventMap["chapter_id"] = chapterId
        eventMap["chapter_name"] = chapterName
        eventMap["recommend_book_id"] = recommendBookId
        eventMap["recommend_book_name"] = recommendBookName
        eventMap["recommend_chapter_id"] = recommendChapterId
        eventMap["recommend_chapter_name"] = recommendChapterName
        eventMap["position"] = position
        if (location != null) {
            eventMap["location"] = location
        }
        NRLog.getInstance().logEvent2("pbrbs", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("action", action)
            sensorObject.put("style", style)
            sensorObject.put("book_name", bookName)
            sensorObject.put("book_id", bookId)
            sensorObject.put("chapter_id", chapterId)
            sensorObject.put("chapter_name", chapterName)
            sensorObject.put("recommend_book_id", recommendBookId)
            sensorObject.put("recommend_book_name", recommendBookName)
            sensorObject.put("recommend_chapter_id", recommendChapterId)
            sensorObject.put("recommend_chapter_name", recommendChapterName)
            sensorObject.put("position", position)
            if (location != null) {
                sensorObject.put("location", location)
            }
            SensorLog.getInstance().logEvent("pbrbs", sensorObject)
        } catch (e: JSONException) {
            LogUtils.d("JSONException")
        }
    }

    /**
     * time_interval is the only value NRLog receives raw, possibly null. SensorLog.playBuff gets
     * all arguments unchanged, without the defaults applied to the NRLog map.
     */
    fun logPlayerBuff(
        module: String?, bookId: String?, bookName: String?, chapterId: Long?, chapterName: String?,
        chapterIndex: Int?, buffPosition: Long?, firstBuff: Boolean, timeInterval: Long?
    ) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["module"] = module ?: ""
        eventMap["book_id"] = bookId ?: ""
        eventMap["book_name"] = bookName ?: ""
        eventMap["chapter_id"] = chapterId ?: 0L
        eventMap["chapter_name"] = chapterName ?: ""
        eventMap["chapter_index"] = chapterIndex ?: 0
        eventMap["buff_position"] = buffPosition ?: 0L
        eventMap["first_buff"] = firstBuff
        eventMap["time_interval"] = timeInterval
        NRLog.getInstance().logEvent2("player_buff", eventMap)
        SensorLog.getInstance().playBuff(
            module, bookId, bookName, chapterId, chapterName, chapterIndex, buffPosition, firstBuff, timeInterval
        )
    }

    /**
     * NRLog records a page view under name with the caller's map as its parameters, and SensorLog
     * receives an ordinary event with that same name.
     */
    fun trackPageShow(name: String, params: HashMap<out String?, *>?) {
        val eventMap = asEventMap(params)
        NRLog.getInstance().logPageView(name, eventMap, null)
        SensorLog.getInstance().logEvent(name, JsonUtils.mapToJsonObject(eventMap))
    }

    /**
     * dcydsc is readTime capped at totalTime: readTime 90 with totalTime 60 sends 60, and readTime
     * 40 sends 40. The event name comes from the caller, and the SensorLog send follows the try,
     * so it happens even if a put fails.
     */
    fun logReaderTime(
        eventName: String?, bid: String?, cid: String?, cIndex: Int, readTime: Long, progress: String?,
        totalTime: Long, bookName: String?, chapterName: String?, readProgress: Double, currentTime: Long,
        readerModel: String?, subtitlePageTime: Long, subtitleProgress: Double
    ) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["bid"] = bid
        eventMap["cid"] = cid
        eventMap["cIndex"] = cIndex
        eventMap["dcydsc"] = if (readTime > totalTime) totalTime else readTime
        eventMap["progress"] = progress
        eventMap["readProgress"] = readProgress
        eventMap["currentTime"] = currentTime
        eventMap["totalTime"] = totalTime
        eventMap["bookName"] = bookName
        eventMap["chapterName"] = chapterName
        eventMap["readerModel"] = readerModel
        eventMap["subtitlePageTime"] = subtitlePageTime
        eventMap["subtitleProgress"] = subtitleProgress
        NRLog.getInstance().logEvent2(eventName, eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("bid", bid)
            sensorObject.put("cid", cid)
            sensorObject.put("cIndex", cIndex)
            sensorObject.put("dcydsc", if (readTime > totalTime) totalTime else readTime)
            sensorObject.put("progress", progress)
            sensorObject.put("readProgress", readProgress)
            sensorObject.put("currentTime", currentTime)
            sensorObject.put("totalTime", totalTime)
            sensorObject.put("bookName", bookName)
            sensorObject.put("chapterName", chapterName)
            sensorObject.put("readerModel", readerModel)
            sensorObject.put("subtitlePageTime", subtitlePageTime)
            sensorObject.put("subtitleProgress", subtitleProgress)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        SensorLog.getInstance().logEvent(eventName, sensorObject)
    }

    /**
     * Sends rechargeListGiftBanner through reportEvent with the arguments under their camelCase
     * names, except payListType and inAppScenario, which go out as pay_list_type and
     * in_app_scenario.
     */
    fun logRechargeGiftBanner(
        bid: String?, cid: Long, cIndex: Int, isExposure: Boolean, moneyId: String?, banner: String?,
        actionType: Int, action: String?, productId: String?, activityId: String?, originalProductId: String?,
        sourceFrom: String?, payListType: String?, inAppScenario: String?, singleChapterPayload: String?
    ) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["bid"] = bid
        eventMap["cid"] = cid
        eventMap["cIndex"] = cIndex
        eventMap["isExposure"] = isExposure
        eventMap["moneyId"] = moneyId
        eventMap["banner"] = banner
        eventMap["actionType"] = actionType
        eventMap["action"] = action
        eventMap["productId"] = productId
        eventMap["activityId"] = activityId
        eventMap["originalProductId"] = originalProductId
        eventMap["sourceFrom"] = sourceFrom
        eventMap["pay_list_type"] = payListType
        eventMap["in_app_scenario"] = inAppScenario
        eventMap["singleChapterPayload"] = singleChapterPayload
        reportEvent("rechargeListGiftBanner", eventMap)
    }

    /**
     * Does nothing when list is null or empty. Otherwise the first chapter supplies book_id and
     * chapter_id, and ad_id comes from adConfResponse.adUnitId, "" when absent.
     */
    fun logAdCountdown(chapterOrderInfo: GSChapterOrderInfo, position: String?) {
        val list = chapterOrderInfo.list
        if (list != null && list.size > 0) {
            val tracksBean: TracksBean? = chapterOrderInfo.orderInfo?.adConfResponse?.tracks
            val bean = chapterOrderInfo.list[0]
            val eventMap = HashMap<String?, Any?>()
            eventMap["position"] = position ?: ""
            eventMap["ad_id"] = chapterOrderInfo.orderInfo?.adConfResponse?.adUnitId ?: ""
            eventMap["book_id"] = bean.bookId
            eventMap["chapter_id"] = bean.id
            // Same confId rule as logUnlockEpisodeExposure: -1 or lower leaves the match fields out.
            // NRLog uses camelCase keys and SensorLog uses snake_case.
            if (tracksBean?.match != null && tracksBean.match.confId > -1) {
                eventMap["confId"] = tracksBean.match.confId
                eventMap["userSetId"] = tracksBean.match.userSetId
                eventMap["userSetName"] = tracksBean.match.userSetName
                eventMap["groupId"] = tracksBean.match.groupId
                eventMap["groupName"] = tracksBean.match.groupName
                eventMap["resourceId"] = tracksBean.match.resourceId
                eventMap["resourceName"] = tracksBean.match.resourceName
            }
            tracksBean?.notMatchList?.apply {
                eventMap["notMatchList"] = GsonUtils.toJson(this)
            }
            NRLog.getInstance().logEvent2("ad_countdown", eventMap)

            val sensorObject = JSONObject()
            try {
                sensorObject.put("position", position ?: "")
                sensorObject.put("ad_id", chapterOrderInfo.orderInfo?.adConfResponse?.adUnitId ?: "")
                sensorObject.put("book_id", bean.bookId)
                sensorObject.put("chapter_id", bean.id)
                if (tracksBean?.match != null && tracksBean.match.confId > -1) {
                    sensorObject.put("conf_id", tracksBean.match.confId)
                    sensorObject.put("user_set_id", tracksBean.match.userSetId)
                    sensorObject.put("user_set_name", tracksBean.match.userSetName)
                    sensorObject.put("group_id", tracksBean.match.groupId)
                    sensorObject.put("group_name", tracksBean.match.groupName)
                    sensorObject.put("resource_id", tracksBean.match.resourceId)
                    sensorObject.put("resource_name", tracksBean.match.resourceName)
                }
                tracksBean?.notMatchList?.apply {
                    sensorObject.put("not_match_list", GsonUtils.toJson(this))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            SensorLog.getInstance().logEvent("ad_countdown", sensorObject)
        }
    }

    /**
     * status and cache are plain integers passed through unchanged under the same keys on both
     * sides.
     */
    fun logAdStatus(position: String, status: Int, cache: Int) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["position"] = position
        eventMap["status"] = status
        eventMap["cache"] = cache
        NRLog.getInstance().logEvent2("adstatus", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("position", position)
            sensorObject.put("status", status)
            sensorObject.put("cache", cache)
            SensorLog.getInstance().logEvent("adstatus", sensorObject)
        } catch (e: JSONException) {
            LogUtils.d("JSONException")
        }
    }

    /**
     * result is a nullable Int: NRLog keeps a null result, while SensorLog leaves the key out.
     */
    fun logReferrer(
        bookId: String?, campaign: String?, channelCode: String?, originContent: String?, clickTime: String?,
        result: Int?
    ) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["result"] = result
        eventMap["bookId"] = bookId
        eventMap["clickTime"] = clickTime
        eventMap["campaign"] = campaign
        eventMap["channelCode"] = channelCode
        eventMap["originContent"] = originContent
        NRLog.getInstance().logEvent2("referrer", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("result", result)
            sensorObject.put("bookId", bookId)
            sensorObject.put("clickTime", clickTime)
            sensorObject.put("campaign", campaign)
            sensorObject.put("channelCode", channelCode)
            sensorObject.put("originContent", originContent)
            SensorLog.getInstance().logEvent("referrer", sensorObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With no try, the puts here cannot fail for these literal keys; a null value simply leaves
     * that key out of the SensorLog copy.
     */
    fun logSskeyClick(action: String?, key: String?, position: String?) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["action"] = action
        eventMap["key"] = key
        eventMap["position"] = position
        NRLog.getInstance().logEvent2("sskeydj", eventMap)
        val sensorObject = JSONObject()
        sensorObject.put("action", action)
        sensorObject.put("key", key)
        sensorObject.put("position", position)
        SensorLog.getInstance().logEvent("sskeydj", sensorObject)
    }

    /**
     * Like logSskeyClick, but with non-null values, an extra action_type key and the gssskeydj
     * event code.
     */
    fun logGsKeyEvent(action: String, key: String, position: String, actionType: String) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["action"] = action
        eventMap["key"] = key
        eventMap["position"] = position
        eventMap["action_type"] = actionType
        NRLog.getInstance().logEvent2("gssskeydj", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("action", action)
            sensorObject.put("key", key)
            sensorObject.put("position", position)
            sensorObject.put("action_type", actionType)
            SensorLog.getInstance().logEvent("gssskeydj", sensorObject)
        } catch (e: JSONException) {
            LogUtils.d("JSONException")
        }
    }

    /**
     * NRLog gets "" for a null type, while SensorLog omits the key; any failure on the SensorLog
     * side is logged through LogUtils.d.
     */
    fun logTypeEvent(type: String?) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["type"] = type ?: ""
        NRLog.getInstance().logEvent2("hqdwsb", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("type", type)
            SensorLog.getInstance().logEvent("hqdwsb", sensorObject)
        } catch (e: Exception) {
            LogUtils.d("Exception")
        }
    }

    /**
     * Sends gsssymshow with action, module and key, all non-null Strings, under the same keys on
     * both sides.
     */
    fun logSymbolShow(action: String, module: String, key: String) {
        val eventMap = HashMap<String?, Any?>()
        eventMap["action"] = action
        eventMap["module"] = module
        eventMap["key"] = key
        NRLog.getInstance().logEvent2("gsssymshow", eventMap)

        val sensorObject = JSONObject()
        try {
            sensorObject.put("action", action)
            sensorObject.put("module", module)
            sensorObject.put("key", key)
            SensorLog.getInstance().logEvent("gsssymshow", sensorObject)
        } catch (e: JSONException) {
            LogUtils.d("JSONException")
        }
    }

    /**
     * Sends only to SensorLog; NRLog never sees events reported through this method.
     */
    fun reportSensorOnly(eventName: String?, params: HashMap<String?, Any?>?) {
        SensorLog.getInstance().logEvent(eventName, JsonUtils.mapToJsonObject(params))
    }

    /**
     * Sends nothing when the map ends up empty, that is when there is neither a match with confId
     * of 0 or more nor a notMatchList. A match with confId -1 plus a notMatchList still sends,
     * carrying only notMatchList. SensorLog.tacticsHit gets the whole bean, not this map.
     */
    fun logTacticsHit(bean: TracksBean?) {
        val eventMap = HashMap<String?, Any?>()
        if (bean?.match != null && bean.match.confId > -1) {
            eventMap["confId"] = bean.match.confId
            eventMap["userSetId"] = bean.match.userSetId
            eventMap["userSetName"] = bean.match.userSetName
            eventMap["groupId"] = bean.match.groupId
            eventMap["groupName"] = bean.match.groupName
            eventMap["resourceId"] = bean.match.resourceId
            eventMap["resourceName"] = bean.match.resourceName
        }
        bean?.notMatchList?.apply {
            eventMap["notMatchList"] = GsonUtils.toJson(this)
        }
        if (eventMap.isNotEmpty()) {
            NRLog.getInstance().logEvent2("tacticsHit_client", eventMap)
            SensorLog.getInstance().tacticsHit(bean)
        }
    }

    /**
     * Hands the caller's map on as the same object, under the type NRLog and JsonUtils take. Kotlin
     * callers build their maps as HashMap<String, Any> or HashMap<String, Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    private fun asEventMap(params: HashMap<out String?, *>?): HashMap<String?, Any?>? =
        params as HashMap<String?, Any?>?

    /**
     * This and every name-plus-map method below has the same body as reportEvent, except that
     * reportMapLog sends a HashMap copy of the Map it is given.
     */
    fun reportMapLog(eventName: String?, params: Map<out String?, *>?) {
        // params?.let keeps a null params null; any other Map, such as one from mapOf, is copied
        // into a new HashMap, which is a separate object from the caller's map.
        val eventMap = params?.let { HashMap<String?, Any?>(it) }
        NRLog.getInstance().logEvent2(eventName, eventMap)
        SensorLog.getInstance().logEvent(eventName, JsonUtils.mapToJsonObject(eventMap))
    }

    fun reportEventMap(eventName: String?, params: HashMap<String?, Any?>?) {
        NRLog.getInstance().logEvent2(eventName, params)
        SensorLog.getInstance().logEvent(eventName, JsonUtils.mapToJsonObject(params))
    }

    /**
     * logUserAction, trackEvent, reportTrackMap, reportEventStat, reportNamedEvent and
     * reportMapSink accept HashMap<out String?, *> and pass it through asEventMap, so they send
     * the caller's own map object.
     */
    fun logUserAction(eventName: String?, params: HashMap<out String?, *>?) {
        val eventMap = asEventMap(params)
        NRLog.getInstance().logEvent2(eventName, eventMap)
        SensorLog.getInstance().logEvent(eventName, JsonUtils.mapToJsonObject(eventMap))
    }

    fun trackEvent(eventName: String?, params: HashMap<out String?, *>?) {
        val eventMap = asEventMap(params)
        NRLog.getInstance().logEvent2(eventName, eventMap)
        SensorLog.getInstance().logEvent(eventName, JsonUtils.mapToJsonObject(eventMap))
    }

    fun reportTrackMap(eventName: String?, params: HashMap<out String?, *>?) {
        val eventMap = asEventMap(params)
        NRLog.getInstance().logEvent2(eventName, eventMap)
        SensorLog.getInstance().logEvent(eventName, JsonUtils.mapToJsonObject(eventMap))
    }

    /**
     * logEvent, track, logReaderStay, reportCustomEvent, reportMapEvent and reportMapData, like
     * reportEventMap, take HashMap<String?, Any?> directly and pass it on without a cast.
     */
    fun logEvent(eventName: String?, params: HashMap<String?, Any?>?) {
        NRLog.getInstance().logEvent2(eventName, params)
        SensorLog.getInstance().logEvent(eventName, JsonUtils.mapToJsonObject(params))
    }

    fun reportEventStat(eventName: String?, params: HashMap<out String?, *>?) {
        val eventMap = asEventMap(params)
        NRLog.getInstance().logEvent2(eventName, eventMap)
        SensorLog.getInstance().logEvent(eventName, JsonUtils.mapToJsonObject(eventMap))
    }

    fun track(eventName: String?, params: HashMap<String?, Any?>?) {
        NRLog.getInstance().logEvent2(eventName, params)
        SensorLog.getInstance().logEvent(eventName, JsonUtils.mapToJsonObject(params))
    }

    fun logReaderStay(eventName: String?, params: HashMap<String?, Any?>?) {
        NRLog.getInstance().logEvent2(eventName, params)
        SensorLog.getInstance().logEvent(eventName, JsonUtils.mapToJsonObject(params))
    }

    fun reportNamedEvent(eventName: String?, params: HashMap<out String?, *>?) {
        val eventMap = asEventMap(params)
        NRLog.getInstance().logEvent2(eventName, eventMap)
        SensorLog.getInstance().logEvent(eventName, JsonUtils.mapToJsonObject(eventMap))
    }

    fun reportCustomEvent(eventName: String?, params: HashMap<String?, Any?>?) {
        NRLog.getInstance().logEvent2(eventName, params)
        SensorLog.getInstance().logEvent(eventName, JsonUtils.mapToJsonObject(params))
    }

    fun reportMapEvent(eventName: String?, params: HashMap<String?, Any?>?) {
        NRLog.getInstance().logEvent2(eventName, params)
        SensorLog.getInstance().logEvent(eventName, JsonUtils.mapToJsonObject(params))
    }

    fun reportMapData(eventName: String?, params: HashMap<String?, Any?>?) {
        NRLog.getInstance().logEvent2(eventName, params)
        SensorLog.getInstance().logEvent(eventName, JsonUtils.mapToJsonObject(params))
    }

    fun reportMapSink(eventName: String?, params: HashMap<out String?, *>?) {
        val eventMap = asEventMap(params)
        NRLog.getInstance().logEvent2(eventName, eventMap)
        SensorLog.getInstance().logEvent(eventName, JsonUtils.mapToJsonObject(eventMap))
    }

}
