/*
 * Holds typed references to the six id-tagged views of the gs_view_component_recharge_vip_item
 * layout and offers static factories to inflate that layout or wrap a view inflated from it. The
 * concrete subclass assigns the fields once, through the constructor, from slots the library fills
 * while walking the view tree. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on. The library uses the layout id to pick the concrete
 * binding class.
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
 * Binding of gs_view_component_recharge_vip_item: exposes the 6 views with ids that its users read.
 */
public abstract class GsViewComponentRechargeVipItemBinding extends ViewDataBinding {
    /**
     * All six fields are final and set once; the concrete class fills them from array slots 1 to 6
     * in field order.
     */
    @NonNull
    public final android.widget.RelativeLayout layoutItem;
    @NonNull
    public final android.widget.LinearLayout layoutRight;
    @NonNull
    public final android.widget.TextView rechargeMoney;
    /**
     * Typed as a custom text view class from another package. Slot 4 is cast to it, so the
     * layout's view with this id must be that class or a subclass.
     */
    @NonNull
    public final com.cynonor.shorts.view.recharge.StrikethroughTextView rechargeMoney2;
    @NonNull
    public final android.widget.TextView tvFreeSubTitle;
    @NonNull
    public final android.widget.TextView tvFreeTitle;

    /**
     * The views come in alphabetical order of field name.
     */
    public GsViewComponentRechargeVipItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout layoutItem, android.widget.LinearLayout layoutRight, android.widget.TextView rechargeMoney, com.cynonor.shorts.view.recharge.StrikethroughTextView rechargeMoney2, android.widget.TextView tvFreeSubTitle, android.widget.TextView tvFreeTitle) {
        // The concrete class passes 0 for _localFieldCount; this layout has no observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutItem = layoutItem;
        this.layoutRight = layoutRight;
        this.rechargeMoney = rechargeMoney;
        this.rechargeMoney2 = rechargeMoney2;
        this.tvFreeSubTitle = tvFreeSubTitle;
        this.tvFreeTitle = tvFreeTitle;
    }

    @NonNull
    public static GsViewComponentRechargeVipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root lends layout parameters; attachToRoot decides whether the new view is added to root
        // or left for the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GsViewComponentRechargeVipItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must add getRoot() to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GsViewComponentRechargeVipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<GsViewComponentRechargeVipItemBinding>inflateInternal(inflater, R.layout.gs_view_component_recharge_vip_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static GsViewComponentRechargeVipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GsViewComponentRechargeVipItemBinding>inflateInternal(inflater, R.layout.gs_view_component_recharge_vip_item, null, false, component);
    }

    public static GsViewComponentRechargeVipItemBinding bind(@NonNull View view) {
        // Wraps a view that already exists; the default component is filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from gs_view_component_recharge_vip_item.
     */
    @Deprecated
    public static GsViewComponentRechargeVipItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The library chooses the binding class from the layout id, and the cast narrows the
        // result to this type.
        return (GsViewComponentRechargeVipItemBinding) bind(component, view, R.layout.gs_view_component_recharge_vip_item);
    }
}
