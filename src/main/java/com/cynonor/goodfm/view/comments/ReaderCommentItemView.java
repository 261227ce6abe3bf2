/*
 * Shows one comment in the reader: nickname, text, relative time, like and reply counts, a
 * circle-cropped avatar and optional headwear, with a like action. bindData stores the bean in
 * comment. likeComment changes that same object and reports its id through commentListener. A
 * comment must be bound and setCommentListener called before any like click, because likeComment
 * uses both directly.
 */
package com.cynonor.goodfm.view.comments;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewItemReaderCommentBinding;
import com.cynonor.goodfm.listener.CommentListener;
import com.cynonor.goodfm.model.CommentItemBean;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ReaderCommentItemView extends RelativeLayout {

    public ViewItemReaderCommentBinding binding;
    public CommentListener commentListener;

    public CommentItemBean comment;
    public String commentType = "4";

    public ReaderCommentItemView(@NonNull Context context) {
        super(context);
        initView();
        initListeners();
    }

    public ReaderCommentItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        initListeners();
    }

    public ReaderCommentItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListeners();
    }


    /**
     * Sets full-width, wrap-height params with 12dp top and bottom margins before inflating the
     * layout into this view.
     */
    public final void initView() {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = DimensionPixelUtil.dip2px(getContext(), 12);
        params.topMargin = DimensionPixelUtil.dip2px(getContext(), 12);

        setLayoutParams(params);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.view_item_reader_comment, this, true);
    }

    /**
     * Raises the bound comment's like count by one, sets praise, sends the id to the listener,
     * then shows the liked icon and disables it; for likeNum 5 the text reads 6. It does not check
     * isPraise itself, so the callers depend on the icon's enabled state.
     */
    public final void likeComment() {
        int likeNum = comment.getLikeNum();
        comment.setLikeNum(likeNum + 1);
        comment.setPraise(true);
        commentListener.onComment(comment.getId());
        binding.commentLike.setImageResource(R.drawable.ic_comment_like);
        binding.commentLikeNum.setText(String.valueOf(comment.getLikeNum()));
        // Disabling the icon is what blocks repeat likes: touches on a disabled view do not
        // trigger its click listener, and the count's listener checks this same state.
        binding.commentLike.setEnabled(false);
    }


    public final void initListeners() {
        // A click on the row itself is only recorded for tracking.
        setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // There is no praise check here: once a comment is liked the icon is disabled, so this
        // listener no longer fires for it.
        binding.commentLike.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                likeComment();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.commentLikeNum.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The count text stays clickable, so it checks the icon's enabled state first, and
                // an already liked comment is not liked again.
                if (binding.commentLike.isEnabled()) {
                    likeComment();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Shows one comment. level and type are those of the list the row is in; every list shows the
     * row the same way. A null bean is ignored and the previous content stays.
     */
    public void bindData(CommentItemBean bean, String level, int type) {
        if (bean == null) {
            return;
        }
        this.comment = bean;
        binding.commentTitle.setText(bean.getUserNickname());
        binding.commentContent.setText(bean.getContent());
        binding.commmentTime.setText(DeviceUtils.getTimeBeforeAccurate(getContext(), bean.getCtime()));
        binding.commentLikeNum.setText(String.valueOf(bean.getLikeNum()));
        binding.commentIconNum.setText(String.valueOf(bean.getReplyNum()));
        // A comment already liked keeps its icon disabled, as likeComment leaves it.
        if (bean.isPraise()) {
            binding.commentLike.setEnabled(false);
            binding.commentLike.setImageResource(R.drawable.ic_comment_like);
        } else {
            binding.commentLike.setEnabled(true);
            binding.commentLike.setImageResource(R.drawable.ic_like);
        }
        // The overlay shows only for a non-empty headwear value and is hidden otherwise, so a
        // reused row drops an old one.
        if (!TextUtils.isEmpty(bean.getHeadwear())) {
            binding.avatarChristmas.setVisibility(VISIBLE);
            ImageLoaderUtils.with(getContext()).loadImage(bean.getHeadwear(), binding.avatarChristmas);
        } else {
            binding.avatarChristmas.setVisibility(GONE);
        }
        // The avatar is circle-cropped, and the default avatar is used as the placeholder and on a
        // load error.
        RequestOptions options = new RequestOptions()
                .transform(new CircleCrop())
                .placeholder(R.drawable.ic_mine_avatar)
                .error(R.drawable.ic_mine_avatar);
        ImageLoaderUtils.with(getContext()).loadImageWithOptions(bean.getUserAvatar(), binding.commentCover, options);
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }



}
