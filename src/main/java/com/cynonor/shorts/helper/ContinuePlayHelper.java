/*
 * Tracks one "continue playing" candidate book and reports it to a listener. loadContinueBook
 * reads a stored book id from the preference key picked by watchedVideo. It then looks up the
 * local book and its last chapter, asks the server for ContinuePlayModel data, and ends in
 * notifyResult. verifyContinueBook runs the same local checks but only ever resets and never
 * fetches. Progress, match state and the model sit in public fields of one shared instance.
 * loadWatchedVideo or setWatchedVideo must run first, because while watchedVideo is -1 no stored
 * id is read.
 */
package com.cynonor.shorts.helper;

import android.text.TextUtils;

import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.BookObserver;
import com.cynonor.goodfm.db.manager.ChapterObserver;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.shorts.db.manager.GSBookManager;
import com.cynonor.shorts.db.manager.GSChapterManager;
import com.cynonor.shorts.model.ContinueBook;
import com.cynonor.shorts.model.ContinuePlayModel;
import com.cynonor.shorts.model.RefreashContinueWatching;

import java.util.Objects;

public class ContinuePlayHelper {
    /**
     * Lazily created shared instance; volatile plus the second null check inside the lock means
     * concurrent first calls still build only one object.
     */
    public static volatile ContinuePlayHelper instance;
    public ContinuePlayHelperListener listener;
    public String chapterId;
    /**
     * catalogId, chapterIndex and chapterCount come from the local Book or setProgress and go to
     * onShow; fetchContinuePlay later replaces chapterCount with the server's count.
     */
    public long catalogId;
    public int chapterIndex;
    public int chapterCount;
    public boolean matched;
    /**
     * -1 means not yet loaded from preferences; 1 selects the continue-book-id key and 2 the
     * last-time key, and any other value selects neither.
     */
    public int watchedVideo = -1;
    public boolean enabled = true;
    /**
     * Starts true; markRefreshIfChanged only ever sets it to true, and only setRefreshRequired can
     * clear it.
     */
    public boolean refreshRequired = true;
    public ContinuePlayModel playModel;

    public static ContinuePlayHelper getHelper() {
        if (instance == null) {
            synchronized (ContinuePlayHelper.class) {
                if (instance == null) {
                    instance = new ContinuePlayHelper();
                }
            }
        }
        return instance;
    }

    public interface ContinuePlayHelperListener {
        void onShow(ContinueBook book, long catalogId, int chapterIndex, int chapterCount);

        void onDismiss();

        void onReset();
    }

    /**
     * Entry point of the lookup chain BookLookupObserver, then ChapterCheckObserver, then
     * fetchContinuePlay, then notifyResult.
     */
    public void loadContinueBook() {
        String lastBookId = "";
        if (watchedVideo == 1) {
            lastBookId = SpData.getContinueBookId();
        }

        if (watchedVideo == 2) {
            lastBookId = SpData.getContinueLastTimeBookId();
        }

        if (!TextUtils.isEmpty(lastBookId)) {
            GSBookManager.getInstance().getBook(lastBookId, new BookLookupObserver(this, lastBookId));
        } else {
            // With no stored id, this still shows the candidate if an earlier fetch left matched
            // true and playModel set.
            notifyResult(true);
        }
    }

