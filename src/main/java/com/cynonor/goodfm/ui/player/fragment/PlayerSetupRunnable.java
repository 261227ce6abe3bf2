/*
 * Finishes setting up the player fragment after the current chapter has been looked up, working on
 * fragment fields reached through chapterLoad.observer.fragment. It settles the current chapter
 * and records the new book and chapter as playing in playerManager, keeping the previous ids for
 * comparison. It then loads book details and decides between two paths. If the same prepared
 * chapter is being reopened, it only syncs the play icon. Otherwise it resets playback state and
 * saves a play record. Both paths end by refreshing the chapter list, title, navigation buttons,
 * sleep timer text and subtitles.
 */
package com.cynonor.goodfm.ui.player.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.media3.common.Player;

import com.cynonor.goodfm.db.manager.BookManager;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.player.PlayerActivity;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.SpData;

public class PlayerSetupRunnable implements Runnable {

    public final ChapterLoadRunnable chapterLoad;

    public PlayerSetupRunnable(ChapterLoadRunnable chapterLoad) {
        this.chapterLoad = chapterLoad;
    }

    @Override
    public void run() {
        // When the lookup found nothing, the first chapter of the non-empty list is used.
        // chapterId is rewritten so that every comparison below uses the chapter actually shown.
        if (chapterLoad.observer.fragment.currentChapter == null) {
            chapterLoad.observer.fragment.currentChapter = chapterLoad.chapters.get(0);
            chapterLoad.observer.fragment.chapterId = chapterLoad.observer.fragment.currentChapter.id;
        }

        ((PlayerActivity) chapterLoad.observer.fragment.getActivity()).bookName = chapterLoad.observer.fragment.currentChapter.bookName;

        // The previous ids must be read before the two setters below overwrite them, because the
        // same-book and same-chapter checks compare against them.
        long oldChapterId = chapterLoad.observer.fragment.playerManager.getPlayingChapterId();
        String oldBookId = chapterLoad.observer.fragment.playerManager.getPlayingBookId();

        chapterLoad.observer.fragment.playerManager.setPlayingBookId(chapterLoad.observer.fragment.bookId);
        chapterLoad.observer.fragment.playerManager.setPlayingChapterId(chapterLoad.observer.fragment.chapterId);

        // Reopening the same chapter once playback has ended sets isPlayEnded.
        if (oldChapterId == chapterLoad.observer.fragment.chapterId &&
                chapterLoad.observer.fragment.playerManager.getPlayState() == Player.STATE_ENDED) {
            chapterLoad.observer.fragment.isPlayEnded = true;
        }

        // Suppose the old book id is "A" and the new one is "B": the full book is loaded
        // asynchronously into BookLoadObserver. If both ids are equal, the cover comes from the
        // current chapter and loadBookInfo gets null.
        if (!TextUtils.equals(oldBookId, chapterLoad.observer.fragment.bookId)) {
            BookManager.getInstance().getBookWithNull(chapterLoad.observer.fragment.bookId, new BookLoadObserver(this));
        } else {
            chapterLoad.observer.fragment.loadCover(chapterLoad.observer.fragment.currentChapter.getCover());
            chapterLoad.observer.fragment.loadBookInfo(null);
        }

        // 判断是否是同一本书的同一章又重新进入播放页
        if (!TextUtils.isEmpty(oldBookId) && TextUtils.equals(oldBookId, chapterLoad.observer.fragment.bookId) &&
                oldChapterId == chapterLoad.observer.fragment.chapterId &&
                chapterLoad.observer.fragment.playerManager.isPrepared()) {
            // Reopening the chapter that is already prepared only syncs the play icon and leaves
            // playback as it is, playing or paused.
            chapterLoad.observer.fragment.updatePlayIcon(chapterLoad.observer.fragment.playerManager.isPlaying());
        } else {
            // This path is taken for a new book, a new chapter, an empty old book id or a player
            // that is not prepared.
            chapterLoad.observer.fragment.viewModel.setCanUpdate(true);
            // Whatever media is already prepared is paused before the new chapter is set up.
            if (chapterLoad.observer.fragment.playerManager.isPrepared()) {
                chapterLoad.observer.fragment.playerManager.pause();
            }

            // If the player is still buffering, the progress indicator is shown right away.
            if (chapterLoad.observer.fragment.playerManager.getPlayState() == Player.STATE_BUFFERING) {
                chapterLoad.observer.fragment.binding.ivPlayerProgress.setVisibility(View.VISIBLE);
            }

            // A set isAddReader skips the unlock and progress step for one pass only, because the
            // else branch clears the flag.
            if (!chapterLoad.observer.fragment.isAddReader) {
                // This step runs only when unlockState is null, holds no value or holds false. A
                // pending order jump unlocks and plays the current chapter; otherwise the progress
                // bar is synced to the player's position and duration.
                if (chapterLoad.observer.fragment.viewModel.unlockState == null ||
                        chapterLoad.observer.fragment.viewModel.unlockState.getValue() == null ||
                        !chapterLoad.observer.fragment.viewModel.unlockState.getValue()) {
                    if (!CheckUtils.activityIsDestroy(chapterLoad.observer.fragment.getActivity())) {
                        if (((PlayerActivity) chapterLoad.observer.fragment.getActivity()).orderJumpPending) {
                            chapterLoad.observer.fragment.unlockAndPlay(chapterLoad.observer.fragment.currentChapter, true, true);
                        } else
                            chapterLoad.observer.fragment.updateProgress(chapterLoad.observer.fragment.playerManager.getCurrentPosition(),
                                    chapterLoad.observer.fragment.playerManager.getDuration());
                    }
                }
            } else
                chapterLoad.observer.fragment.isAddReader = false;

            // The value is reset to false after the check, so the next setup pass runs the unlock
            // step again.
            chapterLoad.observer.fragment.viewModel.unlockState.setValue(false);
            // Saving the record goes through NRSchedulers.child, so the stored value is written
            // after this method returns.
            NRSchedulers.child(this::savePlayRecord);
        }

        // 列表章节
        chapterLoad.observer.fragment.viewModel.updateChapterList(chapterLoad.observer.fragment.bookId);
        chapterLoad.observer.fragment.binding.bookChapterName.setText(chapterLoad.observer.fragment.currentChapter.getChapterName());
        chapterLoad.observer.fragment.binding.bookChapterName.setSelected(true);
        ((PlayerActivity) chapterLoad.observer.fragment.getActivity()).onChapterLoaded(chapterLoad.observer.fragment.currentChapter);
        chapterLoad.observer.fragment.updateNextPrevButtons();
        chapterLoad.observer.fragment.loadChapterPlayerInfo();
        // The sleep timer mode is reloaded from stored preferences, and its text is redrawn with
        // 0.
        chapterLoad.observer.fragment.sleepTimerMode = SpData.getPlayerSleepTime();
        chapterLoad.observer.fragment.updateSleepTimerText(0);
        chapterLoad.observer.fragment.loadSubtitles("processData");
        chapterLoad.observer.fragment.handleTabChange();
    }

    /**
     * Stores the fixed type 1 together with the fragment's current bookId.
     */
    public final void savePlayRecord() {
        SpData.savePlayBookTypeAndId(1, chapterLoad.observer.fragment.bookId);
    }
}
