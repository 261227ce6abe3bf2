/*
 * Declares the HTTP contract that a Retrofit client uses to reach one backend. Each method binds
 * one POST path under the hwycfm prefix to one response type wrapped in BaseEntity. Most calls
 * take a HashMap that the configured converter turns into the whole request body. A few take no
 * body, a few take a prebuilt OkHttp RequestBody, and one takes a multipart part. Every method but
 * one returns an RxJava Observable, so nothing is sent until a subscriber attaches, and each
 * subscription sends a fresh request. The interface holds no state and forces no call order, and
 * many general routes have a parallel route with shorts after the prefix.
 */
package com.cynonor.goodfm.net;

import com.lib.http.model.BaseEntity;
import com.cynonor.goodfm.ad.model.AdConfigModel;
import com.cynonor.goodfm.ad.model.MotivationAwardConfig;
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
import com.cynonor.goodfm.model.EmailModel;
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
import com.cynonor.goodfm.model.SearchSuggestModel;
import com.cynonor.goodfm.model.ShareUrlModel;
import com.cynonor.goodfm.model.ShelfAdded;
import com.cynonor.goodfm.model.ShelfOperation;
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
import com.cynonor.shorts.model.GSSearchSuggestModel;
import com.cynonor.shorts.model.GSSectionInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit builds an implementation of this interface as a dynamic proxy. The paths have no
 * leading slash, so they resolve relative to the base URL's path, and Retrofit requires that base
 * URL to end in a slash. The Observable methods work only if an RxJava call adapter is registered
 * on the Retrofit instance; without one, calling them fails.
 */
public interface RequestService {

    /**
     * The map is passed to the converter as the entire body. Retrofit throws an
     * IllegalArgumentException for a null Body argument instead of sending an empty request.
     * Because the parameter is declared as HashMap, callers must pass a HashMap rather than any
     * Map.
     */
    @POST("hwycfm/home/index/v1")
    Observable<BaseEntity<BookStoreModel>> fetchHomeIndex(@Body HashMap<String, Object> params);

    /**
     * The reader refresh route decodes its reply as PlayerEmailBonusModel, so code consuming this
     * call reads that model.
     */
    @POST("hwycfm/reader/refresh")
    Observable<BaseEntity<PlayerEmailBonusModel>> refreshReader(@Body HashMap<String, Object> params);

    /**
     * Shares the BizInfo payload type with fetchBizInfo, so one parsing path serves both the
     * attribution route and the biz route even though they are distinct endpoints.
     */
    @POST("hwycfm/app/attribution/info")
    Observable<BaseEntity<BizInfo>> fetchAttributionInfo(@Body HashMap<String, Object> params);

    /**
     * Posts to the home book page route but decodes the reply as WhiteNoiseInfo. Callers must read
     * fields of that model, not a book page model.
     */
    @POST("hwycfm/home/book/page")
    Observable<BaseEntity<WhiteNoiseInfo>> fetchHomeBookPage(@Body HashMap<String, Object> body);

    /**
     * General search recommendations. The shorts variant uses the same path with shorts inserted
     * and returns GSSearchRecommends.
     */
    @POST("hwycfm/book/search/recommend/v1")
    Observable<BaseEntity<SearchRecommends>> fetchSearchRecommends(@Body HashMap<String, Object> params);

    @POST("hwycfm/app/biz/info")
    Observable<BaseEntity<BizInfo>> fetchBizInfo(@Body HashMap<String, Object> params);

    @POST("hwycfm/book/suggest")
    Observable<BaseEntity<SearchSuggestModel>> fetchSearchSuggest(@Body HashMap<String, Object> params);

    /**
     * The path ends in search1. searchShortsBooks hits the shorts route with the same suffix and
     * decodes a GS result model, so the two result shapes differ.
     */
    @POST("hwycfm/book/search1")
    Observable<BaseEntity<SearchResultModel>> searchBooks(@Body HashMap<String, Object> body);

