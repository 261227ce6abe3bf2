/*
 * Builds and sends the app's backend requests through one shared object. Most methods pack their
 * arguments into a HashMap, get a RequestApi from HttpGlobal.getApi().buildRetrofit(), create the
 * RequestService proxy, call one service method, pass the returned Observable through withRetry
 * and subscribe the caller's BaseObserver. Apart from the singleton reached through getInstance,
 * no method keeps state between calls. Values read from SpData, AppUtils, AppConst, GSAppConst and
 * GSReaderChaptersPayUtil are sampled when a method runs, not when the object is created.
 * getLicenseSync is the exception: it executes a Retrofit Call on the calling thread and returns
 * the Response to its caller.
 */
package com.cynonor.goodfm.net;

import android.content.Context;
import android.text.TextUtils;

import com.lib.http.HttpGlobal;
import com.lib.http.api.RequestApi;
import com.lib.http.model.BaseEntity;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.ad.model.AdConfigModel;
import com.cynonor.goodfm.ad.model.MotivationAwardConfig;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.model.AppConfModel;
import com.cynonor.goodfm.model.AppGlobalModel;
import com.cynonor.goodfm.model.BasicUserInfo;
import com.cynonor.goodfm.model.BatchPurchaseInfoModel;
import com.cynonor.goodfm.model.BizInfo;
import com.cynonor.goodfm.model.BookDetailInfo;
import com.cynonor.goodfm.model.BookEndRecommendModel;
import com.cynonor.goodfm.model.BookGenresModel;
import com.cynonor.goodfm.model.BookRecommendModel;
import com.cynonor.goodfm.model.BookStoreModel;
import com.cynonor.goodfm.model.BootStrpModel;
import com.cynonor.goodfm.model.BulkOrderInfo;
import com.cynonor.goodfm.model.ChapterListInfo;
import com.cynonor.goodfm.model.ChapterOrderInfo;
import com.cynonor.goodfm.model.ChapterPlayCountModel;
import com.cynonor.goodfm.model.CommentPopModel;
import com.cynonor.goodfm.model.CommentsInfo;
import com.cynonor.goodfm.model.ConfigInfo;
import com.cynonor.goodfm.model.DialogActivityModel;
import com.cynonor.goodfm.model.ExpenseModel;
import com.cynonor.goodfm.model.GenresModel;
import com.cynonor.goodfm.model.HideUserCommentModel;
import com.cynonor.goodfm.model.InnerModel;
import com.cynonor.goodfm.model.LicenseModel;
import com.cynonor.goodfm.model.MessageLetterInfo;
import com.cynonor.goodfm.model.PlayerEmailBonusModel;
import com.cynonor.goodfm.model.QuickBookModel;
import com.cynonor.goodfm.model.RandomStrModel;
import com.cynonor.goodfm.model.ReadRecordsModel;
import com.cynonor.goodfm.model.ReaderRecommendModel;
import com.cynonor.goodfm.model.RechargeInfo;
import com.cynonor.goodfm.model.RecordModel;
import com.cynonor.goodfm.model.SearchRecommends;
import com.cynonor.goodfm.model.SearchResultModel;
import com.cynonor.goodfm.model.ShareUrlModel;
import com.cynonor.goodfm.model.ShelfAdded;
import com.cynonor.goodfm.model.SimpleBook;
import com.cynonor.goodfm.model.SkusModel;
import com.cynonor.goodfm.model.StoreNavModel;
import com.cynonor.goodfm.model.StoreSecondaryInfo;
import com.cynonor.goodfm.model.SyncBookShelf;
import com.cynonor.goodfm.model.TagGatherBean;
import com.cynonor.goodfm.model.TagSearchBean;
import com.cynonor.goodfm.model.UnlockTomorrowChapterModel;
import com.cynonor.goodfm.model.UnlockTomorrowFlagModel;
import com.cynonor.goodfm.model.UpDataBookModel;
import com.cynonor.goodfm.model.UpdateUserInfo;
import com.cynonor.goodfm.model.WaitModel;
import com.cynonor.goodfm.model.WhiteNoiseInfo;
import com.cynonor.goodfm.utils.AppUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.shorts.config.GSAppConst;
import com.cynonor.shorts.model.ContinuePlayModel;
import com.cynonor.shorts.model.GSBookEndRecommendModel;
import com.cynonor.shorts.model.GSBookStoreModel;
import com.cynonor.shorts.model.GSChapterOrderInfo;
import com.cynonor.shorts.model.GSForYouModel;
import com.cynonor.shorts.model.GSHomeSearchHotBean;
import com.cynonor.shorts.model.GSPlayerBackRecommendInfo;
import com.cynonor.shorts.model.GSReadRecordsModel;
import com.cynonor.shorts.model.GSReaderRecommendModel;
import com.cynonor.shorts.model.GSRechargeInfo;
import com.cynonor.shorts.model.GSSearchRecommends;
import com.cynonor.shorts.model.GSSearchResultModel;
import com.cynonor.shorts.model.GSSectionInfo;
import com.cynonor.shorts.utils.GSReaderChaptersPayUtil;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 接口统一管理
 */
public class RequestApiLib {
    /**
     * The shared instance. It stays null until the first getInstance call creates it. It is public
     * and non-final, so once it is non-null getInstance returns whatever it holds.
     */
    public static RequestApiLib instance;


    /**
     * Delegates to the Context overload with the application context from AppConst.getApp(), so
     * callers without a context reach the same instance.
     */
    public static RequestApiLib getInstance() {
        return getInstance(AppConst.getApp());
    }

    /**
     * Creates the instance with the no-argument constructor on first use and returns the stored
     * one after that.
     */
    public static RequestApiLib getInstance(Context context) {
        // The first null check runs without the lock, so calls after creation return at once. The
        // second check, inside the class lock, means two threads that both saw null still
        // construct only one object, because the later thread finds it already set.
        if (instance == null) {
            synchronized (RequestApiLib.class) {
                if (instance == null) {
                    instance = new RequestApiLib();
                }
            }
        }
        return instance;
    }

