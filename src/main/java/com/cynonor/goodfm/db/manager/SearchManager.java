/*
 * Keeps search history rows in one greenDAO table, split by the bookType column: 1 for the regular
 * history and 5 for the GS history. The filtered clears and the two inserts hand their work to
 * NRSchedulers.child as a Runnable. The plain read queries run on the caller's thread.
 * getSearchData and deleteSearchData run their read inside an RxJava Observable on the io
 * scheduler and deliver the result to a SearchObserver on the Android main thread. An empty result
 * reaches the observer as onError rather than as an empty list.
 */
package com.cynonor.goodfm.db.manager;

import android.text.TextUtils;

import com.cynonor.goodfm.db.dao.SearchDao;
import com.cynonor.goodfm.db.entity.Search;
import com.cynonor.goodfm.thread.NRSchedulers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchManager extends BaseDaoManager<SearchDao> {

    /**
     * volatile together with the double-checked lock in getInstance makes every thread see a fully
     * built instance, and ensures only one is created.
     */
    private static volatile SearchManager instance;

    public static SearchManager getInstance() {
        if (instance == null) {
            synchronized (SearchManager.class) {
                if (instance == null) {
                    instance = new SearchManager();
                }
            }
        }
        return instance;
    }

    @Override
    public SearchDao getEntityDao() {
        // The DAO is looked up through DaoManager on every call instead of being stored in a
        // field.
        return DaoManager.getInstance().getSearchDao();
    }

    /**
     * Despite its name, this removes only rows with bookType 1. gsClearHistory clears bookType 5,
     * and clearHistory removes every row.
     */
    public void deleteAll() {
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                // Matching entities are loaded first and then deleted one at a time; null entries
                // in the list are skipped.
                QueryBuilder<Search> queryBuilder = getEntityDao().queryBuilder().where(SearchDao.Properties.BookType.eq(1));
                List<Search> searchList = queryBuilder.build().list();
                if (searchList == null || searchList.size() == 0) return;

                for (int i = 0; i < searchList.size(); i++) {
                    Search data = searchList.get(i);
                    if (data != null) {
                        getEntityDao().delete(data);
                    }
                }
            }
        });
    }

    public void gsClearHistory() {
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<Search> queryBuilder = getEntityDao().queryBuilder().where(SearchDao.Properties.BookType.eq(5));
                List<Search> searchList = queryBuilder.build().list();
                if (searchList == null || searchList.size() == 0) return;

                for (int i = 0; i < searchList.size(); i++) {
                    Search data = searchList.get(i);
                    if (data != null) {
                        getEntityDao().delete(data);
                    }
                }
            }
        });
    }

    // clear
    public void clearHistory() {
        // Unlike the two filtered clears, this removes rows of every bookType and runs on the
        // caller's thread.
        getEntityDao().deleteAll();
    }

    public List<Search> getSearchHistory() {
        // Returns the six newest bookType 1 entries, ordered by time descending, so the most
        // recent search comes first.
        return getEntityDao().queryBuilder().limit(6).where(SearchDao.Properties.BookType.eq(1)).orderDesc(SearchDao.Properties.Time).list();
    }

    public List<Search> getGSSearchHistory() {
        // Same query for the GS history, but limited to five entries.
        return getEntityDao().queryBuilder().limit(5).where(SearchDao.Properties.BookType.eq(5)).orderDesc(SearchDao.Properties.Time).list();
    }

    /**
     * write search history
     *
     * @param search
     */
    public void insertSearchHistory(Search search) {
        // A null search or an empty key is dropped before anything is scheduled.
        if (search == null || TextUtils.isEmpty(search.getSearchKey())) return;

        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                // A key is stored at most once per type. For an existing row, only its time and
                // key are updated; otherwise the new entity is inserted. Example: searching "abc"
                // at time 100 and again at 200 leaves one row with time 200, which sorts it back
                // to the top.
                String condition = "where bookType = 1 and searchKey = ?";
                List<Search> temps = getEntityDao().queryRaw(condition,
                        search.getSearchKey());
                if (temps != null && temps.size() > 0) {
                    Search temp = temps.get(0);
                    // A time of 0 or below keeps the stored time.
                    if (search.time > 0)
                        temp.time = search.getTime();
                    if (!TextUtils.isEmpty(search.getSearchKey()))
                        temp.searchKey = search.getSearchKey();
                    getEntityDao().updateInTx(temp);
                } else {
                    getEntityDao().insertOrReplaceInTx(search);
                }
            }
        });


    }

    public void insertSearchKeyHistory(Search search) {
        if (search == null || TextUtils.isEmpty(search.getSearchKey())) return;

        NRSchedulers.child(() -> {
            // Only the lookup is fixed to bookType 5. An inserted entity keeps whatever bookType
            // the caller set on it.
            String condition = "where bookType = 5 and searchKey = ?";
            List<Search> temps = getEntityDao().queryRaw(condition, search.getSearchKey());
            if (temps != null && temps.size() > 0) {
                Search temp = temps.get(0);
                if (!TextUtils.isEmpty(search.getSearchKey()))
                    temp.searchKey = search.getSearchKey();
                if (search.time > 0)
                    temp.time = search.getTime();
                getEntityDao().updateInTx(temp);
            } else {
                getEntityDao().insertOrReplaceInTx(search);
            }
        });
    }

    public void getSearchData(SearchObserver observer) {
        // Emits the list and completes, or calls onError with a NullPointerException when there is
        // no history, so the observer's error path stands for "empty".
        Observable.<List<Search>>create(emitter -> {
            List<Search> cacheBooks = getSearchHistory();
            if (cacheBooks != null && cacheBooks.size() > 0) {
                emitter.onNext(cacheBooks);
                emitter.onComplete();
            } else {
                emitter.onError(new NullPointerException());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void deleteSearchData(String text, int bookType, SearchObserver observer) {
        Observable.<List<Search>>create(emitter -> {
            // The row is deleted before the read-back in the same emission, so the observer
            // receives the list without it. bookType 5 reads the GS list; any other value reads
            // the bookType 1 list.
            deleteSearch(text, bookType);

            List<Search> cacheBooks = bookType == 5 ? getGSSearchHistory() : getSearchHistory();
            if (cacheBooks != null && cacheBooks.size() > 0) {
                emitter.onNext(cacheBooks);
                emitter.onComplete();
            } else {
                emitter.onError(new NullPointerException());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void deleteSearch(String text, int bookType) {
        // Empty text returns without querying. This method runs synchronously on whatever thread
        // calls it.
        if (TextUtils.isEmpty(text)) return;

        // The two conditions are ANDed, so only rows matching both the key and the type are
        // removed.
        QueryBuilder<Search> queryBuilder = getEntityDao()
                .queryBuilder()
                .where(SearchDao.Properties.SearchKey.eq(text), SearchDao.Properties.BookType.eq(bookType));
        List<Search> searchList = queryBuilder.build().list();
        if (searchList == null || searchList.size() == 0) return;

        for (int i = 0; i < searchList.size(); i++) {
            Search data = searchList.get(i);
            if (data != null) {
                getEntityDao().delete(data);
            }
        }
    }
}
