/*
 * Declares the binding for the activity_expense_record_container layout. It exposes the title
 * view, an ExpenseTitleLayout and a ViewPager as final fields, and holds a bindable
 * ExpenseContainerModel that a concrete subclass sets. Callers get an instance in one of two ways:
 * by inflating the layout through one of four static inflate overloads, or by wrapping an already
 * inflated view with bind. The shorter overloads pass DataBindingUtil's default component on to
 * the longer ones, and those call into ViewDataBinding with this layout's resource id.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityExpenseRecordContainerBinding extends ViewDataBinding {
    @NonNull
    public final com.cynonor.shorts.ui.home.wallet.view.ExpenseTitleLayout mExpenseTitleLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager mViewPager;
    @NonNull
    public final com.cynonor.goodfm.view.TitleCommonView title;
    /**
     * Read back through getExpenseContainerModel. Only the subclass's setExpenseContainerModel
     * writes it.
     */
    @Bindable
    protected com.cynonor.goodfm.viewmodels.ExpenseContainerModel mExpenseContainerModel;

    public ActivityExpenseRecordContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.cynonor.shorts.ui.home.wallet.view.ExpenseTitleLayout mExpenseTitleLayout, androidx.viewpager.widget.ViewPager mViewPager, com.cynonor.goodfm.view.TitleCommonView title) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        // The three view references are stored after the super call and stay the same for the life
        // of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.mExpenseTitleLayout = mExpenseTitleLayout;
        this.mViewPager = mViewPager;
        this.title = title;
    }

    public abstract void setExpenseContainerModel(@Nullable com.cynonor.goodfm.viewmodels.ExpenseContainerModel expenseContainerModel);

    @Nullable
    public com.cynonor.goodfm.viewmodels.ExpenseContainerModel getExpenseContainerModel() {
        return mExpenseContainerModel;
    }

    @NonNull
    public static ActivityExpenseRecordContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so the three-argument form behaves like the deprecated
        // four-argument one with DataBindingUtil's component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExpenseRecordContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and attachToRoot is false, so the returned root view is left detached
        // for the caller to add.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityExpenseRecordContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityExpenseRecordContainerBinding>inflateInternal(inflater, com.cynonor.goodfm.R.layout.activity_expense_record_container, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityExpenseRecordContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityExpenseRecordContainerBinding>inflateInternal(inflater, com.cynonor.goodfm.R.layout.activity_expense_record_container, null, false, component);
    }

    public static ActivityExpenseRecordContainerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExpenseRecordContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's bind for this layout id returns a general binding, which is cast to this
        // type.
        return (ActivityExpenseRecordContainerBinding)bind(component, view, com.cynonor.goodfm.R.layout.activity_expense_record_container);
    }
}
