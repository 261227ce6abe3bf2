/*
 * Drives a search screen: recommended terms, locally stored history, debounced keyword suggestions
 * and paged results, each published through its own LiveData. Suggestions flow through
 * querySubject, so observeSuggestions must run before submitQuery. Results page through pageIndex
 * and the last keyword, and refreshSearch fetches the next page of that stored keyword. Every
 * subscription except the local history read is added to rxManager.
 */
package com.cynonor.shorts.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lib.http.HttpGlobal;
import com.lib.http.model.BaseEntity;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Search;
import com.cynonor.goodfm.db.manager.SearchManager;
import com.cynonor.goodfm.db.manager.SearchObserver;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.net.RequestService;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.shorts.model.GSAssociativeInfo;
import com.cynonor.shorts.model.GSSearchRecommends;
import com.cynonor.shorts.model.GSSearchResultModel;
import com.cynonor.shorts.model.GSSearchSuggestModel;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GSSearchViewModel extends BaseViewModel {
    public MutableLiveData<GSSearchResultModel> searchResult = new MutableLiveData<>();
    public MutableLiveData<List<Search>> searchHistory = new MutableLiveData<>();
    public MutableLiveData<List<GSAssociativeInfo>> associativeInfos = new MutableLiveData<>();
    public MutableLiveData<GSSearchRecommends> recommends = new MutableLiveData<>();
    public MutableLiveData<List<Search>> localHistory = new MutableLiveData<>();
    /**
     * loadSearchResult never resets this, so a new keyword starts from the current page unless
     * updatePage(true) runs first.
     */
    public int pageIndex = 1;
    /**
     * Last keyword passed to loadSearchResult; refreshSearch reuses it.
     */
    public String keyword;
    /**
     * Null until observeSuggestions runs, and replaced with a new subject on each call.
     */
    public PublishSubject<String> querySubject;

    public GSSearchViewModel(@NonNull Application application) {
        super(application);
    }

    public void deleteSearchHistory(String keyword) {
        // Publishes the list returned after the deletion, or null on error, so observers of
        // searchHistory must accept null.
        SearchManager.getInstance().deleteSearchData(keyword, 5, new SearchObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }

            @Override
            public void success(List<Search> searchList) {
                searchHistory.setValue(searchList);
            }

            @Override
            public void error(int code, String msg) {
                searchHistory.setValue(null);
            }
        });
    }

    public void submitQuery(String keyword) {
        LogUtils.d("String: " + keyword);
        // Throws NullPointerException if observeSuggestions has not yet created the subject.
        querySubject.onNext(keyword);
    }

    public void loadRecommends() {
        String gender = SpData.getUserGender();
        // The request is built from the stored user gender and the fixed platform string
        // "ANDROID".
        RequestApiLib.getInstance().getShortsSearchRecommends(gender, "ANDROID", new BaseObserver<GSSearchRecommends>() {
            @Override
            public void onNetSuccess(GSSearchRecommends gsSearchRecommends) {
                recommends.setValue(gsSearchRecommends);
                setEmptyState(false);
            }

            @Override
            public void onNetError(int code, String msg) {
                // On error, null is published so observers can clear recommendations; the empty
                // state is cleared on both paths.
                recommends.setValue(null);
                setEmptyState(false);
                ErrorUtils.errorToast(code, msg, "");
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    public void loadSearchHistory() {
        // The database read runs on an io thread and its result is delivered on the main thread;
        // errors are ignored, and the disposable is not tracked.
        Single.create(new SingleOnSubscribe<List<Search>>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<List<Search>> emitter) throws Exception {
                List<Search> searchHistory = DBUtils.getSearchInstance().getGSSearchHistory();
                emitter.onSuccess(searchHistory);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<List<Search>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<Search> search) {
                        GSSearchViewModel.this.searchHistory.setValue(search);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    // Debounced keyword suggestions; resubscribes after a stream error.
    public void observeSuggestions() {
        // A fresh subject replaces the old one, which lets the error handler below rebuild the
        // whole chain.
        querySubject = PublishSubject.create();
        // Only a keyword left unchanged for 200 ms passes, e.g. "a", "ab" and "abc" typed 100 ms
        // apart send only "abc".
        querySubject.debounce(200, TimeUnit.MILLISECONDS)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        // Blank keywords are dropped, and distinctUntilChanged then skips a
                        // keyword equal to the one just passed.
                        return !TextUtils.isEmpty(s);
                    }
                }).distinctUntilChanged()
                .switchMap(new Function<String, Observable<BaseEntity<GSSearchSuggestModel>>>() {
                    // switchMap drops a pending response for an older keyword once a newer one
                    // arrives, so only the latest query's suggestions are published.
                    @Override
                    public Observable<BaseEntity<GSSearchSuggestModel>> apply(@NonNull String query) throws Exception {
                        LogUtils.d("query: " + query);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("keyword", query);
                        // The keyword is the only request parameter.
                        return HttpGlobal.getApi().getClient().create(RequestService.class)
                                .getSearchSuggest(params);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GSSearchSuggestModel>() {
                    @Override
                    public void onNetSuccess(GSSearchSuggestModel gsSearchSuggestModel) {
                        // Empty or null suggestions leave the previously published list in place.
                        if (gsSearchSuggestModel != null && gsSearchSuggestModel.containsData()) {
                            associativeInfos.setValue(gsSearchSuggestModel.getSuggest());
                            LogUtils.d(gsSearchSuggestModel.toString());
                        }
                    }

                    @Override
                    public void onNetError(int code, String msg) {
                        ErrorUtils.errorToast(code, msg, "");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        rxManager.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error ends the chain, so it is rebuilt with a new subject; earlier
                        // disposables stay in rxManager.
                        observeSuggestions();
                    }
                });
    }

    public void refreshSearch() {
        // Despite its name, this loads the next page, e.g. page 2 becomes 3, using the stored
        // keyword.
        updatePage(false);
        loadSearchResult(this.keyword);
    }

    public void loadSearchResult(String keyword) {
        // On page 1 the empty state is raised while the request runs, and both callbacks clear it.
        if (pageIndex == 1) {
            setEmptyState(true);
        }
        this.keyword = keyword;
        // Page and page size go out as strings, with 15 results per page.
        RequestApiLib.getInstance().searchBooks(keyword, "" + pageIndex, "15", new BaseObserver<GSSearchResultModel>() {
            @Override
            public void onNetSuccess(GSSearchResultModel gsSearchResultModel) {
                setEmptyState(false);
                // The model is published as received, including null, without checking its
                // contents.
                searchResult.setValue(gsSearchResultModel);
            }

            @Override
            public void onNetError(int code, String msg) {
                setEmptyState(false);
                if (pageIndex == 1) {
                    setLoadingState(false);
                }
                // Rolls back after a failed later page, e.g. page 3 fails, the index returns to 2,
                // and the next refreshSearch asks for 3 again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                ErrorUtils.errorToast(code, msg, "");
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    /**
     * A refresh resets to page 1; otherwise the index advances by one.
     */
    public void updatePage(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
    }
}
