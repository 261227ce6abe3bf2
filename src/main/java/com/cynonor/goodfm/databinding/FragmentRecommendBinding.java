/*
 * Holds typed references to the three views of fragment_recommend and a slot for the
 * EndRecommendViewModel, with static inflate and bind entry points that return an instance. The
 * inflate and bind overloads without a component supply the default one and call the overloads
 * that take one. Those pass the layout id to the base inflateInternal or bind. The view fields are
 * final and set only in the constructor; the model field is written through the abstract setter
 * and read through the getter.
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
 * Binding of fragment_recommend: exposes the 3 views with ids that its users read, plus the EndRecommendViewModel that the screen sets.
 */
public abstract class FragmentRecommendBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcRecommend;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.cynonor.goodfm.view.common.StatusView statusView;
    /**
     * Stays null until the setter runs; the getter returns it as is.
     */
    @Bindable
    protected com.cynonor.goodfm.viewmodels.player.EndRecommendViewModel mEndRecommendViewModel;

    /**
     * The views come in alphabetical order of field name.
     */
    public FragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rcRecommend, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, com.cynonor.goodfm.view.common.StatusView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcRecommend = rcRecommend;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
    }

    public abstract void setEndRecommendViewModel(@Nullable com.cynonor.goodfm.viewmodels.player.EndRecommendViewModel endRecommendViewModel);

    @Nullable
    public com.cynonor.goodfm.viewmodels.player.EndRecommendViewModel getEndRecommendViewModel() {
        return mEndRecommendViewModel;
    }

    @NonNull
    public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // root and attachToRoot go unchanged to inflateInternal, together with this binding's
        // layout id.
        return ViewDataBinding.<FragmentRecommendBinding>inflateInternal(inflater, R.layout.fragment_recommend, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return ViewDataBinding.<FragmentRecommendBinding>inflateInternal(inflater, R.layout.fragment_recommend, null, false, component);
    }

    public static FragmentRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from fragment_recommend.
     */
    @Deprecated
    public static FragmentRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the general ViewDataBinding type, so the result is cast down to
        // this class.
        return (FragmentRecommendBinding) bind(component, view, R.layout.fragment_recommend);
    }
}
