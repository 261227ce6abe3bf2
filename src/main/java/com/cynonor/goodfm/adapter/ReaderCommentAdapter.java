/*
 * Displays comment beans as ReaderCommentItemView rows and passes each row the level and type
 * fixed at construction. Data arrives through addItems, which either replaces or appends, and
 * every change redraws the whole list.
 */
package com.cynonor.goodfm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.listener.CommentListener;
import com.cynonor.goodfm.model.CommentItemBean;
import com.cynonor.goodfm.view.comments.ReaderCommentItemView;

import java.util.ArrayList;
import java.util.List;

public class ReaderCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private List<CommentItemBean> mList;
    private CommentListener listener;

    private String level;
    private int type;

    public ReaderCommentAdapter(Context context,String level,int type) {
        this.mContext = context;
        this.level = level;
        this.type = type;

        mList = new ArrayList<>();
    }

    /**
     * Must be set before rows are created: each holder copies the listener once in its
     * constructor, so later calls do not reach existing rows.
     */
    public void setCommentListener(CommentListener commentListener){
        this.listener = commentListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentViewHolder(new ReaderCommentItemView(mContext));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
        commentViewHolder.bindData(mList.get(position));
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public ReaderCommentItemView itemView;

        CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = (ReaderCommentItemView) itemView;
            this.itemView.setCommentListener(listener);
        }

        public void bindData(CommentItemBean bean) {
            itemView.bindData(bean, level,type);
        }
    }

    /**
     * With clearOldData true the new items replace the old ones; with false they are appended
     * after them. The list passed in must not be null, since addAll is called on it.
     */
    public void addItems(List<CommentItemBean> list, boolean clearOldData) {
        if (clearOldData) {
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

}
