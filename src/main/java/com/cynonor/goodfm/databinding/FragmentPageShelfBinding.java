/*
 * Declares the view fields for the shelf page layout and the factories that produce them. Each
 * static inflate or bind method names the layout resource and returns an instance whose
 * constructor receives all thirteen views already found. The concrete subclass chooses which view
 * goes in which parameter. The GFShelfViewModel is held in a bindable field that the subclass
 * setter fills and the getter reads back.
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
import com.cynonor.goodfm.viewmodels.GFShelfViewModel;

public abstract class FragmentPageShelfBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so it cannot be swapped after
     * binding.
     */
    @NonNull
    public final com.cynonor.goodfm.view.swipe.SwipeBackRecyclerView childRecyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout flRootView;
    @NonNull
    public final android.widget.ImageView imgDelete;
    @NonNull
    public final android.widget.LinearLayout layoutSelect;
    @NonNull
    public final android.widget.LinearLayout llDelete;
    @NonNull
    public final android.widget.LinearLayout llPickGenres;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.cynonor.goodfm.view.common.StatusView statusView;
    @NonNull
    public final com.cynonor.goodfm.ui.home.shelf.GFShelfTopView topView;
    @NonNull
    public final android.widget.TextView tvBooks;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final android.widget.TextView tvPickGenresGo;
    @NonNull
    public final android.view.View viewLine;
    /**
     * Null until setShelfViewModel is called, so the getter can return null.
     */
    @Bindable
    protected GFShelfViewModel mShelfViewModel;

    public FragmentPageShelfBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cynonor.goodfm.view.swipe.SwipeBackRecyclerView childRecyclerView
        , androidx.constraintlayout.widget.ConstraintLayout flRootView
        , android.widget.ImageView imgDelete
        , android.widget.LinearLayout layoutSelect
        , android.widget.LinearLayout llDelete
        , android.widget.LinearLayout llPickGenres
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , com.cynonor.goodfm.view.common.StatusView statusView
        , com.cynonor.goodfm.ui.home.shelf.GFShelfTopView topView
        , android.widget.TextView tvBooks
        , android.widget.TextView tvDelete
        , android.widget.TextView tvPickGenresGo
        , android.view.View viewLine
    ) {
        // The local field count sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.childRecyclerView = childRecyclerView;
        this.flRootView = flRootView;
        this.imgDelete = imgDelete;
        this.layoutSelect = layoutSelect;
        this.llDelete = llDelete;
        this.llPickGenres = llPickGenres;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
        this.topView = topView;
        this.tvBooks = tvBooks;
        this.tvDelete = tvDelete;
        this.tvPickGenresGo = tvPickGenresGo;
        this.viewLine = viewLine;
    }

    /**
     * The subclass implementation stores the model into mShelfViewModel.
     */
    public abstract void setShelfViewModel(@Nullable GFShelfViewModel ShelfViewModel);

    @Nullable
    public GFShelfViewModel getShelfViewModel() {
        return mShelfViewModel;
    }

    @NonNull
    public static FragmentPageShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true, the inflated root is added
        // to the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPageShelfBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params from the XML are not resolved
        // against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPageShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The parent is null and attach is false, so the caller must add the returned root view
        // itself.
        return (FragmentPageShelfBinding)inflateInternal(inflater, R.layout.fragment_page_shelf, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentPageShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends here with the same layout resource.
        return (FragmentPageShelfBinding)inflateInternal(inflater, R.layout.fragment_page_shelf, root, attachToRoot, bindingComponent);
    }
    public static FragmentPageShelfBinding bind(@NonNull View view) {
        // The view must come from fragment_page_shelf, since the binding maps it against that
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPageShelfBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentPageShelfBinding)bind(bindingComponent, view, R.layout.fragment_page_shelf);
    }
}