    /**
     * Tag search decodes TagSearchBean. The label group route further down decodes TagGatherBean,
     * a different model.
     */
    @POST("hwycfm/label/search")
    Observable<BaseEntity<TagSearchBean>> searchTags(@Body HashMap<String, Object> body);

    @POST("hwycfm/book/detail")
    Observable<BaseEntity<BookDetailInfo>> fetchBookDetail(@Body HashMap<String, Object> body);

    /**
     * First of the shorts routes. Changing one of these paths leaves its general twin untouched,
     * and the reverse also holds.
     */
    @POST("hwycfm/shorts/home/index")
    Observable<BaseEntity<GSBookStoreModel>> fetchShortsHomeIndex(@Body HashMap<String, Object> body);

    @POST("hwycfm/shorts/home/newbook/columnrecommend")
    Observable<BaseEntity<GSSectionInfo>> fetchShortsColumnRecommend(@Body HashMap<String, Object> body);

    /**
     * Declared with a raw BaseEntity, so the caller gets the wrapper with an untyped payload. The
     * same holds for every method here that returns a bare BaseEntity.
     */
    @POST("hwycfm/shorts/book/read/status/update")
    Observable<BaseEntity> updateShortsReadStatus(@Body HashMap<String, Object> body);

    /**
     * Adding to the shorts shelf returns the same ShelfAdded model as addToShelf on the general
     * shelf.
     */
    @POST("hwycfm/shorts/shelf/add")
    Observable<BaseEntity<ShelfAdded>> addShortsToShelf(@Body HashMap<String, Object> body);

    /**
     * With BaseEntity<Object>, the payload is decoded into whatever generic structure the
     * converter picks for Object. Callers should treat it as opaque and rely on the wrapper
     * fields.
     */
    @POST("hwycfm/shorts/shelf/delete/batch")
    Observable<BaseEntity<Object>> deleteShortsShelfBatch(@Body HashMap<String, Object> body);

    /**
     * Posts to the shorts shelf sync route. uploadShelfBooks posts to the general shelf sync route
     * and decodes the same SyncBookShelf model.
     */
    @POST("hwycfm/shorts/shelf/sync")
    Observable<BaseEntity<SyncBookShelf>> syncBookShelf(@Body HashMap<String, Object> body);

    /**
     * The payload is typed as String, so the converter must be able to read that field as a plain
     * string.
     */
    @POST("hwycfm/pay/email/guide/submit")
    Observable<BaseEntity<String>> submitEmailGuide(@Body HashMap<String, Object> body);

    @POST("hwycfm/shelf/delete/batch")
    Observable<BaseEntity<Object>> deleteShelfBatch(@Body HashMap<String, Object> body);

    /**
     * The route is shelf/sync, not an upload path. The reply shares SyncBookShelf with
     * syncBookShelf.
     */
    @POST("hwycfm/shelf/sync")
    Observable<BaseEntity<SyncBookShelf>> uploadShelfBooks(@Body HashMap<String, Object> body);

    /**
     * There is no Body parameter, yet Retrofit still issues a POST, sending an empty body because
     * POST requires one.
     */
    @POST("hwycfm/shelf/operation")
    Observable<BaseEntity<ShelfOperation>> fetchShelfOperation();

    @POST("hwycfm/book/share")
    Observable<BaseEntity<Object>> shareBook(@Body HashMap<String, Object> body);

    /**
     * Named ping, but it posts with no body to the sign accomplish share route and gets an opaque
     * Object payload.
     */
    @POST("hwycfm/sign/accomplish/share")
    Observable<BaseEntity<Object>> ping();

    /**
     * Reports to the shorts chapter accomplish route and reads only the raw wrapper.
     */
    @POST("hwycfm/shorts/chapter/accomplish")
    Observable<BaseEntity> reportBookChapter(@Body HashMap<String, Object> body);

    /**
     * Takes no body. fetchRetainRecommendList also takes none and decodes the same
     * BookRecommendModel, so that one model must fit both routes.
     */
    @POST("hwycfm/book/recommend")
    Observable<BaseEntity<BookRecommendModel>> fetchBookRecommend();