    /**
     * Unlike loadContinueBook, a missing id or a failed book lookup resets everything here, and a
     * passing chapter check does nothing.
     */
    public void verifyContinueBook() {
        String lastBookId = "";
        if (watchedVideo == 1) {
            lastBookId = SpData.getContinueBookId();
        }
        if (watchedVideo == 2) {
            lastBookId = SpData.getContinueLastTimeBookId();
        }
        if (!TextUtils.isEmpty(lastBookId)) {
            String bookId = lastBookId;
            GSBookManager.getInstance().getBook(lastBookId, new BookObserver() {
                @Override
                public void success(Book book) {
                    GSChapterManager.getInstance().observeLastChapter(bookId, new ChapterObserver() {
                        @Override
                        public void success(Chapter chapter) {
                            // A last chapter with no next chapter (nextChapterId <= 0) whose
                            // isRead is "0" makes the stored candidate drop.
                            if (chapter != null && chapter.nextChapterId <= 0
                                    && Objects.equals(chapter.isRead, "0")) {
                                reset();
                            }
                        }

                        @Override
                        public void error(int code, String msg) {

                        }
                    });
                }

                @Override
                public void error(int code, String msg) {
                    reset();
                }
            });
        } else {
            reset();
        }
    }

    /**
     * Static nested observer that carries the helper and the book id explicitly, so
     * ChapterCheckObserver can reach both through it.
     */
    private static class BookLookupObserver extends BookObserver {
        private final ContinuePlayHelper helper;
        private final String bookId;

        public BookLookupObserver(ContinuePlayHelper helper, String bookId) {
            this.helper = helper;
            this.bookId = bookId;
        }

        @Override
        public void success(Book book) {
            // A null book or hasRead of 0 ends the chain here with no listener call.
            if (book != null && book.hasRead != 0) {
                helper.catalogId = book.currentCatalogId;
                helper.chapterIndex = book.chapterIndex;
                helper.chapterCount = book.chapterCount;
                GSChapterManager.getInstance().observeLastChapter(bookId, new ChapterCheckObserver(this, book));
            }
        }

        @Override
        public void error(int code, String msg) {
            // Clears only the key for the current watchedVideo, then lets notifyResult show any
            // state still left from an earlier match.
            helper.clearContinueBookIds(false);
            helper.notifyResult(true);
        }
    }

    private static class ChapterCheckObserver extends ChapterObserver {
        private final BookLookupObserver observer;
        private final Book book;

        public ChapterCheckObserver(BookLookupObserver observer, Book book) {
            this.observer = observer;
            this.book = book;
        }

        @Override
        public void success(Chapter chapter) {
            // Same end-of-book test as verifyContinueBook; any other last chapter, including null,
            // moves on to the server fetch.
            if (chapter != null && chapter.nextChapterId <= 0
                    && Objects.equals(chapter.isRead, "0")) {
                observer.helper.reset();
            } else {
                observer.helper.fetchContinuePlay(book, observer.bookId);
            }
        }

        @Override
        public void error(int code, String msg) {
            // silent fail
        }
    }

    /**
     * Copies the server's name, cover and count into the local Book only when one of them differs;
     * for example, a local count of 10 against a server count of 12 triggers the write.
     */
    public void updateBookInfo(String bookName, String bookCover, int chapterCount, Book book) {
        if (!TextUtils.equals(book.getBookName(), bookName) ||
                !TextUtils.equals(book.getCover(), bookCover) ||
                book.getChapterCount() != chapterCount) {
            book.bookName = bookName;
            book.cover = bookCover;
            book.chapterCount = chapterCount;
            // The database update runs off the calling thread, and the refresh event is posted
            // only after the write.
            NRSchedulers.child(() -> {
                DBUtils.getBookInstance().updateBook(book);
                RxBus.getDefault().post(
                        new BusEvent(50003, new RefreashContinueWatching(true, "BookUpData")));
            });
        }
    }

    public void fetchContinuePlay(Book book, String bookId) {
        RequestApiLib.getInstance().getContinuePlay(bookId, new BaseObserver<ContinuePlayModel>() {
            @Override
            public void onNetSuccess(ContinuePlayModel data) {
                // Null data keeps the previous playModel and matched values, but the listener is
                // still notified.
                if (data != null) {
                    playModel = data;
                    if (data.getBook() != null) {
                        chapterCount = data.getBook().getChapterCount();
                        updateBookInfo(data.getBook().getBookName(), data.getBook().getCover(),
                                data.getBook().getChapterCount(), book);
                    }
                    if (data.isMatch()) {
                        matched = true;
                    } else {
                        matched = false;
                    }
                }
                notifyResult(true);
            }

            @Override
            public void onNetError(int errorCode, String errorMsg) {
                notifyResult(true);
            }
        });
    }

