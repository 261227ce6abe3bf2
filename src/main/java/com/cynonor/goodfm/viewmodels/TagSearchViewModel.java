/*
 * Runs a paged tag search by tag id and keyword and posts each page to searchLiveData. The page
 * comes from pageIndex, which updatePage moves. isFirstRequest is sent as true only on the first
 * searchTags call of this view model. A null body or a failed first page sets the empty state,
 * while a failed later page shows a load-more toast.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.model.TagSearchBean;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.StringUtil;

public class TagSearchViewModel extends BaseViewModel {
    public MutableLiveData<TagSearchBean> searchLiveData = new MutableLiveData<>();
    public MutableLiveData<Long> tagIdLiveData = new MutableLiveData<>();
     public MutableLiveData<String> keywordLiveData = new MutableLiveData<>();
    public int pageIndex = 1;
    public boolean isFirstRequest = true;
    public TagSearchViewModel(@NonNull Application application) {
        super(application);
    }

    public void searchTags(long tagId, String keyword) {
        RequestApiLib.getInstance().getTagSearch(tagId, keyword, pageIndex, isFirstRequest, new BaseObserver<TagSearchBean>() {
            @Override
            public void onNetSuccess(TagSearchBean tagBooks) {
                // A successful but null response is treated as empty rather than as an error.
                if (tagBooks != null) {
                    searchLiveData.setValue(tagBooks);
                    setEmptyState(false);
                } else {
                    setEmptyState(true);
                }
            }

            @Override
            public void onNetError(int code, String msg) {
                // Only a failure on page 1 switches to the empty state. On later pages the toast
                // falls back to the load-more-fail string.
                if (pageIndex == 1) {
                    setEmptyState(true);
                } else {
                    ErrorUtils.errorToast(code, msg, StringUtil.getStrWithResId(R.string.str_load_more_fail));
                }
            }
        });
        // This is cleared right after the call is issued, not in a callback, so it stays false
        // even if the first request fails.
        isFirstRequest = false;
    }

    public void updatePage(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
    }
}