    @POST("hwycfm/book/retain/recommend/list")
    Observable<BaseEntity<BookRecommendModel>> fetchRetainRecommendList();

    /**
     * The genres page takes no body and returns BookGenresModel. The genres search below takes a
     * map and returns GenresModel.
     */
    @POST("hwycfm/genres/page")
    Observable<BaseEntity<BookGenresModel>> fetchGenresPage();

    @POST("hwycfm/genres/search")
    Observable<BaseEntity<GenresModel>> searchGenres(@Body HashMap<String, Object> body);

    /**
     * The v2 suffix is part of the path, so this method, not a request parameter, selects the
     * server version.
     */
    @POST("hwycfm/app/custom/conf/v2")
    Observable<BaseEntity<ConfigInfo>> fetchCustomConfig(@Body HashMap<String, Object> body);

    @POST("hwycfm/book/read/status/update")
    Observable<BaseEntity> updateReadStatus(@Body HashMap<String, Object> body);

    /**
     * The level1 route and the plain comments route both decode CommentsInfo and differ only in
     * path.
     */
    @POST("hwycfm/comment/book/comments/level1")
    Observable<BaseEntity<CommentsInfo>> fetchLevel1Comments(@Body HashMap<String, Object> body);

    @POST("hwycfm/comment/book/comments")
    Observable<BaseEntity<CommentsInfo>> fetchBookComments(@Body HashMap<String, Object> body);

    /**
     * General shelf add. The shelf status route below decodes UpDataBookModel rather than a shelf
     * model.
     */
    @POST("hwycfm/shelf/add")
    Observable<BaseEntity<ShelfAdded>> addToShelf(@Body HashMap<String, Object> body);

    @POST("hwycfm/shelf/status")
    Observable<BaseEntity<UpDataBookModel>> fetchBookUpdates(@Body HashMap<String, Object> body);

    /**
     * fetchBootstrap and updateDeviceInfo both decode BootStrpModel, so one handler can process a
     * reply from either route.
     */
    @POST("hwycfm/app/bootstrap")
    Observable<BaseEntity<BootStrpModel>> fetchBootstrap(@Body HashMap<String, Object> body);

    @POST("hwycfm/app/device/update")
    Observable<BaseEntity<BootStrpModel>> updateDeviceInfo(@Body HashMap<String, Object> body);

    /**
     * The payload is a List. Retrofit reads the full generic return type from this signature, so
     * the converter can build CommentPopModel elements.
     */
    @POST("hwycfm/app/commentPop")
    Observable<BaseEntity<List<CommentPopModel>>> fetchCommentPopList();

    @POST("hwycfm/comment/add")
    Observable<BaseEntity> addComment(@Body HashMap<String, Object> body);

    @POST("hwycfm/comment/praise")
    Observable<BaseEntity> praiseComment(@Body HashMap<String, Object> body);

    @POST("hwycfm/label/group")
    Observable<BaseEntity<TagGatherBean>> fetchTagGroups(@Body HashMap<String, Object> body);

    /**
     * The app global route and its recently-watched subpath return different models,
     * AppGlobalModel and ContinuePlayModel.
     */
    @POST("hwycfm/app/global")
    Observable<BaseEntity<AppGlobalModel>> fetchAppGlobal(@Body HashMap<String, Object> body);

    @POST("hwycfm/app/global/recently-watched")
    Observable<BaseEntity<ContinuePlayModel>> fetchRecentlyWatched(@Body HashMap<String, Object> body);

    /**
     * The general nav route takes a map. fetchShortsStoreNav takes no body but decodes the same
     * StoreNavModel.
     */
    @POST("hwycfm/home/nav/list/v1")
    Observable<BaseEntity<StoreNavModel>> fetchStoreNav(@Body HashMap<String, Object> body);

    /**
     * The shorts shelf inner and general shelf inner routes both take no body and both decode
     * InnerModel.
     */
    @POST("hwycfm/shorts/shelf/inner")
    Observable<BaseEntity<InnerModel>> fetchShortsShelfInner();

    @POST("hwycfm/shelf/inner")
    Observable<BaseEntity<InnerModel>> fetchShelfInner();

