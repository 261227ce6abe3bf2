/*
 * Declares the typed handle for gs_view_item_three_n, with two view fields, bookName and cover,
 * which a subclass constructor fills. Callers obtain an instance through inflate, which builds the
 * view tree, or bind, which attaches to an existing view. Each non-deprecated overload inserts
 * DataBindingUtil's default component and delegates to a deprecated overload. That overload calls
 * ViewDataBinding with R.layout.gs_view_item_three_n, so the layout id is fixed in one place per
 * path.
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
 * Binding of gs_view_item_three_n: exposes the 2 views with ids that its users read.
 */
public abstract class GsViewItemThreeNBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView bookName;
    @NonNull
    public final com.cynonor.goodfm.view.common.RoundRectImageView cover;

    /**
     * The views come in alphabetical order of field name.
     */
    public GsViewItemThreeNBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView bookName, com.cynonor.goodfm.view.common.RoundRectImageView cover) {
        // The superclass is set up first so the root and field count are known before the view
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bookName = bookName;
        this.cover = cover;
    }

    @NonNull
    public static GsViewItemThreeNBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root may be null only if attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GsViewItemThreeNBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GsViewItemThreeNBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The generic type argument fixes the return type; the object created for this layout id
        // must be a GsViewItemThreeNBinding or the caller gets a wrong type.
        return ViewDataBinding.<GsViewItemThreeNBinding>inflateInternal(inflater, R.layout.gs_view_item_three_n, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static GsViewItemThreeNBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view tree is returned detached and without layout params from
        // a container.
        return ViewDataBinding.<GsViewItemThreeNBinding>inflateInternal(inflater, R.layout.gs_view_item_three_n, null, false, component);
    }

    public static GsViewItemThreeNBinding bind(@NonNull View view) {
        // Fills in the default component and reuses the two-argument bind below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from gs_view_item_three_n.
     */
    @Deprecated
    public static GsViewItemThreeNBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding's bind resolves the binding from the view and this layout id before the
        // downcast.
        return (GsViewItemThreeNBinding) bind(component, view, R.layout.gs_view_item_three_n);
    }
}
