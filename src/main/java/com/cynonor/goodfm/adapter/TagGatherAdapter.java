/*
 * Shows tag groups in a RecyclerView, one TagGroupView per GroupsBean. setData always replaces the
 * whole list and redraws it, and each holder hands its group and position straight to the view,
 * which does the drawing.
 */
package com.cynonor.goodfm.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.GroupsBean;
import com.cynonor.goodfm.view.TagGroupView;

import java.util.ArrayList;
import java.util.List;

public class TagGatherAdapter extends RecyclerView.Adapter<TagGatherAdapter.TagGroupViewHolder> {

    public Activity activity;
    public List<GroupsBean> groups;

    public TagGatherAdapter(Activity mContext) {
        this.activity = mContext;
        groups = new ArrayList<>();
    }

    /**
     * There is no append mode: every call drops the previous groups, and ld must not be null.
     */
    public void setData(List<GroupsBean> ld) {
        groups.clear();
        groups.addAll(ld);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TagGroupViewHolder holder, int position) {
        holder.bindData(groups.get(position),position);
    }

    @NonNull
    @Override
    public TagGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is built from the parent's context rather than the stored activity.
        return new TagGroupViewHolder(new TagGroupView(parent.getContext()));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static class TagGroupViewHolder extends RecyclerView.ViewHolder {
        public TagGroupView groupView;

        public TagGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            groupView = (TagGroupView) itemView;
        }

        /**
         * Passing pos lets the group view know its place in the list.
         */
        public void bindData(GroupsBean bean,int pos){
            groupView.bindData(bean,pos);
        }
    }
}
