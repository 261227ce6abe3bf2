/*
 * Shows the top comment on a comment detail screen: nickname, relative time, text, like and reply
 * counts, a circle-cropped avatar with optional headwear, an author badge and a star rating.
 * bindData keeps the bean in comment. A click on the like area later updates that same object in
 * place and reports its id to commentListener. setCommentListener has to be called before a like
 * can be clicked, because the click handler calls the listener directly.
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
import com.cynonor.goodfm.databinding.ViewItemCommentDetailTopBinding;
import com.cynonor.goodfm.listener.CommentListener;
import com.cynonor.goodfm.model.CommentItemBean;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CommentDetailTopItemView extends RelativeLayout {

    public ViewItemCommentDetailTopBinding binding;

    public CommentItemBean comment;
    public CommentListener commentListener;
    public CommentDetailTopItemView(@NonNull Context context) {
        super(context);
        initView();
        initListeners();
    }

    public CommentDetailTopItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        initListeners();
    }

    public CommentDetailTopItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListeners();
    }


    public  void bindData(CommentItemBean bean){

        // A null bean is ignored, so the view keeps whatever it showed before.
        if (bean == null) {
            return;
        }
        this.comment=bean;

        binding.commentTitle.setText(bean.getUserNickname());
        binding.commmentTime.setText(DeviceUtils.getTimeBeforeAccurate(getContext(),bean.getCtime()));

        binding.commentContent.setText(bean.getContent());
        binding.commentLikeNum.setText(String.valueOf(bean.getLikeNum()));
        binding.commentIconNum.setText(String.valueOf(bean.getReplyNum()));
        // An already liked comment shows the liked icon in its disabled state; otherwise the icon
        // is re-enabled, which matters when a reused view last showed a liked comment.
        if (bean.isPraise()) {
            binding.commentLike.setEnabled(false);
            binding.commentLike.setImageResource(R.drawable.ic_liked);
        } else {
            binding.commentLike.setEnabled(true);
            binding.commentLike.setImageResource(R.drawable.ic_like);
        }
        // 圣诞头像
        if (!TextUtils.isEmpty(bean.getHeadwear())) {
            // The overlay shows only for a non-empty headwear value; the else branch hides it, so
            // a reused view drops an old one.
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


        if (comment.isAuthor()) {
            binding.authorImg.setVisibility(View.VISIBLE);
        } else {
            binding.authorImg.setVisibility(View.GONE);
        }

        try {
            // The rate string is halved and rounded half up to one decimal place; "8.5" gives
            // 4.25, which is shown as 4.3. A null or non-numeric rate throws; the exception is
            // caught and printed, and the rating bar keeps its previous value.
            double defaultRating = Double.parseDouble(bean.getRate());
            float rating = new BigDecimal(defaultRating / 2.0).setScale(1, RoundingMode.HALF_UP).floatValue();

            binding.ratingBar.setRating(rating);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initView(){
        // The view sets its own full-width, wrap-height params and 4dp top padding before
        // inflating its layout into itself.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(0, DimensionPixelUtil.dip2px(getContext(),4),0, 0);

        LayoutInflater inflater = LayoutInflater.from(getContext());
         binding = DataBindingUtil.inflate(inflater, R.layout.view_item_comment_detail_top, this, true);
    }

    public final void initListeners(){
        binding.commentLikeLayout.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The icon is disabled on every click, even when no comment is bound or the
                // comment is already liked.
                binding.commentLike.setEnabled(false);
                if (comment != null) {
                    // This check lets a comment be liked only once. For likeNum 5, the text and
                    // the bean both become 6 and the listener gets the id. The layout stays
                    // clickable, so later clicks pass through here and change nothing.
                    if (!comment.isPraise()) {
                        comment.setPraise(true);
                        binding.commentLike.setImageResource(R.drawable.ic_liked);
                        binding.commentLikeNum.setText(String.valueOf(comment.getLikeNum() + 1));
                        comment.setLikeNum(comment.getLikeNum() + 1);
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
