/*
 * Defines the typed handle for the fragment_tag_gather layout, which has no variables. The
 * constructor stores the recycler view, status view and title view that the subclass takes from
 * the inflated tree. The static inflate methods inflate the layout through the data binding
 * library, and bind wraps a view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() along.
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
 * Binding of fragment_tag_gather: exposes the 3 views with ids that its users read.
 */
public abstract class FragmentTagGatherBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.cynonor.goodfm.view.common.StatusView statusView;
    @NonNull
    public final com.cynonor.goodfm.view.TitleCommonView titleCommonView;

    /**
     * The views come in alphabetical order of field name.
     */
    public FragmentTagGatherBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.cynonor.goodfm.view.common.StatusView statusView, com.cynonor.goodfm.view.TitleCommonView titleCommonView) {
        // Records the root and the observed field count first; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.statusView = statusView;
        this.titleCommonView = titleCommonView;
    }

    @NonNull
    public static FragmentTagGatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root; otherwise a non-null root only supplies the
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTagGatherBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root view is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTagGatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The data binding library picks the concrete binding class from the layout id.
        return ViewDataBinding.<FragmentTagGatherBinding>inflateInternal(inflater, R.layout.fragment_tag_gather, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentTagGatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTagGatherBinding>inflateInternal(inflater, R.layout.fragment_tag_gather, null, false, component);
    }

    public static FragmentTagGatherBinding bind(@NonNull View view) {
        // The default component is null unless DataBindingUtil.setDefaultComponent set one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from fragment_tag_gather.
     */
    @Deprecated
    public static FragmentTagGatherBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTagGatherBinding) bind(component, view, R.layout.fragment_tag_gather);
    }
}
