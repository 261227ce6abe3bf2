/*
 * Lists chapters for one of two page types set by the "page" argument: type 1 loads and deletes
 * through the shelf-episode calls of the view model, and type 2 through the download calls
 * together with the shared download tracker. initData sets up the list and asks the view model for
 * data. The LiveData observer then feeds both the chapter count label and the adapter. Adapter
 * callbacks open dialogs, start, pause or remove downloads, and open the player. Bus events and
 * tracker callbacks write new download state to the database and reload lists. The manage-mode
 * flag is mirrored in MainActivity and, when present, the parent HomeShelfFragment.
 */
package com.cynonor.goodfm.ui.home.shelf;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.offline.Download;
import com.lib.player.download.ExoDownloadTracker;
import com.lib.player.download.ExoDownloadUtil;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.EpisodesAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.bookload.PlayerLoad;
import com.cynonor.goodfm.databinding.FragmentPageShelfBinding;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.ChapterManager;
import com.cynonor.goodfm.listener.StoreStatusChangedListener;
import com.cynonor.goodfm.model.PlayerMoreBean;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.dialog.CenterCommonDialog;
import com.cynonor.goodfm.ui.dialog.DialogCommonSelectListener;
import com.cynonor.goodfm.ui.dialog.DialogShelfDownLoad;
import com.cynonor.goodfm.ui.home.HomeShelfFragment;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.utils.PlayerHelper;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.goodfm.viewmodels.ShelfEpisodesViewModel;

import java.util.List;

/**
 * Receives tracker download updates through the ExoDownloadTracker.Listener interface; those
 * updates are only acted on for page type 2.
 */
public class EpisodesFragment extends BaseFragment<FragmentPageShelfBinding, ShelfEpisodesViewModel>  implements ExoDownloadTracker.Listener {

    private EpisodesAdapter mAdapter;
    /**
     * While true, the label shows the selection count instead of the chapter total, setTvBook
     * leaves it alone, and onBackPressed reports true.
     */
    private boolean isManageMode  = false;
    /**
     * Total number of chapters last shown by setTvBook, sent with the selected count to
     * MainActivity; it is not refreshed in manage mode, so there it holds the total from before
     * entering it.
     */
    private int chapterSize;
    /**
     * Set from outside through setListener; while it is null, scroll state changes are dropped.
     */
    private StoreStatusChangedListener listener;
    /**
     * 1 or 2 from the "page" argument, defaulting to 1 when the key is missing; with no arguments
     * at all it stays 0, and no type-specific branch below runs.
     */
    private int pageType;

