/*
 * Provides typed access to the views of the view_grid_shelf_gs layout: a cover image, a checkbox,
 * a progress row with its icon and text, two mark images and a title. Static factories return an
 * instance either by inflating that layout or by attaching to a view already inflated from it.
 * Every path ends in the ViewDataBinding base, which builds the concrete subclass for the layout
 * id. Callers therefore only hold this abstract type. The overloads without a component pass
 * DataBindingUtil's default component and forward to the deprecated overloads that take one.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.BookImageView;

public abstract class ViewGridShelfGsBinding extends ViewDataBinding {

    @NonNull
    public final BookImageView bookCover;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final ImageView imgProgress;
    @NonNull
    public final LinearLayout llProgressLayout;
    @NonNull
    public final ImageView markFree;
    @NonNull
    public final ImageView markRecommend;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvTitle;
    /**
     * Only the concrete subclass calls this, passing views it has already resolved from the
     * layout; the local field count tells the base how many observable fields to watch.
     */
    public ViewGridShelfGsBinding(Object _bindingComponent, View _root, int _localFieldCount, BookImageView bookCover, CheckBox checkbox, ImageView imgProgress, LinearLayout llProgressLayout, ImageView markFree, ImageView markRecommend, TextView tvProgress, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookCover = bookCover;
        this.checkbox = checkbox;
        this.imgProgress = imgProgress;
        this.llProgressLayout = llProgressLayout;
        this.markFree = markFree;
        this.markRecommend = markRecommend;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ViewGridShelfGsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the returned view has
        // no parent; with true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGridShelfGsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewGridShelfGsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false are passed, so the inflated root gets no parent layout
        // parameters and stays detached.
        return ViewDataBinding.<ViewGridShelfGsBinding>inflateInternal(inflater, R.layout.view_grid_shelf_gs, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ViewGridShelfGsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewGridShelfGsBinding>inflateInternal(inflater, R.layout.view_grid_shelf_gs, root, attachToRoot, component);
    }

    public static ViewGridShelfGsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewGridShelfGsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_grid_shelf_gs inflation; the base resolves the
        // binding for that layout id and the result is cast to this type.
        return (ViewGridShelfGsBinding)bind(component, view, R.layout.view_grid_shelf_gs);
    }
}
