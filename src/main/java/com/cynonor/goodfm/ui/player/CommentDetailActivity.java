/*
 * Shows one comment with its replies in a paged list and lets the user post a reply. launch packs
 * the comment, level and type into extras; initData reads them back, builds the list and starts
 * the first load, and each load-more repeats that load. The fake input opens DialogCommentEdit,
 * which writes the draft text and rating back into fields; on submit the text is checked and then
 * sent through the view model. After a successful send, sendFlag is set, and leaving through the
 * back icon or system back posts BusEvent 20040 on RxBus.
 */
package com.cynonor.goodfm.ui.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.bookDetails.CommentDetailAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.databinding.ActivityDetailCommentBinding;
import com.cynonor.goodfm.model.CommentItemBean;
import com.cynonor.goodfm.ui.dialog.DialogCommentEdit;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.goodfm.viewmodels.CommentDetailViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CommentDetailActivity extends BaseActivity<ActivityDetailCommentBinding, CommentDetailViewModel> {

    /**
     * Holds the isRefresh argument of the latest loadComments call and is passed to the adapter
     * with each list update.
     */
    public boolean hasMore;
    public CommentDetailAdapter adapter;
    public CommentItemBean comment;
    public String level;
    /**
     * Overwritten from the extras when they exist; Bundle.getInt gives 0 if the key is missing.
     */
    public int type = 2;
    /**
     * The dialog callback fills in the draft text and rating, and both are kept so the dialog
     * reopens with the same draft.
     */
    public String commentText = "";
    public float rating = 0.0f;
    /**
     * Set after a successful send; it decides whether leaving the screen posts event 20040.
     */
    public boolean sendFlag;

    public static void launch(Context context, CommentItemBean commentItemBean, String level,int type) {
        Intent intent = new Intent();
        intent.setClass(context, CommentDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", commentItemBean);
        bundle.putString("level", level);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getNavigationBarColor() {
        return R.color.transparent;
    }

    @Override
    public boolean isFullScreenImmersive() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_comment;
    }

    @Override
    public int getBindingVariableId() {
        return BR.commentDetailModel;
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        // Without extras, comment and level stay null and type stays 2, yet loading still runs
        // with those values.
        if (bundle != null) {
            comment = (CommentItemBean) bundle.get("info");
            level = bundle.getString("level");
            type = bundle.getInt("type");
        }
        TextViewUtils.setPopMediumStyle(binding.title);
        RecyclerView recyclerView = binding.rcComment;
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new CommentDetailAdapter(this);
        // Pull-to-refresh is turned off, so new pages arrive only through load-more.
        binding.refreshLayout.setEnableRefresh(false);
        binding.rcComment.setAdapter(adapter);
        applyStatusBarMargin();
        loadComments(false);
    }

    @Override
    public void onBusEvent(BusEvent event) {

    }

    @Override
    public CommentDetailViewModel createViewModel() {
        return getActivityViewModel(CommentDetailViewModel.class);
    }
    @Override
    public boolean shouldUseImmersiveStatusBar() {
        return false;
    }

    @Override
    public void observeViewModel() {
        viewModel.getCommentList().observe(this, this::onCommentsLoaded);
        viewModel.getEmptyState().observe(this, this::onRefreshStateChanged);
        viewModel.getNetworkState().observe(this, this::onLoadMoreStateChanged);
        // errorState reports the result of a sent reply, and likeResult only sets sendFlag.
        viewModel.getErrorState().observe(this, this::onReplyResult);
        viewModel.likeResult.observe(this, this::onReplySent);
    }

    @Override
    public void setupListeners() {
        binding.back.setOnClickListener(view -> {
            onBackClick(view);
        });
        binding.commentFakeLayout.setOnClickListener(view->onCommentFakeClick(view));
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                loadComments(false);
            }
        });
         // The adapter reports a position, which loadCommentPage passes to likeComment along with
         // the comment's book and chapter ids.
         adapter.setCommentListener((int position)->
                 loadCommentPage(position)
         );
    }


    @SensorsDataInstrumented
    private void onCommentFakeClick(View view) {
        showCommentDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void onCommentsLoaded(List commentList) {
        adapter.updateComments(commentList, hasMore);
    }

    /**
     * true hides the whole refresh layout; false shows it again.
     */
    public final void onRefreshStateChanged(Boolean aBoolean) {
        if (aBoolean) {
            hideRefreshLayout();
        } else {
            binding.refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void onLoadMoreStateChanged(Boolean aBoolean) {
        updateLoadMoreState(aBoolean);
    }

    public final void hideRefreshLayout() {
        binding.refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (sendFlag) {
            RxBus.getDefault().post(new BusEvent(20040));
        }
        super.onBackPressed();
    }

    public final void applyStatusBarMargin() {
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) binding.layoutTitle.getLayoutParams();
        // The screen is full-screen immersive, so the title bar gets a top margin equal to the
        // status bar height to sit below it.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        binding.layoutTitle.setLayoutParams(layoutParams);
    }

    public final void loadCommentPage(int pageIndex) {
        viewModel.likeComment(comment.getBookId(), comment.getChapterId(), pageIndex);
    }

    /**
     * On success the list reloads with isRefresh true and the local reply count goes up by one,
     * for example from 4 to 5. On failure only a toast is shown. The loading dialog opened on
     * submit is hidden in both cases.
     */
    public final void onReplyResult(Boolean aBoolean) {
        hideDialogSafely();
        if (aBoolean) {
            loadComments(true);
            ToastAlone.showSuccess(R.string.str_toast_success);
            int num = comment.getReplyNum();
            comment.setReplyNum(num + 1);
            sendFlag = true;

        }else {
            ToastAlone.showFailure(R.string.str_fail);
        }
    }


    public final void onReplySent(Boolean aBoolean) {
        if (aBoolean) {
            sendFlag = true;
        }
    }

    public final void showCommentDialog() {
        // The dialog opens with the stored draft and rating, so text that was never sent comes
        // back the next time it opens.
        DialogCommentEdit dialog = new DialogCommentEdit(this, commentText, rating, "");
        dialog.show();
        dialog.applyCompactLayout();
        dialog.setResultListener(new DialogCommentEdit.EditResultListener() {

            @Override
            public void onSubmitCompleted() {
                // onSubmitCompleted reads commentText, so onCommentSubmit must run first for the
                // new text to be sent. Text that fails verification is not sent, and no loading
                // dialog is shown.
                if (StringUtil.isCommentVerified(commentText, CommentDetailActivity.this)) {
                    showLoadingDialog();
                    viewModel.sendComment(comment.getBookId(), comment.getChapterId(), comment.getId(), comment.getParagraphId(), commentText, type);
                }
            }

            @Override
            public void onTextChanged(@NonNull String newText) {

            }

            @Override
            public void onCommentSubmit(@NonNull String newText, float newRating) {
                commentText = newText;
                rating = newRating;
            }
        });
    }

    @SensorsDataInstrumented
    public final void onBackClick(View view) {
        if (sendFlag)  RxBus.getDefault().post(new BusEvent(20040));
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void loadComments(boolean isRefresh) {
        // Records the refresh flag so the next list update tells the adapter whether the data came
        // from a reload.
        hasMore = isRefresh;
        viewModel.loadComments(comment, level, isRefresh);
    }


    public final void updateLoadMoreState(boolean aBoolean) {

        // False ends load-more with the no-more-data footer. True ends load-more so further
        // pages can load.
        if (!aBoolean) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.refreshLayout.finishLoadMore();
        }


    }

}
