/*
 * Fills recommendList with book recommendations in two ways, each reading the local database on
 * the io scheduler and then calling the server on the main thread. getEndRecommendBook reads up to
 * 20 shelf book ids and sends them as filterBookIds. getRecommendBook loads the stored book to
 * send its chapterContentVersion with the chapter id. A server failure sets completeState to true,
 * and every disposable is collected in rxManager.
 */
package com.cynonor.goodfm.viewmodels.player

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.cynonor.goodfm.base.BaseViewModel
import com.cynonor.goodfm.cache.BookObserver
import com.cynonor.goodfm.db.DBUtils
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.model.BookEndRecommendModel
import com.cynonor.goodfm.model.ReaderRecommendModel
import com.cynonor.goodfm.model.RecordsBean
import com.cynonor.goodfm.net.BaseObserver
import com.cynonor.goodfm.net.RequestApiLib

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class EndRecommendViewModel(application: Application) : BaseViewModel(application) {

    val recommendList=MutableLiveData<List<RecordsBean>>()

    fun getEndRecommendBook(bookId:String?) {

        // The query runs inside create so that subscribeOn(Schedulers.io()) keeps it off the main
        // thread, and observeOn brings the ids back to the main thread, where LiveData.value may
        // be set.
        Observable.create<List<String>> {
            val idList = DBUtils.getBookInstance().findShelfBookIdLimit20()
            it.onNext(idList)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<String>> {
                override fun onNext(filterBookIds: List<String>) {
                    // The shelf ids go out with bookId, and the response's recommendBooks replaces
                    // recommendList; a null body posts null.
                    RequestApiLib.getInstance().getBookEndRecommend(
                        bookId, filterBookIds,
                        object : BaseObserver<BookEndRecommendModel>() {
                            override fun onNetSuccess(bookEndRecommendModel: BookEndRecommendModel?) {
                                recommendList.value=bookEndRecommendModel?.recommendBooks
                            }

                            override fun onNetError(code: Int, msg: String) {
                                completeState.value=true
                            }

                            override fun onSubscribe(d: Disposable) {
                                super.onSubscribe(d)
                                rxManager.add(d)
                            }
                        })
                }

                override fun onError(throwable: Throwable) {}
                override fun onComplete() {}
                override fun onSubscribe(disposable: Disposable) {
                    // The outer database subscription is registered in rxManager too, so it is
                    // disposed together with the network request.
                    rxManager.add(disposable)
                }
            })
    }


    fun getRecommendBook(bookId:String?,chapterId:Long){

        Observable.create<Book> {
            val book = DBUtils.getBookInstance().findBookInfo(bookId)
            it.onNext(book)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BookObserver() {
                override fun onSuccess(book: Book?) {
                    // Without a stored book no request is made and recommendList keeps its value.
                    if (book != null) {
                        // The Long chapterId is sent as a string, so 1024 becomes "1024".
                        RequestApiLib.getInstance().getReaderRecommend(
                            bookId, chapterId.toString(),
                            book.chapterContentVersion, false,
                            object : BaseObserver<ReaderRecommendModel?>() {
                                override fun onNetSuccess(readerRecommendModel: ReaderRecommendModel?) {
                                    recommendList.value=readerRecommendModel?.recommendBooks
                                }

                                override fun onNetError(code: Int, msg: String) {
                                    completeState.value=true
                                }

                                override fun onSubscribe(d: Disposable) {
                                    super.onSubscribe(d)
                                    rxManager.add(d)
                                }
                            })
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {

                }


            })
    }

}
