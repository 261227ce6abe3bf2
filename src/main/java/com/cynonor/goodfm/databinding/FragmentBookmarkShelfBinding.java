/*
 * Gives typed access to the views of the fragment_bookmark_shelf layout and to the
 * ShelfBookMarkViewModel attached to it. The inflate overloads inflate the layout and the bind
 * overloads wrap a view that is already inflated; in both cases the data binding library builds
 * the concrete subclass. That subclass hands the four views to this constructor in alphabetical
 * field order and stores the model through its setter override. The views are final after
 * construction; the model may change, and is null until first set.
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
 * Binding of fragment_bookmark_shelf: exposes the 4 views with ids that its users read, plus the ShelfBookMarkViewModel that the screen sets.
 */
public abstract class FragmentBookmarkShelfBinding extends ViewDataBinding {
    /**
     * The swipe-back list under id childRecyclerView, taken from slot 1 of the subclass's binding
     * array.
     */
    @NonNull
    public final com.cynonor.goodfm.view.swipe.SwipeBackRecyclerView childRecyclerView;
    /**
     * The LinearLayout under id layout_select, taken from slot 2.
     */
    @NonNull
    public final android.widget.LinearLayout layoutSelect;
    /**
     * The status view under id status_view, taken from slot 3.
     */
    @NonNull
    public final com.cynonor.goodfm.view.common.StatusView statusView;
    /**
     * The TextView under id tv_books, taken from slot 4.
     */
    @NonNull
    public final android.widget.TextView tvBooks;
    /**
     * Written only by the subclass setter; the getter below returns it as-is, so it can be null.
     */
    @Bindable
    protected com.cynonor.goodfm.viewmodels.ShelfBookMarkViewModel mShelfBookMarkViewModel;

    /**
     * The views come in alphabetical order of field name.
     */
    public FragmentBookmarkShelfBinding(Object _bindingComponent, View _root, int _localFieldCount, com.cynonor.goodfm.view.swipe.SwipeBackRecyclerView childRecyclerView, android.widget.LinearLayout layoutSelect, com.cynonor.goodfm.view.common.StatusView statusView, android.widget.TextView tvBooks) {
        // The base class must be set up before the view fields; the subclass passes 0 observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.childRecyclerView = childRecyclerView;
        this.layoutSelect = layoutSelect;
        this.statusView = statusView;
        this.tvBooks = tvBooks;
    }

    /**
     * Abstract so the concrete binding decides what storing the model involves; setVariable with
     * the model's BR id calls it too.
     */
    public abstract void setShelfBookMarkViewModel(@Nullable com.cynonor.goodfm.viewmodels.ShelfBookMarkViewModel shelfBookMarkViewModel);

    @Nullable
    public com.cynonor.goodfm.viewmodels.ShelfBookMarkViewModel getShelfBookMarkViewModel() {
        // Returns the last model set, or null when none has been set.
        return mShelfBookMarkViewModel;
    }

    @NonNull
    public static FragmentBookmarkShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which stays null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBookmarkShelfBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent is null and nothing is attached; the caller places the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookmarkShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding the library builds for it;
        // attachToRoot true also adds the view to root.
        return ViewDataBinding.<FragmentBookmarkShelfBinding>inflateInternal(inflater, R.layout.fragment_bookmark_shelf, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentBookmarkShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument overload with a null parent and attachToRoot false.
        return ViewDataBinding.<FragmentBookmarkShelfBinding>inflateInternal(inflater, R.layout.fragment_bookmark_shelf, null, false, component);
    }

    public static FragmentBookmarkShelfBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from fragment_bookmark_shelf.
     */
    @Deprecated
    public static FragmentBookmarkShelfBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to build for the view; the component
        // argument comes first.
        return (FragmentBookmarkShelfBinding) bind(component, view, R.layout.fragment_bookmark_shelf);
    }
}
