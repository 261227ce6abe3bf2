/*
 * Shows a list of comments in a RecyclerView, drawing the item at position 0 with a top view and
 * every later item with a regular comment row. Both views are built in code with the adapter's
 * context and receive the shared CommentListener when their holder is created; binding then hands
 * each CommentItemBean to its view.
 */
package com.cynonor.goodfm.adapter.bookDetails;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.listener.CommentListener;
import com.cynonor.goodfm.model.CommentItemBean;
import com.cynonor.goodfm.view.comments.CommentDetailTopItemView;
import com.cynonor.goodfm.view.comments.CommentDetaliItemView;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<CommentItemBean> comments;
    public CommentListener commentListener;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static int viewTypeTop = 1;
    public static int viewTypeComment = 2;

    public CommentDetailAdapter(Context context) {
        this.context = context;
        this.comments = new ArrayList<>();
    }

    /**
     * With isRefresh true the list is replaced, otherwise the new comments are appended; list must
     * not be null. notifyDataSetChanged rebinds every row, including the top one.
     */
    public void updateComments(List<CommentItemBean> list, boolean isRefresh) {
        if (isRefresh) {
            comments.clear();
        }

        comments.addAll(list);
        notifyDataSetChanged();
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * The type depends only on position, so whichever comment sits first is drawn as the top item;
     * with three comments, index 0 is the top view and indices 1 and 2 are regular rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return viewTypeTop;
        }
        return viewTypeComment;
    }

    /**
     * The cast relies on onCreateViewHolder having made the holder class that matches this same
     * type test.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == viewTypeTop) {
            CommentTopViewHolder commentTopViewHolder = (CommentTopViewHolder) viewHolder;
            commentTopViewHolder.bind(comments.get(position));
        } else {
            CommentViewHolder commentViewHolder = (CommentViewHolder) viewHolder;
            commentViewHolder.bind(comments.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == viewTypeTop) {
            return new CommentTopViewHolder(new CommentDetailTopItemView(this.context));
        } else {
            return new CommentViewHolder(new CommentDetaliItemView(this.context));
        }
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public CommentDetaliItemView commentView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            commentView = (CommentDetaliItemView) itemView;
            // The listener is read once, when the holder is created. Set it through
            // setCommentListener before rows are created, because holders that already exist keep
            // the old value.
            commentView.setCommentListener(commentListener);
        }

        public void bind(CommentItemBean commentItemBean) {
            commentView.bindData(commentItemBean);
        }
    }

    public class CommentTopViewHolder extends RecyclerView.ViewHolder {
        public CommentDetailTopItemView topItemView;

        public CommentTopViewHolder(View itemView) {
            super(itemView);
            topItemView = (CommentDetailTopItemView) itemView;
            topItemView.setCommentListener(commentListener);
        }

        public void bind(CommentItemBean commentItemBean) {
            topItemView.bindData(commentItemBean);
        }
    }
}
