/*
 * Loads chapters for a shelf screen or a download screen from the chapter database and publishes
 * them through one LiveData. getEpisodes records the page type, so later deletes reload the same
 * list. getUpdateBooksLiveData must be called before any load or delete, because the background
 * tasks post to the chapters field without creating it. Deletes update the chapters, save them,
 * then reload; getDownLoadStatus turns a Media3 download state into the string codes the chapters
 * use.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.media3.exoplayer.offline.Download;
import com.lib.player.download.ExoDownloadTracker;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.PlayerHelper;
import com.cynonor.goodfm.utils.rxbus.RxBus;

import java.util.List;

public class ShelfEpisodesViewModel extends BaseViewModel {

    /**
     * Created lazily by getUpdateBooksLiveData; stays null until then.
     */
    private MutableLiveData<List<Chapter>> chapters;

    /**
     * Remembered so that deletes reload whichever list is on screen.
     */
    private int pageType;

    public ShelfEpisodesViewModel(Application application) {
        super(application);
    }

    public LiveData<List<Chapter>> getUpdateBooksLiveData() {
        if (null == (chapters)) {
            chapters = new MutableLiveData<>();
        }
        return chapters;
    }

    /**
     * A page type of 1 loads shelf episodes; every other value loads downloaded chapters.
     */
    public void getEpisodes(int pageType) {
        this.pageType=pageType;
        if (pageType == 1) {//shelf page all
            getShelfEpisodes();
        } else {//downLoad page
            getAllDownLoadChapters();
        }
    }


    public void getShelfEpisodes() {
        NRSchedulers.child(() -> {
            List<Chapter> chapter = DBUtils.getChapterInstance().findAllShelfEpisodes();
            // postValue is used because this runs off the main thread; observers receive the list
            // on the main thread.
            chapters.postValue(chapter);
        });
    }

    public void getAllDownLoadChapters() {
        NRSchedulers.child(() -> {
            List<Chapter> chapterList = DBUtils.getChapterInstance().findAllDownloadChapter();
            chapters.postValue(chapterList);
        });
    }

    /**
     * An empty or null list does nothing, not even a reload.
     */
    public void deleteShelfEpisodes(List<Chapter> list) {
        NRSchedulers.child(() -> {
            if (!ListUtils.isEmpty(list)) {
                for (Chapter chapter : list) {
                    if (null != chapter) {
                        chapter.isAddLibrary = false;
                    }
                }
                // Saves the cleared library flags before reloading, so the new query no longer
                // returns these chapters.
                DBUtils.getChapterInstance().resetChapters(list);
                getEpisodes(pageType);
            }
        });
    }

    public void deleteDownLoadEpisodes(Context context, List<Chapter> list, ExoDownloadTracker tracker) {
        NRSchedulers.child(() -> {
            if (!ListUtils.isEmpty(list)) {
                // Set when any removed chapter is also on the shelf, so shelf listeners are
                // notified once after the loop.
                boolean isShelfNuUmEmpty = false;

                for (Chapter chapter : list) {

                    if(null!=tracker){
                        tracker.sendRemoveDownload(context, PlayerHelper.Companion.getDownloadId(chapter));
                    }

                    // "1" is the same code getDownLoadStatus returns for a state it does not list.
                    chapter.isDownload = "1";
                    chapter.downloadProgress = 0F;
                    if(chapter.isAddLibrary)
                        isShelfNuUmEmpty=true;
                }

                DBUtils.getChapterInstance().resetChapters(list);
                getEpisodes(pageType);
                if(isShelfNuUmEmpty)
                    RxBus.getDefault().post(new BusEvent(10053));
            }
        });
    }

    public String getDownLoadStatus(Download download) {
        String downLoadStatus = "1";
        // For example, STATE_DOWNLOADING gives "3"; Media3's STATE_REMOVING and STATE_RESTARTING
        // fall to the default "1".
        switch (download.state) {
            case Download.STATE_QUEUED:
                downLoadStatus = "2";
                break;
            case Download.STATE_STOPPED:
                downLoadStatus = "5";
                break;
            case Download.STATE_DOWNLOADING:
                downLoadStatus = "3";
                break;
            case Download.STATE_COMPLETED:
                downLoadStatus = "0";
                break;
            case Download.STATE_FAILED:
                downLoadStatus = "4";
                break;
            default:
                downLoadStatus = "1";
        }

        return downLoadStatus;
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

}
