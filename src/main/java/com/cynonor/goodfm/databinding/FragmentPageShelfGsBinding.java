/*
 * Declares the four view fields of the GS shelf page layout plus factory methods that inflate or
 * bind that layout and return the concrete binding. The inflate overloads converge on the
 * four-argument form with the layout resource fixed, and the bind overloads wrap an existing view.
 * The GSShelfViewModel lives in a bindable field set by the subclass.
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
import com.cynonor.shorts.viewmodels.GSShelfViewModel;

public abstract class FragmentPageShelfGsBinding extends ViewDataBinding {

    @NonNull
    public final com.cynonor.goodfm.view.swipe.SwipeBackRecyclerView childRecyclerView;
    @NonNull
    public final com.cynonor.shorts.ui.home.profile.view.GSManagerBottomView managerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.cynonor.goodfm.view.common.StatusView statusView;
    /**
     * Null until setGsShelfViewModel runs; getGsShelfViewModel returns whatever was last stored.
     */
    @Bindable
    protected GSShelfViewModel mGsShelfViewModel;

    public FragmentPageShelfGsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cynonor.goodfm.view.swipe.SwipeBackRecyclerView childRecyclerView
        , com.cynonor.shorts.ui.home.profile.view.GSManagerBottomView managerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , com.cynonor.goodfm.view.common.StatusView statusView
    ) {
        // The field count passed up sizes the base class's table of observed fields, and the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.childRecyclerView = childRecyclerView;
        this.managerView = managerView;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
    }

    public abstract void setGsShelfViewModel(@Nullable GSShelfViewModel GsShelfViewModel);

    @Nullable
    public GSShelfViewModel getGsShelfViewModel() {
        return mGsShelfViewModel;
    }

    @NonNull
    public static FragmentPageShelfGsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to the parent; otherwise the parent
        // only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPageShelfGsBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and no attach, so the caller must place the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPageShelfGsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentPageShelfGsBinding)inflateInternal(inflater, R.layout.fragment_page_shelf_gs, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentPageShelfGsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends here with the same layout resource.
        return (FragmentPageShelfGsBinding)inflateInternal(inflater, R.layout.fragment_page_shelf_gs, root, attachToRoot, bindingComponent);
    }
    public static FragmentPageShelfGsBinding bind(@NonNull View view) {
        // The view must come from fragment_page_shelf_gs, since it is mapped against that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPageShelfGsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentPageShelfGsBinding)bind(bindingComponent, view, R.layout.fragment_page_shelf_gs);
    }
}
