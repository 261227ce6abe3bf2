package com.cynonor.goodfm.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cynonor.goodfm.cache.DBCache;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.BookMark;
import com.cynonor.goodfm.db.entity.Cache;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.entity.Search;

import io.reactivex.Observable;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/** The greenDAO store the shelf and search history rest on, through the app's own managers. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    @Before
    public void runBackgroundWorkInline() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        // the next test's app opens its own database, as AppDriver's close leaves it
        ReflectionHelpers.setStaticField(UpgradeOpenHelper.class, "instance", null);
    }

    private static Book book(String id, int type) {
        Book book = new Book();
        book.bookId = id;
        book.bookName = "Book " + id;
        book.bookType = type;
        return book;
    }

    @Test
    public void aBookGoesOnTheShelfOnceAndComesOffOnce() {
        DBUtils.getBookInstance().insertBook(book("b1", 1));
        assertTrue(DBUtils.getBookInstance().addBookShelf("b1"));
        assertFalse(DBUtils.getBookInstance().addBookShelf("b1"));
        assertEquals(1, DBUtils.getBookInstance().findAllShelfBooks().size());
        assertTrue(DBUtils.getBookInstance().removeFromShelf("b1"));
        assertFalse(DBUtils.getBookInstance().removeFromShelf("b1"));
        assertTrue(DBUtils.getBookInstance().findAllShelfBooks().isEmpty());
    }

    @Test
    public void shortDramasStayOutOfTheAudioShelf() {
        DBUtils.getBookInstance().insertBook(book("s1", 5));
        assertNull(DBUtils.getBookInstance().findBookInfo("s1"));
        assertFalse(DBUtils.getBookInstance().addBookShelf("s1"));
    }

    @Test
    public void searchHistoryKeepsOneRowPerKeyNewestFirstAtMostSix() {
        for (int i = 1; i <= 8; i++) {
            Search search = new Search();
            search.searchKey = "key" + i;
            search.bookType = 1;
            search.time = i;
            DBUtils.getSearchInstance().insertSearchHistory(search);
        }
        Search again = new Search();
        again.searchKey = "key2";
        again.bookType = 1;
        again.time = 100;
        DBUtils.getSearchInstance().insertSearchHistory(again);

        List<Search> history = DBUtils.getSearchInstance().getSearchHistory();
        assertEquals(6, history.size());
        assertEquals("key2", history.get(0).searchKey);
        assertEquals("key8", history.get(1).searchKey);
    }

    @Test
    public void aChapterKeepsOneBookmarkUntilItIsDeleted() {
        BookMark first = new BookMark();
        first.bookId = "b1";
        first.chapterId = 1003;
        BookMark second = new BookMark();
        second.bookId = "b1";
        second.chapterId = 1003;
        DBUtils.getBookMarkInstance().insertMark(first);
        DBUtils.getBookMarkInstance().insertMark(second);
        assertEquals(1, DBUtils.getBookMarkInstance().getMarksbyBookID("b1").size());
        DBUtils.getBookMarkInstance().deleteMark("b1", 1003);
        assertTrue(DBUtils.getBookMarkInstance().getMarksbyBookID("b1").isEmpty());
    }

    private static Chapter chapter(String bookId, long id, String name) {
        Chapter chapter = new Chapter();
        chapter.id = id;
        chapter.bookId = bookId;
        chapter.chapterName = name;
        chapter.index = (int) (id - 1000);
        return chapter;
    }

    @Test
    public void anUpdatedChapterListKeepsLocalStateAddsNewChaptersAndDropsRemovedOnes() {
        DBUtils.getBookInstance().insertBook(book("b1", 1));
        Chapter played = chapter("b1", 1001, "One");
        played.isDownload = "2";
        played.downloadProgress = 50f;
        played.playDuration = 42000;
        DBUtils.getChapterInstance().insertChapters(Arrays.asList(played, chapter("b1", 1002, "Two")));

        DBUtils.getChapterInstance().dealAllChapterUpdate("b1",
                Arrays.asList(chapter("b1", 1001, "One, revised"), chapter("b1", 1003, "Three")), 7, false);

        List<Chapter> stored = DBUtils.getChapterInstance().findAllByBookId("b1");
        assertEquals(2, stored.size());
        Chapter kept = DBUtils.getChapterInstance().findChapterInfo("b1", 1001);
        assertEquals("One, revised", kept.chapterName);
        assertEquals("2", kept.isDownload);
        assertEquals(50f, kept.downloadProgress, 0f);
        assertEquals(42000, kept.playDuration);
        assertEquals("Three", DBUtils.getChapterInstance().findChapterInfo("b1", 1003).chapterName);
        assertNull(DBUtils.getChapterInstance().findChapterInfo("b1", 1002));
        assertEquals(7, DBUtils.getBookInstance().findBookInfo("b1").chapterListVersion);
    }

    @Test
    public void theChaptersBeforeOneAreTheNearestOnesInOrder() {
        DBUtils.getBookInstance().insertBook(book("b1", 1));
        DBUtils.getChapterInstance().insertChapters(Arrays.asList(chapter("b1", 1001, "One"), chapter("b1", 1002, "Two"),
                chapter("b1", 1003, "Three"), chapter("b1", 1004, "Four"), chapter("b1", 1005, "Five")));

        List<Chapter> before = DBUtils.getChapterInstance().findPrevChaptersLimitNum("b1", 1005, 2);
        assertEquals(2, before.size());
        assertEquals("Three", before.get(0).chapterName);
        assertEquals("Four", before.get(1).chapterName);
    }

    @Test
    public void cachedValuesExpireAfterTheirLifetime() throws InterruptedException {
        DBCache.getInstance().saveCache("store_nav", "nav", 300);
        Observable<Cache> query = Observable.create(e -> DBCache.getInstance().queryCache("store_nav", e));
        assertEquals("\"nav\"", query.blockingFirst().getData());
        Thread.sleep(400);
        assertTrue(query.materialize().blockingFirst().isOnError());
    }
}
