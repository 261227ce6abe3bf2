/*
 * Gives typed access to the views of the activity_bulk_order layout and holds a BulkOrderViewModel
 * reference. Each inflate or bind factory ends in a ViewDataBinding helper keyed by this layout's
 * id. That helper builds the concrete subclass, which passes eight views into the constructor,
 * where they become final public fields. The model is held in a protected field. It is set only
 * through the abstract setter, which the subclass implements, and is read through the getter.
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
 * Binding of activity_bulk_order: exposes the 8 views with ids that its users read, plus the BulkOrderViewModel that the screen sets.
 */
public abstract class ActivityBulkOrderBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * A custom view class from the app rather than a framework widget; the layout must declare it
     * under the same id.
     */
    @NonNull
    public final com.cynonor.goodfm.view.TitleCommonView titleCommonView;
    @NonNull
    public final android.widget.TextView tvBonus;
    @NonNull
    public final android.widget.TextView tvBuyMore;
    @NonNull
    public final android.widget.TextView tvCoins;
    /**
     * Typed only as View, so callers get no widget methods on these two lines.
     */
    @NonNull
    public final android.view.View viewLineLeft;
    @NonNull
    public final android.view.View viewLineRight;
    /**
     * Null until setBulkOrderViewModel runs; the getter returns it as is.
     */
    @Bindable
    protected com.cynonor.goodfm.viewmodels.BulkOrderViewModel mBulkOrderViewModel;

    /**
     * The views come in alphabetical order of field name.
     */
    public ActivityBulkOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clContent, androidx.recyclerview.widget.RecyclerView recyclerView, com.cynonor.goodfm.view.TitleCommonView titleCommonView, android.widget.TextView tvBonus, android.widget.TextView tvBuyMore, android.widget.TextView tvCoins, android.view.View viewLineLeft, android.view.View viewLineRight) {
        // The subclass passes 0 local fields, so the parent watches no observable data for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.recyclerView = recyclerView;
        this.titleCommonView = titleCommonView;
        this.tvBonus = tvBonus;
        this.tvBuyMore = tvBuyMore;
        this.tvCoins = tvCoins;
        this.viewLineLeft = viewLineLeft;
        this.viewLineRight = viewLineRight;
    }

    /**
     * The subclass implements this; setVariable with the matching variable id ends here as well.
     */
    public abstract void setBulkOrderViewModel(@Nullable com.cynonor.goodfm.viewmodels.BulkOrderViewModel bulkOrderViewModel);

    @Nullable
    public com.cynonor.goodfm.viewmodels.BulkOrderViewModel getBulkOrderViewModel() {
        return mBulkOrderViewModel;
    }

    @NonNull
    public static ActivityBulkOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and otherwise behaves like the deprecated
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBulkOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing the default component to the deprecated two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBulkOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root; with false, root only
        // provides layout parameters.
        return ViewDataBinding.<ActivityBulkOrderBinding>inflateInternal(inflater, R.layout.activity_bulk_order, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityBulkOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is detached and has no parent
        // layout parameters.
        return ViewDataBinding.<ActivityBulkOrderBinding>inflateInternal(inflater, R.layout.activity_bulk_order, null, false, component);
    }

    public static ActivityBulkOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from activity_bulk_order.
     */
    @Deprecated
    public static ActivityBulkOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the binding class for the view; the result is cast
        // to this type.
        return (ActivityBulkOrderBinding) bind(component, view, R.layout.activity_bulk_order);
    }
}
