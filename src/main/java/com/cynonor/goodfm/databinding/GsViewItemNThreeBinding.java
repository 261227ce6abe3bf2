/*
 * Typed handle for the n-three item layout, exposing the title, the rounded cover, a sequence
 * image and text, a category text and a plain View named viewBottomInterval as public final fields
 * assigned once in the constructor. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with one layout id. The short forms supply the default component
 * and, with no parent, a null root and no attaching. The bind overloads wrap a view that was
 * already inflated, and the view references come from a subclass that located them.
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

public abstract class GsViewItemNThreeBinding extends ViewDataBinding {

    /**
     * The six views must arrive in this order, and the subclass passes slots 4, 1, 3, 5, 2 and 0
     * to match.
     */
    public GsViewItemNThreeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView bookName,
        com.cynonor.goodfm.view.common.RoundRectImageView cover, android.widget.ImageView ivSequence,
        android.widget.TextView tvCategory, android.widget.TextView tvSequence, android.view.View viewBottomInterval) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookName = bookName;
        this.cover = cover;
        this.ivSequence = ivSequence;
        this.tvCategory = tvCategory;
        this.tvSequence = tvSequence;
        this.viewBottomInterval = viewBottomInterval;
    }
    @NonNull
    public final android.widget.TextView bookName;
    @NonNull
    public final com.cynonor.goodfm.view.common.RoundRectImageView cover;
    @NonNull
    public final android.widget.ImageView ivSequence;
    @NonNull
    public final android.widget.TextView tvCategory;
    @NonNull
    public final android.widget.TextView tvSequence;
    @NonNull
    public final android.view.View viewBottomInterval;
    @NonNull
    public static GsViewItemNThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GsViewItemNThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GsViewItemNThreeBinding>inflateInternal(inflater, R.layout.gs_view_item_n_three, root, attachToRoot, component);
    }
    @NonNull
    public static GsViewItemNThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GsViewItemNThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GsViewItemNThreeBinding>inflateInternal(inflater, R.layout.gs_view_item_n_three, null, false, component);
    }
    /**
     * Uses the default component, and the view must be the root of the n-three layout because the
     * lookup goes by that layout id.
     */
    public static GsViewItemNThreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GsViewItemNThreeBinding bind(@NonNull View view, @Nullable Object component) {
        return (GsViewItemNThreeBinding)bind(component, view, R.layout.gs_view_item_n_three);
    }
}
