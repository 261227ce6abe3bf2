/*
 * Gives typed access to the views of the fragment_episode_comments_list layout and to the
 * CommentListViewModel attached to it. The inflate overloads inflate the layout and the bind
 * overloads wrap a view that is already inflated; either way the data binding library builds the
 * concrete subclass. That subclass passes the four views into this constructor in alphabetical
 * field order and stores the model in its setter override. The view fields are final; the model
 * field holds the last value set and is null until then.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

/**
 * Binding of fragment_episode_comments_list: exposes the 4 views with ids that its users read, plus the CommentListViewModel that the screen sets.
 */
public abstract class FragmentEpisodeCommentsListBinding extends ViewDataBinding {
    /**
     * The LinearLayout under id commentFakeLayout, taken from slot 1 of the subclass's binding
     * array.
     */
    @NonNull
    public final android.widget.LinearLayout commentFakeLayout;
    /**
     * The comment list under id rc_comment, slot 2.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcComment;
    /**
     * The pull-to-refresh container under id refresh_layout, slot 3.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * The status view under id status_view, slot 4.
     */
    @NonNull
    public final com.cynonor.goodfm.view.common.StatusView statusView;
    /**
     * Named mCommentListModel, so its setter, getter and BR id all use commentListModel rather
     * than the type's name; it is null until set.
     */
    @Bindable
    protected com.cynonor.goodfm.viewmodels.CommentListViewModel mCommentListModel;

    /**
     * The views come in alphabetical order of field name.
     */
    public FragmentEpisodeCommentsListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout commentFakeLayout, androidx.recyclerview.widget.RecyclerView rcComment, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, com.cynonor.goodfm.view.common.StatusView statusView) {
        // The base class is set up before any view field is stored; the subclass passes 0 observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.commentFakeLayout = commentFakeLayout;
        this.rcComment = rcComment;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
    }

    /**
     * Implemented by the subclass; setVariable with BR.commentListModel also routes here.
     */
    public abstract void setCommentListModel(@Nullable com.cynonor.goodfm.viewmodels.CommentListViewModel commentListModel);

    @Nullable
    public com.cynonor.goodfm.viewmodels.CommentListViewModel getCommentListModel() {
        // Returns the last model set, or null.
        return mCommentListModel;
    }

    @NonNull
    public static FragmentEpisodeCommentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the default component, which is null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEpisodeCommentsListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the caller places the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEpisodeCommentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding the library builds for it;
        // with attachToRoot true the view is also added to root.
        return ViewDataBinding.<FragmentEpisodeCommentsListBinding>inflateInternal(inflater, R.layout.fragment_episode_comments_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentEpisodeCommentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Matches the four-argument overload with a null parent and attachToRoot false.
        return ViewDataBinding.<FragmentEpisodeCommentsListBinding>inflateInternal(inflater, R.layout.fragment_episode_comments_list, null, false, component);
    }

    public static FragmentEpisodeCommentsListBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from fragment_episode_comments_list.
     */
    @Deprecated
    public static FragmentEpisodeCommentsListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding the base class builds for this view; the component
        // argument goes first.
        return (FragmentEpisodeCommentsListBinding) bind(component, view, R.layout.fragment_episode_comments_list);
    }
}
