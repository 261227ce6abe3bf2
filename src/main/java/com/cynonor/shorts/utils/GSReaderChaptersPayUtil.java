/*
 * Keeps one book id and a chapter id range in static fields, then refreshes that range from the
 * server and puts the book on the shelf. Callers set the state first with setUpdateChapterInfo and
 * setIsAddBook. updateChapterList sizes a chapter request from the stored chapters' index gap,
 * hands the reply to GSBookLoader, and calls addBookToShelf unless the shelf flag is set.
 * addBookToShelf sends the shelf request and, separately, marks the local Book row on the main
 * scheduler.
 */
package com.cynonor.shorts.utils;

import android.content.Context;
import android.text.TextUtils;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.ChapterListInfo;
import com.cynonor.goodfm.model.ShelfAdded;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.shorts.bookload.GSBookLoader;

import java.util.HashMap;

public class GSReaderChaptersPayUtil {

    public static boolean payEnabled;
    /**
     * 是否添加到bookshelf
     */
    public static boolean addedToShelf;

    /**
     * Read when updateChapterList, addBookToShelf and their callbacks run, so a later
     * setUpdateChapterInfo call changes what a pending callback uses.
     */
    public static String bookId;

    public static long startChapterId;
    public static long endChapterId;

    /**
     * Only this setter changes addedToShelf; addBookToShelf leaves it unchanged, so
     * updateChapterList asks for the shelf add on every call until true is set here.
     */
    public static void setIsAddBook(boolean isAdd) {
        addedToShelf = isAdd;
    }

    public static void setUpdateChapterInfo(String id, long startChapter, long endChapter) {
        bookId = id;
        startChapterId = startChapter;
        endChapterId = endChapter;
    }

    /**
     * Returns false for every context.
     */
    public static boolean chaptersContextType(Context context) {
        boolean isPayEnabled = false;
        return isPayEnabled;
    }

    /**
     * 更新章节缓存
     */
    public static void updateChapterList() {
        LogUtils.d("DETAIL: 加载章节目录");
        Chapter startChapter = DBUtils.getGSChapterInstance().findChapterInfo(bookId, startChapterId);
        Chapter endChapter = DBUtils.getGSChapterInstance().findChapterInfo(bookId, endChapterId);
        int length = 0;
        if (null != startChapter && null != endChapter) {
            // Request size is the index gap plus one, so both ends are counted: start index 10 and
            // end index 14 give length 4 and a request for 5 chapters. If either chapter is
            // missing from the database, length stays 0 and 1 chapter is requested.
            length = endChapter.index - startChapter.index;
        }

        RequestApiLib.getInstance().getChapterListOnly(bookId, length + 1, startChapterId,
                new BaseObserver<ChapterListInfo>() {

                    @Override
                    public void onNetSuccess(ChapterListInfo data) {
                        // A null reply is dropped silently; only a network error shows the toast.
                        if (null == data) {
                            return;
                        }
                        GSBookLoader.getInstance().upsertChaptersWithCallback(data.list, null, bookId, false);
                    }

                    @Override
                    public void onNetError(int code, String message) {
                        ToastAlone.showShort(R.string.str_net_err);
                    }
                }
        );

        // Runs as soon as the request is queued, without waiting for the chapter reply.
        if (!addedToShelf) {
            addBookToShelf();
        }
    }

    /**
     * 更新书架书籍信息
     */
    public static void addBookToShelf() {
        // With no book id set, neither the request nor the local update runs.
        if (TextUtils.isEmpty(bookId)) return;

        RequestApiLib.getInstance().addBookShelf(bookId, new BaseObserver<ShelfAdded>() {
            @Override
            public void onNetSuccess(ShelfAdded data) {

            }

            @Override
            public void onNetError(int code, String msg) {
                ErrorUtils.errorToast(code, msg, "");
            }
        });

        // Scheduled independently of the request above, so the local row is marked as on the shelf
        // whatever the server replies. A book missing from the database is skipped.
        NRSchedulers.main(new Runnable() {
            @Override
            public void run() {
                Book book = DBUtils.getGSBookInstance().findBookInfo(bookId);
                if (book != null) {
                    book.isAddBook = 1;
                    book.bookMark = "normal";
                    book.initStatus = 2;
                    DBUtils.getGSBookInstance().updateBook(book);
                }
            }
        });
    }


    public static void logDialogItemClick(String bookId, String curPrice, String rechargeConfigId) {
        HashMap<String, Object> extrasMap = new HashMap<>();
        extrasMap.put("bookId", bookId);
        extrasMap.put("currentPrice", curPrice);
        extrasMap.put("moneyId", rechargeConfigId);
        NRLog.getInstance().logModuleEvent("dzgmtc", "chaptersPayItem", null, extrasMap);
    }

    public static void logDialogUnShow(String bookId, String chapterId) {
        HashMap<String, Object> extrasMap = new HashMap<>();
        extrasMap.put("id", bookId);
        extrasMap.put("name", chapterId);
        extrasMap.put("isShow", "2");
        NRLog.getInstance().logEvent2("chaptersPayShow", extrasMap);
    }
}
