/*
 * Declares the binding for the activity_expense_record_gs layout. It holds final references to a
 * StatusView, a SmartRefreshLayout and an NRRecyclerView, plus a bindable GSExpenseViewModel that
 * a subclass assigns. Instances come either from the static inflate overloads, which create the
 * views from R.layout.activity_expense_record_gs, or from bind, which wraps a view tree that
 * already exists. The overloads without a component argument forward DataBindingUtil's default
 * component to the deprecated forms that take an Object component.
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
import com.cynonor.goodfm.view.common.NRRecyclerView;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.shorts.viewmodels.GSExpenseViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityExpenseRecordGsBinding extends ViewDataBinding {
    @NonNull
    public final NRRecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final StatusView statusView;
    /**
     * Exposed through getGSExpenseViewModel and set only by the subclass's setGSExpenseViewModel.
     */
    @Bindable
    protected GSExpenseViewModel mGSExpenseViewModel;

    public ActivityExpenseRecordGsBinding(Object _bindingComponent, View _root, int _localFieldCount, NRRecyclerView recyclerView, SmartRefreshLayout refreshLayout, StatusView statusView) {
        // The base class is given the local field count before the view references are stored. The
        // references are final and assigned once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
    }

    public abstract void setGSExpenseViewModel(@Nullable GSExpenseViewModel gSExpenseViewModel);

    @Nullable
    public GSExpenseViewModel getGSExpenseViewModel() {
        return mGSExpenseViewModel;
    }

    @NonNull
    public static ActivityExpenseRecordGsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. The parent and attachToRoot flag are passed on
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExpenseRecordGsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityExpenseRecordGsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityExpenseRecordGsBinding>inflateInternal(inflater, R.layout.activity_expense_record_gs, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityExpenseRecordGsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a hierarchy.
        return ViewDataBinding.<ActivityExpenseRecordGsBinding>inflateInternal(inflater, R.layout.activity_expense_record_gs, null, false, component);
    }

    public static ActivityExpenseRecordGsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExpenseRecordGsBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's bind result for this layout id is cast to this binding type.
        return (ActivityExpenseRecordGsBinding)bind(component, view, R.layout.activity_expense_record_gs);
    }
}
