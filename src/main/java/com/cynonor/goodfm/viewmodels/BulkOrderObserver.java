/*
 * Receives the result of the whole-book purchase request sent by BulkOrderTask and drives the
 * UnlockChapterViewModel from it. Success reloads the chapter list, hides loading, posts true to
 * unlockSuccess and shelves the book; failure hides loading, posts false and shows an error toast.
 * Both paths log the outcome with order source 2.
 */
package com.cynonor.goodfm.viewmodels;

import com.lib.http.model.BaseEntity;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.utils.ErrorUtils;

import io.reactivex.disposables.Disposable;

public class BulkOrderObserver extends BaseObserver<BaseEntity> {

    public final BulkOrderTask task;
    public final Book book;

    public BulkOrderObserver(BulkOrderTask task, Book book) {
        this.task = task;
        this.book = book;
    }

    @Override
    public void onNetSuccess(BaseEntity data) {
        // Uses the task's bookId, while logUnlockResult below reads the view model's bookId field.
        task.viewModel.loadBook(task.bookId, 0);
        task.viewModel.hideLoading();
        task.viewModel.unlockSuccess.setValue(true);
        if (book != null) {
            task.viewModel.addBookToShelf(book, "BULK_ORDER_BOOK");
        }

        task.viewModel.logUnlockResult(1, 2, true, "", "", 0, null);
    }

    @Override
    public void onNetError(int code, String message) {
        task.viewModel.hideLoading();
        task.viewModel.unlockSuccess.setValue(false);
        ErrorUtils.errorToast(code, message, R.string.str_fail);
        task.viewModel.logUnlockResult(2, 2, true, "", "", 0, null);

    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        // Registering the disposable lets the view model's rxManager cancel the request.
        task.viewModel.rxManager.add(d);
    }
}
