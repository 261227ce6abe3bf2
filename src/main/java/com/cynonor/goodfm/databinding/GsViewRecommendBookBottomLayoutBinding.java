/*
 * Declares the typed handle for gs_view_recommend_book_bottom_layout, with two public view fields:
 * an ImageView bookImage and a GSSimplePlayer simplePlayer. A subclass constructor supplies both
 * through the constructor. Callers get an instance from inflate, to build the views, or from bind,
 * to wrap an inflated view. The non-deprecated overloads fill in DataBindingUtil's default
 * component and forward to the deprecated ones, which call ViewDataBinding with
 * R.layout.gs_view_recommend_book_bottom_layout.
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

/**
 * Binding of gs_view_recommend_book_bottom_layout: exposes the 2 views with ids that its users read.
 */
public abstract class GsViewRecommendBookBottomLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView bookImage;
    @NonNull
    public final com.cynonor.shorts.player.GSSimplePlayer simplePlayer;

    /**
     * The views come in alphabetical order of field name.
     */
    public GsViewRecommendBookBottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView bookImage, com.cynonor.shorts.player.GSSimplePlayer simplePlayer) {
        // The superclass takes the root first; the two view references are then stored as final
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.bookImage = bookImage;
        this.simplePlayer = simplePlayer;
    }

    @NonNull
    public static GsViewRecommendBookBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false only borrows root's layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GsViewRecommendBookBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument deprecated overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GsViewRecommendBookBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id selects which binding is created, and the generic argument fixes the
        // returned type.
        return ViewDataBinding.<GsViewRecommendBookBottomLayoutBinding>inflateInternal(inflater, R.layout.gs_view_recommend_book_bottom_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static GsViewRecommendBookBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the result is detached until the caller adds it to a container.
        return ViewDataBinding.<GsViewRecommendBookBottomLayoutBinding>inflateInternal(inflater, R.layout.gs_view_recommend_book_bottom_layout, null, false, component);
    }

    public static GsViewRecommendBookBottomLayoutBinding bind(@NonNull View view) {
        // Fills in the default component and calls the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from gs_view_recommend_book_bottom_layout.
     */
    @Deprecated
    public static GsViewRecommendBookBottomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding resolves the binding for this view and layout id; the cast assumes it
        // belongs to this layout.
        return (GsViewRecommendBookBottomLayoutBinding) bind(component, view, R.layout.gs_view_recommend_book_bottom_layout);
    }
}