    public void loadWatchedVideo() {
        watchedVideo = SpData.getWatchedVideo();
    }

    /**
     * With clearAll false, only the active key is emptied, so a watchedVideo of -1 clears nothing.
     */
    public void clearContinueBookIds(boolean clearAll) {
        if (clearAll) {
            SpData.setContinueBookId("");
            SpData.setContinueLastTimeBookId("");
        } else {
            if (watchedVideo == 1) {
                SpData.setContinueBookId("");
            } else if (watchedVideo == 2) {
                SpData.setContinueLastTimeBookId("");
            }
        }
    }

    /**
     * Zeroes progress and match state and drops the active stored id; the listener gets onDismiss
     * and then onReset, and watchedVideo itself is kept.
     */
    public void reset() {
        chapterId = "";
        catalogId = 0L;
        chapterIndex = 0;
        chapterCount = 0;
        matched = false;
        playModel = null;
        clearContinueBookIds(false);
        setChapterId("");
        if (listener != null) {
            listener.onDismiss();
            listener.onReset();
        }
    }

    public boolean isRefreshRequired() {
        return refreshRequired;
    }

    public String getChapterId() {
        return chapterId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Needs a server match and the enabled flag; enabled starts true and nothing here changes it.
     */
    public boolean isPlayable() {
        return matched && isEnabled();
    }

    /**
     * Before loadWatchedVideo runs, this reads the preference directly without caching it.
     */
    public int getWatchedVideo() {
        return watchedVideo == -1 ? SpData.getWatchedVideo() : watchedVideo;
    }

    public void setListener(ContinuePlayHelperListener listener) {
        this.listener = listener;
    }

    /**
     * Acts only when type equals watchedVideo; for example, stored "5" with incoming "6" sets the
     * flag, incoming "5" leaves it, and an empty stored id always sets it.
     */
    public void markRefreshIfChanged(int type, String chapterId) {
        if (watchedVideo == 1 && type == 1) {
            if (!TextUtils.isEmpty(this.chapterId)) {
                if (!TextUtils.equals(this.chapterId, chapterId)) {
                    refreshRequired = true;
                }
            } else {
                refreshRequired = true;
            }
        }

        if (watchedVideo == 2 && type == 2) {
            if (!TextUtils.isEmpty(this.chapterId)) {
                if (!TextUtils.equals(this.chapterId, chapterId)) {
                    refreshRequired = true;
                }
            } else {
                refreshRequired = true;
            }
        }
    }

    public void setRefreshRequired(boolean need) {
        refreshRequired = need;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    /**
     * Empty ids are ignored, and the id always goes to the key that watchedVideo 1 reads.
     */
    public void saveContinueBookId(String bookId) {
        if (!TextUtils.isEmpty(bookId)) {
            SpData.setContinueBookId(bookId);
        }
    }

    /**
     * Within this class it is always called with true; nothing reaches the listener unless a
     * server match and model are present.
     */
    public void notifyResult(boolean show) {
        if (matched && playModel != null && listener != null) {
            if (show) {
                listener.onShow(playModel.getBook(), catalogId, chapterIndex, chapterCount);
            } else {
                listener.onDismiss();
            }
        }
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }

    /**
     * Persists the type and updates the cached field, so later reads skip the preference.
     */
    public void setWatchedVideo(int videoType) {
        SpData.setWatchedVideo(videoType);
        watchedVideo = videoType;
    }

    public void setProgress(long catalogId, int chapterIndex, int chapterCount) {
        this.catalogId = catalogId;
        this.chapterCount = chapterCount;
        this.chapterIndex = chapterIndex;
    }
}
