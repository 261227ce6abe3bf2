/*
 * Waits out a countdown before an automatic chapter unlock. Each tick cancels the countdown once
 * AppConst.stopAutoUnlock is set. When the countdown finishes, it reloads the chapter and hands it
 * to an AutoUnlockObserver, which reads book, chapter and activity back from these public fields.
 */
package com.cynonor.goodfm.bookload;

import android.os.CountDownTimer;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;

public class AutoUnlockTimer extends CountDownTimer {
    public final Book book;
    public final Chapter chapter;
    public final BaseActivity activity;

    public AutoUnlockTimer(long millisInFuture, long countDownInterval, Book book, Chapter chapter, BaseActivity activity) {
        super(millisInFuture, countDownInterval);
        this.book = book;
        this.chapter = chapter;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (AppConst.stopAutoUnlock){
            cancel();
        }
    }

    @Override
    public void onFinish() {
        // Checked again here because the flag can be set after the last tick has run.
        if (AppConst.stopAutoUnlock){
            return;
        }
        DBUtils.getChapterInstance().findChapterWithNull(book.bookId, chapter.id, new AutoUnlockObserver(this));
    }


}
