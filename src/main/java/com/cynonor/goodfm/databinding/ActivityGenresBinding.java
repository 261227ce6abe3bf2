/*
 * Declares the binding for the activity_genres layout. It exposes seven views as final fields: the
 * category list, a content FrameLayout, a close image, a refresh layout, a status view, a top
 * ConstraintLayout and a name TextView. It also holds a bindable CategoryPageViewModel that a
 * subclass assigns. Instances come from the static inflate overloads, which build the views from
 * R.layout.activity_genres, or from bind, which wraps a view tree that already exists. The
 * overloads without a component argument forward DataBindingUtil's default component to the
 * deprecated forms that accept an Object component.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.NRRecyclerView;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.viewmodels.CategoryPageViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityGenresBinding extends ViewDataBinding {
    @NonNull
    public final NRRecyclerView categoryRecycler;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final StatusView statusView;
    @NonNull
    public final ConstraintLayout topBg;
    @NonNull
    public final TextView tvName;
    /**
     * Read through getCategoryPageViewModel and written only by the subclass's
     * setCategoryPageViewModel.
     */
    @Bindable
    protected CategoryPageViewModel mCategoryPageViewModel;

    public ActivityGenresBinding(Object _bindingComponent, View _root, int _localFieldCount, NRRecyclerView categoryRecycler, FrameLayout contentLayout, ImageView imgClose, SmartRefreshLayout refreshLayout, StatusView statusView, ConstraintLayout topBg, TextView tvName) {
        // The base class receives the local field count first. All seven view references are then
        // assigned once and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryRecycler = categoryRecycler;
        this.contentLayout = contentLayout;
        this.imgClose = imgClose;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
        this.topBg = topBg;
        this.tvName = tvName;
    }

    public abstract void setCategoryPageViewModel(@Nullable CategoryPageViewModel categoryPageViewModel);

    @Nullable
    public CategoryPageViewModel getCategoryPageViewModel() {
        return mCategoryPageViewModel;
    }

    @NonNull
    public static ActivityGenresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, passing the parent and attachToRoot flag on
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGenresBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGenresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        return ViewDataBinding.<ActivityGenresBinding>inflateInternal(inflater, R.layout.activity_genres, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityGenresBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, leaving the caller to attach the
        // root.
        return ViewDataBinding.<ActivityGenresBinding>inflateInternal(inflater, R.layout.activity_genres, null, false, component);
    }

    public static ActivityGenresBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGenresBinding bind(@NonNull View view, @Nullable Object component) {
        // The general binding the library returns for this layout id is cast to
        // ActivityGenresBinding.
        return (ActivityGenresBinding)bind(component, view, R.layout.activity_genres);
    }
}
