/*
 * Handles the quick-open reply for BookLoader.quickOpenBook. Checks run on the callback thread in
 * this order: missing book or chapters, an optional book-type match, then an empty cdn on the
 * first chapter. When they pass, a non-empty tip replaces AppConst.quickOpenTip. The book and
 * chapters are then stored on an io thread, and QuickOpenChapterObserver reports the stored first
 * chapter on the main thread.
 */
package com.cynonor.goodfm.bookload;

import android.text.TextUtils;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.helper.BackFollowUserHelper;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.model.QuickBookModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class QuickOpenObserver extends BaseObserver<QuickBookModel> {
    public final BookLoader loader;
    public final BookLoader.QuickOpenBookListener listener;
    public final int uType;
    public final boolean checkType;
    public final String bookId;

    public QuickOpenObserver(BookLoader loader, BookLoader.QuickOpenBookListener listener,
                            int uType, boolean checkType, String bookId) {
        this.loader = loader;
        this.listener = listener;
        this.uType = uType;
        this.checkType = checkType;
        this.bookId = bookId;
    }

    @Override
    public void onNetSuccess(QuickBookModel model) {
        // Runs before any check, so it also receives null or incomplete models.
        BackFollowUserHelper.handleQuickOpenEvent(model);

        // Every check below reports through onError and saves nothing.
        if (model == null || model.book == null || ListUtils.isEmpty(model.list)) {
            loader.onMessage("书籍或者章节列表为空");
            listener.onError("书籍或者章节列表为空");
            return;
        }

        LogUtils.d("XXX===> hwdbs utype = " + uType + ",  bookType = " + model.book.bookType
                + ", bookId = " + model.book.bookId + ", book-displayLanguage = " + model.book.languageDisplay);
        // The type is compared only when checkType is set. For example, uType 2 against bookType 1
        // gives onError and a logged failure, with nothing saved.
        if (checkType) {
            if (model.book.bookType != uType) {
                listener.onError("uType不匹配");

                // 打点
                NRTrackLog.logPullBookFail(bookId, 0L, model.book.bookType, uType);
                return;
            }
        }

        // Only the first chapter's cdn is checked here; later chapters with an empty cdn are
        // skipped while saving.
        if (TextUtils.isEmpty(model.list.get(0).getCdn())) {
            loader.onMessage("首章节内容为空");
            listener.onError("首章节内容为空");
            return;
        }

        if (model.tipResponse != null && !TextUtils.isEmpty(model.tipResponse.getTip())) {
            // AppConst.quickOpenTip is replaced only by a non-empty tip. Otherwise the previous value
            // stays.
            AppConst.quickOpenTip = model.tipResponse.getTip();
        }

        // subscribeOn sends the database work to an io thread, and observeOn delivers the result
        // to QuickOpenChapterObserver on the main thread.
        Single.<Chapter>create(emitter -> saveQuickBookAndFirstChapter(bookId, model, emitter))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new QuickOpenChapterObserver(this));
    }

    @Override
    public void onNetError(int errorCode, String message) {
        listener.onError("快速打开接口请求失败 " + message);
    }

    /**
     * A book already stored is kept as it is; the server book and its list and content versions
     * are used only when no local row exists. Stored chapters always take name and cover from
     * whichever book row is kept. The first chapter is read back from the database so the emitted
     * object is the merged row.
     */
    public static void saveQuickBookAndFirstChapter(String bookId, QuickBookModel model, SingleEmitter emitter) throws Exception {
        // 保存书籍信息
        Book localBook = DBUtils.getBookInstance().findBookInfo(bookId);
        Book serviceBook = model.book;
        if (localBook == null) {
            localBook = serviceBook;
            localBook.chapterListVersion = model.chapterListVersion;
            localBook.chapterContentVersion = model.chapterContentVersion;
            DBUtils.getBookInstance().insertBook(localBook);
        }

        // 保存章节列表信息
        boolean isFirst = false;
        List<Chapter> chapterList = model.list;
        for (int i = 0; i < chapterList.size(); i++) {
            Chapter serviceChapter = chapterList.get(i);
            if (serviceChapter == null || TextUtils.isEmpty(serviceChapter.getCdn())) {
                continue;
            }

            // isFirst turns true only when index 0 passes the cdn check. For example, with [first
            // chapter with empty cdn, chapter B], B is stored but the emitter still gets an error.
            if (i == 0) {
                isFirst = true;
            }

            Chapter localChapter = DBUtils.getChapterInstance().findChapterInfo(bookId, serviceChapter.id);
            // New chapters are marked played but not downloaded, while existing rows below are
            // marked downloaded.
            if (localChapter == null) {
                // 本地暂无数据，新插入
                serviceChapter.isPlayed = "1";
                serviceChapter.bookName = localBook.bookName;
                serviceChapter.cover = localBook.cover;
                DBUtils.getChapterInstance().insertChapter(serviceChapter);
                continue;
            }

            // Unlike saveChapterContent, subtitle and imgUrls are also copied here, while charged,
            // playTime and readerModel are not.
            localChapter.isDownload = "1";
            localChapter.bookName = localBook.bookName;
            localChapter.cover = localBook.cover;
            localChapter.setPromptVoicePath(serviceChapter.getPromptVoicePath());
            localChapter.setClear(serviceChapter.getClear());
            localChapter.setSubtitle(serviceChapter.getSubtitle());
            localChapter.setImgUrls(serviceChapter.getImgUrls());

            localChapter.setContent(serviceChapter.getContent());
            localChapter.setSubtitles(serviceChapter.getSubtitles());
            localChapter.setSubtitles2(serviceChapter.getSubtitles2());
            localChapter.setCdn(serviceChapter.getCdn());
            localChapter.setCdn2(serviceChapter.getCdn2());
            //保存成功后，清空defaultId
            localChapter.setDefaultId("");
            localChapter.buyWay = serviceChapter.buyWay;

            // A zero consumeType keeps the stored payWay and consumeType.
            if (serviceChapter.consumeType != 0) {
                localChapter.payWay = serviceChapter.payWay;
                localChapter.consumeType = serviceChapter.consumeType;
            }
            DBUtils.getChapterInstance().updateChapter(localChapter);

        }

        Chapter firstChapter = null;
        if (isFirst) {
            firstChapter = DBUtils.getChapterInstance().findChapterInfo(bookId, chapterList.get(0).id);
        }

        if (firstChapter == null) {
            emitter.onError(new NullPointerException());
        } else {
            emitter.onSuccess(firstChapter);
        }
    }
}
