/*
 * Caches "unlock tomorrow" state per book id in a lazily created singleton and throttles the two
 * network calls that fill it. getUnlockTomorrowFlag fetches the set of chapter ids in that state,
 * which isUnlockTomorrowState checks. refreshUnlockTomorrowState first loads the book from the
 * database and builds an ext JSON. It then requests the unlock, caches and saves the returned
 * chapters, records the unlock date and finally calls getUnlockTomorrowFlag again. Each call has
 * its own maps for the last request day, the last power switch and an in-flight marker. A new
 * request starts only when none is in flight and either the day has changed or the last power
 * switch was 1 (or none is recorded).
 */
package com.cynonor.goodfm.helper;

import android.text.TextUtils;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.bookload.BookLoader;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.BookManager;
import com.cynonor.goodfm.db.manager.BookObserver;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.model.UnlockTomorrowChapterModel;
import com.cynonor.goodfm.model.UnlockTomorrowFlagModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.JsonUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class UnlockTomorrowHelper {

    /**
     * Chapter ids from the last flag response that had a non-empty list; each such response
     * replaces the set for that book.
     */
    private final HashMap<String, HashSet<Long>> chapterIdsMap = new HashMap<>();

    /**
     * Chapters from the last unlock response with a non-empty list, returned by
     * getUnlockedChapterList; null for a book never unlocked.
     */
    private final HashMap<String, List<Chapter>> chapterListMap = new HashMap<>();

    /**
     * Day value of the last started flag request per book, stored before the call so a failed
     * request still counts for that day.
     */
    private final HashMap<String, Long> getUTFlagNetRequestDate = new HashMap<>();

    /**
     * Last power switch from a flag response, stored as 1 or 0; when absent it is treated as 1,
     * which allows repeat requests on the same day.
     */
    private final HashMap<String, Integer> getUTFlagNetRequestPowerSwitch = new HashMap<>();

    private final HashMap<String, Long> refreshUTNetRequestDate = new HashMap<>();

    private final HashMap<String, Integer> refreshUTNetRequestPowerSwitch = new HashMap<>();

    /**
     * 1 while a flag request for the book is in flight, set back to 0 on success or error.
     */
    private final HashMap<String, Integer> getUTFlagNetRequesting = new HashMap<>();


    private final HashMap<String, Integer> refreshUTNetRequesting = new HashMap<>();

    private UnlockTomorrowHelper() {

    }

    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, under
     * class-initialization locking.
     */
    private static class UnlockTomorrowHelperHolder {
        private static final UnlockTomorrowHelper sInstance = new UnlockTomorrowHelper();
    }

    public static UnlockTomorrowHelper getInstance() {
        return UnlockTomorrowHelperHolder.sInstance;
    }

    /**
     * Clears both caches and all throttle state, so the next calls for any book go to the network
     * again.
     */
    public void reset() {
        chapterIdsMap.clear();
        chapterListMap.clear();
        getUTFlagNetRequestDate.clear();
        getUTFlagNetRequestPowerSwitch.clear();
        refreshUTNetRequestDate.clear();
        refreshUTNetRequestPowerSwitch.clear();
        getUTFlagNetRequesting.clear();
        refreshUTNetRequesting.clear();
    }

    /**
     * Returns false for an unknown book, an empty set or any exception.
     */
    public static boolean isUnlockTomorrowState(String bid, long chapterId) {
        try {
            HashSet<Long> chapterIds = getInstance().chapterIdsMap.get(bid);
            if (chapterIds != null && !chapterIds.isEmpty()) {
                return chapterIds.contains(chapterId);
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public synchronized void getUnlockTomorrowFlag(final String bid, Long chapterId) {
        if (TextUtils.isEmpty(bid)) {
            return;
        }
        if (getUTFlagNetRequesting.containsKey(bid) && getUTFlagNetRequesting.get(bid) == 1) {
            return;
        }

        long localNetRequestDate = 0;
        int localNetRequestPowerSwitch = 1;

        if (getUTFlagNetRequestDate.containsKey(bid)) {
            localNetRequestDate = getUTFlagNetRequestDate.get(bid);
        }

        if (getUTFlagNetRequestPowerSwitch.containsKey(bid)) {
            localNetRequestPowerSwitch = getUTFlagNetRequestPowerSwitch.get(bid);
        }
        // Example: if day D was stored with switch 0, another call on day D returns here. On day
        // D+1, or with switch 1, a new request starts.
        long currentDate = TimeUtils.getIDayTimeLong(System.currentTimeMillis());
        //net request date
        boolean needRequest = currentDate != localNetRequestDate || localNetRequestPowerSwitch == 1;
        if (!needRequest) {
            return;
        }

        // Day and in-flight marker are set before the call, so repeat calls are blocked while it
        // runs.
        getUTFlagNetRequestDate.put(bid, currentDate);
        getUTFlagNetRequesting.put(bid, 1);

        RequestApiLib.getInstance().getUnlockTomorrowFlag(bid, new BaseObserver<UnlockTomorrowFlagModel>() {
            @Override
            protected void onNetSuccess(UnlockTomorrowFlagModel data) {
                if (data != null) {
                    // An empty list keeps the previous set, and the event is posted only when the
                    // set is replaced.
                    if (ListUtils.isNotEmpty(data.getChapterIdList())) {
                        chapterIdsMap.put(bid, data.toHashSet());
                        //post bus event
                        RxBus.getDefault().post(new BusEvent(10109, bid));
                    }
                    // Recorded even when the list is empty; a null response leaves the previous
                    // switch in place.
                    getUTFlagNetRequestPowerSwitch.put(bid, data.isPowerSwitch() ? 1 : 0);
                }
                getUTFlagNetRequesting.put(bid, 0);
            }

            @Override
            protected void onNetError(int code, String msg) {
                // Only the in-flight marker is cleared. With switch 0 stored, the stored day
                // blocks a retry until the day changes.
                getUTFlagNetRequesting.put(bid, 0);
            }
        });
    }

    public static List<Chapter> getUnlockedChapterList(String bid) {
        return getInstance().chapterListMap.get(bid);
    }

    /**
     * Same throttling as getUnlockTomorrowFlag, but with separate maps, so the two requests are
     * limited independently.
     */
    public synchronized void refreshUnlockTomorrowState(final String bid) {
        if (TextUtils.isEmpty(bid)) {
            return;
        }
        if (refreshUTNetRequesting.containsKey(bid) && refreshUTNetRequesting.get(bid) == 1) {
            return;
        }

        long localNetRequestDate = 0;
        int localNetRequestPowerSwitch = 1;
        if (refreshUTNetRequestDate.containsKey(bid)) {
            localNetRequestDate = refreshUTNetRequestDate.get(bid);
        }
        if (refreshUTNetRequestPowerSwitch.containsKey(bid)) {
            localNetRequestPowerSwitch = refreshUTNetRequestPowerSwitch.get(bid);
        }
        long currentDate = TimeUtils.getIDayTimeLong(System.currentTimeMillis());
        //net request date
        boolean needRequest = currentDate != localNetRequestDate || localNetRequestPowerSwitch == 1;
        if (!needRequest) {
            return;
        }

        refreshUTNetRequestDate.put(bid, currentDate);
        refreshUTNetRequesting.put(bid, 1);

        // Book loading is asynchronous, so every outcome below clears the in-flight marker set
        // just above.
        DBUtils.getBookInstance().getBook(bid, new BookObserver() {
            @Override
            public void success(Book book) {
                if (book != null) {
                    //res from
                    String readFrom = StringUtil.getDefaultWhitNull(book.readerFrom, "");
                    // The ext payload carries the book's reader source (empty if null) and the
                    // unlock read scene, merged with the book's push info when there is any.
                    HashMap<String, Object> extMap = GHUtils.addReaderFrom(new HashMap<String, Object>(), readFrom);
                    //read scene
                    extMap.put("read_scene", AppConst.getUnlockScene());
                    //ext
                    HashMap<String, Object> bookPushInfo = GHUtils.getBookPushInfo(book.bookId);
                    if (bookPushInfo != null) {
                        GHUtils.resetExtJson(extMap, bookPushInfo);
                    }
                    String ext = JsonUtils.toString(extMap);
                    RequestApiLib.getInstance().unlockTomorrow(bid, ext, new BaseObserver<UnlockTomorrowChapterModel>() {
                        @Override
                        protected void onNetSuccess(UnlockTomorrowChapterModel data) {
                            if (data != null) {
                                if (ListUtils.isNotEmpty(data.getChapterList())) {
                                    // Runs in order: cache, save to the database, post event,
                                    // record the unlock date, then refresh the flag. That refresh
                                    // goes through its own throttle, so it starts nothing if a
                                    // flag request is in flight or already ran today with switch
                                    // 0.
                                    chapterListMap.put(bid, data.getChapterList());
                                    //save to db
                                    BookLoader.getInstance().saveChaptersSilently(data.getChapterList(), bid, false);
                                    //post bus event
                                    RxBus.getDefault().post(new BusEvent(10110, bid));
                                    //update db  unlock date
                                    BookManager.getInstance().updateDBBookUnlockTomorrowDate(bid);
                                    //refresh flag state
                                    getUnlockTomorrowFlag(bid, -1L);
                                }
                                // Power switch for the refresh path, used by the next needRequest
                                // check the same way as in the flag request.
                                refreshUTNetRequestPowerSwitch.put(bid, data.isPowerSwitch() ? 1 : 0);
                            }
                            refreshUTNetRequesting.put(bid, 0);
                        }

                        @Override
                        protected void onNetError(int code, String msg) {
                            refreshUTNetRequesting.put(bid, 0);
                        }
                    });
                } else {
                    // No book record: nothing is requested, but the day stays stored, so with
                    // switch 0 stored no retry happens until the next day.
                    refreshUTNetRequesting.put(bid, 0);
                }
            }

            @Override
            public void error(int code, String msg) {
                refreshUTNetRequesting.put(bid, 0);
            }
        });

    }

}
