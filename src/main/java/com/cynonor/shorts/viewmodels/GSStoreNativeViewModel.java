/*
 * Loads the book store for a channel page by page, along with its navigation item, hot searches
 * and single new-book sections, and publishes each result through LiveData. pageNo and
 * checkSupportResult are shared paging state: resetPage(true) starts again at page 1 with an empty
 * token, and resetPage(false) moves forward one page. loadStoreData adjusts the page and then
 * requests it, and handleStoreData caches any non-empty page and keeps its checkSupport token for
 * the next request. Failures and empty pages step pageNo back so the same page is asked for again.
 * Results are set with setValue, which LiveData allows only on the main thread.
 */
package com.cynonor.shorts.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.model.NavItemInfo;
import com.cynonor.goodfm.model.StoreNavModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.shorts.model.GSBookStoreModel;
import com.cynonor.shorts.model.GSHomeSearchHotBean;
import com.cynonor.shorts.model.GSRecommendNewBookInfo;
import com.cynonor.shorts.model.GSSectionInfo;
import com.cynonor.shorts.model.GSStoreLoadNewBookInfo;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GSStoreNativeViewModel extends BaseViewModel {

    public float scrollOffset = 0;

    public String channelPrefix = "channel_";

    /**
     * Book store data of the latest page
     */
    public MutableLiveData<GSBookStoreModel> storeData = new MutableLiveData<>();
    /**
     * Holds the last non-empty page so reloadStoreData can show it again without a network call.
     */
    public MutableLiveData<GSBookStoreModel> cachedStoreData = new MutableLiveData<>();
    /**
     * Result of loading a new-book section
     */
    public MutableLiveData<GSRecommendNewBookInfo> newBookInfo = new MutableLiveData<>();

    public MutableLiveData<Boolean> pullRefreshState = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshingState = new MutableLiveData<>();
    public MutableLiveData<NavItemInfo> selectedNav = new MutableLiveData<>();

    public MutableLiveData<NavItemInfo> navItemData = new MutableLiveData<>();

    public MutableLiveData<List<GSHomeSearchHotBean>> searchHotData = new MutableLiveData<>();

    public boolean  enableBanner;

    public GSStoreNativeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Token taken from the last page by checkSupport and sent with the next page request;
     * resetPage(true) clears it.
     */
    public String checkSupportResult;
    /**
     * Stays 0 until the first load; resetPage(true) sets it to 1.
     */
    public int pageNo = 0;

    public String supportFilter;

    public MutableLiveData<List<GSSectionInfo>> sectionList = new MutableLiveData<>();


    /**
     * Replays the cached page as page 1 and passes channelId as logFrom to handleStoreData; with
     * no cached page, only the page state is reset.
     */
    public void reloadStoreData(String channelId) {
        resetPage(true);
        if (cachedStoreData.getValue() != null) {
            GSBookStoreModel value = cachedStoreData.getValue();
            LogUtils.d("get value from live data");
            handleStoreData(channelId, value);
        }
    }

    public NavItemInfo getSelectedNav() {
        return selectedNav.getValue();
    }

    public boolean isEnableBanner() {
        return enableBanner;
    }

    public MutableLiveData<GSBookStoreModel> getStoreData() {
        return storeData;
    }

    public void loadNavList() {
        if (TextUtils.isEmpty(SpData.getUserId())) return;
        RequestApiLib.getInstance().getStoreNavDefault(new BaseObserver<StoreNavModel>() {

            @Override
            public void onNetSuccess(StoreNavModel data) {
                // Only the first navigation item is published; a null or empty list shows the
                // empty state.
                if (data != null && data.getNavList() != null && data.getNavList().size() > 0) {
                    navItemData.setValue(data.getNavList().get(0));
                } else {
                    setEmptyState(true);
                }
            }

            @Override
            public void onNetError(int errorCode, String errorMsg) {
                setEmptyState(true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });

    }

    public MutableLiveData<NavItemInfo> getNavItemData() {
        return navItemData;
    }

    /**
     * Load hot searches
     */
    public void loadSearchHotList() {
        RequestApiLib.getInstance().getHotSearch(new BaseObserver<List<GSHomeSearchHotBean>>() {
            @Override
            public void onNetSuccess(List<GSHomeSearchHotBean> hotSearches) {
                // An empty list is published as null, so observers get one "no data" value for an
                // empty reply and for an error.
                if (hotSearches != null && hotSearches.size() > 0) {
                    searchHotData.setValue(hotSearches);
                } else {
                    searchHotData.setValue(null);
                }
            }

            @Override
            public void onNetError(int errorCode, String errorMsg) {
                searchHotData.setValue(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }


    public void loadStoreData(boolean springBoard, String channelId, String logFrom) {
        if (TextUtils.isEmpty(SpData.getUserId()) || TextUtils.isEmpty(channelId)) return;

        resetPage(springBoard);

        // Sends the new-book recommend index that saveNewBookRecommendIndex stores.
        RequestApiLib.getInstance().getShortsBookStore(pageNo, channelId, checkSupportResult, SpData.getNewbookRecommendIndex(), new BaseObserver<GSBookStoreModel>() {
            @Override
            public void onNetSuccess(GSBookStoreModel data) {
                handleStoreData(logFrom, data);
            }

            @Override
            public void onNetError(int errorCode, String errorMsg) {
                // A failed load-more steps the page back; for example, a failure on page 3 leaves
                // pageNo at 2, so the next load-more asks for page 3 again. A failure on the first
                // page shows the empty state instead of the network state.
                if (pageNo > 1) {
                    pageNo--;
                }
                if (pageNo == 1) {
                    setEmptyState(true);
                } else {
                    setNetworkState(false);
                    setEmptyState(false);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    public final void handleStoreData(String logFrom, GSBookStoreModel data) {
        if (data != null && data.getRecords() != null && data.getRecords().size() > 0) {
            cachedStoreData.setValue(data);
            // The token is computed from logFrom, the current page and supportFilter; the banner
            // flag is read only from page 1.
            checkSupportResult = data.checkSupport(logFrom, pageNo,supportFilter);
            if(pageNo == 1){
                enableBanner = data.isEnableBanner();
            }


            storeData.setValue(data);
            setEmptyState(false);
            LogUtils.d("load data success from net,pageNo=" + pageNo);
            setNetworkState(true);

            if (pageNo == 1) {
                LogUtils.d("lode more store data");
            }
        } else {
            // An empty first page shows the empty state. An empty later page steps back, so an
            // empty page 4 leaves pageNo at 3.
            if (pageNo == 1) {
                setEmptyState(true);
            } else {
                if (pageNo > 1) {
                    pageNo--;
                }
                setEmptyState(false);
                setNetworkState(false);
            }

        }
    }


    public void loadNewBookInfo(GSStoreLoadNewBookInfo requestArg) {
        // Every outcome publishes a GSRecommendNewBookInfo paired with requestArg, and the section
        // is null on an error or an empty reply.
        RequestApiLib.getInstance().getSectionInfo(requestArg.getIndex(), requestArg.getBookIndex(), requestArg.getChannelId(), requestArg.getColumn_id(), new BaseObserver<GSSectionInfo>() {
            @Override
            public void onNetSuccess(GSSectionInfo sectionInfo) {
                if (sectionInfo != null) {
                    newBookInfo.setValue(new GSRecommendNewBookInfo(sectionInfo, requestArg));
                } else {
                    newBookInfo.setValue(new GSRecommendNewBookInfo(null, requestArg));
                }
            }

            @Override
            public void onNetError(int errorCode, String errorMsg) {
                newBookInfo.setValue(new GSRecommendNewBookInfo(null, requestArg));
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    public void saveNewBookRecommendIndex(int newBookRecommendIndex) {
        SpData.setNewbookRecommendIndex(newBookRecommendIndex);
    }


    public void selectNav(NavItemInfo navItemInfo) {
        selectedNav.setValue(navItemInfo);
    }

    /**
     * Starting over sets page 1 and clears the token; otherwise the page moves forward by one, so
     * a load with springBoard false directly after construction requests page 1.
     */
    public void resetPage(boolean springBoard) {
        if (springBoard) {
            pageNo = 1;
            checkSupportResult = "";
        } else {
            pageNo = pageNo + 1;
        }
    }
}