    /**
     * Profile edit returns UpdateUserInfo, the same model the multipart avatar upload returns.
     */
    @POST("hwycfm/profile/user/edit")
    Observable<BaseEntity<UpdateUserInfo>> updateUserInfo(@Body HashMap<String, Object> body);

    @POST("hwycfm/app/feedback")
    Observable<BaseEntity> submitFeedback(@Body HashMap<String, Object> body);

    /**
     * fetchUserInfo and fetchShortsUserInfo take no body and decode BasicUserInfo, which logout,
     * bindAccount and emailLogin also return.
     */
    @POST("hwycfm/profile/user/info")
    Observable<BaseEntity<BasicUserInfo>> fetchUserInfo();

    @POST("hwycfm/shorts/profile/user/info")
    Observable<BaseEntity<BasicUserInfo>> fetchShortsUserInfo();

    /**
     * 头像上传，以 multipart 方式上传文件
     */
    @Multipart
    @POST("hwycfm/profile/user/avatar")
    Observable<BaseEntity<UpdateUserInfo>> uploadAvatar(@Part MultipartBody.Part file);

    /**
     * Recharge records and the reward list share RecordModel, so one parser handles both.
     */
    @POST("hwycfm/profile/recharges")
    Observable<BaseEntity<RecordModel>> fetchRechargeRecords(@Body HashMap<String, Object> params);

    @POST("hwycfm/profile/reward/list")
    Observable<BaseEntity<RecordModel>> fetchRewardList(@Body HashMap<String, Object> params);

    /**
     * loadChapterV2 and downloadChaptersBatch both return ChapterOrderInfo. The shorts chapter
     * load route returns GSChapterOrderInfo instead.
     */
    @POST("hwycfm/chapter/load/v2")
    Observable<BaseEntity<ChapterOrderInfo>> loadChapterV2(@Body HashMap<String, Object> body);

    /**
     * The name says order, but the method posts to the shorts chapter load route.
     */
    @POST("hwycfm/shorts/chapter/load")
    Observable<BaseEntity<GSChapterOrderInfo>> orderShortsChapters(@Body HashMap<String, Object> body);

    /**
     * Event reports read only the raw wrapper, so any payload the server sends is ignored by the
     * type.
     */
    @POST("hwycfm/event/report")
    Observable<BaseEntity> reportEvent(@Body HashMap<String, Object> body);

    /**
     * Recently read lists: the general route decodes ReadRecordsModel and the shorts route decodes
     * GSReadRecordsModel.
     */
    @POST("hwycfm/shelf/list/recently")
    Observable<BaseEntity<ReadRecordsModel>> fetchRecentlyReadShelf(@Body HashMap<String, Object> body);

    @POST("hwycfm/shorts/shelf/list/recently")
    Observable<BaseEntity<GSReadRecordsModel>> fetchShortsRecentlyRead(@Body HashMap<String, Object> body);

    /**
     * Takes no body. The route is drm/a and the payload is RandomStrModel.
     */
    @POST("hwycfm/drm/a")
    Observable<BaseEntity<RandomStrModel>> fetchRandomStr();

    /**
     * Both recently-read batch deletes return an opaque Object payload, like the shelf batch
     * deletes.
     */
    @POST("hwycfm/shelf/delete/batch/recently")
    Observable<BaseEntity<Object>> deleteRecentlyReadBatch(@Body HashMap<String, Object> body);

    @POST("hwycfm/shorts/shelf/delete/batch/recently")
    Observable<BaseEntity<Object>> deleteShortsRecentlyBatch(@Body HashMap<String, Object> body);

    /**
     * Posts to chapter list info and decodes ChapterPlayCountModel. This is separate from the
     * chapter list route, which decodes ChapterListInfo.
     */
    @POST("hwycfm/chapter/list/info")
    Observable<BaseEntity<ChapterPlayCountModel>> fetchChapterPlayCount(@Body HashMap<String, Object> body);

