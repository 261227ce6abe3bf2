/*
 * Gives typed access to the fragment_book_detail layout through four public final view fields
 * fixed at construction, plus a DetailViewModel slot marked @Bindable. Instances come from
 * inflate, which inflates by layout id through ViewDataBinding, or from bind on a view already
 * inflated from that layout. The overloads without a component use DataBindingUtil's default one.
 * The concrete subclass fills the view fields in its constructor and implements
 * setDetailViewModel, while the getter returns whatever was stored, which is null until set.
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
 * Binding of fragment_book_detail: exposes the 4 views with ids that its users read, plus the DetailViewModel that the screen sets.
 */
public abstract class FragmentBookDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout backToolbar;
    @NonNull
    public final android.widget.ImageView detailBg;
    @NonNull
    public final com.cynonor.goodfm.view.detail.BookDetailTopView topview;
    @NonNull
    public final com.cynonor.goodfm.view.common.NRViewpager viewpager;
    /**
     * Protected so the subclass setter can write it; it stays null until setDetailViewModel, or
     * setVariable with BR.detailViewModel, runs.
     */
    @Bindable
    protected com.cynonor.goodfm.viewmodels.DetailViewModel mDetailViewModel;

    /**
     * The views come in alphabetical order of field name.
     */
    public FragmentBookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout backToolbar, android.widget.ImageView detailBg, com.cynonor.goodfm.view.detail.BookDetailTopView topview, com.cynonor.goodfm.view.common.NRViewpager viewpager) {
        // _localFieldCount is the number of observable fields the subclass watches; the concrete
        // binding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.backToolbar = backToolbar;
        this.detailBg = detailBg;
        this.topview = topview;
        this.viewpager = viewpager;
    }

    /**
     * The subclass implements this, and its setVariable routes the matching BR id here too.
     */
    public abstract void setDetailViewModel(@Nullable com.cynonor.goodfm.viewmodels.DetailViewModel detailViewModel);

    @Nullable
    public com.cynonor.goodfm.viewmodels.DetailViewModel getDetailViewModel() {
        return mDetailViewModel;
    }

    @NonNull
    public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentBookDetailBinding>inflateInternal(inflater, R.layout.fragment_book_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is inflated without parent layout params and is not
        // attached.
        return ViewDataBinding.<FragmentBookDetailBinding>inflateInternal(inflater, R.layout.fragment_book_detail, null, false, component);
    }

    public static FragmentBookDetailBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from fragment_book_detail.
     */
    @Deprecated
    public static FragmentBookDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBookDetailBinding) bind(component, view, R.layout.fragment_book_detail);
    }
}
