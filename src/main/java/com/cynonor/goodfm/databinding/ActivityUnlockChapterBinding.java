/*
 * Declares the abstract data-binding class for the unlock chapter layout. It keeps final
 * references to five id'd views and a bindable UnlockChapterViewModel that only a subclass sets,
 * through setUnlockViewModel. The static inflate and bind methods all resolve to ViewDataBinding
 * calls with R.layout.activity_unlock_chapter. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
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
 * Binding of activity_unlock_chapter: exposes the 5 views with ids that its users read, plus the UnlockChapterViewModel that the screen sets.
 */
public abstract class ActivityUnlockChapterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    /**
     * A RelativeLayout inside the layout, with the id rlRoot; it is not the binding's root view,
     * which the subclass keeps separately as a ConstraintLayout.
     */
    @NonNull
    public final android.widget.RelativeLayout rlRoot;
    @NonNull
    public final com.cynonor.goodfm.view.order.UnlockBookView unlockBookView;
    @NonNull
    public final com.cynonor.goodfm.view.order.UnlockChapterView unlockChapterView;
    /**
     * The field name follows the BR id unlockViewModel, not the type name; it stays null until
     * setUnlockViewModel runs.
     */
    @Bindable
    protected com.cynonor.goodfm.viewmodels.UnlockChapterViewModel mUnlockViewModel;

    /**
     * The views come in alphabetical order of field name.
     */
    public ActivityUnlockChapterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.RelativeLayout rlContent, android.widget.RelativeLayout rlRoot, com.cynonor.goodfm.view.order.UnlockBookView unlockBookView, com.cynonor.goodfm.view.order.UnlockChapterView unlockChapterView) {
        // The local field count comes from the subclass as 0, since no observable is tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.rlContent = rlContent;
        this.rlRoot = rlRoot;
        this.unlockBookView = unlockBookView;
        this.unlockChapterView = unlockChapterView;
    }

    /**
     * The Impl in this package only stores the model, without requesting a rebind.
     */
    public abstract void setUnlockViewModel(@Nullable com.cynonor.goodfm.viewmodels.UnlockChapterViewModel unlockViewModel);

    @Nullable
    public com.cynonor.goodfm.viewmodels.UnlockChapterViewModel getUnlockViewModel() {
        // Null before any model is set.
        return mUnlockViewModel;
    }

    @NonNull
    public static ActivityUnlockChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params and the caller adds the
        // returned view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnlockChapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, the same as passing null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUnlockChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The returned binding is built for the activity_unlock_chapter layout id.
        return ViewDataBinding.<ActivityUnlockChapterBinding>inflateInternal(inflater, R.layout.activity_unlock_chapter, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityUnlockChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUnlockChapterBinding>inflateInternal(inflater, R.layout.activity_unlock_chapter, null, false, component);
    }

    public static ActivityUnlockChapterBinding bind(@NonNull View view) {
        // Uses the default component, so it is equivalent to bind(view,
        // DataBindingUtil.getDefaultComponent()).
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from activity_unlock_chapter.
     */
    @Deprecated
    public static ActivityUnlockChapterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUnlockChapterBinding) bind(component, view, R.layout.activity_unlock_chapter);
    }
}
