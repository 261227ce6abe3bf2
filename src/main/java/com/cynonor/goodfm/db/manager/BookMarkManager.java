/*
 * Singleton wrapper around the greenDAO BookMarkDao that looks up, inserts, updates and deletes
 * BookMark rows matched by bookId, chapterId and position fields. The single-object insertMark
 * refuses a second mark for a chapter that already has one, while the list and varargs writers
 * insert or replace freely.
 */
package com.cynonor.goodfm.db.manager;

import com.cynonor.goodfm.db.dao.BookMarkDao;
import com.cynonor.goodfm.db.entity.BookMark;
import com.cynonor.goodfm.utils.ListUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BookMarkManager extends BaseDaoManager<BookMarkDao> {

    private static volatile BookMarkManager instance;

    /**
     * Double-checked lazy singleton, same scheme as BookManager.
     */
    public static BookMarkManager getInstance() {
        if (instance == null) {
            synchronized (BookMarkManager.class) {
                if (instance == null) {
                    instance = new BookMarkManager();
                }
            }
        }
        return instance;
    }


    @Override
    public BookMarkDao getEntityDao() {
        return DaoManager.getInstance().getBookMarkDao();
    }

    public List<BookMark> getAllBookMark() {
        return getEntityDao().loadAll();
    }

    public BookMark findBookMark(String bookId, long chapterId) {
       // First mark for the book and chapter, or null; further matches are ignored.
       List<BookMark> list = getEntityDao().queryBuilder()
                .where(BookMarkDao.Properties.BookId.eq(bookId),
                        BookMarkDao.Properties.ChapterId.eq(chapterId)).list();
       if(!ListUtils.isEmpty(list)){
           return list.get(0);
       }else {
           return null;
       }
    }

    public BookMark getBookMark(String bookId,String chapterId,long startPos) {
        // chapterId is compared as a String here; unique() returns null for no match and throws
        // DaoException when more than one row matches.
        return getEntityDao().queryBuilder()
                .where(BookMarkDao.Properties.BookId.eq(bookId),
                        BookMarkDao.Properties.ChapterId.eq(chapterId),
                        BookMarkDao.Properties.StartPos.eq(startPos))
                .unique();
    }

    public List<BookMark> getMarksByChapter(String bookId, long chapterId) {
        QueryBuilder<BookMark> builder = getEntityDao().queryBuilder();
        builder.where(BookMarkDao.Properties.BookId.eq(bookId), BookMarkDao.Properties.ChapterId.eq(chapterId));
        return builder.list();
    }

    public List<BookMark> getMarksbyBookID(String bookID) {
        return getEntityDao().queryRaw("where bookId = ?", bookID);
    }

    public void insertMark(BookMark markData) {
        // Skips the insert when any mark exists for the same book and chapter, even at another
        // position. A call with one BookMark resolves to this overload, not the varargs one,
        // because Java prefers fixed arity.
        BookMark bookMark = findBookMark(markData.bookId, markData.chapterId);
        if (bookMark == null) {
            getEntityDao().insertOrReplaceInTx(markData);
        }
    }

    public void insertMark(BookMark... markData) {
        // Always inserts or replaces, with no chapter check.
        getEntityDao().insertOrReplaceInTx(markData);
    }

    public void insertMarks(List<BookMark> markData) {
        getEntityDao().insertOrReplaceInTx(markData);
    }

    public void updateMark(BookMark markData) {
        getEntityDao().update(markData);
    }

    public void updateMarks(List<BookMark> markData) {
        getEntityDao().updateInTx(markData);
    }

    public void deleteMark(String bookId, long chapterId) {
        // Removes every mark of the chapter in one transaction.
        QueryBuilder<BookMark> builder = getEntityDao().queryBuilder();
        builder.where(BookMarkDao.Properties.BookId.eq(bookId), BookMarkDao.Properties.ChapterId.eq(chapterId));
        List<BookMark> bookMarks = builder.list();
        getEntityDao().deleteInTx(bookMarks);
    }

    public void deleteMark(BookMark bookMark) {
        getEntityDao().deleteInTx(bookMark);
    }

    public void deleteMark(String bookId, String chapterId, long startPos ,long markTime,String showText) {
        QueryBuilder<BookMark> builder = getEntityDao().queryBuilder();
        // All five fields must match; only the first matching mark is deleted, and nothing happens
        // when none match.
        builder.where(BookMarkDao.Properties.BookId.eq(bookId),
                BookMarkDao.Properties.ChapterId.eq(chapterId),
                BookMarkDao.Properties.MarkTime.eq(markTime),
                BookMarkDao.Properties.StartPos.eq(startPos),
                BookMarkDao.Properties.ShowText.eq(showText));
        List<BookMark> bookMarks = builder.list();
        if (!ListUtils.isEmpty(bookMarks)){
            deleteMark(bookMarks.get(0));
        }
    }

    public void deleteAllMark(){
        getEntityDao().deleteAll();
    }

    public void deleteMarks(List<BookMark> bookMarks) {
        if(ListUtils.isEmpty(bookMarks)){
            return;
        }
        // Null entries are skipped; each mark is deleted in its own transaction rather than one
        // batch.
        for (BookMark bookMark:bookMarks){
            if(bookMark!=null){
                deleteMark(bookMark);
            }
        }
    }

    public void detachBook() {
        // Clears the BookMark identity scope so later queries return fresh objects.
        getEntityDao().detachAll();
    }


}