    /**
     * End-of-book recommendations: the general route decodes BookEndRecommendModel and the shorts
     * route decodes GSBookEndRecommendModel.
     */
    @POST("hwycfm/chapter/recommend/last")
    Observable<BaseEntity<BookEndRecommendModel>> fetchChapterEndRecommendLast(@Body HashMap<String, Object> params);

    @POST("hwycfm/shorts/chapter/recommend/last")
    Observable<BaseEntity<GSBookEndRecommendModel>> fetchShortsChapterEndRecommend(@Body HashMap<String, Object> params);

    /**
     * The chapter end routes decode ReaderRecommendModel and GSReaderRecommendModel. The shorts
     * exit route decodes GSPlayerBackRecommendInfo.
     */
    @POST("hwycfm/chapter/end/recommend")
    Observable<BaseEntity<ReaderRecommendModel>> fetchReaderRecommend(@Body HashMap<String, Object> body);

    @POST("hwycfm/shorts/chapter/end/recommend")
    Observable<BaseEntity<GSReaderRecommendModel>> fetchShortsEndRecommend(@Body HashMap<String, Object> body);

    @POST("hwycfm/shorts/chapter/exit/recommend")
    Observable<BaseEntity<GSPlayerBackRecommendInfo>> fetchShortsExitRecommend(@Body HashMap<String, Object> body);

    /**
     * The shorts and general chapter list routes share ChapterListInfo instead of using a GS
     * model.
     */
    @POST("hwycfm/shorts/chapter/list")
    Observable<BaseEntity<ChapterListInfo>> fetchShortsChapterList(@Body HashMap<String, Object> body);

    @POST("hwycfm/chapter/list")
    Observable<BaseEntity<ChapterListInfo>> fetchChapterList(@Body HashMap<String, Object> body);

    @POST("hwycfm/chapter/download/batch")
    Observable<BaseEntity<ChapterOrderInfo>> downloadChaptersBatch(@Body HashMap<String, Object> body);

    /**
     * The batch purchase route decodes BatchPurchaseInfoModel. The download orders route below
     * decodes BulkOrderInfo.
     */
    @POST("hwycfm/chapter/batch/purchase")
    Observable<BaseEntity<BatchPurchaseInfoModel>> purchaseChaptersBatch(@Body HashMap<String, Object> body);

    @POST("hwycfm/chapter/download/orders")
    Observable<BaseEntity<BulkOrderInfo>> fetchDownloadOrders(@Body HashMap<String, Object> body);

    @POST("hwycfm/app/conf")
    Observable<BaseEntity<AppConfModel>> fetchAppConf(@Body HashMap<String, Object> body);

    /**
     * The sku list takes no body. The pay list routes take a map and decode RechargeInfo or
     * GSRechargeInfo.
     */
    @POST("hwycfm/pay/sku/list")
    Observable<BaseEntity<SkusModel>> fetchSkus();

    @POST("hwycfm/pay/list/v1")
    Observable<BaseEntity<RechargeInfo>> fetchRechargeList(@Body HashMap<String, Object> params);

    @POST("hwycfm/shorts/pay/list")
    Observable<BaseEntity<GSRechargeInfo>> fetchShortsPayList(@Body HashMap<String, Object> params);

    @POST("hwycfm/chapter/exception/report")
    Observable<BaseEntity<String>> reportChapterException(@Body HashMap<String, Object> body);

    /**
     * The wait route takes no body and decodes WaitModel.
     */
    @POST("hwycfm/book/wait")
    Observable<BaseEntity<WaitModel>> fetchWaitInfo();

    @POST("hwycfm/pay/retentionPopup/save")
    Observable<BaseEntity> saveRetentionPopup(@Body HashMap<String, Object> body);

    @POST("hwycfm/profile/redemption")
    Observable<BaseEntity<String>> redeemCode(@Body HashMap<String, Object> body);

    @POST("hwycfm/app/activity")
    Observable<BaseEntity<DialogActivityModel>> fetchActivityDialog(@Body HashMap<String, Object> params);

