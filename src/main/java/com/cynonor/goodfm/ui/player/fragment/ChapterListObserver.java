/*
 * Receives a book's chapter list for the player fragment and starts the chain that sets up
 * playback. An empty list or an error shows a toast and closes the activity. A non-empty list goes
 * to ChapterLoadRunnable through NRSchedulers.child, which looks up the current chapter and then
 * posts PlayerSetupRunnable through NRSchedulers.main. Each later step reaches the fragment
 * through this observer's field.
 */
package com.cynonor.goodfm.ui.player.fragment;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.view.toast.ToastAlone;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ChapterListObserver implements SingleObserver<List<Chapter>> {

    public final PlayerFragment fragment;

    public ChapterListObserver(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.rxObManager.add(d);
    }

    @Override
    public void onSuccess(List<Chapter> chapters) {
        // The fragment can outlive its activity while the query runs, so a destroyed activity ends
        // the chain before any toast or finish() call.
        if (CheckUtils.activityIsDestroy(fragment.getActivity())) {
            return;
        }

        // Only a non-empty list moves on, and PlayerSetupRunnable relies on that when it falls
        // back to the first chapter.
        if (ListUtils.isEmpty(chapters)) {
            ToastAlone.showShort(R.string.str_book_find_null);
            fragment.getActivity().finish();
            return;
        }

        // The chapter lookup is handed to NRSchedulers.child, and the view work is posted back
        // later through NRSchedulers.main.
        NRSchedulers.child(new ChapterLoadRunnable(this, chapters));
    }

    @Override
    public void onError(Throwable e) {
        if (CheckUtils.activityIsDestroy(fragment.getActivity())) {
            return;
        }
        ToastAlone.showShort(R.string.str_book_find_null);
        fragment.getActivity().finish();
    }

}
