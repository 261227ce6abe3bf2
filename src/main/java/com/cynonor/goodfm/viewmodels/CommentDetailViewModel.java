/*
 * Backs a comment detail screen: loadComments pages through the replies to one comment,
 * sendComment posts a new comment, and likeComment sends a like or unlike. Each request goes
 * through RequestApiLib with an observer whose Disposable is added to rxManager. Loaded pages
 * reach the UI through commentList, and loading progress through the base class's empty, network
 * and error states. pageIndex is shared state: loadComments advances it before the request, and
 * the callbacks read it afterwards to tell a first page from a later one.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.model.CommentItemBean;
import com.cynonor.goodfm.model.CommentsInfo;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.view.toast.ToastAlone;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CommentDetailViewModel extends BaseViewModel {

    /**
     * Holds only the most recent page returned, not all pages so far; on the first page the viewed
     * comment is put in front.
     */
    public MutableLiveData<List<CommentItemBean>> commentList = new MutableLiveData<>();
    /**
     * Only ever receives true, posted after a successful like request; a failure shows a toast
     * instead.
     */
    public MutableLiveData<Boolean> likeResult = new MutableLiveData<Boolean>();
    /**
     * Starts at 0, so the first call to loadComments asks for page 1 whether or not it is a
     * refresh.
     */
    public int pageIndex = 0;


    public CommentDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A refresh restarts at page 1; otherwise the next page is requested, so 2 becomes 3.
     */
    private void updatePageIndex(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex += 1;
        }
    }

    public void sendComment(String bookId, long chapterId, int
            paragraphId, String parentId,
                            String content, int status) {
        RequestApiLib.getInstance().submitComment(bookId, chapterId, content, paragraphId,
                status, 0, parentId, new BaseObserver() {
                    @Override
                    public void onNetError(int code, String msg) {
                        // The error state carries the outcome of the submit: FALSE when it fails,
                        // TRUE when it succeeds.
                        setErrorState(Boolean.FALSE);
                        ErrorUtils.errorToast(code, msg, "");
                    }

                    @Override
                    public void onNetSuccess(Object model) {
                        setErrorState(Boolean.TRUE);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        rxManager.add(d);
                    }
                });
    }

    public MutableLiveData<List<CommentItemBean>> getCommentList() {
        return commentList;
    }

    public void loadComments(CommentItemBean commentItemBean, String type, boolean isRefresh) {
        updatePageIndex(isRefresh);

        // Asks for ten items per page, using the given comment's book id, id and paragraph id.
        RequestApiLib.getInstance().getBookComments(commentItemBean.getBookId(), pageIndex, "10", type,
                0L, String.valueOf(commentItemBean.getId()), String.valueOf(commentItemBean.getParagraphId()),
                new BaseObserver<CommentsInfo>() {
                    @Override
                    public void onNetSuccess(CommentsInfo commentsInfo) {
                        if (null == commentsInfo) {
                            commentsInfo = new CommentsInfo();
                        }
                        // The first page starts with the comment being viewed
                        if (pageIndex == 1 && null != commentsInfo.getRecords()) {
                            commentsInfo.getRecords().add(0, commentItemBean);
                        }
                        if (null != commentsInfo.getRecords()) {
                            commentList.setValue(commentsInfo.getRecords());
                            setEmptyState(Boolean.FALSE);
                            // More pages remain while pages exceeds current: pages 3 and current 1
                            // give TRUE, and the last page gives FALSE.
                            if (commentsInfo.getPages() > commentsInfo.getCurrent()) {
                                setNetworkState(Boolean.TRUE);
                            } else {
                                setNetworkState(Boolean.FALSE);
                            }
                        } else {
                            // With no records, page 1 shows the empty state, while a later page
                            // leaves commentList unchanged and only shows a failure toast.
                            if (pageIndex == 1) {
                                setEmptyState(Boolean.TRUE);
                            } else {
                                setEmptyState(Boolean.FALSE);
                                ToastAlone.showShort(R.string.str_load_more_fail);
                            }
                        }
                    }

                    @Override
                    public void onNetError(int code, String msg) {
                        // A failed first page becomes the empty state; a failed later page keeps
                        // the current list visible and shows a toast.
                        if (pageIndex == 1) {
                            setEmptyState(Boolean.TRUE);
                        } else {
                            setEmptyState(Boolean.FALSE);
                            ErrorUtils.errorToast(code, msg, R.string.str_load_more_fail);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        rxManager.add(d);
                    }
                });
    }

    public void likeComment(String commentId, long likeId, int likeStatus) {
        RequestApiLib.getInstance().getChapterReferral(commentId, likeId, likeStatus, new BaseObserver() {
            @Override
            public void onNetError(int code, String msg) {
                ErrorUtils.errorToast(code, msg, "");
            }

            @Override
            public void onNetSuccess(Object model) {
                // postValue rather than setValue, so the result can be delivered from any thread.
                likeResult.postValue(true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }
}