    /**
     * The secondary store list uses a v1 path and decodes StoreSecondaryInfo.
     */
    @POST("hwycfm/home/second/list/v1")
    Observable<BaseEntity<StoreSecondaryInfo>> fetchSecondaryStoreList(@Body HashMap<String, Object> body);

    @POST("hwycfm/book/buy/single/book")
    Observable<BaseEntity> buySingleBook(@Body HashMap<String, Object> params);

    @POST("hwycfm/app/pull/single/book")
    Observable<BaseEntity> pullSingleBook(@Body HashMap<String, Object> params);

    /**
     * Both ad routes take a parameter map: motivationAward decodes MotivationAwardConfig and
     * adConf decodes AdConfigModel.
     */
    @POST("hwycfm/ad/motivationAward")
    Observable<BaseEntity<MotivationAwardConfig>> fetchMotivationAward(@Body HashMap<String, Object> params);

    @POST("hwycfm/ad/adConf")
    Observable<BaseEntity<AdConfigModel>> fetchAdConfig(@Body HashMap<String, Object> params);

    /**
     * The payload is a HashMap of String to Object, so fields arrive untyped and callers must
     * check and cast each value.
     */
    @POST("hwycfm/app/google/referrer")
    Observable<BaseEntity<HashMap<String, Object>>> fetchGoogleReferrer(@Body HashMap<String, Object> params);

    @POST("hwycfm/user/update/extend/info")
    Observable<BaseEntity> updateExtendInfo(@Body HashMap<String, Object> params);

    @POST("hwycfm/user/unregister")
    Observable<BaseEntity<String>> unregisterUser(@Body HashMap<String, Object> body);

    @POST("hwycfm/message/letter/list")
    Observable<BaseEntity<MessageLetterInfo>> fetchMessageLetters(@Body HashMap<String, Object> body);

    /**
     * The letter list decodes MessageLetterInfo. Marking a letter read returns only a String
     * payload.
     */
    @POST("hwycfm/message/letter/readed")
    Observable<BaseEntity<String>> markLetterRead(@Body HashMap<String, Object> body);

    @POST("hwycfm/book/share/url")
    Observable<BaseEntity<ShareUrlModel>> fetchShareUrl(@Body HashMap<String, Object> body);

    @POST("hwycfm/shorts/book/search/recommend/v1")
    Observable<BaseEntity<GSSearchRecommends>> fetchShortsSearchRecommends(@Body HashMap<String, Object> params);

    @POST("hwycfm/shorts/book/search1")
    Observable<BaseEntity<GSSearchResultModel>> searchShortsBooks(@Body HashMap<String, Object> body);

    /**
     * The payload is a List of GSHomeSearchHotBean, whose element type is again read from the
     * generic signature.
     */
    @POST("hwycfm/shorts/book/search/hot/words")
    Observable<BaseEntity<List<GSHomeSearchHotBean>>> fetchShortsHotSearch(@Body HashMap<String, Object> params);

    /**
     * The shorts suggest route decodes GSSearchSuggestModel. fetchSearchSuggest covers the general
     * route.
     */
    @POST("hwycfm/shorts/book/suggest")
    Observable<BaseEntity<GSSearchSuggestModel>> getSearchSuggest(@Body HashMap<String, Object> params);

    /**
     * This is the only method returning a Retrofit Call instead of an Observable. The caller runs
     * it with execute, which blocks the current thread, or with enqueue, which calls back
     * asynchronously. A Call can run once, so a retry needs clone.
     */
    @POST("hwycfm/drm/license")
    Call<BaseEntity<LicenseModel>> fetchDrmLicense(@Body HashMap<String, Object> params);

    /**
     * Takes a prebuilt OkHttp RequestBody, which Retrofit sends as given without the converter, so
     * the caller fixes its content type and encoding. verifyEmailRegister, registerEmail,
     * bindAccount and emailLogin take their body the same way.
     */
    @POST("hwycfm/user/email/password/reset")
    Observable<BaseEntity<EmailModel>> resetEmailPassword(@Body RequestBody emailRequestBody);

    @POST("hwycfm/user/email/register/verify")
    Observable<BaseEntity<EmailModel>> verifyEmailRegister(@Body RequestBody emailRequestBody);

