/*
 * Holds typed references to fourteen views of the gs_dialog_episode_list layout, including a
 * ViewPager, a GSEpisodeTabView, a SwipeBackLayout and a group of videoError views. Static bind
 * and inflate entry points return these references. Overloads without a component argument pass
 * DataBindingUtil's default component to deprecated overloads. Those overloads give
 * R.layout.gs_dialog_episode_list to the ViewDataBinding base and cast the returned binding to
 * this type. Every field is final and set once in the constructor. Unlike the other dialogs, the
 * layout root is also exposed, as rootElse.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cynonor.goodfm.R;
import com.cynonor.shorts.view.swipe.SwipeBackLayout;
import com.cynonor.shorts.widget.GSEpisodeTabView;

public abstract class GsDialogEpisodeListBinding extends ViewDataBinding {
    @NonNull
    public final View episodeLine;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final LinearLayout listTile;

    /**
     * rootElse is the layout's root view (array slot 0 in the subclass). rootView is a separate
     * ConstraintLayout found by its id inside that root.
     */
    @NonNull
    public final ConstraintLayout rootElse;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SwipeBackLayout sbl;

    @NonNull
    public final GSEpisodeTabView tabEpisode;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout videoError;

    /**
     * videoErrorBtn is a FrameLayout, not a Button, so click handling goes through View methods.
     */
    @NonNull
    public final FrameLayout videoErrorBtn;

    @NonNull
    public final TextView videoErrorDes;

    @NonNull
    public final ImageView videoErrorIcon;

    @NonNull
    public final FrameLayout videoStatus;

    /**
     * This is the androidx.viewpager ViewPager, not ViewPager2, so adapters must be of the older
     * PagerAdapter kind.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameters follow alphabetical field order. Positional callers must match it, or views are
     * stored under the wrong names.
     */
    public GsDialogEpisodeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View episodeLine, ImageView imgClose, LinearLayout listTile,
            ConstraintLayout rootElse, ConstraintLayout rootView, SwipeBackLayout sbl,
            GSEpisodeTabView tabEpisode, TextView title, LinearLayout videoError,
            FrameLayout videoErrorBtn, TextView videoErrorDes, ImageView videoErrorIcon,
            FrameLayout videoStatus, ViewPager viewPager) {
        // The local field count passes to the base; the subclass uses 0 since nothing in this
        // layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.episodeLine = episodeLine;
        this.imgClose = imgClose;
        this.listTile = listTile;
        this.rootElse = rootElse;
        this.rootView = rootView;
        this.sbl = sbl;
        this.tabEpisode = tabEpisode;
        this.title = title;
        this.videoError = videoError;
        this.videoErrorBtn = videoErrorBtn;
        this.videoErrorDes = videoErrorDes;
        this.videoErrorIcon = videoErrorIcon;
        this.videoStatus = videoStatus;
        this.viewPager = viewPager;
    }

    public static GsDialogEpisodeListBinding bind(@NonNull View view) {
        // Forwards with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GsDialogEpisodeListBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a gs_dialog_episode_list tree for the cast to receive a
        // matching binding.
        return (GsDialogEpisodeListBinding)bind(component, view, R.layout.gs_dialog_episode_list);
    }

    @NonNull
    public static GsDialogEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, so no parent layout params apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GsDialogEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GsDialogEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (GsDialogEpisodeListBinding)inflateInternal(inflater, R.layout.gs_dialog_episode_list, null, false, component);
    }

    @Deprecated
    @NonNull
    public static GsDialogEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true makes LayoutInflater add the tree to root; false only borrows root's
        // layout params.
        return (GsDialogEpisodeListBinding)inflateInternal(inflater, R.layout.gs_dialog_episode_list, root, attachToRoot, component);
    }
}
