/*
 * Handles the reader-recommend response that BookOpenObserver starts. It sends the remind URL, the
 * recommend and section lists and the read settings to the view models and SpData. A DELETE status
 * removes the book, stops the player and closes the player screens. Any other status passes the
 * chapter-list version and refresh data back to MainViewModel's background updates. The
 * subscription is added to the view model's rxManager.
 */
package com.cynonor.goodfm.viewmodels;

import android.text.TextUtils;

import com.lib.player.PlayerManager;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.engage.GoodFMEngageDataManager;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.model.ReaderRecommendModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.player.PlayerActivity;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.view.toast.ToastAlone;

import io.reactivex.disposables.Disposable;

public class ReaderRecommendObserver extends BaseObserver<ReaderRecommendModel> {

    /**
     * The book found by BookOpenObserver; DeleteBookTask deletes this instance from the database.
     */
    public final Book book;
    public final BookOpenObserver bookOpenObserver;

    public ReaderRecommendObserver(BookOpenObserver bookOpenObserver, Book book) {
        this.bookOpenObserver = bookOpenObserver;
        this.book = book;
    }

    @Override
    public void onNetSuccess(ReaderRecommendModel response) {
        if (null == response) return;
        // Runs on every non-null response, even if the URL is null, so observers can see it
        // cleared.
        bookOpenObserver.viewModel.finalRemindUrlLiveData.setValue(response.getBookFinalRemindUrl());
        // 书籍时长卡数据
        long timesLimit = response.getTimesLimitedRemaining();
        // The times-limited card counts as available only when the remaining count is above 0.
        AppConst.setTimesCardAvailable(timesLimit > 0);

        if (bookOpenObserver.viewModel.playerViewModel != null) {
            // Section records are filtered with checkSupport before posting, and only the
            // player-supported records reach the player. An empty list leaves the current value,
            // so BookOpenObserver's later check can see it.
            if (response.getColumnPage() != null && !ListUtils.isEmpty(response.getColumnPage().getRecords())) {
                response.getColumnPage().checkSupport("");
                bookOpenObserver.viewModel.playerViewModel.sectionList.postValue(response.getColumnPage().getPlayerSupportRecords());
            }

            if (!ListUtils.isEmpty(response.getRecommendBooks())) {
                bookOpenObserver.viewModel.playerViewModel.recordsList.postValue(response.getRecommendBooks());

                // The same recommend books are handed to the Engage data manager.
                GoodFMEngageDataManager.Companion.getInstance().setRecommendBooks(response.getRecommendBooks());
            }

        }

        // The old openRead value is read before it is overwritten; a change then sets the player's
        // finished LiveData to true.
        boolean originReadState = SpData.openRead();
        SpData.setOpenRead(response.isOpenRead());
        if (bookOpenObserver.viewModel.playerViewModel != null) {
            if (response.isOpenRead() != originReadState) {
                bookOpenObserver.viewModel.playerViewModel.finished.setValue(true);
            }
        }

        // A value of 0 is treated as unset and stored as 1, for both the page and the read mode.
        int defaultPage = response.getDefaultPage() == 0 ? 1 : response.getDefaultPage();
        SpData.setPlayerDefaultPage(defaultPage);
        int readMode = response.getReadMode() == 0 ? 1 : response.getReadMode();
        SpData.setReadMode(readMode);

        // 书籍已经被删除，播放器需要关闭
        if (TextUtils.equals("DELETE", response.getStatus())) {
            // Deletion runs on a background thread, while the UI reacts at once:
            // deleteBookLiveData, stopping the player, a toast, then finishFirstAndClear with
            // PlayerActivity's simple name.
            NRSchedulers.child(new DeleteBookTask(this));
            // 书籍已被删除
            NRTrackLog.INSTANCE.logForceDeleteBook(bookOpenObserver.bookId, "bfq", "DELETE");
            bookOpenObserver.viewModel.deleteBookLiveData.setValue(true);

            // stop player
            PlayerManager.getInstance().stopPlayer();
            ToastAlone.showShort(R.string.str_remove_book);
            bookOpenObserver.activity.finishFirstAndClear(PlayerActivity.class.getSimpleName());
        } else {
            // 章节接口下发数据更新
            bookOpenObserver.viewModel.updateBookAsync(bookOpenObserver.bookId, response.getChapterListVersion(), response.getCurrentBook());

            // Content refresh runs only when the response has refresh info; refreshChaptersAsync
            // also ignores an empty chapter list.
            if (response.getChapterRefreshInfo() != null) {
                bookOpenObserver.viewModel.refreshChaptersAsync(bookOpenObserver.bookId, response.getChapterRefreshInfo());
            }
        }

    }

    @Override
    public void onNetError(int errorCode, String errorMsg) {
        // Errors only show a toast; no view model state changes.
        ErrorUtils.errorToast(errorCode, errorMsg, "");
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        bookOpenObserver.viewModel.rxManager.add(d);
    }
}
