/*
 * Holds four views of view_store_category_list_item in final fields and offers static ways to get
 * a binding for that layout. The fields are filled once through the constructor and never change
 * afterwards. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.view_store_category_list_item. Each bind overload ends in the inherited bind with the
 * same id, wrapping a tree that already exists. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() before delegating to the deprecated ones.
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
 * Binding of view_store_category_list_item: exposes the 4 views with ids that its users read.
 */
public abstract class ViewStoreCategoryListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;
    /**
     * Typed as ConstraintLayout, so an implementing class must pass a view of that class or its
     * cast fails first.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemBg;
    /**
     * Typed as plain View, so any view class can fill it and only View methods are available
     * without a cast.
     */
    @NonNull
    public final android.view.View shadowContest;
    @NonNull
    public final android.widget.TextView tvGenresName;

    /**
     * The views come in alphabetical order of field name.
     */
    public ViewStoreCategoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image, androidx.constraintlayout.widget.ConstraintLayout itemBg, android.view.View shadowContest, android.widget.TextView tvGenresName) {
        // The local field count sizes ViewDataBinding's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is assigned exactly once, here, so a binding never points at a different view
        // later.
        this.image = image;
        this.itemBg = itemBg;
        this.shadowContest = shadowContest;
        this.tvGenresName = tvGenresName;
    }

    @NonNull
    public static ViewStoreCategoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and hands off to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewStoreCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent through the two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewStoreCategoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; the binding is returned
        // either way.
        return ViewDataBinding.<ViewStoreCategoryListItemBinding>inflateInternal(inflater, R.layout.view_store_category_list_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewStoreCategoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach leave the root detached, so for a list item the caller's
        // container must add it.
        return ViewDataBinding.<ViewStoreCategoryListItemBinding>inflateInternal(inflater, R.layout.view_store_category_list_item, null, false, component);
    }

    public static ViewStoreCategoryListItemBinding bind(@NonNull View view) {
        // Wraps an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from view_store_category_list_item.
     */
    @Deprecated
    public static ViewStoreCategoryListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the library returns a binding of a different
        // class.
        return (ViewStoreCategoryListItemBinding) bind(component, view, R.layout.view_store_category_list_item);
    }
}
