/*
 * Keeps the LiveData shared by the player and payment screens and loads the billing product data
 * they need in two layers. requestSkuList fetches the recharge and subscription SKU id lists from
 * the server, posts them, and caches them under "sku_model". When that fails, it falls back to
 * checkProductListCache, which posts the cached lists or raises productLoadFailed. checkLocalData
 * restores the localized in-app and subscription SKU details from the database only while their
 * LiveData is still empty, and saveLocalData writes them back under the same keys. getCurrencyCode
 * and resolvePayMode read the first in-app SKU to pick a pay mode, and requestNavList stores the
 * first store navigation item in AppConst.
 */
package com.cynonor.goodfm.viewmodels;

import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.lib.recharge.bean.LocalizationInfo;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.cache.CacheObserver;
import com.cynonor.goodfm.cache.DBCache;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.db.entity.Cache;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.model.ChapterOrderInfo;
import com.cynonor.goodfm.model.JumpOrderInfo;
import com.cynonor.goodfm.model.NavItemInfo;
import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.model.SectionInfo;
import com.cynonor.goodfm.model.SkusModel;
import com.cynonor.goodfm.model.StoreNavModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.GsonUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;

public class AppPlayerViewModel extends AndroidViewModel {
    public MutableLiveData<ChapterOrderInfo> chapterOrderInfo = new MutableLiveData<>();
    public MutableLiveData<JumpOrderInfo> jumpOrderInfo = new MutableLiveData<>();
    public MutableLiveData<JumpOrderInfo> pendingJumpOrderInfo = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    public MutableLiveData<Boolean> finished = new MutableLiveData<>();

    public MutableLiveData<Chapter> currentChapter = new MutableLiveData<>();

    public MutableLiveData<List<RecordsBean>> recordsList = new MutableLiveData<>();
    public MutableLiveData<List<SectionInfo>> sectionList = new MutableLiveData<>();

    public MutableLiveData<List<RecordsBean>> historyRecords = new MutableLiveData<>();
    public MutableLiveData<List<RecordsBean>> recommendRecords = new MutableLiveData<>();
    // the white-noise list and the playing item's index, shared by the white-noise pages
    public MutableLiveData<List<RecordsBean>> whiteNoiseData = new MutableLiveData<>();
    public MutableLiveData<Integer> whiteNoisePlayIndex = new MutableLiveData<>();

    public MutableLiveData<Integer> unlockCount = new MutableLiveData<>();
    public MutableLiveData<Chapter> nextChapter = new MutableLiveData<>();
    public MutableLiveData<List<LocalizationInfo>> inAppSkuList = new MutableLiveData<>();
    public MutableLiveData<List<LocalizationInfo>> subsSkuList = new MutableLiveData<>();

    public MutableLiveData<List<String>> rechargeIdList = new MutableLiveData<>();
    public MutableLiveData<List<String>> subscribeIdList = new MutableLiveData<>();

    public MutableLiveData<Boolean> productLoadFailed = new MutableLiveData<>();
    public MutableLiveData<Boolean> skuLoadFailed = new MutableLiveData<>();
    // Turns true once, when the first in-app SKU details have been loaded.
    public MutableLiveData<Boolean> skuDetailsLoaded = new MutableLiveData<>();

    /**
     * requestNavList writes its result to AppConst.navItemInfo, not to this field.
     */
    public NavItemInfo navItemInfo = null;

    /**
     * Takes the Application from Global instead of a constructor parameter, so the class has a
     * no-argument constructor.
     */
    public AppPlayerViewModel() {
        super(Global.getApplication());
    }


