/*
 * Gives typed access to the views of the fragment_book_play_list layout and to the
 * BookPlayListViewModel attached to it. An instance comes from an inflate overload, which inflates
 * the layout, or from bind, which wraps an existing view; both rely on the data binding library to
 * build the concrete subclass. That subclass passes the three views into this constructor and
 * stores the model through its setter override. The view fields never change after construction,
 * while the model field holds whatever was set last, starting as null.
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
 * Binding of fragment_book_play_list: exposes the 3 views with ids that its users read, plus the BookPlayListViewModel that the screen sets.
 */
public abstract class FragmentBookPlayListBinding extends ViewDataBinding {
    /**
     * The list under id rc_play_list, taken from slot 1 of the subclass's binding array.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcPlayList;
    /**
     * The status view under id status_view, taken from slot 2.
     */
    @NonNull
    public final com.cynonor.goodfm.view.common.StatusView statusView;
    /**
     * The sticky header container under id stick_layout, taken from slot 3.
     */
    @NonNull
    public final com.cynonor.goodfm.ui.rewardad.StickyHeaderLayout stickLayout;
    /**
     * Protected so the subclass setter can assign it directly; null until the screen sets a model.
     */
    @Bindable
    protected com.cynonor.goodfm.viewmodels.player.BookPlayListViewModel mBookPlayListViewModel;

    /**
     * The views come in alphabetical order of field name.
     */
    public FragmentBookPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rcPlayList, com.cynonor.goodfm.view.common.StatusView statusView, com.cynonor.goodfm.ui.rewardad.StickyHeaderLayout stickLayout) {
        // The base class is set up first; the subclass passes 0 as the count of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rcPlayList = rcPlayList;
        this.statusView = statusView;
        this.stickLayout = stickLayout;
    }

    /**
     * Implemented by the subclass; setVariable with the matching BR id routes here as well.
     */
    public abstract void setBookPlayListViewModel(@Nullable com.cynonor.goodfm.viewmodels.player.BookPlayListViewModel bookPlayListViewModel);

    @Nullable
    public com.cynonor.goodfm.viewmodels.player.BookPlayListViewModel getBookPlayListViewModel() {
        // Returns the model most recently set, or null when none has been set yet.
        return mBookPlayListViewModel;
    }

    @NonNull
    public static FragmentBookPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which is null unless the app installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBookPlayListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and layout params come only
        // from the layout file.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding the library builds for it;
        // when attachToRoot is true the new view is added to root as well.
        return ViewDataBinding.<FragmentBookPlayListBinding>inflateInternal(inflater, R.layout.fragment_book_play_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentBookPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload, with a null parent and attachToRoot false.
        return ViewDataBinding.<FragmentBookPlayListBinding>inflateInternal(inflater, R.layout.fragment_book_play_list, null, false, component);
    }

    public static FragmentBookPlayListBinding bind(@NonNull View view) {
        // For a view inflated from this layout elsewhere; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from fragment_book_play_list.
     */
    @Deprecated
    public static FragmentBookPlayListBinding bind(@NonNull View view, @Nullable Object component) {
        // The base class bind uses the layout id to build the binding for the given view; the
        // component is passed first, as that method expects.
        return (FragmentBookPlayListBinding) bind(component, view, R.layout.fragment_book_play_list);
    }
}
