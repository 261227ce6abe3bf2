/*
 * Gives typed access to the views of the activity_batch_recharge_dialog layout and holds a
 * BatchOrderViewModel reference. Callers get an instance from an inflate or bind factory. Each
 * path ends in a ViewDataBinding helper that takes this layout's id and a binding component. The
 * concrete subclass built there fills the six final view fields through the constructor. The model
 * is written only through the abstract setter, which the subclass implements, and is read back
 * through the getter.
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
 * Binding of activity_batch_recharge_dialog: exposes the 6 views with ids that its users read, plus the BatchOrderViewModel that the screen sets.
 */
public abstract class ActivityBatchRechargeDialogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcRechargeInfo;
    @NonNull
    public final android.widget.TextView tvBalanceDesc;
    @NonNull
    public final android.widget.TextView tvLabelGetCoins;
    @NonNull
    public final android.widget.TextView tvLabelMore;
    @Bindable
    protected com.cynonor.goodfm.viewmodels.BatchOrderViewModel mBatchOrderViewModel;

    /**
     * The views come in alphabetical order of field name.
     */
    public ActivityBatchRechargeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clContent, androidx.constraintlayout.widget.ConstraintLayout clRoot, androidx.recyclerview.widget.RecyclerView rcRechargeInfo, android.widget.TextView tvBalanceDesc, android.widget.TextView tvLabelGetCoins, android.widget.TextView tvLabelMore) {
        // _localFieldCount is the number of observable fields the binding tracks; the subclass
        // passes 0 because nothing in the layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.clRoot = clRoot;
        this.rcRechargeInfo = rcRechargeInfo;
        this.tvBalanceDesc = tvBalanceDesc;
        this.tvLabelGetCoins = tvLabelGetCoins;
        this.tvLabelMore = tvLabelMore;
    }

    /**
     * Implemented by the subclass, which also routes setVariable calls for this variable id here.
     */
    public abstract void setBatchOrderViewModel(@Nullable com.cynonor.goodfm.viewmodels.BatchOrderViewModel batchOrderViewModel);

    @Nullable
    public com.cynonor.goodfm.viewmodels.BatchOrderViewModel getBatchOrderViewModel() {
        return mBatchOrderViewModel;
    }

    @NonNull
    public static ActivityBatchRechargeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the app-wide default component, so the result is the same as calling the
        // four-argument overload with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBatchRechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBatchRechargeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the inflated
        // view is not added to it.
        return ViewDataBinding.<ActivityBatchRechargeDialogBinding>inflateInternal(inflater, R.layout.activity_batch_recharge_dialog, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityBatchRechargeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent, so the inflated view takes no layout parameters from one and is attached
        // nowhere.
        return ViewDataBinding.<ActivityBatchRechargeDialogBinding>inflateInternal(inflater, R.layout.activity_batch_recharge_dialog, null, false, component);
    }

    public static ActivityBatchRechargeDialogBinding bind(@NonNull View view) {
        // Delegates with the default component, like the one-argument inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from activity_batch_recharge_dialog.
     */
    @Deprecated
    public static ActivityBatchRechargeDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The library looks up the binding class by the layout id given here, and the result is
        // cast to this type.
        return (ActivityBatchRechargeDialogBinding) bind(component, view, R.layout.activity_batch_recharge_dialog);
    }
}