    /**
     * Each list is read from the cache only when its LiveData is null or empty, so cached data
     * never replaces values already loaded; the two cache loads are independent and can finish in
     * either order.
     */
    public void checkLocalData() {
        if (ListUtils.isEmpty(inAppSkuList.getValue())) {
            DBCache.getInstance().loadCache("skudetail_inapp", new CacheObserver() {
                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    LogUtils.med("appViewModel-->checkLocalData, error");
                }

                @Override
                public void onSuccess(Cache cache) {
                    // Parsing moves to a background thread through NRSchedulers.child, which is
                    // why the result is published with postValue rather than setValue.
                    NRSchedulers.child(() -> handleInAppCache(cache));
                }

                public final void handleInAppCache(Cache cache) {
                    if (cache == null) {
                        return;
                    }

                    LogUtils.med("appViewModel-->checkLocalData, start...");
                    try {
                        // The anonymous TypeToken subclass keeps the full List<LocalizationInfo>
                        // type, which a plain class literal would lose to erasure, so Gson builds
                        // LocalizationInfo elements.
                        Type type = new TypeToken<List<LocalizationInfo>>() {
                        }.getType();
                        List<LocalizationInfo> localCache = GsonUtils.fromJson(cache.getData(), type);
                        // A cached "[]" or a null parse result leaves the LiveData untouched, so
                        // observers see no empty update.
                        if (!ListUtils.isEmpty(localCache)) {
                            inAppSkuList.postValue(localCache);
                        }

                        LogUtils.med("appViewModel-->checkLocalData, end");
                    } catch (Exception e) {
                        LogUtils.med("appViewModel-->checkLocalData:" + e.getMessage());
                    }
                }
            });
        }

