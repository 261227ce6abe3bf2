/*
 * Drives a search screen. It loads search history, recommendations and paged book results into
 * LiveData fields. setupSuggestSearch builds a debounced stream that turns typed text into
 * suggestion requests. submitQuery feeds that stream, so setup must run first. searchBooks,
 * retrySearch and advancePage share the keyword and page fields: advancePage moves the page, and
 * searchBooks requests it for the stored keyword.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lib.http.HttpGlobal;
import com.lib.http.model.BaseEntity;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.db.entity.Search;
import com.cynonor.goodfm.db.manager.SearchManager;
import com.cynonor.goodfm.db.manager.SearchObserver;
import com.cynonor.goodfm.model.AssociativeInfo;
import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.model.SearchRecommends;
import com.cynonor.goodfm.model.SearchResultModel;
import com.cynonor.goodfm.model.SearchSuggestModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.net.RequestService;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.utils.SpData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchViewModel extends BaseViewModel {

    /**
     * The keyword of the last searchBooks call. retrySearch reuses it.
     */
    public String keyword;
    /**
     * Null until setupSuggestSearch runs, and replaced with a new subject each time the suggestion
     * stream is rebuilt after an error.
     */
    public PublishSubject<String> querySubject;
    public MutableLiveData<SearchResultModel> searchResultLiveData = new MutableLiveData<>();
    public MutableLiveData<List<AssociativeInfo>> associativeLiveData = new MutableLiveData<>();
    public MutableLiveData<SearchRecommends> recommendsLiveData = new MutableLiveData<>();
    public MutableLiveData<List<Search>> historyLiveData = new MutableLiveData<>();
    /**
     * One-based page number used by searchBooks.
     */
    public int page = 1;

    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasError = new MutableLiveData<>();
    /**
     * Which view the search screen was showing (results, suggestions, no-result list), kept here
     * so a rebuilt screen can restore it.
     */
    public MutableLiveData<Boolean> searchResultViewLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> associativeRecyclerLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> searchResultEmptyViewLiveData = new MutableLiveData<>();
    public MutableLiveData<List<RecordsBean>> searchRecordsLiveData = new MutableLiveData<>();


    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Deletes the keyword from stored history and publishes the list that comes back. An error
     * publishes null. An empty or null list leaves the previous value unchanged.
     */
    public void deleteHistory(String keyword) {

        SearchManager.getInstance().deleteSearchData(keyword, 1, new SearchObserver() {

            @Override
            public void error(int code, String msg) {
                historyLiveData.setValue(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }

            @Override
            public void success(List<Search> searchList) {
                if (searchList != null && searchList.size() > 0) {
                    historyLiveData.setValue(searchList);
                }
            }

        });
    }


    /**
     * Requires setupSuggestSearch to have run, because querySubject is only created there.
     */
    public void submitQuery(String query) {
        LogUtils.d("String: " + query);
        querySubject.onNext(query);
    }

    /**
     * An error publishes null, while an empty result leaves the previous history value unchanged.
     */
    public void loadSearchHistory() {

        SearchManager.getInstance().getSearchData(new SearchObserver() {

            @Override
            public void error(int code, String msg) {
                historyLiveData.setValue(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }

            @Override
            public void success(List<Search> searchList) {
                if (searchList != null && searchList.size() > 0) {
                    historyLiveData.setValue(searchList);
                }
            }

        });

    }

    /**
     * The request uses the stored gender and the fixed platform "ANDROID". On error the
     * recommendations are set to null and a toast is shown.
     */
    public void loadRecommends() {
        String gender = SpData.getUserGender();
        RequestApiLib.getInstance().getSearchRecommends(gender, "ANDROID", new BaseObserver<SearchRecommends>() {
            @Override
            public void onNetSuccess(SearchRecommends data) {
                recommendsLiveData.setValue(data);
            }

            @Override
            public void onNetError(int code, String msg) {
                recommendsLiveData.setValue(null);
                ErrorUtils.errorToast(code, msg, "");
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }

        });
    }

    public void setupSuggestSearch() {
        querySubject = PublishSubject.create();
        // Waits for 200 ms without new input, drops empty text and skips a repeat of the previous
        // text. switchMap then replaces any suggestion request still running with one for the
        // newest text. For example, typing "a", "ab" and "abc" less than 200 ms apart sends only
        // "abc".
        querySubject.debounce(200, TimeUnit.MILLISECONDS)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        return !TextUtils.isEmpty(s);
                    }
                })
                .distinctUntilChanged()
                .switchMap(new Function<String, Observable<BaseEntity<SearchSuggestModel>>>() {
                    @Override
                    public Observable<BaseEntity<SearchSuggestModel>> apply(String query) throws Exception {
                        LogUtils.d("query: " + query);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("keyword", query);
                        return HttpGlobal.getApi().getRetrofit().create(RequestService.class).fetchSearchSuggest(map);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SearchSuggestModel>() {

                    @Override
                    public void onNetSuccess(SearchSuggestModel data) {
                        // Suggestions are published only when the reply reports data, so an empty
                        // reply keeps the previous list.
                        if (data != null && data.containsData()) {
                            associativeLiveData.setValue(data.getSuggest());
                            LogUtils.d(data.toString());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error ends the stream, so a new subject and pipeline are built.
                        // submitQuery then feeds the new subject through the replaced field.
                        setupSuggestSearch();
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

                });
    }


    /**
     * Moves to the next page before searching again with the stored keyword. For example, page 1
     * becomes 2.
     */
    public void retrySearch() {
        advancePage(false);
        searchBooks(keyword);
    }

    /**
     * Without a network connection, only the loading state is cleared and no request is made.
     */
    public void searchBooks(String keyword) {
        if (!NetworkUtils.getInstance().hasNetwork()) {
            setLoadingState(false);
            return;
        }
        // On the first page the empty state is set before the request, and a success clears it.
        if (page == 1) {
            setEmptyState(true);
        }
        this.keyword = keyword;
        RequestApiLib.getInstance().searchBookPage(keyword, page, new BaseObserver<SearchResultModel>() {
            @Override
            public void onNetSuccess(SearchResultModel data) {
                setEmptyState(false);
                searchResultLiveData.setValue(data);
            }

            @Override
            public void onNetError(int code, String msg) {
                // The empty state is set again only if the failed request was for page 1.
                setEmptyState(page == 1);
                setLoadingState(false);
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
     * true resets the page to 1, and false moves one page forward.
     */
    public void advancePage(boolean reset) {
        if (reset) {
            page = 1;
        } else {
            page++;
        }
    }


}