    /**
     * Obtained in onCreate, so every method using it relies on onCreate having run first.
     */
    private ExoDownloadTracker exoDownloadTracker;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_page_shelf;
    }

    @Override
    public int getVariableId() {
        return BR.episodeListViewModel;
    }

    @Override
    public ShelfEpisodesViewModel createViewModel() {
        return getFragmentViewModel(ShelfEpisodesViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onStart, which registers this fragment on the tracker.
        exoDownloadTracker = ExoDownloadUtil.getDownloadTracker(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the removal in onDestroy; between these calls tracker updates arrive in
        // onDownloadsChanged.
        exoDownloadTracker.addListener(this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        exoDownloadTracker.removeListener(this);
    }

    @Override
    public void initData() {
        if(getArguments() != null){
            // Example: a bundle with "page" set to 2 selects the download branches everywhere
            // below.
            pageType = getArguments().getInt("page",1);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.childRecyclerView.setLayoutManager(linearLayoutManager);
        // initListener dereferences mAdapter, so it depends on this line having run.
        mAdapter = new EpisodesAdapter((BaseActivity) getActivity());
        binding.childRecyclerView.setAdapter(mAdapter);

        // Loads the list for this page type; the result arrives through the LiveData observed in
        // initViewLayout.
        viewModel.getEpisodes(pageType);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void initViewLayout() {
        // The fragment itself is the lifecycle owner, so the observer is dropped when the fragment
        // is destroyed.
        viewModel.getUpdateBooksLiveData().observe(this, new Observer<List<Chapter>>() {
            @Override
            public void onChanged(List<Chapter> books) {
                // The label is updated before the adapter; an empty list still sets the count
                // label, while onUpdateData switches to the empty state.
                setTvBook(books);
                onUpdateData(books);
            }
        });
    }

    private void setTvBook(List<Chapter> books){
        // Keeps the selection count text written by entryManagerMode from being replaced by a data
        // reload.
        if(isManageMode)
            return;
        chapterSize = books.size();
        // Chooses text by size: one chapter gives str_total_chapter, while 0 or 3 give
        // str_total_chapters, each formatted with the count as a string such as "3".
        String str_book =books.size() == 1?getString(R.string.str_total_chapter):getString(R.string.str_total_chapters);
        binding.tvBooks.setText(String.format(str_book, books.size() + ""));

    }

    @Override
    public void onBusEvent(BusEvent event) {
        if (event == null) {
            return;
        }
       // Deletion runs only when the inherited visible flag is set; other instances receiving the
       // same event do nothing.
       if(event.type == 10010){
           if(visible){
               deleteShelfBooks(getContext());
           }
       }else if(event.type == 10053){
           // Each reload event is tied to one page type: 10053 reloads the type 1 list and 10054
           // the type 2 list.
           if (pageType == 1) {
               viewModel.getShelfEpisodes();
           }
       }else if(event.type == 10054){
           if (pageType == 2) {
               viewModel.getAllDownLoadChapters();
           }
       }else if(event.type == 20012){
           if (pageType == 1) {
               // event.data is cast without a check, so a sender of this event type must post a
               // Chapter.
               Chapter chapter = (Chapter) event.data;
               // Searches the list currently held in LiveData; if it is null or empty, nothing
               // scrolls.
               List<Chapter> chapters = viewModel.getUpdateBooksLiveData().getValue();
               if (!ListUtils.isEmpty(chapters)) {
                   showSuccess();
                   for (int i = 0; i < chapters.size(); i++) {
                       Chapter item = chapters.get(i);
                       // A match needs both bookId and id equal, and the loop stops at the first
                       // match, so with duplicates the earliest position wins; a match at index 4
                       // scrolls to 4.
                       if (item.bookId.equals(chapter.bookId)
                               && item.id.equals(chapter.id)) {
                           binding.childRecyclerView.scrollToPosition(i);
                           return;
                       }
                   }
               }


           }
       }else if (event.type == 10061) {
                // Leaves manage mode only when the adapter exists and is not in common mode.
                if (mAdapter != null && !mAdapter.isCommonMode()) {
                    exitManagerMode();
                }
        }
    }

    @Override
    public void initListener() {
        // All item actions go through this listener; every handler except onCheckedChanged first
        // drops fast repeated clicks.
        mAdapter.setOperateClickListener(new EpisodesAdapter.ShelfViewOperateListener() {
            @Override
            public void clickMenu(Chapter chapter) {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // The dialog reports the chosen entry as a PlayerMoreBean, and the branch is
                // picked by comparing its text with string resources.
                DialogShelfDownLoad bubbleView = new DialogShelfDownLoad(activity, "sj",chapter,
                        new DialogCommonSelectListener() {
                    @Override
                    public void onItemSelected(int position, Object item) {
                        String strDesc = ((PlayerMoreBean) item).getContent();
                        // Because matching is on displayed text, a branch fires only when the
                        // entry text equals that same resource string.
                        if (TextUtils.equals(strDesc,
                                StringUtil.getStrWithResId(R.string.str_book_detail))) {
                            JumpPageUtils.openBookDetail(activity, chapter.bookId,false);
                        } else if (TextUtils.equals(strDesc, StringUtil.getStrWithResId(R.string.str_delete_episodes))) {
                            if(chapter != null){
                                // The database delete runs off the main thread; page type 1
                                // reloads its own list there, while other page types post event
                                // 10053 so the type 1 page reloads.
                                NRSchedulers.child(new Runnable() {
                                    @Override
                                    public void run() {
                                        DBUtils.getChapterInstance().deleteFromLibrary(chapter.bookId, chapter.id);
                                        if (pageType == 1) {
                                            viewModel.getShelfEpisodes();
                                        } else {
                                            RxBus.getDefault().post(new BusEvent(10053));
                                        }
                                    }
                                });
                                // The toast shows right away, before the background delete has
                                // finished.
                                ToastAlone.showShort(R.string.str_delete_episodes_returned);
                            }

                        }else if(TextUtils.equals(strDesc, StringUtil.getStrWithResId(R.string.str_delete_download))){
                            deleteDownload(chapter);
                            ToastAlone.showShort(R.string.str_delete_download);
                        }

                    }
                });
                bubbleView.show();
            }

            @Override
            public void clickDownloadState(Chapter chapter) {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // Status "2" or "3" pauses by sending a stop reason, here the string resource id
                // of the pause text; status "5" queues the download again; any other status does
                // nothing.
                if ("2".equals(chapter.isDownload) || "3".equals(chapter.isDownload)) {
                    exoDownloadTracker.sendSetStopReason(PlayerHelper.Companion.getDownloadId(chapter), R.string.str_download_pause);
                } else if ("5".equals(chapter.isDownload)) {
                    // With the wifi-only setting on and no wifi, the user is asked first;
                    // confirming in that dialog queues the same download anyway.
                    if (SpData.getOnlyDownloadWifi() && !NetworkUtils.getInstance().checkWiFi()) {
                        showWifiNoticeDialog(chapter);
                        return;
                    }
                    String cdnUrl = PlayerHelper.Companion.getChapterCdn(chapter);
                    // An empty CDN address means nothing can be queued, so a failure toast is
                    // shown instead.
                    if (!TextUtils.isEmpty(cdnUrl)) {
                        exoDownloadTracker.sendAddDownload(MediaItem.fromUri(cdnUrl), PlayerHelper.Companion.getDownloadId(chapter), PlayerHelper.Companion.getDownloadTitle(chapter), PlayerHelper.Companion.getDownloadBitrate());
                    } else {
                        ToastAlone.showShort(R.string.str_fail);
                    }
                }

            }

            @Override
            public void clickDelete(Chapter chapter) {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }

                // Deletion happens only on confirm; cancel does nothing.
                CenterCommonDialog centerCommonDialog = new CenterCommonDialog(requireActivity(), "");
                centerCommonDialog.setOnCheckListener(new CenterCommonDialog.OnCheckListener() {
                    @Override
                    public void onConfirm() {
                        deleteDownload(chapter);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                centerCommonDialog.showContent(StringUtil.getStrWithResId(R.string.str_download_del_title),
                        StringUtil.getStrWithResId(R.string.str_download_del_desc),
                        StringUtil.getStrWithResId(R.string.str_yes),
                        StringUtil.getStrWithResId(R.string.str_no));
            }

            @Override
            public void clickDownload(Chapter chapter) {
                // Checked before the double-click guard, so a destroyed activity returns at once.
                if (CheckUtils.activityIsDestroy(getActivity())) return;
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                LogUtils.i("====chapter--bookId: " + chapter.bookId + chapter.bookName + chapter.getChapterName());
                // Same wifi gate as clickDownloadState, but the allowed path here goes through
                // PlayerHelper.downloadChapter, whereas the wifi dialog's confirm queues through
                // the tracker directly.
                if (SpData.getOnlyDownloadWifi() && !NetworkUtils.getInstance().checkWiFi()) {
                    showWifiNoticeDialog(chapter);
                    return;
                }

                PlayerHelper.Companion.downloadChapter(getActivity(),chapter);
            }

            @Override
            public void clickItem(Chapter chapter) {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // On page type 2 a chapter with status "5" shows the unfinished-download dialog,
                // while on page type 1 the same chapter opens the player at once; only "2" and "3"
                // trigger the dialog on type 1.
                if (pageType == 2 && !"0".equals(chapter.isDownload)) {
                    showDownloadDialog(chapter);
                    return;
                }
                if (pageType == 1 && ("2".equals(chapter.isDownload) || "3".equals(chapter.isDownload))) {
                    showDownloadDialog(chapter);
                    return;
                }
                // This static marker is set before every player open from this list, including the
                // dialog confirm path.
                AppConst.playerOpenFrom = "download";
                PlayerLoad.openPlayer((MainActivity) getActivity(), chapter.bookId, chapter.id, false,true);
            }

            @Override
            public void onCheckedChanged() {
                // Selection changes outside manage mode are ignored.
                if(!isManageMode)
                    return;
                if (CheckUtils.activityIsDestroy(getActivity())) return;
                // A null or empty selection reports 0, so MainActivity always gets a count with
                // the chapterSize total; 2 of 5 selected sends (2, 5).
                List<Chapter> selectedChapters = mAdapter.getAllSelectedChapters();
                if (!ListUtils.isEmpty(selectedChapters)) {
                    ((MainActivity) getActivity()).setSelectNumb(selectedChapters.size(), chapterSize);
                }else{
                    ((MainActivity) getActivity()).setSelectNumb(0,chapterSize);
                }
            }
        });
        binding.statusView.setClickSetListener(new StatusView.SetClickListener() {

            @Override
            public void onSetClick(View view) {
                // The empty-state button moves to the main screen, passing 1.
                JumpPageUtils.launchMain(getActivity(), 1);
            }
        });
        binding.childRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Forwards every scroll state change while a listener is set.
                if (listener != null)   listener.onStatusChanged(newState);
            }
        });
    }

    /**
     * Asks before playing a chapter whose download is not finished; confirming opens the player
     * exactly as the direct path in clickItem does.
     */
    private void showDownloadDialog(Chapter chapter) {
        CenterCommonDialog centerCommonDialog = new CenterCommonDialog(requireActivity(), "");
        centerCommonDialog.setOnCheckListener(new CenterCommonDialog.OnCheckListener() {
            @Override
            public void onConfirm() {
                AppConst.playerOpenFrom = "download";
                PlayerLoad.openPlayer((MainActivity) getActivity(), chapter.bookId, chapter.id, false,true);
            }

            @Override
            public void cancel() {

            }
        });
        centerCommonDialog.showContent(StringUtil.getStrWithResId(R.string.str_download_not_finish_title),
                StringUtil.getStrWithResId(R.string.str_download_not_finish_desc),
                StringUtil.getStrWithResId(R.string.str_yes),
                StringUtil.getStrWithResId(R.string.str_no));
    }

    /**
     * Shown when wifi-only downloading is set but wifi is off; confirming queues the chapter
     * through the tracker regardless.
     */
    private void showWifiNoticeDialog(Chapter chapter) {
        CenterCommonDialog centerCommonDialog = new CenterCommonDialog(requireActivity(), "");
        centerCommonDialog.setOnCheckListener(new CenterCommonDialog.OnCheckListener() {
            @Override
            public void onConfirm() {
                String cdnUrl = PlayerHelper.Companion.getChapterCdn(chapter);
                if (!TextUtils.isEmpty(cdnUrl)) {
                    exoDownloadTracker.sendAddDownload(MediaItem.fromUri(cdnUrl), PlayerHelper.Companion.getDownloadId(chapter), PlayerHelper.Companion.getDownloadTitle(chapter), PlayerHelper.Companion.getDownloadBitrate());
                } else {
                    ToastAlone.showShort(R.string.str_fail);
                }
            }

            @Override
            public void cancel() {

            }
        });
        centerCommonDialog.showContent(StringUtil.getStrWithResId(R.string.str_download_wifi_title),
                StringUtil.getStrWithResId(R.string.str_download_wifi_desc),
                StringUtil.getStrWithResId(R.string.str_yes),
                StringUtil.getStrWithResId(R.string.str_no));
    }

    /**
     * Null chapters are ignored; on a background thread the database row is removed first, then
     * the tracker is told to remove the download by the chapter's download id.
     */
    private void deleteDownload(Chapter chapter) {
        if(chapter != null){
            NRSchedulers.child(() -> {
                DBUtils.getChapterInstance().deleteDownloadChapter(chapter.bookId, chapter.id);
                exoDownloadTracker.sendRemoveDownload(getContext(), PlayerHelper.Companion.getDownloadId(chapter));
            });

        }
    }



    @Override
    public boolean onBackPressed() {
        // True exactly while manage mode is on.
        return isManageMode;
    }

    public void onUpdateData(List<Chapter> books) {
        // Returns while the adapter is still null, before initData has created it.
        if(mAdapter == null)
            return;
        // An empty or null list switches to the empty state and leaves the adapter holding its
        // previous data.
        if (ListUtils.isEmpty(books)) {
            showEmpty();
            return;
        }
        showSuccess();
        mAdapter.setData(books);
    }

    /**
     * 进入管理模式
     */
    public void  entryManagerMode(){
        // Manage mode needs a live activity, since it is cast to MainActivity and updated.
        if (CheckUtils.activityIsDestroy(getActivity())) return;
        isManageMode = true;
        mAdapter.entryManagerMode();
        // The selection count starts at zero; the flag set above stops data reloads from
        // overwriting this text.
        binding.tvBooks.setText(String.format(getString(R.string.str_total_selected), 0));
        ((MainActivity) getActivity()).entryManagerMode();
        String routeName = getResources().getString(R.string.str_chapters);
        // The bottom label names the page: str_chapters for type 1 or any other value, and
        // str_shelf_downloads for type 2.
        if (pageType == 2) {
            routeName  = getResources().getString(R.string.str_shelf_downloads);
        }

        ((MainActivity) getActivity()).setBottomTxt(routeName);

    }

    /**
     * 退出管理模式
     */
    public void  exitManagerMode(){
        if (CheckUtils.activityIsDestroy(getActivity())) return;
        isManageMode = false;
        mAdapter.exitManagerMode();
        // Restores the chapter total label from the last list held in LiveData; with no list yet,
        // the label keeps the selection text.
        if(viewModel.getUpdateBooksLiveData().getValue() != null){
            setTvBook(viewModel.getUpdateBooksLiveData().getValue());
        }

        ((MainActivity) getActivity()).exitManagerMode();
        // Also tells the parent HomeShelfFragment, when that is the parent.
        if (getParentFragment() != null && getParentFragment() instanceof HomeShelfFragment) {
            ((HomeShelfFragment) getParentFragment()).exitManagerMode();
        }
    }

    private void showEmpty() {
        if (CheckUtils.activityIsDestroy(getActivity())) return;
        binding.layoutSelect.setVisibility(View.GONE);
        binding.childRecyclerView.setVisibility(View.GONE);
        // Type 1 gets the episodes tip; every other type, including 0, gets the downloads tip.
        String emptyTip = pageType == 1 ? StringUtil.getStrWithResId(R.string.str_shelf_episodes_empty) : StringUtil.getStrWithResId(R.string.str_shelf_download_empty);
        binding.statusView.setStatusImgViewMargin(0);
        binding.statusView.showState(emptyTip,
                StringUtil.getStrWithResId(R.string.str_shelf_browser),
                R.drawable.ic_empty_booklist);
    }

    private void showSuccess() {
        binding.layoutSelect.setVisibility(View.VISIBLE);
        binding.childRecyclerView.setVisibility(View.VISIBLE);
        binding.statusView.hideView();
    }



    /**
     * Reads the adapter selection, then deletes through the view model for the page type; the
     * success toast and exit from manage mode follow for every type, even 0, where nothing is
     * deleted.
     */
    public void deleteShelfBooks(Context context) {
        if (pageType == 1) {
            viewModel.deleteShelfEpisodes(mAdapter.getAllSelectedChapters());
        } else if (pageType == 2) {
            viewModel.deleteDownLoadEpisodes(context, mAdapter.getAllSelectedChapters(), exoDownloadTracker);
        }
        ToastAlone.showSuccess(R.string.str_success);
        exitManagerMode();
    }


    @Override
    public void onDownloadsChanged(List<Download> downloads) {
        // Only page type 2 handles tracker updates, and the loop runs on a background thread.
        if (pageType == 2) {
            NRSchedulers.child(new Runnable() {
                @Override
                public void run() {
                    for (Download download : downloads) {
                        LogUtils.i("====chapter download.request.id: " + download.request.id);
                        // request id is "bookId,chapterId"
                        String[] keys = download.request.id.split(",");
                        Chapter chapter = null;
                        // A chapter id that does not parse as a long leaves chapter null, so that
                        // download is skipped.
                        try {
                            chapter = ChapterManager.getInstance().findChapterInfo(keys[0], Long.parseLong(keys[1]));
                        } catch (NumberFormatException e) {
                        }
                        if (chapter != null) {
                            // Only positive percentages overwrite stored progress, so an update
                            // reporting 0 or an unknown percentage keeps the value already saved.
                            if (download.getPercentDownloaded() > 0) {
                                chapter.downloadProgress = download.getPercentDownloaded();
                            }

                            chapter.isDownload = viewModel.getDownLoadStatus(download);
                            // Status "1" clears progress to 0.
                            if ("1".equals(chapter.isDownload)) {
                                chapter.downloadProgress = 0;
                            }
                            // A download at 100 percent whose derived status is "3" is stored as
                            // "0".
                            if (chapter.downloadProgress >= 100 && "3".equals(chapter.isDownload)) {
                                chapter.isDownload = "0";
                            }
                            LogUtils.i("====chapter " + chapter.chapterName + " progress = " + chapter.downloadProgress);
                            ChapterManager.getInstance().updateChapter(chapter);
                        }
                    }
                    // After every batch the download list is reloaded, and 10053 is posted so the
                    // type 1 list reloads too.
                    viewModel.getAllDownLoadChapters();
                    RxBus.getDefault().post(new BusEvent(10053));

                }
            });
        }
    }

    public void refresh() {
        // Does nothing before the view model exists; otherwise reloads for the current page type.
        if (viewModel != null)
            viewModel.getEpisodes(pageType);
    }

    /**
     * Passing null stops scroll state forwarding.
     */
    public void setListener(StoreStatusChangedListener listener) {
        this.listener = listener;
    }

}
