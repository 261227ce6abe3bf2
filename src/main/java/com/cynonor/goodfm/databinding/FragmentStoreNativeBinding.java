/*
 * Defines the typed handle for the fragment_store_native layout. The constructor stores the
 * recycler view, refresh layout and status view that a subclass takes from the inflated tree. The
 * static inflate and bind methods get the concrete binding from the data binding library by layout
 * id. Each overload without a component argument forwards DataBindingUtil.getDefaultComponent() to
 * a deprecated overload. The store view model sits in a protected field that the subclass's setter
 * writes and the getter reads.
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
 * Binding of fragment_store_native: exposes the 3 views with ids that its users read, plus the StoreNativeViewModel that the screen sets.
 */
public abstract class FragmentStoreNativeBinding extends ViewDataBinding {
    @NonNull
    public final com.cynonor.goodfm.view.swipe.SwipeBackRecyclerView childRecyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.cynonor.goodfm.view.common.StatusView statusView;
    /**
     * Stays null until a model is set; getStoreNativeViewModel returns it as it is.
     */
    @Bindable
    protected com.cynonor.goodfm.viewmodels.StoreNativeViewModel mStoreNativeViewModel;

    /**
     * The views come in alphabetical order of field name.
     */
    public FragmentStoreNativeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.cynonor.goodfm.view.swipe.SwipeBackRecyclerView childRecyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, com.cynonor.goodfm.view.common.StatusView statusView) {
        // Runs first, as Java requires; it records the root view and the count of observed fields,
        // which the subclass passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.childRecyclerView = childRecyclerView;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
    }

    /**
     * Implemented by the subclass, which only stores the value in mStoreNativeViewModel.
     */
    public abstract void setStoreNativeViewModel(@Nullable com.cynonor.goodfm.viewmodels.StoreNativeViewModel storeNativeViewModel);

    @Nullable
    public com.cynonor.goodfm.viewmodels.StoreNativeViewModel getStoreNativeViewModel() {
        return mStoreNativeViewModel;
    }

    @NonNull
    public static FragmentStoreNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoreNativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStoreNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout through the data binding library, which returns the
        // binding created for that layout id.
        return ViewDataBinding.<FragmentStoreNativeBinding>inflateInternal(inflater, R.layout.fragment_store_native, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentStoreNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentStoreNativeBinding>inflateInternal(inflater, R.layout.fragment_store_native, null, false, component);
    }

    public static FragmentStoreNativeBinding bind(@NonNull View view) {
        // The default component is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from fragment_store_native.
     */
    @Deprecated
    public static FragmentStoreNativeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentStoreNativeBinding) bind(component, view, R.layout.fragment_store_native);
    }
}
