/*
 * Declares the abstract data-binding class for the top-up retention dialog layout. It holds a
 * final reference to each of the eleven views, plus a bindable view model field that only a
 * subclass writes, through the abstract setter. Every static factory routes to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_topup_retention_dialog. The non-deprecated overloads just fill in
 * DataBindingUtil.getDefaultComponent() as the component. The constructor only stores the views it
 * is given, so callers get instances from these factories, which build the concrete subclass,
 * rather than constructing one themselves.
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
 * Binding of activity_topup_retention_dialog: exposes the 11 views with ids that its users read, plus the TopUpRetentionViewModel that the screen sets.
 */
public abstract class ActivityTopupRetentionDialogBinding extends ViewDataBinding {
    /**
     * The top view of the layout: the subclass passes slot 0 of its mapped views here, so this is
     * the same object as the binding's root.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieAnim;
    @NonNull
    public final android.widget.TextView tvAllBonus;
    @NonNull
    public final android.widget.TextView tvAllCoins;
    @NonNull
    public final android.widget.TextView tvBonus;
    @NonNull
    public final android.widget.TextView tvBtn;
    @NonNull
    public final android.widget.TextView tvCoins;
    @NonNull
    public final android.widget.TextView tvCurrentDiscount;
    @NonNull
    public final android.widget.TextView tvOriginalDiscount;
    @NonNull
    public final android.widget.TextView tvPlus;
    @Bindable
    protected com.cynonor.goodfm.viewmodels.TopUpRetentionViewModel mTopUpRetentionViewModel;

    /**
     * The views come in alphabetical order of field name.
     */
    public ActivityTopupRetentionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clRoot, android.widget.ImageView ivClose, com.airbnb.lottie.LottieAnimationView lottieAnim, android.widget.TextView tvAllBonus, android.widget.TextView tvAllCoins, android.widget.TextView tvBonus, android.widget.TextView tvBtn, android.widget.TextView tvCoins, android.widget.TextView tvCurrentDiscount, android.widget.TextView tvOriginalDiscount, android.widget.TextView tvPlus) {
        // The subclass passes 0 as the local field count, since no observable field of this layout
        // is tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.ivClose = ivClose;
        this.lottieAnim = lottieAnim;
        this.tvAllBonus = tvAllBonus;
        this.tvAllCoins = tvAllCoins;
        this.tvBonus = tvBonus;
        this.tvBtn = tvBtn;
        this.tvCoins = tvCoins;
        this.tvCurrentDiscount = tvCurrentDiscount;
        this.tvOriginalDiscount = tvOriginalDiscount;
        this.tvPlus = tvPlus;
    }

    /**
     * Left abstract so the subclass decides what setting the model triggers; the Impl in this
     * package only stores it in mTopUpRetentionViewModel.
     */
    public abstract void setTopUpRetentionViewModel(@Nullable com.cynonor.goodfm.viewmodels.TopUpRetentionViewModel topUpRetentionViewModel);

    @Nullable
    public com.cynonor.goodfm.viewmodels.TopUpRetentionViewModel getTopUpRetentionViewModel() {
        // Returns the last value set, or null if no model was ever set.
        return mTopUpRetentionViewModel;
    }

    @NonNull
    public static ActivityTopupRetentionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, LayoutInflater adds the inflated tree to
        // root; with false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopupRetentionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToRoot false, so the caller must add the
        // returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTopupRetentionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The type argument fixes the return type; the binding object itself is chosen by the
        // library from the layout id.
        return ViewDataBinding.<ActivityTopupRetentionDialogBinding>inflateInternal(inflater, R.layout.activity_topup_retention_dialog, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityTopupRetentionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTopupRetentionDialogBinding>inflateInternal(inflater, R.layout.activity_topup_retention_dialog, null, false, component);
    }

    public static ActivityTopupRetentionDialogBinding bind(@NonNull View view) {
        // Uses the default component, so it behaves like bind(view,
        // DataBindingUtil.getDefaultComponent()).
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from activity_topup_retention_dialog.
     */
    @Deprecated
    public static ActivityTopupRetentionDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTopupRetentionDialogBinding) bind(component, view, R.layout.activity_topup_retention_dialog);
    }
}
