/*
 * Seeds the GS book and chapter tables with an initial recommended list that the server sends and
 * that is cached as JSON in SpData. innerGSBookData fetches and caches the list, then calls init.
 * init runs once until its flag is set: it inserts the female list, marks the init as done, and
 * then inserts the male list only if an earlier insertGSMaleBook found no cached list and set
 * pendingMaleInsert. All entry points post their work to NRSchedulers.child, and all of them
 * funnel into addGSBooks, which skips books already stored, inserts the rest, and reports the
 * result.
 */
package com.cynonor.shorts.inner;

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

public class GSInitBookManager {
    /**
     * Set by insertGSMaleBook when no cached list exists yet, and cleared by init once it has
     * inserted the male list; init reads it only before the init flag is set, so a request
     * deferred after that point is never consumed by init.
     */
    public static boolean pendingMaleInsert = false;

    /**
     * Parses the cached JSON again on each call, picks one gender list, and stores only the books
     * whose bookId is not already in the GS book table; girl is passed to the sensor log as the
     * label for this run.
     */
    private static void addGSBooks(String bookInitList, int gender, String girl) {
        try {
            InnerModel bookInitListModel = new Gson().fromJson(bookInitList, InnerModel.class);
            // A JSON literal null parses to a null model, which is reported as a failed load.
            if (bookInitListModel == null) {
                SensorLog.getInstance().gs_inBookLoading(null, girl, false);
                return;
            }
            List<Book> bookList;
            // Only 1 selects the male list; 2 and every other value select the female list.
            if(gender == 1)
            {
                bookList = bookInitListModel.male;
            }else{
                bookList  = bookInitListModel.female;
            }

            // 检查bookList是否为空或空列表
            if (ListUtils.isEmpty(bookList)) {
                SensorLog.getInstance().gs_inBookLoading(null, girl, false);
                return;
            }

            List<Book> insertBookList = new ArrayList<Book>();
            List<String> ids = new ArrayList<>();
            JSONArray bookIdArray = new JSONArray();
            // The index j is written into each book's readerFrom string, so it records the book's
            // position in the server list, counting skipped books too.
            for (int j = 0; j < bookList.size(); j++) {
                Book book = bookList.get(j);
                // The existence check is what stops repeated calls, such as insertGSFeMaleBook
                // after init, from inserting the same book twice.
                if (DBUtils.getGSBookInstance().findBookInfo(book.bookId) == null) {
                    book.isAddBook = 1;
                    book.initStatus = 1;//初始化书籍
                    // Stored as a millisecond string, for example "1700000000000".
                    book.lastReadTime = "" + System.currentTimeMillis();
                    book.readerFrom = GHUtils.getGhInfo("nzs",
                            "nzs",
                            "InitBook",
                            "0",
                            "zone_nzs",
                            "InitBook",
                            "1",
                            book.bookId,
                            book.bookName,
                            "" + j,
                            "BOOK",
                            "",
                            "",
                            "",
                            "",
                            "").toString();
                    // Chapters go in one book at a time inside the loop, while the books
                    // themselves are written in a single batch after the loop.
                    DBUtils.getGSChapterInstance().insertChapters(book.chapters);// 插入章节数据库
                    ids.add(book.bookId);
                    bookIdArray.put(book.bookId);
                    insertBookList.add(book);
                }
            }
            //批量插入书籍
            DBUtils.getGSBookInstance().insertBooks(insertBookList);
            // ids.toString() gives the bracketed list form, for example "[b1, b2]", or "[]" when
            // every book already existed.
            HashMap<String, Object> map = new HashMap<>();
            // 要统计的key-value值
            map.put("bids", ids.toString());
            // 上报
            NRLog.getInstance().logEvent2("gs_ptnzs", map);

            // Success is reported even when nothing new was inserted; in that case the array is
            // empty.
            SensorLog.getInstance().gs_inBookLoading(bookIdArray, girl, true);
            // Posts BusEvent code 10009 after every run that gets this far, including runs that
            // inserted no books.
            RxBus.getDefault().post(new BusEvent(10009));
        } catch (Exception e) {
            // Parse and database exceptions are printed and swallowed, so callers cannot see a
            // failure.
            e.printStackTrace();
        }
    }

    /**
     * The init flag is set only after the female insert has been attempted, so an empty or missing
     * cache leaves the flag unset and a later call can try again.
     */
    public static void init() {
        NRSchedulers.child(()-> {
            if (SpData.isGSBookInit()) {
                return;
            }

            String bookInitList = SpData.getGSBookInitList();
            InnerModel bookInitListModel = null;
            if (!TextUtils.isEmpty(bookInitList)) {
                bookInitListModel = new Gson().fromJson(bookInitList, InnerModel.class);
            }
            // The unknown list counts toward "has data", but addGSBooks never inserts it, so a
            // payload that holds only unknown still sets the init flag.
            if (bookInitListModel == null || (ListUtils.isEmpty(bookInitListModel.unknown)
                    && ListUtils.isEmpty(bookInitListModel.male)
                    && ListUtils.isEmpty(bookInitListModel.female))) {
                return;
            }

            addGSBooks(bookInitList, 2, "\u5973");
            // Set even if addGSBooks failed internally, because that method swallows its
            // exceptions.
            SpData.setIsGSBookInit(true);

            if (pendingMaleInsert) {
                pendingMaleInsert = false;
                addGSBooks(bookInitList, 1, "\u7537");
            }
        });
    }

    /**
     * Description:
     * <p>拉取推荐书籍数据并保存，然后进行入库</p>
     */
    public static void innerGSBookData() {
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                NRLog.getInstance().logEvent2("gs_nzssj", null);
                // The result is cached as JSON rather than inserted directly, so that init and the
                // gender-specific inserts all read the same stored copy.
                RequestApiLib.getInstance().getGSInitBooks(new BaseObserver<InnerModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNetSuccess(InnerModel bookInitListModel) {
                        SpData.saveGSBookInitList(new Gson().toJson(bookInitListModel));
                        // Runs init on the background scheduler; it does nothing if the init flag
                        // was already set.
                        GSInitBookManager.init();//加载数据
                    }

                    // Network errors are ignored, which leaves the previous cache and the init
                    // flag unchanged.
                    @Override public void onNetError(int code, String msg) {
                    }

                });
            }
        });
    }

    /**
     * Description:
     * <p>推荐书籍设为女频</p>
     */
    public static void insertGSFeMaleBook() {
        // Does not check the init flag; duplicates are avoided only by the per-book existence
        // check in addGSBooks.
        NRSchedulers.child(()-> {
            String bookInitList = SpData.getGSBookInitList();
            if (!TextUtils.isEmpty(bookInitList)) {
                addGSBooks(bookInitList, 2, "\u5973");
            } else {
                LogUtils.e("GFInitBook insertGSFeMaleBook. bookInitList is null.");
            }
        });
    }

    /**
     * Description:
     * <p>推荐书籍设为男频</p>
     */
    public static void insertGSMaleBook() {
        // When nothing is cached yet, the male insert is deferred through pendingMaleInsert, and
        // init carries it out after its female insert.
        NRSchedulers.child(()-> {
            String bookInitList = SpData.getGSBookInitList();
            if (!TextUtils.isEmpty(bookInitList)) {
                pendingMaleInsert = false;
                addGSBooks(bookInitList, 1, "\u7537");
            } else {
                pendingMaleInsert = true;
            }
        });
    }
}
