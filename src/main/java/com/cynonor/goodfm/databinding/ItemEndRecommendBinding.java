/*
 * Declares the binding for the item_end_recommend layout: one EndRecommendBookView field, a
 * bindable RecordsBean model that subclasses store through setModel, and static inflate and bind
 * entry points that all go through ViewDataBinding.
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
import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.view.player.EndRecommendBookView;

public abstract class ItemEndRecommendBinding extends ViewDataBinding {
    @NonNull
    public final EndRecommendBookView endRecommendBook;

    /**
     * Null until a subclass's setModel stores a value; getModel only reads it back.
     */
    @Bindable
    protected RecordsBean mModel;

    public ItemEndRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EndRecommendBookView endRecommendBook) {
        // The view field is set once here, and the root and local field count pass straight to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.endRecommendBook = endRecommendBook;
    }

    public abstract void setModel(@Nullable RecordsBean model);

    @Nullable
    public RecordsBean getModel() {
        return mModel;
    }

    @NonNull
    public static ItemEndRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component and
        // delegate to the deprecated forms.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEndRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemEndRecommendBinding>inflateInternal(inflater, R.layout.item_end_recommend, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEndRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEndRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the new view unattached, so the caller must
        // add it to a container.
        return ViewDataBinding.<ItemEndRecommendBinding>inflateInternal(inflater, R.layout.item_end_recommend, null, false, component);
    }

    public static ItemEndRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEndRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to create for the view, and the result
        // is cast to this type.
        return (ItemEndRecommendBinding)bind(component, view, R.layout.item_end_recommend);
    }
}