    /**
     * 获取下载订单
     */
    public void getBulkOrder(String bookId, long curChapterId, BaseObserver<BulkOrderInfo> observer) {

        // curChapterId is sent as a long under chapterId, next to bookId, to fetchDownloadOrders.
        // The observer receives the BulkOrderInfo result.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookId", bookId);
        params.put("chapterId", curChapterId);
        // Every observer-based method below follows these steps: obtain a RequestApi through
        // buildRetrofit, create the RequestService proxy, then pass the service's Observable to
        // withRetry before subscribing. With Retrofit's Rx adapter the request starts at
        // subscribe, so a method that returns before subscribing sends nothing.
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<BulkOrderInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchDownloadOrders(params));
        observable.subscribe(observer);
    }

    /**
     * 获取书籍详情
     */
    public void getBookDetail(String bookId, List<String> recommendBookIds, int loadType, BaseObserver<BookDetailInfo> observer) {

        // recommendBookIds travels under the key bookIds, separate from the single bookId. HashMap
        // accepts null values, so a null list is still placed in the map as a key with no value.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("bookIds", recommendBookIds);
        map.put("loadType", loadType);

        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<BookDetailInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchBookDetail(map));
        observable.subscribe(observer);
    }

    /**
     * The parameter map is empty. fetchOpenPayList still takes it as its argument, and the untyped
     * observer receives the raw BaseEntity.
     */
    public void reportOpenPayList(BaseObserver observer) {
        HashMap<String, Object> map = new HashMap<>();
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchOpenPayList(map));
        observable.subscribe(observer);
    }


    /**
     * 获取DRM license
     */
    public Response<BaseEntity<LicenseModel>> getLicenseSync(String keyId,
                                                            String data, String bookId, String chapterId) {

        // This is the one synchronous method. It builds the same kind of map but calls execute()
        // on the Retrofit Call, which blocks the calling thread until the server answers or the
        // call fails. It must therefore run off the Android main thread.
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyId", keyId);
        map.put("data", data);
        map.put("bookId", bookId);
        map.put("chapterId", chapterId);

        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Call<BaseEntity<LicenseModel>> baseEntityCall = requestApi.createService(RequestService.class).fetchDrmLicense(map);
        Response<BaseEntity<LicenseModel>> response = null;
        try {
            // An IOException, such as a lost connection or timeout, is printed and swallowed and
            // leaves response null. An HTTP error status does not throw: Retrofit still returns a
            // non-null Response whose isSuccessful() is false.
            response = baseEntityCall.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Both branches return response itself, so the result is null exactly when execute threw.
        // Callers must check for null, and then check isSuccessful(), before reading the
        // LicenseModel body.
        if (response != null) {
            return response;
        }
        return null;
    }


    /**
     * 购买单个书籍
     */
    public void getBookSource(String bookId, String payActionBtn, BaseObserver observer) {

        // payActionBtn goes out under source together with bookId, and the request is sent to
        // buySingleBook. The observer gets the untyped BaseEntity result.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookId", bookId);
        params.put("source", payActionBtn);

        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity> observable = requestApi.withRetry(requestApi.createService(RequestService.class).buySingleBook(params));
        observable.subscribe(observer);
    }

    /**
     * 下发广告配置结构
     */
    public void getAdConfig(BaseObserver<AdConfigModel> observer) {
        // The map is empty but is still passed to fetchAdConfig. The AdConfigModel reaches the
        // observer.
        HashMap<String, Object> map = new HashMap<>();
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<AdConfigModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchAdConfig(map));
        observable.subscribe(observer);
    }

    /**
     * 获取书籍推荐信息
     */
    public void getBookEndRecommend(String bookId, List<String> recommendBookIds, BaseObserver<BookEndRecommendModel> observer) {
        // recommendBookIds is sent under filterBookIds next to bookId, to
        // fetchChapterEndRecommendLast. getShortsBookEndRecommend builds the same two keys for
        // fetchShortsChapterEndRecommend and returns GSBookEndRecommendModel instead.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookId", bookId);
        params.put("filterBookIds", recommendBookIds);

        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<BookEndRecommendModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchChapterEndRecommendLast(params));
        observable.subscribe(observer);
    }

    /**
     * Sends bookId to the addToShelf service method. addBookShelf further down sends the same key
     * to addShortsToShelf, so the two methods reach different endpoints.
     */
    public void addToShelf(String bookId, BaseObserver<ShelfAdded> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookId", bookId);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<ShelfAdded>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).addToShelf(params));
        observable.subscribe(observer);
    }

    /**
     * 搜索接口
     */
    public void searchBookPage(String queryWord, int pageNo, BaseObserver<SearchResultModel> observer) {
        // pageNo is passed through unchanged, so the caller decides where numbering starts.
        // pageSize is fixed at 16: when pages count from 1, page 3 covers results 33 to 48.
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", queryWord);
        map.put("pageNo", pageNo);
        map.put("pageSize", 16);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<SearchResultModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).searchBooks(map));
        observable.subscribe(observer);
    }

    /**
     * 校验链接是否存活
     */
    public void checkHost(String host, BaseObserver observer) {

        // The host string is sent as a parameter to checkHealth. The outcome reaches the observer
        // as the raw BaseEntity.
        HashMap<String, Object> map = new HashMap<>();
        map.put("host", host);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity> observable = requestApi.withRetry(requestApi.createService(RequestService.class).checkHealth(map));
        observable.subscribe(observer);
    }


    /**
     * 获取特色列表
     */
    public void getStoreSecondaryInfo(int pageNo, int pageSize, String modCode, String pageCode, String itemId, BaseObserver<StoreSecondaryInfo> observer) {
        // The arguments are renamed on the way out: modCode becomes channelId and pageCode becomes
        // columnId. itemId is put as given, null included, because HashMap keeps null values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("channelId", modCode);
        map.put("columnId", pageCode);
        map.put("itemId", itemId);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<StoreSecondaryInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchSecondaryStoreList(map));
        observable.subscribe(observer);
    }

    /**
     * 上报埋点
     */
    public void reportEvent(String currentPageCode, String fromPageCode, int elementType, HashMap<String, Object> eventParams, BaseObserver observer) {

        // The outer map holds one key, eventReportList. Its value is a list containing exactly one
        // event map, so each call reports a single event inside a list-shaped body.
        HashMap<String, Object> paramsMap = new HashMap<>();

        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        // Parameter names and keys differ: currentPageCode goes out as customEvent, fromPageCode
        // as eventTarget and elementType as eventType. eventParams is nested unchanged as the
        // fourth entry.
        map.put("customEvent", currentPageCode);
        map.put("eventTarget", fromPageCode);
        map.put("eventType", elementType);
        map.put("eventParams", eventParams);
        list.add(map);
        paramsMap.put("eventReportList", list);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity> observable = requestApi.withRetry(requestApi.createService(RequestService.class).reportEvent(paramsMap));
        observable.subscribe(observer);
    }


    public void getBootstrap(String anonymousId, String distinctId, boolean firstInstall, BaseObserver<BootStrpModel> observer) {

        // Both ids and the firstInstall flag come from the caller. firstInstall is sent as a
        // boolean, not a string.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("anonymousId", anonymousId);
        paramsMap.put("distinctId", distinctId);
        paramsMap.put("firstInstall", firstInstall);

        // The two per-day counters are read from SpData when the call runs, so the request carries
        // whatever is stored for the current day at that moment. The user agent comes from
        // AppUtils.
        paramsMap.put("autoplayTimes", SpData.getAutoplayTimesForCurDay());
        paramsMap.put("guideTimes", SpData.getGuideTimesForCurDay());
        paramsMap.put("userAgent", AppUtils.getUa());
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<BootStrpModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchBootstrap(paramsMap));
        observable.subscribe(observer);
    }

    /**
     * bookStore 列表
     */
    public void getBookStore(int pageNo, String modCode, BaseObserver<BookStoreModel> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        // The page size is fixed at 12, the same as getShortsBookStore.
        map.put("pageSize", 12);
        // modCode is sent as channelId to fetchHomeIndex, the same key getShortsBookStore uses for
        // its modCode.
        map.put("channelId", modCode);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<BookStoreModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchHomeIndex(map));
        observable.subscribe(observer);
    }

    /**
     * 获取QuickBook列表
     */
    public void getQuickBook(String bookId, long chapterId, BaseObserver<QuickBookModel> observer) {
        // bookId and chapterId go to openShortsQuickBook. getQuickBookTip reaches
        // fetchQuickBookInfo with needTip in place of a chapter id, and both return
        // QuickBookModel.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("chapterId", chapterId);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<QuickBookModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).openShortsQuickBook(map));
        observable.subscribe(observer);
    }

    /**
     * 获取章节目录列表
     */
    public void getChapterListOnly(String bookId, int pageSize, long chapterId, BaseObserver<ChapterListInfo> observer) {
        // pageSize is sent as chapterCount and chapterId as latestChapterId. needBookInfo is fixed
        // to false, which makes this call send the same request as getChapterListWithInfo(bookId,
        // pageSize, chapterId, false, observer).
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("chapterCount", pageSize);
        map.put("latestChapterId", chapterId);
        map.put("needBookInfo", false);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<ChapterListInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchShortsChapterList(map));
        observable.subscribe(observer);
    }

    /**
     * 获取章节目录列表
     */
    public void getChapterList(String bookId, int pageSize, long chapterId, BaseObserver<ChapterListInfo> observer) {
        // Uses the same three keys as getChapterListOnly but leaves out needBookInfo. It also goes
        // to fetchChapterList rather than the shorts chapter list method.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("chapterCount", pageSize);
        map.put("latestChapterId", chapterId);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<ChapterListInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchChapterList(map));
        observable.subscribe(observer);
    }

    /**
     * 获取消费历史
     */
    public void getExpenseHistory(int pageNo, BaseObserver<ExpenseModel> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        // The page size is fixed at 20, the same as getExpenseList.
        map.put("pageSize", 20);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        // This goes to the shorts consumption history method. getExpenseList sends identical page
        // keys to fetchConsumeHistory, and both return ExpenseModel.
        Observable<BaseEntity<ExpenseModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchShortsConsumeHistory(map));
        observable.subscribe(observer);
    }


    public void getReadRecords(int pageNo, int pageSize, BaseObserver<ReadRecordsModel> observer) {
        // Both page values come from the caller, unlike the search and store lists, whose page
        // size is fixed. getShortsReadRecords sends the same two keys to fetchShortsRecentlyRead
        // and gets GSReadRecordsModel back.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<ReadRecordsModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchRecentlyReadShelf(map));
        observable.subscribe(observer);
    }


    public void getDialogActivity(BaseObserver<DialogActivityModel> observer) {
        // Five saved ids are read from SpData at call time. An id stored after this point does not
        // reach the request that is already built.
        String dialogIds = SpData.getDialogIds();
        String spScreenId = SpData.getSpScreenId();
        String spStoreId = SpData.getLastShelfPendantId();
        String spBookStoreId = SpData.getLastStorePendantId();
        String spMemberId = SpData.getLastMemberStorePendantId();
        // dialogIds holds ids joined by underscores: split turns "12_34" into ["12", "34"].
        // Arrays.asList wraps that array as a fixed-size list, which is enough here because the
        // list is only placed in the map.
        List<String> excludeActivityIds = Arrays.asList(dialogIds.split("_"));
        HashMap<String, Object> map = new HashMap<>();
        map.put("excludeActivityIds", excludeActivityIds);
        map.put("latestScreenId", spScreenId);
        // The variable names and keys cross over. spBookStoreId, read from getLastStorePendantId,
        // is sent as latestPendantBooksId. spStoreId, read from getLastShelfPendantId, is sent as
        // latestPendantLibraryId.
        map.put("latestPendantBooksId", spBookStoreId);
        map.put("latestPendantMemberBooksId", spMemberId);
        map.put("latestPendantLibraryId", spStoreId);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<DialogActivityModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchActivityDialog(map));
        observable.subscribe(observer);
    }


    /**
     * 获取白噪音数据
     */
    public void getWhiteNoise(int pageNo, int pageSize, BaseObserver<WhiteNoiseInfo> callback) {
        // actionType is the fixed string WHITE_NOISE_PAGE. Only pageNo and pageSize vary between
        // calls, and the request goes to fetchHomeBookPage with a WhiteNoiseInfo result.
        HashMap<String, Object> params = new HashMap<>();
        params.put("actionType", "WHITE_NOISE_PAGE");
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<WhiteNoiseInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchHomeBookPage(params));
        observable.subscribe(callback);
    }


    /**
     * pageNo and pageSize are passed as strings here, unlike searchBookPage, which sends ints.
     */
    public void searchBooks(String queryWord, String pageNo, String pageSize, BaseObserver<GSSearchResultModel> observer) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // queryWord is sent as keyword to searchShortsBooks, and the result is GSSearchResultModel
        // rather than the SearchResultModel that searchBookPage returns.
        paramsMap.put("keyword", queryWord);
        paramsMap.put("pageNo", pageNo);
        paramsMap.put("pageSize", pageSize);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<GSSearchResultModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).searchShortsBooks(paramsMap));
        observable.subscribe(observer);
    }

    /**
     * 搜索推荐接口
     */
    public void getSearchRecommends(String gender, String source, BaseObserver<SearchRecommends> observer) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // gender goes under genderEnum and source under platformEnum. Both strings are forwarded
        // without checking.
        paramsMap.put("genderEnum", gender);
        paramsMap.put("platformEnum", source);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<SearchRecommends>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchSearchRecommends(paramsMap));
        observable.subscribe(observer);
    }

    /**
     * 获取推荐搜索结果
     */
    public void getShortsSearchRecommends(String gender, String source, BaseObserver<GSSearchRecommends> observer) {
        // Builds the same two keys as getSearchRecommends. Only the service method,
        // fetchShortsSearchRecommends, and the GSSearchRecommends result type differ.
        HashMap<String, Object> params = new HashMap<>();
        params.put("genderEnum", gender);
        params.put("platformEnum", source);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<GSSearchRecommends>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchShortsSearchRecommends(params));
        observable.subscribe(observer);
    }

    /**
     * 删除HistoryRecord数据
     */
    public void removeBooksFromShelf(List<String> bookIds, BaseObserver<Object> observer) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The id list is sent whole under bookIds to deleteRecentlyReadBatch. deleteBooks sends
        // the same key to deleteShortsRecentlyBatch.
        paramsMap.put("bookIds", bookIds);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<Object>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).deleteRecentlyReadBatch(paramsMap));
        observable.subscribe(observer);
    }

    /**
     * 删除书籍shelf和ShelfRecommend数据
     */
    public void syncRecommendBooks(List<String> wallShelfs, List<String> recommendShelfs,
                                 BaseObserver<Object> observer) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Both lists go out in one deleteShelfBatch request: wallShelfs under bookIds and
        // recommendShelfs under recommendBookIds. Either may be null and is still present as a
        // key.
        paramsMap.put("bookIds", wallShelfs);
        paramsMap.put("recommendBookIds", recommendShelfs);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<Object>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).deleteShelfBatch(paramsMap));
        observable.subscribe(observer);
    }

    public void getForYou(List<String> historyRecordList, List<String> recommendList, boolean firstOpen, BaseObserver<GSForYouModel> observer) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // historyRecordList is sent as recentShelfBooks and recommendList as recommentedBookIds.
        // The map key is exactly what reaches the service, so renaming it, including its spelling,
        // changes the request.
        paramsMap.put("recentShelfBooks", historyRecordList);
        paramsMap.put("recommentedBookIds", recommendList);
        paramsMap.put("firstOpen", firstOpen);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<GSForYouModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchShortsForYou(paramsMap));
        observable.subscribe(observer);
    }

    /**
     * 获取store nav
     */
    public void getStoreNavDefault(BaseObserver<StoreNavModel> observer) {
        // No parameter map is built at all. getStoreNav sends a type to a different service
        // method, fetchStoreNav, with the same StoreNavModel result.
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<StoreNavModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchShortsStoreNav());
        observable.subscribe(observer);
    }

    /**
     * 获取HomeIndex列表
     */
    public void getShortsBookStore(int pageNo, String modCode, String index, int bookIndex, BaseObserver<GSBookStoreModel> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 12);
        map.put("channelId", modCode);
        // bookIndex is sent only when positive and index only when non-empty. A call with index
        // null and bookIndex 0 therefore sends just pageNo, pageSize 12 and channelId, while
        // bookIndex 3 with index "A" adds both keys.
        if (bookIndex > 0) map.put("bookIndex", bookIndex);
        if (!TextUtils.isEmpty(index)) map.put("index", index);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<GSBookStoreModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchShortsHomeIndex(map));
        observable.subscribe(observer);
    }

    public void getAttributionInfo(String adId, BaseObserver<BizInfo> observer) {
        // adId goes out under the lowercase key adid to fetchAttributionInfo. The reply uses the
        // same BizInfo type as getBizInfo.
        HashMap<String, Object> map = new HashMap<>();
        map.put("adid", adId);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<BizInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchAttributionInfo(map));
        observable.subscribe(observer);
    }

    /**
     * 广告追踪接口
     */
    public void getBizInfo(String advertisingId, String limitAdTracking, BaseObserver<BizInfo> observer) {
        // App version, OS version and user agent are read when the call is made. advertisingId
        // becomes rdid, limitAdTracking is sent under lat as the string it arrives as, and idType
        // is the fixed value advertisingid.
        String appVersionName = AppUtils.getAppVersion(Global.getApplication());
        String systemVersion = AppUtils.getAndroidOsVersion();
        String ua = AppUtils.getUa();
        HashMap<String, Object> map = new HashMap<>();
        map.put("rdid", advertisingId);
        map.put("lat", limitAdTracking);
        map.put("idType", "advertisingid");
        map.put("appVersion", appVersionName);
        map.put("osVersion", systemVersion);
        map.put("userAgent", ua);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<BizInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchBizInfo(map));
        observable.subscribe(observer);
    }

    public void deleteBooks(List<String> bookIds, BaseObserver<Object> observer) {
        // This is the shorts counterpart of removeBooksFromShelf: the same bookIds key, sent to
        // deleteShortsRecentlyBatch.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("bookIds", bookIds);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<Object>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).deleteShortsRecentlyBatch(paramsMap));
        observable.subscribe(observer);
    }

    public void reportRecommendBooks(List<String> shelfList, List<String> recommendList, BaseObserver<Object> observer) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The same key pairing as syncRecommendBooks, but sent to the shorts endpoint.
        paramsMap.put("bookIds", shelfList);
        // Null lists still appear as keys because HashMap keeps null values.
        paramsMap.put("recommendBookIds", recommendList);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<Object>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).deleteShortsShelfBatch(paramsMap));
        observable.subscribe(observer);
    }

    /**
     * Add to library
     */
    public void addBookShelf(String bookId, BaseObserver<ShelfAdded> observer) {
        // Sends only bookId to addShortsToShelf. addUnrealBookToShelf reaches the same method and
        // sends an identical body when its second id is empty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<ShelfAdded>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).addShortsToShelf(map));
        observable.subscribe(observer);
    }

    /**
     * Add to library
     */
    public void addUnrealBookToShelf(String bookId, String unRealBookId, BaseObserver<ShelfAdded> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        // TextUtils.isEmpty treats null and "" alike, so in both cases the unrealBookId key is
        // left out and the request matches addBookShelf's.
        if (!TextUtils.isEmpty(unRealBookId)) {
            map.put("unrealBookId", unRealBookId);
        }
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<ShelfAdded>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).addShortsToShelf(map));
        observable.subscribe(observer);
    }

    public void praiseChapter(String bookId, String chapterId, boolean scoreFlag, BaseObserver observer) {
        // chapterId is a String here, while several other chapter calls take a long. scoreFlag is
        // sent as the boolean praise to praiseShortsChapterComment.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookId", bookId);
        params.put("chapterId", chapterId);
        params.put("praise", scoreFlag);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity> observable = requestApi.withRetry(requestApi.createService(RequestService.class).praiseShortsChapterComment(params));
        observable.subscribe(observer);
    }

    public void getStringData(BaseObserver<String> observer) {
        // An empty map is sent to the unregisterUser service method, and the observer receives the
        // String payload.
        HashMap<String, Object> paramsMap = new HashMap<>();
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<String>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).unregisterUser(paramsMap));
        observable.subscribe(observer);
    }


    public void prefetchBook(String bookId) {
        // Only bookId is sent, to the shareBook service method.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookId", bookId);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<Object>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).shareBook(params));
        // The result goes to an anonymous observer with empty callbacks, so neither success nor
        // failure is reported anywhere. The caller gets no handle on the outcome.
        observable.subscribe(new BaseObserver<Object>() {
            @Override
            public void onNetError(int code, String msg) {

            }

            @Override
            public void onNetSuccess(Object o) {

            }
        });
    }

    public void getCurrentUser(BaseObserver<BasicUserInfo> observer) {
        // Takes no parameters and calls fetchShortsUserInfo. getUserInfo calls fetchUserInfo and
        // receives the same BasicUserInfo type.
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<BasicUserInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchShortsUserInfo());
        observable.subscribe(observer);
    }

    public void deleteMessages(List<Long> noticeIds, BaseObserver<String> observer) {
        // noticeIds are sent under letterIds to markLetterRead, and the observer gets a String
        // payload.
        HashMap<String, Object> map = new HashMap<>();
        map.put("letterIds", noticeIds);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<String>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).markLetterRead(map));
        observable.subscribe(observer);
    }

    /***
     * 用户信息更新接口
     */
    public void bootstrapWithGender(String gender, BaseObserver<BootStrpModel> observer) {
        // Passes a null pushId, so bootstrap leaves that key out and, if gender is non-empty,
        // sends only gender.
        this.bootstrap(null, gender, observer);
    }

    /**
     * Marked final, so both wrappers keep this exact body. Each of the two values is added only
     * when non-empty; if both are empty, an empty map is still posted to updateDeviceInfo and the
     * observer still receives a BootStrpModel.
     */
    public final void bootstrap(String pushId, String gender, BaseObserver<BootStrpModel> observer) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(pushId))
            map.put("pushId", pushId);
        if (!TextUtils.isEmpty(gender))
            map.put("gender", gender);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<BootStrpModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).updateDeviceInfo(map));
        observable.subscribe(observer);
    }


    /**
     * 更新用户渠道信息
     */
    public void reportShareEvent(String channelCode, String event, String shareCode, BaseObserver observer) {
        // The user agent from AppUtils is always added. updateUserChannel therefore receives four
        // keys even when the three codes are null.
        HashMap<String, Object> userParams = new HashMap<>();
        userParams.put("channelCode", channelCode);
        userParams.put("event", event);
        userParams.put("shareCode", shareCode);
        userParams.put("userAgent", AppUtils.getUa());
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity> observable = requestApi.withRetry(requestApi.createService(RequestService.class).updateUserChannel(userParams));
        observable.subscribe(observer);
    }

    /**
     * 更新用户渠道信息(含 FB 上报数据)
     */
    public void reportAdAttribution(String channelCode, String event, String shareCode, String fbp, String fbc, String fbUrl, String campaign, String ua, String ip, String gclid, String pixelId, String media, BaseObserver observer) {
        // Posts to the same updateUserChannel method as reportShareEvent, with nine extra keys.
        // The caller's ua goes under ua while AppUtils.getUa() still fills userAgent, so both
        // values are sent side by side.
        HashMap<String, Object> userParams = new HashMap<>();
        userParams.put("channelCode", channelCode);
        userParams.put("event", event);
        userParams.put("shareCode", shareCode);
        userParams.put("fbp", fbp);
        userParams.put("fbc", fbc);
        userParams.put("fbUrl", fbUrl);
        userParams.put("campaign", campaign);
        userParams.put("ua", ua);
        userParams.put("ip", ip);
        userParams.put("gclid", gclid);
        userParams.put("pixelId", pixelId);
        userParams.put("media", media);
        userParams.put("userAgent", AppUtils.getUa());
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity> observable = requestApi.withRetry(requestApi.createService(RequestService.class).updateUserChannel(userParams));
        observable.subscribe(observer);
    }


    /**
     * 添加评论接口
     */
    public void submitComment(String bookId, long chapterId, String comments, int referId, int type, int rate, String paragraphId, BaseObserver observer) {
        // All seven fields are put unconditionally, so a null paragraphId is still a key. referId
        // is an int here, whereas getBookComments takes it as a String.
        HashMap<String, Object> userParams = new HashMap<>();
        userParams.put("bookId", bookId);
        userParams.put("content", comments);
        userParams.put("referId", referId);
        userParams.put("chapterId", chapterId);
        userParams.put("paragraphId", paragraphId);
        userParams.put("type", type);
        userParams.put("rate", rate);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity> observable = requestApi.withRetry(requestApi.createService(RequestService.class).addComment(userParams));
        observable.subscribe(observer);
    }


    public void getGSInitBooks(BaseObserver<InnerModel> observer) {
        // Takes no parameters. fetchShortsShelfInner returns the same InnerModel type that
        // getInitBooks gets from fetchShelfInner.
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<InnerModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchShortsShelfInner());
        observable.subscribe(observer);
    }

    /**
     * 绑定email
     */
    public void sendEmail(String email, BaseObserver<String> observer) {
        // The address is forwarded under email to submitEmailGuide without any check on this side.
        // The observer receives a String payload.
        HashMap<String, Object> map = new HashMap<>();
        map.put("email", email);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<String>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).submitEmailGuide(map));
        observable.subscribe(observer);
    }

    /**
     * 退出登录
     */
    public void logout(BaseObserver<BasicUserInfo> observer) {
        HashMap<String, Object> params = new HashMap<>();
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        // The service's logout method takes no arguments. The observer receives a BasicUserInfo on
        // success.
        Observable<BaseEntity<BasicUserInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).logout());
        observable.subscribe(observer);
    }


    public void getSectionInfo(String keyword, int sortType, String channelId, long cl1Id, BaseObserver<GSSectionInfo> observer) {
        // The arguments are renamed on the way out: sortType becomes bookIndex, cl1Id becomes
        // columnId and keyword becomes index. pageNo is fixed at 1 and pageSize at 8, so only the
        // first eight items are requested, and shelfBookIds is sent as a fresh empty list.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookIndex", sortType);
        params.put("channelId", channelId);
        params.put("columnId", cl1Id);
        params.put("index", keyword);
        params.put("pageNo", 1);
        params.put("pageSize", 8);
        params.put("shelfBookIds", new ArrayList<>());
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<GSSectionInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchShortsColumnRecommend(params));
        observable.subscribe(observer);
    }

    public void getShortsReadRecords(int pageNo, int pageSize, BaseObserver<GSReadRecordsModel> observer) {
        // Same page keys as getReadRecords, sent to the shorts recently-read method.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<GSReadRecordsModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchShortsRecentlyRead(map));
        observable.subscribe(observer);
    }

    /**
     * 获取列表推荐的接口
     */
    public void getShortsReaderRecommend(String bookId, String chapterId, int chapterContentVersion, BaseObserver<GSReaderRecommendModel> observer) {
        // chapterContentVersion is sent as an int alongside the String chapterId.
        // getReaderRecommend builds these three keys plus needColumn for fetchReaderRecommend.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("chapterId", chapterId);
        map.put("chapterContentVersion", chapterContentVersion);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<GSReaderRecommendModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchShortsEndRecommend(map));
        observable.subscribe(observer);
    }

    /**
     * 获取离开播放器推荐的接口
     */
    public void getPlayerBackRecommend(String bookId, BaseObserver<GSPlayerBackRecommendInfo> observer) {
        // Only bookId is sent, to fetchShortsExitRecommend, and the result is
        // GSPlayerBackRecommendInfo.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<GSPlayerBackRecommendInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchShortsExitRecommend(map));
        observable.subscribe(observer);
    }

    public void getChapterReferral(String bookId, long curChapterId, int referId, BaseObserver observer) {
        // bookId, the long chapter id and referId go to the praiseComment service method. The
        // untyped observer receives the raw BaseEntity.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("chapterId", curChapterId);
        map.put("referId", referId);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity> observable = requestApi.withRetry(requestApi.createService(RequestService.class).praiseComment(map));
        observable.subscribe(observer);
    }


    public void getTagGather(String channelId, BaseObserver<TagGatherBean> callback) {
        // Only channelId is sent, to fetchTagGroups.
        HashMap<String, Object> params = new HashMap<>();
        params.put("channelId", channelId);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<TagGatherBean>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchTagGroups(params));
        observable.subscribe(callback);
    }

    public void getShortsRecharge(String currencyCode, BaseObserver<GSRechargeInfo> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // priceCurrencyCode is read from SpData.getCurrencyCode() when the call runs, the same
        // source used by getRechargeList, createChapterOrder and payChapters.
        map.put("priceCurrencyCode", SpData.getCurrencyCode());
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<GSRechargeInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchShortsPayList(map));
        observable.subscribe(observer);
    }


    /**
     * 获取字标签搜索器模型
     */
    public void getTagSearch(long labelId, String labelName, int pageNo, boolean showLabels, BaseObserver<TagSearchBean> observer) {
        // pageSize is fixed at 20: when pages count from 1, page 2 covers items 21 to 40. labelId
        // is sent as a long and showLabels as a boolean.
        HashMap<String, Object> map = new HashMap<>();
        map.put("labelId", labelId);
        map.put("labelName", labelName);
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        map.put("showLabels", showLabels);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<TagSearchBean>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).searchTags(map));
        observable.subscribe(observer);
    }

    public void submitReview(String content, int ratings, BaseObserver observer) {
        // content and the int ratings go to submitFeedback with no local validation.
        HashMap<String, Object> userParams = new HashMap<>();
        userParams.put("content", content);
        userParams.put("ratings", ratings);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity> observable = requestApi.withRetry(requestApi.createService(RequestService.class).submitFeedback(userParams));
        observable.subscribe(observer);
    }

    public void getDetailById(int id, BaseObserver<String> observer) {
        // The int id is sent to reportCommentPopExposure, and a String payload reaches the
        // observer.
        HashMap<String, Object> userParams = new HashMap<>();
        userParams.put("id", id);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<String>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).reportCommentPopExposure(userParams));
        observable.subscribe(observer);
    }

    /**
     * 获取留存数据
     */
    public void getExitRecommendBooks(BaseObserver<BookRecommendModel> observer) {
        // Takes no parameters. fetchRetainRecommendList yields the same BookRecommendModel type
        // that getFirstInstallRecommend receives from fetchBookRecommend.
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<BookRecommendModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchRetainRecommendList());
        observable.subscribe(observer);
    }

    /**
     * 获取信件列表数据
     */
    public void getMessageLetters(int pageNo, int pageSize, BaseObserver<MessageLetterInfo> observer) {
        // Both page values come from the caller and go to fetchMessageLetters.
        HashMap<String, Object> userParams = new HashMap<>();
        userParams.put("pageNo", pageNo);
        userParams.put("pageSize", pageSize);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<MessageLetterInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchMessageLetters(userParams));
        observable.subscribe(observer);
    }

    /**
     * 获取dataId详情
     */
    public void getGenres(int pageNo, String dataId, String mSource, String mTab,
                             String typeName, BaseObserver<GenresModel> observer) {
        // The request carries dataId, pageNo and the pageSize chosen below, sent to searchGenres.
        HashMap<String, Object> map = new HashMap<>();
        map.put("dataId", dataId);
        map.put("pageNo", pageNo);
        // The first page asks for 20 items and each later page for 10. Page 1 therefore holds
        // items 1 to 20, page 2 items 21 to 30 and page 3 items 31 to 40, so offsets cannot be
        // computed as pageNo times one fixed size.
        if (pageNo == 1) {
            map.put("pageSize", 20);
        } else {
            map.put("pageSize", 10);
        }
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<GenresModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).searchGenres(map));
        observable.subscribe(observer);
    }

    public void getBookGenres(BaseObserver<BookGenresModel> observer) {
        // No parameters are sent; fetchGenresPage returns BookGenresModel.
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<BookGenresModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchGenresPage());
        observable.subscribe(observer);
    }

    public void verifyCode(String code, BaseObserver<String> observer) {
        // The code is forwarded unchanged to redeemCode, and the observer receives a String
        // payload.
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<String>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).redeemCode(map));
        observable.subscribe(observer);
    }

    public void getContinuePlay(String bookId, BaseObserver<ContinuePlayModel> observer) {
        // Sends bookId to fetchRecentlyWatched, which returns ContinuePlayModel.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<ContinuePlayModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchRecentlyWatched(map));
        observable.subscribe(observer);
    }

    /***
     * 获取评论列表数据
     */
    public void getBookComments(String bookId, int pageNo, String pageSize, String level, long chapterId, String referId,
                                String paragraphId, BaseObserver<CommentsInfo> observer) {
        // Every key is put even when its value is null. chapterId is a long, while pageSize, level
        // and referId are Strings. getLevel1Comments sends only bookId and the two page keys, to
        // fetchLevel1Comments.
        HashMap<String, Object> userParams = new HashMap<>();
        userParams.put("bookId", bookId);
        userParams.put("pageNo", pageNo);
        userParams.put("pageSize", pageSize);
        userParams.put("chapterId", chapterId);
        userParams.put("level", level);
        userParams.put("referId", referId);
        userParams.put("paragraphId", paragraphId);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<CommentsInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchBookComments(userParams));
        observable.subscribe(observer);
    }

    /***
     * 获取评论列表数据
     */
    public void getLevel1Comments(String bookId, int pageNo, String pageSize, BaseObserver<CommentsInfo> observer) {
        HashMap<String, Object> userParams = new HashMap<>();
        userParams.put("bookId", bookId);
        userParams.put("pageNo", pageNo);
        userParams.put("pageSize", pageSize);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<CommentsInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchLevel1Comments(userParams));
        observable.subscribe(observer);
    }

    /***
     * 根据条件 获取配置数据
     */
    public void getCustomConfig(List<String> typeList, BaseObserver<ConfigInfo> observer) {
        // The whole list is sent under types to fetchCustomConfig. A null list is still present as
        // a key.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("types", typeList);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<ConfigInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchCustomConfig(paramsMap));
        observable.subscribe(observer);
    }

    /**
     * 评论隐藏
     */
    public void hideComment(int type, String commentId, String userId, BaseObserver<HideUserCommentModel> callback) {
        // type, commentId and userId are forwarded to hideUserComment, which returns
        // HideUserCommentModel.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("commentId", commentId);
        params.put("userId", userId);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<HideUserCommentModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).hideUserComment(params));
        observable.subscribe(callback);
    }

    public void getChapterListWithInfo(String bookId, int chapterCount, long chapterID, boolean needBookInfo, BaseObserver<ChapterListInfo> observer) {
        // Same endpoint and keys as getChapterListOnly, except that needBookInfo comes from the
        // caller.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("chapterCount", chapterCount);
        map.put("latestChapterId", chapterID);
        map.put("needBookInfo", needBookInfo);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<ChapterListInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchShortsChapterList(map));
        observable.subscribe(observer);
    }

    public void setLanguage(String language, BaseObserver observer) {
        // Sends language to updateExtendInfo. setUserLanguage calls the same service method with
        // userLanguage instead, so the key alone tells the two requests apart.
        HashMap<String, Object> applyParams = new HashMap<>();
        applyParams.put("language", language);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity> observable = requestApi.withRetry(requestApi.createService(RequestService.class).updateExtendInfo(applyParams));
        observable.subscribe(observer);
    }

    public void reportException(String workId, String chapterId, String exceptionMsg, BaseObserver<String> observer) {
        // workId goes out under bookId, next to chapterId and the exception message, to
        // reportChapterException.
        HashMap<String, Object> applyParams = new HashMap<>();
        applyParams.put("bookId", workId);
        applyParams.put("chapterId", chapterId);
        applyParams.put("exceptionMsg", exceptionMsg);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<String>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).reportChapterException(applyParams));
        observable.subscribe(observer);
    }

    /****
     * 获取支付列表数据
     */
    public void getRechargeList(String batchPurchasePayload, BaseObserver<RechargeInfo> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // batchPurchasePayload is forwarded unchanged, and the currency code is read from SpData
        // when the call runs.
        map.put("batchPurchasePayload", batchPurchasePayload);
        map.put("priceCurrencyCode", SpData.getCurrencyCode());
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<RechargeInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchRechargeList(map));
        observable.subscribe(observer);
    }

    /**
     * 获取订单列表
     */
    public void getRecordList(int type, int pageNo, BaseObserver<RecordModel> observer) {
        HashMap<String, Object> params = new HashMap<>();
        // pageSize is fixed at 15 for both record kinds. type is not sent; it only chooses the
        // service method below.
        params.put("pageNo", pageNo);
        params.put("pageSize", 15);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<RecordModel>> observable = null;
        // type 1 selects fetchRechargeRecords and type 2 selects fetchRewardList. Both return the
        // same RecordModel shape.
        switch (type) {
            case 1:
                observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchRechargeRecords(params));
                break;
            case 2:
                observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchRewardList(params));
                break;
            // Any other type returns before subscribe, so no request is made and the observer is
            // never called. observable is dereferenced only on the two paths that assign it.
            default:
                return;
        }
        observable.subscribe(observer);
    }

    public void getBatchPurchaseInfo(String batchPurchasePayload, boolean autoPay, String source, String readerModel,
                                      boolean autoUnlockAfterPrompt, BaseObserver<BatchPurchaseInfoModel> observer) {
        // All five values are forwarded unchanged to purchaseChaptersBatch. Unlike getRechargeList
        // and createChapterOrder, no currency code is added.
        HashMap<String, Object> params = new HashMap<>();
        params.put("batchPurchasePayload", batchPurchasePayload);
        params.put("autoUnlockAfterPrompt", autoUnlockAfterPrompt);
        params.put("autoPay", autoPay);
        params.put("source", source);
        params.put("readerModel", readerModel);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<BatchPurchaseInfoModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).purchaseChaptersBatch(params));
        observable.subscribe(observer);
    }

    /**
     * 解锁章节
     *
     * @param confirmPay 是否是确认购买
     */
    public void createChapterOrder(String bookId, List<Long> chapterIds, boolean autoPay, boolean confirmPay, String source, String readerModel,
                               boolean autoUnlockAfterPrompt, int initiationSource, BaseObserver<ChapterOrderInfo> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookId", bookId);
        params.put("chapterIds", chapterIds);
        params.put("autoPay", autoPay);
        params.put("confirmPay", confirmPay);
        params.put("source", source);
        params.put("readerModel", readerModel);
        params.put("autoUnlockAfterPrompt", autoUnlockAfterPrompt);
        // readerPosition and priceCurrencyCode are not parameters. They are read from
        // AppConst.getUnlockScene() and SpData when the call runs, so a scene or currency set
        // after the call does not reach this request.
        params.put("readerPosition", AppConst.getUnlockScene());
        params.put("initiationSource", initiationSource);
        params.put("priceCurrencyCode", SpData.getCurrencyCode());
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<ChapterOrderInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).loadChapterV2(params));
        observable.subscribe(callback);
    }

    public void getChapterOrderFrom(String bookId, long startChapterId, int offset, String source, String readerModel, BaseObserver<ChapterOrderInfo> callback) {
        // Chapters are chosen by startChapterId and offset rather than by an id list. The request
        // goes to downloadChaptersBatch, with the same ChapterOrderInfo result as
        // createChapterOrder.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookId", bookId);
        params.put("startChapterId", startChapterId);
        params.put("offset", offset);
        params.put("source", source);
        params.put("readerModel", readerModel);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<ChapterOrderInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).downloadChaptersBatch(params));
        observable.subscribe(callback);
    }

    /**
     * 更新阅读时长和进度
     */
    public void reportReadTime(String bookId, long chapterId, int chapterIndex, long readDurationTime, BaseObserver observer) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("bookId", bookId);
        param.put("chapterId", chapterId);
        param.put("chapterIndex", chapterIndex);
        // readDuration is added only when positive. A duration of 0 or less sends position alone,
        // while 4500 is sent as 4500.
        if (readDurationTime > 0) {
            param.put("readDuration", readDurationTime);
        }
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity> observable = requestApi.withRetry(requestApi.createService(RequestService.class).updateReadStatus(param));
        observable.subscribe(observer);
    }

    public void getShortsBookEndRecommend(String currentBookId, List<String> recommendBookIds,
                                             BaseObserver<GSBookEndRecommendModel> observer) {
        // The same key pairing as getBookEndRecommend, sent to the shorts chapter-end method.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookId", currentBookId);
        params.put("filterBookIds", recommendBookIds);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<GSBookEndRecommendModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchShortsChapterEndRecommend(params));
        observable.subscribe(observer);
    }

    /**
     * 更新阅读时长和进度
     */
    public void reportReadProgress(String bookId, String chapterId, int chapterIndex, long duration, boolean addRecently, BaseObserver observer) {
        // readDuration follows the same rule as in reportReadTime. Here chapterId is a String and
        // addRecently is always sent, to updateShortsReadStatus.
        HashMap<String, Object> param = new HashMap<>();
        param.put("bookId", bookId);
        param.put("chapterId", chapterId);
        param.put("chapterIndex", chapterIndex);
        param.put("addRecently", addRecently);
        if (duration > 0) {
            param.put("readDuration", duration);
        }
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity> observable = requestApi.withRetry(requestApi.createService(RequestService.class).updateShortsReadStatus(param));
        observable.subscribe(observer);
    }

    public void getBookParam(String bookId, String paramType, BaseObserver observer) {
        // bookId and paramType go to pullSingleBook, and the untyped observer receives the raw
        // BaseEntity.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookId", bookId);
        params.put("paramType", paramType);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity> observable = requestApi.withRetry(requestApi.createService(RequestService.class).pullSingleBook(params));
        observable.subscribe(observer);
    }


    /**
     * 查询邮箱 首次奖励
     */
    public void getPlayerEmailBonus(boolean needEmailGuide, BaseObserver<PlayerEmailBonusModel> observer) {
        // needEmailGuide is the only value that comes from the caller; rid is the same literal on
        // every call. The request goes to refreshReader.
        HashMap<String, Object> params = new HashMap<>();
        params.put("needEmailGuide", needEmailGuide);
        params.put("rid", "");
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<PlayerEmailBonusModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).refreshReader(params));
        observable.subscribe(observer);
    }

    public void getInitBooks(BaseObserver<InnerModel> observer) {
        // Takes no parameters and calls fetchShelfInner, the non-shorts counterpart of
        // getGSInitBooks.
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<InnerModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchShelfInner());
        observable.subscribe(observer);
    }

    /**
     * 上传Google referrer相关数据
     */
    public void uploadGoogleReferrer(String installReferrerUrl, BaseObserver<HashMap<String, Object>> observer) {
        // The install referrer URL is sent whole under referrerUrl. The reply is a plain
        // String-to-Object map rather than a model class.
        HashMap<String, Object> params = new HashMap<>();
        params.put("referrerUrl", installReferrerUrl);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<HashMap<String, Object>>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchGoogleReferrer(params));
        observable.subscribe(observer);
    }

    /**
     * 获取广告激励状态
     */
    public void getMotivationAward(int adsPosition, BaseObserver<MotivationAwardConfig> observer) {
        // The int adsPosition is sent under the key adId to fetchMotivationAward.
        HashMap<String, Object> params = new HashMap<>();
        params.put("adId", adsPosition);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<MotivationAwardConfig>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchMotivationAward(params));
        observable.subscribe(observer);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(BaseObserver<BasicUserInfo> observer) {
        // Takes no parameters; fetchUserInfo supplies the BasicUserInfo.
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<BasicUserInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchUserInfo());
        observable.subscribe(observer);
    }

    public void getActivityInfo(String activityId, BaseObserver observer) {
        // activityId goes to saveRetentionPopup, and the untyped observer receives the raw
        // BaseEntity.
        HashMap<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity> observable = requestApi.withRetry(requestApi.createService(RequestService.class).saveRetentionPopup(params));
        observable.subscribe(observer);
    }

    public void getCommentPopList(BaseObserver<List<CommentPopModel>> observer) {
        // The payload is a List of CommentPopModel directly, with no wrapper model around it.
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<List<CommentPopModel>>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchCommentPopList());
        observable.subscribe(observer);
    }

    public void payChapters(String bookId, List<Long> chapterIds, boolean autoPay, boolean confirmPay, int offset,
                                    String source, boolean advanceLoad, boolean viewAd, BaseObserver<GSChapterOrderInfo> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookId", bookId);
        params.put("chapterIds", chapterIds);
        params.put("autoPay", autoPay);
        params.put("confirmPay", confirmPay);
        params.put("offset", offset);
        params.put("source", source);
        params.put("advanceLoad", advanceLoad);
        params.put("viewAd", viewAd);
        // Three values come from shared state when the call runs: the currency from SpData,
        // issuedMultiChapter from the static GSReaderChaptersPayUtil.payEnabled, and limitType
        // from GSAppConst.limitType. Changing those fields after the call does not affect this
        // request.
        params.put("priceCurrencyCode", SpData.getCurrencyCode());
        params.put("issuedMultiChapter", GSReaderChaptersPayUtil.payEnabled);
        params.put("limitType", GSAppConst.limitType);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<GSChapterOrderInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).orderShortsChapters(params));
        observable.subscribe(observer);
    }

    public void getChapterPlayCount(String bookId, long startChapterId, int chapterCount, BaseObserver<ChapterPlayCountModel> observer) {
        // Describes a range by its starting chapter and a count rather than by listing chapter
        // ids.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookId", bookId);
        params.put("startChapterId", startChapterId);
        params.put("chapterCount", chapterCount);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<ChapterPlayCountModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchChapterPlayCount(params));
        observable.subscribe(observer);
    }

    /**
     * 以默认参数(不自动购买、不确认购买、不看广告)查询 shorts 章节订单
     */
    public void loadChapterOrder(List<Long> chapterIds, String bookId, BaseObserver<GSChapterOrderInfo> observer) {
        // Uses the same orderShortsChapters method as payChapters but sends only seven keys:
        // bookId, chapterIds, offset 1, an empty source and the three flags set to false.
        // priceCurrencyCode, issuedMultiChapter, limitType and advanceLoad are absent.
        HashMap<String, Object> params = new HashMap<>();
        // One Boolean.FALSE value fills viewAd, confirmPay and autoPay.
        Boolean disabled = Boolean.FALSE;
        params.put("viewAd", disabled);
        params.put("bookId", bookId);
        params.put("offset", 1);
        params.put("source", "");
        params.put("confirmPay", disabled);
        params.put("autoPay", disabled);
        params.put("chapterIds", chapterIds);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<GSChapterOrderInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).orderShortsChapters(params));
        observable.subscribe(observer);
    }

    public void syncBookShelf(boolean queryExpireBonus, int shelfStyleType, List<SimpleBook> innerBooks, List<SimpleBook> normalBooks,
                              List<SimpleBook> recommendBooks, List<SimpleBook> marketingBooks, List<SimpleBook> bookChapters,
                              BaseObserver<SyncBookShelf> observer) {
        // The five SimpleBook lists travel in one request under their own keys, together with
        // shelfStyleType and queryExpireBonus. syncShelfBooks instead sends a single list under
        // shelfs to uploadShelfBooks.
        HashMap<String, Object> params = new HashMap<>();
        params.put("innerBooks", innerBooks);
        params.put("normalBooks", normalBooks);
        params.put("recommendBooks", recommendBooks);
        params.put("marketingBooks", marketingBooks);
        params.put("bookChapters", bookChapters);
        params.put("shelfStyleType", shelfStyleType);
        params.put("queryExpireBonus", queryExpireBonus);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<SyncBookShelf>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).syncBookShelf(params));
        observable.subscribe(observer);
    }

    public void requestChapterInfo(String bookId, long chapterId, BaseObserver observer) {
        // bookId and the long chapterId go to reportBookChapter, and the untyped observer receives
        // the raw BaseEntity.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookId", bookId);
        params.put("chapterId", chapterId);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity> observable = requestApi.withRetry(requestApi.createService(RequestService.class).reportBookChapter(params));
        observable.subscribe(observer);
    }

    /**
     * 获取消费历史
     */
    public void getExpenseList(int pageNo, BaseObserver<ExpenseModel> observer) {
        // Same page keys and fixed size as getExpenseHistory, but sent to fetchConsumeHistory.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<ExpenseModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchConsumeHistory(map));
        observable.subscribe(observer);
    }

    public void getQuickBookTip(String bookId, boolean needTip, BaseObserver<QuickBookModel> observer) {
        // needTip is sent as a boolean with bookId to fetchQuickBookInfo.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("needTip", needTip);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<QuickBookModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchQuickBookInfo(map));
        observable.subscribe(observer);
    }

    public void requestRandomString(BaseObserver<RandomStrModel> observer) {
        // Takes no parameters; fetchRandomStr returns RandomStrModel.
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<RandomStrModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchRandomStr());
        observable.subscribe(observer);
    }

    public void getReaderRecommend(String bookId, String chapterId, int chapterContentVersion, boolean needColumn,
                                   BaseObserver<ReaderRecommendModel> observer) {
        // needColumn is the one key that getShortsReaderRecommend does not send.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("chapterId", chapterId);
        map.put("chapterContentVersion", chapterContentVersion);
        map.put("needColumn", needColumn);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<ReaderRecommendModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchReaderRecommend(map));
        observable.subscribe(observer);
    }

    public void getServerStatus(BaseObserver<Object> observer) {
        // ping takes no arguments, and the observer's payload type is plain Object.
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<Object>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).ping());
        observable.subscribe(observer);
    }

    public void getShareUrl(String bookId, BaseObserver<ShareUrlModel> observer) {
        // Only bookId is sent, to fetchShareUrl, which returns ShareUrlModel.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<ShareUrlModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchShareUrl(map));
        observable.subscribe(observer);
    }

    public void syncShelfBooks(List<SimpleBook> shelfs, BaseObserver<SyncBookShelf> observer) {
        // The list goes under shelfs, the only key, to uploadShelfBooks. The reply uses the same
        // SyncBookShelf type as syncBookShelf.
        HashMap<String, Object> map = new HashMap<>();
        map.put("shelfs", shelfs);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<SyncBookShelf>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).uploadShelfBooks(map));
        observable.subscribe(observer);
    }

    public void getStoreNav(int type, BaseObserver<StoreNavModel> observer) {
        // The int type is the only key, sent to fetchStoreNav.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<StoreNavModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchStoreNav(map));
        observable.subscribe(observer);
    }

    public void updateBookChapters(List<SimpleBook> bookChapters, BaseObserver<UpDataBookModel> observer) {
        // The key bookChapters matches the one syncBookShelf uses, but here it is the only key and
        // goes to fetchBookUpdates.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookChapters", bookChapters);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<UpDataBookModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchBookUpdates(map));
        observable.subscribe(observer);
    }

    public void getAppGlobal(BaseObserver<AppGlobalModel> observer) {
        // An empty map is passed to fetchAppGlobal, and the result is AppGlobalModel.
        HashMap<String, Object> map = new HashMap<>();
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<AppGlobalModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchAppGlobal(map));
        observable.subscribe(observer);
    }

    public void getFirstInstallRecommend(BaseObserver<BookRecommendModel> observer) {
        // Takes no parameters and calls fetchBookRecommend.
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<BookRecommendModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchBookRecommend());
        observable.subscribe(observer);
    }

    public void getWaitInfo(BaseObserver<WaitModel> observer) {
        // Takes no parameters; fetchWaitInfo returns WaitModel.
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<WaitModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchWaitInfo());
        observable.subscribe(observer);
    }

    public void bindFcmToken(String pushId, BaseObserver<BootStrpModel> observer) {
        // Passes a null gender, so only pushId is added, and only when it is non-empty. An empty
        // token therefore posts an empty map to updateDeviceInfo.
        this.bootstrap(pushId, null, observer);
    }

    public void updateUserInfo(String about, String nickname, String email, BaseObserver<UpdateUserInfo> observer) {
        // All three fields are put even when null. A caller that changes only the nickname still
        // sends about and email keys.
        HashMap<String, Object> map = new HashMap<>();
        map.put("about", about);
        map.put("nickname", nickname);
        map.put("email", email);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<UpdateUserInfo>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).updateUserInfo(map));
        observable.subscribe(observer);
    }

    public void setUserLanguage(String userLanguage, BaseObserver observer) {
        // Same updateExtendInfo method as setLanguage, with the key userLanguage.
        HashMap<String, Object> applyParams = new HashMap<>();
        applyParams.put("userLanguage", userLanguage);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity> observable = requestApi.withRetry(requestApi.createService(RequestService.class).updateExtendInfo(applyParams));
        observable.subscribe(observer);
    }

    public void getSkus(BaseObserver<SkusModel> observer) {
        // Takes no parameters; fetchSkus returns SkusModel.
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<SkusModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchSkus());
        observable.subscribe(observer);
    }

    public void getAppConf(BaseObserver<AppConfModel> observer) {
        // An empty map is passed to fetchAppConf, and the result is AppConfModel.
        HashMap<String, Object> map = new HashMap<>();
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<AppConfModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchAppConf(map));
        observable.subscribe(observer);
    }

    public void getHotSearch(BaseObserver<List<GSHomeSearchHotBean>> observer) {
        // An empty map is passed to fetchShortsHotSearch, and the payload is a List of
        // GSHomeSearchHotBean.
        HashMap<String, Object> map = new HashMap<>();
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<List<GSHomeSearchHotBean>>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchShortsHotSearch(map));
        observable.subscribe(observer);
    }

    public void requestSubscribeState(String bookId, BaseObserver observer) {
        // Only bookId is sent to fetchSubscribeState, and the untyped observer receives the raw
        // BaseEntity.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchSubscribeState(map));
        observable.subscribe(observer);
    }

    public void getUnlockTomorrowFlag(String bookId, BaseObserver<UnlockTomorrowFlagModel> observer) {
        // bookId alone goes to fetchUnlockTomorrowFlag. unlockTomorrow sends the same key plus ext
        // to a separate service method.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<UnlockTomorrowFlagModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).fetchUnlockTomorrowFlag(map));
        observable.subscribe(observer);
    }

    public void unlockTomorrow(String bookId, String ext, BaseObserver<UnlockTomorrowChapterModel> observer) {
        // ext is forwarded unchanged, null included, beside bookId.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("ext", ext);
        RequestApi requestApi = HttpGlobal.getApi().buildRetrofit();
        Observable<BaseEntity<UnlockTomorrowChapterModel>> observable = requestApi.withRetry(requestApi.createService(RequestService.class).unlockTomorrow(map));
        observable.subscribe(observer);
    }

}
