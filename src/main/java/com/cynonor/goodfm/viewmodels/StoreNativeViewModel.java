/*
 * Loads a store channel's sections page by page, from the network or a local cache, and publishes
 * them through LiveData. pageNo is shared state: 1 is a fresh first page, and resetOrNextPage
 * moves it before each normal request. A report-mode request leaves pageNo and the UI alone. Its
 * non-empty result is parked in pendingStoreData, and the next loadStoreWithCache shows it instead
 * of reading the cache. handleStoreData handles every result: it sets storeData, the empty and
 * network states and refreshState, and caches first-page sections in AutoStoreDataManager.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.cache.AutoStoreDataManager;
import com.cynonor.goodfm.cache.CacheObserver;
import com.cynonor.goodfm.cache.DBCache;
import com.cynonor.goodfm.db.entity.Cache;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.BookStoreModel;
import com.cynonor.goodfm.model.SectionInfo;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.GsonUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class StoreNativeViewModel extends BaseViewModel {
    /**
     * Page of the last normal request, 0 before any load. A failed load-more steps it back by one.
     */
    public int pageNo = 0;
    public boolean enableBanner;
    /**
     * Passed from page to page. Each shown page receives the current flag, and that page's own
     * value afterwards becomes the flag for the next page. It is forced back to true on page 1.
     */
    public boolean showRecommendTitle = true;
    public MutableLiveData<BookStoreModel> storeData = new MutableLiveData<>();
    /**
     * Holds a report-mode result until loadStoreWithCache uses it and then sets it back to null.
     */
    public MutableLiveData<BookStoreModel> pendingStoreData = new MutableLiveData<>();
    /**
     * Set false only after a non-empty first page has been handled.
     */
    public MutableLiveData<Boolean> refreshState = new MutableLiveData<>();
    public MutableLiveData<List<SectionInfo>> sectionList = new MutableLiveData<>();

    public StoreNativeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A store counts as data only when it has at least one record. In report mode such data is
     * parked and the method returns before any state changes. For an empty store, page 1 sets the
     * empty state. A later page clears the empty state and sets the network state false. In report
     * mode an empty store changes nothing on any page.
     */
    public final void handleStoreData(String channelId, String channelCode, boolean cache, BookStoreModel store, boolean isReport) {
        if (store != null && null != store.getRecords() && store.getRecords().size() > 0) {
            if (isReport) {
                // 更新当前的store值
                pendingStoreData.setValue(store);
                return;
            }

            if (pageNo == 1) {
                showRecommendTitle = true;
            }
            store.setShowRecommendTitle(showRecommendTitle);
            // checkSupport runs on the store with this channel code before it is published, so
            // observers receive the store after that call.
            store.checkSupport(channelCode);

            storeData.setValue(store);
            if (pageNo == 1) {
                // 缓存频道与栏目数据
                NRSchedulers.child(() -> {
                    AutoStoreDataManager.Companion.getINSTANCE().putValue("channel&" + channelId,store.getRecords());
                    for (SectionInfo sectionInfo : store.getRecords()) {
                        AutoStoreDataManager.Companion.getINSTANCE().putValue("column&" + sectionInfo.getColumnId(),sectionInfo.items);
                    }
                });
            }

            showRecommendTitle = store.isShowRecommendTitle();
            enableBanner = store.isEnableBanner;

            setEmptyState(false);

            LogUtils.d("load data success from net,pageNo=" + pageNo);
            if (!cache && pageNo == 1) {
                LogUtils.d("get net date success, start save cache");
            }
            setNetworkState(true);
            if (pageNo == 1) {
                refreshState.setValue(false);
            }
        } else {
            if (pageNo == 1) {
                if (isReport) {
                    return;
                }
                setEmptyState(true);
            } else {
                if (isReport) {
                    return;
                }
                setEmptyState(false);
                setNetworkState(false);
            }
        }
    }

    /**
     * Always restarts at page 1. A parked report result wins over the disk cache and is set back
     * to null after use, so it is shown once. Otherwise the DB cache under "channel_<id>" is
     * tried, and only a cache failure triggers a network refresh.
     */
    public void loadStoreWithCache(String channelId, String channelCode) {
        resetOrNextPage(true);
        if (pendingStoreData.getValue() != null) {
            BookStoreModel store = pendingStoreData.getValue();
            LogUtils.d("get value from live data");
            handleStoreData(channelId, channelCode, true, store, false);
            // 但是要清空值
            pendingStoreData.setValue(null);
            return;

        }

        DBCache.getInstance().loadCache("channel_" + channelId, new CacheObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                requestStoreFromNet(true, channelId, channelCode, false);
            }

            @Override
            public void onSuccess(Cache cache) {
                // A null cache ends the load with no network fallback and no state change.
                if (cache == null) {
                    return;
                }
                BookStoreModel store = GsonUtils.fromJson(cache.getData(), BookStoreModel.class);
                LogUtils.d("get value from cache");
                handleStoreData(channelId, channelCode, true, store, false);
                // Logs a cache-hit event with type 4, the cache key, and the entry's expire and
                // create times.
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", 4);
                map.put("key", "channel_" + channelId);
                map.put("expireTime", cache.getExpireTime());
                map.put("createTime", cache.getCreateTime());

                NRLog.getInstance().logEvent2("cache", map);

            }
        });
    }

    public MutableLiveData<BookStoreModel> getStoreData() {
        return storeData;
    }

    public void requestStoreFromNet(boolean refresh, String channelId, String channelCode, boolean isReport) {
        // Without a stored user id nothing is requested and pageNo does not move.
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }

        // pageNo changes before the request is sent and steps back if a load-more request fails.
        // Report-mode requests leave pageNo alone.
        final int requestPage;
        if (isReport) {
            // Report mode computes the page without storing it. Refresh gives 1, otherwise pageNo
            // + 1, e.g. pageNo 3 requests page 4 while pageNo stays 3.
            requestPage = refresh ? 1 : pageNo + 1;
        } else {
            resetOrNextPage(refresh);
            requestPage = pageNo;
        }

        RequestApiLib.getInstance().getBookStore(requestPage, channelId, new BaseObserver<BookStoreModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }

            @Override
            public void onNetSuccess(BookStoreModel store) {
                handleStoreData(channelId, channelCode, false, store, isReport);
            }

            @Override
            public void onNetError(int status, String msg) {
                if (isReport) {
                    return;
                }
                // A failed first page sets the empty state and shows a toast. For a later page,
                // pageNo is decremented only if no newer request has moved it. E.g. page 3 fails
                // while pageNo is still 3, so pageNo becomes 2 and the next load-more asks for
                // page 3 again.
                if (pageNo == 1) {
                    setEmptyState(true);
                    ErrorUtils.errorToast(status, msg, R.string.str_fail);
                } else {
                    if (pageNo == requestPage) {
                        pageNo--;
                    }
                    setNetworkState(false);
                    setEmptyState(false);
                }
            }
        });
    }

    /**
     * Gives up once requestCount exceeds 3, and this method never changes the count. When SpData's
     * cache time is 0 it refreshes in report mode at once. Otherwise a cache miss triggers the
     * report-mode refresh, and a cache hit does nothing.
     */
    public void loadStoreIfStale(String channelId, String channelCode, int requestCount) {
        if (requestCount > 3) {
            return;
        }
        if (SpData.getCacheTime() == 0L) {
            requestStoreFromNet(true, channelId, channelCode, true);
            return;
        }
        DBCache.getInstance().loadCache("channel_" + channelId, new CacheObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }

            @Override
            public void onSuccess(Cache cache) {


            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                requestStoreFromNet(true, channelId, channelCode, true);
            }
        });

    }

    /**
     * E.g. with pageNo 2, isRefresh true gives 1 and isRefresh false gives 3.
     */
    public void resetOrNextPage(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 1;
        } else {
            pageNo++;
        }
    }


}
