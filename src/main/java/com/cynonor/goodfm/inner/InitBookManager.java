/*
 * Seeds the local bookshelf with built-in books, taken from a JSON-serialized InnerModel kept in
 * SpData. innerBookData fetches the list over the network and stores it, then calls init. On its
 * first successful run, init adds the female list, sets SpData's init flag and, if pendingMaleLoad
 * is set, adds the male list too. insertFeMaleBook and insertMaleBook add one list directly from
 * whatever is already stored. Every entry point hands its work to NRSchedulers.child. addBooks
 * does the parsing, skips books already in the database, inserts the rest and reports the result.
 */
package com.cynonor.goodfm.inner;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.model.InnerModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.rxbus.RxBus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class InitBookManager {

    // 插入女频内置书籍
    public static void insertFeMaleBook() {
        // Adds the female list when one is stored. With nothing stored it only logs and sets no
        // pending flag, so the female books come in later through init's own female pass.
        NRSchedulers.child(() -> {
            String bookInitList = SpData.getBookInitList();
            if (!TextUtils.isEmpty(bookInitList)) {
                addBooks(bookInitList, 2, "女");
            } else {
                LogUtils.e("GFInitBook insertFeMaleBook. bookInitList is null.");
            }
        });
    }

    /**
     * Set when insertMaleBook finds no stored list, so that init adds the male books once a list
     * arrives. Cleared whenever the male list is actually added.
     */
    public static boolean pendingMaleLoad = false;

    // 插入男频内置书籍
    public static void insertMaleBook() {
        NRSchedulers.child(() -> {
            String bookInitList = SpData.getBookInitList();
            if (!TextUtils.isEmpty(bookInitList)) {
                // Cleared before adding, so a later init does not add the male list a second time.
                pendingMaleLoad = false;
                addBooks(bookInitList, 1, "男");
            } else {
                pendingMaleLoad = true;
                LogUtils.e("GFInitBook insertMaleBook. bookInitList is null.");
            }
        });
    }

    // 拉取新的内置书籍
    public static void innerBookData() {
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                NRLog.getInstance().logEvent2("nzssj", null);
                RequestApiLib.getInstance().getInitBooks(new BaseObserver<InnerModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNetSuccess(InnerModel data) {
                        // The response is serialized back to JSON so that init and addBooks parse
                        // it from SpData the same way as any stored list.
                        SpData.setBookInitList(new Gson().toJson(data));
                        InitBookManager.init();
                    }

                    @Override
                    public void onNetError(int status, String msg) {

                    }
                });
            }
        });

    }

    // 内置书籍初始加载
    public static void init() {
        NRSchedulers.child(() -> {
            // Once a non-empty list has been handled, this flag stays true and every later call
            // returns here, even after innerBookData stores a newer list.
            if (SpData.isBookInit()) {
                return;
            }
            String bookInitList = SpData.getBookInitList();
            InnerModel innerModel = null;
            if(!TextUtils.isEmpty(bookInitList)) {
                innerModel = new Gson().fromJson(bookInitList, InnerModel.class);
            }
            if(innerModel == null) {
                return;
            }
            // Any non-empty list passes this check, but addBooks with sex 2 reads only female. A
            // list that holds only male or unknown books therefore reports a failed female load
            // and still sets the init flag.
            if (ListUtils.isNotEmpty(innerModel.unknown) || ListUtils.isNotEmpty(innerModel.male) || ListUtils.isNotEmpty(innerModel.female)) {
                addBooks(bookInitList, 2, "女");
                SpData.setIsBookInit(true);
                if (pendingMaleLoad) {
                    pendingMaleLoad = false;
                    addBooks(bookInitList, 1, "男");
                }
            }
        });
    }

    /**
     * Picks data.male when sex is 1 and data.female for any other value, and inserts only books
     * whose bookId is not yet in the database. sexType only labels the SensorLog report. A null
     * parse or an empty list reports a failed load. Any exception is printed and swallowed, so
     * callers never see a failure.
     */
    private static void addBooks(String bookInitList, int sex, String sexType) {
        try {
            InnerModel data = new Gson().fromJson(bookInitList, InnerModel.class);
            if (data == null) {
                SensorLog.getInstance().inBookLoading(null, sexType, false);
                return;
            }
            List<Book> books = null;
            if (sex == 1) {
                books = data.male;
            } else {
                books = data.female;
            }
            if (ListUtils.isEmpty(books)) {
                SensorLog.getInstance().inBookLoading(null, sexType, false);
                return;
            }
            List<Book> list = new ArrayList<>();
            List<String> bookIds = new ArrayList<>();
            JSONArray ja = new JSONArray();
            for (int i = 0; i < books.size(); i++) {
                Book book = books.get(i);
                Book bookInfo = DBUtils.getBookInstance().findBookInfo(book.bookId);
                // Books that are already stored are skipped, so they are left untouched and do not
                // appear in the reported ids.
                if (bookInfo == null) {//本地没有，再添加
                    book.isAddBook = 1;//1-添加书架
                    book.initStatus = 1;//1-内置
                    // lastReadTime is stored as a string of epoch milliseconds.
                    book.lastReadTime = System.currentTimeMillis() + "";
                    // The loop index i is recorded as the book's position within the built-in
                    // list.
                    book.readerFrom = GHUtils.getGhInfo("nzs", "nzs", "innerBook", "0", "zone_nzs", "innerBook", "1", book.bookId, book.bookName, i + "", "BOOK").toString();
                    if (ListUtils.isNotEmpty(book.chapters)) {
                        for (int j = 0; j < book.chapters.size(); j++) {
                            book.chapters.get(j).bookName = book.bookName;
                            book.chapters.get(j).cover = book.cover;
                        }
                    }
                    // Chapters are written book by book inside this loop, while the book rows go
                    // in as one batch after the loop.
                    DBUtils.getChapterInstance().insertChapters(book.chapters);
                    bookIds.add(book.bookId);
                    ja.put(book.bookId);
                    list.add(book);
                }
            }
            // Runs even when list is empty, for example when every built-in book was already
            // stored. In that case bids below is "[]".
            DBUtils.getBookInstance().insertBooks(list);
            HashMap<String, Object> map = new HashMap<>();
            map.put("bids", bookIds.toString());
            // 加载内置书籍数量
            NRLog.getInstance().logEvent2("ptnzs", map);
            // 加载内置书籍
            SensorLog.getInstance().inBookLoading(ja, sexType, true);
            // Posted after every pass that gets this far, including one that added no books.
            RxBus.getDefault().post(new BusEvent(10008));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
