/*
 * Shows one reply row in a comment detail list: nickname, text, relative time, like and reply
 * counts, a circle-cropped avatar, optional headwear and an author badge. bindData keeps the bean
 * in comment. A click on the like area marks that same object liked, raises its count and reports
 * its id through commentListener, which must first be set with setCommentListener. Unlike the top
 * item, this row has no rating and sets side margins in initView.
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
import com.cynonor.goodfm.databinding.ViewItemCommentDetailBinding;
import com.cynonor.goodfm.listener.CommentListener;
import com.cynonor.goodfm.model.CommentItemBean;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommentDetaliItemView extends RelativeLayout {

    public ViewItemCommentDetailBinding binding;

    public CommentItemBean comment;
    public CommentListener commentListener;

    public CommentDetaliItemView(@NonNull Context context) {
        super(context);
        initView();
        initListeners();
    }

    public CommentDetaliItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        initListeners();
    }

    public CommentDetaliItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListeners();
    }

    public  void bindData(CommentItemBean bean){

        // A null bean is ignored, so the row keeps whatever it showed before.
        if (bean == null) {
            return;
        }
        this.comment=bean;

        binding.commentTitle.setText(bean.getUserNickname());
        binding.commentContent.setText(bean.getContent());

        binding.commentContent.setText(bean.getContent());
        binding.commentTime.setText(DeviceUtils.getTimeBeforeAccurate(getContext(),bean.getCtime()));
        binding.commentLikeNum.setText(String.valueOf(bean.getLikeNum()));
        binding.commentIconNum.setText(String.valueOf(bean.getReplyNum()));
        // Liked comments keep the icon disabled with the liked image; others re-enable it, which
        // matters when a reused row last showed a liked comment.
        if (bean.isPraise()) {
            binding.commentLike.setEnabled(false);
            binding.commentLike.setImageResource(R.drawable.ic_liked);
        } else {
            binding.commentLike.setEnabled(true);
            binding.commentLike.setImageResource(R.drawable.ic_like);
        }
        // 圣诞头像
        if (!TextUtils.isEmpty(bean.getHeadwear())) {
            // The overlay shows only for a non-empty headwear value and is hidden otherwise, so a
            // reused row drops an old one.
            binding.avatarChristmas.setVisibility(VISIBLE);
            ImageLoaderUtils.with(getContext()).loadImage(bean.getHeadwear(), binding.avatarChristmas);
        }else{
            binding.avatarChristmas.setVisibility(GONE);
        }


        // 用户头像
        RequestOptions options = new RequestOptions()
                .transform(new CircleCrop())
                .placeholder(R.drawable.ic_mine_avatar)
                .error(R.drawable.ic_mine_avatar);

        // The avatar is circle-cropped, and the default avatar is used as the placeholder and on a
        // load error.
        ImageLoaderUtils.with(getContext()).loadImageWithOptions(bean.getUserAvatar(), binding.commentCover, options);

        // comment is the bean stored above, so this reads the author flag of the comment being
        // shown.
        if (comment.isAuthor()) {
            binding.authorImg.setVisibility(View.VISIBLE);
        } else {
            binding.authorImg.setVisibility(View.GONE);
        }
    }

    public final void initView(){
        // Sets full-width, wrap-height params with a 12dp left and 16dp right margin, then 13dp
        // top padding, before inflating the layout into this view.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.leftMargin   = DimensionPixelUtil.dip2px(getContext(), 12);
        params.rightMargin  = DimensionPixelUtil.dip2px(getContext(), 16);
        setLayoutParams(params);
        setPadding(0, DimensionPixelUtil.dip2px(getContext(),13),0, 0);
        LayoutInflater inflater = LayoutInflater.from(getContext());
         binding = DataBindingUtil.inflate(inflater, R.layout.view_item_comment_detail, this, true);
    }

    public final void initListeners(){
        binding.commentLikeLayout.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // With no bound comment, the click is only tracked and the icon stays as it is.
                if (comment != null) {
                    // Only the first click on an unliked comment counts. For likeNum 5, the text
                    // and the bean both become 6, the icon is disabled and shows liked, and the
                    // listener receives the id. The like layout stays clickable, so this isPraise
                    // check is what stops repeat likes.
                    if (!comment.isPraise()) {
                        comment.setPraise(true);
                        binding.commentLikeNum.setText(String.valueOf(comment.getLikeNum() + 1));
                        comment.setLikeNum(comment.getLikeNum() + 1);
                        binding.commentLike.setEnabled(false);
                        binding.commentLike.setImageResource(R.drawable.ic_liked);
                        commentListener.onComment(comment.getId());
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setCommentListener(CommentListener commentListener){
        this.commentListener=commentListener;
    }



}
