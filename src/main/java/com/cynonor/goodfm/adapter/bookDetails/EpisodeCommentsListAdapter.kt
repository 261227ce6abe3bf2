/*
 * Binds one comment row in two modes chosen by item.isHide. A hidden comment shows only a dimmed
 * avatar and a fixed "hidden" text. A visible comment fills in time, like state, reply count,
 * avatar and a rating that also decides where the body text is anchored. Both modes then set the
 * report icon from the login state and route the like and report taps to the adapter's click
 * listener, along with the position and item captured at bind time.
 */
package com.cynonor.goodfm.adapter.bookDetails

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.adapter.AdapterOperationEnum
import com.cynonor.goodfm.base.adapter.BaseBindingAdapter
import com.cynonor.goodfm.databinding.ViewItemEpisodeCommentBinding
import com.cynonor.goodfm.model.CommentItemBean
import com.cynonor.goodfm.utils.DeviceUtils
import com.cynonor.goodfm.utils.ImageLoaderUtils
import com.cynonor.goodfm.utils.SkinUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.TextViewUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class EpisodeCommentsListAdapter(context: Context?) :
    BaseBindingAdapter<CommentItemBean, ViewItemEpisodeCommentBinding>(context) {

    override fun getLayoutId(position: Int): Int {
        return R.layout.view_item_episode_comment
    }

    override fun bindItem(
        binding: ViewItemEpisodeCommentBinding,
        item: CommentItemBean,
        position: Int
    ) {
        // The model is assigned before the mode check, so layout bindings see this item even in
        // the hidden mode.
        binding.model = item
        TextViewUtils.setPopSemiBoldStyle(binding.tvName)
        // Each branch sets the visibility of every view the other branch changes. The row's look
        // then depends only on this item, not on whatever this binding showed before.
        if (item.isHide) {
            binding.tvName.visibility = View.GONE
            binding.ratingBar.visibility = View.GONE
            binding.tvContent.visibility = View.GONE
            binding.tvTime.visibility = View.GONE
            binding.ivLike.visibility = View.GONE
            binding.tvLike.visibility = View.GONE
            binding.ivComment.visibility = View.GONE
            binding.tvComment.visibility = View.GONE
            // The dimmed avatar is the only original content left in the hidden mode; the second
            // name and content views replace the rest.
            binding.ivAvatar.setAlpha(0.3f)

            binding.tvName2.visibility = View.VISIBLE
            binding.tvContent2.visibility = View.VISIBLE
            binding.tvContent2.setText(R.string.str_comment_hidden)
            SkinUtils.setTextColor(binding.tvContent2, R.color.color_text_comment_hidden)

            val options = RequestOptions()
                .transform(CircleCrop())
                .placeholder(R.drawable.ic_mine_avatar)
                .error(R.drawable.ic_mine_avatar)
            // The avatar is still loaded when hidden, so the dimmed circle shows the real picture
            // or the default icon if loading fails.
            ImageLoaderUtils.with(context).loadImageWithOptions(item.getUserAvatar(), binding.ivAvatar, options)

        } else {
            binding.tvName.visibility = View.VISIBLE
            binding.ratingBar.visibility = View.VISIBLE
            binding.tvContent.visibility = View.VISIBLE
            binding.tvTime.visibility = View.VISIBLE
            binding.ivLike.visibility = View.VISIBLE
            binding.tvLike.visibility = View.VISIBLE
            binding.ivComment.visibility = View.VISIBLE
            binding.tvComment.visibility = View.VISIBLE
            binding.ivAvatar.setAlpha(1.0f)

            binding.tvName2.visibility = View.GONE
            binding.tvContent2.visibility = View.GONE

            binding.tvTime.setText(DeviceUtils.getTimeBeforeAccurate(context, item.getCtime()))
            // A disabled view does not run its click listener, so a liked comment never sends
            // COMMENT_LIKE again from this row.
            if (item.isPraise()) {
                binding.llLike.isEnabled = false
                binding.ivLike.setImageResource(R.drawable.ic_liked)
                binding.tvLike.setText(StringUtil.getStrWithResId(R.string.str_comment_liked))
            } else {
                binding.llLike.isEnabled = true
                binding.ivLike.setImageResource(R.drawable.ic_like)
                binding.tvLike.setText(StringUtil.getStrWithResId(R.string.str_comment_like))
            }

            // With three replies the label reads "3 " plus the comments string; with zero or fewer
            // it is the bare string.
            if (item.getReplyNum() > 0) {
                binding.tvComment.setText(
                    item.getReplyNum()
                        .toString() + " " + StringUtil.getStrWithResId(R.string.str_comments)
                )
            } else {
                binding.tvComment.setText(StringUtil.getStrWithResId(R.string.str_comments))
            }

            val options = RequestOptions()
                .transform(CircleCrop())
                .placeholder(R.drawable.ic_mine_avatar)
                .error(R.drawable.ic_mine_avatar)

            ImageLoaderUtils.with(context).loadImageWithOptions(item.getUserAvatar(), binding.ivAvatar, options)


            // The rate is halved for the bar, so a rate of 7 shows 3.5 stars.
            binding.ratingBar.setRating(item.getRate().toFloat() / 2)
            val params = binding.tvContent.getLayoutParams() as ConstraintLayout.LayoutParams
            // A rate of 1 (half a star) still shows the bar with the content below it. A rate of 0
            // hides the bar and anchors the content under the name, overriding the VISIBLE set
            // earlier in this branch.
            if (item.getRate().toFloat() > 0.5f) {
                binding.ratingBar.visibility = View.VISIBLE
                params.topToBottom = R.id.ratingBar
            } else {
                binding.ratingBar.visibility = View.GONE
                params.topToBottom = R.id.tv_name
            }
        }

        // The report icon is hidden only when a user is logged in and the comment's user id
        // matches the stored id; logged-out users see it on every row.
        if (SpData.getLoginStatus() && item.getUserId().equals(SpData.getUserId())) {
            binding.imageViewReport.visibility = View.GONE
        } else {
            binding.imageViewReport.visibility = View.VISIBLE
        }

        binding.llLike.setOnClickListener { v ->
            if (adapterClickListener != null) {
                // The position passed is the one captured when this row was bound.
                adapterClickListener.onAdapterClick(
                    AdapterOperationEnum.COMMENT_LIKE,
                    position,
                    item
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        binding.imageViewReport.setOnClickListener { v ->
            if (adapterClickListener != null) {
                adapterClickListener.onAdapterClick(
                    AdapterOperationEnum.COMMENT_REPORT,
                    position,
                    item
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
