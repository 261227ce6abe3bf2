/*
 * Typed handle for the small book-cover item layout, exposing its title text and rounded cover
 * image as public final fields set once by the constructor. The static inflate overloads all end
 * in ViewDataBinding.inflateInternal with the same layout id. The shorter ones fill in the default
 * component and, when there is no parent, a null root and no attaching. The bind overloads wrap a
 * view that is already inflated, and a subclass supplies the actual view references.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class GsViewItemBookSmallCoverBinding extends ViewDataBinding {

    public GsViewItemBookSmallCoverBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView bookName,
        com.cynonor.goodfm.view.common.RoundRectImageView cover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookName = bookName;
        this.cover = cover;
    }
    @NonNull
    public final android.widget.TextView bookName;
    @NonNull
    public final com.cynonor.goodfm.view.common.RoundRectImageView cover;
    @NonNull
    public static GsViewItemBookSmallCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GsViewItemBookSmallCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GsViewItemBookSmallCoverBinding>inflateInternal(inflater, R.layout.gs_view_item_book_small_cover, root, attachToRoot, component);
    }
    @NonNull
    public static GsViewItemBookSmallCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GsViewItemBookSmallCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GsViewItemBookSmallCoverBinding>inflateInternal(inflater, R.layout.gs_view_item_book_small_cover, null, false, component);
    }
    /**
     * The view must be the root of the small-cover layout, since the lookup goes by that layout
     * id.
     */
    public static GsViewItemBookSmallCoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GsViewItemBookSmallCoverBinding bind(@NonNull View view, @Nullable Object component) {
        return (GsViewItemBookSmallCoverBinding)bind(component, view, R.layout.gs_view_item_book_small_cover);
    }
}