    @POST("hwycfm/shorts/book/recommend")
    Observable<BaseEntity<GSForYouModel>> fetchShortsForYou(@Body HashMap<String, Object> params);

    /**
     * The shorts nav list takes no body yet returns the same StoreNavModel as fetchStoreNav.
     */
    @POST("hwycfm/shorts/home/nav/list")
    Observable<BaseEntity<StoreNavModel>> fetchShortsStoreNav();

    @POST("hwycfm/user/email/register")
    Observable<BaseEntity<EmailModel>> registerEmail(@Body RequestBody emailRequestBody);

    /**
     * The health route reads only the raw wrapper.
     */
    @POST("hwycfm/app/health")
    Observable<BaseEntity> checkHealth(@Body HashMap<String, Object> params);

    /**
     * Logout takes no body and decodes BasicUserInfo.
     */
    @POST("hwycfm/user/logout")
    Observable<BaseEntity<BasicUserInfo>> logout();

    /**
     * Named bindAccount, but it posts to the user login route. emailLogin uses the separate email
     * login route and decodes the same BasicUserInfo.
     */
    @POST("hwycfm/user/login")
    Observable<BaseEntity<BasicUserInfo>> bindAccount(@Body RequestBody emailRequestBody);

    @POST("hwycfm/user/channel/update")
    Observable<BaseEntity> updateUserChannel(@Body HashMap<String, Object> body);

    /**
     * The general and shorts consume history routes both decode ExpenseModel.
     */
    @POST("hwycfm/profile/consume/history/list")
    Observable<BaseEntity<ExpenseModel>> fetchConsumeHistory(@Body HashMap<String, Object> body);

    @POST("hwycfm/shorts/profile/consume/history/list")
    Observable<BaseEntity<ExpenseModel>> fetchShortsConsumeHistory(@Body HashMap<String, Object> params);

    @POST("hwycfm/app/commentPop/exposure")
    Observable<BaseEntity<String>> reportCommentPopExposure(@Body HashMap<String, Object> body);

    /**
     * The quick open routes, general and shorts, both decode QuickBookModel.
     */
    @POST("hwycfm/book/quick/open")
    Observable<BaseEntity<QuickBookModel>> fetchQuickBookInfo(@Body HashMap<String, Object> params);

    @POST("hwycfm/shorts/book/quick/open")
    Observable<BaseEntity<QuickBookModel>> openShortsQuickBook(@Body HashMap<String, Object> params);

    @POST("hwycfm/comment/hideUserComment")
    Observable<BaseEntity<HideUserCommentModel>> hideUserComment(@Body HashMap<String, Object> params);

    @POST("hwycfm/shorts/comment/chapter/praise")
    Observable<BaseEntity> praiseShortsChapterComment(@Body HashMap<String, Object> body);

    /**
     * The open pay list is read as a raw wrapper only.
     */
    @POST("hwycfm/pay/open/pay/list")
    Observable<BaseEntity> fetchOpenPayList(@Body HashMap<String, Object> params);

    @POST("hwycfm/user/email/login")
    Observable<BaseEntity<BasicUserInfo>> emailLogin(@Body RequestBody emailRequestBody);

    @POST("hwycfm/book/subscribe/state")
    Observable<BaseEntity> fetchSubscribeState(@Body HashMap<String, Object> params);

    /**
     * fetchUnlockTomorrowFlag and unlockTomorrow share the chapter unlock tomorrow path. The flag
     * route decodes UnlockTomorrowFlagModel.
     */
    @POST("hwycfm/chapter/unlock/tomorrow/flag")
    Observable<BaseEntity<UnlockTomorrowFlagModel>> fetchUnlockTomorrowFlag(@Body HashMap<String, Object> params);

    /**
     * Posts to the unlock route itself and decodes UnlockTomorrowChapterModel.
     */
    @POST("hwycfm/chapter/unlock/tomorrow")
    Observable<BaseEntity<UnlockTomorrowChapterModel>> unlockTomorrow(@Body HashMap<String, Object> params);
}
