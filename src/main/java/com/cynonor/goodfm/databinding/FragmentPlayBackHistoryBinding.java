/*
 * Declares the six view fields of the play-back history layout and static factories that inflate
 * or bind it. The factories pass fragment_play_back_history to the base class, which produces the
 * concrete binding with the views it found. The history model sits in a bindable field that the
 * subclass setter fills.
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

public abstract class FragmentPlayBackHistoryBinding extends ViewDataBinding {

    /**
     * Views are final and assigned once in the constructor, in parameter order.
     */
    @NonNull
    public final android.widget.ImageView imgDelete;
    @NonNull
    public final android.widget.LinearLayout llDelete;
    @NonNull
    public final com.cynonor.shorts.widget.GSPullLoadMoreRecyclerView recyclerView;
    @NonNull
    public final com.cynonor.goodfm.view.common.StatusView statusView;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final android.view.View viewLine;
    /**
     * Null until setMGSPlayBackHistoryModel runs.
     */
    @Bindable
    protected com.cynonor.shorts.viewmodels.GSPlayBackHistoryModel mMGSPlayBackHistoryModel;

    public FragmentPlayBackHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgDelete
        , android.widget.LinearLayout llDelete
        , com.cynonor.shorts.widget.GSPullLoadMoreRecyclerView recyclerView
        , com.cynonor.goodfm.view.common.StatusView statusView
        , android.widget.TextView tvDelete
        , android.view.View viewLine
    ) {
        // The count sizes the base class's table of observed fields, and the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDelete = imgDelete;
        this.llDelete = llDelete;
        this.recyclerView = recyclerView;
        this.statusView = statusView;
        this.tvDelete = tvDelete;
        this.viewLine = viewLine;
    }

    /**
     * The subclass only stores the argument, so calling it does not refresh any view.
     */
    public abstract void setMGSPlayBackHistoryModel(@Nullable com.cynonor.shorts.viewmodels.GSPlayBackHistoryModel MGSPlayBackHistoryModel);

    @Nullable
    public com.cynonor.shorts.viewmodels.GSPlayBackHistoryModel getMGSPlayBackHistoryModel() {
        return mMGSPlayBackHistoryModel;
    }

    @NonNull
    public static FragmentPlayBackHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to the parent; otherwise the parent
        // only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPlayBackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must place the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPlayBackHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentPlayBackHistoryBinding)inflateInternal(inflater, R.layout.fragment_play_back_history, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentPlayBackHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends here with the same layout resource.
        return (FragmentPlayBackHistoryBinding)inflateInternal(inflater, R.layout.fragment_play_back_history, root, attachToRoot, bindingComponent);
    }
    public static FragmentPlayBackHistoryBinding bind(@NonNull View view) {
        // The view must come from fragment_play_back_history, since it is mapped against that
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPlayBackHistoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentPlayBackHistoryBinding)bind(bindingComponent, view, R.layout.fragment_play_back_history);
    }
}
