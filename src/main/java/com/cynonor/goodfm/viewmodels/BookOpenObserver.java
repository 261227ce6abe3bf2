/*
 * Turns a book lookup into a reader-recommend request. When the book arrives it decides whether
 * recommend books are still needed, then hands the result to a ReaderRecommendObserver built from
 * this observer and the book. Its subscription goes into the view model's rxManager, so it is
 * disposed with the model's other requests.
 */
package com.cynonor.goodfm.viewmodels;

import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.ListUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Created by MainViewModel.loadBookAndRecommend. It keeps the ids, the activity and the view model
 * that ReaderRecommendObserver reads back through its bookOpenObserver field.
 */
public class BookOpenObserver implements SingleObserver<Book> {
    public final String bookId;
    public final BaseActivity activity;
    /**
     * The source tag that was passed to loadBookAndRecommend, which is the current catalog id as a
     * string when saveReadProgress makes the call; it is forwarded unchanged to
     * getReaderRecommend.
     */
    public final String sourceTag;

    public final MainViewModel viewModel;

    public BookOpenObserver(MainViewModel viewModel, String bookId, String sourceTag, BaseActivity activity) {
        this.viewModel = viewModel;
        this.bookId = bookId;
        this.sourceTag = sourceTag;
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.rxManager.add(d);
    }

    @Override
    public void onSuccess(Book book) {

        // A null book ends the chain here, so no recommend request is sent.
        if (book == null) return;

        // 播放器已有推荐列表时不再请求推荐书籍
        boolean requestRecommend = true;
        // When the player already holds a non-empty section list, requestRecommend is false; the
        // request then still goes out, but it asks the server to skip recommend books.
        if (viewModel.playerViewModel != null && viewModel.playerViewModel.sectionList != null) {
            if (!ListUtils.isEmpty(viewModel.playerViewModel.sectionList.getValue())) {
                requestRecommend = false;
            }
        }

        RequestApiLib.getInstance().getReaderRecommend(bookId, sourceTag, book.chapterContentVersion, requestRecommend, new ReaderRecommendObserver(this, book));
    }

    @Override
    public void onError(Throwable e) {

    }


}