        if (ListUtils.isEmpty(subsSkuList.getValue())) {
            DBCache.getInstance().loadCache("skudetail_subs", new CacheObserver() {
                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    LogUtils.med("appViewModel-->checkLocalData, error");
                }

                @Override
                public void onSuccess(Cache cache) {
                    // Same steps as the in-app branch, but under the "skudetail_subs" key and into
                    // subsSkuList.
                    NRSchedulers.child(() -> handleSubsCache(cache));
                }

                private void handleSubsCache(Cache cache) {
                    if (cache == null) {
                        return;
                    }
                    LogUtils.med("appViewModel-->checkLocalData, start...");
                    try {
                        Type type = new TypeToken<List<LocalizationInfo>>() {
                        }.getType();
                        List<LocalizationInfo> localCache = GsonUtils.fromJson(cache.getData(), type);
                        if (!ListUtils.isEmpty(localCache)) {
                            subsSkuList.postValue(localCache);
                        }

                        LogUtils.med("appViewModel-->checkLocalData, end");
                    } catch (Exception ex) {
                        LogUtils.med("appViewModel-->checkLocalData: " + ex.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Any mode other than 1 becomes 2, and mode 1 survives only when a currency code is known:
     * mode 1 with "USD" on the first in-app SKU gives 1, mode 1 with no SKU details gives 2
     * because getCurrencyCode returns "-1", and mode 3 gives 2.
     */
    public int resolvePayMode(int mode) {
        String currencyCode = getCurrencyCode();

        // Mode 1 is only kept when the in-app SKUs provide a currency code
        if (mode != 1 || TextUtils.equals(currencyCode, "-1")) {
            return 2;
        }

        return 1;
    }

    /**
     * Fallback for requestSkuList. A load failure, a null cache or an unparseable payload each
     * post productLoadFailed true and log a "cache" track event. A parsed model whose two lists
     * are both empty posts nothing and raises no failure.
     */
    public final void checkProductListCache() {
        DBCache.getInstance().loadCache("sku_model", new CacheObserver() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LogUtils.med("appViewModel-->checkProductListCache--> error");
                productLoadFailed.postValue(true);
                NRTrackLog.INSTANCE.logTypeEvent("cache");
            }

            @Override
            public void onSuccess(Cache cache) {
                if (cache == null) {
                    LogUtils.med("appViewModel-->checkProductListCache--> cache == null");
                    productLoadFailed.postValue(true);
                    NRTrackLog.INSTANCE.logTypeEvent("cache");
                    return;
                }
                // The cached JSON is parsed synchronously in the callback, unlike checkLocalData,
                // and the lists are published with postValue.
                SkusModel skusModel = GsonUtils.fromJson(cache.getData(), SkusModel.class);
                if (null != skusModel) {
                    if (!ListUtils.isEmpty(skusModel.getRechargeList())) {
                        rechargeIdList.postValue(skusModel.getRechargeList());
                        LogUtils.med("appViewModel-->RechargeList");
                    }
                    if (!ListUtils.isEmpty(skusModel.getSubscribeList())) {
                        subscribeIdList.postValue(skusModel.getSubscribeList());
                        LogUtils.med("appViewModel-->SubscribeList");
                    }
                } else {
                    LogUtils.med("appViewModel-->checkProductListCache--> cache is empty");
                    productLoadFailed.postValue(true);
                    NRTrackLog.INSTANCE.logTypeEvent("cache");
                }
            }
        });
    }

    /**
     * Returns early only when recharge ids are already present; subscription ids alone do not stop
     * a new request.
     */
    public void requestSkuList() {
        if (!ListUtils.isEmpty(rechargeIdList.getValue())) return;
        RequestApiLib.getInstance().getSkus(new BaseObserver<SkusModel>() {
            @Override
            public void onNetSuccess(SkusModel skusModel) {

                if (null != skusModel) {
                    if (!ListUtils.isEmpty(skusModel.getRechargeList())) {
                        rechargeIdList.postValue(skusModel.getRechargeList());
                        LogUtils.med("appViewModel-->RechargeList");
                    }

                    if (!ListUtils.isEmpty(skusModel.getSubscribeList())) {
                        subscribeIdList.postValue(skusModel.getSubscribeList());
                        LogUtils.med("appViewModel-->SubscribeList");
                    }
                    // cache in one week
                    DBCache.getInstance().saveCache("sku_model", skusModel, 7 * 24 * 60 * 60 * 1000L);
                } else {
                    LogUtils.med("appViewModel-->onNetSuccess-checkProductListCache-start");
                    // A null body is handled like a network error: the cached copy is tried and
                    // the failure is logged as a "network" event.
                    checkProductListCache();
                    NRTrackLog.INSTANCE.logTypeEvent("network");
                }
            }

            @Override
            public void onNetError(int errCode, String errMsg) {
                LogUtils.med("appViewModel-->onNetError-checkProductListCache-start, " + errMsg);
                checkProductListCache();
                NRTrackLog.INSTANCE.logTypeEvent("network");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
            }
        });

    }

    /**
     * Does nothing without a user id. Only the first navigation item is kept, and on an error or
     * an empty list AppConst.navItemInfo keeps its earlier value.
     */
    public void requestNavList() {
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }

        RequestApiLib.getInstance().getStoreNavDefault(new BaseObserver<StoreNavModel>() {
            @Override
            public void onNetSuccess(StoreNavModel storeNavModel) {
                if (storeNavModel != null && storeNavModel.getNavList() != null && storeNavModel.getNavList().size() > 0) {
                    AppConst.navItemInfo = storeNavModel.getNavList().get(0);
                }
            }

            @Override
            public void onNetError(int errorCode, String errorMessage) {
            }
        });
    }

    public MutableLiveData<List<LocalizationInfo>> getInAppSkuList() {
        return inAppSkuList;
    }

    /**
     * Returns the "-1" sentinel when the list is missing or empty, or when its first entry or that
     * entry's currency code is null or empty. Only the first entry is consulted, so a list whose
     * first element lacks a code gives "-1" even if later ones have one.
     */
    public String getCurrencyCode() {
        if (getInAppSkuList() == null || ListUtils.isEmpty(getInAppSkuList().getValue()) || getInAppSkuList().getValue().get(0) == null ||
                TextUtils.isEmpty(getInAppSkuList().getValue().get(0).getPriceCurrencyCode())) {
            return "-1";
        }

        return getInAppSkuList().getValue().get(0).getPriceCurrencyCode();
    }

    public MutableLiveData<List<LocalizationInfo>> getSubsSkuList() {
        return subsSkuList;
    }

    /**
     * Mirror of checkLocalData, using the same keys and a one-week expiry. An empty list is not
     * written, so an earlier cached copy stays in place.
     */
    public void saveLocalData() {
        if (inAppSkuList != null && inAppSkuList.getValue() != null && ListUtils.isNotEmpty(inAppSkuList.getValue())) {
            DBCache.getInstance().saveCache("skudetail_inapp", inAppSkuList.getValue(), 7 * 24 * 60 * 60 * 1000L);
        }

        if (subsSkuList != null && subsSkuList.getValue() != null && ListUtils.isNotEmpty(subsSkuList.getValue())) {
            DBCache.getInstance().saveCache("skudetail_subs", subsSkuList.getValue(), 7 * 24 * 60 * 60 * 1000L);
        }
    }
}
